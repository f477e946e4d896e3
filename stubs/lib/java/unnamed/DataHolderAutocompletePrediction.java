// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import com.google.android.gms.common.data.DataHolder;
import java.util.List;

// The column layout of prediction rows is not known here, so the getters return no value.
public class DataHolderAutocompletePrediction extends DataBufferRef implements AutocompletePrediction {
    public DataHolderAutocompletePrediction(DataHolder dataHolder, int dataRow) {
        super(dataHolder, dataRow);
    }
    public String getId() { return null; }
    public List<Integer> getTypes() { return null; }
    public String getFullText() { return null; }
    public List<? extends Substring> getSubstrings() { return null; }
    public AutocompletePrediction freeze() { return this; }
}
