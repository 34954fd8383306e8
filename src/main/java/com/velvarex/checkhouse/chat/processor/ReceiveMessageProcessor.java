/*
 * Handles incoming chat messages: it parses each accepted packet into a DroidMsg, stores it once
 * through the processor registered for its type, then alerts the user. setContext fills
 * ProcessorRegistry, so it must run before any packet is processed.
 */
package com.velvarex.checkhouse.chat.processor;

import android.content.Context;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Vibrator;

import com.solbelix.imservice.aidl.PAPacket;
import com.velvarex.checkhouse.CheckHouseApplication;
import com.velvarex.checkhouse.SessionManager;
import com.velvarex.checkhouse.bean.message.DroidMsg;
import com.velvarex.checkhouse.chat.processor.handler.MessageProcessor;
import com.velvarex.checkhouse.chat.processor.handler.ProcessorRegistry;
import com.velvarex.checkhouse.database.MessageTable;
import com.velvarex.checkhouse.im.JidParser;
import com.velvarex.checkhouse.im.JidParserHolder;
import com.velvarex.checkhouse.im.PacketFactory;
import com.velvarex.checkhouse.common.NotificationHelper;
import com.velvarex.lib.utils.StringUtils;

public class ReceiveMessageProcessor extends BaseMessageProcessor {

    /**
     * Sound or vibration plays only when more than 2000 ms passed since the last alert, and the
     * timestamp moves only then. Example: last alert at 10,000, a message at 11,500 is silent and
     * leaves 10,000; one at 12,100 alerts and stores 12,100.
     */
    private void notifyNewMessage(DroidMsg im) {
        long timestamp = System.currentTimeMillis();
        // 声音停留时间，如果在停留时间内再收到消息，不播放声音
        boolean success = timestamp - SessionManager.getInstance().getTimestamp() > 2000;

        if (success)
            SessionManager.getInstance().setTimestamp(timestamp);

        // 应用在后台时发出通知；在前台时根据当前账号决定震动和铃声
        String username = SessionManager.getInstance().getAccount();

        // In the background a chat notification is always built, and the rate flag is passed twice
        // to notifyAlert.
        if (!CheckHouseApplication.getInstance().isAppInForeground()) {
            NotificationHelper.getInstance().buildChatNotification(
                    context, im.getName(), im.getContent());
            NotificationHelper.getInstance().notifyAlert(context, success, success);
        } else {
            // Foreground: no account, or a sender not starting with the account name, gets
            // vibration and ringtone; a sender starting with it gets vibration only; an empty
            // sender gets nothing.
            if (StringUtils.isEmpty(username)) {
                vibrate(success);
                playRingtone(success);
                return;
            }

            if (!StringUtils.isEmpty(im.getMsgFrom()) && !im.getMsgFrom().startsWith(username)) {
                vibrate(success);
                playRingtone(success);
            } else if (!StringUtils.isEmpty(im.getMsgFrom()) && im.getMsgFrom().startsWith(username)) {
                vibrate(success);
            }
        }

    }

    private void vibrate(boolean success) {
        if (success) {
            // 震动
            Vibrator vibrator = (Vibrator) CheckHouseApplication.getInstance()
                    .getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(200);
        }
    }

    /**
     * Runs the inherited packet handling first, then the alert.
     */
    private void requestNotification(PAPacket p, DroidMsg im) {
        super.processPacket(p);

        System.out.println("need notification~~");
        notifyNewMessage(im);
    }

    private void playRingtone(boolean success) {
        if (success) {
            Context context = CheckHouseApplication.getInstance();
            Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            RingtoneManager.getRingtone(context.getApplicationContext(), uri).play();
        }
    }

    /**
     * Until this runs, ProcessorRegistry.forType returns null.
     */
    @Override
    public void setContext(Context ctx) {
        super.setContext(ctx);
        ProcessorRegistry.registerAll(ctx);
    }

    protected void markReceived(PAPacket packet, DroidMsg message) {
        message.setMsgProto(DroidMsg.PROTO_RECEIVE);
        message.setMsgstate(DroidMsg.MSG_STATE_UNREAD);
    }

    @Override
    protected boolean processPacket(PAPacket packet) {
        // Only packets without an extData child are handled; all packets still return true.
        if (packet.getChild("extData") == null) {
            JidParser jidParser = JidParserHolder.getJidParser();
            DroidMsg msg = PacketFactory.create().getMessageParser().convert(packet);
            markReceived(packet, msg);
            MessageTable msgTable = new MessageTable(jidParser.getUsername(msg.getMsgFrom()));
            // A message whose packet id and creation time already exist in the sender's table is
            // not stored again, but still triggers an alert below.
            boolean exits = msgTable.existsByPacketIdAndTime(msg.getPacketId(), msg.getCreateCST());
            if (!exits) {
                MessageProcessor processor = ProcessorRegistry.forType(msg.getMsgType());
                //#1 保存消息 #2 更新联系人信息 #3 更新最后修改时间
                processor.process(packet, msg, msgTable);
            }

            requestNotification(packet, msg);
        }
        return true;
    }

    @Override
    public boolean handlePacket(PAPacket packet) {
        // Accepts only chat-type "message" packets whose body is not a state notice.
        return super.handlePacket(packet) && isChatType(packet) && !isStateMessage(packet);
    }
}
