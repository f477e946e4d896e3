/*
 * Binds to a service identified by a fixed interface descriptor and start action, and forwards
 * attest calls to it. ˊ(IBinder) turns the binder into a qd interface. attest casts the inherited
 * ˊᐝ() result to qd and calls its ˏ with the callbacks and bytes unchanged.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;

public class SafetyNetClient extends u30a5 {
  public SafetyNetClient(Context context, Looper looper, u996.u2cb connectionCallbacks,
                         u996.If connectionFailedListener) {
    super(context, looper, 45, connectionCallbacks, connectionFailedListener);
  }

  @Override
  protected IInterface ˊ(IBinder binder) {
    return this.asSafetyNetService(binder);
  }

  @Override
  protected String ˋ() {
    return "com.google.android.gms.safetynet.service.START";
  }

  @Override
  protected String ˊ() {
    return "com.google.android.gms.safetynet.internal.ISafetyNetService";
  }

  protected qd asSafetyNetService(IBinder binder) {
    return qd.u2cb.ˊ(binder);
  }

  /**
   * The cast throws ClassCastException if ˊᐝ() returns an object that is not a qd.
   */
  public void attest(SafetyNetCallbacks callbacks, byte[] bytes) throws RemoteException {
    ((qd)this.ˊᐝ()).ˏ(callbacks, bytes);
  }

}
