/*
 * Removes a dismissed notification's stored specification: the id extra looks up the
 * NotificationSpecification, its record is deleted, and then the notification it names is
 * cancelled; an unknown id does nothing.
 */
package com.quarino.youp2p.configuration.pushnotification;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.quarino.youp2p.utils.db.DBHelper;

import unnamed.NotificationSpecification;

public class NotificationDismissedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // getInt gives 0 when the extra is absent.
        int notificationId = intent.getExtras().getInt("com.quarino.youp2p.notificationId");
        NotificationSpecification ns = DBHelper.getInstance(context).getNotificationSpecification(notificationId);
        if (ns != null) {
            DBHelper.getInstance(context).deleteNotificationSpecification(ns.getSpecificationId());
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(ns.getNotificationId());
        }
    }
}
