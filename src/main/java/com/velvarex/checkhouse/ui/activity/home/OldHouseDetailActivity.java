/*
 * Shows the detail page of one residential building. It is started with a building id, a display
 * name and an area label, and onCreate requests the detail from CheckHouseApi behind a loading
 * dialog. showHouseDetail fills the header image, the property facts, a map thumbnail, up to three
 * agent rows and up to three listing rows from a HouseDetailBean. A single onClick handles the
 * title buttons, the lazily built share dialog and the page's tap targets, and it ignores all of
 * them except back until dataLoaded is true. Share texts combine the launch extras with fields of
 * houseDetail.
 */
package com.velvarex.checkhouse.ui.activity.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.common.ShareHelper;
import com.velvarex.checkhouse.bean.home.BuildImgsBean;
import com.velvarex.checkhouse.bean.home.FangYuanBean;
import com.velvarex.checkhouse.bean.home.GoldAgentBean;
import com.velvarex.checkhouse.bean.home.HouseDetailBean;
import com.velvarex.checkhouse.bean.secondhouse.LocationBean;
import com.velvarex.checkhouse.http.CheckHouseApi;
import com.velvarex.checkhouse.prefs.LocationPrefs;
import com.velvarex.checkhouse.ui.MainActivity;
import com.velvarex.checkhouse.ui.widget.BottomDialog;
import com.velvarex.checkhouse.ui.widget.LoadingDialog;
import com.velvarex.checkhouse.ui.widget.TitleView;
import com.velvarex.checkhouse.utils.ImageDisplayOptions;
import com.velvarex.checkhouse.utils.MapUrlLauncher;
import com.velvarex.checkhouse.utils.TextUtil;
import com.velvarex.checkhouse.utils.ToastUtils;
import com.velvarex.lib.utils.LogUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

public class OldHouseDetailActivity extends Activity implements View.OnClickListener {
	private TitleView titleView;
	private LinearLayout goldAgentSection;
	/**
	 * Created in initViews, so it is null until that runs; onCreate shows it just before the
	 * detail request.
	 */
	LoadingDialog loadingDialog;
	LayoutInflater layoutInflater;
	Handler handler = new Handler();

	private ImageView houseImage; // 房源图片
	private TextView imageCountView; // 房源图片数目
	private RelativeLayout locationLayout; // 地址布局
	private TextView subtitleView;// 地址条小标题

	private TextView addressView; // 地址
	private TextView propTypeView; // 物业类型
	private TextView planOwnerCountView; // 规划户数
	private TextView buildAreaView; // 建筑面积
	private TextView buildYearView; // 建筑年代
	private TextView parkingView; // 停车位
	private TextView propFeesView; // 物业费
	private TextView propCompanyView; // 物业公司
	private TextView developersView; // 开发商
	private TextView addressDetailView; // 地址详细显示
	private ImageView locationImage; // 地址小地图

	private LinearLayout goldAgentContainer; // 金牌经济人容器
	private LinearLayout houseListContainer; // 房源列表容器

	private RelativeLayout searchLayout; // 全国找房布局
	private RelativeLayout homeLayout; // 赶紧回家布局
	private BottomDialog shareDialog; // 分享布局

	/**
	 * Supplies the current city name for the search subtitle and the share tip.
	 */
	private LocationPrefs settings = new LocationPrefs();

	/**
	 * Starts false, and while it is false onClick drops every tap except the title back button.
	 */
	boolean dataLoaded = false;

	/**
	 * Starts as an empty bean; the share, picture and map branches of onClick read its fields, so
	 * they rely on it holding the loaded detail once dataLoaded lets them run.
	 */
	HouseDetailBean houseDetail = new HouseDetailBean();

