/*
 * Lists houses for the saved city in pages of ten, of the YouhuiHouseType named in the intent. The
 * type is read first because the adapter and every request depend on it: the list code sent is 2
 * for Youhui and 3 otherwise. A header holding an empty-state text sits above the rows. Refresh
 * and load-more reset or advance pageNumber before calling loadHouses.
 */
package com.velvarex.checkhouse.ui.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.bean.home.HouseBean;
import com.velvarex.checkhouse.http.CheckHouseApi;
import com.velvarex.checkhouse.prefs.LocationPrefs;
import com.velvarex.checkhouse.ui.adapter.list.YouhuiHouseAdapter;
import com.velvarex.checkhouse.ui.widget.LoadingDialog;
import com.velvarex.checkhouse.ui.widget.TitleView;
import com.velvarex.lib.ui.widget.listview.MListView;
import com.velvarex.checkhouse.utils.ListRefreshUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class YouhuiHouseActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener, MListView.IListViewListener {

	private TitleView titleView;
	
	
	public enum YouhuiHouseType {
		Youhui, Jijiang
	}
	
	MListView houseListView;
	ArrayList<HouseBean> houses;
	YouhuiHouseAdapter houseAdapter;
	TextView emptyText;
	LoadingDialog loadingDialog;
	
	Handler handler = new Handler();
	Runnable refreshTask = new YouhuiRefreshRunnable(this);
	int pageNumber = 1;
	long lastRefreshTime = System.currentTimeMillis();
	
	private LocationPrefs cityStore;
	RelativeLayout emptyLayout;
	
	YouhuiHouseType houseType;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_youhui_house);
		
		initViews();
		
		// initViews must come first because it assigns emptyText; the empty hint stays hidden
		// until setEmptyVisible(true) is called.
		setEmptyVisible(false);
		
		loadingDialog.show();
		loadHouses(true);
	}
	
	private void initViews() {
		// A missing type extra leaves houseType null, which the request treats like Jijiang, code
		// 3.
		houseType = (YouhuiHouseType) getIntent().getSerializableExtra("type");
		titleView = (TitleView) findViewById(R.id.title_view_youhui_house);
		titleView.setLeftToBack(this);
		titleView.setTitle(getIntent().getStringExtra("title"));
		
		houseListView = (MListView) findViewById(R.id.listview_youhui_house);
		houses = new ArrayList<HouseBean>();
		houseAdapter = new YouhuiHouseAdapter(this, houses, houseType);
		View view = LayoutInflater.from(this).inflate(R.layout.item_listempty_testable, null);
		emptyText = (TextView) view.findViewById(R.id.tv_empty);
		// The header is added before setAdapter, the order older ListView versions require, and it
		// takes position 0 in item clicks.
		houseListView.addHeaderView(view);
		houseListView.setAdapter(houseAdapter);
		ListRefreshUtils.updateLibPullLoadState(houseListView, houses);
		houseListView.setListViewListener(this);
		houseListView.setOnItemClickListener(this);
		
		loadingDialog = new LoadingDialog(this, false);
		
		// cityStore must exist before onCreate calls loadHouses, which reads the city from it.
		cityStore = new LocationPrefs();
		
		emptyLayout = (RelativeLayout) findViewById(R.id.layout_youhui_listempty);
	}
	
	final void setEmptyVisible(boolean visible) {
		// INVISIBLE keeps the header's space in the list, unlike GONE.
		int emptyVisibility = visible ? View.VISIBLE : View.INVISIBLE;
		emptyText.setVisibility(emptyVisibility);
	}

	public static void start(Activity activity, String title, YouhuiHouseType houseType) {
		Intent intent = new Intent(activity, YouhuiHouseActivity.class);
		intent.putExtra("title", title);
		intent.putExtra("type", houseType);
		activity.startActivity(intent);
	}
	

	private void loadHouses(boolean isRefreshMode) {
		// Same request as the group-buy list except for the final code; the city id falls back to
		// 0 and the page size is 10.
		CheckHouseApi.getInstance().getNewHouseList(new YouhuiHouseResponseCallback(this, isRefreshMode), 
				cityStore.getCurCityId(0), 0, 0, 0, 0, 
				pageNumber, 10, null, houseType == YouhuiHouseType.Youhui ? 2 : 3);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
        case R.id.iv_title_right_button:
                this.finish();
                break;
		}
		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The empty-text header always holds position 0, so tapping it gives index -1 and is
		// skipped, while position 1 opens houses[0].
		int index = position - houseListView.getHeaderViewsCount();
		if (index >= 0) {
			HouseBean house = houses.get(index);
			NewHouseDetailActivity.start(this, house.name, house.id, house.area);
		}
	}

	@Override
	public void onLoadMore() {
		// Load-more requests the next page with refresh off; refresh restarts at page 1.
		pageNumber++;
		loadHouses(false);
	}

	@Override
	public void onRefresh() {
		pageNumber = 1;
		loadHouses(true);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	
}
