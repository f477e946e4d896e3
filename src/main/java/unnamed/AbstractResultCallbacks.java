/*
 * Gives empty default bodies for every ResultCallbacks method, so a subclass overrides only the
 * callbacks it needs and the others silently ignore their calls.
 */
package unnamed;

import com.google.android.gms.common.data.DataHolder;

public abstract class AbstractResultCallbacks extends CallbackHolder.ResultCallbacks {
   
	@Override
	public void onResult(DataHolder data) {
    }

	@Override
    public void onProgress(int success, int total) {
    }

	@Override
	public void onResultWithData(int status, DataHolder data) {
	}

	@Override
	public void onSuccess() {
	}

	@Override
	public void onFailure(int status) {
	}

}
