// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public abstract class u30a5 implements ServiceApi.Client {
    private final Context context;
    private final Looper looper;
    private final int serviceId;
    private final u3078 clientSettings;
    private IInterface service;

    public u30a5(Context context, Looper looper, int serviceId, u996.u2cb connectionCallbacks, u996.If connectionFailedListener) {
        this(context, looper, serviceId, connectionCallbacks, connectionFailedListener, null);
    }

    public u30a5(Context context, Looper looper, int serviceId, u996.u2cb connectionCallbacks, u996.If connectionFailedListener, u3078 clientSettings) {
        this.context = context;
        this.looper = looper;
        this.serviceId = serviceId;
        this.clientSettings = clientSettings;
    }

    protected abstract IInterface ˊ(IBinder binder);

    protected abstract String ˋ();

    protected abstract String ˊ();

    /**
     * This stub drops the callbacks and never connects, so this always returns null, while a
     * connected Play-services client returns its bound service interface.
     */
    public IInterface ˊᐝ() {
        return service;
    }
}
