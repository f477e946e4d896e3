// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import android.content.Context;
import com.google.android.gms.common.data.DataHolder;

public class DataHolderPlace extends PlaceRef {
    public DataHolderPlace(DataHolder dataHolder, int dataRow, Context context) {
        super(dataHolder, dataRow, context);
    }
}
