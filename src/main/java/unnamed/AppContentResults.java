/*
 * Holds one nested result type that combines Releasable and Result and adds no members.
 */
package unnamed;

import com.google.android.gms.common.api.Releasable;
import com.google.android.gms.common.api.Result;

public interface AppContentResults {
	public interface AppContentResult extends Releasable, Result {
		
	}
}
