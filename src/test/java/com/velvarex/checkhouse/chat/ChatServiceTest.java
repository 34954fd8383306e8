package com.velvarex.checkhouse.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.velvarex.checkhouse.ChatHost;
import com.velvarex.checkhouse.Screens;
import com.velvarex.checkhouse.bean.message.DroidMsg;
import com.velvarex.checkhouse.database.MessageTable;
import com.velvarex.checkhouse.im.ChatManager;
import com.velvarex.checkhouse.ui.activity.logon.SignIn;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.packet.Message;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The chat service against the prosody of stubs/services.sh, with a plain smack client as the
 * agent: a reply that arrives twice (same packet id and send time) is stored and counted once; a
 * packet file named from outside the service's store is left alone.
 * Sending, receiving and reading through the screens is AgentChatTest's.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatServiceTest {

    @Test
    public void aRepeatedReplyIsStoredAndCountedOnce() throws Exception {
        XMPPConnection agent = ChatHost.client("chatagent", "chatpass");
        String user = SignIn.newPhone();
        ChatHost.signIn(user, "userpass1");

        long sendTime = System.currentTimeMillis();
        Message answer = ChatHost.reply(user + "@maijipuim", "chatagent-reply-1", "王磊", "有的", sendTime);
        agent.sendPacket(answer);
        agent.sendPacket(answer);
        agent.sendPacket(ChatHost.reply(user + "@maijipuim", "chatagent-reply-2", "王磊", "欢迎来看", sendTime + 1));

        MessageTable table = new MessageTable("chatagent");
        Screens.waitFor(() -> table.queryPage(20, 0, true).size() >= 2);
        Thread.sleep(500); // a stored repeat would show by now
        Screens.waitFor(() -> true);
        List<String> stored = new ArrayList<>();
        for (DroidMsg row : table.queryPage(20, 0, true))
            stored.add(row.getContent());
        assertEquals(Arrays.asList("有的", "欢迎来看"), stored);
        assertEquals(2, ChatManager.getInstance().getMessageStore()
                .getContacts(new ArrayList<>(Arrays.asList("chatagent@maijipuim"))).get(0).getUnreadCount());
        agent.disconnect();
    }

    @Test
    public void aPacketFileOutsideTheStoreIsNeitherReadNorDeleted() throws Exception {
        File outside = File.createTempFile("packet", ".ser");
        Context app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("action.com.checkhouse.imservice.RECPACKET." + app.getPackageName())
                .setPackage(app.getPackageName()).putExtra("PAPacketSerializablePath", outside.getPath()));
        Screens.waitFor(() -> true);
        assertTrue(outside.delete()); // still there, so it can be deleted
    }
}
