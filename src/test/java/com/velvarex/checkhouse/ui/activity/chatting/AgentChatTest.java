/*
 * Drives one signed-in user from the messages tab through the agent list and an agent's detail
 * into a chat, with a plain smack connection acting as the agent on the same XMPP server. The
 * single test runs its steps in a fixed order, each relying on the one before: a send that fails
 * while the agent's account is deleted, a resend once it exists again, a reply, deletion of that
 * reply, a reply with the chat closed that becomes an unread count and a notification, then
 * reopening the conversation from the session list and by session id alone. The helpers read rows
 * the adapters build fresh, so each check sees the data as it is now.
 */
package com.velvarex.checkhouse.ui.activity.chatting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.velvarex.checkhouse.ChatHost;
import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.Screens;
import com.velvarex.checkhouse.bean.home.AgentBean;
import com.velvarex.checkhouse.bean.message.Session;
import com.velvarex.checkhouse.bean.message.UiMessage;
import com.velvarex.checkhouse.prefs.LocationPrefs;
import com.velvarex.checkhouse.ui.MainActivity;
import com.velvarex.checkhouse.ui.activity.logon.SignIn;
import com.velvarex.checkhouse.ui.adapter.message.MessageAdapter;

import java.util.Arrays;

import org.jivesoftware.smack.AccountManager;
import org.jivesoftware.smack.PacketCollector;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.filter.MessageTypeFilter;
import org.jivesoftware.smack.packet.Message;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The messages tab, the agent list, an agent's detail and a chat with it over prosody. */
@RunWith(RobolectricTestRunner.class)
public class AgentChatTest {

