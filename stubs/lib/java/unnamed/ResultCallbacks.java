// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import android.os.ParcelFileDescriptor;

import com.google.android.gms.appdatasearch.GetRecentContextCall;
import com.google.android.gms.common.api.Status;

public class ResultCallbacks {
    public abstract static class Stub {
        public abstract void onStatus(Status status);

        public abstract void onStatusWithFlag(Status status, boolean flag);

        public abstract void onResponse(GetRecentContextCall.Response response);

        public abstract void onFileDescriptor(Status status, ParcelFileDescriptor fileDescriptor);
    }
}
