// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class ThreadPool {
    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    public static Future submit(Runnable runnable) {
        return POOL.submit(runnable);
    }

    public static void schedule(int priority, Runnable runnable) {
        POOL.execute(runnable);
    }
}
