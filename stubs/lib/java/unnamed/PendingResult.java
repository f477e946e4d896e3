// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import java.util.concurrent.TimeUnit;

public class PendingResult<R> {
    protected R result;

    public R await(long time, TimeUnit unit) {
        return result;
    }
}
