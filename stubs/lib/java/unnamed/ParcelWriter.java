// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/** Writes each field as its id, its length and its value; an object as its length and its fields. */
public class ParcelWriter {

    public static int beginObjectHeader(Parcel parcel) {
        // Only the zero length placeholder is written, for finishObjectHeader to fill in later;
        // Play services writes a fixed object id ahead of that placeholder.
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static int beginHeader(Parcel parcel) {
        return beginObjectHeader(parcel);
    }

    public static int beginObject(Parcel parcel) {
        return beginObjectHeader(parcel);
    }

    public static void finishObjectHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void endHeader(Parcel parcel, int start) {
        finishObjectHeader(parcel, start);
    }

    public static void finishHeader(Parcel parcel, int start) {
        finishObjectHeader(parcel, start);
    }

    public static void finishObject(Parcel parcel, int start) {
        finishObjectHeader(parcel, start);
    }

    private static int field(Parcel parcel, int id) {
        // The id and the length each take a whole int, while Play services packs both into one int
        // when the size fits in 16 bits.
        parcel.writeInt(id);
        return beginObjectHeader(parcel);
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        int s = field(parcel, id);
        parcel.writeInt(value);
        finishObjectHeader(parcel, s);
    }

    public static void writeLong(Parcel parcel, int id, long value) {
        int s = field(parcel, id);
        parcel.writeLong(value);
        finishObjectHeader(parcel, s);
    }

    public static void writeBoolean(Parcel parcel, int id, boolean value) {
        writeInt(parcel, id, value ? 1 : 0);
    }

    public static void writeFloat(Parcel parcel, int id, float value) {
        int s = field(parcel, id);
        parcel.writeFloat(value);
        finishObjectHeader(parcel, s);
    }

    public static void writeString(Parcel parcel, int id, String value, boolean nullable) {
        // The nullable argument is ignored, so a null string is written like any other value; Play
        // services writes no field for null unless nullable is set.
        int s = field(parcel, id);
        parcel.writeString(value);
        finishObjectHeader(parcel, s);
    }

    public static void writeBundle(Parcel parcel, int id, Bundle value, boolean nullable) {
        int s = field(parcel, id);
        parcel.writeBundle(value);
        finishObjectHeader(parcel, s);
    }

    public static void writeIBinder(Parcel parcel, int id, IBinder value, boolean nullable) {
        int s = field(parcel, id);
        parcel.writeStrongBinder(value);
        finishObjectHeader(parcel, s);
    }

    public static void writeBinder(Parcel parcel, int id, IBinder value, boolean nullable) {
        writeIBinder(parcel, id, value, nullable);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags, boolean nullable) {
        int s = field(parcel, id);
        // This presence flag exists only in the stub; Play services writes no flag.
        parcel.writeInt(value == null ? 0 : 1);
        if (value != null) {
            value.writeToParcel(parcel, flags);
        }
        finishObjectHeader(parcel, s);
    }

    public static void writeTypedList(Parcel parcel, int id, List value, boolean nullable) {
        int s = field(parcel, id);
        parcel.writeTypedList(value);
        finishObjectHeader(parcel, s);
    }

    public static void writeTypedArray(Parcel parcel, int id, Parcelable[] value, int flags, boolean nullable) {
        int s = field(parcel, id);
        parcel.writeTypedArray(value, flags);
        finishObjectHeader(parcel, s);
    }

    public static void writeList(Parcel parcel, int id, List value, boolean nullable) {
        int s = field(parcel, id);
        parcel.writeList(value);
        finishObjectHeader(parcel, s);
    }

    public static void writeIntegerList(Parcel parcel, int id, List<Integer> value, boolean nullable) {
        writeList(parcel, id, value, nullable);
    }

    public static void writeStringList(Parcel parcel, int id, List<String> value, boolean nullable) {
        int s = field(parcel, id);
        parcel.writeStringList(value);
        finishObjectHeader(parcel, s);
    }

    public static void writeStringArray(Parcel parcel, int id, String[] value, boolean nullable) {
        int s = field(parcel, id);
        parcel.writeStringArray(value);
        finishObjectHeader(parcel, s);
    }
}
