// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import com.google.android.gms.common.api.Result;

public interface StatusResultValue extends Result {
}
