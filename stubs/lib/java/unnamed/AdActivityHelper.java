// A stand-in for a Play-services ads internal type that can't be had here.
package unnamed;

public class AdActivityHelper {
    public AdActivityHelper(ActivityMonitor monitor, ActivityRegistry registry, ExceptionReporter reporter) {
    }

    public void start() {
    }
}
