// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import android.app.Activity;
import android.app.Application;

public class ActivityMonitor {
    private final Application application;
    private final Activity activity;

    public ActivityMonitor(Application application, Activity activity) {
        this.application = application;
        this.activity = activity;
    }
}
