/*
 * Shows a paged list of second-hand houses for the current city, either without a keyword (OLD) or
 * with the title extra as keyword (SEARCH). onCreate binds views, picks the header bar from the
 * type, then requests page 1. Pull-to-refresh and load-more reuse loadHouses with the page reset
 * or incremented, sending the price and area bounds and the keyword. The three filter tabs reuse
 * the new-house layout ids under other labels: the status and area tabs start server requests
 * guarded by canLoad flags, and the price tab opens a popup of local options that is given
 * handler. Tapping a row opens HouseDetailsActivity in OLD mode.
 */
package com.velvarex.checkhouse.ui.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.bean.home.OldHouseBean;
import com.velvarex.checkhouse.http.CheckHouseApi;
import com.velvarex.checkhouse.prefs.LocationPrefs;
import com.velvarex.checkhouse.ui.adapter.list.OldHouseAdapter;
import com.velvarex.checkhouse.ui.widget.LoadingDialog;
import com.velvarex.checkhouse.ui.widget.NewPopupWindow;
import com.velvarex.checkhouse.ui.widget.TitleView;
import com.velvarex.lib.ui.widget.listview.MListView;
import com.velvarex.checkhouse.utils.ListRefreshUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class OldHouseActivity extends Activity implements View.OnClickListener,
                                                          AdapterView.OnItemClickListener,
                                                          MListView.IListViewListener {
    /**
     * OLD lists without a keyword; SEARCH shows the search title bar and sends the title extra as
     * the keyword.
     */
    public enum OldHouseType {OLD, SEARCH;}
    /**
     * Search tips area whose text initTitleBar sets according to the type.
     */
    ScrollView scrollView;
    private TextView searchHintText;
    private Button newHouseButton;
    private OldHouseType type;
    /**
     * Null unless the type is SEARCH, in which case initTitleBar copies the title extra here
     * before the first request.
     */
    private String keyword = null;
    private TitleView titleView;
    private RelativeLayout defaultBar;
    /**
     * Loaded from the price_options array on the first price-tab tap and reused after that.
     */
    String[] priceOptions;
    private ImageView backButton;
    private TextView searchButton;
    
    /**
     * Bound to the new_house, all_house and search ids shared with the new-house layout; initViews
     * replaces the price and area labels, and the status label is not set in initViews.
     */
    TextView statusTab;
    ImageView statusArrow;
    TextView priceTab;
    ImageView priceArrow;
    TextView areaTab;
    ImageView areaArrow;
    
    private LinearLayout statusLayout;
    private LinearLayout priceLayout;
    private LinearLayout areaLayout;
    
    private LocationPrefs cityStore = new LocationPrefs();
    View popupAnchor;
    MListView listView;
    ArrayList<OldHouseBean> houses;
    OldHouseAdapter adapter;
    LoadingDialog loadingDialog;
    
    /**
     * Both are created with this activity at construction time, before any view exists.
     */
    Handler handler = new OldHouseHandler(this);
    long lastRefreshTime = System.currentTimeMillis();
    /**
     * A tab that starts a request clears its own flag, and every filter tab, including the price
     * tab, checks all three, so while any flag is false no filter tab responds.
     */
    boolean canLoadStatus = true;
    private boolean canLoadPrice = true;
    boolean canLoadArea = true;
    /**
     * Filter bounds sent with each list request; all four start at 0.
     */
    int minPrice = 0;
    int maxPrice = 0;
    int minArea = 0;
    int maxArea = 0;
    /**
     * One-based page index; onRefresh resets it and onLoadMore increments it.
     */
    int page = 1;
    
    Runnable refreshTask = new OldHouseRefreshRunnable(this);
    
    /**
     * Must run before initTitleBar, which writes into searchHintText bound here, and before
     * loadHouses, which needs listView and loadingDialog.
     */
    private void initViews() {
        backButton = (ImageView) findViewById(R.id.title_bar_back);
        
        searchButton = (TextView) findViewById(R.id.new_house_search);
        
        statusTab = (TextView) findViewById(R.id.new_house);
        statusArrow = (ImageView) findViewById(R.id.new_house_arrow);
        priceTab = (TextView) findViewById(R.id.all_house);
        priceArrow = (ImageView) findViewById(R.id.all_house_arrow);
        areaTab = (TextView) findViewById(R.id.search);
        areaArrow = (ImageView) findViewById(R.id.search_arrow);
        
        statusLayout = (LinearLayout) findViewById(R.id.new_house_layout);
        priceLayout = (LinearLayout) findViewById(R.id.all_house_layout);
        areaLayout = (LinearLayout) findViewById(R.id.search_layout);
        
        popupAnchor = findViewById(R.id.old_house_popup_anchor);
        // Relabels the reused tabs for this screen.
        priceTab.setText(getString(R.string.old_house_price));
        areaTab.setText(getString(R.string.old_house_quyu));
        
        backButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        
        statusLayout.setOnClickListener(this);
        priceLayout.setOnClickListener(this);
        areaLayout.setOnClickListener(this);
        
        listView = (MListView) findViewById(R.id.old_house_list_view);
        houses = new ArrayList<OldHouseBean>();
        adapter = new OldHouseAdapter(this, houses);
        listView.setAdapter(adapter);
        listView.setListViewListener(this);
        listView.setOnItemClickListener(this);
        ListRefreshUtils.updateLibPullLoadState(listView, houses);
        loadingDialog = new LoadingDialog(this, false);
        scrollView = (ScrollView) findViewById(R.id.oldhouse_search_tips);
        searchHintText = (TextView) findViewById(R.id.new_house_search_tips);
        newHouseButton = (Button) findViewById(R.id.new_house_button);
        newHouseButton.setOnClickListener(this);
        
    }
    
    /**
     * The type and title extras are read by initTitleBar; for SEARCH the title also becomes the
     * query keyword.
     */
    public static void start(Activity ctx, OldHouseType type, String title) {
        Intent i = new Intent(ctx, OldHouseActivity.class);
        i.putExtra("type", type);
        i.putExtra("title", title);
        ctx.startActivity(i);
    }
    
    /**
     * Resting look for a tab; setTabText does the same and then applies a new label.
     */
    final void setTabNormal(TextView sort, ImageView arrow) {
        int resId = R.color.fragment_market_price_enable;
        sort.setTextColor(getResources().getColor(resId));
        arrow.setImageResource(R.drawable.market_price_on);
    }
    
    final void setTabText(TextView sort, ImageView arrow, String text) {
        setTabNormal(sort, arrow);
        sort.setText(text);
    }
    
    /**
     * Argument order differs from getNewHouseList: page is passed between minArea and maxArea. Keep
     * this order matched to getOldHouse's parameters.
     */
    final void loadHouses(boolean refresh) {
        CheckHouseApi.getInstance()
            .getOldHouse(new OldHouseListCallback(this, refresh),
                             cityStore.getCurCityId(0),
                             minPrice,
                             maxPrice,
                             minArea,
                             page,
                             maxArea,
                             keyword);
    }
    
    /**
     * Reads the type here rather than in initViews, and a missing type takes the else branch, the
     * same as OLD. The title view's left button gets this activity as listener in both modes, even
     * when that view is hidden.
     */
    private void initTitleBar() {
        type = (OldHouseType) getIntent().getSerializableExtra("type");
        titleView = (TitleView) findViewById(R.id.title_bar_for_old_search);
        titleView.mLeftButtonIV.setVisibility(View.VISIBLE);
        titleView.mLeftButtonIV.setOnClickListener(this);
        defaultBar = (RelativeLayout) findViewById(R.id.old_house_title_bar);
        if (type == OldHouseType.SEARCH) {
            titleView.setVisibility(View.VISIBLE);
            defaultBar.setVisibility(View.GONE);
            titleView.setTitle(getIntent().getStringExtra("title"));
            keyword = getIntent().getStringExtra("title");
            searchHintText.setText(getString(R.string.old_house_search_tips_s));
        } else {
            titleView.setVisibility(View.GONE);
            defaultBar.setVisibility(View.VISIBLE);
            searchHintText.setText(getString(R.string.old_house_search_tips));
        }
    }
    
    /**
     * Active look for a tab: the fixed color #4da635 and the market_price_down arrow.
     */
    final void setTabSelected(TextView sort, ImageView arrow) {
        sort.setTextColor(Color.parseColor("#4da635"));
        arrow.setImageResource(R.drawable.market_price_down);
    }
    
    final void setHeaderVisible(boolean visible) {
    }
    
    /**
     * Status options come from getAreas.
     */
    private void loadStatusOptions() {
        CheckHouseApi.getInstance()
            .getAreas(new OldHouseAreaCallback(this),
                           cityStore.getCurCityId(0));
    }
    
    /**
     * Area options come from getPrice with false. NewHouseActivity passes true to the same
     * call.
     */
    private void loadAreaOptions() {
        CheckHouseApi.getInstance()
            .getPrice(new OldHouseePriceCallback(this),
                          cityStore.getCurCityId(0),
                          false);
    }
    
    /**
     * Both back ids close the screen. The price case opens a popup with -1 and clears no flag,
     * while the status and area cases start requests and clear their own flags.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.all_house_layout:
                if (canLoadPrice && canLoadStatus && canLoadArea) {
                    setTabSelected(priceTab, priceArrow);
                    if (priceOptions == null) {
                        priceOptions = getResources()
                            .getStringArray(R.array.price_options);
                    }
                    NewPopupWindow pw = new NewPopupWindow(this,
                                                           handler,
                                                           priceOptions,
                                                           -1);
                    pw.showPopupWindow(popupAnchor);
                }
                break;
            case R.id.search_layout:
                if (canLoadArea && canLoadStatus && canLoadPrice) {
                    loadAreaOptions();
                    canLoadArea = false;
                }
                break;
            case R.id.new_house_layout:
                if (canLoadStatus && canLoadPrice && canLoadArea) {
                    loadStatusOptions();
                    canLoadStatus = false;
                }
                break;
            case R.id.title_bar_back:
            case R.id.iv_title_left_button:
                finish();
                break;
            // Opens the search screen in OLDHOUSE mode and logs the searchOldHouse event; this
            // screen stays open.
            case R.id.new_house_search: {
                SearchActivity.start(this, SearchActivity.SearchType.OLDHOUSE);
                MobclickAgent.onEvent(this, "searchOldHouse");
                break;
            }
            // Starts NewHouseActivity in NEWHOUSE mode with a null title, then finishes, so the
            // two screens replace each other rather than stacking.
            case R.id.new_house_button:
                NewHouseActivity.start(OldHouseActivity.this,
                                       NewHouseActivity.HouseType.NEWHOUSE,
                                       null);
                finish();
                break;
            default:
                break;
        }
    }
    
    /**
     * The title bar must be set up before loadHouses so that a SEARCH keyword is included in the
     * first request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_house_activity);
        
        initViews();
        initTitleBar();
        
        setHeaderVisible(false);
        
        loadingDialog.show();
        loadHouses(true);
    }
    
    /**
     * Subtracts the header rows the list reports, and a tap that maps below 0 is ignored.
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
                                       HouseDetailsActivity.HouseDetailsType.OLD,
                                       info.buildId,
                                       info.areaName);
        }
    }
    
    /**
     * Moves to the next page, for example from page 1 to page 2, then requests it with refresh
     * false.
     */
    @Override
    public void onLoadMore() {
        lastRefreshTime = System.currentTimeMillis();
        page++;
        loadHouses(false);
    }
    
    /**
     * Paired with MobclickAgent.onResume in onResume so that the analytics library sees each
     * foreground period.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
    
    /**
     * Returns to page 1 with refresh true; the filters and keyword keep their current values.
     */
    @Override
    public void onRefresh() {
        lastRefreshTime = System.currentTimeMillis();
        page = 1;
        loadHouses(true);
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
    
}
