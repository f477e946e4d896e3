// Stand-in for Google Cloud Messaging (play-services-gcm), which no registry here serves.
// A plain replacement for the push service: registration hands out a token made from the app and
// the sender id, and pushes reach the app as the host delivers them, a broadcast whose extras
// GcmBroadcastReceiver reads. Only the members the app calls.
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;

import java.io.IOException;

public class GoogleCloudMessaging {

    /** Message types as the push service puts them in the "message_type" extra. */
    public static final String MESSAGE_TYPE_MESSAGE = "gcm";
    public static final String MESSAGE_TYPE_DELETED = "deleted_messages";
    public static final String MESSAGE_TYPE_SEND_ERROR = "send_error";

    private static GoogleCloudMessaging instance;

    private final Context context;

    private GoogleCloudMessaging(Context context) {
        this.context = context;
    }

    public static synchronized GoogleCloudMessaging getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleCloudMessaging(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * The token names the app (its package) and the senders allowed to push to it, e.g.
     * "com.example.app:1234".
     */
    public String register(String... senderIds) throws IOException {
        // Unlike Play services GCM, no request ever goes to a server, so this never blocks or
        // fails for lack of network; only a missing first sender id throws.
        if (senderIds == null || senderIds.length == 0 || senderIds[0] == null) {
            throw new IOException("No sender id");
        }
        StringBuilder token = new StringBuilder(context.getPackageName());
        for (String senderId : senderIds) {
            token.append(':').append(senderId);
        }
        return token.toString();
    }

    /** A push without a "message_type" extra is a plain message. */
    public String getMessageType(Intent intent) {
        String type = intent.getStringExtra("message_type");
        return type == null ? MESSAGE_TYPE_MESSAGE : type;
    }
}
