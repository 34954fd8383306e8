/*
 * Collects a house-finding request (area, budget, room type, up to three feature tags and a
 * remark) and hands it to FindingHouseActivity. onCreate builds the views, shows the loading
 * dialog and requests the city's areas. Until dataReady is true, every click except back only
 * shows a loading toast. The area, budget, room and remark rows open picker screens for a result,
 * and onActivityResult copies each returned value into both the visible row and sendMsgBean.
 * submit copies the rows into houseBean and checks that a budget and a room type are set before it
 * starts the next screen.
 */
package com.velvarex.checkhouse.ui.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.bean.home.FindingHouseBean;
import com.velvarex.checkhouse.bean.secondhouse.SendMsgBean;
import com.velvarex.checkhouse.http.CheckHouseApi;
import com.velvarex.checkhouse.prefs.AccountPrefs;
import com.velvarex.checkhouse.prefs.LocationPrefs;
import com.velvarex.checkhouse.ui.activity.logon.LoginActivity;
import com.velvarex.checkhouse.ui.widget.LoadingDialog;
import com.velvarex.checkhouse.ui.widget.TitleView;
import com.velvarex.checkhouse.utils.TextUtil;
import com.velvarex.checkhouse.utils.ToastUtils;
import com.velvarex.lib.utils.LogUtils;
import com.umeng.analytics.MobclickAgent;

/* 帮我找房 */
public class HelpFindActivity extends Activity implements View.OnClickListener {

    private TitleView titleView;
    private RelativeLayout areaRow;
    private RelativeLayout priceRow;
    private RelativeLayout roomRow;
    private TextView areaLabel;
    private TextView areaValue;
    private TextView priceValue;
    private TextView roomValue;
    private TextView sectionLabel1;
    private TextView sectionLabel2;
    private TextView sectionLabel3;
    private TextView sectionLabel4;
    private TextView tag1View;
    private TextView tag2View;
    private TextView tag3View;
    private TextView tag4View;
    private TextView tag5View;
    private TextView tag6View;
    private TextView tag7View;
    private TextView tag8View;
    private TextView remarkView;
    private Button submitButton;

    LocationPrefs cityStore;
    LoadingDialog loadingDialog;
    /**
     * Each flag records whether its tag view is shown as selected; onClick passes it to toggleTag
     * as isActive.
     */
    private boolean tag1Checked, tag2Checked, tag3Checked, tag4Checked, tag5Checked, tag6Checked, tag7Checked, tag8Checked;
    /**
     * Gathers the request as text (city, area, plate, price, remark, room and tags); submit turns
     * it into the two strings passed to FindingHouseActivity.
     */
    private SendMsgBean sendMsgBean;

    private Handler handler = new Handler();

    /**
     * The four request codes tell onActivityResult which picker returned; each picker's start
     * method receives its code.
     */
    private final int requestAreaCode = 201;
    private final int requestPriceCode = 202;
    private final int requestRemarkCode = 203;
    private final int requestRoomCode = 204;
    /**
     * Stays 0 until the area picker returns; submit copies it into houseBean.areaId.
     */
    int areaId = 0;
    /**
     * Starts as the located district from LocationPrefs and is replaced by the area the picker
     * returns.
     */
    private String areaName;
    /**
     * Starts false; onClick ignores every click except back until this is true.
     */
    boolean dataReady = false;

    /**
     * Its biaoqian list holds the selected tag texts; toggleTag keeps it to at most three.
     */
    FindingHouseBean houseBean = new FindingHouseBean();

