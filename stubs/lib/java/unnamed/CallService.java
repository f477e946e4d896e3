// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import android.net.Uri;

public class CallService {
    public void addCall(CallHelper.CallBase call, int callNumber, String callName, Uri callUri, String from, String fromId) {
    }

    public void clear() {
    }

    public void getCalls(CallHelper.CallBase call) {
    }

    public String getSessionId() {
        return null;
    }

    public void insertMoment(CallHelper.CallBase call, Moment moment) {
    }

    public void removeCall(String callId) {
    }

    public void signOut(CallHelper.CallBase call) {
    }
}
