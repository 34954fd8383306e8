/*
 * Builds one chat notification for the app, lets callers change its ticker text and alert style,
 * and posts or cancels it under a single resource id. The single process-wide instance keeps the
 * last built Notification in a field. buildChatNotification must run before setTicker or
 * notifyAlert, because both read that field and it starts out null. The synchronized methods share
 * the instance lock, so building, editing and posting the field never interleave.
 */
package com.velvarex.checkhouse.common;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.ui.MainActivity;

public class NotificationHelper {

    /**
     * Same string as Context.NOTIFICATION_SERVICE; passed to getSystemService to obtain the
     * NotificationManager.
     */
    public static final String  notificationService = "notification";
    private static NotificationHelper instance;
    private Notification        notification;

    private NotificationHelper() {
    }

    /**
     * Double-checked creation: the outer null test skips locking once the instance exists, and the
     * inner test stops two threads that both saw null from each creating a helper.
     */
    public static NotificationHelper getInstance() {
        if (instance == null) {
            synchronized (NotificationHelper.class) {
                if (instance == null) {
                    instance = new NotificationHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Removes whatever notifyAlert last posted, because both use R.id.notification_id as the
     * notification id.
     */
    public void cancelNotification(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(notificationService);
        notificationManager.cancel(R.id.notification_id);
    }

    public synchronized void setTicker(Context context, String title, String tickerText) {
        Intent         intent         = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("notification", true);
        PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        // Changes only the ticker of the notification built last; the change is shown once
        // notifyAlert posts it.
        notification.tickerText = tickerText;
    }

    public synchronized void notifyAlert(Context context, boolean sound, boolean vibrate) {
        // Each flag is set or cleared rather than only set, so a later call with sound false
        // removes the sound left on by an earlier call with sound true.
        if (sound) {
            notification.defaults |= Notification.DEFAULT_SOUND;
        } else {
            notification.defaults &= ~Notification.DEFAULT_SOUND;
        }
        if (vibrate) {
            notification.defaults |= Notification.DEFAULT_VIBRATE;
        } else {
            notification.defaults &= ~Notification.DEFAULT_VIBRATE;
        }
        // Opaque green LED, on for 1000 ms then off for 500 ms; FLAG_SHOW_LIGHTS below makes these
        // LED fields apply.
        notification.ledARGB = 0xff00ff00;
        notification.ledOffMS = 500;
        notification.ledOnMS = 1000;
        notification.flags = notification.flags | Notification.FLAG_SHOW_LIGHTS;
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(notificationService);
        notificationManager.notify(R.id.notification_id, notification);
    }

    public Notification getNotification() {
        return notification;
    }

    public synchronized void buildChatNotification(Context context, String title, String tickerText) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("chatting", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("notification", true);
        intent.putExtra("tab", 1);
        // Request code 0 with FLAG_UPDATE_CURRENT means a matching pending intent from an earlier
        // call gets these new extras instead of keeping the old ones; the extras reach
        // MainActivity when the notification is tapped.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context);
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setContentText(tickerText);
        notificationBuilder.setSmallIcon(R.drawable.logo);
        notificationBuilder.setOngoing(true);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setWhen(System.currentTimeMillis());
        notificationBuilder.setTicker(title);
        notificationBuilder.setContentIntent(pendingIntent);
        // The built object replaces any earlier notification in the field, so later setTicker and
        // notifyAlert calls act on this one.
        notification = notificationBuilder.build();

        // Overrides the builder's ticker, which was set to the title, so the posted ticker shows
        // tickerText.
        notification.tickerText = tickerText;
        // status bar icon resource
        notification.icon = R.drawable.ic_notification;
    }

}
