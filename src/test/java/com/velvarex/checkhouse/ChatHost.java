package com.velvarex.checkhouse;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.solbelix.imservice.IMRemoteService;

import org.jivesoftware.smack.AccountManager;
import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.robolectric.Robolectric;

/**
 * The host's part for chat: Robolectric does not create a Service on bindService, so this builds
 * the real IMRemoteService and hands its binder to every bindService for its intent. Also a plain
 * smack client on the test's prosody (127.0.0.1:5222, host maijipuim) for the other side.
 */
public class ChatHost {

    /**
     * Call before the app binds (before the Application's onCreate has run its bind, or before the
     * code under test calls bindRemoteService).
     */
    public static IMRemoteService hostImService(Application app) {
        IMRemoteService service = Robolectric.setupService(IMRemoteService.class);
        Intent intent = new Intent(app, IMRemoteService.class).setAction(IMRemoteService.getActionName(app));
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                intent, new ComponentName(app, IMRemoteService.class), service.onBind(intent));
        return service;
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
        connection.login(user, password, "test");
        return connection;
    }
}
