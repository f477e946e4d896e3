// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/** Reads what ParcelWriter writes; a field header is the field's id. */
public class ParcelReader {

    /** Returns the position where the object ends. */
    public static int readObjectHeader(Parcel parcel) {
        // Play services' reader also checks a fixed object id and throws ParseException when it
        // differs or when the end lies past the parcel; this stub checks neither.
        int size = parcel.readInt();
        return parcel.dataPosition() + size;
    }

    public static int readHeader(Parcel parcel) {
        return readObjectHeader(parcel);
    }

    public static int validateHeader(Parcel parcel) {
        return readObjectHeader(parcel);
    }

    public static int validateObjectHeader(Parcel parcel) {
        return readObjectHeader(parcel);
    }

    public static int readFieldHeader(Parcel parcel) {
        return parcel.readInt();
    }

    public static int readKey(Parcel parcel) {
        return readFieldHeader(parcel);
    }

    public static int getFieldId(int header) {
        // The header is the id itself here, while Play services packs the id into the header's low
        // 16 bits and the size above it.
        return header;
    }

    public static void skipField(Parcel parcel, int header) {
        // The header argument is ignored and the length is read from the next int, which
        // ParcelWriter stores right after each id; Play services takes the size from the header.
        parcel.setDataPosition(readObjectHeader(parcel));
    }

    public static void skipUnknownField(Parcel parcel, int header) {
        skipField(parcel, header);
    }

    public static int readInt(Parcel parcel, int header) {
        // Reads and drops the field's length without checking it, where Play services checks the
        // size held in the header and throws ParseException on a mismatch.
        parcel.readInt();
        return parcel.readInt();
    }

    public static long readLong(Parcel parcel, int header) {
        parcel.readInt();
        return parcel.readLong();
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        return readInt(parcel, header) != 0;
    }

    public static float readFloat(Parcel parcel, int header) {
        parcel.readInt();
        return parcel.readFloat();
    }

    public static String readString(Parcel parcel, int header) {
        parcel.readInt();
        return parcel.readString();
    }

    public static String createString(Parcel parcel, int header) {
        return readString(parcel, header);
    }

    public static Bundle readBundle(Parcel parcel, int header) {
        parcel.readInt();
        return parcel.readBundle();
    }

    public static IBinder readIBinder(Parcel parcel, int header) {
        parcel.readInt();
        return parcel.readStrongBinder();
    }

    public static IBinder readBinder(Parcel parcel, int header) {
        return readIBinder(parcel, header);
    }

    public static IBinder readStrongBinder(Parcel parcel, int header) {
        return readIBinder(parcel, header);
    }

    public static <T> T readParcelable(Parcel parcel, int header, Parcelable.Creator creator) {
        parcel.readInt();
        // Null is marked by a 0 flag that ParcelWriter writes, where Play services marks null by a
        // zero field size.
        return parcel.readInt() == 0 ? null : (T) creator.createFromParcel(parcel);
    }

    public static <T> T createParcelable(Parcel parcel, int header, Parcelable.Creator creator) {
        return readParcelable(parcel, header, creator);
    }

    public static <T> ArrayList<T> readTypedList(Parcel parcel, int header, Parcelable.Creator creator) {
        parcel.readInt();
        return parcel.createTypedArrayList(creator);
    }

    public static <T> ArrayList<T> createTypedList(Parcel parcel, int header, Parcelable.Creator creator) {
        return readTypedList(parcel, header, creator);
    }

    public static <T> T[] readTypedArray(Parcel parcel, int header, Parcelable.Creator creator) {
        parcel.readInt();
        return (T[]) parcel.createTypedArray(creator);
    }

    public static <T> T[] createTypedArray(Parcel parcel, int header, Parcelable.Creator creator) {
        return readTypedArray(parcel, header, creator);
    }

    public static void readList(Parcel parcel, int header, List list, ClassLoader loader) {
        parcel.readInt();
        parcel.readList(list, loader);
    }

    public static ArrayList<Integer> readIntegerList(Parcel parcel, int header) {
        parcel.readInt();
        return parcel.readArrayList(Integer.class.getClassLoader());
    }

    public static ArrayList<Integer> createIntegerList(Parcel parcel, int header) {
        return readIntegerList(parcel, header);
    }

    public static ArrayList<String> readStringList(Parcel parcel, int header) {
        parcel.readInt();
        return parcel.createStringArrayList();
    }

    public static String[] readStringArray(Parcel parcel, int header) {
        parcel.readInt();
        return parcel.createStringArray();
    }

    public static class ParcelReadException extends RuntimeException {
        public ParcelReadException(String message, Parcel parcel) {
            super(message);
        }
    }

    public static class ParcelOverreadException extends ParcelReadException {
        public ParcelOverreadException(String message, Parcel parcel) {
            super(message, parcel);
        }
    }

    public static class ParseException extends ParcelReadException {
        public ParseException(String message, Parcel parcel) {
            super(message, parcel);
        }
    }

    public static class ReadException extends ParcelReadException {
        public ReadException(String message, Parcel parcel) {
            super(message, parcel);
        }
    }
}
