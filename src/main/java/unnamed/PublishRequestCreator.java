/*
 * Writes a PublishRequest into a Parcel and reads it back through ParcelWriter and ParcelReader's
 * id-tagged field format. Field ids 1 to 6 carry, in order, the version code, message wrapper,
 * strategy, binder, package name and client package name. The writer and the reader must keep
 * these ids in step.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.messages.Strategy;
import com.google.android.gms.nearby.messages.internal.MessageWrapper;
import com.google.android.gms.nearby.messages.internal.PublishRequest;

public class PublishRequestCreator implements Parcelable.Creator {
    public static void writeToParcel(PublishRequest publishRequest, Parcel out, int flags) {
        // The start position is handed back to finishObjectHeader once all six fields are written.
        int start = ParcelWriter.beginObjectHeader(out);
        ParcelWriter.writeInt(out, 1, publishRequest.versionCode);
        ParcelWriter.writeParcelable(out, 2, publishRequest.messageWrapper, flags, false);
        ParcelWriter.writeParcelable(out, 3, publishRequest.strategy, flags, false);
        // The binder comes from getBinder rather than a field, and it is written as an IBinder
        // reference rather than as flattened data.
        ParcelWriter.writeIBinder(out, 4, publishRequest.getBinder(), false);
        ParcelWriter.writeString(out, 5, publishRequest.packageName, false);
        ParcelWriter.writeString(out, 6, publishRequest.clientPackageName, false);
        ParcelWriter.finishObjectHeader(out, start);
    }

    public PublishRequest readFromParcel(Parcel p) {
        int i = 0;
        int end = ParcelReader.readObjectHeader(p);
        MessageWrapper messageWrapper = null;
        Strategy strategy = null;
        IBinder iBinder = null;
        String str = null;
        String str2 = null;
        // Loops until the object's end. Fields may come in any order, unknown ids are skipped, and
        // absent fields keep their defaults of 0 or null.
        while (p.dataPosition() < end) {
            int header = ParcelReader.readFieldHeader(p);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    i = ParcelReader.readInt(p, header);
                    break;
                case 2:
                    // Nested objects are rebuilt through their own CREATOR.
                    messageWrapper = ParcelReader.readParcelable(p, header, MessageWrapper.CREATOR);
                    break;
                case 3:
                    strategy = ParcelReader.readParcelable(p, header, Strategy.CREATOR);
                    break;
                case 4:
                    iBinder = ParcelReader.readIBinder(p, header);
                    break;
                case 5:
                    str = ParcelReader.readString(p, header);
                    break;
                case 6:
                    str2 = ParcelReader.readString(p, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(p, header);
                    break;
            }
        }
        // After the loop, the position is at end or past it; past it means a field overran the
        // object, so the request is built only on an exact match.
        if (p.dataPosition() == end) {
            return new PublishRequest(i, messageWrapper, strategy, iBinder, str, str2);
        }
        throw new ParcelReader.ParcelOverreadException("Overread allowed size end=" + end, p);
    }

    public PublishRequest[] newPublishRequestArray(int size) {
        return new PublishRequest[size];
    }

    @Override
    public Object[] newArray(int i) {
        return newPublishRequestArray(i);
    }

    @Override
    public Object createFromParcel(Parcel x0) {
        return readFromParcel(x0);
    }
}
