/*
 * Extends the library LifecycleDelegate with a destroy hook and an inflate hook that take context,
 * options, saved state and a callback.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.dynamic.LifecycleDelegate;

public abstract interface MapLifecycleDelegate
  extends LifecycleDelegate
{
  public abstract void onDestroy();

  public abstract void onInflate(Context context, InflateOptions options, Bundle savedInstanceState, InflateCallback listener, Bundle b);
}
