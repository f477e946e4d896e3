// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import android.app.PendingIntent;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.Session;
import com.google.android.gms.fitness.request.SessionInsertRequest;
import com.google.android.gms.fitness.request.SessionReadRequest;
import com.google.android.gms.fitness.result.SessionReadResult;
import com.google.android.gms.fitness.result.SessionStopResult;

public interface SessionApi {
    u931<Status> registerSession(u996 client, PendingIntent intent);

    u931<Status> startSession(u996 client, Session session);

    u931<Status> insertSession(u996 client, SessionInsertRequest request);

    u931<SessionReadResult> readSession(u996 client, SessionReadRequest request);

    u931<Status> unregisterSession(u996 client, PendingIntent intent);

    u931<SessionStopResult> stopSession(u996 client, String name);
}
