/*
 * Lists the agents for the current city and opens an agent's detail screen when one is tapped.
 * onCreate binds the list over an empty agents list. loadAgents then shows a dialog and requests
 * the list using the city id from LocationPrefs. AgentListCallback fills agents, refreshes the
 * adapter and closes the dialog. The list, adapter, dialog and empty view are package-private so
 * that the callback can reach them.
 */
package com.velvarex.checkhouse.ui.activity.chatting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.bean.home.AgentBean;
import com.velvarex.checkhouse.http.CheckHouseApi;
import com.velvarex.checkhouse.prefs.LocationPrefs;
import com.velvarex.checkhouse.ui.adapter.message.AgentListAdapter;
import com.velvarex.checkhouse.ui.widget.LoadingDialog;
import com.velvarex.checkhouse.ui.widget.TitleView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ChatLineAgentActivity extends Activity implements AdapterView.OnItemClickListener {
    private TitleView titleView;
    ListView listView;
    /**
     * Backing list shared with the adapter. AgentListCallback clears and refills it in place and
     * then notifies the adapter.
     */
    List<AgentBean> agents;
    AgentListAdapter adapter;
    LoadingDialog loadingDialog;
    LinearLayout emptyView;

    private void initViews() {
        this.titleView = (TitleView) findViewById(R.id.title_chat_line_agent);
        this.titleView.setLeftToBack(this);
        this.listView = (ListView) findViewById(R.id.list);
        this.agents = new ArrayList<>();
        this.adapter = new AgentListAdapter(this, this.agents, R.drawable.bg_chat_header_avatar);
        this.listView.setAdapter(this.adapter);
        this.listView.setOnItemClickListener(this);
        this.emptyView = (LinearLayout) findViewById(R.id.ll_hint_empty_data);
    }

    public static void start(Activity context) {
        context.startActivity(new Intent(context, ChatLineAgentActivity.class));
    }

    private void loadAgents() {
        // A new dialog is created on each call and stored in the field the callback dismisses.
        this.loadingDialog = new LoadingDialog(this, true);
        this.loadingDialog.show();
        // The city id is read from LocationPrefs at request time.
        CheckHouseApi.getInstance().getAgentList(new AgentListCallback(this), new LocationPrefs().getCurCityId(0), "0");
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_line_agent);
        initViews();
        loadAgents();
    }

    /**
     * No header views are added to this list, so pos indexes agents directly. The mobile becomes
     * the detail screen's request key and the name becomes its title.
     */
    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
        AgentBean agent = this.agents.get(pos);
        AgentDetailActivity.start(this, agent.mobile, agent.agentName, agent);
    }

    /**
     * Pause and resume are reported to MobclickAgent in pairs.
     */
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
