// A stand-in for a Play-services ads internal type that can't be had here.
package unnamed;

import android.content.Context;

public class CsiRequest {
    private Context context;
    private String loggingId;

    public void setParams(Context context, String loggingId) {
        this.context = context;
        this.loggingId = loggingId;
    }
}
