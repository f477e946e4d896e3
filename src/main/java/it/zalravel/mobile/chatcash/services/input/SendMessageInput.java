/*
 * Holds one outgoing message and carries it across Android components as a Parcel. The message is
 * made of a recipient, text, payment flags and amount, media references, a position, key strings
 * and a contact. writeToParcel and the Parcel constructor must handle all nineteen fields in the
 * same order and with matching read and write calls, because a Parcel carries no field names.
 * CREATOR is how Android reaches that constructor.
 */
package it.zalravel.mobile.chatcash.services.input;

import android.os.Parcel;
import android.os.Parcelable;

import it.zalravel.mobile.common.services.input.InputBean;

import java.math.BigDecimal;

public class SendMessageInput extends InputBean implements Parcelable, Cloneable {

	private static final long serialVersionUID = 1L;

    /**
     * Clears the text, addressing, payment and key fields and turns optimizedMediaMethod on. The
     * media, position and contact setters receive the fields' own current values, which are still
     * null or false at this point, so those fields keep their defaults.
     */
    public SendMessageInput() {
		super();
        this.setTo(null);
        this.setText(null);
        this.setPaymentRequest(false);
        this.setPayment(false);
        this.setAmount(null);
        this.setPassCode(null);
        this.setMessageAppId(null);
        this.setMessageGroupAppId(null);
        this.setImagePreview(this.imagePreview);
        this.setImageFull(this.imageFull);
        this.setVideoFull(this.videoFull);
        this.setAudioFull(this.audioFull);
        this.setMediaDuration(this.mediaDuration);
        this.setMediaKey(this.mediaKey);
        this.setFromGallery(this.fromGallery);
        this.setGpsPosition(this.gpsPosition);
        this.setEncryptionPublicKey(null);
        this.setOptimizedMediaMethod(true);
        this.setContact(this.contact);
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them. A flag counts as true
     * only when its byte is exactly 1.
     */
    public SendMessageInput(Parcel in) {
        this.setTo(in.readString());
        this.setText(in.readString());
        this.setPaymentRequest(in.readByte() == 1);
        this.setPayment(in.readByte() == 1);
        String sAmount = in.readString();
        // Reverses the write side: an empty string means null, and any other text goes to the
        // BigDecimal string constructor, which throws NumberFormatException on text it cannot
        // parse.
        this.setAmount(sAmount.isEmpty() ? null : new BigDecimal(sAmount));
        this.setPassCode(in.readString());
        this.setMessageAppId(in.readString());
        this.setMessageGroupAppId(in.readString());
        this.setImagePreview(in.readString());
        this.setImageFull(in.readString());
        this.setVideoFull(in.readString());
        this.setAudioFull(in.readString());
        // Read as a value, so a null duration comes back as null.
        this.setMediaDuration((Integer) in.readValue(Integer.class.getClassLoader()));
        this.setMediaKey(in.readString());
        this.setFromGallery(in.readByte() == 1);
        this.setGpsPosition(in.readString());
        this.setEncryptionPublicKey(in.readString());
        this.setOptimizedMediaMethod(in.readByte() == 1);
        this.setContact(in.readString());
    }

    /**
     * Android finds this static field by name when it rebuilds instances; createFromParcel and
     * newArray only forward to parseSendMessageInput and newSendMessageInputArray.
     */
    public static final Parcelable.Creator<SendMessageInput> CREATOR = new Parcelable.Creator() {
        public SendMessageInput parseSendMessageInput(Parcel in) {
            return new SendMessageInput(in);
        }
        public SendMessageInput[] newSendMessageInputArray(int size) {
            return new SendMessageInput[size];
        }
        @Override
        public Object createFromParcel(Parcel source) {
            return parseSendMessageInput(source);
        }
        @Override
        public Object[] newArray(int size) {
            return newSendMessageInputArray(size);
        }
    };

	private String gpsPosition;
	public String getGpsPosition() { return gpsPosition; }
	public void setGpsPosition(String gpsPosition) { this.gpsPosition = gpsPosition; }
	
    /**
     * The recipient is written first, so it is also the first value the Parcel constructor reads.
     */
    private String to;
    public String getTo() { return to; }
    public void setTo(String to) { this.to = to; }

    private String text;
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }

    private boolean paymentRequest;
    public boolean isPaymentRequest() { return paymentRequest; }
    public void setPaymentRequest(boolean paymentRequest) { this.paymentRequest = paymentRequest; }

