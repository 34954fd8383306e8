/*
 * Lists group-buy houses for the saved city, ten at a time. MListView's refresh and load-more
 * callbacks reset or advance pageNumber and call loadHouses, whose callback receives this activity
 * and a refresh flag. onCreate shows the loading dialog before requesting the first page. A tapped
 * row opens TuangouDetailActiviy with type NEW and isTuan false.
 */
package com.velvarex.checkhouse.ui.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.bean.home.HouseBean;
import com.velvarex.checkhouse.http.CheckHouseApi;
import com.velvarex.checkhouse.prefs.LocationPrefs;
import com.velvarex.checkhouse.ui.adapter.list.HouseAdapter;
import com.velvarex.checkhouse.ui.widget.HouseCommonDialog;
import com.velvarex.checkhouse.ui.widget.LoadingDialog;
import com.velvarex.checkhouse.ui.widget.TitleView;
import com.velvarex.lib.ui.widget.listview.MListView;
import com.velvarex.checkhouse.utils.ListRefreshUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class TuangouHouseActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener, MListView.IListViewListener {
	private TitleView titleView;
	
	RelativeLayout emptyLayout;
	private RelativeLayout noticeLayout;
	
	MListView houseListView;
	ArrayList<HouseBean> houses;
	HouseAdapter houseAdapter;
	LoadingDialog loadingDialog;
	
	Handler handler = new Handler();
	Runnable refreshTask = new TuangouHouseRefreshRunnable(this);

	private LocationPrefs cityStore = new LocationPrefs();

	/**
	 * Stamped just before each refresh or load-more request.
	 */
	long lastRefreshTime = System.currentTimeMillis();

	/**
	 * One-based page number sent with each request.
	 */
	int pageNumber = 1;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_tuangou_house);
		
		initViews();
		
		loadingDialog.show();
		loadHouses(true);
	}
	
	private void initViews() {
		titleView = (TitleView) findViewById(R.id.title_view_tuangou_house);
		titleView.setLeftToBack(this);
		
		emptyLayout = (RelativeLayout) findViewById(R.id.layout_listempty);
		noticeLayout = (RelativeLayout) findViewById(R.id.layout_notice);
		noticeLayout.setOnClickListener(this);
		
		houseListView = (MListView) findViewById(R.id.listview_house);
		houses = new ArrayList<HouseBean>();
		houseAdapter = new HouseAdapter(this, houses);
		houseListView.setAdapter(houseAdapter);
		// updateLibPullLoadState is given the list while it is still empty, before any data
		// arrives.
		ListRefreshUtils.updateLibPullLoadState(houseListView, houses);
		houseListView.setOnItemClickListener(this);
		houseListView.setListViewListener(this);
		
		
		loadingDialog = new LoadingDialog(this, false);
	}

	public static void start(Activity activity) {
		activity.startActivity(new Intent(activity, TuangouHouseActivity.class));
	}
	
	/**
	 * Sends searchParam with the current city id, 0 when none is stored, to getCouponNotice; the
	 * callback holds this activity.
	 */
	void requestHousesByKeyword(String searchParam) {
		CheckHouseApi.getInstance().getCouponNotice(new TuangouHouseStateResponseCallback(this), 
				searchParam, 
				new LocationPrefs().getCurCityId(0));
	}

	private void loadHouses(boolean isRefreshMode) {
		// Page size is fixed at 10, and the last argument is 1 here where YouhuiHouseActivity
		// passes 2 or 3; the city id falls back to 0.
		CheckHouseApi.getInstance().getNewHouseList(new TuangouHouseResponseCallback(this, isRefreshMode),
				cityStore.getCurCityId(0), 0, 0, 0, 0, 
				pageNumber, 10, null, 1);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_notice:
			new HouseCommonDialog(this, getString(R.string.tuangou), getString(R.string.youhui_notice), new TuangouHouseOkCancelListener(this)).show();
			MobclickAgent.onEvent(this, "tuangouNotice");
			break;
        case R.id.iv_title_right_button:
                this.finish();
                break;
		}
		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Header rows shift positions: with one header, position 1 maps to houses[0], and a tap on
		// a header gives a negative index that is ignored.
		int index = position - houseListView.getHeaderViewsCount();
		if (index >= 0) {
			HouseBean house = houses.get(index);
			TuangouDetailActiviy.start(this, house.grouponId, house.name, TuangouDetailActiviy.GroupType.NEW, house.area, house.grouponInfo, false);
		}
	}

	@Override
	public void onLoadMore() {
		lastRefreshTime = System.currentTimeMillis();
		// Load-more asks for the next page, while refresh starts again from page 1.
		pageNumber++;
		loadHouses(false);
	}

	@Override
	public void onRefresh() {
		lastRefreshTime = System.currentTimeMillis();
		pageNumber = 1;
		loadHouses(true);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Pairs with MobclickAgent.onResume so Umeng can time this screen's session.
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
