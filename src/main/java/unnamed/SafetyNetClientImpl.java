/*
 * Implements wp by giving each request to client.ˋ as a PendingCallback subclass. When the call
 * runs, its ˎ casts the api client to wO and calls one wO method, passing the call itself as
 * callback along with the captured arguments. Two of the five request methods also pass that wO
 * method's return value to the inherited ˎ. ॱ(u996) instead returns wv.ॱ(client, true).ʼ()
 * directly without issuing a call. A status-only result built by createResult has null ˊ and ˎ
 * values.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import java.util.Collection;

public final class SafetyNetClientImpl implements wp {

    @Override
    public u931<wp.u2cb> ˊ(u996 client) {
        return client.ˋ(new PendingCallback(client) {
            @Override
            protected void ˎ(u6c9.u2ca apiClient) throws RemoteException {
                // The cast throws ClassCastException if the connected api client is not a wO.
                callPing((wO) apiClient);
            }

            protected void callPing(wO service) {
                service.ˏ(this);
            }
        });
    }

    @Override
    public u931<wp.u2cb> ˎ(u996 client, final String... packageNames) {
        return client.ˋ(new PendingCallback(client) {
            @Override
            protected void ˎ(u6c9.u2ca apiClient) throws RemoteException {
                callVerifyPackages((wO) apiClient);
            }

            protected void callVerifyPackages(wO service) {
                service.ˋ(this, packageNames);
            }
        });
    }

    @Override
    public wS ॱ(u996 client) {
        return wv.ॱ(client, true).ʼ();
    }

    @Override
    public u931<wp.u2cb> ॱ(u996 client, final int i, final String str) {
        return client.ˋ(new PendingCallback(client) {
            @Override
            protected void ˎ(u6c9.u2ca apiClient) throws RemoteException {
                callGetItemById((wO) apiClient);
            }

            protected void callGetItemById(wO service) throws RemoteException {
                // The value returned by service.ˊ goes to the inherited ˎ of this call; the name
                // variant below does the same with service.ˎ.
                ˎ(service.ˊ(this, i, str));
            }
        });
    }

    @Override
    public u931<wp.u2cb> ॱ(u996 client, final String name) {
        return client.ˋ(new PendingCallback(client) {
            @Override
            protected void ˎ(u6c9.u2ca apiClient) throws RemoteException {
                callGetItemByName((wO) apiClient);
            }

            protected void callGetItemByName(wO service) throws RemoteException {
                ˎ(service.ˎ(this, name));
            }
        });
    }

    @Override
    public u931<wp.u2cb> ॱ(u996 client, final Collection<String> names) {
        return client.ˋ(new PendingCallback(client) {
            @Override
            protected void ˎ(u6c9.u2ca apiClient) throws RemoteException {
                callGetItems((wO) apiClient);
            }

            protected void callGetItems(wO service) {
                service.ˎ(this, names);
            }
        });
    }

    private static abstract class PendingCallback extends wv.If {
        private PendingCallback(u996 client) {
            super(client);
        }

        /**
         * Only the status is kept: ˊ and ˎ return null and k_ does nothing, so ॱ() is the only
         * informative member; ˏ(Status) delegates here.
         */
        public wp.u2cb createResult(final Status status) {
            return new wp.u2cb() {
                @Override
                public void k_() {
                }

                @Override
                public String ˊ() {
                    return null;
                }

                @Override
                public wU ˎ() {
                    return null;
                }

                @Override
                public Status ॱ() {
                    return status;
                }
            };
        }

        @Override
        public ue21 ˏ(Status status) {
            return createResult(status);
        }

    }
}
