/*
 * Sends and resends chat messages and tracks their delivery state in the local message tables.
 * sendMessage builds a DroidMsg and its packet through PacketFactory, can store it and refresh the
 * conversation summary, then hands the packet to sendPacketAsync. sendPacketAsync calls the IM
 * service synchronously on a background executor and marks the message failed when isFailed judges
 * the reply a failure. resendMessage reuses the stored packet id so the same row is updated. A
 * single lazily created instance holds three stores, which the setters can replace.
 */
package com.velvarex.checkhouse.im;

import android.content.Context;
import android.util.Log;

import com.solbelix.imclient.IMServiceAPI;
import com.solbelix.imservice.aidl.PAPacket;
import com.velvarex.checkhouse.CheckHouseApplication;
import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.SessionManager;
import com.velvarex.checkhouse.db.AgentDao;
import com.velvarex.checkhouse.db.HouseRecordDao;
import com.velvarex.checkhouse.bean.message.DroidContact;
import com.velvarex.checkhouse.bean.message.DroidMsg;
import com.velvarex.checkhouse.bean.message.UiMessage;
import com.velvarex.checkhouse.chat.BackgroundExecutor;
import com.velvarex.checkhouse.chat.MessageListener;
import com.velvarex.checkhouse.chat.processor.handler.ProcessorRegistry;
import com.velvarex.checkhouse.database.ChatListStore;
import com.velvarex.checkhouse.database.MessageTable;
import com.velvarex.checkhouse.prefs.AccountPrefs;
import com.velvarex.checkhouse.utils.ToastUtils;
import com.velvarex.lib.core.AsyncBackgroundTask;
import com.velvarex.lib.utils.NetworkHelper;

import java.util.List;

public class ChatManager {

	static final String TAG = ChatManager.class.getSimpleName();

	private Context context;
	private SessionManager appConfig;

	private ChatListStore messageStore;
	private AgentDao contactStore;
	private HouseRecordDao messageCache;

	private static ChatManager instance;

	/**
	 * The null test is repeated inside the class lock so that two first callers cannot both
	 * construct an instance.
	 */
	public static ChatManager getInstance() {
		if (instance == null) {
			synchronized (ChatManager.class) {
				if (instance == null) {
					instance = new ChatManager();
				}
			}
		}
		return instance;
	}

	/**
	 * Each store starts as a fresh default object; setContactStore, setMessageCache and
	 * setMessageStore can later swap it out.
	 */
	private ChatManager() {
		context = SessionManager.getInstance().getContext();
		appConfig = SessionManager.getInstance();
		messageStore = new ChatListStore();
		contactStore = new AgentDao();
		messageCache = new HouseRecordDao();
	}

	/**
	 * The message is already marked sent before this runs, so only a failed reply or an exception
	 * changes its state. The row is rewritten only when notify is true; otherwise the failed state
	 * stays on the in-memory msg.
	 */
	private void sendPacketAsync(final DroidMsg msg, final PAPacket packet,
			final MessageTable conversation, final boolean notify) {
		BackgroundExecutor.execute(new Runnable() {
			@Override
			public void run() {
				try {
					if (isFailed(IMServiceAPI.getInstance().sendSync(packet))) {
						msg.setMsgstate(DroidMsg.MSG_STATE_FAILED);
					}
				} catch (Exception e) {
					Log.w(TAG, "", e);
					msg.setMsgstate(DroidMsg.MSG_STATE_FAILED);
				}
				if (notify) {
					conversation.updateMsg(msg);
				}
			}
		});
	}

	/**
	 * sendSync reports a failure in the packet it returns (type "error", or null); a chat message
	 * gets no reply of its own id, so "no reply" (1007) is a message that went out.
	 */
	private static boolean isFailed(PAPacket reply) {
		return reply == null || "error".equals(reply.getAttribute("type"))
				&& !"1007".equals(reply.getAttribute("error", "code"));
	}

	/**
	 * Posts a toast of the given text on the application's main handler.
	 */
	private void showToast(final String resourceString) {
		CheckHouseApplication
				.getInstance()
				.getHandler()
				.post(new Runnable() {
					@Override
					public void run() {
						ToastUtils.showToast(CheckHouseApplication
								.getInstance(), resourceString, false);
					}
				});
	}

