/*
 * Converts PlusSession objects to and from a Parcel. There is no set of present fields:
 * writePlusSession writes all ten fields on every call, taking each from a PlusSession accessor.
 * readPlusSession reads them back by number in any order, leaving any missing one null or 0. Field
 * 9 is a nested PlusCommonExtras parcelable, written with the caller's flags and read through
 * PlusCommonExtras.CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.plus.internal.PlusCommonExtras;
import com.google.android.gms.plus.internal.PlusSession;

public class PlusSessionCreator
        implements Parcelable.Creator<PlusSession>
{
    public static void writePlusSession(PlusSession plusSession, Parcel parcel, int flags) {
        int tmp = ParcelWriter.beginObjectHeader(parcel);
        // Field 1000 is written right after field 1; because the reader switches on the number,
        // its place in the stream doesn't matter.
        ParcelWriter.writeString(parcel, 1, plusSession.ॱ(), false);
        ParcelWriter.writeInt(parcel, 1000, plusSession.ˊ());
        ParcelWriter.writeStringArray(parcel, 2, plusSession.ˎ(), false);
        ParcelWriter.writeStringArray(parcel, 3, plusSession.ˋ(), false);
        ParcelWriter.writeStringArray(parcel, 4, plusSession.ˏ(), false);
        ParcelWriter.writeString(parcel, 5, plusSession.ʻ(), false);
        ParcelWriter.writeString(parcel, 6, plusSession.ʼ(), false);
        ParcelWriter.writeString(parcel, 7, plusSession.ᐝ(), false);
        ParcelWriter.writeString(parcel, 8, plusSession.ʽ(), false);
        // flags is passed through to the nested parcelable write.
        ParcelWriter.writeParcelable(parcel, 9, plusSession.ˊॱ(), flags, false);
        ParcelWriter.finishObjectHeader(parcel, tmp);
    }

    @Override
    public PlusSession createFromParcel(Parcel parcel) {
        return readPlusSession(parcel);
    }

    @Override
    public PlusSession[] newArray(int size) {
        return newPlusSessionArray(size);
    }

    public PlusSession[] newPlusSessionArray(int size) {
        return new PlusSession[size];
    }

    public PlusSession readPlusSession(Parcel in) {

        // i is the object's end offset; the loop stops when the position reaches or passes it.
        int i = ParcelReader.validateObjectHeader(in);
        String value = null;
        String[] valueScopes = null, accounts = null;
        int url = 0;
        PlusCommonExtras plusCommonExtras = null;
        String firstAccount = null;
        String account = null;
        String value3[] = null;
        String value2 = null;
        String secondActivity = null;
        while (in.dataPosition() < i) {
            int fieldId = ParcelReader.readHeader(in);
            switch (ParcelReader.getFieldId(fieldId)) {

                default:
                    // Unknown field numbers are skipped, so extra fields don't break the read.
                    ParcelReader.skipUnknownField(in, fieldId);
                    break;

                // Field 1000 has its own case but ends up as the first constructor argument.
                case 1000:
                    url = ParcelReader.readInt(in, fieldId);
                    break;

                case 1:
                    value = ParcelReader.readString(in, fieldId);
                    break;

                case 2:
                    accounts = ParcelReader.readStringArray(in, fieldId);
                    break;

                case 3:
                    valueScopes = ParcelReader.readStringArray(in, fieldId);
                    break;

                case 4:
                    value3 = ParcelReader.readStringArray(in, fieldId);
                    break;

                case 5:
                    value2 = ParcelReader.readString(in, fieldId);
                    break;

                case 6:
                    secondActivity = ParcelReader.readString(in, fieldId);
                    break;

                case 7:
                    account = ParcelReader.readString(in, fieldId);
                    break;

                case 8:
                    firstAccount = ParcelReader.readString(in, fieldId);
                    break;

                case 9:
                    plusCommonExtras = ParcelReader.readParcelable(in, fieldId, PlusCommonExtras.CREATOR);
                    break;
            }
        }
        // Finishing past i raises ParcelOverreadException; for example, i = 400 and a position of
        // 404 fails instead of yielding a session.
        if (in.dataPosition() != i) {
            throw new ParcelReader.ParcelOverreadException((new StringBuilder()).append("Overread allowed size end=").append(i).toString(), in);
        } else {
            // Arguments run field 1000 first, then fields 1 through 9 in number order.
            PlusSession plusSession = new PlusSession(url, value, accounts, valueScopes, value3, value2, secondActivity, account, firstAccount, plusCommonExtras);
            return plusSession;
        }
    }

}
