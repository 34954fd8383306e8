/*
 * Builds the main screen on a TabHost whose tabs have empty content; the visible page is a child
 * of fl_tabcontent, and onTabChanged switches it. Home figures come from CheckHouseApi.getHomeInfo
 * and update details come from checkVersion, and both answer through the one callback method,
 * which tells them apart by result type. The session list comes from a ContactLoader through the
 * LoaderManager callbacks, which also fill the unread badge on the messages tab. Every view in
 * CLICKABLE reports to onClick, which starts the matching screen. A city change comes back through
 * onActivityResult or through a new intent that carries cityId, and both reload the home data.
 */
package com.velvarex.checkhouse.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.bean.VersionBean;
import com.velvarex.checkhouse.bean.home.HomeInfoBean;
import com.velvarex.checkhouse.bean.message.DroidContact;
import com.velvarex.checkhouse.http.CheckHouseApi;
import com.velvarex.checkhouse.http.ResultCallback;
import com.velvarex.checkhouse.prefs.AccountPrefs;
import com.velvarex.checkhouse.prefs.LocationPrefs;
import com.velvarex.checkhouse.ui.activity.chatting.ChatLineAgentActivity;
import com.velvarex.checkhouse.ui.activity.chatting.ChattingActivity;
import com.velvarex.checkhouse.ui.activity.home.ContactLoader;
import com.velvarex.checkhouse.ui.activity.home.FindRecordActivity;
import com.velvarex.checkhouse.ui.activity.home.HelpFindActivity;
import com.velvarex.checkhouse.ui.activity.home.NewHouseActivity;
import com.velvarex.checkhouse.ui.activity.home.OldHouseActivity;
import com.velvarex.checkhouse.ui.activity.home.SearchActivity;
import com.velvarex.checkhouse.ui.activity.home.SelectCityActivity;
import com.velvarex.checkhouse.ui.activity.home.TuangouHouseActivity;
import com.velvarex.checkhouse.ui.activity.logon.LoginActivity;
import com.velvarex.checkhouse.ui.activity.mine.AbilityBuyActivity;
import com.velvarex.checkhouse.ui.activity.mine.AboutActivity;
import com.velvarex.checkhouse.ui.activity.mine.FeedbackActivity;
import com.velvarex.checkhouse.ui.activity.mine.GroupBuyingActivity;
import com.velvarex.checkhouse.ui.activity.mine.HouseCreditActivity;
import com.velvarex.checkhouse.ui.activity.mine.MyOrderHouseActivity;
import com.velvarex.checkhouse.ui.activity.mine.TaxesActivity;
import com.velvarex.checkhouse.ui.activity.mine.UserInfoActivity;
import com.velvarex.checkhouse.ui.adapter.message.ContactListAdapter;
import com.velvarex.checkhouse.utils.TextUtil;
import com.velvarex.checkhouse.utils.ToastUtils;
import com.velvarex.lib.utils.EmptyTabContentFactory;

import java.util.List;

/**
 * The launcher: home, messages and mine tabs. Without a stored city it hands over to the city
 * choice. The extra "tab" = 1 (push and chat notifications) opens the messages tab.
 */
