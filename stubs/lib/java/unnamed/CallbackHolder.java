// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import com.google.android.gms.common.data.DataHolder;

public class CallbackHolder {
    public abstract static class ResultCallbacks {
        public abstract void onResult(DataHolder data);

        public abstract void onProgress(int success, int total);

        public abstract void onResultWithData(int status, DataHolder data);

        public abstract void onSuccess();

        public abstract void onFailure(int status);
    }
}
