/*
 * Shows one system notification for chat messages that arrive while the app's process is not in
 * the foreground. notifyMessage records each new sender in a map keyed by sender id, then
 * showNotification builds the notification and picks where a tap leads from how many senders the
 * map holds. Every notification uses id 0, so each one replaces the last, and cancelNotification
 * removes it and forgets the senders.
 */
package com.velvarex.checkhouse.chat;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.velvarex.checkhouse.bean.home.AgentBean;
import com.velvarex.checkhouse.bean.message.DroidMsg;
import com.velvarex.checkhouse.im.JidParserHolder;
import com.velvarex.checkhouse.ui.MainActivity;
import com.velvarex.checkhouse.ui.activity.chatting.ChattingActivity;

import java.util.HashMap;
import java.util.List;

public class ChatNotifier {
    private static ChatNotifier instance;

    private Context context;

    private NotificationManager notificationManager;

    private HashMap<String, AgentBean> agents;

    private ChatNotifier(Context context) {
        this.context = context;
    }

    /**
     * Creation is locked on the class so concurrent first calls build one instance, which holds
     * the application context.
     */
    public static ChatNotifier getInstance(Context context) {
        synchronized (ChatNotifier.class) {
            if (instance == null) {
                instance = new ChatNotifier(context.getApplicationContext());
            }
        }
        return instance;
    }

    /**
     * Looks up the notification manager on each call and keeps it for cancelNotification. With two
     * or more senders a tap opens MainActivity on tab 1; with one it opens ChattingActivity for
     * that sender's AgentBean; with an empty map nothing is shown.
     */
    private void showNotification(String title, String content, int drawableId, String from) {
        notificationManager = (NotificationManager) context.getSystemService(
                Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder notification = new NotificationCompat.Builder(context);
        notification.setAutoCancel(true);
        notification.setContentTitle(title);
        notification.setContentText(content);
        notification.setSmallIcon(drawableId);
        Intent resultIntent = null;
        if (agents.size() > 1) {
            resultIntent = new Intent(context, MainActivity.class);
            resultIntent.putExtra("tab", 1);
        } else if (agents.size() == 1) {
            resultIntent = new Intent(context, ChattingActivity.class);
            resultIntent
                    .putExtra("extras", agents.get(from));
        } else {
            return;
        }
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent and replaces its
        // extras, so a tap follows the latest choice of screen.
        PendingIntent pendingStartIntent = PendingIntent.getActivity(context, 0,
                resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        notification.setContentIntent(pendingStartIntent);

        notificationManager.notify(0, notification.build());
    }

    public String getDisplayName(String remote) {
        return JidParserHolder.getJidParser().getUsername(remote);

    }

    /**
     * Does nothing until a notification has been shown, since the manager is only set there;
     * afterwards the sender map is dropped so the next message counts from one.
     */
    public void cancelNotification() {
        if (notificationManager != null) {
            notificationManager.cancel(0);

            if (agents != null) {
                agents.clear();
                agents = null;
            }
        }
    }

    /**
     * Example: messages from A then B in the background make a map of two, so the tap opens the
     * main screen; a repeat from A adds nothing and keeps A's first name and avatar.
     */
    public void notifyMessage(DroidMsg message) {
        if (!isAppForeground()) {
            if (agents == null) {
                agents = new HashMap<>();
            }

            if (agents.get(message.getMsgFrom()) == null) {
                AgentBean userdata = new AgentBean();
                userdata.setMobile(message.getMsgFrom());
                userdata.setAgentName(message.getName());
                userdata.setAvatar(message.getUserPic());
                userdata.setJid(message.getMsgFrom());
                agents.put(message.getMsgFrom(), userdata);
            }

            showNotification(message.getName(), message.getContent(),
                    2130837632,
                    message.getMsgFrom());
        }
    }

    /**
     * True only if some running process named after this package reports foreground importance; a
     * null process list counts as background.
     */
    public boolean isAppForeground() {
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = context.getPackageName();

        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
                .getRunningAppProcesses();

        if (appProcesses != null) {
            for (ActivityManager.RunningAppProcessInfo appInfo : appProcesses) {
                if (appInfo.processName.equals(packageName) && appInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return true;
                }
            }
        }

        return false;
    }
}
