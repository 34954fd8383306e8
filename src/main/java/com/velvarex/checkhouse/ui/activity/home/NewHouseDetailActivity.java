/*
 * Shows a new-house project's detail screen: it fetches the project by the "id" extra, fills every
 * section of the layout from the returned HouseDetailBean and turns taps into navigation,
 * copy-phone dialogs, sharing and phone submissions. onCreate binds the views, shows the loading
 * dialog and starts the detail request. fillDetail populates the screen through helpers that each
 * build or hide one section. A single onClick dispatches every tap, including those from the
 * lazily built share menu, and ignores all but R.id.left until clickEnabled is true. Taps and
 * submissions read from the houseDetail field, not from the bean handed to fillDetail.
 */
package com.velvarex.checkhouse.ui.activity.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.velvarex.checkhouse.CheckHouseApplication;
import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.bean.home.BuildImgsBean;
import com.velvarex.checkhouse.bean.home.FangYuanBean;
import com.velvarex.checkhouse.bean.home.GoldAgentBean;
import com.velvarex.checkhouse.bean.home.HouseDetailBean;
import com.velvarex.checkhouse.bean.home.HuXingBean;
import com.velvarex.checkhouse.bean.secondhouse.LocationBean;
import com.velvarex.checkhouse.http.CheckHouseApi;
import com.velvarex.checkhouse.prefs.LocationPrefs;
import com.velvarex.checkhouse.common.ShareHelper;
import com.velvarex.checkhouse.ui.MainActivity;
import com.velvarex.checkhouse.ui.activity.mine.HouseCreditActivity;
import com.velvarex.checkhouse.ui.widget.BottomDialog;
import com.velvarex.checkhouse.ui.widget.HouseCommonDialog;
import com.velvarex.checkhouse.ui.widget.LoadingDialog;
import com.velvarex.checkhouse.ui.widget.TitleView;
import com.velvarex.checkhouse.utils.ImageDisplayOptions;
import com.velvarex.checkhouse.utils.MapUrlLauncher;
import com.velvarex.checkhouse.utils.TextUtil;
import com.velvarex.checkhouse.utils.ToastUtils;
import com.velvarex.lib.utils.LogUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.umeng.analytics.MobclickAgent;

/**
 * 新房详情页
 */
