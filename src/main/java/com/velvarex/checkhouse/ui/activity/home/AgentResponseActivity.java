/*
 * Shows the contacts matching a list of jids passed in through start, and opens a chat with a
 * contact's agent when its row is tapped. onCreate reads the jids extra and starts loader 1, a
 * ContactLoader. Its result arrives in onLoadFinished and is passed to showContacts. That method
 * either fills the adapter or, for an empty result, hides the list and shows an empty image and an
 * empty layout whose clicks go to AgentChatClickListener.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.bean.message.DroidContact;
import com.velvarex.checkhouse.ui.activity.chatting.ChattingActivity;
import com.velvarex.checkhouse.ui.adapter.message.ContactListAdapter;
import com.velvarex.checkhouse.ui.widget.TitleView;

import java.util.ArrayList;
import java.util.List;

public class AgentResponseActivity extends FragmentActivity implements
        LoaderManager.LoaderCallbacks, AdapterView.OnItemClickListener {

    private TitleView titleView;
    private ListView listView;
    private ContactListAdapter adapter;
    /**
     * Replaced in onCreate by the list from the jids extra, which is the list handed to
     * ContactLoader.
     */
    private ArrayList<String> jids = new ArrayList<>();
    private LinearLayout emptyLayout;
    private ImageView emptyImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_response);
        jids = getIntent().getStringArrayListExtra("jids");
        // Loader results come back through the callbacks after onCreate returns, so the views that
        // initViews builds below are ready when showContacts runs.
        getSupportLoaderManager().initLoader(1, null, this);
        initViews();
    }

    private void initViews() {
        titleView = (TitleView) findViewById(R.id.tittle_response);
        titleView.setLeftToBack(this);
        listView = (ListView) findViewById(R.id.listview_response);
        adapter = new ContactListAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        emptyImage = (ImageView)findViewById(R.id.image_response_empty);
        listView.setEmptyView(emptyImage);
        emptyLayout = (LinearLayout)findViewById(R.id.liear_response_empty);
        emptyLayout.setOnClickListener(new AgentChatClickListener(this));
    }

    /**
     * The extra key here must match the one onCreate reads.
     */
    public static void start(Activity activity,ArrayList<String> ids){
        Intent intent = new Intent(activity, AgentResponseActivity.class);
        intent.putStringArrayListExtra("jids",ids);
        activity.startActivity(intent);
    }

    @Override
    public Loader onCreateLoader(int id, Bundle args) {
        return new ContactLoader(this,jids);
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        // Because the callbacks use raw types, the result is cast here, so ContactLoader must
        // deliver a List<DroidContact>.
        showContacts(loader, (List<DroidContact>)data);
    }

    @Override
    public void onLoaderReset(Loader loader) {

    }

    public void showContacts(Loader<List<DroidContact>> loader,
                             List<DroidContact> data) {
        // On an empty result the adapter is left untouched, so any earlier contacts stay in it
        // while the list is hidden.
        if(data.size() == 0){
            emptyImage.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }else{
            emptyImage.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            adapter.setContacts(data);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // No header views are added to this list, so the click position indexes the adapter
        // directly. Contacts without an agent bean ignore the tap.
        DroidContact contact = (DroidContact) adapter.getItem(position);
        if(contact.getAgentBean() !=null){
            ///聊天
            ChattingActivity.startWithAgent(this,contact.getAgentBean(),true);
        }

    }

}