    private boolean payment;
    public boolean isPayment() { return payment; }
    public void setPayment(boolean payment) { this.payment = payment; }

    private BigDecimal amount;
    public BigDecimal getAmount() { return amount; }
    public void setAmount(BigDecimal amount) { this.amount = amount; }

    private String passCode;
    public String getPassCode() { return passCode; }
    public void setPassCode(String passCode) { this.passCode = passCode; }

    private String messageAppId;
    public void setMessageAppId(String messageAppId) { this.messageAppId = messageAppId; }
    public String getMessageAppId() { return this.messageAppId; }

    private String messageGroupAppId;
    public String getMessageGroupAppId() { return messageGroupAppId; }
    public void setMessageGroupAppId(String messageGroupAppId) { this.messageGroupAppId = messageGroupAppId; }

    private String imagePreview;
    public String getImagePreview() { return imagePreview; }
    public void setImagePreview(String imagePreview) { this.imagePreview = imagePreview; }

    private String imageFull;
    public String getImageFull() { return imageFull; }
    public void setImageFull(String imageFull) { this.imageFull = imageFull; }

    private String videoFull;
    public void setVideoFull(String videoFull) { this.videoFull = videoFull; }
    public String getVideoFull() { return videoFull; }

    private String audioFull;
    public void setAudioFull(String audioFull) { this.audioFull = audioFull; }
    public String getAudioFull() { return audioFull; }

    private Integer mediaDuration;
    public void setMediaDuration(Integer mediaDuration) { this.mediaDuration = mediaDuration; }
    public Integer getMediaDuration() { return mediaDuration; }

    private String mediaKey;
    public void setMediaKey(String mediaKey) { this.mediaKey = mediaKey; }
    public String getMediaKey() { return mediaKey; }

    private boolean fromGallery;
    public boolean isFromGallery() { return fromGallery; }
    public void setFromGallery(boolean fromGallery) { this.fromGallery = fromGallery; }

    private String encryptionPublicKey;
    public void setEncryptionPublicKey(String encryptionPublicKey) { this.encryptionPublicKey = encryptionPublicKey; }
    public String getEncryptionPublicKey() { return encryptionPublicKey; }

    /**
     * This is the only field that the no-argument constructor sets to true.
     */
    private boolean optimizedMediaMethod;
    public void setOptimizedMediaMethod(boolean optimizedMediaMethod) { this.optimizedMediaMethod = optimizedMediaMethod; }
    public boolean isOptimizedMediaMethod() { return optimizedMediaMethod; }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.to);
        out.writeString(this.text);
        // Booleans go out as bytes 1 or 0. The reader tests for == 1, so these written values must
        // stay exactly 1 and 0.
        out.writeByte((byte) (this.paymentRequest ? 1 : 0));
        out.writeByte((byte) (this.payment ? 1 : 0));
        // A null amount becomes an empty string, which the Parcel constructor turns back into
        // null. toString keeps the scale, so an amount of 12.50 is written as "12.50" and read
        // back with scale 2.
        out.writeString(this.amount != null ? this.amount.toString() : "");
        out.writeString(this.passCode);
        out.writeString(this.messageAppId);
        out.writeString(this.messageGroupAppId);
        out.writeString(this.imagePreview);
        out.writeString(this.imageFull);
        out.writeString(this.videoFull);
        out.writeString(this.audioFull);
        // Written as a value, so a null mediaDuration, as left by the no-argument constructor,
        // survives.
        out.writeValue(this.mediaDuration);
        out.writeString(this.mediaKey);
        out.writeByte((byte) (this.fromGallery ? 1 : 0));
        out.writeString(this.gpsPosition);
        out.writeString(this.encryptionPublicKey);
        out.writeByte((byte) (this.optimizedMediaMethod ? 1 : 0));
        out.writeString(this.contact);
    }

    /**
     * Relies on the class implementing Cloneable and returns the superclass clone cast to this
     * type. The signature keeps the throws clause, so callers must handle
     * CloneNotSupportedException.
     */
    @Override
    public SendMessageInput clone() throws CloneNotSupportedException {
        return (SendMessageInput)super.clone();
    }

    /**
     * Although declared after clone, contact is still part of the Parcel layout: it is written
     * last and read last.
     */
    private String contact;
    public String getContact() { return contact; }
    public void setContact(String contact) { this.contact = contact; }
}
