/*
 * City picker that loads cities from the server into a list. The list has a hot-city grid header
 * and a letter SideBar whose touched letter floats in a separate overlay window. initViews shows a
 * loading dialog, then requests the list through CityListResponseCallback, which is built with
 * this activity. onCreate registers SelectCityHandler with the application and starts location;
 * onDestroy unregisters it and removes the overlay. The FIRST or CHANGE type decides how
 * confirming the application's current city ends, and whether leaving needs a second back press.
 */
package com.velvarex.checkhouse.ui.activity.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.velvarex.checkhouse.CheckHouseApplication;
import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.bean.home.CityBean;
import com.velvarex.checkhouse.http.CheckHouseApi;
import com.velvarex.checkhouse.prefs.LocationPrefs;
import com.velvarex.checkhouse.ui.MainActivity;
import com.velvarex.checkhouse.ui.adapter.list.CityAdapter;
import com.velvarex.checkhouse.ui.adapter.list.CityListAdapter;
import com.velvarex.checkhouse.ui.widget.LoadingDialog;
import com.velvarex.checkhouse.ui.widget.SideBar;
import com.velvarex.checkhouse.ui.widget.TitleView;
import com.velvarex.checkhouse.utils.TextUtil;
import com.velvarex.checkhouse.utils.ToastUtils;

import java.util.ArrayList;

public class SelectCityActivity extends Activity implements View.OnClickListener, SideBar.OnTouchMoveListener{

    private TitleView titleView;

    private ListView cityList;
    ArrayList<CityBean> cities;
    CityAdapter cityAdapter;

    private SideBar sideBar;

    private WindowManager windowManager;
    private TextView overlayText;

    TextView hotCityTitle;
    private GridView hotCityGrid;
    ArrayList<CityBean> hotCities;
    CityListAdapter hotCityAdapter;

    LoadingDialog loadingDialog;

    private LocationPrefs prefs;

    private LayoutInflater inflater;

    private long lastBackTime;
    static public void start(Activity activity, SelectType type){
        Intent starter = new Intent(activity, SelectCityActivity.class);
        starter.putExtra("type", type);
        activity.startActivity(starter);
    }

    /**
     * With CHANGE, confirming the city in onClick saves it and returns RESULT_OK to this
     * requestCode.
     */
    static public void startForResult(Activity activity, SelectType type, int requestCode){
        Intent starter = new Intent(activity, SelectCityActivity.class);
        starter.putExtra("type", type);
        activity.startActivityForResult(starter, requestCode);
    }

    private void initViews(){
        titleView = (TitleView)findViewById(R.id.sc_title);
        titleView.setLeftImage(R.drawable.btn_return);
        titleView.mLeftButtonIV.setOnClickListener(this);
        inflater = LayoutInflater.from(this);
        cityList = (ListView) findViewById(R.id.sc_list);
        cities = new ArrayList<>();
        // The type is read from the intent each time it is needed. A missing extra gives null,
        // which matches neither FIRST nor CHANGE: back exits at once, and confirming takes the
        // MainActivity branch.
        cityAdapter = new CityAdapter(this, cities, (SelectType)getIntent().getSerializableExtra("type"));

        // The hot-city header must be added before setAdapter below.
        initHotCities();

        cityList.setAdapter(cityAdapter);
        sideBar = (SideBar) findViewById(R.id.sc_sidebar);
        sideBar.setListView(cityList);
        sideBar.setOnTouchMoveListener(this);
        sideBar.setVisibility(View.VISIBLE);

        // The overlay is attached straight to the window manager as a non-focusable, translucent
        // application window, so it floats above the list without taking input. Any failure is
        // swallowed, and the screen works without the overlay.
        overlayText = (TextView) inflater.inflate(R.layout.overlay, null);
        overlayText.setVisibility(View.INVISIBLE);
        try {
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,

                    WindowManager.LayoutParams.TYPE_APPLICATION,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT);
            windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            windowManager.addView(overlayText, lp);
        } catch (Exception e) {}
        prefs = new LocationPrefs();

