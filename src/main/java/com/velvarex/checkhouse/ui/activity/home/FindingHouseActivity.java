/*
 * Shows a summary of a house-finding request and lets the user look up agents by a community name,
 * for sale or for rent. start packs a FindingHouseBean and two strings into the intent. onCreate
 * inflates the layout, and initViews reads those extras back, restores the last saved name and tab
 * from DynamicPrefs, fills the summary rows and then binds listeners. The forSale flag, set by the
 * two tab methods, picks which label is saved with the name when a search runs. searchHouses sends
 * the request with the city from LocationPrefs and the district id that HelpFindActivity writes to
 * AccountPrefs.
 */
package com.velvarex.checkhouse.ui.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.bean.home.AgentBean;
import com.velvarex.checkhouse.bean.home.FindingHouseBean;
import com.velvarex.checkhouse.http.CheckHouseApi;
import com.velvarex.checkhouse.prefs.AccountPrefs;
import com.velvarex.checkhouse.prefs.DynamicPrefs;
import com.velvarex.checkhouse.prefs.LocationPrefs;
import com.velvarex.checkhouse.ui.widget.LoadingDialog;
import com.velvarex.checkhouse.ui.widget.TitleView;
import com.velvarex.checkhouse.utils.TextUtil;
import com.velvarex.checkhouse.utils.ToastUtils;
import com.velvarex.lib.utils.LogUtils;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * 找房/选项后的搜索页
 */
