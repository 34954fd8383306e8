/*
 * Lets the user pick a budget from a price list for the current city. HelpFindActivity opens it
 * for a result through start. onCreate builds the list, shows the loading dialog and calls
 * loadJiages, whose PriceListCallback receives this activity. Row taps go to
 * PriceItemClickListener, which also gets this activity.
 */
package com.velvarex.checkhouse.ui.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.bean.home.JiageBean;
import com.velvarex.checkhouse.http.CheckHouseApi;
import com.velvarex.checkhouse.prefs.LocationPrefs;
import com.velvarex.checkhouse.ui.adapter.list.JiageListAdapter;
import com.velvarex.checkhouse.ui.widget.LoadingDialog;
import com.velvarex.checkhouse.ui.widget.TitleView;

import java.util.ArrayList;

/* 预算 */
public class JiageActivity extends Activity implements View.OnClickListener {
	private TitleView titleView;
	private ListView listView;
	LoadingDialog loadingDialog;
	private LocationPrefs cityStore;

	/**
	 * The same list is given to JiageListAdapter, so the adapter and this activity share one list
	 * of rows.
	 */
	ArrayList<JiageBean> jiages;
	JiageListAdapter jiageAdapter;
	Handler handler = new Handler();

	private void initViews() {
		this.loadingDialog = new LoadingDialog(this, false);
		this.cityStore = new LocationPrefs();
		titleView = (TitleView) this.findViewById(R.id.jiage_title_view);
		titleView.setLeftToBack(this);
		this.listView = (ListView) this.findViewById(R.id.listview);
		this.jiages = new ArrayList<JiageBean>();
		this.jiageAdapter = new JiageListAdapter(this, this.jiages);
		this.listView.setAdapter(this.jiageAdapter);
		this.listView.setOnItemClickListener(
				new PriceItemClickListener(this));

	}

	/**
	 * Opens the screen for a result, so the caller's onActivityResult receives it under
	 * requestCode (202 when HelpFindActivity is the caller).
	 */
	public static void start(Activity activity, int requestCode) {
		Intent intent = new Intent(activity, JiageActivity.class);
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * Asks for prices of the current city, using id 0 when none is stored.
	 */
	private void loadJiages() {
		CheckHouseApi.getInstance().getPrice(
				new PriceListCallback(this),
				this.cityStore.getCurCityId(0),
				false
		);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.titlebar_top_left_iv:
				JiageActivity.this.finish();
				break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_jiage);
		initViews();
		// The dialog is shown after initViews because initViews creates it.
		this.loadingDialog.show();
		loadJiages();
	}
}
