// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.common.api.Status;

public interface UriApi {
    PendingApiResult<Result> requestUri(ApiClient client, Uri uri);

    PendingApiResult<Result> requestUriWithPermission(ApiClient client, Uri uri);

    interface Result extends ApiResult {
        Intent getIntent();

        Status getStatus();
    }
}
