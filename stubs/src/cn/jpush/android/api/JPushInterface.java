package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for the JPush SDK's JPushInterface. No JPush server can be had, so no push arrives
 * and the settings the app makes (debug mode, alias, notification builders, how many
 * notifications to keep) change nothing. The action and extra names are those of the broadcasts that
 * IMJPushReceiver handles; the actions match its intent-filter in AndroidManifest.xml.
 */
public class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_RICHPUSH_CALLBACK = "cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK";

    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";

    public static void setDebugMode(boolean debug) {
    }

    /**
     * Empty in this stub, unlike the real SDK, where init registers the device with the JPush
     * service, so no ACTION_REGISTRATION_ID broadcast ever follows.
     */
    public static void init(Context context) {
    }

    public static void resumePush(Context context) {
    }

    public static void setPushNotificationBuilder(Integer builderId, BasicPushNotificationBuilder builder) {
    }

    public static void setLatestNotificationNumber(Context context, int maxNum) {
    }

    /** The app passes no callback (null). */
    public static void setAlias(Context context, String alias, Object callback) {
    }

    /** No push notification is ever shown, so there is none to clear. */
    public static void clearAllNotifications(Context context) {
    }

    /** There is no server to report the opening to. */
    public static void reportNotificationOpened(Context context, String msgId) {
    }
}
