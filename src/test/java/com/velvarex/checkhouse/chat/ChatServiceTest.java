package com.velvarex.checkhouse.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import com.velvarex.checkhouse.ChatHost;
import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.bean.message.DroidContact;
import com.velvarex.checkhouse.bean.message.DroidMsg;
import com.velvarex.checkhouse.bean.message.UiMessage;
import com.velvarex.checkhouse.database.MessageTable;
import com.velvarex.checkhouse.im.ChatManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jivesoftware.smack.PacketCollector;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.filter.MessageTypeFilter;
import org.jivesoftware.smack.packet.Message;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Chat against the prosody of stubs/services.sh: the app's sign-in, send and receive paths, with a
 * plain smack client as the agent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ChatHost.App.class)
public class ChatServiceTest {

    private static List<DroidMsg> waitFor(MessageTable table, int count) throws Exception {
        for (int i = 0; i < 100 && table.queryPage(20, 0, true).size() < count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return table.queryPage(20, 0, true);
    }

    private static List<String> contents(List<DroidMsg> rows) {
        List<String> list = new ArrayList<>();
        for (DroidMsg row : rows) {
            list.add(row.getContent());
        }
        return list;
    }

    private static DroidContact contact(String jid) {
        List<DroidContact> contacts = ChatManager.getInstance().getMessageStore()
                .getContacts(new ArrayList<>(Arrays.asList(jid)));
        assertEquals(1, contacts.size());
        return contacts.get(0);
    }

    @Test
    public void messageToAgentReachesItAndTheReplyIsStoredOnceAsUnread() throws Exception {
        XMPPConnection agent = ChatHost.client("chatagent", "chatpass");
        PacketCollector inbox = agent.createPacketCollector(new MessageTypeFilter(Message.Type.chat));
        ChatHost.signIn("13800009001", "userpass1");

        ChatManager.getInstance().sendMessage("13800009001@maijipuim", "chatagent@maijipuim", "有房吗", "1", "0", true, false, null);
        Message sent = (Message) inbox.nextResult(10000);
        assertNotNull("message reached the agent", sent);
        assertEquals("有房吗", sent.getBody());
        assertTrue(sent.getFrom().startsWith("13800009001@maijipuim"));

        long sendTime = System.currentTimeMillis();
        Message answer = ChatHost.reply(sent.getFrom(), "chatagent-reply-1", "有的", sendTime);
        agent.sendPacket(answer);
        agent.sendPacket(answer);
        agent.sendPacket(ChatHost.reply(sent.getFrom(), "chatagent-reply-2", "欢迎来看", sendTime + 1));

        MessageTable table = new MessageTable("chatagent");
        waitFor(table, 3);
        Thread.sleep(500); // a stored repeat would show by now
        List<DroidMsg> rows = waitFor(table, 3);
        assertEquals(Arrays.asList("有房吗", "有的", "欢迎来看"), contents(rows));
        assertEquals("3", rows.get(1).getMsgstate());
        assertEquals(2, contact("chatagent@maijipuim").getUnreadCount());
        assertEquals("欢迎来看", contact("chatagent").getLastMsgContent());
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull("the app in the background notifies", shadowOf(notifications).getNotification(R.id.notification_id));

        // reading the conversation marks the received messages read and clears the count
        List<UiMessage> shown = new ArrayList<>();
        for (DroidMsg row : rows) {
            UiMessage ui = new UiMessage();
            ui.setMessage(row);
            shown.add(ui);
        }
        ChatManager.getInstance().markMessagesRead("chatagent@maijipuim", shown);
        for (int i = 0; i < 50 && contact("chatagent").getUnreadCount() > 0; i++) {
            Thread.sleep(100);
        }
        assertEquals(0, contact("chatagent").getUnreadCount());
        assertEquals("2", table.findByPacketId("chatagent-reply-1").getMsgstate());
        agent.disconnect();
    }
}
