/*
 * Shows a paged list of new houses whose header bar depends on the HouseType passed in the launch
 * intent. NEWHOUSE shows the tab bar and fetches house types, while ALLHOUSE and SEARCHHOUSE show
 * a titled bar, and SEARCHHOUSE also sends the intent title as a query. onCreate binds views, sets
 * up the title bar, hides the header and shortcut tabs, then requests page 1 through loadHouses.
 * Pull-to-refresh resets the page to 1 and load-more increments it, and each request carries the
 * price and area filters with a page size of 10. Results come back through same-package callbacks,
 * which can reach package-private fields such as houses, adapter, page and the canLoad flags.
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
import com.velvarex.checkhouse.bean.home.HouseBean;
import com.velvarex.checkhouse.http.CheckHouseApi;
import com.velvarex.checkhouse.prefs.LocationPrefs;
import com.velvarex.checkhouse.ui.adapter.list.HouseListAdapter;
import com.velvarex.checkhouse.ui.widget.LoadingDialog;
import com.velvarex.checkhouse.ui.widget.TitleView;
import com.velvarex.lib.ui.widget.listview.MListView;
import com.umeng.analytics.MobclickAgent;
import com.velvarex.checkhouse.utils.ListRefreshUtils;

import java.util.ArrayList;

public class NewHouseActivity extends Activity implements View.OnClickListener,
                                                           AdapterView.OnItemClickListener,
                                                           MListView.IListViewListener {
    /**
     * The caller of start chooses the value and initViews reads it back; initTitleBar branches on
     * it, and only NEWHOUSE reloads house types on refresh.
     */
    public enum HouseType {
        NEWHOUSE,
        ALLHOUSE,
        SEARCHHOUSE;
    }
    
    /**
     * Supplies the current city id, defaulting to 0, to every request made by this activity.
     */
    private LocationPrefs cityStore = new LocationPrefs();
    private RelativeLayout newHouseTabBar;
    private LinearLayout tabLayout;
    private TitleView titleView;
    private HouseType type;
    /**
     * Query text sent with each list request; it is null except in SEARCHHOUSE mode, where
     * initTitleBar copies the intent title into it.
     */
    private String title;
    /**
     * Sent with each list request; initTitleBar sets it to 0 in every branch.
     */
    private int areaId;
    
    private ImageView backButton;
    private TextView searchButton;
    
    /**
     * Shortcut tabs that open other activities; onCreate hides them through setTabsVisible(false).
     */
    TextView groupBuyTab;
    TextView discountTab;
    TextView clearanceTab;
    
    /**
     * Filter tabs, each paired with an arrow whose look is set by setTabNormal or setTabSelected.
     */
    TextView newHouseTab;
    ImageView newHouseTabArrow;
    TextView allHouseTab;
    ImageView allHouseTabArrow;
    TextView searchTab;
    ImageView searchTabArrow;
    
    private LinearLayout newHouseLayout;
    private LinearLayout allHouseLayout;
    private LinearLayout searchLayout;
    
    View emptyView;
    MListView listView;
    
    /**
     * The adapter is built on this same list instance and onItemClick indexes into it, so the list
     * must stay in step with what the adapter shows.
     */
    ArrayList<HouseBean> houses;
    HouseListAdapter adapter;
    TextView headerText;
    LoadingDialog loadingDialog;
    private Button oldHouseButton;
    
    /**
     * Both are created with a reference to this activity when the instance is constructed, before
     * onCreate binds any views.
     */
    Handler handler = new NewHouseHandler(this);
    Runnable refreshTask = new NotifyAdapterRunnable(this);
    
    /**
     * One-based page index sent to the server. onRefresh resets it to 1 and onLoadMore increments
     * it before requesting, so at 10 rows per page the third load-more asks for page 4, rows 31 to
     * 40.
     */
    int page = 1;
    /**
     * Time of the latest refresh or load-more request in epoch milliseconds; it starts at
     * construction time.
     */
    long lastRefreshTime = System.currentTimeMillis();
    /**
     * A filter tab sets its flag to false when it starts an options request, and every tab
     * requires all three flags to be true, so while any flag is false no filter tab starts another
     * request.
     */
    boolean canLoadNewHouse = true;
    boolean canLoadPromotion = true;
    boolean canLoadRecommend = true;
    RelativeLayout bottomBar;
    /**
     * Filter bounds sent with every list request; all four start at 0.
     */
    int minPrice = 0;
    int maxPrice = 0;
    int minArea = 0;
    int maxArea = 0;
    
    /**
     * Must run before initTitleBar, which branches on the type read here. Binds the views, makes
     * this activity the click listener, and attaches the header and adapter to the list.
     */
    private void initViews() {
        type = (HouseType) getIntent().getSerializableExtra("type");
        
        backButton = (ImageView) findViewById(R.id.title_bar_back);
        searchButton = (TextView) findViewById(R.id.new_house_search);
        
        groupBuyTab = (TextView) findViewById(R.id.group_buy);
        discountTab = (TextView) findViewById(R.id.discount);
        clearanceTab = (TextView) findViewById(R.id.clearance);
        newHouseTab = (TextView) findViewById(R.id.new_house);
        newHouseTabArrow = (ImageView) findViewById(R.id.new_house_arrow);
        allHouseTab = (TextView) findViewById(R.id.all_house);
        allHouseTabArrow = (ImageView) findViewById(R.id.all_house_arrow);
        searchTab = (TextView) findViewById(R.id.search);
        searchTabArrow = (ImageView) findViewById(R.id.search_arrow);
        
        newHouseLayout = (LinearLayout) findViewById(R.id.new_house_layout);
        allHouseLayout = (LinearLayout) findViewById(R.id.all_house_layout);
        searchLayout = (LinearLayout) findViewById(R.id.search_layout);
        
        emptyView = findViewById(R.id.new_house_no_data);
        bottomBar = (RelativeLayout) findViewById(R.id.new_house_bottom_bar);
        // In search mode the hint text is replaced with the default search prompt.
        if (type == HouseType.SEARCHHOUSE) {
            TextView hintTextView = (TextView) findViewById(R.id.hint_text);
            String temp = getString(R.string.default_search_text);
            hintTextView.setText(temp);
        }
        oldHouseButton = (Button) findViewById(R.id.old_house);
        oldHouseButton.setOnClickListener(this);
        
        backButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        
        groupBuyTab.setOnClickListener(this);
        discountTab.setOnClickListener(this);
        clearanceTab.setOnClickListener(this);
        
        newHouseLayout.setOnClickListener(this);
        allHouseLayout.setOnClickListener(this);
        searchLayout.setOnClickListener(this);
        
        listView = (MListView) findViewById(R.id.new_house_list_view);
        
        houses = new ArrayList<HouseBean>();
        adapter = new HouseListAdapter(this, houses);
        // Inflated without a parent; headerText is kept so that setHeaderVisible can toggle it
        // later.
        View hv = LayoutInflater.from(this)
            .inflate(R.layout.list_item_lv_header, null);
        headerText = (TextView) hv.findViewById(R.id.list_item_lv_headertv);
        listView.addHeaderView(hv);
        listView.setAdapter(adapter);
        ListRefreshUtils.updateLibPullLoadState(listView, houses);
        listView.setListViewListener(this);
        listView.setOnItemClickListener(this);
        
        loadingDialog = new LoadingDialog(this, false);
    }
    
    /**
     * Launches this screen. The type and title extras are read back by initViews and initTitleBar,
     * and in search mode the title becomes the query.
     */
    public static void start(Activity ctx, HouseType type, String title) {
        Intent i = new Intent(ctx, NewHouseActivity.class);
        i.putExtra("type", type);
        i.putExtra("title", title);
        ctx.startActivity(i);
    }
    
    /**
     * Restores a tab to its resting color and the market_price_on arrow; setTabText does the same
     * and then applies a new label.
     */
    final void setTabNormal(TextView tab, ImageView arrow) {
        int resId = R.color.fragment_market_price_enable;
        tab.setTextColor(getResources().getColor(resId));
        arrow.setImageResource(R.drawable.market_price_on);
    }
    
    final void setTabText(TextView tab, ImageView arrow, String name) {
        setTabNormal(tab, arrow);
        tab.setText(name);
    }
    
    /**
     * Requests one page of 10 with the current filters. When refresh is true, the
     * callback is built for a fresh first page (refresh or create); when false, it is built for
     * the next page. The city id falls back to 0.
     */
    final void loadHouses(boolean refresh) {
        CheckHouseApi.getInstance()
            .getNewHouseList(new HouseListCallback(this, refresh),
                          cityStore.getCurCityId(0),
                          minPrice,
                          maxPrice,
                          minArea,
                          maxArea,
                          page,
                          10,
                          title,
                          areaId);
    }
    
    /**
     * Chooses which header bar is visible from type, and a missing type falls to the last branch
     * just as SEARCHHOUSE does. Also fixes title and areaId for every later list request.
     */
    private void initTitleBar() {
        newHouseTabBar = (RelativeLayout) findViewById(R.id.new_house_title_bar);
        tabLayout = (LinearLayout) findViewById(R.id.new_house_sub_title_bar1);
        titleView = (TitleView) findViewById(R.id.new_house_title_bar_for_search);
        if (type == HouseType.NEWHOUSE) {
            titleView.setVisibility(View.GONE);
            newHouseTabBar.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.GONE);
            title = null;
            areaId = 0;
            // Only this mode fetches house types: here at startup, and again in onRefresh.
            loadHouseTypes();
        } else if (type == HouseType.ALLHOUSE) {
            titleView.setVisibility(View.VISIBLE);
            newHouseTabBar.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
            title = null;
            areaId = 0;
            titleView.mLeftButtonIV.setVisibility(View.VISIBLE);
            titleView.mLeftButtonIV.setOnClickListener(this);
            titleView.setTitle(getIntent().getStringExtra("title"));
        } else {
            titleView.setVisibility(View.VISIBLE);
            newHouseTabBar.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
            title = getIntent().getStringExtra("title");
            areaId = 0;
            titleView.mLeftButtonIV.setVisibility(View.VISIBLE);
            titleView.mLeftButtonIV.setOnClickListener(this);
            titleView.setTitle(title + "");
        }
    }
    
    /**
     * Marks a tab as active with the fixed color #4da635 and the market_price_down arrow.
     */
    final void setTabSelected(TextView tab, ImageView arrow) {
        tab.setTextColor(Color.parseColor("#4da635"));
        arrow.setImageResource(R.drawable.market_price_down);
    }
    
    /**
     * Uses INVISIBLE rather than GONE, so the header keeps its height in the list while it is
     * hidden.
     */
    final void setHeaderVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.INVISIBLE;
        headerText.setVisibility(visibility);
    }
    
    /**
     * The result goes to HouseTypeCallback. This is called from initTitleBar and, in NEWHOUSE mode
     * only, from onRefresh.
     */
    private void loadHouseTypes() {
        CheckHouseApi.getInstance()
            .getHouseTypes(new HouseTypeCallback(this),
                             cityStore.getCurCityId(0));
    }
    
    /**
     * Hides the three shortcut tabs without collapsing the space they take up.
     */
    final void setTabsVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.INVISIBLE;
        groupBuyTab.setVisibility(visibility);
        discountTab.setVisibility(visibility);
        clearanceTab.setVisibility(visibility);
    }
    
    /**
     * Options request for the new_house_layout tab, with the answer handled by QuyuCallback; only
     * onClick starts it.
     */
    private void loadAreas() {
        CheckHouseApi.getInstance()
            .getAreas(new QuyuCallback(this),
                           cityStore.getCurCityId(0));
    }
    
    /**
     * Passes true as the last argument, where OldHouseActivity passes false to the same call.
     */
    private void loadPrices() {
        CheckHouseApi.getInstance()
            .getPrice(new JiageCallback(this),
                          cityStore.getCurCityId(0),
                          true);
    }
    
    private void loadFeatures() {
        CheckHouseApi.getInstance()
            .getFeatures(new TeseCallback(this),
                              cityStore.getCurCityId(0));
    }
    /**
     * Dispatches by view id. Each of the three filter cases checks all three canLoad flags and
     * clears its own, so at most one options request starts at a time. The shortcut and search
     * cases open other activities and leave this one open.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_bar_back:
                finish();
                break;
            case R.id.iv_title_left_button:
                finish();
                break;
            case R.id.new_house_search:
                SearchActivity.start(this, SearchActivity.SearchType.NEWHOUSE);
                MobclickAgent.onEvent(this, "searchNewHouse");
                break;
            case R.id.group_buy:
                TuangouHouseActivity.start(this);
                break;
            case R.id.discount:
                YouhuiHouseActivity.start(this,
                                          getString(R.string.new_house_discounts),
                                          YouhuiHouseActivity.YouhuiHouseType.Youhui);
                break;
            case R.id.clearance:
                YouhuiHouseActivity.start(this,
                                          getString(R.string.new_house_clearance),
                                          YouhuiHouseActivity.YouhuiHouseType.Jijiang);
                break;
            case R.id.new_house_layout:
                if (canLoadNewHouse && canLoadPromotion && canLoadRecommend) {
                    loadAreas();
                    canLoadNewHouse = false;
                }
                break;
            case R.id.all_house_layout:
                if (canLoadPromotion && canLoadNewHouse && canLoadRecommend) {
                    loadPrices();
                    canLoadPromotion = false;
                }
                break;
            case R.id.search_layout:
                if (canLoadRecommend && canLoadNewHouse && canLoadPromotion) {
                    loadFeatures();
                    canLoadRecommend = false;
                }
                break;
            // SINGLE_TOP together with CLEAR_TOP reuses an OldHouseActivity already in the task
            // and clears the activities above it. finish then removes this screen, so switching
            // back and forth does not stack copies.
            case R.id.old_house:
                Intent intent = new Intent(this, OldHouseActivity.class);
                intent.putExtra("type", OldHouseActivity.OldHouseType.OLD);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                break;
            default:
                break;
        }
    }
    
    /**
     * Order matters: views come before the title bar because of type, and the title bar comes
     * before loadHouses because of title and areaId. The loading dialog is shown before the first
     * page request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_house_activity);
        
        initViews();
        initTitleBar();
        
        setHeaderVisible(false);
        setTabsVisible(false);
        
        loadingDialog.show();
        loadHouses(true);
    }
    
    /**
     * Positions include header rows, so the header count is subtracted. With one header, position
     * 1 maps to houses.get(0), while a tap on the header gives -1 and is ignored.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        int headerCount = listView.getHeaderViewsCount();
        int hPos = position - headerCount;
        if (hPos >= 0) {
            HouseBean info = houses.get(hPos);
            NewHouseDetailActivity.start(this, info.name, info.id, info.area);
        }
    }
    
    /**
     * Advances the page before requesting, so starting from page 1 this asks for page 2, with
     * refresh false.
     */
    @Override
    public void onLoadMore() {
        lastRefreshTime = System.currentTimeMillis();
        page++;
        loadHouses(false);
    }
    
    /**
     * Paired with MobclickAgent.onResume in onResume so that the analytics library sees each
     * period this screen is in the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
    
    /**
     * Returns to the first page and, in NEWHOUSE mode, also reloads house types along with the
     * list.
     */
    @Override
    public void onRefresh() {
        if (type == HouseType.NEWHOUSE) {
            loadHouseTypes();
        }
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
