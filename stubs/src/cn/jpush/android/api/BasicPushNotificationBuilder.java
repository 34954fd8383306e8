package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for the JPush SDK's BasicPushNotificationBuilder: how a push notification would look
 * (icon, flags, defaults). No push arrives without a JPush server, so none is built.
 */
public class BasicPushNotificationBuilder {
    public int statusBarDrawable;
    public int notificationFlags;
    public int notificationDefaults;

    public BasicPushNotificationBuilder(Context context) {
    }
}
