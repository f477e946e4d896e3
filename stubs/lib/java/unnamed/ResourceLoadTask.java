// A stand-in for a tag manager internal type that can't be had here.
package unnamed;

import android.content.Context;

public class ResourceLoadTask implements Runnable {
    public ResourceLoadTask(Context context, ContainerRequests requests, ResourceCallback callback, String resourceName) {
    }

    public ResourceLoadTask(Context context, ContainerRequests requests, ResourceCallback callback) {
    }

    @Override
    public void run() {
    }
}
