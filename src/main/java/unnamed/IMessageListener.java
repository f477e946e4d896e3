/*
 * Binder interface that delivers found, updated and lost callbacks, each carrying a
 * MessageWrapper. Stub is the receiving side: onTransact checks the interface token, unpacks the
 * arguments and calls the abstract methods. Proxy is the sending side: it packs the same arguments
 * into a Parcel and calls transact on the remote binder. Both sides must agree on the transaction
 * codes (1 found, 2 lost, 3 update), the null flag written before each wrapper, and the order of
 * arguments. A change to one side must be mirrored in the other.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.nearby.messages.internal.MessageWrapper;

public interface IMessageListener extends IInterface {
	void onMessageFound(MessageWrapper wrapper) throws RemoteException;
	
	void onMessageUpdate(MessageWrapper wrapper, int value) throws RemoteException;
	
	void onMessageLost(MessageWrapper wrapper) throws RemoteException;
	
	abstract class Stub extends Binder implements IMessageListener {
		public static IMessageListener asInterface(IBinder binder) {
			if (binder == null) {
				return null;
			}
			// If the binder lives in this process, queryLocalInterface returns the object itself
			// and calls stay direct. Otherwise the binder is wrapped in a Proxy so that calls go
			// through transact.
			IInterface iInterface = binder
			        .queryLocalInterface("com.google.android.gms.nearby.messages.internal.IMessageListener");
			if ((iInterface != null) && ((iInterface instanceof IMessageListener))) {
				return (IMessageListener) iInterface;
			}
			return new Proxy(binder);
		}
		
		@Override
		public IBinder asBinder() {
			return this;
		}
		
		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			switch (code) {
				// For this code, the stub answers with the interface descriptor in the reply
				// instead of dispatching to a callback.
				case 1598968902:
					reply
					        .writeString("com.google.android.gms.nearby.messages.internal.IMessageListener");
					return true;
				case 1:
					// Throws if the parcel's token doesn't match the one the Proxy wrote with
					// writeInterfaceToken, so parcels meant for another interface are refused.
					data.enforceInterface("com.google.android.gms.nearby.messages.internal.IMessageListener");
					// A leading int tells whether a wrapper follows: 0 means null, and any other
					// value means the wrapper's fields come next.
					MessageWrapper messageWrapper = 0 != data.readInt() ? MessageWrapper.CREATOR
					        .readFromParcel(data) : null;
					onMessageFound(messageWrapper);
					reply.writeNoException();
					return true;
				case 2:
					data.enforceInterface("com.google.android.gms.nearby.messages.internal.IMessageListener");
					messageWrapper = 0 != data.readInt() ? MessageWrapper.CREATOR
					        .readFromParcel(data) : null;
					onMessageLost(messageWrapper);
					reply.writeNoException();
					return true;
				case 3:
					data.enforceInterface("com.google.android.gms.nearby.messages.internal.IMessageListener");
					messageWrapper = 0 != data.readInt() ? MessageWrapper.CREATOR
					        .readFromParcel(data) : null;
					// The int is read after the wrapper, matching the order in which
					// Proxy.onMessageUpdate writes them.
					int value = data.readInt();
					onMessageUpdate(messageWrapper, value);
					reply.writeNoException();
					return true;
			}
			// Codes not handled above fall through to Binder's default handling.
			return super.onTransact(code, data, reply, flags);
		}
		
		private static class Proxy implements IMessageListener {
			private IBinder remote;
			
			Proxy(IBinder binder) {
				this.remote = binder;
			}
			
			@Override
			public IBinder asBinder() {
				return this.remote;
			}
			
			@Override
			public void onMessageFound(MessageWrapper wrapper) throws RemoteException {
				// Both parcels come from the platform pool and are returned in the finally block,
				// even when transact or readException throws.
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data
					        .writeInterfaceToken("com.google.android.gms.nearby.messages.internal.IMessageListener");
					if (wrapper != null) {
						data.writeInt(1);
						wrapper.writeToParcel(data, 0);
					} else {
						data.writeInt(0);
					}
					this.remote.transact(1, data, reply, 0);
					// Rethrows any exception the remote side recorded in the reply. The Stub
					// writes "no exception" after each successful callback.
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}
			
			@Override
			public void onMessageUpdate(MessageWrapper wrapper, int value) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data
					        .writeInterfaceToken("com.google.android.gms.nearby.messages.internal.IMessageListener");
					if (wrapper != null) {
						data.writeInt(1);
						wrapper.writeToParcel(data, 0);
					} else {
						data.writeInt(0);
					}
					data.writeInt(value);
					// This sends code 3, while onMessageLost sends 2. The numbers follow the
					// Stub's switch, not the order in which the methods are declared.
					this.remote.transact(3, data, reply, 0);
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}
			
			@Override
			public void onMessageLost(MessageWrapper wrapper) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data
					        .writeInterfaceToken("com.google.android.gms.nearby.messages.internal.IMessageListener");
					if (wrapper != null) {
						data.writeInt(1);
						wrapper.writeToParcel(data, 0);
					} else {
						data.writeInt(0);
					}
					this.remote.transact(2, data, reply, 0);
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}
		}
	}
}
