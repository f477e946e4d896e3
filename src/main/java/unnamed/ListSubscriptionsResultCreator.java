/*
 * Serializes ListSubscriptionsResult into the tagged Parcel layout of ParcelWriter and
 * ParcelReader, and reads it back. writeToParcel emits field 1 (subscription list), field 1000
 * (version code) and field 2 (status) inside an object header. readFromParcel walks the tagged
 * fields up to the end position given by the header, so the order of fields in the parcel does not
 * matter. createFromParcel and newArray route Parcelable.Creator callers to the typed methods.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.Subscription;
import com.google.android.gms.fitness.result.ListSubscriptionsResult;

import java.util.ArrayList;

public class ListSubscriptionsResultCreator
implements Parcelable.Creator {

    public static void writeToParcel(ListSubscriptionsResult obj, Parcel dest, int flags) {
        int token = ParcelWriter.beginObjectHeader(dest);
        ParcelWriter.writeTypedList(dest, 1, obj.getSubscriptions(), false);
        ParcelWriter.writeInt(dest, 1000, obj.getVersionCode());
        ParcelWriter.writeParcelable(dest, 2, obj.getStatus(), flags, false);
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

    public ListSubscriptionsResult readFromParcel(Parcel in) {
        int parcelableSize = ParcelReader.readHeader(in);
        int versionCode = 0;
        ArrayList subscriptions = null;
        Status status = null;
        // An unknown field id is skipped rather than rejected, so a parcel with extra fields still
        // reads. A missing field leaves subscriptions or status null and versionCode 0.
        while (in.dataPosition() < parcelableSize) {
            int header = ParcelReader.readKey(in);
            switch (ParcelReader.getFieldId(header)) {
                case 1: {
                    subscriptions = ParcelReader.readTypedList(in, header, Subscription.CREATOR);
                    break;
                }
                case 2: {
                    status = ParcelReader.readParcelable(in, header, Status.CREATOR);
                    break;
                }
                case 1000: {
                    versionCode = ParcelReader.readInt(in, header);
                    break;
                }
                default: {
                    ParcelReader.skipField(in, header);
                }
            }
        }
        // Ending anywhere but exactly at the recorded end means a field ran past the object, so
        // the read fails with ParcelOverreadException.
        if (in.dataPosition() != parcelableSize) {
            throw new ParcelReader.ParcelOverreadException("Overread allowed size end=" + parcelableSize, in);
        }
        return new ListSubscriptionsResult(versionCode, subscriptions, status);
    }

    public ListSubscriptionsResult[] createArray(int size) {
        return new ListSubscriptionsResult[size];
    }
}
