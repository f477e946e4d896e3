/*
 * Base for cancellable background work: subclasses supply runTask and onCancel, and submit or
 * schedule hands an internal runnable to ThreadPool. cancel calls onCancel first and then
 * interrupts the thread currently running the task, if there is one.
 */
package unnamed;

import java.util.concurrent.Future;

/**
 * An interruptible runnable.
 */
@Marker
public abstract class InterruptibleTask {
    private final Runnable runnable = new Runnable() {
        @Override
        public final void run() {
            // Recorded so cancel can interrupt it, and cleared under the lock once runTask ends,
            // so a later cancel finds null and interrupts nothing.
            workerThread = Thread.currentThread();
            try {
                runTask();
            } finally {
                synchronized (lock) {
                    workerThread = null;
                }
            }
        }
    };

    private final Object lock = new Object();

    private volatile Thread workerThread = null;

    public final Future submit() {
        return ThreadPool.submit(runnable);
    }

    public final void cancel() {
        onCancel();
        synchronized (lock) {
            if (workerThread != null) {
                workerThread.interrupt();
            }
        }
    }

    public final void schedule() {
        ThreadPool.schedule(1, runnable);
    }

    public abstract void onCancel();

    public abstract void runTask();
}
