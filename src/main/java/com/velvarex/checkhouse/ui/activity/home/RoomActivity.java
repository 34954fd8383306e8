/*
 * Shows a fixed, five-entry list of room-type choices on a screen that callers open for a result.
 * The entries come from string resources and are shown through JiageListAdapter. Row taps go to
 * RoomSelectClickListener, which is built with this activity. The back arrow goes through onClick
 * and simply finishes.
 */
package com.velvarex.checkhouse.ui.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.bean.home.JiageBean;
import com.velvarex.checkhouse.ui.adapter.list.JiageListAdapter;
import com.velvarex.checkhouse.ui.widget.TitleView;

import java.util.ArrayList;

public class RoomActivity extends Activity implements View.OnClickListener{

    private TitleView titleView;
    private ListView listView;

    private JiageListAdapter priceAdapter;
    ArrayList<JiageBean> priceList;

    /**
     * Uses startActivityForResult, so the caller's onActivityResult receives the requestCode
     * passed here.
     */
    static public void start(Activity activity, int requestCode){
        Intent starter = new Intent(activity, RoomActivity.class);
        activity.startActivityForResult(starter, requestCode);
    }
    private void initViews(){
        titleView = (TitleView)findViewById(R.id.room_title_view);
        titleView.setLeftToBack(this);
        listView = (ListView)findViewById(R.id.room_list);
        // Rows appear in this order: demand room, one bed, two bed, three bed, group buy. No
        // header is added, so a tapped row's position is its index in priceList.
        priceList = new ArrayList<>();
        priceList.add(new JiageBean(getString(R.string.demandroom)));
        priceList.add(new JiageBean(getString(R.string.onebed)));
        priceList.add(new JiageBean(getString(R.string.twobed)));
        priceList.add(new JiageBean(getString(R.string.threebed)));
        priceList.add(new JiageBean(getString(R.string.groupon)));
        priceAdapter = new JiageListAdapter(this, priceList);
        listView.setAdapter(priceAdapter);
        listView.setOnItemClickListener(new RoomSelectClickListener(this));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room);
        initViews();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Finishing here sets no result, so the caller sees Activity's default RESULT_CANCELED
            // unless a result was set earlier.
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }
}
