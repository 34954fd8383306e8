/*
 * Lists stored reply texts only; Umeng's screen also lets users write replies.
 */
package com.umeng.fb;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.umeng.fb.model.Reply;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Umeng feedback SDK's ConversationActivity: a plain screen listing the
 * device's feedback conversation.
 */
public class ConversationActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> lines = new ArrayList<String>();
        for (Reply reply : new FeedbackAgent(this).getDefaultConversation().getReplyList())
            lines.add(reply.content);
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, lines));
        setContentView(list);
    }
}
