/*
 * Handles the broadcast sent when a chat notification is tapped and opens the matching screen. It
 * reads the chat key and group flag from the extras and targets the group or one-to-one
 * conversation, or the splash screen when the app is closed. The activity is started only inside
 * the asynchronous profile callback, after an abilityEuro flag taken from the profile has been
 * added.
 */
package com.quarino.youp2p.configuration.pushnotification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.quarino.youp2p.activity.SplashScreenActivity;
import com.quarino.youp2p.activity.callback.GetProfilePlusCallback;
import com.quarino.youp2p.activity.conversation.ConversationActivity;
import com.quarino.youp2p.activity.conversation.ConversationGroupActivity;
import com.quarino.youp2p.utils.ProfileP2PPlus;
import com.quarino.youp2p.utils.Utils;

import it.zalravel.mobile.common.security.services.output.ProfileP2PPlusOutput;

public class NotificationClickedReceiver extends BroadcastReceiver {
    /**
     * Holds the intent under construction so the anonymous profile callback can still add to it
     * and launch it after onReceive has returned.
     */
    Intent intent;
    @Override
    public void onReceive(final Context context, Intent intent) {
        String phoneNumber = intent.getExtras().getString("com.quarino.youp2p.chatKey");
        // getBoolean gives false when the extra is missing, so such a notification opens the
        // one-to-one conversation.
        boolean isGroup = intent.getExtras().getBoolean("com.quarino.youp2p.isGroup");
        if (isGroup) {
            this.intent = new Intent(context, ConversationGroupActivity.class);

        } else {
            this.intent = new Intent(context, ConversationActivity.class);

        }
        // A closed app gets the splash screen instead, and the conversation extras below go on
        // that intent.
        if (Utils.isAppClosed(context)) {
            this.intent = new Intent(context, SplashScreenActivity.class);
        }
        if (isGroup) {
            this.intent.putExtra("groupId", phoneNumber);
        } else {
            this.intent.putExtra("phoneNumber", phoneNumber);
        }
        this.intent.putExtra("fromNotification", true);

        this.intent.putExtra("phoneNumber", phoneNumber);
        this.intent.putExtra("fromNotification", true);
        // NEW_TASK is needed to start an activity from a receiver's Context; CLEAR_TOP removes
        // activities above an existing instance of the target.
        this.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        ProfileP2PPlus.getInstance(context).getProfilePlus(new GetProfilePlusCallback() {
            @Override
            public void getProfilePlus(ProfileP2PPlusOutput output) {
                // abilityEuro is true only for a non-null profile whose type is not "L" and whose
                // rapporto-plus flag is set; a null output gives false.
                if (output != null && !output.getProfileType().equals("L") && output.isFlagRapportoPlus()) {
                    NotificationClickedReceiver.this.intent.putExtra("abilityEuro", true);
                } else {
                    NotificationClickedReceiver.this.intent.putExtra("abilityEuro", false);
                }
                context.startActivity(NotificationClickedReceiver.this.intent);

            }
        });

    }
}