    @Test
    public void signedInUserChatsWithAnAgentFromTheMessagesTab() throws Exception {
        String phone = SignIn.newPhone();
        // The stamp makes the sent text unique to this run, so the receive loop below skips any
        // other chat message the agent gets, such as one left from an earlier run.
        String stamp = String.valueOf(System.currentTimeMillis());
        SignIn.register(phone);
        SignIn.signIn(phone);
        // The chat steps below need the service logged in and sign-in's own login settled first.
        ChatHost.awaitLogin();
        // The city is set before MainActivity is built so the agent list below is loaded for city
        // 1.
        new LocationPrefs().setCurCityId(1);
        // The "tab" extra of 1 opens the messages tab, the same value the notification's content
        // intent is checked for further down.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tab", 1)).setup().get();

        ChatLineAgentActivity agents = Screens.open(main, R.id.tv_session_talk, ChatLineAgentActivity.class);
        ListView list = (ListView) agents.findViewById(R.id.list);
        // The row is found by name rather than by position, so list order does not matter; if the
        // name is absent, getItem runs past the end and throws, failing the test.
        Screens.waitFor(() -> list.getAdapter().getCount() == 5);
        int row = 0;
        while (!"刘洋".equals(((AgentBean) list.getAdapter().getItem(row)).agentName)) row++;
        shadowOf(list).performItemClick(row);

        AgentDetailActivity detail = Screens.next(AgentDetailActivity.class);
        Screens.waitFor(() -> Screens.texts(detail).contains("公司：滨江置业"));
        detail.findViewById(R.id.button_old_house_header).performClick();
        Screens.waitFor(() -> detail.adapter.getCount() > 0 && "钱塘印象".equals(detail.oldHouses.get(0).buildName));
        detail.findViewById(R.id.chat_btn).performClick();
        // The chat screen is built by hand from the started intent so the test keeps its
        // controller and can pause, stop and destroy it later.
        Intent chatIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<ChattingActivity> chat = Robolectric.buildActivity(ChattingActivity.class, chatIntent).setup();
        assertTrue(Screens.texts(chat.get()).containsAll(Arrays.asList("刘洋", "13900000005")));

        // agent5 (刘洋, Hangzhou) is this test's own; with its chat account gone the server refuses the
        // message, which shows as failed
        new AccountManager(ChatHost.client("agent5", "agentpass5")).deleteAccount();
        ((EditText) chat.get().findViewById(R.id.et_message)).setText("有房吗 " + stamp);
        chat.get().findViewById(R.id.btn_send).performClick();
        MessageAdapter messages = chat.get().adapter;
        // A count of 1 shows the failed message stays in the list, which is what lets the resend
        // come from its icon.
        Screens.waitFor(() -> messages.getCount() == 1 && failedIcon(chat.get(), 0).getVisibility() == View.VISIBLE);
        // with the account back, sending it again from its failed icon reaches the agent
        XMPPConnection agent = ChatHost.client("agent5", "agentpass5");
        // The collector is created before the resend is clicked, so the message cannot arrive
        // before it is listening.
        PacketCollector inbox = agent.createPacketCollector(new MessageTypeFilter(Message.Type.chat));
        failedIcon(chat.get(), 0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        Message sent;
        // nextResult gives null after 10 seconds with nothing received, and sent.getBody() then
        // throws, which fails the test.
        do sent = (Message) inbox.nextResult(10000); while (!("有房吗 " + stamp).equals(sent.getBody()));
        // The sender address carries a resource after the bare address, so only its start is
        // compared.
        assertTrue(sent.getFrom().startsWith(phone + "@maijipuim"));

        // The packet id includes the stamp, so each run's replies have new ids and are not taken
        // for repeats of an earlier run's.
        agent.sendPacket(ChatHost.reply(sent.getFrom(), "r1-" + stamp, "刘洋", "有的", System.currentTimeMillis()));
        Screens.waitFor(() -> messages.getCount() == 2);
        // With the reply in, the first row's failed icon is gone: the resent message counts as
        // delivered.
        assertEquals(View.GONE, failedIcon(chat.get(), 0).getVisibility());
        assertEquals("有的", ((UiMessage) messages.getItem(1)).getMessage().getContent());
        // deleting the reply through its context menu removes it from the chat
        messages.getView(1, null, chat.get().listView).findViewById(R.id.cell_msg_text).performLongClick();
        // The long click opens a context-menu dialog; its item at position 1 is checked to read 删除
        // before it is clicked.
        ListView menu = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.acmcm_listview);
        assertEquals("删除", ((TextView) menu.getAdapter().getView(1, null, menu)).getText().toString());
        shadowOf(menu).performItemClick(1);
        Screens.waitFor(() -> messages.getCount() == 1);

        // with the chat closed a reply is an unread count on the messages tab and a notification
        chat.pause().stop().destroy();
        agent.sendPacket(ChatHost.reply(sent.getFrom(), "r2-" + stamp, "刘洋", "欢迎来看", System.currentTimeMillis()));
        ListView sessions = (ListView) main.findViewById(R.id.lv_session);
        // Name and unread count are joined with a space so one wait checks both; while the list is
        // empty session() gives "", and the wait just retries.
        Screens.waitFor(() -> "刘洋 1".equals(session(sessions, R.id.nickname) + " " + session(sessions, R.id.unread_count)));
        NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(notifications).getNotification(R.id.notification_id);
        assertEquals("欢迎来看", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The extra is read with a default of 0, so a content intent without the tab extra fails
        // this check.
        assertEquals(1, shadowOf(notification.contentIntent).getSavedIntent().getIntExtra("tab", 0));

        // opening the conversation from the messages tab shows the reply and clears the count
        shadowOf(sessions).performItemClick(0);
        ChattingActivity again = Screens.next(ChattingActivity.class);
        Screens.waitFor(() -> again.adapter.getCount() == 2);
        // A cleared count is checked as a hidden view, not as a zero text.
        Screens.waitFor(() -> sessions.getAdapter().getView(0, null, sessions).findViewById(R.id.unread_count)
                .getVisibility() != View.VISIBLE);

        // a conversation opened by its session alone shows the stored agent and its messages
        Session byId = new Session();
        // Only sessionId is set; the screen must load the agent's name and phone itself, and two
        // messages: the resent one and the second reply, since the first reply was deleted.
        byId.sessionId = "agent5";
        ChattingActivity.startWithSession(main, byId);
        ChattingActivity bySession = Screens.next(ChattingActivity.class);
        assertTrue(Screens.texts(bySession).containsAll(Arrays.asList("刘洋", "13900000005")));
        Screens.waitFor(() -> bySession.adapter.getCount() == 2);
        agent.disconnect();
    }

    /** The failed-send icon of the chat's row. */
    private static View failedIcon(ChattingActivity chat, int row) {
        // getView with a null convert view inflates a new row from the adapter's current data, so
        // the icon reflects the message now.
        return chat.adapter.getView(row, null, chat.listView).findViewById(R.id.aci_status_icon);
    }

    /** A text of the first conversation on the messages tab. */
    private static String session(ListView sessions, int id) {
        // An empty list yields "" so callers' wait conditions can compare without an index error.
        if (sessions.getAdapter().getCount() == 0) return "";
        return ((TextView) sessions.getAdapter().getView(0, null, sessions).findViewById(id)).getText().toString();
    }
}
