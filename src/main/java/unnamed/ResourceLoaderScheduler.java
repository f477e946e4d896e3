/*
 * Runs at most one resource-load task per scheduler, after a delay given in milliseconds, on a
 * single-thread scheduled executor. The first schedule call creates the task, passing the resource
 * name if one was given. Later calls only log, because pendingTask is never cleared.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class ResourceLoaderScheduler {
  private String resourceName = null;
  private ScheduledFuture<?> pendingTask = null;
  private final ScheduledExecutorService executor;
  private boolean scheduled;
  
  public ResourceLoaderScheduler() {
    this(Executors.newSingleThreadScheduledExecutor());
  }

  public ResourceLoaderScheduler(String resourceName) {
    this(Executors.newSingleThreadScheduledExecutor());
    this.resourceName = resourceName;
  }

  /**
   * The executor is passed in directly here, while the public constructors each create their own
   * single-thread executor.
   */
  ResourceLoaderScheduler(ScheduledExecutorService executor) {
    this.executor = executor;
    scheduled = false;
  }

  public void schedule(Context context, ContainerRequests requests, long delay,
      ResourceCallback callback) {
    // Holding the lock makes the null check and the assignment of pendingTask one step across
    // threads.
    synchronized (this) {
      Logger2.log("ResourceLoaderScheduler: Loading new resource.");
      // Only one load is ever scheduled per scheduler
      if (pendingTask == null) {
        ResourceLoadTask task = resourceName != null 
            ? new ResourceLoadTask(context, requests, callback, resourceName)
            : new ResourceLoadTask(context, requests, callback);
        pendingTask = executor.schedule(task, delay, TimeUnit.MILLISECONDS);
      }
    }
  }
}
