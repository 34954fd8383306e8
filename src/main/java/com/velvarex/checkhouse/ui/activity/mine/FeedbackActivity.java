/*
 * Shows a chat-style feedback thread held in a Conversation from the feedback library and lets the
 * user add messages to it. onCreate builds the views, gets the default conversation, wraps it in
 * ReplyAdapter and syncs. Sending a message or pulling to refresh syncs again. ReplyAdapter reads
 * the conversation's reply list live on every call, so a change to that list only appears after
 * notifyDataSetChanged. The code calls that directly or by sending an empty message to mHandler.
 * The user's contact info is uploaded on a worker thread each time a message is sent.
 */
package com.velvarex.checkhouse.ui.activity.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.prefs.AccountPrefs;
import com.velvarex.checkhouse.ui.widget.TitleView;
import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.SyncListener;
import com.umeng.fb.model.Conversation;
import com.umeng.fb.model.Reply;
import com.umeng.fb.model.UserInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedbackActivity extends Activity{
    SwipeRefreshLayout mSwipeRefreshLayout;
    FeedbackAgent mAgent;

    private TitleView mTitleView;
    private ListView mListView;
    private Button sendBtn;
    EditText inputEdit;

    Context mContext;
    Conversation mComversation;
    ReplyAdapter adapter;
    /**
     * There are two row layouts, one for the user's own replies and one for developer replies.
     * ListView keeps a separate recycle pool for each type, so a recycled convertView already has
     * the layout its type needs.
     */
    private final int VIEW_TYPE_COUNT = 2;
    private final int VIEW_TYPE_USER = 0;
    private final int VIEW_TYPE_DEV = 1;
    private final String TAG = FeedbackActivity.class.getName();

    /**
     * Adapter over the conversation's reply list. It keeps no copy, so counts and items reflect
     * the list as it is at the moment the ListView asks.
     */
    class ReplyAdapter extends BaseAdapter{

        final FeedbackActivity activity;

        ReplyAdapter(FeedbackActivity activity) {
            this.activity = activity;
        }

        @Override
        public int getCount() {
            return activity.mComversation.getReplyList().size();
        }

        @Override
        public Object getItem(int position) {
            return activity.mComversation.getReplyList().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return activity.VIEW_TYPE_COUNT;
        }

        @Override
        public int getItemViewType(int position) {
            Reply reply = activity.mComversation.getReplyList().get(position);
            // Only a type of "dev_reply" picks the developer layout; any other type, including
            // null, falls back to the user layout.
            if ("dev_reply".equals(reply.type))
                return activity.VIEW_TYPE_DEV;
            return activity.VIEW_TYPE_USER;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            final Reply reply = activity.mComversation.getReplyList().get(position);

            ViewHolder holder = null;
            // Views are inflated and their children looked up only for a fresh row; a recycled row
            // reuses the ViewHolder stored in its tag.
            if (null == convertView) {

                switch (this.getItemViewType(position)) {
                    case VIEW_TYPE_USER:
                        convertView = LayoutInflater.from(activity.mContext).inflate(R.layout.feedback_chat_right_item, null);
                        break;
                    case VIEW_TYPE_DEV:
                        convertView = LayoutInflater.from(activity.mContext).inflate(R.layout.feedback_chat_item, null);
                        break;
                }
                holder = new ViewHolder();
                holder.replyContent = (TextView) convertView.findViewById(R.id.reply_content);
                holder.replyProgressBar = (ProgressBar) convertView.findViewById(R.id.reply_progressbar);
                holder.replyStateFailed = (ImageView) convertView.findViewById(R.id.reply_state_failed);
                holder.replyData = (TextView) convertView.findViewById(R.id.reply_date);
                convertView.setTag(holder);
            }
            holder = (ViewHolder) convertView.getTag();

            holder.replyContent.setText(reply.content);

            // Any status other than the two checked below hides both indicators, and developer
            // rows leave them untouched.
            if (!"dev_reply".equals(reply.type)) {//在这里指定发送状态，包括失败和发送中
                if ("not_sent".equals(reply.status)) {
                    holder.replyStateFailed.setVisibility(View.VISIBLE);
                } else {
                    holder.replyStateFailed.setVisibility(View.GONE);
                }

                if ("sending".equals(reply.status)) {
                    holder.replyProgressBar.setVisibility(View.VISIBLE);
                } else {
                    holder.replyProgressBar.setVisibility(View.GONE);
                }
            }
            holder.replyData.setVisibility(View.GONE);
            if (position + 1 < activity.mComversation.getReplyList().size()) {
                // created_at is in milliseconds, so 100000 is 100 seconds: replies at 0 and 150000
                // show the first one's time, at 0 and 90000 they do not. The last reply never gets
                // a timestamp. Visibility is reset to hidden first, so a recycled row does not keep
                // an earlier timestamp.
                if (activity.mComversation.getReplyList().get(position + 1).created_at - reply.created_at > 100000) {//如果两条回复信息的时间差大于100秒，则显示时间戳
                    Date date = new Date(reply.created_at);
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    holder.replyData.setText(sdf.format(date));
                    holder.replyData.setVisibility(View.VISIBLE);
                }
            }


            return convertView;
        }

        class ViewHolder{

            TextView replyContent;
            ProgressBar replyProgressBar;
            ImageView replyStateFailed;
            TextView replyData;
        }
    }

    private void initView() {

        mTitleView = (TitleView) findViewById(R.id.feedback_titleview);
        mTitleView.setLeftToBack(this);

        mListView = (ListView) findViewById(R.id.feedback_list);

        sendBtn = (Button) findViewById(R.id.sendBtn);

        inputEdit = (EditText) findViewById(R.id.feedback_input);

        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.feedback_swipe_container);

        sendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The text is read before the field is cleared, so the box empties even when the
                // input was empty and nothing is sent.
                String content = inputEdit.getText().toString(); //所有输入内容通过该变量获取

                inputEdit.getEditableText().clear();//清空输入框

                if (!TextUtils.isEmpty(content)) {

                    // The reply is added locally first and the list is redrawn through mHandler,
                    // so it shows before the sync below runs.
                    mComversation.addUserReply(content);
                    mHandler.sendMessage(new Message());
                    setUserInfo();
                    sync();
                }
            }
        });

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                sync();
            }
        });
    }

    /**
     * Runs the conversation's sync with a listener. When developer replies arrive, the
     * pull-to-refresh spinner stops and the list is redrawn via mHandler. The direct notify at the
     * end redraws at once with whatever the conversation holds at that moment.
     */
    final void sync(){
        //会话同步
        mComversation.sync(new SyncListener() {
            @Override
            public void onReceiveDevReply(List<Reply> list) {

                mSwipeRefreshLayout.setRefreshing(false);

                mHandler.sendMessage(new Message());

                if (list != null) {
                    if (list.size() < 1) {
                    }
                }
            }

            @Override
            public void onSendUserReply(List<Reply> list) {

            }
        });
        adapter.notifyDataSetChanged();
    }

    /**
     * Every message, whatever its content, just redraws the list. The handler is created with the
     * Activity, so handleMessage runs on the main thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage (Message msg){
            //刷新界面
            adapter.notifyDataSetChanged();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_feedback);
        mContext = this;

        // initView runs before mComversation is set; its listeners read the conversation only when
        // they fire, not when they are registered.
        initView();

        //创建用户反馈服务对象。
        mAgent = new FeedbackAgent(this);
        mComversation = new FeedbackAgent(this).getDefaultConversation();
        // The adapter must exist before sync(), because sync calls adapter.notifyDataSetChanged()
        // directly.
        adapter = new ReplyAdapter(this);

        mListView.setAdapter(adapter);

        sync();

    }

    /**
     * Fills a UserInfo whose contact map holds the stored username under "phone" (empty string as
     * default), with age group 1 and gender "male". It sets this on mAgent and uploads it on a new
     * thread, off the main thread.
     */
    public void setUserInfo() {
        UserInfo info = new UserInfo();
        Map<String, String> contact = new HashMap<String, String>();
        AccountPrefs accountPrefs = new AccountPrefs();
        contact.put("phone", accountPrefs.getUsername(""));
        info.setContact(contact);
        info.setAgeGroup(1);
        info.setGender("male");
        mAgent.setUserInfo(info);

        new Thread(new Runnable() {
            @Override
            public void run() {
                mAgent.updateUserInfo();
            }
        }).start();
    }

    /**
     * Opens the library's own ConversationActivity; any exception from starting it is printed and
     * swallowed.
     */
    public void startFeedbackActivity() {
        try {
            Intent intent = new Intent();
            intent.setClass(this, com.umeng.fb.ConversationActivity.class);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
