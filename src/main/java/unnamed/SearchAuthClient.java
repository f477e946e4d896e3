/*
 * Connects to a search auth service on the context's main looper. It passes 73, the two connection
 * listeners and clientSettings to u30a5, and turns the bound binder into a qf through qf.If.ˋ. It
 * also supplies the service's interface descriptor and start action strings.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;

public class SearchAuthClient extends u30a5 {
    public SearchAuthClient(Context context, u996.u2cb connectionCallbacks,
                            u996.If connectionFailedListener,
                            u3078 clientSettings) {
        super(context, context.getMainLooper(), 73, connectionCallbacks, connectionFailedListener, clientSettings);
    }

    @Override
    protected IInterface ˊ(IBinder binder) {
        return this.asSearchAuthService(binder);
    }

    @Override
    protected String ˊ() {
        return "com.google.android.gms.search.internal.ISearchAuthService";
    }

    protected qf asSearchAuthService(IBinder binder) {
        return qf.If.ˋ(binder);
    }

    @Override
    protected String ˋ() {
        return "com.google.android.gms.search.service.SEARCH_AUTH_START";
    }

}
