// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import android.content.Context;
import android.os.Bundle;

public class AppInfoCollector {
    private final String appId;

    public AppInfoCollector(String appId) {
        this.appId = appId;
    }

    public Bundle collect(Context context, String key) {
        return new Bundle();
    }
}
