// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import android.content.Context;
import android.os.IBinder;

public abstract class RemoteCreator {
    protected RemoteCreator(String className) {
    }

    protected abstract Object wrapBinder(IBinder binder);

    protected final Object getCreator(Context context) throws RemoteCreatorException {
        return null;
    }

    public static class RemoteCreatorException extends Exception {
    }
}