        loadingDialog = new LoadingDialog(this, false);
        loadingDialog.show();
        loadCities();
    }

    private void initHotCities(){
        View headerView = inflater.inflate(R.layout.frame_hot_city_view, null);
        hotCityTitle = (TextView)headerView.findViewById(R.id.hcv_title);
        hotCityGrid = (GridView)headerView.findViewById(R.id.hcv_grid);
        hotCities = new ArrayList<>();
        hotCityAdapter = new CityListAdapter(this, hotCities, (SelectType)getIntent().getSerializableExtra("type"));

        hotCityGrid.setAdapter(hotCityAdapter);

        // As a ListView header, the grid takes position 0, so city rows in the list are offset by
        // one.
        cityList.addHeaderView(headerView);
    }

    private void loadCities(){
        CheckHouseApi.getInstance().getCityList(new CityListResponseCallback(this));
    }

    /**
     * onClick confirms the city only once this is true.
     */
    boolean citySelected = false;
    /**
     * Added to the application in onCreate and removed in onDestroy; the two calls must stay
     * paired.
     */
    Handler handler = new SelectCityHandler(this);

    @Override
    public void onBackPressed() {
        if(((SelectType)getIntent().getSerializableExtra("type")) == SelectType.FIRST) {
            // Double-press-to-exit with a 2000 ms window. lastBackTime starts at 0, so the first
            // press always shows the toast. A press at 1500 ms after that exits; one at 2500 ms
            // shows the toast again.
            if (System.currentTimeMillis() - lastBackTime > 2000) {
                ToastUtils.showToast(this, R.string.exit_info, false);
                lastBackTime = System.currentTimeMillis();
            }else
                super.onBackPressed();
        }else{
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Saves the application's current cityId and cityName to prefs. CHANGE then returns
            // RESULT_OK; any other type opens MainActivity with the just-saved values, using -5
            // and "" as read defaults.
            case R.id.hcv_title:{
            if(((SelectType)getIntent().getSerializableExtra("type")) == SelectType.CHANGE) {
                if (citySelected) {
                    prefs.setCurCityId(CheckHouseApplication.getInstance().cityId);
                    prefs.setCurCityName(CheckHouseApplication.getInstance().cityName);
                    setResult(RESULT_OK);
                    finish();
                }
            }else {
                if (citySelected) {
                    prefs.setCurCityId(CheckHouseApplication.getInstance().cityId);
                    prefs.setCurCityName(CheckHouseApplication.getInstance().cityName);
                    MainActivity.start(this, prefs.getCurCityId(-5), prefs.getCurCityName(""));
                    finish();
                }
            }
            }
            break;
            // Title back button with the same two-second rule as onBackPressed, but it calls
            // finish directly.
            case R.id.iv_title_left_button:{
                if (((SelectType) getIntent().getSerializableExtra("type")) == SelectType.FIRST) {
                    if (System.currentTimeMillis() - lastBackTime > 2000) {
                        ToastUtils.showToast(this, R.string.exit_info, false);
                        lastBackTime = System.currentTimeMillis();
                    } else
                        finish();
                } else {
                    finish();
                }
            }
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_city);
        initViews();
        CheckHouseApplication.getInstance().addHandler(handler);
        CheckHouseApplication.getInstance().startLocation();
    }

    @Override
    public void onTouchMove(String letter) {
        // Labels longer than one character use 16sp and others use 40sp. A null letter also falls
        // to 40sp, then hides the overlay.
        if(!TextUtil.isEmpty(letter) && letter.length()>1){
            overlayText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        }else{
            overlayText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);
        }
        if(letter==null)
            overlayText.setVisibility(View.INVISIBLE);
        else {
            overlayText.setVisibility(View.VISIBLE);
            overlayText.setText(letter);
        }
    }

    @Override
    protected void onDestroy() {
        // Errors from removal are swallowed, for example when addView failed in initViews and
        // windowManager or the attachment is missing.
        try{
            if(overlayText!=null)
                windowManager.removeView(overlayText);
        } catch (Exception e) {
        }
        CheckHouseApplication.getInstance().removeHandler(handler);
        super.onDestroy();
    }

    public enum SelectType {
        FIRST, CHANGE
    }
}