	final void resendMessage(final String to, final DroidMsg msg) {
		Log.d(TAG,
				"resend message by smack " + to + "," + msg.getPacketId() + ","
						+ msg.getState());
		// The conversation table is keyed by the username part, e.g. "bob@host/res" gives "bob".
		String username = JidParserHolder.getJidParser().getUsername(to);
		final MessageTable conversation = new MessageTable(username);
		DroidMsg oldMsg = conversation.findByPacketId(msg.getPacketId());
		// only messages stored as failed ("-1") are sent again
		if (oldMsg != null && DroidMsg.MSG_STATE_FAILED.equals(oldMsg.getMsgstate())) {
			// The stored row is switched to sent before the background send, so a second resend
			// for the same id finds no failed row and does nothing.
			msg.setMsgstate(DroidMsg.MSG_STATE_SEND_SUCCESSFUL);
			conversation.updateMsgState(msg.getPacketId(), msg.getMsgstate());
			BackgroundExecutor.execute(new Runnable() {
				@Override
				public void run() {
					try {
						PAPacket packet = PacketFactory.create()
								.getPacketBuilder()
								.buildMessagePacket(to, msg);
						// The resent packet carries the original id, so the state update below
						// matches the same stored row.
						packet.setPacketID(msg.getPacketId());
						Log.d(TAG, "resend message to server " + to + ","
								+ packet.getPacketID());
						if (isFailed(IMServiceAPI.getInstance().sendSync(packet))) {
							msg.setMsgstate(DroidMsg.MSG_STATE_FAILED);
						}
					} catch (Exception e) {
						Log.w(TAG, "", e);
						msg.setMsgstate(DroidMsg.MSG_STATE_FAILED);
					}
					conversation
							.updateMsgState(msg.getPacketId(), msg.getMsgstate());
				}
			});
		}
	}

	public void setContactStore(AgentDao contactStore) {
		this.contactStore = contactStore;
	}

	public void setMessageCache(HouseRecordDao messageCache) {
		this.messageCache = messageCache;
	}

	public void setMessageStore(ChatListStore messageStore) {
		this.messageStore = messageStore;
	}

	/**
	 * Only moves the lookup and the state update off the caller's thread; the network send itself
	 * still goes through BackgroundExecutor inside resendMessage.
	 */
	public void resendMessageAsync(final String to, final DroidMsg msg) {
		Log.i(TAG, "resend message " + to + "," + msg.getPacketId());
		new AsyncBackgroundTask<Void, String, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				resendMessage(to, msg);
				return null;
			}
		}.execute();
	}

	public void sendMessage(String from, final String to, String content,
			String type, String totaltime, boolean isSave, boolean isLoading,
			MessageListener messageListener) {
		// Without a network nothing is built, stored or sent; the user only sees a toast.
		if (!NetworkHelper.getInstance(CheckHouseApplication.getInstance()).isNetworkAvailable()) {
			showToast(context.getString(R.string.jiwu_network_failed));
		} else {
			Log.e(TAG, "send message " + content + "," + type);
			String username = JidParserHolder.getJidParser().getUsername(to);
			final DroidMsg msg = new DroidMsg();
			msg.setMsgTo(to);
			msg.setMsgFrom(from);
			msg.setCreateCST(String.valueOf(System.currentTimeMillis()));
			msg.setMsgProto(DroidMsg.PROTO_SEND);
			msg.setContent(content);
			// The state is optimistic: it starts as sent and is changed to failed later if the
			// reply fails.
			msg.setMsgstate(DroidMsg.MSG_STATE_SEND_SUCCESSFUL);
			msg.setMsgType(type);
			msg.setTotalTime(totaltime);
			msg.setName(new AccountPrefs().getTrueName(""));
			msg.setUserPic(new AccountPrefs().getPersonPath(""));

			final PAPacket packet = PacketFactory.create().getPacketBuilder()
					.buildMessagePacket(to, msg);
			// The id is read from the freshly built packet and copied to the message, which ties
			// the stored row to later state updates.
			msg.setPacketId(packet.getPacketID());
			if (messageListener != null) {
				messageListener.onMessage(packet, msg);
			}
			final MessageTable conversation = new MessageTable(username);
			if (isSave) {
				conversation.insertMsg(msg);
				DroidContact mContact = new DroidContact();
				mContact.setUsername(username);
				mContact.setLastMsgContent(ProcessorRegistry.forType(type)
						.getPreviewText(msg));
				// createCST was set from System.currentTimeMillis above, so this parse always gets
				// a plain number.
				mContact.setLastMsgTime(Long.parseLong(msg.getCreateCST()));
				mContact.setMsgProto(DroidMsg.PROTO_SEND);
				getMessageStore().saveContact(mContact, false);
			}
			// With isLoading the message is marked as uploading and is not sent here. Otherwise
			// the send starts now, and isSave decides whether a failure is written back.
			if (isLoading) {
				msg.setState(DroidMsg.UPLOAD_DOING);
				conversation.updateMsg(msg);
			} else {
				sendPacketAsync(msg, packet, conversation, isSave);
			}
		}
	}

	/**
	 * A null list is ignored; the unread filtering and the database writes happen in MarkReadTask,
	 * off the caller's thread.
	 */
	public void markMessagesRead(final String to, final List<UiMessage> messages) {
		if (messages != null) {
			new MarkReadTask(this, messages, to).execute();
		}
	}

	public ChatListStore getMessageStore() {
		return messageStore;
	}

	public AgentDao getContactStore() {
		return contactStore;
	}

	public HouseRecordDao getMessageCache() {
		return messageCache;
	}

}
