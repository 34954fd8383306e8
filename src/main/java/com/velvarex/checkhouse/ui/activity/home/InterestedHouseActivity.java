/*
 * Lists the new houses a user is interested in and opens a house's detail page when one is tapped.
 * start puts the bid into the intent. onCreate builds the list, shows the loading dialog and calls
 * loadHouses. loadHouses sends the bid and pageNumber to CheckHouseApi with an
 * InterestedHouseCallback that receives this activity. The houses list handed to HouseListAdapter
 * is the same list that onItemClick indexes into.
 */
package com.velvarex.checkhouse.ui.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.bean.home.HouseBean;
import com.velvarex.checkhouse.http.CheckHouseApi;
import com.velvarex.checkhouse.ui.adapter.list.HouseListAdapter;
import com.velvarex.checkhouse.ui.widget.LoadingDialog;
import com.velvarex.checkhouse.ui.widget.TitleView;

import java.util.ArrayList;

/***感兴趣的新房*/
public class InterestedHouseActivity extends Activity implements
		View.OnClickListener,AdapterView.OnItemClickListener {

	private TitleView titleView;
	RelativeLayout emptyLayout;
	private ListView listView;

	ArrayList<HouseBean> houses;
	HouseListAdapter houseAdapter;
	LoadingDialog loadingDialog;
	Handler handler = new Handler();
	HouseBean tempHouse = new HouseBean();
	/**
	 * Starts at 1; this class never changes it, so only the first page is requested here.
	 */
	private int pageNumber = 1;

	private void initViews() {
		this.titleView = (TitleView) this.findViewById(R.id.interested_house_title_view);
		this.titleView.setLeftToBack(this);
		this.emptyLayout = (RelativeLayout) this.findViewById(R.id.empty_container_view);
		this.listView = (ListView) this.findViewById(R.id.houses_listview);
		this.houses = new ArrayList<HouseBean>();
		this.houseAdapter = new HouseListAdapter(this, this.houses);
		this.listView.setAdapter(houseAdapter);
		this.listView.setOnItemClickListener(this);
		this.loadingDialog = new LoadingDialog(this, false);
	}

	public static void start(Activity activity, int bid) {
		Intent intent = new Intent(activity, InterestedHouseActivity.class);
		intent.putExtra("bid", bid);
		activity.startActivity(intent);
	}

	private void loadHouses() {
		// The bid reads as 0 when the intent has none.
		CheckHouseApi
				.getInstance()
				.getInterestList(new InterestedHouseCallback(this),this.getIntent().getIntExtra("bid", 0),this.pageNumber);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titlebar_top_left_iv:
			InterestedHouseActivity.this.finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_interested_house);
		initViews();
		this.loadingDialog.show();
		loadHouses();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Negative positions are ignored; any other position indexes houses directly.
		if (position < 0) {
			return;
		}
		HouseBean bean = this.houses.get(position);
		// The detail page receives the house's name, id and area.
		NewHouseDetailActivity.start(this, bean.name, bean.id, bean.area);
	}

}