	/**
	 * Must run after setContentView so findViewById finds the views, and before anything touches
	 * loadingDialog or layoutInflater, which stay null until here.
	 */
	private void initViews() {
		titleView = (TitleView) findViewById(R.id.old_house_detail_title);
		titleView.setLeftToBack(this);
		titleView.setTitle(getString(R.string.house_detail));
		// The right title button opens the share dialog through the shared onClick.
		titleView.mRightButtonIV.setOnClickListener(this);

		houseImage = (ImageView) findViewById(R.id.old_house_detail_img);
		imageCountView = (TextView) findViewById(R.id.old_house_detail_imgs_count);
		locationLayout = (RelativeLayout) findViewById(R.id.old_house_detail_location_layout);
		
		addressView = (TextView) findViewById(R.id.old_house_detail_address);
		propTypeView = (TextView) findViewById(R.id.old_house_detail_property_type);
		planOwnerCountView = (TextView) findViewById(R.id.old_house_detail_plan_owner_count);
		buildAreaView = (TextView) findViewById(R.id.old_house_detail_builds_area);
		buildYearView = (TextView) findViewById(R.id.old_house_detail_builds_year);
		parkingView = (TextView) findViewById(R.id.old_house_detail_parking_num);
		propFeesView = (TextView) findViewById(R.id.old_house_detail_fees);
		propCompanyView = (TextView) findViewById(R.id.old_house_detail_company);
		developersView = (TextView) findViewById(R.id.old_house_detail_developer);
		addressDetailView = (TextView) findViewById(R.id.old_house_store_place);
		locationImage = (ImageView) findViewById(R.id.old_house_store_img);
		
		goldAgentContainer = (LinearLayout) findViewById(R.id.old_house_detail_gold_agent_container);
		houseListContainer = (LinearLayout) findViewById(R.id.old_house_detail_look_house_container);
		
		searchLayout = (RelativeLayout) findViewById(R.id.old_house_detail_search_layout);
		homeLayout = (RelativeLayout) findViewById(R.id.old_house_detail_home_layout);
		subtitleView = (TextView) findViewById(R.id.house_detail_subtitle);
		// Formats the current city name into the search subtitle resource string.
		subtitleView.setText(getString(R.string.home_page_search_subtitle,
				settings.getCurCityName("")));
		goldAgentSection = (LinearLayout) findViewById(R.id.old_house_detail_gold_agent_section);

		loadingDialog = new LoadingDialog(this, false);
		layoutInflater = getLayoutInflater();

		// Listeners are attached last, once every target view has been looked up.
		setClickListeners();
	}

	private void setClickListeners() {
		houseImage.setOnClickListener(this);
		locationLayout.setOnClickListener(this);
		locationImage.setOnClickListener(this);
		searchLayout.setOnClickListener(this);
		homeLayout.setOnClickListener(this);
	}

	/**
	 * Puts the building id under "bid", which requestDetail reads with a default of 0, the name
	 * under "house" and sfm under "area"; the two strings are reused later in share texts, the map
	 * title and the search screen.
	 */
	public static void start(Activity activity, int bid, String house,
			String sfm) {
		Intent intent = new Intent(activity, OldHouseDetailActivity.class);
		intent.putExtra("bid", bid);
		intent.putExtra("house", house);
		intent.putExtra("area", sfm);
		activity.startActivity(intent);
	}

	private void requestDetail() {
		// The response goes to an OldHouseDetailCallback holding this activity; the building id
		// comes from the "bid" extra.
		CheckHouseApi.getInstance().getBuildDetail(new OldHouseDetailCallback(this),
				getIntent().getIntExtra("bid", 0),
				1);
	}

