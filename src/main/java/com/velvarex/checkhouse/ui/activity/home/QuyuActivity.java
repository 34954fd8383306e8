/*
 * A two-list picker started for a result. It requests the areas of the city id stored in
 * LocationPrefs behind a loading dialog, and the response is handled by QuyuResponseCallback.
 * cityList and areaList are bound to AreaAdapter and PlateAdapter, whose item clicks go to
 * QuyuAreaClickListener and QuyuPlateClickListener. The city name extra is used for the title.
 */
package com.velvarex.checkhouse.ui.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.bean.home.QuyuBean;
import com.velvarex.checkhouse.prefs.LocationPrefs;
import com.velvarex.checkhouse.ui.adapter.list.AreaAdapter;
import com.velvarex.checkhouse.ui.adapter.list.PlateAdapter;
import com.velvarex.checkhouse.ui.widget.LoadingDialog;
import com.velvarex.checkhouse.ui.widget.TitleView;
import com.velvarex.checkhouse.http.CheckHouseApi;

import java.util.ArrayList;

public class QuyuActivity extends Activity implements View.OnClickListener {
	private TitleView titleView;

	private ListView cityListView;
	ArrayList<QuyuBean> cityList;
	AreaAdapter cityAdapter;
	ListView areaListView;

	ArrayList<QuyuBean> areaList;
	PlateAdapter areaAdapter;
	Handler handler = new Handler();
	
	private LocationPrefs settings;
	
	
	LoadingDialog loadingDialog;

	private void initViews() {
		// settings is created here, so initViews must run before requestCities reads the city id.
		settings = new LocationPrefs();
		loadingDialog = new LoadingDialog(this, false);
		titleView = (TitleView) findViewById(R.id.quyu_title);
		titleView.setLeftToBack(this);
		titleView.setTitle(getString(R.string.quyu_dialog_title) + getIntent().getStringExtra("city"));
		cityListView = (ListView) findViewById(R.id.quyu_city_listview);
		cityList = new ArrayList<QuyuBean>();
		// The adapters wrap these list instances, so filling them in place is what their lists
		// display.
		cityAdapter = new AreaAdapter(this, cityList);
		cityListView.setAdapter(cityAdapter);
		cityListView.setOnItemClickListener(new QuyuAreaClickListener(this));

		areaListView = (ListView) findViewById(R.id.quyu_area_listview);
		areaList = new ArrayList<QuyuBean>();
		areaAdapter = new PlateAdapter(this, areaList);
		areaListView.setAdapter(areaAdapter);
		areaListView.setOnItemClickListener(new QuyuPlateClickListener(this));

	}

	/**
	 * requestCode is returned to the caller in onActivityResult.
	 */
	public static void start(Activity activity, String cityName, int requestCode) {
		Intent intent = new Intent(activity, QuyuActivity.class);
		intent.putExtra("city", cityName);
		activity.startActivityForResult(intent, requestCode);
	}

	private void requestCities() {
		// The city id comes from LocationPrefs with a default of 0, not from the city name passed
		// in.
		CheckHouseApi.getInstance().getAreas(new QuyuResponseCallback(this),
				settings.getCurCityId(0));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.quyu_activity);
		initViews();
		// The dialog is shown before the request starts.
		loadingDialog.show();
		requestCities();
	}

	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back_btn: {
			finish();
			break;
		}
		}
	}

}
