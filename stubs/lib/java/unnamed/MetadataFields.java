// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import com.google.android.gms.common.data.DataHolder;

import java.util.ArrayList;
import java.util.List;

public class MetadataFields {
    private static final List<MetadataField<?>> ALL = new ArrayList<>();

    public static List<MetadataField<?>> getAll() {
        return ALL;
    }

    public static void release(DataHolder holder) {
    }
}
