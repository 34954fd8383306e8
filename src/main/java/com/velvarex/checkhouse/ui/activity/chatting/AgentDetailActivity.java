/*
 * Shows one agent's profile above a paged list of that agent's houses, split into a new-house tab
 * and an old-house tab. onCreate binds the views, shows the loading dialog and starts two
 * requests: the agent detail, answered in AgentDetailCallback, and page 1 of the new-house list,
 * answered in HouseListCallback. The dialog closes once both callbacks have set their flags. Each
 * tab keeps its own list and 1-based page counter, and showingNew picks which one paging, refresh,
 * item clicks and the callbacks use. The tab row exists twice, inside the list header and as a
 * sticky copy that AgentDetailScrollListener shows once the header scrolls under the title;
 * onClick keeps both copies in step.
 */
package com.velvarex.checkhouse.ui.activity.chatting;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.bean.home.AgentBean;
import com.velvarex.checkhouse.bean.home.OldHouseBean;
import com.velvarex.checkhouse.http.CheckHouseApi;
import com.velvarex.checkhouse.ui.activity.home.HouseDetailsActivity;
import com.velvarex.checkhouse.ui.activity.home.HouseDetailsActivity.HouseDetailsType;
import com.velvarex.checkhouse.ui.activity.logon.LoginActivity;
import com.velvarex.checkhouse.ui.adapter.list.OldHouseAdapter;
import com.velvarex.checkhouse.ui.widget.LoadingDialog;
import com.velvarex.checkhouse.ui.widget.TitleView;
import com.velvarex.lib.ui.widget.listview.MListView;
import com.velvarex.checkhouse.utils.ListRefreshUtils;

import java.util.ArrayList;

