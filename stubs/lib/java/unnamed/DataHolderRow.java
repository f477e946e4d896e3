// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import com.google.android.gms.common.data.DataHolder;

public abstract class DataHolderRow {
    protected final DataHolder mDataHolder;
    protected final int mDataRow;
    private final int windowIndex;

    public DataHolderRow(DataHolder dataHolder, int row) {
        this.mDataHolder = dataHolder;
        this.mDataRow = row;
        this.windowIndex = dataHolder.zzbH(row);
    }

    public boolean isDataValid() {
        return !mDataHolder.isClosed();
    }

    public boolean hasValue(String column) {
        return mDataHolder.zzcz(column);
    }

    public boolean isNull(String column) {
        return mDataHolder.zzi(column, mDataRow, windowIndex);
    }

    public String getString(String column) {
        return mDataHolder.zzd(column, mDataRow, windowIndex);
    }

    public String readString(String column) {
        return mDataHolder.zzd(column, mDataRow, windowIndex);
    }

    public int readInt(String column) {
        return mDataHolder.zzc(column, mDataRow, windowIndex);
    }

    public boolean readBoolean(String column) {
        return mDataHolder.zze(column, mDataRow, windowIndex);
    }

    public float readFloat(String column) {
        return mDataHolder.zzf(column, mDataRow, windowIndex);
    }

    public byte[] readBytes(String column) {
        return mDataHolder.zzg(column, mDataRow, windowIndex);
    }
}