public class NewHouseDetailActivity extends Activity implements
        OnClickListener {

    /**
     * Starts false; until it is set true, onClick returns early for every view id except
     * R.id.left, so half-loaded data cannot start navigation, dialogs or sharing.
     */
    boolean clickEnabled = false;
    /**
     * Holds one entry per house type, built by fillBuildImgs. The house-type row listeners read it
     * when tapped, not when created, so it must be filled before any row can be tapped.
     */
    BuildImgsBean[] buildImgs;

    /**
     * Registered with the application in onCreate and removed in onDestroy; these two calls must
     * stay paired so the application never keeps a handler of a destroyed screen.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    
    /**
     * Starts as an empty bean; onClick, orderHouse, subscribePriceNotice and joinGroupon all take
     * id, name, phone, price, share URL and location fields from this object.
     */
    HouseDetailBean houseDetail = new HouseDetailBean();
    /**
     * Read only when the share menu is first built, to put the current city name (default "") into
     * the share notice.
     */
    private LocationPrefs cityStore = new LocationPrefs();
    private TitleView titleView;
    /**
     * Created on the first tap of the title bar's share button and reused afterwards; the share
     * menu's items dismiss it before acting.
     */
    private BottomDialog bottomDialog;
    private ScrollView scrollView;
    private LinearLayout hotSaleLayout;
    private LinearLayout agentLayout;
    private LinearLayout houseTypeLayout;
    private LinearLayout labelLayout;
    private LinearLayout locationLayout;

    private ImageView headImage;
    private TextView nameText;
    private TextView statusText;
    private TextView photoCountText;
    private TextView priceText;
    private TextView priceUnitText;
    private RelativeLayout creditLayout;
    private TextView openTimeLabelText;
    private RelativeLayout locationRow;
    private TextView addressLabelText;
    private TextView salePhoneText;
    private RelativeLayout priceNoticeLayout;
    private RelativeLayout priceNoticeRow;
    private RelativeLayout grouponLayout;
    private TextView grouponInfoText;
    private Button grouponButton;
    private RelativeLayout orderLayout;
    private Button orderButton;
    private LinearLayout orderContainer;
    private TextView hotSaleTitleText;
    private TextView hotSaleContentText;
    private RelativeLayout hotSaleRow;
    private LinearLayout houseTypeContainer;
    private RelativeLayout moreHouseTypeLayout;
    private TextView cooperLabel;
    private LinearLayout agentContainer;
    private TextView addressText;
    private ImageView locationImage;
    private LinearLayout labelContainer;
    private TextView openTimeText;
    private TextView liveTimeText;
    private TextView buildStatusText;
    private TextView volumePercentText;
    private TextView greenPercentText;
    private TextView propFeesText;
    private TextView planOwnerCountText;
    private TextView planAreaText;
    private TextView buildAreaText;
    private TextView parkingText;
    private TextView propCompanyText;
    private TextView propTypeText;
    private TextView buildTypeText;
    private TextView developersText;
    private TextView propRightText;
    private RelativeLayout roomLayout;
    private TextView expandText;
    private ImageView expandArrow;
    private LinearLayout expandContainer;
    private LinearLayout houseListLayout;
    private LinearLayout houseListContainer;
    private RelativeLayout moreHouseLayout;
    private RelativeLayout emptyHouseLayout;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newhouse_detail_layout);
        // initViews must run first: it creates loadingDialog, which the next step shows, and binds
        // the views that the detail callback later fills.
        initViews();
        CheckHouseApplication.getInstance().addHandler(handler);
        
        // The dialog goes up before the request starts, so the user sees it during the whole load.
        loadingDialog.show();
        loadDetail();
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the addHandler call in onCreate.
        CheckHouseApplication.getInstance().removeHandler(handler);
    }
    
    private void initViews() {
        // The second argument is false here and for the share dialog; both are built by the
        // project's own widget classes.
        loadingDialog = new LoadingDialog(this, false);
        titleView = (TitleView) findViewById(R.id.titleView);
        titleView.setLeftToBack(this);
        titleView.setTitle(getString(R.string.txt_new_house_detail_actionbar_title));
        // The right-side title icon opens the share menu; its clicks go through onClick like every
        // other tap.
        titleView.mRightButtonIV.setVisibility(View.VISIBLE);
        titleView.mRightButtonIV.setOnClickListener(this);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        
        headImage = (ImageView) findViewById(R.id.headImage);
        nameText = (TextView) findViewById(R.id.nameText);
        statusText = (TextView) findViewById(R.id.statusText);
        photoCountText = (TextView) findViewById(R.id.photoCountText);
        priceText = (TextView) findViewById(R.id.priceText);
        priceUnitText = (TextView) findViewById(R.id.priceUnitText);
        creditLayout = (RelativeLayout) findViewById(R.id.creditLayout);
        openTimeLabelText = (TextView) findViewById(R.id.openTimeLabelText);
        locationRow = (RelativeLayout) findViewById(R.id.locationRow);
        addressLabelText = (TextView) findViewById(R.id.addressLabelText);
        salePhoneText = (TextView) findViewById(R.id.salePhoneText);
        priceNoticeLayout = (RelativeLayout) findViewById(R.id.priceNoticeLayout);
        priceNoticeRow = (RelativeLayout) findViewById(R.id.priceNoticeRow);
        grouponLayout = (RelativeLayout) findViewById(R.id.grouponLayout);
        grouponInfoText = (TextView) findViewById(R.id.grouponInfoText);
        grouponButton = (Button) findViewById(R.id.grouponButton);
        orderLayout = (RelativeLayout) findViewById(R.id.orderLayout);
        orderButton = (Button) findViewById(R.id.orderButton);
        orderContainer = (LinearLayout) findViewById(R.id.orderContainer);
        hotSaleTitleText = (TextView) findViewById(R.id.hotSaleTitleText);
        hotSaleContentText = (TextView) findViewById(R.id.hotSaleContentText);
        hotSaleRow = (RelativeLayout) findViewById(R.id.hotSaleRow);
        houseTypeContainer = (LinearLayout) findViewById(R.id.houseTypeContainer);
        moreHouseTypeLayout = (RelativeLayout) findViewById(R.id.moreHouseTypeLayout);
        cooperLabel = (TextView) findViewById(R.id.cooperLabel);
        agentContainer = (LinearLayout) findViewById(R.id.agentContainer);
        addressText = (TextView) findViewById(R.id.addressText);
        locationImage = (ImageView) findViewById(R.id.locationImage);
        houseTypeLayout = (LinearLayout)findViewById(R.id.houseTypeLayout);
        labelLayout = (LinearLayout)findViewById(R.id.labelLayout);
        locationLayout = (LinearLayout)findViewById(R.id.locationLayout);
        labelContainer = (LinearLayout) findViewById(R.id.labelContainer);
        openTimeText = (TextView) findViewById(R.id.openTimeText);
        liveTimeText = (TextView) findViewById(R.id.liveTimeText);
        buildStatusText = (TextView) findViewById(R.id.buildStatusText);
        volumePercentText = (TextView) findViewById(R.id.volumePercentText);
        greenPercentText = (TextView) findViewById(R.id.greenPercentText);
        propFeesText = (TextView) findViewById(R.id.propFeesText);
        planOwnerCountText = (TextView) findViewById(R.id.planOwnerCountText);
        planAreaText = (TextView) findViewById(R.id.planAreaText);
        buildAreaText = (TextView) findViewById(R.id.buildAreaText);
        parkingText = (TextView) findViewById(R.id.parkingText);
        propCompanyText = (TextView) findViewById(R.id.propCompanyText);
        propTypeText = (TextView) findViewById(R.id.propTypeText);
        buildTypeText = (TextView) findViewById(R.id.buildTypeText);
        developersText = (TextView) findViewById(R.id.developersText);
        propRightText = (TextView) findViewById(R.id.propRightText);
        roomLayout = (RelativeLayout) findViewById(R.id.roomLayout);
        expandText = (TextView) findViewById(R.id.expandText);
        expandArrow = (ImageView) findViewById(R.id.expandArrow);
        expandContainer = (LinearLayout) findViewById(R.id.expandContainer);
        houseListLayout = (LinearLayout) findViewById(R.id.houseListLayout);
        houseListContainer = (LinearLayout) findViewById(R.id.houseListContainer);
        moreHouseLayout = (RelativeLayout) findViewById(R.id.moreHouseLayout);
        emptyHouseLayout = (RelativeLayout)findViewById(R.id.emptyHouseLayout);
        
        interestLayout = (RelativeLayout) findViewById(R.id.interestLayout);
        phoneLayout = (RelativeLayout) findViewById(R.id.phoneLayout);

        // Kept in a field because the fill helpers and onClick inflate rows and dialogs long after
        // initViews returns.
        inflater = getLayoutInflater();
        hotSaleLayout = (LinearLayout) findViewById(R.id.hotSaleLayout);
        agentLayout = (LinearLayout) findViewById(R.id.agentLayout);
        // Must come after every findViewById above, or setOnClickListener would run on null
        // fields.
        bindClicks();
    }

    /**
     * Created in initViews and shared by loading, ordering, price-notice and group-buy requests.
     */
    LoadingDialog loadingDialog;

    /**
     * The "id" extra is read by loadDetail and by the interest tap, each defaulting to 0; the
     * "area" extra goes into every share text.
     */
    public static void start(Activity activity, String name, int id, String area) {
        Intent intent = new Intent(activity, NewHouseDetailActivity.class);
        intent.putExtra("house", name);
        intent.putExtra("id", id);
        intent.putExtra("area", area);
        activity.startActivity(intent);
    }

    /**
     * Fills the screen from the fetched bean in a fixed order. Sections with no data are hidden by
     * their helpers, and the list sections show at most three rows each.
     */
    void fillDetail(HouseDetailBean detail) {
        loadImage(detail.path, headImage, R.drawable.newhouse_default_icon, false);
        nameText.setText(detail.name);
        statusText.setText(detail.status);
        // The photo count is the sum of all image arrays across the image groups. For example,
        // groups of 3 and 5 images give 8 in the counter text.
        int imgCount =0;
        for (int i = 0; i < detail.buildImgs.size(); i++) {
            imgCount+=detail.buildImgs.get(i).imgArray.size();
        }
        photoCountText.setText(getString(R.string.txt_new_house_bilimg_count,imgCount));
        priceText.setText(detail.price+"");
        priceUnitText.setText("");
        openTimeLabelText.setText(detail.openTime);
        addressLabelText.setText(detail.address);
        salePhoneText.setText(detail.salePhone);
        // An empty sale phone is replaced by a fallback string, so the row is never left blank.
        if(TextUtil.isEmpty(detail.salePhone)) salePhoneText.setText(getString(R.string.txt_no_pllc_sale_phone));
        hotSaleTitleText.setText(detail.hotSaleTitle);
        hotSaleContentText.setText(detail.hotSaleContent);
        // The hot-sale section is hidden only when both title and content are empty; one of them
        // alone keeps it visible.
        if (TextUtil.isEmpty(detail.hotSaleTitle) && TextUtil.isEmpty(detail.hotSaleContent)) {
            hotSaleLayout.setVisibility(View.GONE);
        }
        // fillBuildImgs runs before fillHouseTypes, so the buildImgs array that the house-type
        // rows open is already built.
        fillGroupon(detail);
        fillBuildImgs(detail);
        fillHouseTypes(detail);
        fillAgents(detail);
        
        addressText.setText(detail.address);
        // The map image is requested before the empty check below; when locPath is empty, the
        // whole location section is hidden.
        ImageLoader.getInstance().displayImage(detail.locPath, locationImage);
        if (TextUtil.isEmpty(detail.locPath)) {
            locationLayout.setVisibility(View.GONE);
        }
        fillLabels(detail);
        openTimeText.setText(detail.openTime);
        liveTimeText.setText(detail.liveTime);
        buildStatusText.setText(detail.buildStatus);
        volumePercentText.setText(detail.volumePercent);
        greenPercentText.setText(detail.greenPercent);
        propFeesText.setText(detail.PropFees);
        planOwnerCountText.setText(detail.planOwnerCount);
        planAreaText.setText(detail.planArea);
        buildAreaText.setText(detail.buildArea);
        parkingText.setText(detail.parking);
        propCompanyText.setText(detail.propCompany);
        propTypeText.setText(detail.propType);
        buildTypeText.setText(detail.buildType);
        developersText.setText(detail.developers);
        propRightText.setText(detail.propRight);
        // Last step: the list of units on sale, at most three rows.
        fillHouseList(detail);
    }

    /**
     * 提交手机号，号码须为至少11位数字
     */
    void orderHouse(String phone) {
        // Rejects an empty phone, one shorter than 11 characters, or one with any non-digit. For
        // example, "0123456789" has 10 characters and only shows the toast, while 12 digits pass.
        if (TextUtil.isEmpty(phone)
                || phone.length() < 11
                || !TextUtil.isAllDigits(phone)) {
            ToastUtils.showToast(this, getString(2131165882), false);
            return;
        }
        // The loading dialog is shown only after validation passes, so a rejected number never
        // shows it.
        loadingDialog.show();
        CheckHouseApi.getInstance().orderHouse(new NewHouseGroupCallback(this), houseDetail.id, phone);
    }

    /**
     * Every listener is this activity, so all of these taps pass through onClick and its
     * clickEnabled gate.
     */
    private void bindClicks() {
        headImage.setOnClickListener(this);
        locationRow.setOnClickListener(this);
        creditLayout.setOnClickListener(this);
        priceNoticeLayout.setOnClickListener(this);
        priceNoticeRow.setOnClickListener(this);
        grouponButton.setOnClickListener(this);
        orderButton.setOnClickListener(this);
        hotSaleRow.setOnClickListener(this);
        moreHouseTypeLayout.setOnClickListener(this);
        roomLayout.setOnClickListener(this);
        moreHouseLayout.setOnClickListener(this);
        emptyHouseLayout.setOnClickListener(this);
        interestLayout.setOnClickListener(this);
        phoneLayout.setOnClickListener(this);
        locationImage.setOnClickListener(this);
    }

    /**
     * 团购类
     * @param detail
     */
    private void fillGroupon(HouseDetailBean detail) {
        // Only a grouponPer of exactly 1 shows the group-buy row; any other value hides it.
        // orderOpen works the same way for the booking row.
        grouponLayout.setVisibility(detail.grouponPer == 1 ? View.VISIBLE : View.GONE);
        grouponInfoText.setText(detail.grouponInfo);
        orderLayout.setVisibility(detail.orderOpen == 1 ? View.VISIBLE : View.GONE);
        // The container is made visible when either row is on, but nothing here hides it, so
        // otherwise it keeps whatever visibility the layout gave it.
        if (detail.grouponPer == 1 || detail.orderOpen == 1) {
            orderContainer.setVisibility(View.VISIBLE);
        }
    }

    /* (non-Javadoc)
     * @see android.app.Activity#onResume()
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause in onPause; the two calls bracket each visible period
        // of this screen.
        MobclickAgent.onResume(this);
    }

    /* (non-Javadoc)
     * @see android.app.Activity#onPause()
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 提交手机号，号码须为至少11位数字
     */
    void subscribePriceNotice(String phone) {
        // Same phone check as orderHouse: empty, under 11 characters or non-digit input only shows
        // the toast.
        if (TextUtil.isEmpty(phone)
                || phone.length() < 11
                || !TextUtil.isAllDigits(phone)) {
            ToastUtils.showToast(this, getString(2131165882), false);
            return;
        }
        loadingDialog.show();
        // Sends the project id from houseDetail with the phone; GroupStateCallback gets this
        // activity to report back to.
        CheckHouseApi.getInstance().getGroupNotice(new GroupStateCallback(this), houseDetail.id, phone);
        
    }

    /**
     * 团购报名
     */
    void joinGroupon(String phone) {
        // The phone goes to applyGroup as given, together with the project id and
        // houseDetail.grouponId.
        loadingDialog.show();
        CheckHouseApi.getInstance().applyGroup(new GroupCallback(this), houseDetail.id, phone, houseDetail.grouponId);
    }

    /**
     * 加载户型图
     * @param detail
     */
    private void fillBuildImgs(HouseDetailBean detail) {
        // With no house types, buildImgs is left as it was; fillHouseTypes then hides the section,
        // so no row can read it.
        if (detail.houseTypes.isEmpty()) {
            return;
        }
        // Each entry wraps one house type's name and its single plan image path, in list order, so
        // row index i maps to buildImgs[i].
        buildImgs = new BuildImgsBean[detail.houseTypes.size()];
        for (int i = 0; i < detail.houseTypes.size(); i++) {
            BuildImgsBean bClass = new BuildImgsBean();
            bClass.name = detail.houseTypes.get(i).typeName;
           bClass.imgArray.add(detail.houseTypes.get(i).path);
           buildImgs[i]=bClass;
        }
    }

    /**
     * 加载户型列表，最多显示三个，并按三成首付估算首付和月供
     * @param detail
     */
    private void fillHouseTypes(HouseDetailBean detail) {
        // No house types hides the whole section and adds no rows.
        if (detail.houseTypes.isEmpty()) {
            houseTypeLayout.setVisibility(View.GONE);
            return;
        }
        // Walks the list but stops after the third row (i == 2). Each row gets an estimated down
        // payment and monthly payment built from the project price and the row's area.
        for (int i = 0; i < detail.houseTypes.size(); i++) {
            HuXingBean huxing = detail.houseTypes.get(i);
            View typeLayout = inflater.inflate(2130968687, null);
            ImageView typeImage = (ImageView) typeLayout.findViewById(2131624749);
            TextView typeNameText = (TextView) typeLayout.findViewById(2131624750);
            TextView typeAreaText = (TextView) typeLayout.findViewById(2131624751);
            TextView downPaymentText = (TextView) typeLayout.findViewById(2131624753);
            TextView monthlyPaymentText = (TextView) typeLayout.findViewById(2131624755);
            // Plan images use the rounded display options (true) with the unit placeholder
            // drawable.
            loadImage(huxing.path, typeImage, R.drawable.fanyuan_default_icon, true);
            typeNameText.setText(huxing.typeName);
            typeAreaText.setText(huxing.area);
            try {
                // The first piece of the split price must be all digits for this first branch. Any
                // exception in parsing, including an index or number error, drops to the catch,
                // which shows zeros.
                String[] prices = TextUtil.splitPrice(detail.price);
                if (prices != null && TextUtil.isAllDigits(prices[0])) {
                    // Parsed as int, so a unit price with a decimal point fails isAllDigits and
                    // takes another branch.
                    int unitPrice = Integer.valueOf(prices[0]);
                    String[] areas = TextUtil.splitArea(huxing.area);
                    if (areas != null && !TextUtil.isEmpty(areas[0])) {
                        double area = Double.valueOf(areas[0]);
                        LogUtils.logInfoFormat("mydebug---", "首付 ： " + unitPrice * area * 0.3
                                + Math.round(unitPrice * area * 0.3 / 10000.0) + " , "
                                + (unitPrice * area * 0.3 % 10000.0 >= 5000.0 ? 1 : 0));
                        // Down payment is 30% of unit price times area, in units of 10000,
                        // rounded. Example: 12000 × 89.5 = 1,074,000; × 0.3 = 322,200; / 10000 =
                        // 32.22, shown as 32 followed by the unit string.
                        downPaymentText.setText(Math.round(unitPrice * area * 0.3 / 10000.0) + getString(2131165715));
                        // The remaining 70% is the loan amount, 751,800 in the example above,
                        // passed with 20 and 0.0615F. Only the first element of the returned array
                        // is rounded and shown.
                        monthlyPaymentText.setText(Math.round(TextUtil.calcMonthlyPayment(area * unitPrice
                                * 0.7, 20, 0.0615F)[0]) + getString(2131165726));
                    } else {
                        // An area that cannot be split or is empty shows zero for both figures
                        // instead of leaving the row blank.
                        downPaymentText.setText("0" + getString(2131165715));
                        monthlyPaymentText.setText("0" + getString(2131165726));
                    }
                } else if (TextUtil.containsNumber(detail.price) && prices[1].startsWith(getString(2131166055))) {
                    // 价格前带有文字时，从第一个数字开始取值
                    int unitPrice = 0;
                    // Takes the text from the first digit to the end. For example, "ab9800" gives
                    // 9800. If anything non-digit follows that digit, Integer.valueOf throws and
                    // the catch shows zeros; with no digit at all, unitPrice stays 0.
                    for (int j = 0; j < prices[0].length(); j++) {
                        char ch = prices[0].charAt(j);
                        if (ch >= '0' && ch <= '9') {
                            unitPrice = Integer.valueOf(prices[0].substring(j, prices[0].length()));
                            break;
                        }
                    }
                    String[] areas = TextUtil.splitArea(huxing.area);
                    // unitPrice != 0 sends a price with no digits in its first piece to the zero
                    // display.
                    if (areas != null && !TextUtil.isEmpty(areas[0]) && unitPrice != 0) {
                        double area = Double.valueOf(areas[0]);
                        LogUtils.logInfoFormat("mydebug---", "首付 ： " + unitPrice * area * 0.3
                                + Math.round(unitPrice * area * 0.3 / 10000.0) + " , "
                                + (unitPrice * area * 0.3 % 10000.0 >= 5000.0 ? 1 : 0));
                        downPaymentText.setText(Math.round(unitPrice * area * 0.3 / 10000.0) + getString(2131165715));
                        monthlyPaymentText.setText(Math.round(TextUtil.calcMonthlyPayment(area * unitPrice * 0.7,
                                20, 0.0615F)[0]) + getString(2131165726));
                    } else {
                        downPaymentText.setText("0" + getString(2131165715));
                        monthlyPaymentText.setText("0" + getString(2131165726));
                    }
                } else {
                    // A price with no number, or whose second piece lacks the expected prefix,
                    // shows zero for both figures.
                    downPaymentText.setText("0" + getString(2131165715));
                    monthlyPaymentText.setText("0" + getString(2131165726));
                }
            } catch (Exception e) {
                // Any parsing or indexing failure still leaves the row readable, with zero values.
                downPaymentText.setText("0" + getString(2131165715));
                monthlyPaymentText.setText("0" + getString(2131165726));
            }
            // Copied to a final local so each row's listener keeps its own index.
            final int index = i;
            typeLayout.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Opens the image viewer at this row's position within all house-type images;
                    // buildImgs has one entry per house type, not just the three shown.
                    PictureMapActivity.startAtPosition(NewHouseDetailActivity.this, index, buildImgs.length, buildImgs);
                }
            });
            houseTypeContainer.addView(typeLayout);
            // Caps the visible rows at three; the more-types entry below covers the rest.
            if (i == 2) {
                break;
            }
        }
        // The more link appears only when there are four or more types; with exactly three, all
        // are already shown.
        if (detail.houseTypes.size() > 3) {
            moreHouseTypeLayout.setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onClick(View v) {
        // Back is handled before the clickEnabled gate, so the user can leave while the detail is
        // still loading.
        switch (v.getId()) {
        case R.id.left:
            finish();
            return;
        }
        // Until the detail has loaded and clickEnabled is set, every other tap is dropped here.
        if (!clickEnabled) {
            return;
        }
        // Split for every tap, but read only by the priceNoticeLayout case to decide whether there
        // is a phone to show.
        String[] ps = TextUtil.splitByResourceSeparator(houseDetail.salePhone);
        switch (v.getId()) {
        // Shows the full sale phone with copy and cancel; copy puts houseDetail.salePhone on the
        // clipboard, shows a toast and closes the dialog.
        case R.id.phoneLayout: {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(true);
            final View dialogView = inflater.inflate(R.layout.dialog_connect_phone_copy, null);
            builder.setView(dialogView);
            final AlertDialog dialog = builder.create();
            
            TextView txt_full_phone = (TextView) dialogView.findViewById(R.id.txt_full_phone);
            txt_full_phone.setText(houseDetail.salePhone);
            dialogView.findViewById(R.id.txt_copy).setOnClickListener(new OnClickListener() {
                
                @Override
                public void onClick(View v) {
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE); 
                    cmb.setText(houseDetail.salePhone); 
                    ToastUtils.showToast(NewHouseDetailActivity.this, getString(R.string.txt_full_phone_copyed), false);
                    dialog.cancel();
                }
            });
            dialogView.findViewById(R.id.txt_cancel).setOnClickListener(new OnClickListener() {
                
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });
            
            dialog.show();
            MobclickAgent.onEvent(this, "newHouseDetailPhone");
            break;
        }
        case R.id.interestLayout:
            // Uses the "id" extra (default 0), not houseDetail.id, as the project key.
            InterestedHouseActivity.start(this, getIntent().getIntExtra("id", 0));
            MobclickAgent.onEvent(this, "intentHouse");
            break;
        case R.id.emptyHouseLayout:
            // The empty-list entry and the more-units entry open the same unit list for this
            // project.
            NewHouseRoomActivity.start(this, houseDetail.id,houseDetail.name);
            break;
        case R.id.moreHouseLayout://更多房源
            NewHouseRoomActivity.start(this, houseDetail.id,houseDetail.name);
            break;
        case R.id.roomLayout://展开或收起更多楼盘信息
            // Toggles the extra project info: visible becomes gone, and gone or invisible becomes
            // visible, each time swapping the label text and arrow image.
            if (expandContainer.getVisibility() == View.VISIBLE) {
                expandText.setText(getString(2131165733));
                expandArrow.setImageResource(2130837672);
                expandContainer.setVisibility(View.GONE);
            } else {
                expandText.setText(getString(2131165712));
                expandArrow.setImageResource(2130837681);
                expandContainer.setVisibility(View.VISIBLE);
            }
            break;
        case R.id.creditLayout://信用查房
            HouseCreditActivity.startHouseCreditActivity(this);
            break;
        case R.id.headImage: {
            // Copies the list into an array, keeping group order, so the viewer gets every image
            // group, not only the house-type plans.
            BuildImgsBean[] buildImgsBeans = new BuildImgsBean[houseDetail.buildImgs.size()];
            for (int i = 0; i < houseDetail.buildImgs.size(); i++) {
                buildImgsBeans[i] = houseDetail.buildImgs.get(i);
            }
            PictureMapActivity.startFromBeans(this, buildImgsBeans.length, buildImgsBeans);
            break;
        }
        case R.id.hotSaleRow://最新动态
            DynamicAllActivity.start(this,houseDetail.hotSaleTitle,houseDetail.hotSaleContent,getString(R.string.txt_back_to_esf));
            break;
        case R.id.moreHouseTypeLayout://更多户型
            AllHuxingActivity.start(this,houseDetail);
            break;
        case R.id.priceNoticeLayout: //售楼电话
            // The copy dialog opens only when the first part of the split sale phone is non-empty;
            // otherwise the tap does nothing.
            if (!TextUtil.isEmpty(ps[0])) {
                AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
                builder1.setCancelable(true);
                final View dialogView1 = inflater.inflate(R.layout.dialog_connect_phone_copy, null);
                builder1.setView(dialogView1);
                final AlertDialog dialog1 = builder1.create();
                
                TextView txt_full_phone = (TextView) dialogView1.findViewById(R.id.txt_full_phone);
                txt_full_phone.setText(houseDetail.salePhone);
                dialogView1.findViewById(R.id.txt_copy).setOnClickListener(new OnClickListener() {
                    
                    @Override
                    public void onClick(View v) {
                        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE); 
                        cmb.setText(houseDetail.salePhone); 
                        ToastUtils.showToast(NewHouseDetailActivity.this, getString(R.string.txt_full_phone_copyed), false);
                        dialog1.cancel();
                    }
                });
                dialogView1.findViewById(R.id.txt_cancel).setOnClickListener(new OnClickListener() {
                    
                    @Override
                    public void onClick(View v) {
                        dialog1.cancel();
                    }
                });
                
                dialog1.show();
                MobclickAgent.onEvent(this, "newHouseDetailPhone");
            }
            break;
        case R.id.locationImage://地图
        case R.id.locationRow: {
            // Copies the address, coordinates, map image path and nearby-facility fields into a
            // LocationBean, so the map screen gets them together with the project name.
            String name = houseDetail.name;
            LocationBean location = new LocationBean();
            location.address = houseDetail.address;
            location.bank = houseDetail.bank;
            location.busLine = houseDetail.busLine;
            location.foods = houseDetail.foods;
            location.hospital = houseDetail.hospital;
            location.latitude = houseDetail.latitude;
            location.locPath = houseDetail.locPath;
            location.longitude = houseDetail.longitude;
            location.others = houseDetail.others;
            location.school = houseDetail.school;
            location.shopping = houseDetail.shopping;
            // Both the map image and the location row reach this call, with the same URL, name and
            // bean.
            MapUrlLauncher.openLocationFromUrl(this, location.locPath, name, location);
            break;
        }

        case R.id.priceNoticeRow://价格说明
            // The dialog's confirm button passes the entered phone on, and subscribePriceNotice checks it
            // before anything is sent.
            new HouseCommonDialog(this, getString(R.string.txt_tips), getString(R.string.txt_price_notice),
                    new PriceNoticeOkCancelListener(this)).show();
            MobclickAgent.onEvent(this, "priceNotice");
            break;
        case R.id.grouponButton://团购说明
            // Same dialog pattern as the price notice: the listener receives this activity so it
            // can call back into joinGroupon.
            new HouseCommonDialog(this, getString(R.string.txt_tuangou_title), getString(R.string.txt_tuangou_notice),
                    new GrouponOkCancelListener(this)).show();
            MobclickAgent.onEvent(this, "tuangouNotice");
            break;
        case R.id.orderButton:   //预约说明
            // The booking dialog's listener gets this activity; booking submissions go through
            // orderHouse, which checks the phone first.
            new HouseCommonDialog(this, getString(R.string.txt_order_title), getString(R.string.txt_order_notice),
                    new OrderOkCancelListener(this)).show();
            MobclickAgent.onEvent(this, "orderNotice");
            break;
        default:
            break;
        }
        
        // Runs after the first switch for every tap that passed the gate; the ids in the two
        // switches differ, so each tap matches at most one case across both.
        switch (v.getId()) {
        case R.id.newHouse: {
            Intent intent = new Intent(this, NewHouseActivity.class);
            // CLEAR_TOP with SINGLE_TOP goes back to a NewHouseActivity already in the stack
            // instead of stacking a new one, and this screen then finishes.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("type",NewHouseActivity.HouseType.NEWHOUSE);
            startActivity(intent);
            finish();
            break;
        }
        case R.id.esfHouse:
            // Menu items can only be tapped after the bottom dialog was built in the share-button
            // case, so bottomDialog is set when these cases run.
            bottomDialog.dismiss();
            SearchActivity.start(this, SearchActivity.SearchType.NEWHOUSE);
            break;
        case R.id.zuFang: {
            Intent intent1 = new Intent(this, MainActivity.class);
            intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent1);
            finish();
            break;
        }
        case R.id.sinaWeibo:
            bottomDialog.dismiss();
            // The share text is the digest head, name, area extra and price, separated by
            // full-width commas, then a newline and the share URL; the image path and URL are also
            // passed on their own.
            ShareHelper.getInstance().shareToSina(this, houseDetail.name,
                    getString(R.string.txt_share_digest_head) + houseDetail.name + "，" + getIntent().getStringExtra("area") + "，"
                            + houseDetail.price + "\n" + houseDetail.shareUrl, houseDetail.path, houseDetail.shareUrl);
            MobclickAgent.onEvent(this, "shareToSina");
            break;
        case R.id.weixinFriend:
            bottomDialog.dismiss();
            // Same text as the Sina share but without the trailing URL, which is passed as its own
            // argument instead.
            ShareHelper.getInstance().shareToWeixin(this, houseDetail.name,
                    getString(R.string.txt_share_digest_head) + houseDetail.name + "，" + getIntent().getStringExtra("area") + "，"
                            + houseDetail.price, houseDetail.path, houseDetail.shareUrl);
            MobclickAgent.onEvent(this, "shareToWeChat");
            break;
        case R.id.poyouquan:
            bottomDialog.dismiss();
            // Argument order differs from the WeChat friend share: the text comes before the name
            // here.
            ShareHelper.getInstance().shareToWeixinCircle(this,
                    getString(R.string.txt_share_digest_head) + houseDetail.name + "，" + getIntent().getStringExtra("area") + "，"
                            + houseDetail.price, houseDetail.name, houseDetail.path, houseDetail.shareUrl);
            MobclickAgent.onEvent(this, "shareToWeCicle");
            break;
        case R.id.message: {
            bottomDialog.dismiss();
            // An empty smsto: URI opens the messaging app with no recipient; the body is the name
            // on its own line followed by the same share text and URL.
            Intent sendIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
            sendIntent.putExtra("sms_body", houseDetail.name+"\n"+getString(R.string.txt_share_digest_head) + houseDetail.name + "，" + getIntent().getStringExtra("area") + "，"
                    + houseDetail.price + "\n" + houseDetail.shareUrl);
            startActivity(sendIntent);
            MobclickAgent.onEvent(this, "shareWithMessage");
            break;
        }
        case R.id.copyLink:
            try {
                // Above API 11 the content clipboard with a plain-text ClipData is used; otherwise
                // the older text clipboard's setText. An exception skips the toast, but the menu
                // is still dismissed below.
                if (android.os.Build.VERSION.SDK_INT > 11) {
                    android.content.ClipboardManager clipboardManager = (android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText("link", houseDetail.shareUrl);
                    clipboardManager.setPrimaryClip(clipData);
                } else {
                    android.text.ClipboardManager clip = (android.text.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    clip.setText(houseDetail.shareUrl);
                }
                LogUtils.logInfoFormat("mydebug---","链接 ： "+houseDetail.shareUrl);
                ToastUtils.showToast(this, getString(R.string.txt_url_copied), false);
            } catch (Exception e) {
            }
            // Runs whether or not the copy succeeded.
            bottomDialog.dismiss();
            break;
        case R.id.cancel:
            bottomDialog.dismiss();
            break;
        case 2131624919: {//标题栏右侧按钮，弹出分享菜单
            // The menu is built once and its item listeners point back to this onClick; later taps
            // just show the same dialog again.
            if (bottomDialog == null) {
                View pLayout = inflater.inflate(R.layout.house_detail_share_layout, null);
                TextView shareNotice = (TextView) pLayout.findViewById(R.id.shareNotice);
                // The notice combines the stored current city name (or "" when none) with the
                // new-house label.
                shareNotice.setText(getString(R.string.txt_share_notice,cityStore.getCurCityName(""),getString(R.string.txt_new_house)));
                pLayout.findViewById(R.id.newHouse).setOnClickListener(this);
                pLayout.findViewById(R.id.esfHouse).setOnClickListener(this);
                pLayout.findViewById(R.id.zuFang).setOnClickListener(this);

                pLayout.findViewById(R.id.sinaWeibo).setOnClickListener(this);
                pLayout.findViewById(R.id.weixinFriend).setOnClickListener(this);
                pLayout.findViewById(R.id.poyouquan).setOnClickListener(this);
                pLayout.findViewById(R.id.message).setOnClickListener(this);
                pLayout.findViewById(R.id.copyLink).setOnClickListener(this);
                pLayout.findViewById(R.id.cancel).setOnClickListener(this);
                
                bottomDialog = new BottomDialog(this, pLayout, false);
            }
            bottomDialog.show();
            break;
        }
        default:
            break;
        }
    }

    LayoutInflater inflater;

    /**
     * 图片加载
     * 
     * @param url
     *            图片URL
     * @param imageView
     *            图片要显示的View
     * @param defaultImageId
     *            默认图片RES ID
     * @param isCicleBg
     *            是否使用圆角
     */
    private void loadImage(String url, ImageView imageView, int defaultImageId, boolean isCicleBg) {
        ImageLoadingListener listener = new ImageLoadingListener() {

            @Override
            public void onLoadingStarted(String imageUri, View view) {
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
            }
        };
        // isCicleBg picks rounded options with 3 and the placeholder, otherwise the plain options
        // with the placeholder; both go to ImageLoader for the target view.
        DisplayImageOptions options = isCicleBg ? ImageDisplayOptions
                .createRoundedDisplayOptions(3, defaultImageId) : ImageDisplayOptions.createDisplayOptions(
                defaultImageId);
        ImageLoader.getInstance().displayImage(url, imageView, options);
    }

    RelativeLayout interestLayout;
    RelativeLayout phoneLayout;
    /**
     * 房源经纪人信息
     * @param detail
     */
    private void fillAgents(HouseDetailBean detail) {
        // A cooperHouse of 0 gives the not-cooperating label; any other value gives the
        // cooperating label.
        cooperLabel.setText(detail.cooperHouse==0?getString(R.string.txt_not_cooper):getString(R.string.txt_cooper));
        // No gold agents hides the whole agent section, but the cooperation label above is already
        // set.
        if (detail.goldAgent.isEmpty()) {
            agentLayout.setVisibility(View.GONE);
            return;
        } 
        // Adds at most three agent rows, breaking after i == 2.
        for (int i = 0; i < detail.goldAgent.size(); i++) {
            final GoldAgentBean gagent = detail.goldAgent.get(i);
            View gLayout = inflater.inflate(R.layout.agent_view_layout_header, null);
            // This local hides the headImage field inside the loop; it is the agent avatar view of
            // the inflated row.
            ImageView headImage = (ImageView) gLayout.findViewById(2131624757);
            TextView agentNameText = (TextView) gLayout.findViewById(R.id.agentNameText);
            TextView agencyNameText = (TextView) gLayout.findViewById(R.id.agencyNameText);
            TextView chatView = (TextView) gLayout.findViewById(R.id.chatTextView);
            TextView phoneView = (TextView) gLayout.findViewById(R.id.phoneTextView);
            LinearLayout td = (LinearLayout) gLayout.findViewById(R.id.td);
            RelativeLayout callLayout = (RelativeLayout) gLayout.findViewById(R.id.callLayout);
            RelativeLayout chatLayout = (RelativeLayout) gLayout.findViewById(R.id.chatTextViewLayout);
            RelativeLayout messageLayout = (RelativeLayout) gLayout.findViewById(R.id.sendMessageLayout);
            ImageLoader.getInstance().displayImage(
                    gagent.avatar,
                    headImage,
                    ImageDisplayOptions.createRoundedDisplayOptions(3,
                            R.drawable.agent_default_icon));
            agentNameText.setText(gagent.agentName);
            agencyNameText.setText(gagent.agencyName);
            // With cooperHouse 0, the row offers call (copy-mobile dialog) and chat. Any other
            // value hides those, and the message entry opens the same ChatClickListener instead.
            if (detail.cooperHouse==0) {
                chatView.setVisibility(View.VISIBLE);
                phoneView.setVisibility(View.VISIBLE);
                td.setVisibility(View.VISIBLE);
                messageLayout.setVisibility(View.GONE);
                callLayout.setOnClickListener(new OnClickListener() {
                    
                    @Override
                    public void onClick(View v) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(NewHouseDetailActivity.this);
                        builder.setCancelable(true);
                        final View dialogView = inflater.inflate(R.layout.dialog_connect_phone_copy, null);
                        builder.setView(dialogView);
                        final AlertDialog dialog = builder.create();
                        
                        TextView txt_full_phone = (TextView) dialogView.findViewById(R.id.txt_full_phone);
                        txt_full_phone.setText(gagent.mobile);
                        dialogView.findViewById(R.id.txt_copy).setOnClickListener(new OnClickListener() {
                            
                            @Override
                            public void onClick(View v) {
                                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE); 
                                cmb.setText(gagent.mobile); 
                                ToastUtils.showToast(NewHouseDetailActivity.this, getString(R.string.txt_full_phone_copyed), false);
                                dialog.cancel();
                            }
                        });
                        dialogView.findViewById(R.id.txt_cancel).setOnClickListener(new OnClickListener() {
                            
                            @Override
                            public void onClick(View v) {
                                dialog.cancel();
                            }
                        });
                        
                        dialog.show();
                    }
                });
                chatLayout.setOnClickListener(new ChatClickListener(this, gagent));
            }else{
                chatView.setVisibility(View.GONE);
                phoneView.setVisibility(View.GONE);
                // INVISIBLE rather than GONE keeps the divider's space, so the row layout keeps
                // its width.
                td.setVisibility(View.INVISIBLE);
                messageLayout.setVisibility(View.VISIBLE);
                messageLayout.setOnClickListener(new ChatClickListener(this, gagent));
            }
            agentContainer.addView(gLayout);
            if (i == 2) {
                break;
            }
        }
    }

    /**
     * 添加楼盘标签
     * @param detail
     */
    private void fillLabels(HouseDetailBean detail) {
        // No label text hides the label section; a null split result returns with the section left
        // visible but empty.
        if(TextUtil.isEmpty(detail.label)){
            labelLayout.setVisibility(View.GONE);
            return;
        }
        String[] labelArray = TextUtil.splitByComma(detail.label);
        if (null==labelArray) {
            return;
        }
        // Five labels per row. For example, 7 labels give left = 2 and count = 2; 10 labels give
        // left = 0 and count = 2; 3 labels give count = 1.
        int left =labelArray.length%5;//剩余
        int count =0;
        if(labelArray.length/5>=1){//每行5个，总共多少行
            if(left==0){//恰好 是整除
                count = labelArray.length/5;//整除出来的行数，
            }else{//
                count = labelArray.length/5+1;//剩余几个则多一行
            }
        }else{//不够一行，只有一行
            count = 1;
        }
        LogUtils.logInfoFormat("mydebug---", "数量 ： "+count+" , "+left);
        // A single row shows left labels, or all 5 when left is 0 (exactly five labels), taken
        // straight from labelArray.
        if(count==1){//就一行
            addLabelRow(left==0?5:left, labelArray);
        }else {
            // tt is reused for every row; each full row is drawn from it before its slots are
            // overwritten by the next five labels.
            String[] tt = new String[5];
            for (int i = 0; i < labelArray.length; i++) {
                tt[i%5] = labelArray[i];
                // True after every fifth label, so 7 labels draw one full row when i = 4.
                if((i+1)%5==0 && (i+1)/5>0 && (i+1)/5<=count){
                    addLabelRow(5, tt);
                }
            }
            // For 7 labels the leftover loop writes labels 5 and 6 into tt[0] and tt[1], and a row
            // of 2 is added; the stale slots beyond left are not shown.
            if(left>0){
                for (int i = labelArray.length-left; i < labelArray.length; i++) {
                    tt[i%5] = labelArray[i];
                }
                addLabelRow(left, tt);
            }
        }
       
    }

    private void addLabelRow(int number, String[] labels) {
        // Zero or fewer labels adds neither a row nor a spacer.
        if (number<=0) {
            return;
        }
        View lineView = inflater.inflate(R.layout.agent_detail_label_layout, null);
        TextView label1 = (TextView) lineView.findViewById(R.id.label1);
        TextView label2 = (TextView) lineView.findViewById(R.id.label2);
        TextView label3 = (TextView) lineView.findViewById(R.id.label3);
        TextView label4 = (TextView) lineView.findViewById(R.id.label4);
        TextView label5 = (TextView) lineView.findViewById(R.id.label5);
        // Only the first number slots get text and become visible; the rest keep their visibility
        // from the row layout.
        if (number>0) {
            label1.setText(labels[0]);
            label1.setVisibility(View.VISIBLE);
        }
        if (number>1) {
            label2.setText(labels[1]);
            label2.setVisibility(View.VISIBLE);
        }
        if (number>2) {
            label3.setText(labels[2]);
            label3.setVisibility(View.VISIBLE);
        }
        if (number>3) {
            label4.setText(labels[3]);
            label4.setVisibility(View.VISIBLE);
        }
        if (number>4) {
            label5.setText(labels[4]);
            label5.setVisibility(View.VISIBLE);
        }
        
        // Each row is followed by a spacer as wide as the container and as tall as the label-space
        // dimension, so rows never touch.
        labelContainer.addView(lineView);
        //每一行后加上间距
        View spaceView = new View(NewHouseDetailActivity.this);
        spaceView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources()
                .getDimensionPixelSize(R.dimen.newhouse_detail_label_space)));
        labelContainer.addView(spaceView);
    }

    /**
     * 加载该楼盘在售房源
     * @param detail
     */
    private void fillHouseList(HouseDetailBean detail) {
        // emptyHouseLayout is hidden in both branches, so only the list visibility depends on
        // whether units are on sale.
        if (detail.house.isEmpty()) {//无在售
            houseListLayout.setVisibility(View.GONE);
            emptyHouseLayout.setVisibility(View.GONE);
            return;
        }else{
            houseListLayout.setVisibility(View.VISIBLE);
            emptyHouseLayout.setVisibility(View.GONE);
        }
        // At most three unit rows are added; each opens its own unit through
        // NewHouseDetailClickListener.
        for (int i = 0; i < detail.house.size(); i++) {
            final FangYuanBean foyBean = detail.house.get(i);
            View hLayout = inflater.inflate(R.layout.agent_new_house_room_item_layout, null);
            ImageView head = (ImageView) hLayout.findViewById(2131624773);
            TextView nameText = (TextView) hLayout.findViewById(R.id.houseNameText);
            TextView areaName = (TextView) hLayout.findViewById(R.id.areaNameText);
            TextView buildName = (TextView) hLayout.findViewById(R.id.buildNameText);
            TextView priceText = (TextView) hLayout.findViewById(2131624781);
            TextView titleText = (TextView) hLayout.findViewById(R.id.titleText);
            loadImage(foyBean.path, head, R.drawable.fanyuan_default_icon, true);
            nameText.setText(foyBean.name);
            areaName.setText(foyBean.areaName);
            buildName.setText(foyBean.buildName);
            priceText.setText(foyBean.price);
            titleText.setText(foyBean.title);
            hLayout.setOnClickListener(new NewHouseDetailClickListener(this, foyBean));
            houseListContainer.addView(hLayout);
            if (i==2) {
                break;
            }
        }
        // Fewer than three units hides the more link. With three or more, it keeps the layout's
        // visibility, even when exactly three are all shown.
        if (detail.house.size()<3) {
            moreHouseLayout.setVisibility(View.GONE);
        }
    }
    
    /**
     * 获取该新房详情
     */
    private void loadDetail() {
        // The "id" extra (default 0) and a second argument of 0 go to the request;
        // HouseDetailCallback gets this activity to hand the result back.
        CheckHouseApi.getInstance().getBuildDetail(new HouseDetailCallback(this), getIntent().getIntExtra("id", 0),0);
    }

}
