/*
 * Writes SessionStopResult as a tagged Parcel object and reads it back. Field 1000 holds the
 * version code, field 2 the Status and field 3 the list of Session objects. The reader dispatches
 * on each field id, so the write order 1000, 2, 3 need not be kept. createFromParcel and newArray
 * route Parcelable.Creator calls to the typed methods.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.Session;
import com.google.android.gms.fitness.result.SessionStopResult;

import java.util.ArrayList;

public class SessionStopResultCreator
implements Parcelable.Creator {

    public static void writeToParcel(SessionStopResult obj, Parcel dest, int flags) {
        int token = ParcelWriter.beginObjectHeader(dest);
        ParcelWriter.writeInt(dest, 1000, obj.getVersionCode());
        ParcelWriter.writeParcelable(dest, 2, obj.getStatus(), flags, false);
        ParcelWriter.writeTypedList(dest, 3, obj.getSessions(), false);
        ParcelWriter.finishObjectHeader(dest, token);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return this.readFromParcel(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return this.createArray(size);
    }

    public SessionStopResult[] createArray(int size) {
        return new SessionStopResult[size];
    }

    public SessionStopResult readFromParcel(Parcel in) {
        int parcelableSize = ParcelReader.readHeader(in);
        int versionCode = 0;
        Status status = null;
        ArrayList sessions = null;
        // The loop runs until the end position from readHeader. Unknown ids are skipped, and a
        // missing field leaves status or sessions null and versionCode 0.
        while (in.dataPosition() < parcelableSize) {
            int header = ParcelReader.readKey(in);
            switch (ParcelReader.getFieldId(header)) {
                case 1000: {
                    versionCode = ParcelReader.readInt(in, header);
                    break;
                }
                case 2: {
                    status = ParcelReader.readParcelable(in, header, Status.CREATOR);
                    break;
                }
                case 3: {
                    sessions = ParcelReader.readTypedList(in, header, Session.CREATOR);
                    break;
                }
                default: {
                    ParcelReader.skipField(in, header);
                }
            }
        }
        // A position other than the exact end means the last field overran the object, so reading
        // fails with ParcelOverreadException.
        if (in.dataPosition() != parcelableSize) {
            throw new ParcelReader.ParcelOverreadException("Overread allowed size end=" + parcelableSize, in);
        }
        return new SessionStopResult(versionCode, status, sessions);
    }
}
