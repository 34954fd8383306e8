package com.velvarex.checkhouse;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Handler;

import com.solbelix.imclient.IMServiceAPI;
import com.solbelix.imclient.processor.ProcessorManager;
import com.solbelix.imservice.IMRemoteService;
import com.velvarex.checkhouse.database.DatabaseHelper;
import com.velvarex.checkhouse.im.ChatManager;
import com.velvarex.checkhouse.prefs.AccountPrefs;
import com.velvarex.checkhouse.prefs.XmppPrefs;
import com.velvarex.lib.core.AsyncBackgroundTask;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.jivesoftware.smack.AccountManager;
import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.SmackConfiguration;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.PacketExtension;
import org.json.JSONObject;
import org.robolectric.Robolectric;

/**
 * The host's part for chat: Robolectric does not create a Service on bindService, so this builds
 * the real IMRemoteService and hands its binder to every bindService for its intent. Also a plain
 * smack client on the test's prosody (127.0.0.1:5222, host maijipuim) for the other side.
 */
public class ChatHost {

    /**
     * The app as a test's application (@Config(application = ChatHost.App.class)): the host's part
     * is done before CheckHouseApplication.onCreate binds the service.
     */
    public static class App extends CheckHouseApplication {
        static {
            // smack 3.2.1's static set-up deadlocks when two threads start it at once (the
            // service's connection thread and a test's client): start it here first.
            SmackConfiguration.getVersion();
        }

        @Override
        public void onCreate() {
            // One JVM runs many tests: drop the chat and session singletons an earlier test's app made.
            for (Class<?> c : new Class<?>[]{IMServiceAPI.class, ProcessorManager.class, ChatManager.class, SessionManager.class}) {
                try {
                    Field instance = c.getDeclaredField("instance");
                    instance.setAccessible(true);
                    instance.set(null, null);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
            DatabaseHelper.closeInstance();
            hostImService(this);
            super.onCreate();
        }
    }

    private static IMRemoteService current;

    /**
     * Builds and creates the real service; every later bindService for its intent gets its binder.
     */
    public static IMRemoteService hostImService(Application app) {
        if (current != null) {
            current.scheduleReconnect(); // signs the earlier test's service out
        }
        IMRemoteService service = Robolectric.setupService(IMRemoteService.class);
        current = service;
        Intent intent = new Intent(app, IMRemoteService.class).setAction(IMRemoteService.getActionName(app));
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                intent, new ComponentName(app, IMRemoteService.class), service.onBind(intent));
        return service;
    }

    /**
     * Signs the app in to chat the way sign-in does (LoginCallback): the account is registered
     * on prosody, stored in AccountPrefs/XmppPrefs and the session, then SessionManager.apply();
     * returns once that login is done (awaitLogin).
     */
    public static void signIn(String mobile, String password) throws Exception {
        client(mobile, password).disconnect();
        new AccountPrefs().setUsername(mobile);
        new XmppPrefs().setCredentials(mobile, password);
        SessionManager.getInstance().setAlias(mobile);
        SessionManager.getInstance().setToken(password);
        SessionManager.getInstance().apply();
        awaitLogin();
    }

    /** Waits until the chat login that sign-in started is settled and the service is logged in. */
    public static void awaitLogin() {
        Screens.waitFor(() -> loginSettled() && IMServiceAPI.getInstance().isLoggedIn());
    }

    /**
     * The chat login that sign-in or the start began is done, and the service's connection thread
     * has run what it had queued (a reconnect of its own would replace that connection).
     */
    public static boolean loginSettled() {
        return noBackgroundTask() && connectionThreadCaughtUp();
    }

    /** No AsyncBackgroundTask (sign-in's ImLoginTask among them) runs or waits. */
    public static boolean noBackgroundTask() {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) field(AsyncBackgroundTask.class, "THREAD_POOL_EXECUTOR", null);
        return pool.getActiveCount() == 0 && pool.getQueue().isEmpty();
    }

    /** The service's connection thread has run what was queued before this call. */
    private static boolean connectionThreadCaughtUp() {
        CountDownLatch done = new CountDownLatch(1);
        ((Handler) field(IMRemoteService.class, "handler", current)).post(done::countDown);
        try {
            return done.await(30, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object field(Class<?> owner, String name, Object instance) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(instance);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Registers the account in-band (an existing one is kept) and returns a signed-in connection.
     */
    public static XMPPConnection client(String user, String password) throws XMPPException {
        ConnectionConfiguration config = new ConnectionConfiguration("127.0.0.1", 5222, "maijipuim");
        config.setSecurityMode(ConnectionConfiguration.SecurityMode.disabled);
        XMPPConnection connection = new XMPPConnection(config);
        connection.connect();
        try {
            new AccountManager(connection).createAccount(user, password);
        } catch (XMPPException exists) {
            // conflict: registered by an earlier run
        }
        // a resource of its own: a second sign-in with the same one (another run's) replaces this one
        connection.login(user, password, "test-" + Long.toHexString(System.nanoTime()));
        return connection;
    }

    /** An agent's chat message as its app writes it (imData JSON with its name and the send time), indented. */
    public static Message reply(String to, String id, String name, String text, long sendTime) throws Exception {
        Message m = new Message(to, Message.Type.chat);
        m.setPacketID(id);
        m.setBody(text);
        final String data = new JSONObject().put("jiwuMsgType", "1").put("sendTime", String.valueOf(sendTime))
                .put("name", name).put("userPic", "").toString();
        m.addExtension(new PacketExtension() {
            public String getElementName() {
                return "imData";
            }

            public String getNamespace() {
                return "jiwu:im";
            }

            public String toXML() {
                return "<imData xmlns=\"jiwu:im\">\n  <data>" + data + "</data>\n</imData>";
            }
        });
        return m;
    }
}
