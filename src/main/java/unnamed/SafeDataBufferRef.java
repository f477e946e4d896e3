/*
 * Typed accessors over one row of a DataHolder, each returning a caller default when the column is
 * absent or null. Scalars and strings are read directly. Lists are stored as an encoded
 * RepeatedFieldsMessage in a byte[] column, which each list getter decodes into its string, int or
 * byte-array entries. Parcelable values are byte arrays turned back into objects with a given
 * creator. The list getters log at Android's ERROR level (6) when decoding fails and fall back to
 * the default.
 */
package unnamed;

import android.os.Parcelable;
import android.util.Log;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class SafeDataBufferRef extends DataHolderRow 
{
    private final String tag;
    
    public SafeDataBufferRef(final DataHolder dataHolder, final int row) {
        super(dataHolder, row);
        this.tag = "SafeDataBufferRef";
    }
    
    /**
     * Gives defaultValue when the column is absent or holds null, otherwise the stored float.
     */
    protected float getFloat(final String column, final float defaultValue) {
        float value = defaultValue;
        if (this.hasValue(column)) {
            value = defaultValue;
            if (!this.isNull(column)) {
                value = this.readFloat(column);
            }
        }
        return value;
    }
    
    protected String getString(final String column, final String defaultValue) {
        String value;
        // The absent-or-null test comes before the read, so readString is only reached for a
        // present, non-null value.
        if (!this.hasValue(column) || this.isNull(column)) {
            value = defaultValue;
        }
        else {
            value = this.readString(column);
        }
        return value;
    }
    
    // List columns are stored as a serialized message in a byte[] column.
    protected List<String> getStringList(final String column, List<String> defaultValue) {
        // The null default means an absent or null column comes back as null, which skips decoding
        // and returns defaultValue.
        final byte[] byteArray = this.getByteArray(column, null);
        if (byteArray != null) {
            try {
                final RepeatedFieldsMessage message = RepeatedFieldsMessage.parseFrom(byteArray);
                if (message.stringValues != null) {
                    // A message without string values keeps the caller's default. Arrays.asList
                    // gives a fixed-size list backed by the decoded array.
                    defaultValue = Arrays.asList(message.stringValues);
                }
            }
            catch (ProtoParseException ex) {
                // Bytes that fail to decode are logged only when the tag is loggable at ERROR. The
                // caller still gets defaultValue.
                if (Log.isLoggable("SafeDataBufferRef", 6)) {
                    Log.e("SafeDataBufferRef", "Cannot parse byte[]", ex);
                }
            }
        }
        return defaultValue;
    }
    
    /**
     * Gives defaultValue when the column is absent or null, otherwise the stored boolean.
     */
    protected boolean getBoolean(final String column, final boolean defaultValue) {
        boolean value = defaultValue;
        if (this.hasValue(column)) {
            value = defaultValue;
            if (!this.isNull(column)) {
                value = this.readBoolean(column);
            }
        }
        return value;
    }
    
    protected byte[] getByteArray(final String column, final byte[] defaultValue) {
        byte[] bytes;
        // This is the base read for every list and parcelable getter, which pass null as the
        // default to detect a missing value.
        if (!this.hasValue(column) || this.isNull(column)) {
            bytes = defaultValue;
        }
        else {
            bytes = this.readBytes(column);
        }
        return bytes;
    }
    
    /**
     * Gives defaultValue when the column is absent or null, otherwise the stored int.
     */
    protected int getInt(final String column, final int defaultValue) {
        int value = defaultValue;
        if (this.hasValue(column)) {
            value = defaultValue;
            if (!this.isNull(column)) {
                value = this.readInt(column);
            }
        }
        return value;
    }
    
    /**
     * No default parameter: an absent or null column gives null, and otherwise the bytes go to
     * SafeParcels.fromByteArray with the creator.
     */
    protected <E extends SafeParcelable> E getParcelable(final String column, final Parcelable.Creator<E> creator) {
        final byte[] byteArray = this.getByteArray(column, null);
        E fromByteArray;
        if (byteArray == null) {
            fromByteArray = null;
        }
        else {
            fromByteArray = SafeParcels.fromByteArray(byteArray, creator);
        }
        return fromByteArray;
    }
    
    protected <E extends SafeParcelable> List<E> getParcelableList(final String column, final Parcelable.Creator<E> creator, final List<E> defaultValue) {
        // A missing column gives defaultValue without any decoding.
        final byte[] byteArray = this.getByteArray(column, null);
        List<E> result;
        if (byteArray == null) {
            result = defaultValue;
        }
        else {
            try {
                final RepeatedFieldsMessage message = RepeatedFieldsMessage.parseFrom(byteArray);
                // Stays the default unless the message carries byte-array entries.
                result = defaultValue;
                if (message.bytesValues != null) {
                    // Each entry is a separately encoded object decoded with the same creator. For
                    // example, two entries give a two-element list in entry order.
                    result = new ArrayList<E>(message.bytesValues.length);
                    byte[][] bytesValues;
                    for (int length = (bytesValues = message.bytesValues).length, i = 0; i < length; ++i) {
                        result.add(SafeParcels.fromByteArray(bytesValues[i], creator));
                    }
                }
            }
            catch (ProtoParseException ex) {
                if (Log.isLoggable("SafeDataBufferRef", 6)) {
                    Log.e("SafeDataBufferRef", "Cannot parse byte[]", ex);
                }
                // On a decode failure, defaultValue is returned here even if parsing had already
                // begun.
                return defaultValue;
            }
        }
        return result;
    }
    
    /**
     * Rebuilds an int list from the message's intValues. For example, stored values {3, 7} give
     * [3, 7]. A missing column, no int values or a decode failure each give defaultValue.
     */
    protected List<Integer> getIntegerList(final String column, final List<Integer> defaultValue) {
        final byte[] byteArray = this.getByteArray(column, null);
        if (byteArray == null) {
            return defaultValue;
        }
        try {
            final RepeatedFieldsMessage message = RepeatedFieldsMessage.parseFrom(byteArray);
            if (message.intValues == null) {
                return defaultValue;
            }
            // The list is sized to the array length, and each int is boxed in order.
            final List<Integer> values = new ArrayList<Integer>(message.intValues.length);
            for (int i = 0; i < message.intValues.length; ++i) {
                values.add(message.intValues[i]);
            }
            return values;
        }
        catch (ProtoParseException ex) {
            // Logged only at ERROR level when loggable, then defaultValue is returned.
            if (Log.isLoggable("SafeDataBufferRef", 6)) {
                Log.e("SafeDataBufferRef", "Cannot parse byte[]", ex);
            }
            return defaultValue;
        }
    }
}