public class FindingHouseActivity extends Activity implements
        View.OnClickListener {
    private TitleView titleView;
    TextView cityLabel;
    private TextView areaValue;
    private TextView priceValue;
    private TextView houseTypeValue;
    private TextView tagsValue;
    private TextView extraValue;
    EditText searchInput;
    private TextView saleTab;
    private TextView rentTab;
    TextView hintText;
    private Button searchButton;
    private Button newHouseButton;
    RelativeLayout savedLayout;
    RelativeLayout emptyLayout;

    LoadingDialog loadingDialog;
    ArrayList<AgentBean> agents;
    /**
     * Message text that HelpFindActivity passes in from SendMsgBean.getSendMsg().
     */
    String sendMsg;
    /**
     * Built by HelpFindActivity.submit as "<message>/<room type>,<budget>".
     */
    String houseInfo;
    /**
     * Holds the day of the last search and the saved "name,tab" string that onClick writes and
     * initViews reads back.
     */
    DynamicPrefs searchCache = new DynamicPrefs();
    FindingHouseBean houseBean = new FindingHouseBean();
    Handler handler = new Handler();
    LocationPrefs cityStore = new LocationPrefs();
    /**
     * Starts true and changes only through the two tab methods; onClick uses it to choose the
     * for-sale or for-rent label saved after the name.
     */
    boolean forSale = true;

    private void initViews() {
        // Replaces the default bean with the one passed to start; the summary rows and the tag
        // loop below read its fields, so the caller must supply it.
        this.houseBean = (FindingHouseBean) this.getIntent().getSerializableExtra("bean");
        sendMsg = getIntent().getStringExtra("sendMsg");
        houseInfo = getIntent().getStringExtra("houseInfo");
        LogUtils.logInfo("sendMsg == " + sendMsg);
        LogUtils.logInfo("houseInfo == " + houseInfo);
        this.titleView = (TitleView) findViewById(R.id.title_view);
        this.titleView.setLeftToBack(this);
        this.cityLabel = (TextView) findViewById(R.id.city_label_view);
        this.areaValue = (TextView) findViewById(R.id.area_value_view);
        this.priceValue = (TextView) findViewById(R.id.price_value_view);
        this.houseTypeValue = (TextView) findViewById(R.id.housetype_value_view);
        this.tagsValue = (TextView) findViewById(R.id.tag_value_view);
        this.extraValue = (TextView) findViewById(R.id.supplement_value_view);
        this.searchInput = (EditText) findViewById(R.id.house_search_tag);
        this.saleTab = (TextView) findViewById(R.id.house_search_for_sale_tag);
        this.rentTab = (TextView) findViewById(R.id.house_search_for_rent_tag);
        this.hintText = (TextView) findViewById(R.id.input_hint);
        this.searchButton = (Button) findViewById(R.id.search_house_btn);
        this.newHouseButton = (Button) findViewById(R.id.find_new_house_btn);
        this.savedLayout = (RelativeLayout) findViewById(R.id.saved_search_container);
        this.emptyLayout = (RelativeLayout) findViewById(R.id.empty_savelist_container);
        this.loadingDialog = new LoadingDialog(this, false);
        this.agents = new ArrayList<AgentBean>();

        // 根据日期判断显示剩下那个view
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                .format(new Date());
        // Today's date in yyyy-MM-dd form is compared with the stored search day. A match hides
        // the saved-search block and shows the empty one; any other stored value does the reverse.
        if (this.searchCache.getFindTime("").equals(date)) {
            // 当天已检索过
            savedLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            // 当天未检索过
            savedLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        }

        // 为输入框赋值
        String setName = this.searchCache.getSetName("");
        LogUtils.logInfo("setname == " + setName);
        if (!TextUtil.isEmpty(setName)) {
            String[] nameArray = TextUtil.splitByComma(setName);
            this.searchInput.setText(nameArray[0]);
            // Puts the cursor after the restored text so typing continues from its end.
            this.searchInput.setSelection(this.searchInput.getText().toString()
                    .length());
            // 选中tab
            if (nameArray[1].equals(this.getString(R.string.for_sale_tag))) {
                // 卖房
                selectSaleTab(nameArray[0]);
            } else {
                // 租房
                selectRentTab(nameArray[0]);
            }
        }
        areaValue.setText(this.houseBean.quyu);
        priceValue.setText(this.houseBean.jiage);
        houseTypeValue.setText(this.houseBean.huxing);
        extraValue.setText(this.houseBean.buchong);
        // A separator goes only before the second and later tags, so ["a","b","c"] becomes
        // "a、b、c".
        for (int i = 0; i < this.houseBean.biaoqian.size(); i++) {
            if (i != 0) {
                tagsValue.append("、");
            }
            tagsValue.append(this.houseBean.biaoqian.get(i));
        }
        // Listeners are bound last, so the setText that restores the saved name above runs before
        // SearchHintTextWatcher is attached.
        bindListeners();
    }

    /**
     * Opens this screen with the bean and both strings as extras; initViews reads them back under
     * the same keys.
     */
    public static void start(Activity context, FindingHouseBean bean,
                             String sendMsg, String houseInfo) {
        Intent intent = new Intent(context, FindingHouseActivity.class);
        intent.putExtra("bean", bean);
        intent.putExtra("sendMsg", sendMsg);
        intent.putExtra("houseInfo", houseInfo);
        context.startActivity(intent);
    }

    /**
     * Highlights the sale tab, dims the rent tab and sets forSale to true.
     */
    private void selectSaleTab(String compareName) {
        this.saleTab.setBackgroundResource(R.drawable.xml_change_title_sale);
        this.rentTab
                .setBackgroundResource(R.drawable.xml_change_title_rent_unselect);
        this.saleTab.setTextColor(Color.parseColor("#ffffff"));
        this.rentTab.setTextColor(Color.parseColor("#4da635"));
        forSale = true;
        // With an empty name the hint is left as it was; otherwise it is formatted with the name
        // plus the sale label.
        if (!TextUtil.isEmpty(compareName)) {
            hintText.setText(getString(
                    R.string.saved_find_compare,
                    compareName + getString(R.string.for_sale_tag)));
        }
    }

    /**
     * The two tabs and both buttons all route to onClick; the watcher gets this activity so it can
     * reach its views.
     */
    private void bindListeners() {
        this.saleTab.setOnClickListener(this);
        this.rentTab.setOnClickListener(this);
        this.searchButton.setOnClickListener(this);
        this.newHouseButton.setOnClickListener(this);
        this.searchInput.addTextChangedListener(new SearchHintTextWatcher(this));
    }

    private void selectRentTab(String compareName) {
        this.saleTab.setBackgroundResource(R.drawable.xml_change_title_sale_unselect);
        this.rentTab.setBackgroundResource(R.drawable.xml_change_title_rent);
        this.saleTab.setTextColor(Color.parseColor("#4da635"));
        this.rentTab.setTextColor(Color.parseColor("#ffffff"));
        forSale = false;
        if (!TextUtil.isEmpty(compareName)) {
            hintText.setText(getString(
                    R.string.saved_find_compare,
                    compareName + getString(R.string.for_rent_tag)));
        }
    }

    /**
     * Sends the city id (0 when none is stored) and the stored district id (HelpFindActivity
     * writes "0" or the chosen area id). AgentListCallback receives this activity to handle the
     * reply, and onClick shows the loading dialog before this call.
     */
    private void searchHouses() {
        CheckHouseApi.getInstance().getAgentList(
                new AgentListCallback(this),
                this.cityStore.getCurCityId(0),
                new AccountPrefs().getDistrictId("")
        );
    }

    @Override
    public void onClick(View v) {
        // Trimmed once here for every case. Because of this, the space check below catches only
        // inner spaces: " Green park " becomes "Green park" and is rejected.
        String compareName = searchInput.getText().toString().trim();
        switch (v.getId()) {
            case R.id.titlebar_top_left_iv:
                FindingHouseActivity.this.finish();
                break;
            case R.id.house_search_for_sale_tag:
                selectSaleTab(compareName);
                break;
            case R.id.house_search_for_rent_tag:
                selectRentTab(compareName);
                break;
            case R.id.search_house_btn:
                if (TextUtil.isEmpty(compareName)) {
                    ToastUtils.showToast(this,
                            getString(R.string.text_enter_a_city_name), false);
                } else if (compareName.contains(" ")) {
                    // 小区名不能包含空格
                    ToastUtils.showToast(this,
                            getString(R.string.text_plot_name_can_not_include_blank), false);
                } else {
                    // 保存名字
                    this.searchCache.setSetName(compareName + ","
                            + (forSale ? getString(R.string.for_sale_tag)
                            : getString(R.string.for_rent_tag)));
                    // 显示进度框
                    this.loadingDialog.show();
                    searchHouses();
                }
                break;
            case R.id.find_new_house_btn:
                // 找新房
                NewHouseActivity.start(this, NewHouseActivity.HouseType.NEWHOUSE, null);
                // Finishes after opening the new-house list, so going back from there skips this
                // screen.
                this.finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_find_house);
        initViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with MobclickAgent.onResume so that Umeng analytics can time the page session.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

}
