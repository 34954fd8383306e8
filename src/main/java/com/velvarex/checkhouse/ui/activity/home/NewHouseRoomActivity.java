/*
 * Lists rooms for one building, identified by the bid extra, ten per page and filtered by price
 * and area. Tapping a row opens HouseDetailsActivity in NEW mode. onCreate binds views and
 * requests page 1; pull-to-refresh restarts at page 1 and load-more asks for the next page, both
 * through loadRooms, whose NewHouseRoomCallback is told whether the request is a refresh. The
 * price and area sort bars highlight themselves and open a NewPopupWindow that is given handler,
 * which is built on this activity. The list uses the old-house request, bean and adapter.
 */
package com.velvarex.checkhouse.ui.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.bean.home.OldHouseBean;
import com.velvarex.checkhouse.http.CheckHouseApi;
import com.velvarex.checkhouse.ui.adapter.list.OldHouseAdapter;
import com.velvarex.checkhouse.ui.widget.LoadingDialog;
import com.velvarex.checkhouse.ui.widget.NewPopupWindow;
import com.velvarex.checkhouse.ui.widget.TitleView;
import com.velvarex.lib.ui.widget.listview.MListView;
import com.velvarex.checkhouse.utils.ListRefreshUtils;

import java.util.ArrayList;

public class NewHouseRoomActivity extends Activity implements View.OnClickListener,
                                                              MListView.IListViewListener,
                                                              AdapterView.OnItemClickListener {
    private TitleView titleView;
    private LinearLayout priceSortLayout;
    private LinearLayout areaSortLayout;
    TextView priceSortText;
    TextView areaSortText;
    ImageView priceSortArrow;
    ImageView areaSortArrow;
    private View popupAnchor;
    MListView listView;
    ArrayList<OldHouseBean> houses;
    OldHouseAdapter adapter;
    TextView headerText;
    /**
     * Price bounds sent with each loadRooms request; both start at 0.
     */
    int minPrice;
    int maxPrice;
    /**
     * Sent as the last argument of getOldHouseList; it starts at 0.
     */
    private int areaFilter;
    
    /**
     * Option labels loaded from array resources in initViews and handed to the sort popups.
     */
    String[] priceOptions;
    String[] areaOptions;
    LoadingDialog loadingDialog;
    RelativeLayout emptyLayout;
    private Button oldHouseButton;
    
    /**
     * One-based page index; loadRooms fixes the page size at 10.
     */
    int page = 1;
    /**
     * Given to each sort popup; it is created with this activity at construction time, before any
     * view exists.
     */
    Handler handler = new NewHouseRoomHandler(this);
    long lastRefreshTime = System.currentTimeMillis();
    
    /**
     * Puts the name extra in the title bar, loads both option arrays, makes this activity the
     * click listener, and attaches the header and adapter to the list.
     */
    private void initViews() {
        titleView = (TitleView) findViewById(R.id.new_house_room_title_bar);
        titleView.setLeftToBack(this);
        Intent i = getIntent();
        String name = i.getStringExtra("name");
        titleView.setTitle(name);
        priceOptions = getResources().getStringArray(R.array.price_options);
        areaOptions = getResources().getStringArray(R.array.area_options);
        priceSortLayout = (LinearLayout) findViewById(R.id.new_house_room_price_sort_bar);
        areaSortLayout = (LinearLayout) findViewById(R.id.new_house_room_area_sort_bar);
        priceSortText = (TextView) findViewById(R.id.new_house_room_price_sort);
        areaSortText = (TextView) findViewById(R.id.new_house_room_area_sort);
        priceSortArrow = (ImageView) findViewById(R.id.new_house_room_price_arrow);
        areaSortArrow = (ImageView) findViewById(R.id.new_house_room_area_arrow);
        popupAnchor = findViewById(R.id.new_house_room_popup_anchor);
        emptyLayout = (RelativeLayout) findViewById(R.id.new_house_room_no_data);
        oldHouseButton = (Button) findViewById(R.id.old_house_button);
        oldHouseButton.setOnClickListener(this);
        
        priceSortLayout.setOnClickListener(this);
        areaSortLayout.setOnClickListener(this);
        
        listView = (MListView) findViewById(R.id.new_house_room_list);
        houses = new ArrayList<OldHouseBean>();
        adapter = new OldHouseAdapter(this, houses);
        View header = LayoutInflater.from(this)
            .inflate(R.layout.list_item_lv_header, null);
        bindHeader(header);
        listView.addHeaderView(header);
        ListRefreshUtils.updateLibPullLoadState(listView, houses);
        listView.setAdapter(adapter);
        listView.setListViewListener(this);
        listView.setOnItemClickListener(this);
        
        loadingDialog = new LoadingDialog(this, false);
    }
    
    /**
     * The caller passes the building id and display name; loadRooms reads bid back from the intent
     * on every request.
     */
    public static void start(Activity ctx, int bid, String name) {
        Intent i = new Intent(ctx, NewHouseRoomActivity.class);
        i.putExtra("bid", bid);
        i.putExtra("name", name);
        ctx.startActivity(i);
    }
    
    private void bindHeader(View header) {
        headerText = (TextView) header.findViewById(R.id.list_item_lv_headertv);
    }
    
    private void setSortNormal(TextView sort, ImageView arrow) {
        int resId = R.color.fragment_market_price_enable;
        sort.setTextColor(getResources().getColor(resId));
        arrow.setImageResource(R.drawable.market_price_on);
    }
    
    /**
     * Resets a sort bar to its resting look and shows the given label.
     */
    final void setSortText(TextView sort, ImageView arrow, String text) {
        setSortNormal(sort, arrow);
        sort.setText(text);
    }
    
    /**
     * A missing bid extra falls back to 0. Arguments follow getOldHouseList's order: callback,
     * bid, price bounds, page, page size 10, then the area filter.
     */
    final void loadRooms(boolean refresh) {
        Intent i = getIntent();
        int bid = i.getIntExtra("bid", 0);
        CheckHouseApi.getInstance()
            .getOldHouseList(new NewHouseRoomCallback(this, refresh),
                         bid,
                         minPrice,
                         maxPrice,
                         page,
                         10,
                         areaFilter);
    }
    
    /**
     * Active look for a sort bar: the fixed color #4da635 and the market_price_down arrow.
     */
    private void setSortSelected(TextView sort, ImageView arrow) {
        sort.setTextColor(Color.parseColor("#4da635"));
        arrow.setImageResource(R.drawable.market_price_down);
    }
    
    /**
     * Each sort bar is marked active before its popup opens. Both popups anchor on popupAnchor and
     * get the handler, and the two calls differ only in the options and in passing -1 for price or
     * -2 for area.
     */
    @Override
    public void onClick(View v) {
        Intent i;
        switch (v.getId()) {
            case R.id.title_bar_right_bt1:
                finish();
                break;
            case R.id.new_house_room_price_sort_bar:
                setSortSelected(priceSortText, priceSortArrow);
                NewPopupWindow pw = new NewPopupWindow(this,
                                                       handler,
                                                       priceOptions,
                                                       -1);
                pw.showPopupWindow(popupAnchor);
                break;
            case R.id.new_house_room_area_sort_bar:
                setSortSelected(areaSortText, areaSortArrow);
                NewPopupWindow npw = new NewPopupWindow(this,
                                                        handler,
                                                        areaOptions,
                                                        -2);
                npw.showPopupWindow(popupAnchor);
                break;
            // SINGLE_TOP together with CLEAR_TOP brings back an OldHouseActivity already in the
            // task instead of stacking a new one, and finish drops this screen.
            case R.id.old_house_button:
                i = new Intent(this, OldHouseActivity.class);
                i.putExtra("type", OldHouseActivity.OldHouseType.OLD);
                i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
            default:
                break;
        }
    }
    
    /**
     * initViews must run first because it creates loadingDialog and the list used by loadRooms.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_house_room_activity);
        initViews();
        loadingDialog.show();
        loadRooms(true);
    }
    
    /**
     * Subtracts header rows so that a header tap, which gives a negative index, is ignored. With
     * one header, position 3 opens houses.get(2).
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        int headerCount = listView.getHeaderViewsCount();
        int hPos = position - headerCount;
        if (hPos >= 0) {
            OldHouseBean info = houses.get(hPos);
            HouseDetailsActivity.start(this,
                                       info.id,
                                       info.buildName,
                                       HouseDetailsActivity.HouseDetailsType.NEW,
                                       info.buildId,
                                       info.areaName);
        }
    }
    
    /**
     * Starting from page 2, this asks for page 3, which is rows 21 to 30 at 10 per page.
     */
    @Override
    public void onLoadMore() {
        lastRefreshTime = System.currentTimeMillis();
        page++;
        loadRooms(false);
    }
    
    /**
     * Restarts at page 1 with refresh true; the price and area filters keep their current values.
     */
    @Override
    public void onRefresh() {
        lastRefreshTime = System.currentTimeMillis();
        page = 1;
        loadRooms(true);
    }
    
}
