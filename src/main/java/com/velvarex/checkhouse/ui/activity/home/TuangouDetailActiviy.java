/*
 * Shows one group-buy offer: onCreate builds the views, shows a loading dialog and asks
 * CheckHouseApi for the detail, giving a TuangouDetailResponseCallback that holds this activity.
 * The intent extras written by start feed both the request and the texts of several actions.
 * fillData and fillImages paint the fetched GroupDetailBean, and onClick reads the shared fields
 * groupDetail and clickEnabled. A single onClick serves the page rows, the title button and the
 * buttons of the lazily built share sheet.
 */
package com.velvarex.checkhouse.ui.activity.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.bean.home.GroupDetailBean;
import com.velvarex.checkhouse.bean.secondhouse.LocationBean;
import com.velvarex.checkhouse.common.ShareHelper;
import com.velvarex.checkhouse.http.CheckHouseApi;
import com.velvarex.checkhouse.ui.MainActivity;
import com.velvarex.checkhouse.ui.activity.mine.HouseCreditActivity;
import com.velvarex.checkhouse.ui.adapter.list.PhotoPagerAdapter;
import com.velvarex.checkhouse.ui.widget.BottomDialog;
import com.velvarex.checkhouse.ui.widget.HouseCommonDialog;
import com.velvarex.checkhouse.ui.widget.LoadingDialog;
import com.velvarex.checkhouse.ui.widget.TitleView;
import com.velvarex.checkhouse.utils.MapUrlLauncher;
import com.velvarex.checkhouse.utils.TextUtil;
import com.velvarex.checkhouse.utils.ToastUtils;
import com.velvarex.lib.ui.widget.ViewPagerInViewPager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class TuangouDetailActiviy extends Activity implements View.OnClickListener {
	private TitleView titleView;
	
	private ViewPagerInViewPager imagePager;
	private LinearLayout pageIndicator;
	ArrayList<String> imageUrls;
	PhotoPagerAdapter imageAdapter;
	LoadingDialog loadingDialog;
	private TextView titleText;
	private TextView detailText;
	private TextView joinedCountText;
	private TextView applyDeadlineText;
	private TextView priceText;
	private TextView countdownText;
	private RelativeLayout creditLayout;
	private TextView openTimeText;
	private TextView addressText;
	private TextView salePhoneText;
	private RelativeLayout mapLayout;
	private RelativeLayout callLayout;
	private RelativeLayout houseLayout;
	private TextView houseNameText;
	private TextView statusBadge;
	
	private TextView typeText;
	private TextView areaText;
	private TextView nameText;
	private TextView validDateText;
	private TextView ticketText;
	private TextView ruleText;
	
	private RelativeLayout tipLayout;
	
	private BottomDialog bottomDialog;

	/**
	 * Read from the "type" extra; it chooses the code loadDetail sends and the search type the
	 * share sheet opens.
	 */
	private GroupType groupType;
	
	public enum GroupType {
		NEW, OLD
	}
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_tuangou_detail);
		
		// initViews must run first because it creates loadingDialog, which is shown next, and
		// reads the type that loadDetail sends.
		initViews();
		
		loadingDialog.show();
		loadDetail();
	}

	private void initViews() {
		// A missing "type" extra leaves groupType null, which loadDetail treats like OLD and the
		// search action sends as OLDHOUSE.
		groupType = (GroupType) getIntent().getSerializableExtra("type");
		
		titleView = (TitleView) findViewById(R.id.title_view);
		titleView.setLeftToBack(this);
		titleView.setTitle(getString(R.string.house_info));
		titleView.mRightButtonIV.setOnClickListener(this);
		
		imagePager = (ViewPagerInViewPager) findViewById(R.id.pager);
		imageUrls = new ArrayList<String>();
		imageAdapter = new PhotoPagerAdapter(this, imageUrls);
		imagePager.setAdapter(imageAdapter);
		
		pageIndicator = (LinearLayout) findViewById(R.id.images_indicator);
		
		titleText = (TextView) findViewById(R.id.tuan_title);
		detailText = (TextView) findViewById(R.id.tuan_info);
		joinedCountText = (TextView) findViewById(R.id.yicanyu_num);
		applyDeadlineText = (TextView) findViewById(R.id.canyu_time);
		priceText = (TextView) findViewById(R.id.price);
		countdownText = (TextView) findViewById(R.id.countdown);
		creditLayout = (RelativeLayout) findViewById(R.id.layout_credit);
		openTimeText = (TextView) findViewById(R.id.open_time);
		addressText = (TextView) findViewById(R.id.detail_address);
		salePhoneText = (TextView) findViewById(R.id.sale_number);
		mapLayout = (RelativeLayout) findViewById(R.id.layout_map);
		callLayout = (RelativeLayout) findViewById(R.id.layout_calling);
		houseLayout = (RelativeLayout) findViewById(R.id.layout_houseinfo);
		houseNameText = (TextView) findViewById(R.id.tuan_housename);
		houseNameText.setText(getString(R.string.info_of_house, getIntent().getStringExtra("house")));
		statusBadge = (TextView) findViewById(R.id.status_badge);
		
		typeText = (TextView) findViewById(R.id.house_type);
		areaText = (TextView) findViewById(R.id.house_area);
		nameText = (TextView) findViewById(R.id.house_name);
		validDateText = (TextView) findViewById(R.id.yumian_time);
		ticketText = (TextView) findViewById(R.id.kanfangquan_num);
		ruleText = (TextView) findViewById(R.id.kanfangquan_rule);
		
		tipLayout = (RelativeLayout) findViewById(R.id.layout_tip);
		tipLayout.setOnClickListener(this);
		
		bindListeners();
		
		loadingDialog = new LoadingDialog(this, false);
		
		// When a caller passes isTuan as true the tip row is hidden, so its notice dialog cannot
		// be opened from this screen.
		if (getIntent().getBooleanExtra("isTuan", false)) {
			tipLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Rebuilds the dot row for curIndex: n images give n dots and n-1 spacers, so 3 images give
	 * dot, spacer, dot, spacer, dot, and only the dot at curIndex uses the current drawable.
	 */
	void updatePageIndicator(int curIndex) {
		// No dots appear for zero or one image, and that includes the single blank entry
		// fillImages adds when there are no pictures.
		if (imageUrls == null || imageUrls.size() <= 1) {
			return;
		}
		
		pageIndicator.removeAllViews();
		
		for (int i = 0; i < imageUrls.size(); i++) {
			View dot = new View(this);
			ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			params.width = getResources().getDimensionPixelSize(R.dimen.half_dp);
			params.height = getResources().getDimensionPixelSize(R.dimen.half_dp);
			dot.setLayoutParams(params);
			
			dot.setBackgroundResource(i == curIndex ? R.drawable.images_indicator_cur : R.drawable.images_indicator_other);
			
			pageIndicator.addView(dot);
			
			// spacer of the same size between two dots
			if (i < imageUrls.size() - 1) {
				View spacer = new View(this);
				spacer.setLayoutParams(params);
				pageIndicator.addView(spacer);
			}
		}
	}

	private void bindListeners() {
		creditLayout.setOnClickListener(this);
		mapLayout.setOnClickListener(this);
		callLayout.setOnClickListener(this);
		houseLayout.setOnClickListener(this);
		findViewById(R.id.layout_share).setOnClickListener(this);
		
		
		imagePager.setOnPageChangeListener(new DetailPageChangeListener(this));
	}
	
	/**
	 * Every extra is read back here: bid and type by the detail request, house by the header, map,
	 * house-info and share actions, area and groupInfo by the house-info and share texts, isTuan
	 * by initViews.
	 */
	public static void start(Activity activity, int bid, String house, GroupType groupType, String area, String groupInfo, boolean isTuan) {
		Intent intent = new Intent(activity, TuangouDetailActiviy.class);
		intent.putExtra("bid", bid);
		intent.putExtra("house", house);
		intent.putExtra("type", groupType);
		intent.putExtra("area", area);
		intent.putExtra("groupInfo", groupInfo);
		intent.putExtra("isTuan", isTuan);
		activity.startActivity(intent);
	}
	
	
	/**
	 * Replaces the badge text with an image: a single ImageSpan covers the placeholder string
	 * "finish_" from end to end, so only the wuxiao_bg drawable shows.
	 */
	private void appendBadgeImage(TextView badgeView) {
		badgeView.setText("");
		Drawable drawable = getResources().getDrawable(R.drawable.wuxiao_bg);
        SpannableString ss = new SpannableString("finish_");
         
         // An ImageSpan draws using the drawable's bounds, so they are fixed here at 30 by 30
         // pixels; without them the image would have no size.
         drawable.setBounds(0, 0, 30, 30);
         ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
         ss.setSpan(span, 0, ss.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        
        badgeView.append(ss);
	}

	
	/**
	 * Copies the fetched bean into the views; fillImages runs first so the pager and dots are set
	 * before the text fields.
	 */
	void fillData(GroupDetailBean trivialResp) {
		fillImages(trivialResp);
		
		titleText.setText(trivialResp.grouponTitle);
		detailText.setText(trivialResp.grouponDetail);
		
		joinedCountText.setText(getString(R.string.yicanyu_num, trivialResp.joinedCount));
		// formatCountdown may return null, and in that case the deadline field is set to an empty
		// string.
		String leftTime = TextUtil.formatCountdown(this, trivialResp.applyDeadLine);
		if (leftTime == null) {
			applyDeadlineText.setText("");
		} else {
			applyDeadlineText.setText(leftTime);
		}
		
		// Concatenating with an empty string turns the price value into text.
		priceText.setText("" + trivialResp.price);
		countdownText.setText("");
		
		openTimeText.setText(trivialResp.openTime);
		addressText.setText(trivialResp.address);
		salePhoneText.setText(trivialResp.salePhone);
		
		// The badge gets the same image for every offer; no field of the bean decides it.
		appendBadgeImage(statusBadge);
		
		// Only a deadline that splits into exactly three dash-separated parts is shown through
		// date_format; null or any other number of parts leaves the field empty.
		String[] dateParts = TextUtil.splitByDash(trivialResp.validDeadline);
		if (dateParts == null || dateParts.length != 3) {
			validDateText.setText("");
		} else {
			validDateText.setText(getString(R.string.date_format, dateParts[0], dateParts[1], dateParts[2]));
		}
		
		
	}
	/**
	 * Fills the pager from the first image group: with 12 URLs the loop adds indexes 0 to 7 and
	 * breaks after the eighth. buildImgs must be non-null, and if it or its first group is empty,
	 * one empty URL is added so the pager still has a page.
	 */
	private void fillImages(GroupDetailBean trivialResp) {
		if (!trivialResp.buildImgs.isEmpty() && !trivialResp.buildImgs.get(0).imgArray.isEmpty()) {
			// at most 8 images
			for (int i = 0; i < trivialResp.buildImgs.get(0).imgArray.size(); i++) {
				imageUrls.add(trivialResp.buildImgs.get(0).imgArray.get(i));
				if (i == 7) {
					break;
				}
			}
			imageAdapter.notifyDataSetChanged();
			
			updatePageIndicator(0);
		} else {
			imageUrls.add("");
			imageAdapter.notifyDataSetChanged();
		}
	}
	/**
	 * Holds the fetched detail; the map, call, house-info and share actions all dereference it, so
	 * it must be set before those actions run.
	 */
	GroupDetailBean groupDetail;
	private void loadDetail() {
		int grouponId = getIntent().getIntExtra("bid", 0);
		
		// The type code is 0 for NEW and 1 otherwise, null included.
		CheckHouseApi.getInstance().getGroupDetail(new TuangouDetailResponseCallback(this), grouponId, groupType == GroupType.NEW ? 0 : 1);
		
	}
	@SuppressLint("NewApi") @Override
	public void onClick(View v) {
		// The close button is handled ahead of the clickEnabled gate, so the page can be left
		// while the request is still pending.
		switch (v.getId()) {
        case R.id.iv_title_right_button:
                this.finish();
                break;
		}
		
		// the other actions work only once the detail has been loaded
		if (clickEnabled) {
			switch (v.getId()) {
			case R.id.layout_tip:
				// The dialog's buttons report to TuangouDetailOkCancelListener, which holds this
				// activity.
				new HouseCommonDialog(this, getString(R.string.attention), getString(R.string.caizidian_detail), new TuangouDetailOkCancelListener(this)).show();
				break;
				
			case R.id.layout_credit:
				HouseCreditActivity.startHouseCreditActivity(this);
				break;
				
			case R.id.layout_map:
				String buildName = getIntent().getStringExtra("house");
				// The location is built from the loaded detail and passed to MapUrlLauncher with
				// its path and the house name from the intent.
				LocationBean location = new LocationBean();
				location.address = groupDetail.address;
				location.latitude = groupDetail.latitude;
				location.locPath = groupDetail.locPath;
				location.longitude = groupDetail.longitude;
				
				MapUrlLauncher.openLocationFromUrl(this, location.locPath, buildName, location);
				break;
				
			case R.id.layout_calling:
				
				// create runs before the listeners are attached because both button listeners
				// receive the created dialog.
				AlertDialog.Builder phoneBuilder = new AlertDialog.Builder(this);
				phoneBuilder.setCancelable(true);
				View view = getLayoutInflater().inflate(R.layout.phone_number_dialog, null);
				phoneBuilder.setView(view);
				
				final AlertDialog phoneDialog = phoneBuilder.create();
				TextView phoneOfDetailText = (TextView) view.findViewById(R.id.phonenumber);
				phoneOfDetailText.setText(groupDetail.salePhone);
				view.findViewById(R.id.cancel_call).setOnClickListener(new TuangouDialogDismissClickListener(this, phoneDialog));
				view.findViewById(R.id.call).setOnClickListener(new DialogCallListener(this, phoneDialog));
				phoneDialog.show();
				
				break;
				
			case R.id.layout_houseinfo:
				NewHouseDetailActivity.start(this, getIntent().getStringExtra("house"), groupDetail.id, getIntent().getStringExtra("area"));
				break;
				
			case R.id.layout_share:
				// The share sheet is built once and then reused; its buttons send their clicks
				// back to this onClick, where the cases below handle them.
				if (bottomDialog == null) {
					View bottomView = getLayoutInflater().inflate(R.layout.bottom_dialog, null);
					bottomView.findViewById(R.id.report).setVisibility(View.GONE);
					
					bottomView.findViewById(R.id.home).setOnClickListener(this);
					bottomView.findViewById(R.id.search).setOnClickListener(this);
					bottomView.findViewById(R.id.weixin).setOnClickListener(this);
					bottomView.findViewById(R.id.weixincircle).setOnClickListener(this);
					bottomView.findViewById(R.id.sina).setOnClickListener(this);
					bottomView.findViewById(R.id.message).setOnClickListener(this);
					bottomView.findViewById(R.id.copy).setOnClickListener(this);
					bottomView.findViewById(R.id.cancel).setOnClickListener(this);
					
					bottomDialog = new BottomDialog(this, bottomView, false);
				}
				
				bottomDialog.show();
				break;
				
				
			case R.id.copy:
				try {
					// SDK levels above 11 use the ClipData clipboard; lower levels use the
					// text-only android.text.ClipboardManager.
					if (Build.VERSION.SDK_INT > 11) {
						ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE); 

						cmb.setPrimaryClip(ClipData.newPlainText("link", groupDetail.shareUrl));
					} else {
						android.text.ClipboardManager cmb = (android.text.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
						cmb.setText(groupDetail.shareUrl);
					}
					
					ToastUtils.showToast(this, getString(R.string.copy_total_link), false);
				} catch (Exception e) {
				}
				
			case R.id.cancel:
				bottomDialog.dismiss();
				break;
				
			case R.id.home:
			{
				Intent intent = new Intent(this, MainActivity.class);
				// CLEAR_TOP with SINGLE_TOP reuses a MainActivity already in the task and removes
				// the activities above it; finish then closes this one too.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent);
				finish();
			}
				break;
				
			case R.id.search:
				bottomDialog.dismiss();
				SearchActivity.start(this, groupType == GroupType.NEW ? SearchActivity.SearchType.NEWHOUSE : SearchActivity.SearchType.OLDHOUSE);
				break;
				
			case R.id.sina:
				// The Sina text ends with the share URL and also passes it as its own argument;
				// the picture is the first image of the first group, or an empty string if there
				// is none.
				bottomDialog.dismiss();
				//新浪微博
				ShareHelper.getInstance().shareToSina(this, getIntent().getStringExtra("house"), getString(R.string.share_info2) + groupDetail.name + "，"
						+ getIntent().getStringExtra("area") + "，" + getIntent().getStringExtra("groupInfo") + "\n" + groupDetail.shareUrl, 
						groupDetail.buildImgs.isEmpty() ? "" : groupDetail.buildImgs.get(0).imgArray.isEmpty() ? "" : groupDetail.buildImgs.get(0).imgArray.get(0), groupDetail.shareUrl);
				
				MobclickAgent.onEvent(this, "shareToSina");
				break;
				
			case R.id.weixin:
				bottomDialog.dismiss();
				//微信
				ShareHelper.getInstance().shareToWeixin(this, getIntent().getStringExtra("house"), getString(R.string.share_info2) + groupDetail.name + "，"
						+ getIntent().getStringExtra("area") + "，" + getIntent().getStringExtra("groupInfo"), 
						groupDetail.buildImgs.isEmpty() ? "" : groupDetail.buildImgs.get(0).imgArray.isEmpty() ? "" : groupDetail.buildImgs.get(0).imgArray.get(0), groupDetail.shareUrl);
				
				MobclickAgent.onEvent(this, "shareToWeChat");
				break;
				
			case R.id.weixincircle:
				// Here the composed text comes before the house name in the arguments, the reverse
				// of the WeChat call.
				bottomDialog.dismiss();
				//微信朋友圈
				ShareHelper.getInstance().shareToWeixinCircle(this, getString(R.string.share_info2) + groupDetail.name + "，"
						+ getIntent().getStringExtra("area") + "，" + getIntent().getStringExtra("groupInfo"), getIntent().getStringExtra("house"), 
						groupDetail.buildImgs.isEmpty() ? "" : groupDetail.buildImgs.get(0).imgArray.isEmpty() ? "" : groupDetail.buildImgs.get(0).imgArray.get(0), groupDetail.shareUrl);
				
				MobclickAgent.onEvent(this, "shareToWeCicle");
				break;
				
			case R.id.message:
				// An smsto: URI with no number opens a messaging app where the user picks the
				// recipient; sms_body prefills house, offer text and share URL.
				bottomDialog.dismiss();
				//短信

				Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
				intent.putExtra("sms_body", getIntent().getStringExtra("house") + "\n"
						+ getString(R.string.share_info2) + groupDetail.name + "，"
						+ getIntent().getStringExtra("area") + "，" + getIntent().getStringExtra("groupInfo") + "\n" + groupDetail.shareUrl);  
				startActivity(intent); 
				
				MobclickAgent.onEvent(this, "shareWithMessage");
				break;
					
			}
		}
		
	}

	/**
	 * Starts false, so until it changes a click does nothing except through the close button.
	 */
	boolean clickEnabled = false;
	Handler handler = new Handler();
	
	/**
	 * Sends an apply request for the loaded detail: the string parameter groupType hides the enum
	 * field, and the offer id comes from the bid extra; groupDetail must already be set.
	 */
	void requestGroupAction(String groupType) {
		int grouponId = getIntent().getIntExtra("bid", 0);
		
		CheckHouseApi.getInstance().applyGroup(new TuangouStateResponseCallback(this), groupDetail.id, groupType, grouponId);
	}


}
