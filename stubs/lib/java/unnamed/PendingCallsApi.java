// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import android.net.Uri;

import com.google.android.gms.common.api.Status;

public interface PendingCallsApi {
    PendingApiResult<Result> getCalls(ApiClient client);

    PendingApiResult<Result> addCall(ApiClient client, int callNumber, String callName, Uri callUri, String from, String fromId);

    PendingApiResult<Status> insertMoment(ApiClient client, Moment moment);

    PendingApiResult<Status> removeCall(ApiClient client, String callId);

    interface Result extends ApiResult {
        Status getStatus();

        MomentBuffer getMoments();

        String getSource();

        String getSourceId();

        void release();
    }
}
