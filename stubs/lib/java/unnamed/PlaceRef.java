// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import android.content.Context;
import android.net.Uri;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import java.util.List;
import java.util.Locale;

// The column layout of place rows is not known here, so the getters return no value.
public class PlaceRef extends DataBufferRef implements Place {
    private final Context context;
    public PlaceRef(DataHolder dataHolder, int dataRow, Context context) {
        super(dataHolder, dataRow);
        this.context = context;
    }
    public Uri getWebsiteUri() { return null; }
    public LatLngBounds getViewport() { return null; }
    public String getId() { return null; }
    public CharSequence getPhoneNumber() { return null; }
    public float getRating() { return 0; }
    public List<Integer> getPlaceTypes() { return null; }
    public CharSequence getName() { return null; }
    public int getPriceLevel() { return 0; }
    public Locale getLocale() { return null; }
    public CharSequence getAddress() { return null; }
    public LatLng getLatLng() { return null; }
    public Place freeze() { return this; }
}
