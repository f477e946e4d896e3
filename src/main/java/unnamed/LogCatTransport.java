/*
 * Writes each dispatched TrackerData to LogCat as one INFO line under tag GA/LogCatTransport. The
 * line is built from each plugin's toString, ordered by canonical class name and joined with ", ".
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.util.LogPrinter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * A {@link Transport} that prints the data's plugins, sorted by class name, to LogCat.
 */
public final class LogCatTransport implements Transport {
  private static final Uri LOCAL_URI;
  static {
    Uri.Builder uriBuilder = new Uri.Builder();
    uriBuilder.scheme("uri");
    uriBuilder.authority("local");
    LOCAL_URI = uriBuilder.build();
  }

  private final LogPrinter logPrinter = new LogPrinter(Log.INFO, "GA/LogCatTransport");

  @Override
  public void dispatch(TrackerData data) {
    List<DataObject> plugins = new ArrayList<DataObject>(data.getPlugins());
    // Sorting a copy leaves the data's plugin collection untouched and keeps output order
    // independent of map iteration order.
    Collections.sort(plugins, new Comparator<DataObject>() {
      @Override
      public int compare(DataObject o1, DataObject o2) {
        return o1.getClass().getCanonicalName().compareTo(o2.getClass().getCanonicalName());
      }
    });

    StringBuilder builder = new StringBuilder();
    for (DataObject plugin : plugins) {
      String str = plugin.toString();
      // Empty plugin text is skipped, and the length check adds a separator only after the first
      // written item.
      if (TextUtils.isEmpty(str)) {
        continue;
      }
      if (builder.length() != 0) {
        builder.append(", ");
      }
      builder.append(str);
    }
    logPrinter.println(builder.toString());
  }

  @Override
  public Uri getUri() {
    return LOCAL_URI;
  }
}
