/*
 * Lists the user's house-finding records and, on a tap, opens AgentResponseActivity with that
 * record's jids. Loader 1 runs a HouseRecordLoader, whose result reaches showRecords through
 * onLoadFinished. Separately, initViews chooses between the list and the empty layout based on a
 * semicolon-separated string kept in DynamicPrefs. The help button opens HelpFindActivity, and
 * onResume and onPause report to the Umeng analytics agent.
 */
package com.velvarex.checkhouse.ui.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.bean.home.RecordListBean;
import com.velvarex.checkhouse.prefs.DynamicPrefs;
import com.velvarex.checkhouse.ui.adapter.list.RecordListAdapter;
import com.velvarex.checkhouse.ui.widget.TitleView;
import com.velvarex.checkhouse.utils.TextUtil;
import com.velvarex.lib.utils.LogUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class FindRecordActivity extends FragmentActivity implements LoaderManager.LoaderCallbacks,View.OnClickListener,AdapterView.OnItemClickListener{

    private TitleView titleView;
    private RecordListAdapter adapter;
    private ListView listView;
    private RelativeLayout emptyLayout;
    private Button helpButton;
    private RelativeLayout extraLayout;
    private DynamicPrefs recordHistory = new DynamicPrefs();
    private ArrayList<String> jids = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_record);
        getSupportLoaderManager().initLoader(1,null,this);
        initViews();
    }

    private void initViews() {
        titleView = (TitleView) findViewById(R.id.title_record);
        titleView.setLeftToBack(this);
        emptyLayout = (RelativeLayout) findViewById(R.id.empty_record);
        helpButton = (Button) findViewById(R.id.btn_help_record);
        helpButton.setOnClickListener(this);
        listView = (ListView) findViewById(R.id.list_record);
        adapter = new RecordListAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        listView.setEmptyView(emptyLayout);
        // The initial visibility comes from this stored string, not from the loaded records; an
        // empty string shows the empty layout.
        String listString = recordHistory.getFindHouse("");
        if (TextUtil.isEmpty(listString)) {
            listView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            // Each semicolon-separated piece is appended to jids, so a stored "a;b" adds a and b;
            // a null split adds nothing.
            String[] split = TextUtil.splitBySemicolon(listString);
            if(split!=null){
                for (int i=0;i<split.length;i++){
                    jids.add(split[i]);
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    public static void start(Activity activity){
        Intent intent = new Intent(activity, FindRecordActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public Loader onCreateLoader(int id, Bundle args) {
        return new HouseRecordLoader(this);
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        // Because the callbacks use raw types, the result is cast here, so HouseRecordLoader must
        // deliver a List<RecordListBean>.
        showRecords(loader, (List<RecordListBean>)data);
    }

    @Override
    public void onLoaderReset(Loader loader) {

    }

    public void showRecords(Loader<List<RecordListBean>> loader,
                             List<RecordListBean> data) {
        // An empty result leaves the adapter as it was.
        if (this != null && data.size() != 0) {
            adapter.setRecords(data);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session statistics rely on this call being paired with the one in onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_help_record:
                HelpFindActivity.start(this);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows whose id is -1 are ignored. For other rows, the record's jid list is passed on only
        // if both the record and its list are present, and each id is then logged.
        if(id!=-1){
            RecordListBean bean = (RecordListBean) adapter.getItem(position);
            if(bean!=null && bean.getJids()!=null){
                AgentResponseActivity.start(this,bean.getJids());
                for(int i=0; i<bean.getJids().size();i++){
                    LogUtils.logInfo("ids == "+bean.getJids().get(i));
                }
            }
        }
    }
}
