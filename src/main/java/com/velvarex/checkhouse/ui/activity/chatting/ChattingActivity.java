/*
 * Runs a one-to-one chat with an agent: a loader supplies the stored messages, the send button
 * posts new ones through SendMessageTask, and a header panel shows the agent's name, number and
 * avatar. The agent comes from the intent or the contact store, or is built from the session.
 * onCreate registers the conversation id with SessionManager, and onDestroy undoes it. Pulling the
 * list down calls reloadMessages, which widens the PagingState limit and restarts the loader.
 * onMessagesLoaded then replaces the adapter's messages with the new result.
 */
package com.velvarex.checkhouse.ui.activity.chatting;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.SessionManager;
import com.velvarex.checkhouse.bean.home.AgentBean;
import com.velvarex.checkhouse.bean.message.Chatting;
import com.velvarex.checkhouse.bean.message.Session;
import com.velvarex.checkhouse.bean.message.UiMessage;
import com.velvarex.checkhouse.chat.PagingState;
import com.velvarex.checkhouse.chat.SendMessageTask;
import com.velvarex.checkhouse.im.ChatManager;
import com.velvarex.checkhouse.ui.adapter.message.MessageAdapter;
import com.velvarex.checkhouse.ui.widget.TitleView;
import com.velvarex.lib.ui.widget.listview.MListView;
import com.velvarex.checkhouse.utils.ImageDisplayOptions;
import com.velvarex.checkhouse.utils.TextUtil;
import com.velvarex.lib.utils.LogUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ChattingActivity extends FragmentActivity implements LoaderManager.LoaderCallbacks, View.OnClickListener,
        MListView.IListViewListener {
    /**
     * Single loader id, shared by initLoader in onCreate and restartLoader in reloadMessages so
     * that the restart replaces the same loader.
     */
    public static final int LOADER_ID = 1;
    public static final String EXTRAS_KEY = "extras";

    private final String TAG = ChattingActivity.class.getSimpleName();

    private TitleView titleView;
    MListView listView;
    private List<Chatting> chats;
    MessageAdapter adapter;
    private Button sendButton;
    private EditText inputEdit;
    private Session session;
    private AgentBean agent;
    private ImageView avatar;
    private TextView nameText;
    private TextView mobileText;
    private ImageView callButton;
    /**
     * Conversation id: the session's id when the screen is opened from a session, otherwise the
     * agent's jid.
     */
    public String sessionId;
    /**
     * Only when this is true does tapping the agent panel open the agent's detail screen;
     * AgentDetailActivity opens this screen with false.
     */
    private boolean fromSession = false;
    private long lastMessageTime;
    /**
     * Paging state shared with ChatMessageLoader. It is created in onCreate before any loader
     * exists, so onCreateLoader can hand it over.
     */
    public PagingState chatController;
    private RelativeLayout agentInfoLayout;

    /**
     * These listeners are built during field initialisation and each holds a reference to this
     * activity.
     */
    private View.OnTouchListener inputTouchListener = new ChattingInputTouchListener(this);

    AbsListView.OnScrollListener scrollListener = new ChattingScrollListener(this);

    View.OnTouchListener listTouchListener = new ChattingKeyboardTouchListener(this);

    public static void startWithAgent(Activity context, AgentBean agent, boolean fromSession) {
        Intent intent = new Intent(context, ChattingActivity.class);
        intent.putExtra("agent", agent);
        intent.putExtra("isSession", fromSession);
        context.startActivity(intent);
    }

    public static void startWithSession(Activity context, Session session) {
        Intent intent = new Intent(context, ChattingActivity.class);
        intent.putExtra("session", session);
        context.startActivity(intent);
    }

    /**
     * The last index includes header rows. Example: 12 messages and 1 header give a count of 13,
     * so the target is position 12. Smooth scrolling is used when requested or in touch mode,
     * where a runnable posted 20 ms later follows up; otherwise the selection jumps straight to
     * the target.
     */
    final void scrollToBottom(boolean smoothScroll) {
        int count = this.adapter.getCount() + this.listView.getHeaderViewsCount();
        final boolean touchModeOn = this.listView.isInTouchMode();
        LogUtils.logVerboseWithTag(TAG, "scrollListToBottom - count: " + count + ">>>>>> smoothScroll: " + smoothScroll);
        if (count > 0) {
            if (smoothScroll) {
                this.listView.smoothScrollToPosition(count - 1);
                return;
            }
            if (touchModeOn) {
                this.listView.smoothScrollToPosition(count - 1);
                this.listView.postDelayed(new ChattingScrollToBottomRunnable(this), 20);
                return;
            }
            this.listView.setSelection(count - 1);
            this.listView.smoothScrollBy(0, 0);
        }
    }

    private void initAdapter() {
        this.adapter = new MessageAdapter(this);
    }

    private void initViews() {
        this.titleView = (TitleView) findViewById(R.id.title_chatting);
        this.titleView.setLeftToBack(this);

        this.listView = (MListView) findViewById(R.id.lv_chat);
        // The adapter already exists here because onCreate calls initAdapter first.
        this.listView.setAdapter(this.adapter);
        this.listView.setListViewListener(this);
        // Only pull-to-refresh is used, and it reaches reloadMessages through onRefresh;
        // onLoadMore is empty.
        this.listView.setPullLoadEnable(false);
        this.listView.setOnTouchListener(this.listTouchListener);
        this.listView.setRefreshSingleBar(true);

        this.sendButton = (Button) findViewById(R.id.btn_send);
        this.sendButton.setOnClickListener(this);
        this.inputEdit = (EditText) findViewById(R.id.et_message);
        this.inputEdit.setOnTouchListener(this.inputTouchListener);

        this.avatar = (ImageView) findViewById(R.id.iv_sender_icon);
        this.nameText = (TextView) findViewById(R.id.ed_chat);
        this.mobileText = (TextView) findViewById(R.id.tv_chat);
        this.callButton = (ImageView) findViewById(R.id.iv_call);
        this.callButton.setOnClickListener(this);
        this.agentInfoLayout = (RelativeLayout) findViewById(R.id.rl_body);
        this.agentInfoLayout.setOnClickListener(this);
    }

    private void bindAgentInfo() {
        this.titleView.setTitle(this.agent.agentName);
        this.nameText.setText(this.agent.agentName);
        this.mobileText.setText(this.agent.mobile);
        ImageLoader.getInstance().displayImage(this.agent.avatar, this.avatar, ImageDisplayOptions.createRoundedDisplayOptions(
                getResources().getDimensionPixelSize(R.dimen.px85), R.drawable.bg_chat_header_avatar));
    }

    protected void initChatController() {
        this.chatController = new PagingState();
        // isAutoLoad returns true here, so paging starts with more messages marked as available.
        this.chatController.setHasMore(isAutoLoad());
    }

    /**
     * Replaces every adapter message with the loaded list and moves the selection to position
     * count. It then ends the refresh animation and marks the messages read for the agent's jid.
     */
    public void onMessagesLoaded(Loader<List<UiMessage>> loader, List<UiMessage> messages) {
        if (this != null) {
            this.adapter.setMessages(messages);
            int count = this.adapter.getCount();
            this.listView.setSelection(count);
            this.listView.stopRefresh();
            ChatManager.getInstance().markMessagesRead(this.agent.getJid(), messages);
        }
    }

    /**
     * Both jids carry the server suffix; the message type and the last argument pass unchanged to
     * SendMessageTask.
     */
    protected void sendMessage(String message, String msgType) {
        new SendMessageTask(this, getSenderJid(), getReceiverJid(), message, msgType, "0").execute();
    }

    public boolean isAutoLoad() {
        return true;
    }

    protected PagingState getChatController() {
        return chatController;
    }

    public void reloadMessages() {
        // Each reload raises the limit by one step before the loader restarts, so onCreateLoader
        // builds a loader with the larger limit.
        this.chatController.extendLimit(1);
        getSupportLoaderManager().restartLoader(LOADER_ID, null, this);
    }

    protected String getReceiverJid() {
        // Appends the server suffix to the agent's jid unless the jid already ends with it, so
        // jids stored with or without the suffix give the same address.
        return this.agent.getJid().endsWith("@maijipuim")?this.agent.getJid():this.agent.getJid()+"@maijipuim";
    }

    protected String getSenderJid() {
        return SessionManager.getInstance().getAlias() + "@maijipuim";
    }

    public void onClick(View v) {
        Intent it;
        String mPhone ;
        switch (v.getId()) {
            case R.id.btn_send:
                // Blank input is ignored, and the field is cleared once the text has been handed
                // to sendMessage.
                if (!TextUtils.isEmpty(this.inputEdit.getText().toString())) {
                    sendMessage(this.inputEdit.getText().toString(), "1");
                    this.inputEdit.setText("");
                    return;
                }
                return;
            case R.id.iv_call:
                // A number containing the separator string resource is rewritten by
                // TextUtil.replaceResourceSeparator before dialing; otherwise the raw number is
                // used.
                if(!TextUtils.isEmpty(this.agent.mobile)&&this.agent.mobile.contains(getString(R.string.text_seperator))){
                    mPhone = TextUtil.replaceResourceSeparator(this.agent.mobile);
                }else{
                    mPhone = this.agent.mobile;
                }
                it = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + mPhone));
                startActivity(it);
                return;
            case R.id.rl_body:
                if (this.fromSession) {
                    AgentDetailActivity.start(this, this.agent.mobile, this.agent.agentName, this.agent);
                    return;
                }
                return;
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chatting);
        this.session = (Session) getIntent().getSerializableExtra("session");
        this.agent = (AgentBean) getIntent().getSerializableExtra("agent");
        this.fromSession = getIntent().getBooleanExtra("isSession", false);
        // A session extra takes precedence; without one the agent extra is required, or agent.jid
        // throws. A session brings no agent: the stored one is used, else one built from the
        // session's talker, as the contact list does.
        if (this.session == null) {
            this.sessionId = this.agent.jid;
        } else {
            this.sessionId = this.session.sessionId;
            if (this.agent == null) {
                this.agent = ChatManager.getInstance().getContactStore().findByJid(this.sessionId);
            }
            if (this.agent == null) {
                this.agent = new AgentBean();
                this.agent.setMobile(this.sessionId);
                this.agent.setAgentName(this.session.latestChatting.talkerName);
                this.agent.setAvatar(this.session.latestChatting.talkerAvatar);
                this.agent.setJid(this.sessionId);
            }
        }
        // Marks this conversation as the open one in SessionManager until onDestroy resets it.
        SessionManager.getInstance().setAccount(this.sessionId);
        // Order matters here. The controller and adapter must exist before initViews binds the
        // adapter and initLoader calls onCreateLoader. bindAgentInfo needs both the bound views
        // and the resolved agent.
        initChatController();
        initAdapter();
        initViews();
        bindAgentInfo();
        getSupportLoaderManager().initLoader(LOADER_ID, null, this);
    }

    /**
     * Raw loader callback: the data is cast to the message list and passed to onMessagesLoaded.
     */
    public void onLoadFinished(Loader loader, Object data) {
        onMessagesLoaded(loader, (List) data);
    }

    public void onLoadMore() {
    }

    public void onLoaderReset(Loader loader) {
    }

    public void onRefresh() {
        reloadMessages();
    }

    @Override
    public Loader<List<UiMessage>> onCreateLoader(int id, Bundle args) {
        LogUtils.logInfo("is loaded == " + getChatController().getPage());
        // Each start or restart gets a new loader that shares the same PagingState and agent.
        return new ChatMessageLoader(this, getChatController(), this.agent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the setAccount call made in onCreate.
        SessionManager.getInstance().setAccount("");
    }
}