    private void initViews() {
        sendMsgBean = new SendMsgBean();
        cityStore = new LocationPrefs();
        loadingDialog = new LoadingDialog(this, false);
        titleView = (TitleView) findViewById(R.id.help_find_title_view);
        titleView.setLeftToBack(this);
        areaRow = (RelativeLayout) findViewById(R.id.area_row);
        priceRow = (RelativeLayout) findViewById(R.id.price_row);
        roomRow = (RelativeLayout) findViewById(R.id.roomtype_row);
        areaLabel = (TextView) findViewById(R.id.area_label_view);
        areaValue = (TextView) findViewById(R.id.help_find_area_value_view);
        priceValue = (TextView) findViewById(R.id.help_find_price_value_view);
        roomValue = (TextView) findViewById(R.id.roomtype_value_view);
        sectionLabel1 = (TextView) findViewById(R.id.title_section_1);
        sectionLabel2 = (TextView) findViewById(R.id.title_section_2);
        sectionLabel3 = (TextView) findViewById(R.id.title_section_3);
        sectionLabel4 = (TextView) findViewById(R.id.title_section_4);
        tag1View = (TextView) findViewById(R.id.xuanxiang_tag1);
        tag2View = (TextView) findViewById(R.id.xuanxiang_tag2);
        tag3View = (TextView) findViewById(R.id.xuanxiang_tag3);
        tag4View = (TextView) findViewById(R.id.xuanxiang_tag4);
        tag5View = (TextView) findViewById(R.id.xuanxiang_tag5);
        tag6View = (TextView) findViewById(R.id.xuanxiang_tag6);
        tag7View = (TextView) findViewById(R.id.xuanxiang_tag7);
        tag8View = (TextView) findViewById(R.id.xuanxiang_tag8);
        remarkView = (TextView) findViewById(R.id.mybiaozhu_tag);
        submitButton = (Button) findViewById(R.id.btn_do_next);

        // The submit label is formatted with the current city name.
        submitButton.setText(getString(R.string.submit_mine_find_house, cityStore.getCurCityName("")));
        // The current city name is preferred; when it is "", the area row and sendMsgBean fall
        // back to the located city.
        if (!cityStore.getCurCityName("").equals("") && cityStore.getCurCityName("") != null) {
            areaValue.setText(cityStore.getCurCityName(""));
            sendMsgBean.cityName = cityStore.getCurCityName("");
        } else {
            areaValue.setText(cityStore.getLocCity(""));
            sendMsgBean.cityName = cityStore.getLocCity("");
        }

        areaName = cityStore.getLocDistrict("");
        areaRow.setOnClickListener(this);
        priceRow.setOnClickListener(this);
        roomRow.setOnClickListener(this);
        sectionLabel1.setOnClickListener(this);
        sectionLabel2.setOnClickListener(this);
        sectionLabel3.setOnClickListener(this);
        sectionLabel4.setOnClickListener(this);
        tag1View.setOnClickListener(this);
        tag2View.setOnClickListener(this);
        tag3View.setOnClickListener(this);
        tag4View.setOnClickListener(this);
        tag5View.setOnClickListener(this);
        tag6View.setOnClickListener(this);
        tag7View.setOnClickListener(this);
        tag8View.setOnClickListener(this);
        remarkView.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        AccountPrefs sumbitLoccation = new AccountPrefs();
        // Resets the stored district id to "0" each time the screen opens, so FindingHouseActivity
        // uses "0" unless the area picker returns a new id.
        sumbitLoccation.setDistrictId("0");
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, HelpFindActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Tags are added and removed by their displayed text. A selected tag turns gray and its text
     * is removed. An unselected tag turns green and is added only while fewer than three are
     * stored; with three already chosen, a fourth click shows a toast and changes nothing.
     */
    private void toggleTag(boolean isActive, TextView tv) {
        if (isActive) {
            tv.setTextColor(Color.parseColor("#888786"));
            tv.setBackgroundResource(R.drawable.tag_bg_athe_gray);
            houseBean.biaoqian.remove(tv.getText().toString());
        } else {
            if (houseBean.biaoqian.size() < 3) {
                tv.setTextColor(Color.parseColor("#4da635"));
                tv.setBackgroundResource(R.drawable.tag_bg_athe_green);
                houseBean.biaoqian.add(tv.getText().toString());

            } else {
                ToastUtils.showToast(this, R.string.text_most_three_tag, false);
            }
        }
    }

    /**
     * Asks for the areas of the current city (id 0 when none is stored); AreaListCallback receives
     * this activity to handle the reply.
     */
    private void loadData() {
        CheckHouseApi.getInstance().getAreas(
                new AreaListCallback(this),
                this.cityStore.getCurCityId(0));
    }


    /**
     * Copies the visible rows into houseBean before it checks them. Budget is checked before room
     * type, so when both are empty only the budget toast appears. With room "2" and budget
     * "100-200", the info string becomes "<message>/2,100-200".
     */
    private void submit() {

        houseBean.quyu = areaValue.getText().toString();
        houseBean.jiage = priceValue.getText().toString();
        houseBean.huxing = roomValue.getText().toString();
        houseBean.area = areaName;
        houseBean.buchong = remarkView.getText().toString();
        houseBean.areaId = this.areaId;
        // This assigns the same list object, so sendMsgBean reads the tags chosen up to this
        // point.
        sendMsgBean.mListDatas = houseBean.biaoqian;
        if (TextUtils.isEmpty(houseBean.jiage)) {
            ToastUtils.showToast(this, R.string.text_select_house_budget_first, false);
        } else if (TextUtils.isEmpty(houseBean.huxing)) {
            ToastUtils.showToast(this, R.string.text_select_house_type_first, false);
        } else {
            FindingHouseActivity.start(this, houseBean, sendMsgBean.getSendMsg(), sendMsgBean.getMsg() + "/" + houseBean.huxing + "," + houseBean.jiage);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker or a null intent leaves every field unchanged.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                // 选择区域
                case requestAreaCode:
                    areaLabel.setText(getString(R.string.saved_choose_district_msg));
                    // A missing id reads as 0. It is then stored as a string (15 becomes "15") for
                    // FindingHouseActivity.searchHouses to read.
                    this.areaId = data.getIntExtra("areaId", 0);
                    areaName = data.getStringExtra("area");
                    AccountPrefs sumbitLoccation = new AccountPrefs();
                    sumbitLoccation.setDistrictId("" + this.areaId);
                    if (!TextUtil.isEmpty(data.getStringExtra("plate"))) {
                        // With a plate, the row shows "<area>、<plate>"; plateName is set only in
                        // this branch.
                        areaValue.setText(data.getStringExtra("area") + "、" + data.getStringExtra("plate"));
                        sendMsgBean.plateName = data.getStringExtra("plate");
                        LogUtils.logInfo("plate == " + data.getStringExtra("plate"));
                    } else {
                        areaValue.setText(data.getStringExtra("area"));
                    }
                    sendMsgBean.areaName = data.getStringExtra("area");
                    break;
                // 预算
                case requestPriceCode:
                    priceValue.setText(data.getStringExtra("price"));
                    sendMsgBean.prices = data.getStringExtra("price");
                    break;
                case requestRemarkCode:
                    remarkView.setText(data.getStringExtra("mEdit"));
                    sendMsgBean.questionDes = data.getStringExtra("mEdit");
                    break;
                // 房间数目
                case requestRoomCode:
                    roomValue.setText(data.getStringExtra("room"));
                    sendMsgBean.roomTitle = data.getStringExtra("room");
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // The first switch handles back; for any other view it shows the loading toast while data
        // isn't ready.
        switch (v.getId()) {
            case R.id.titlebar_top_left_iv:
                HelpFindActivity.this.finish();
                break;
            default:
                if (!dataReady) {
                    ToastUtils.showToast(this, getString(R.string.text_loading), false);
                }
                break;
        }
        // The second switch runs only once data is ready; the back id has no case here, so a back
        // click does nothing more.
        if (dataReady) {
            switch (v.getId()) {
                // 预算
                case R.id.price_row:
                    JiageActivity.start(HelpFindActivity.this, requestPriceCode);
                    break;
                // 房间数目
                case R.id.roomtype_row:
                    RoomActivity.start(HelpFindActivity.this, requestRoomCode);
                    break;
                // 区域
                case R.id.area_row:
                    QuyuActivity.start(HelpFindActivity.this, cityStore.getCurCityName(""), requestAreaCode);
                    break;
                case R.id.xuanxiang_tag1:
                    // The flag flips whenever the tag list holds three or fewer entries after
                    // toggleTag runs. The same rule repeats for tags 2 to 8.
                    toggleTag(tag1Checked, tag1View);
                    if (this.houseBean.biaoqian.size() <= 3) {
                        tag1Checked = !tag1Checked;
                    }
                    break;
                case R.id.xuanxiang_tag2:
                    toggleTag(tag2Checked, tag2View);
                    if (this.houseBean.biaoqian.size() <= 3) {
                        tag2Checked = !tag2Checked;
                    }
                    break;
                case R.id.xuanxiang_tag3:
                    toggleTag(tag3Checked, tag3View);
                    if (this.houseBean.biaoqian.size() <= 3) {
                        tag3Checked = !tag3Checked;
                    }
                    break;
                case R.id.xuanxiang_tag4:
                    toggleTag(tag4Checked, tag4View);
                    if (this.houseBean.biaoqian.size() <= 3) {
                        tag4Checked = !tag4Checked;
                    }
                    break;
                case R.id.xuanxiang_tag5:
                    toggleTag(tag5Checked, tag5View);
                    if (this.houseBean.biaoqian.size() <= 3) {
                        tag5Checked = !tag5Checked;
                    }
                    break;
                case R.id.xuanxiang_tag6:
                    toggleTag(tag6Checked, tag6View);
                    if (this.houseBean.biaoqian.size() <= 3) {
                        tag6Checked = !tag6Checked;
                    }
                    break;
                case R.id.xuanxiang_tag7:
                    toggleTag(tag7Checked, tag7View);
                    if (this.houseBean.biaoqian.size() <= 3) {
                        tag7Checked = !tag7Checked;
                    }
                    break;
                case R.id.xuanxiang_tag8:
                    toggleTag(tag8Checked, tag8View);
                    if (this.houseBean.biaoqian.size() <= 3) {
                        tag8Checked = !tag8Checked;
                    }
                    break;
                // 备注
                case R.id.mybiaozhu_tag:
                    // Passes the current trimmed remark to the editor, which returns its text
                    // under "mEdit".
                    SimpleEditActivity.start(this, remarkView.getText().toString().trim(), requestRemarkCode);
                    break;
                // 提交
                case R.id.btn_do_next:
                    // submit runs only when startIfNotLoggedIn returns false and the area row has
                    // text.
                    if (!LoginActivity.startIfNotLoggedIn(this)) {
                        if (!TextUtil.isEmpty(areaValue.getText().toString().trim())) {
                            submit();
                        }

                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_help_find);
        initViews();
        // The dialog is shown after initViews because initViews creates it.
        loadingDialog.show();
        loadData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