	/**
	 * Fills every detail view from hdb; each resource string is formatted and then parsed with
	 * Html.fromHtml, so markup inside it renders as styled text. Agent and listing rows are
	 * appended to their containers, so a second call would add duplicate rows.
	 */
	final void showHouseDetail(HouseDetailBean hdb) {
		loadHouseImage(hdb);
		// Sums the photos across all groups; for example, groups of 4 and 3 images show a count of
		// 7.
		int imageCount = 0;
		for (int i = 0; i < hdb.buildImgs.size(); i++) {
			imageCount += hdb.buildImgs.get(i).imgArray.size();
		}
		imageCountView.setText(getString(R.string.builds_count, imageCount));
		addressView.setText(hdb.address);
		propTypeView.setText(Html.fromHtml(getString(R.string.prop_type,
				hdb.propType)));
		planOwnerCountView.setText(Html.fromHtml(getString(
				R.string.plan_owner_count, hdb.planOwnerCount)));
		buildAreaView.setText(Html.fromHtml(getString(
				R.string.builds_area_detail, hdb.buildArea)));
		buildYearView.setText(Html.fromHtml(getString(
				R.string.builds_year_detail, hdb.buildYear)));
		parkingView.setText(Html.fromHtml(getString(R.string.parking,
				hdb.parking)));
		propFeesView.setText(Html.fromHtml(getString(R.string.prop_fees,
				hdb.PropFees)));
		propCompanyView.setText(Html.fromHtml(getString(R.string.prop_company,
				hdb.propCompany)));
		developersView.setText(Html.fromHtml(getString(R.string.developer,
				hdb.developers)));
		addressDetailView.setText(hdb.address);
		// The same map thumbnail is a click target that opens the location screen.
		ImageLoader.getInstance().displayImage(hdb.locPath, locationImage);
		showGoldAgents(hdb);
		showHouses(hdb);
	}

	private void loadHouseImage(final HouseDetailBean hdb) {
		ImageLoader.getInstance().displayImage(hdb.path, houseImage,
				new OldHouseImageLoadAdapter(this));
	}

