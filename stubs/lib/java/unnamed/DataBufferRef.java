// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import com.google.android.gms.common.data.DataHolder;

public abstract class DataBufferRef {
    protected final DataHolder dataHolder;
    protected final int dataRow;
    private final int window;
    public DataBufferRef(DataHolder dataHolder, int dataRow) {
        this.dataHolder = dataHolder;
        this.dataRow = dataRow;
        this.window = dataHolder.zzbH(dataRow);
    }
    public boolean isDataValid() {
        return !dataHolder.isClosed();
    }
    protected String getColumnString(String column) {
        return dataHolder.zzd(column, dataRow, window);
    }
    protected String getString(String column, String defaultValue) {
        return dataHolder.zzcz(column) ? dataHolder.zzd(column, dataRow, window) : defaultValue;
    }
    protected int getInt(String column, int defaultValue) {
        return dataHolder.zzcz(column) ? dataHolder.zzc(column, dataRow, window) : defaultValue;
    }
    protected float getFloat(String column, float defaultValue) {
        return dataHolder.zzcz(column) ? dataHolder.zzf(column, dataRow, window) : defaultValue;
    }
}
