/*
 * Writes a MessageWrapper into a Parcel and rebuilds it through ParcelWriter and ParcelReader's
 * id-tagged fields. The writer and the reader must agree that id 1 holds the Message and id 1000
 * holds the version code.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.messages.Message;
import com.google.android.gms.nearby.messages.internal.MessageWrapper;

public class MessageWrapperCreator implements Parcelable.Creator {
    public static void writeToParcel(MessageWrapper messageWrapper, Parcel out, int flags) {
        // The returned start position must be passed back to finishObjectHeader to close the
        // object.
        int start = ParcelWriter.beginObjectHeader(out);
        ParcelWriter.writeParcelable(out, 1, messageWrapper.message, flags, false);
        ParcelWriter.writeInt(out, 1000, messageWrapper.versionCode);
        ParcelWriter.finishObjectHeader(out, start);
    }

    public MessageWrapper readFromParcel(Parcel p) {
        int i = 0;
        int end = ParcelReader.readObjectHeader(p);
        Message message = null;
        // Fields may arrive in any order, and unknown ids are skipped. Absent fields keep their
        // defaults: version 0 and a null message.
        while (p.dataPosition() < end) {
            int header = ParcelReader.readFieldHeader(p);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    message = ParcelReader.readParcelable(p, header, Message.CREATOR);
                    break;
                case 1000:
                    i = ParcelReader.readInt(p, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(p, header);
                    break;
            }
        }
        // The loop stops once the position reaches or passes end; any position other than end
        // means the read overran the object, so an exception is thrown.
        if (p.dataPosition() == end) {
            return new MessageWrapper(i, message);
        }
        throw new ParcelReader.ParcelOverreadException("Overread allowed size end=" + end, p);
    }

    public MessageWrapper[] newMessageWrapperArray(int size) {
        return new MessageWrapper[size];
    }

    @Override
    public Object[] newArray(int i) {
        return newMessageWrapperArray(i);
    }

    @Override
    public Object createFromParcel(Parcel x0) {
        return readFromParcel(x0);
    }
}