public class MainActivity extends FragmentActivity implements View.OnClickListener, TabHost.OnTabChangeListener,
        LoaderManager.LoaderCallbacks, AdapterView.OnItemClickListener, ResultCallback {

    /**
     * Request code for the city change; onActivityResult reloads only for this code and RESULT_OK.
     */
    static final int REQUEST_CITY = 1;
    /**
     * onCreate sets a click listener on each of these ids, so each id must exist in activity_main.
     * An id with no case in onClick does nothing when clicked.
     */
    static final int[] CLICKABLE = {R.id.tv_home_location, R.id.et_home_search, R.id.rl_listview_head_home_newhouse,
            R.id.rl_listview_head_home_tuangou, R.id.rl_listview_head_home_oldhouse, R.id.rl_listview_head_home_bang,
            R.id.ll_listview_head_home_mytuangou, R.id.tv_listview_head_home_nengli, R.id.tv_listview_head_home_shuiji,
            R.id.tv_listview_head_home_fangji, R.id.tv_session_talk, R.id.rl_mine_info, R.id.miv_group_buying,
            R.id.miv_book_see, R.id.miv_find_record, R.id.ll_mine_abality_buy_house, R.id.ll_mine_taxes,
            R.id.ll_mine_credit, R.id.miv_feed_back, R.id.miv_about, R.id.miv_update};

    private TabHost tabHost;
    /**
     * Holds one child per tab, in the same order as the tabs, and onTabChanged depends on that
     * order.
     */
    private ViewGroup pages;
    /**
     * The badge on the messages tab indicator; addTab sets it and onLoadFinished fills it.
     */
    private TextView unreadText;
    private ContactListAdapter contactAdapter;

    /**
     * onNewIntent only checks that cityId is present. The shown city and the home query both come
     * from LocationPrefs, not from these extras.
     */
    public static void start(Activity activity, int cityId, String cityName) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("cityId", cityId);
        intent.putExtra("cityName", cityName);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Getting the default -5 back sends the user to the first city choice and closes this
        // activity.
        if (new LocationPrefs().getCurCityId(-5) == -5) {
            SelectCityActivity.start(this, SelectCityActivity.SelectType.FIRST);
            finish();
            // Stops here so the rest of onCreate does not run before any layout has been set.
            return;
        }
        setContentView(R.layout.activity_main);
        pages = (ViewGroup) findViewById(R.id.fl_tabcontent);
        tabHost = (TabHost) findViewById(android.R.id.tabhost);
        // A TabHost found with findViewById must be set up before tabs are added.
        tabHost.setup();
        // The order of these calls fixes the tab indexes at 0 for home, 1 for messages and 2 for
        // mine; showTab and onTabChanged rely on them.
        addTab(R.string.tab_home);
        addTab(R.string.tab_session);
        addTab(R.string.tab_mine);
        tabHost.setOnTabChangedListener(this);
        // Called once by hand so that only the first page shows at start.
        onTabChanged(null);
        for (int id : CLICKABLE)
            findViewById(id).setOnClickListener(this);

        ListView sessions = (ListView) findViewById(R.id.lv_session);
        contactAdapter = new ContactListAdapter(this);
        sessions.setAdapter(contactAdapter);
        sessions.setOnItemClickListener(this);
        // Loader 0 delivers the contact list to onLoadFinished, and does so again whenever the
        // loader reloads.
        getSupportLoaderManager().initLoader(0, null, this);

        loadCity();
        // Handles the "tab" extra of the intent that launched the activity; onNewIntent handles
        // later intents.
        showTab(getIntent());
    }

    private void addTab(int nameRes) {
        View indicator = LayoutInflater.from(this).inflate(R.layout.tab_indicator, null);
        ((TextView) indicator.findViewById(R.id.tv_tab_name)).setText(nameRes);
        // Only the messages tab indicator keeps its unread TextView.
        if (nameRes == R.string.tab_session)
            unreadText = (TextView) indicator.findViewById(R.id.tv_unread_number);
        // The tab tag is the tab's label text. The content factory gives each tab empty content;
        // the real pages are the children of pages.
        tabHost.addTab(tabHost.newTabSpec(getString(nameRes)).setIndicator(indicator)
                .setContent(new EmptyTabContentFactory(this)));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The home data is reloaded only when the intent carries cityId, but the tab check always
        // runs.
        if (intent.hasExtra("cityId"))
            loadCity();
        showTab(intent);
    }

    private void showTab(Intent intent) {
        // A missing extra reads as 0, so the current tab is left as it is.
        if (intent.getIntExtra("tab", 0) == 1)
            tabHost.setCurrentTab(1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from login or account screens refreshes the name and
        // phone.
        AccountPrefs account = new AccountPrefs();
        ((TextView) findViewById(R.id.tv_mine_name)).setText(account.isLoggedIn()
                ? account.getTrueName("") : getString(R.string.no_login));
        ((TextView) findViewById(R.id.tv_mine_phone)).setText(account.getUsername(""));
    }

    /** Shows the stored city and asks the server for its home info. */
    private void loadCity() {
        LocationPrefs prefs = new LocationPrefs();
        ((TextView) findViewById(R.id.tv_home_location)).setText(prefs.getCurCityName(""));
        // The request does not block; its result arrives later in callback.
        CheckHouseApi.getInstance().getHomeInfo(this, prefs.getCurCityId(-5));
    }

    @Override
    public <T> void callback(T result) {
        // Results of any other type are ignored.
        if (result instanceof HomeInfoBean) {
            HomeInfoBean info = (HomeInfoBean) result;
            ((TextView) findViewById(R.id.tv_listview_head_home_junjia)).setText(info.averPrice);
            ((TextView) findViewById(R.id.tv_listview_head_home_up)).setText(info.range);
            // Only the value 1 shows the group-buy entry; any other value hides it.
            findViewById(R.id.ll_listview_head_home_mytuangou).setVisibility(info.hasGroupon == 1 ? View.VISIBLE : View.GONE);
            findViewById(R.id.rl_listview_head_home_bang).setVisibility(info.agentEnough == 1 ? View.VISIBLE : View.GONE);
        } else if (result instanceof VersionBean) {
            final VersionBean version = (VersionBean) result;
            // An empty url is taken to mean the app is current, so a toast is shown and no dialog.
            if (TextUtil.isEmpty(version.url)) {
                ToastUtils.showToast(this, R.string.version_is_new, false);
                return;
            }
            new AlertDialog.Builder(this).setTitle(version.versionName).setMessage(version.content)
                    .setNegativeButton(R.string.default_cancel, null)
                    .setPositiveButton(R.string.update_comfire, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // version is final so that this listener can capture it. ACTION_VIEW
                            // hands the update url to whatever app handles it.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(version.url)));
                        }
                    }).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CITY && resultCode == RESULT_OK)
            loadCity();
    }

    @Override
    public void onTabChanged(String tabId) {
        // Example: with tab 1 current, child 1 is shown and children 0 and 2 are hidden.
        for (int i = 0; i < pages.getChildCount(); i++)
            pages.getChildAt(i).setVisibility(i == tabHost.getCurrentTab() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_home_location:
                SelectCityActivity.startForResult(this, SelectCityActivity.SelectType.CHANGE, REQUEST_CITY);
                break;
            case R.id.et_home_search:
                SearchActivity.start(this, SearchActivity.SearchType.NEWHOUSE);
                break;
            case R.id.rl_listview_head_home_newhouse:
                NewHouseActivity.start(this, NewHouseActivity.HouseType.NEWHOUSE, getString(R.string.home_listview_head_newhouse));
                break;
            case R.id.rl_listview_head_home_tuangou:
                TuangouHouseActivity.start(this);
                break;
            case R.id.rl_listview_head_home_oldhouse:
                OldHouseActivity.start(this, OldHouseActivity.OldHouseType.OLD, getString(R.string.home_listview_head_oldhouse));
                break;
            case R.id.rl_listview_head_home_bang:
                HelpFindActivity.start(this);
                break;
            case R.id.ll_listview_head_home_mytuangou:
            // The home header entry and the mine entry open the same screen, and so do the paired
            // cases below.
            case R.id.miv_group_buying:
                GroupBuyingActivity.startGroupBuyingActivity(this);
                break;
            case R.id.tv_listview_head_home_nengli:
            case R.id.ll_mine_abality_buy_house:
                AbilityBuyActivity.startAbilityBuyActivity(this);
                break;
            case R.id.tv_listview_head_home_shuiji:
            case R.id.ll_mine_taxes:
                TaxesActivity.startTaxesActivity(this);
                break;
            case R.id.tv_listview_head_home_fangji:
            case R.id.ll_mine_credit:
                HouseCreditActivity.startHouseCreditActivity(this);
                break;
            case R.id.tv_session_talk:
                ChatLineAgentActivity.start(this);
                break;
            case R.id.rl_mine_info:
                // UserInfoActivity opens only when startIfNotLoggedIn returns false.
                if (!LoginActivity.startIfNotLoggedIn(this))
                    UserInfoActivity.startUserInfoActivity(this);
                break;
            case R.id.miv_book_see:
                MyOrderHouseActivity.startMyOrderHouseActivity(this);
                break;
            case R.id.miv_find_record:
                FindRecordActivity.start(this);
                break;
            case R.id.miv_feed_back:
                startActivity(new Intent(this, FeedbackActivity.class));
                break;
            case R.id.miv_about:
                AboutActivity.startAboutActivity(this);
                break;
            case R.id.miv_update:
                CheckHouseApi.getInstance().checkVersion(this);
                break;
        }
    }

    @Override
    public Loader onCreateLoader(int id, Bundle args) {
        return new ContactLoader(this, null);
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        // This cast is unchecked, so the loader must deliver a List of DroidContact.
        List<DroidContact> contacts = (List<DroidContact>) data;
        contactAdapter.setContacts(contacts);
        int unread = 0;
        for (DroidContact contact : contacts)
            unread += contact.getUnreadCount();
        // Example: unread counts of 70 and 50 give 120, which shows as "99+", while a total of 5
        // shows as "5".
        unreadText.setText(unread > 99 ? "99+" : String.valueOf(unread));
        // The badge is hidden when there is nothing unread.
        unreadText.setVisibility(unread == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onLoaderReset(Loader loader) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the adapter directly, because the list has no header views added
        // here.
        ChattingActivity.startWithAgent(this, ((DroidContact) contactAdapter.getItem(position)).getAgentBean(), true);
    }
}