	/**
	 * Adds at most three listing rows, because the loop breaks after index 2. The search row is
	 * hidden only when there are one or two listings; with an empty list nothing changes and it
	 * stays visible. For example, 5 listings add 3 rows and keep search, while 2 listings add 2
	 * rows and hide it.
	 */
	private void showHouses(HouseDetailBean hdb) {
		if (!hdb.house.isEmpty()) {
			for (int i = 0; i < hdb.house.size(); i++) {
				final FangYuanBean fyb = hdb.house.get(i);
				View view = layoutInflater.inflate(
						R.layout.old_house_detail_item, null);
				ImageView houseImage = (ImageView) view
						.findViewById(R.id.house_image);
				TextView houseName = (TextView) view
						.findViewById(R.id.house_name);
				TextView houseArea = (TextView) view
						.findViewById(R.id.house_area);
				TextView houseBuild = (TextView) view
						.findViewById(R.id.house_build);
				TextView housePrice = (TextView) view
						.findViewById(R.id.house_price);
				TextView houseType = (TextView) view
						.findViewById(R.id.house_type);

				// Uses rounded display options, with the default list image as a placeholder while
				// loading or on failure.
				loadImage(fyb.path, houseImage,
						R.drawable.default_old_house_list_item_img, true);
				houseName.setText(fyb.name);
				houseArea.setText(fyb.areaName);
				houseBuild.setText(fyb.buildName);
				housePrice.setText(fyb.price);
				houseType.setText(fyb.title);
				// Each row gets its own listener carrying that listing's bean.
				view.setOnClickListener(new OldHouseDetailClickListener(this,
						fyb));
				houseListContainer.addView(view);
				if (i == 2) {
					break;
				}
			}
			if (hdb.house.size() < 3) {
				searchLayout.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Adds up to three agent rows, or hides the whole agent section when the list is empty; the
	 * log line prints the agent count before any of this.
	 */
	private void showGoldAgents(HouseDetailBean hdb) {
		LogUtils.logInfoFormat("mydebug---", "经济人数 ： " + hdb.goldAgent.size());
		if (!hdb.goldAgent.isEmpty()) {
			for (int i = 0; i < hdb.goldAgent.size(); i++) {
				final GoldAgentBean gab = hdb.goldAgent.get(i);
				View view = layoutInflater
						.inflate(R.layout.gold_agent_list_item, null);
				ImageView iamge = (ImageView) view
						.findViewById(R.id.gold_agent_image);
				TextView agentName = (TextView) view
						.findViewById(R.id.gold_agent_name);
				TextView agentCompName = (TextView) view
						.findViewById(R.id.gold_agent_company);

				TextView chat = (TextView) view
						.findViewById(R.id.house_detail_gold_agent_chat);
				TextView call = (TextView) view
						.findViewById(R.id.house_detail_gold_agent_call);
				LinearLayout chatCallLayout = (LinearLayout) view
						.findViewById(R.id.gold_agent_call_chat_layout);
				RelativeLayout rl = (RelativeLayout) view
						.findViewById(R.id.gold_agent_layout);
				RelativeLayout chatLayout = (RelativeLayout) view
						.findViewById(R.id.gold_agent_chat_layout);
				RelativeLayout callLayout = (RelativeLayout) view
						.findViewById(R.id.gold_agent_call_layout);
				View divider = view
						.findViewById(R.id.gold_agent_bottom_divider);

				// Avatar is drawn with rounded options, with the default agent drawable as its
				// placeholder.
				ImageLoader.getInstance().displayImage(gab.avatar, iamge,
						ImageDisplayOptions.createRoundedDisplayOptions(3,
								R.drawable.default_gold_agent));
				agentName.setText(gab.agentName);
				agentCompName.setText(gab.agencyName);
				
				String mobile = gab.mobile;
				TextUtil.splitByResourceSeparator(mobile);

				// cooperHouse picks the action layout: 0 shows the chat and call buttons and makes
				// the row and the chat area clickable, while any other value shows only the call
				// area.
				if (hdb.cooperHouse == 0) {
					chat.setVisibility(View.VISIBLE);
					call.setVisibility(View.VISIBLE);
					chatCallLayout.setVisibility(View.VISIBLE);
					callLayout.setVisibility(View.GONE);
					rl.setOnClickListener(new OldHouseGoldAgentClickListener(
							this, gab));
					chatLayout.setOnClickListener(new OldHouseChatClickListener(
							this, gab));
				} else {
					chat.setVisibility(View.GONE);
					call.setVisibility(View.GONE);
					// INVISIBLE rather than GONE keeps the layout's space in the row.
					chatCallLayout.setVisibility(View.INVISIBLE);
					callLayout.setVisibility(View.VISIBLE);
					callLayout.setOnClickListener(new OldHouseCallClickListener(
							this, gab));
				}

				goldAgentContainer.addView(view);
				// The bottom divider is hidden on the last row shown, which is either the third
				// row or the list's last; with 2 agents, row 0 keeps its divider and row 1 loses
				// it.
				if (i == 2) {
					divider.setVisibility(View.GONE);
					break;
				}
				if (i == hdb.goldAgent.size() - 1)
					divider.setVisibility(View.GONE);
			}
		} else {
			goldAgentSection.setVisibility(View.GONE);
		}
	}

	/**
	 * Displays url in image with rounded or plain display options, using defResId as the
	 * placeholder.
	 */
	private void loadImage(String url, ImageView image, int defResId,
			boolean round) {
		OldHouseImageLoadListener il = new OldHouseImageLoadListener(this,
				image, round);
		ImageLoader.getInstance().displayImage(url, image,
				round ? ImageDisplayOptions.createRoundedDisplayOptions(3,
						defResId) : ImageDisplayOptions
						.createDisplayOptions(defResId));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initViews looks up its views.
		setContentView(R.layout.old_house_detail_activity);

		initViews();
		// The dialog is shown before the request starts.
		loadingDialog.show();
		requestDetail();

	}

	@Override
	protected void onPause() {
		super.onPause();
		// Analytics session pause and resume are paired with the lifecycle callbacks.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@SuppressLint("NewApi")
	@Override
	public void onClick(View v) {
		// everything but the back button waits until the detail has loaded
		if (v.getId() != R.id.iv_title_left_button && !dataLoaded) {
			return;
		}
		switch (v.getId()) {
		case R.id.iv_title_left_button: {
			finish();
			break;
		}
		case R.id.iv_title_right_button: {
			// Built once on first use and reused; every button inside routes back into this same
			// onClick, so the dataLoaded guard applies to them as well.
			if (shareDialog == null) {
				View contentView = layoutInflater.inflate(R.layout.share_dialog,
						null);
				((TextView) contentView.findViewById(R.id.share_tip))
						.setText(getString(R.string.share_cell_tip,
								settings.getCurCityName(""),
								getString(R.string.share_house_humor)));
				contentView.findViewById(R.id.share_findhouse)
						.setOnClickListener(this);
				contentView.findViewById(R.id.share_search)
						.setOnClickListener(this);
				contentView.findViewById(R.id.share_home)
						.setOnClickListener(this);
				contentView.findViewById(R.id.share_sina)
						.setOnClickListener(this);
				contentView.findViewById(R.id.share_weixin)
						.setOnClickListener(this);
				contentView.findViewById(R.id.share_weixin_circle)
						.setOnClickListener(this);
				contentView.findViewById(R.id.share_message)
						.setOnClickListener(this);
				contentView.findViewById(R.id.share_copy)
						.setOnClickListener(this);
				contentView.findViewById(R.id.share_cancel)
						.setOnClickListener(this);
				shareDialog = new BottomDialog(this, contentView, false);
			}
			shareDialog.show();
			break;
		}

		// CLEAR_TOP with SINGLE_TOP brings an existing OldHouseActivity in the task to the front
		// and removes the activities above it; this page then finishes.
		case R.id.share_findhouse: {
			Intent intent = new Intent(this, OldHouseActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
					| Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intent.putExtra("type",
					OldHouseActivity.OldHouseType.OLD);
			startActivity(intent);
			finish();
			break;
		}
		case R.id.share_search: {
			shareDialog.dismiss();
			SearchActivity.start(this,
					SearchActivity.SearchType.OLDHOUSE);
			break;
		}
		case R.id.share_home: {
			Intent intent = new Intent(this, MainActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
					| Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
			finish();
			break;
		}
		// The Sina text is the app name, house name, area and price, followed by a newline and the
		// share URL; the image path and URL are also passed as separate arguments.
		case R.id.share_sina: {

			shareDialog.dismiss();
			ShareHelper.getInstance().shareToSina(this,
					getIntent().getStringExtra("house"),
					getString(R.string.app_name)
							+ getIntent().getStringExtra("house") + "，"
							+ getIntent().getStringExtra("area") + "，"
							+ houseDetail.price + "\n" + houseDetail.shareUrl,
					houseDetail.path, houseDetail.shareUrl);
			MobclickAgent.onEvent(this, "shareToSina");
			break;
		}
		// The WeChat text leaves out the URL, which is passed as its own argument.
		case R.id.share_weixin: {
			shareDialog.dismiss();

			ShareHelper
					.getInstance()
					.shareToWeixin(
							this,
							getIntent().getStringExtra("house"),
							getString(R.string.app_name)
									+ getIntent().getStringExtra("house")
									+ "，"
									+ getIntent().getStringExtra("area") + "，"
									+ houseDetail.price, houseDetail.path,
							houseDetail.shareUrl);
			MobclickAgent.onEvent(this, "shareToWeChat");
			break;
		}
		// For the moments share, the composed text comes before the house name in the argument
		// list.
		case R.id.share_weixin_circle: {
			shareDialog.dismiss();
			ShareHelper
					.getInstance()
					.shareToWeixinCircle(
							this,
							getString(R.string.app_name)
									+ getIntent().getStringExtra("house")
									+ "，"
									+ getIntent().getStringExtra("area") + "，"
									+ houseDetail.price,
							getIntent().getStringExtra("house"),
							houseDetail.path, houseDetail.shareUrl);
			MobclickAgent.onEvent(this, "shareToWeCicle");
			break;
		}
		case R.id.share_message: {
			shareDialog.dismiss();
			String phone = houseDetail.salePhone;
			TextUtil.splitByResourceSeparator(phone);
			// smsto: with no number opens an SMS composer, with the text prefilled through the
			// sms_body extra.
			Intent sendIntent = new Intent(Intent.ACTION_SENDTO,
					Uri.parse("smsto:"));
			sendIntent.putExtra(
					"sms_body",
					getIntent().getStringExtra("house")
							+ "\n"
							+ getString(R.string.app_name)
							+ getIntent().getStringExtra("house")
							+ "，"
							+ getIntent().getStringExtra("area") + "，"
							+ houseDetail.price + "\n" + houseDetail.shareUrl);
			startActivity(sendIntent);
			MobclickAgent.onEvent(this, "shareWithMessage");
			break;
		}
		case R.id.share_cancel: {
			shareDialog.dismiss();
			break;
		}
		case R.id.share_copy: {
			try {

				// Above API 11 the ClipData clipboard is used, otherwise the older text clipboard.
				// Any exception skips the toast, and the dialog is dismissed either way.
				if (android.os.Build.VERSION.SDK_INT > 11) {
					ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
					cmb.setPrimaryClip(ClipData.newPlainText("link",
							houseDetail.shareUrl));
				} else {
					android.text.ClipboardManager cmb = (android.text.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
					cmb.setText(houseDetail.shareUrl);
				}
				ToastUtils.showToast(this,
						getString(R.string.copy_link_succussful), false);
			} catch (Exception e) {
			}

			shareDialog.dismiss();
			break;
		}
		case R.id.old_house_detail_img:{
			// Copies the group list into an array; its length is passed as the count, and no start
			// position is given, so the gallery opens at page 0.
			BuildImgsBean buildImgs[] = new BuildImgsBean[houseDetail.buildImgs.size()];
			for (int i = 0; i < houseDetail.buildImgs.size(); i++) {
				buildImgs[i] = houseDetail.buildImgs.get(i);
			}
			PictureMapActivity.startFromBeans(this, buildImgs.length, buildImgs);
			break;
		}
		case R.id.old_house_store_img:
		// The map thumbnail and the location row open the same screen, with a LocationBean copied
		// field by field from the detail and the house name as title.
		case R.id.old_house_detail_location_layout: {
			String areaName = getIntent().getStringExtra("house");
			LocationBean lb = new LocationBean();
			lb.address = houseDetail.address;
			lb.bank = houseDetail.bank;
			lb.busLine = houseDetail.busLine;
			lb.foods = houseDetail.foods;
			lb.hospital = houseDetail.hospital;
			lb.latitude = houseDetail.latitude;
			lb.locPath = houseDetail.locPath;
			lb.longitude = houseDetail.longitude;
			lb.others = houseDetail.others;
			lb.school = houseDetail.school;
			lb.shopping = houseDetail.shopping;
			MapUrlLauncher.openLocationFromUrl(this, lb.locPath,
					areaName, lb);
			break;
		}
		case R.id.old_house_detail_search_layout: {
			String searchName = getIntent().getStringExtra("house");
			// Searches old houses using the building name from the "house" extra.
			OldHouseActivity.start(this,
					OldHouseActivity.OldHouseType.SEARCH, searchName);
			break;
		}
		case R.id.old_house_detail_home_layout: {
			Intent intent = new Intent(this, MainActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
					| Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
			finish();
			break;
		}
		default:
			break;
		}

	}

}