public class AgentDetailActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener,
        MListView.IListViewListener {

    /**
     * Bar laid over the list. HouseListCallback makes it visible only when the selected tab's list
     * is empty, and while it is visible its top margin follows the header as the list scrolls.
     */
    RelativeLayout stickyBar;
    /**
     * Set once by AgentDetailLayoutListener after the first layout. It is the bar's initial top
     * margin minus the info block's initial distance below the title, so adding the live distance
     * back gives the starting margin.
     */
    int stickyOffset;
    private ViewGroup.MarginLayoutParams stickyLayoutParams;
    private AgentBean agent;

    TitleView titleView;
    /**
     * Copy of the tab row outside the list. The scroll listener shows it once the copy inside the
     * header has scrolled out of view.
     */
    LinearLayout stickyHeader;
    private TextView newHouseTab;
    private TextView oldHouseTab;
    private View newHouseIndicator;
    private View oldHouseIndicator;

    MListView listView;
    OldHouseAdapter adapter;
    /**
     * Both lists hold OldHouseBean rows. The adapter is rebuilt over whichever list the selected
     * tab shows.
     */
    ArrayList<OldHouseBean> newHouses;
    ArrayList<OldHouseBean> oldHouses;
    private RelativeLayout chatButton;
    private RelativeLayout callButton;
    ImageView avatar;
    TextView agencyNameText;
    TextView areaText;
    TextView birthplaceText;
    View birthplaceDivider;
    View entryDivider;
    TextView ageText;
    TextView entryYearsText;
    LinearLayout infoContainer;
    private TextView headerNewTab;
    private TextView headerOldTab;
    private View headerNewIndicator;
    private View headerOldIndicator;
    LoadingDialog loadingDialog;

    /**
     * 1-based page numbers sent with each request: type 0 uses newPage and type 1 uses oldPage.
     * onLoadMore increments the counter before requesting, and HouseListCallback decrements it
     * again if the server reports failure.
     */
    int newPage = 1;
    int oldPage = 1;
    /**
     * Stamped by onRefresh and onLoadMore, then handed to ListRefreshUtils when the results
     * arrive.
     */
    long lastRefreshTime = System.currentTimeMillis();
    /**
     * True selects the new-house tab. It decides which list, page counter and house type the item
     * click, paging and callbacks use.
     */
    boolean showingNew = true;
    /**
     * Set by the two callbacks. Whichever callback arrives second dismisses the loading dialog.
     */
    boolean agentLoaded = false;
    boolean housesLoaded = false;
    private String mobile;

    /**
     * The header holds the agent info and the in-list tab row. The adapter starts over the empty
     * new-house list because that tab is selected first. mobile and agent come from the extras
     * written by start(), and the bar's layout params are cached so setStickyMargin can reuse
     * them.
     */
    private void initViews() {
        this.titleView = (TitleView) findViewById(R.id.title_view);
        this.titleView.setTitle(getIntent().getStringExtra("name"));
        this.titleView.setLeftToBack(this);
        this.stickyHeader = (LinearLayout) findViewById(R.id.sticky_header);
        this.newHouseTab = (TextView) findViewById(R.id.button_new_home);
        this.oldHouseTab = (TextView) findViewById(R.id.button_old_house);
        this.newHouseIndicator = findViewById(R.id.tab_indicator_new_home);
        this.oldHouseIndicator = findViewById(R.id.tab_indicator_old_house);
        this.listView = (MListView) findViewById(R.id.house_list);
        View headerView = getLayoutInflater().inflate(R.layout.layout_agent_header, null);
        bindHeader(headerView);
        this.listView.addHeaderView(headerView);
        this.newHouses = new ArrayList<>();
        this.oldHouses = new ArrayList<>();
        this.adapter = new OldHouseAdapter(this, this.newHouses);
        this.listView.setAdapter(this.adapter);
        ListRefreshUtils.updateLibPullLoadState(this.listView, this.newHouses);
        this.listView.setListViewListener(this);
        this.listView.setOnItemClickListener(this);
        this.chatButton = (RelativeLayout) findViewById(R.id.chat_btn);
        this.callButton = (RelativeLayout) findViewById(R.id.call_btn);
        this.loadingDialog = new LoadingDialog(this, false);
        this.newHouseTab.setOnClickListener(this);
        this.oldHouseTab.setOnClickListener(this);
        this.chatButton.setOnClickListener(this);
        this.callButton.setOnClickListener(this);
        this.mobile = getIntent().getStringExtra("mobile");
        this.agent = (AgentBean) getIntent().getSerializableExtra("agent");
        this.stickyBar = (RelativeLayout) findViewById(R.id.rl_agent_bottom);
        this.stickyLayoutParams = (ViewGroup.MarginLayoutParams) stickyBar.getLayoutParams();
        // setOnScrollListener calls the listener at once, and it moves the bar: registered once
        // the bar is bound
        registerScrollListener();
        // Measures stickyOffset once the info block has been laid out; until then stickyOffset is
        // 0.
        registerLayoutListener();
    }

    /**
     * Reuses the cached params object; setLayoutParams is called so the changed margin is applied.
     */
    private void setStickyMargin(int topMargin) {
        stickyLayoutParams.topMargin = topMargin;
        stickyBar.setLayoutParams(stickyLayoutParams);
    }

    /**
     * mobile keys both the detail request and the house requests, name becomes the title, and
     * agent is forwarded to the chat screen.
     */
    public static void start(Activity context, String mobile, String name, AgentBean agent) {
        Intent intent = new Intent(context, AgentDetailActivity.class);
        intent.putExtra("mobile", mobile);
        intent.putExtra("name", name);
        intent.putExtra("agent", agent);
        context.startActivity(intent);
    }

    private void bindHeader(View headerView) {
        this.avatar = (ImageView) headerView.findViewById(R.id.iv_agent_avatar);
        this.agencyNameText = (TextView) headerView.findViewById(R.id.tv_company);
        this.areaText = (TextView) headerView.findViewById(R.id.tv_area);
        this.birthplaceText = (TextView) headerView.findViewById(R.id.tv_father_place);
        this.birthplaceDivider = headerView.findViewById(R.id.iv_line_father_place);
        this.entryDivider = headerView.findViewById(R.id.iv_line_automobile_work);
        this.ageText = (TextView) headerView.findViewById(R.id.tv_age);
        this.entryYearsText = (TextView) headerView.findViewById(R.id.tv_automobile_work);
        this.infoContainer = (LinearLayout) headerView.findViewById(R.id.ll_container);
        this.headerNewTab = (TextView) headerView.findViewById(R.id.button_new_home_header);
        this.headerOldTab = (TextView) headerView.findViewById(R.id.button_old_house_header);
        this.headerNewIndicator = headerView.findViewById(R.id.tab_indicator_new_home_header);
        this.headerOldIndicator = headerView.findViewById(R.id.tab_indicator_old_house_header);
        this.headerNewTab.setOnClickListener(this);
        this.headerOldTab.setOnClickListener(this);
    }

    /**
     * Type 0 requests new houses with newPage, and any other value requests old houses with
     * oldPage, so the caller must set the page first. The callback gets the same refresh and type
     * so it knows which list to clear and fill.
     */
    private void loadHouses(boolean refresh, int type) {
        CheckHouseApi.getInstance().getAgentHouseList(new HouseListCallback(this, refresh, type), this.mobile, type,
                (type == 0) ? this.newPage : this.oldPage);
    }

    /**
     * Selected and unselected tabs differ only in text colour; onClick toggles the indicator views
     * separately.
     */
    private void setTabSelected(boolean isSelected, TextView tabView) {
        tabView.setTextColor(Color.parseColor(isSelected ? "#4da635" : "#4c4948"));
    }

    private void registerLayoutListener() {
        infoContainer.getViewTreeObserver().addOnGlobalLayoutListener(new AgentDetailLayoutListener(this));
    }

    /**
     * Static bridge that lets the scroll listener, a separate class, reach the private
     * setStickyMargin.
     */
    static void applyStickyMargin(AgentDetailActivity activity, int topMargin) {
        activity.setStickyMargin(topMargin);
    }

    private void registerScrollListener() {
        this.listView.setOnScrollListener(new AgentDetailScrollListener(this));
    }

    /**
     * Looks up the platform's status_bar_height dimension by name and returns 0 when no such
     * resource exists (identifier 0). The listeners subtract this value and the title's bottom
     * from a screen y coordinate to get the info block's distance below the title.
     */
    final int getStatusBarHeight() {
        int statusBarHeight = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    /**
     * AgentDetailCallback handles the result and fills the header views.
     */
    private void loadAgentDetail() {
        CheckHouseApi.getInstance().getAgentDetail(new AgentDetailCallback(this), this.mobile);
    }

    /**
     * Both copies of a tab run the same branch, so the two tab rows stay in step. A tab whose list
     * already has rows is redisplayed from memory. An empty list instead shows the dialog and
     * requests page 1 as a refresh.
     */
    public void onClick(View v) {
        Intent it;
        switch (v.getId()) {
            case R.id.button_new_home:
            case R.id.button_new_home_header:
                this.showingNew = true;
                setTabSelected(true, this.newHouseTab);
                setTabSelected(true, this.headerNewTab);
                setTabSelected(false, this.oldHouseTab);
                setTabSelected(false, this.headerOldTab);
                this.newHouseIndicator.setVisibility(View.VISIBLE);
                this.headerNewIndicator.setVisibility(View.VISIBLE);
                this.oldHouseIndicator.setVisibility(View.INVISIBLE);
                this.headerOldIndicator.setVisibility(View.INVISIBLE);
                if (!this.newHouses.isEmpty()) {
                    // Hidden because this list has rows; HouseListCallback makes the same choice
                    // after each request.
                    this.stickyBar.setVisibility(View.GONE);
                    this.adapter = new OldHouseAdapter(this, this.newHouses);
                    this.listView.setAdapter(this.adapter);
                    // Example: 25 cached rows give 25 / 10 = 2, so hasNoData receives true; 7 rows
                    // give 0, so it receives false.
                    this.listView.hasNoData(this.newHouses.size() / 10 > 0);
                    ListRefreshUtils.updateLibPullLoadState(this.listView, this.newHouses);
                    return;
                }
                this.loadingDialog.show();
                this.newPage = 1;
                loadHouses(true, 0);
                return;
            case R.id.button_old_house:
            case R.id.button_old_house_header:
                this.showingNew = false;
                setTabSelected(false, this.newHouseTab);
                setTabSelected(false, this.headerNewTab);
                setTabSelected(true, this.oldHouseTab);
                setTabSelected(true, this.headerOldTab);
                this.newHouseIndicator.setVisibility(View.INVISIBLE);
                this.headerNewIndicator.setVisibility(View.INVISIBLE);
                this.oldHouseIndicator.setVisibility(View.VISIBLE);
                this.headerOldIndicator.setVisibility(View.VISIBLE);
                if (!this.oldHouses.isEmpty()) {
                    this.stickyBar.setVisibility(View.GONE);
                    this.adapter = new OldHouseAdapter(this, this.oldHouses);
                    this.listView.setAdapter(this.adapter);
                    listView.hasNoData(this.oldHouses.size() / 10 > 0);
                    ListRefreshUtils.updateLibPullLoadState(this.listView, this.oldHouses);
                    return;
                }
                this.loadingDialog.show();
                this.oldPage = 1;
                loadHouses(true, 1);
                return;
            case R.id.chat_btn:
                // The chat opens only when startIfNotLoggedIn returns false. Because fromSession
                // is false, the chat screen's agent panel will not link back to this screen.
                if (!LoginActivity.startIfNotLoggedIn(this)) {
                    ChattingActivity.startWithAgent(this, this.agent, false);
                    return;
                }
                return;
            case R.id.call_btn:
                // ACTION_DIAL opens the dialer with the agent's number filled in but does not
                // place the call.
                it = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + this.mobile));
                startActivity(it);
                return;
            default:
                return;
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent);
        initViews();
        // Both requests run at once, and the dialog stays up until both callbacks have answered.
        this.loadingDialog.show();
        loadAgentDetail();
        loadHouses(true, 0);
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
        // List positions include the header row, so the header count is subtracted and a tap on
        // the header gives a negative index that is ignored. Example: with one header, position 3
        // is row 2 of the current list.
        int realPos = pos - this.listView.getHeaderViewsCount();
        if (realPos >= 0) {
            OldHouseBean oldHouseBean;
            if (this.showingNew) {
                oldHouseBean = this.newHouses.get(realPos);
                HouseDetailsActivity.start(this, oldHouseBean.id, oldHouseBean.buildName, HouseDetailsType.NEW,
                        oldHouseBean.buildId, oldHouseBean.areaName);
                return;
            }
            oldHouseBean = this.oldHouses.get(realPos);
            HouseDetailsActivity.start(this, oldHouseBean.id, oldHouseBean.buildName, HouseDetailsType.OLD,
                    oldHouseBean.buildId, oldHouseBean.areaName);
        }
    }

    /**
     * The page is advanced before the request, and HouseListCallback rolls it back if the server
     * reports failure.
     */
    public void onLoadMore() {
        this.lastRefreshTime = System.currentTimeMillis();
        if (this.showingNew) {
            this.newPage++;
            loadHouses(false, 0);
            return;
        }
        this.oldPage++;
        loadHouses(false, 1);
    }

    /**
     * Restarts the current tab at page 1; the callback clears that list before adding the new
     * rows.
     */
    public void onRefresh() {
        this.lastRefreshTime = System.currentTimeMillis();
        if (this.showingNew) {
            this.newPage = 1;
            loadHouses(true, 0);
            return;
        }
        this.oldPage = 1;
        loadHouses(true, 1);
    }
}
