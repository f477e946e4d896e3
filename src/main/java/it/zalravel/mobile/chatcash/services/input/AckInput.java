/*
 * Carries an acknowledgment for one message, made of an id, two integer states, a pass code and
 * two flags, and lets Android move it between components as a Parcel. writeToParcel writes the six
 * fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in
 * that same order. A Parcel has no field names, so the two methods must always change together.
 */
package it.zalravel.mobile.chatcash.services.input;

import android.os.Parcel;
import android.os.Parcelable;

import it.zalravel.mobile.common.services.input.InputBean;

public class AckInput extends InputBean implements Parcelable {

    private static final long serialVersionUID = -5926830266836229949L;


    /**
     * Starts with every field empty: the three boxed fields and the pass code are null, and both
     * flags are false.
     */
    public AckInput() {
        super();
        this.setMessageId(null);
        this.setState(null);
        this.setPaymentRequestState(null);
        this.setPassCode(null);
        this.setToDelete(false);
        this.setUserUpToDate(false);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. readValue is used for the
     * boxed numbers, so a null written by writeValue comes back as null rather than 0. Each flag
     * is one byte, and any nonzero byte means true.
     */
    public AckInput(Parcel in) {
        this.setMessageId((Long) in.readValue(Long.class.getClassLoader()));
        this.setState((Integer) in.readValue(Integer.class.getClassLoader()));
        this.setPaymentRequestState((Integer) in.readValue(Integer.class.getClassLoader()));
        this.setPassCode(in.readString());
        this.setToDelete(in.readByte() != 0);
        this.setUserUpToDate(in.readByte() != 0);
    }

    /**
     * Android finds this static field by name when it rebuilds instances; createFromParcel and
     * newArray only forward to parseAckInput and newAckInputArray.
     */
    public static final Parcelable.Creator<AckInput> CREATOR = new Parcelable.Creator() {
        public AckInput parseAckInput(Parcel in) {
            return new AckInput(in);
        }
        public AckInput[] newAckInputArray(int size) {
            return new AckInput[size];
        }
        @Override
        public Object createFromParcel(Parcel source) {
            return parseAckInput(source);
        }
        @Override
        public Object[] newArray(int size) {
            return newAckInputArray(size);
        }
    };

    private Long messageId;
    public Long getMessageId() { return messageId; }
    public void setMessageId(Long messageId) { this.messageId = messageId; }

    private Integer state;
    public Integer getState() { return state; }
    public void setState(Integer state) { this.state = state; }

    private Integer paymentRequestState;
    public Integer getPaymentRequestState() { return paymentRequestState; }
    public void setPaymentRequestState(Integer paymentRequestState) { this.paymentRequestState = paymentRequestState; }

    private String passCode;
    public String getPassCode() { return passCode; }
    public void setPassCode(String passCode) { this.passCode = passCode; }

    private boolean toDelete;
    public boolean isToDelete() { return toDelete; }
    public void setToDelete(boolean toDelete) { this.toDelete = toDelete; }

    private boolean userUpToDate;
    public boolean isUserUpToDate() { return userUpToDate; }
    public void setUserUpToDate(boolean userUpToDate) { this.userUpToDate = userUpToDate; }


   @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeValue(this.getMessageId());
        out.writeValue(this.getState());
        out.writeValue(this.getPaymentRequestState());
        out.writeString(this.getPassCode());
        // Flags go out as 1 or 0, which the nonzero test on the reading side turns back into true
        // or false.
        out.writeByte((byte) (this.isToDelete() ? 1 : 0));
        out.writeByte((byte) (this.isUserUpToDate() ? 1 : 0));
    }

}
