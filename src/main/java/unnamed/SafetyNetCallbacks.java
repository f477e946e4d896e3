/*
 * A binder interface for reply callbacks under the ISafetyNetCallbacks descriptor, with a Stub
 * that unpacks incoming transactions and a Proxy that packs outgoing calls. asInterface returns
 * the local object when the binder lives in this process and otherwise wraps it in a Proxy. Proxy
 * writes and Stub reads the same layout: the interface token, then for each parcelable an int flag
 * of 1 or 0, followed by the object only when the flag is 1. Both calls are sent one-way, with no
 * reply parcel.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.safetynet.AttestationData;

public interface SafetyNetCallbacks extends IInterface {
    void onToken(String token) throws RemoteException;

    void onResult(Status result, AttestationData response) throws RemoteException;

    abstract class Stub extends Binder implements SafetyNetCallbacks {
        private static final String DESCRIPTOR = "com.google.android.gms.safetynet.internal.ISafetyNetCallbacks";

        /**
         * Stub and Proxy both use these codes, onResult as 1 and onToken as 2, so each side must
         * keep the same numbers.
         */
        static final int TRANSACTION_onToken = 2;
        static final int TRANSACTION_onResult = 1;

        public Stub() {
            // Registering this object with DESCRIPTOR lets queryLocalInterface return it in
            // asInterface for a same-process binder.
            attachInterface(this, DESCRIPTOR);
        }

        public static SafetyNetCallbacks asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iface = obj.queryLocalInterface(DESCRIPTOR);
            if (iface != null && iface instanceof SafetyNetCallbacks) {
                return (SafetyNetCallbacks)iface;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers the interface-descriptor query with DESCRIPTOR so the caller can check
                // the interface name.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onResult: {
                    // enforceInterface throws SecurityException when the parcel's token is not
                    // DESCRIPTOR. For each argument, a flag of 0 gives null and any nonzero flag
                    // reads the object.
                    data.enforceInterface(DESCRIPTOR);
                    Status arg0;
                    if (0 != data.readInt()) {
                        arg0 = Status.CREATOR.createFromParcel(data);
                    } else {
                        arg0 = null;
                    }
                    AttestationData arg1;
                    if (0 != data.readInt()) {
                        arg1 = AttestationData.CREATOR.createFromParcel(data);
                    } else {
                        arg1 = null;
                    }
                    onResult(arg0, arg1);
                    return true;
                }
                case TRANSACTION_onToken: {
                    data.enforceInterface(DESCRIPTOR);
                    onToken(data.readString());
                    return true;
                }

            }
            // Codes not handled here fall back to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements SafetyNetCallbacks {
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onToken(String arg0) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(arg0);
                    // Flag 1 is IBinder.FLAG_ONEWAY, so transact does not wait for the callee and
                    // no reply parcel is passed. The finally block recycles the parcel even if
                    // transact throws.
                    remote.transact(TRANSACTION_onToken, data, null, 1);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void onResult(Status arg0, AttestationData arg1) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // onTransact reads the 1 or 0 written before each parcelable to choose between
                    // creating the object and null, so the Status-then-AttestationData order must
                    // match on both sides.
                    if (arg0 != null) {
                        data.writeInt(1);
                        arg0.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (arg1 != null) {
                        data.writeInt(1);
                        arg1.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    remote.transact(TRANSACTION_onResult, data, null, 1);
                } finally {
                    data.recycle();
                }
            }
        }
    }
}
