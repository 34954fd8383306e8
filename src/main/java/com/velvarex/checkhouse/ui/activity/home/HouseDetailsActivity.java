/*
 * Shows the details of one house listing, in either a new-house or an old-house layout. The static
 * start method packs id, title, type, bid and area into the Intent. onCreate builds the layout and
 * runs initViews, which binds views, shows one house-type section and wires listeners; it then
 * shows the loading dialog and calls requestDetails, which asks CheckHouseApi for the listing with
 * a HouseDetailsCallback. bindDetails fills the photo pager, text fields, label rows, agents, loan
 * estimate and related houses from one DetailsHouseBean. onClick reads the shared houseDetails
 * field and the Intent extras, and ignores every tap except back until dataLoaded is true.
 */
package com.velvarex.checkhouse.ui.activity.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.bean.home.AgentBean;
import com.velvarex.checkhouse.bean.home.DetailsHouseBean;
import com.velvarex.checkhouse.bean.home.FangYuanBean;
import com.velvarex.checkhouse.bean.home.GoldAgentBean;
import com.velvarex.checkhouse.bean.secondhouse.LocationBean;
import com.velvarex.checkhouse.http.CheckHouseApi;
import com.velvarex.checkhouse.prefs.LocationPrefs;
import com.velvarex.checkhouse.common.ShareHelper;
import com.velvarex.checkhouse.ui.MainActivity;
import com.velvarex.checkhouse.ui.activity.chatting.ChatLineAgentActivity;
import com.velvarex.checkhouse.ui.activity.chatting.ChattingActivity;
import com.velvarex.checkhouse.ui.activity.home.NewHouseActivity.HouseType;
import com.velvarex.checkhouse.ui.activity.home.OldHouseActivity.OldHouseType;
import com.velvarex.checkhouse.ui.activity.home.SearchActivity.SearchType;
import com.velvarex.checkhouse.ui.activity.logon.LoginActivity;
import com.velvarex.checkhouse.ui.activity.mine.HouseCreditActivity;
import com.velvarex.checkhouse.ui.adapter.list.PhotoPagerAdapter;
import com.velvarex.checkhouse.ui.widget.BottomDialog;
import com.velvarex.checkhouse.ui.widget.LoadingDialog;
import com.velvarex.checkhouse.ui.widget.RingLikeView;
import com.velvarex.checkhouse.ui.widget.TitleView;
import com.velvarex.checkhouse.utils.ImageDisplayOptions;
import com.velvarex.checkhouse.utils.MapUrlLauncher;
import com.velvarex.checkhouse.utils.TextUtil;
import com.velvarex.checkhouse.utils.ToastUtils;
import com.velvarex.lib.ui.widget.ViewPagerInViewPager;
import com.velvarex.lib.utils.LogUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * One activity handles every tappable view, including the title bar's right button and the buttons
 * inside the share dialog, through a single onClick switch on view ids.
 */
public class HouseDetailsActivity extends Activity implements View.OnClickListener{
	
	private TitleView titleView;
	private ScrollView scrollView;
	
	private ViewPagerInViewPager viewPager;
	/**
	 * The pager adapter is built over this same list, so code adds URLs here and then calls
	 * notifyDataSetChanged rather than handing the adapter a new list.
	 */
	ArrayList<String> imageUrls;
	PhotoPagerAdapter imageAdapter;
	private LinearLayout dotsLayout;
	
	private TextView titleText;
	private TextView totalPriceText;
	private TextView averPriceText;
	
	private RelativeLayout creditLayout;
	
	private LinearLayout newHouseInfo;
	private TextView houseTypeText;
	private TextView areaText;
	private TextView buildUnitText;
	private TextView floorText;
	
	private LinearLayout oldHouseInfo;
	private TextView orientationText;
	private TextView fitmentText;
	private TextView floorInfoText;
	private TextView buildAgeText;
	
	private LinearLayout detailsContainer;
	private TextView houseInfoText;
	
	private RelativeLayout dynamicLayout;
	
	private TextView addressText;
	private ImageView mapImage;
	
	private LinearLayout goldAgentContainer;
	
	private TextView loanText;
	private RingLikeView ringView;
	private TextView downPaymentText;
	private TextView monthlyPaymentText;
	private TextView interestText;
	private RelativeLayout loanLayout;
	
	private LinearLayout houseContainer;
	private RelativeLayout roomLayout;
	
	private RelativeLayout agentLayout;
	private RelativeLayout phoneLayout;
	
	private RelativeLayout oldDetailLayout;
	
	private LinearLayout oldHouseFooter;
	private RelativeLayout homeLayout;
	private TextView cityText;
	
	private BottomDialog shareDialog;
	
	HouseDetailsType detailsType;
	/**
	 * Starts as an empty bean so that onClick branches can read it without a null check. Its
	 * contents are what the click handlers and share texts use.
	 */
	DetailsHouseBean houseDetails = new DetailsHouseBean();
	
	LoadingDialog loadingDialog;
	private LayoutInflater layoutInflater;
	
	/**
	 * Gates every click except back in onClick. It starts false, so taps made before it becomes
	 * true do nothing.
	 */
	boolean dataLoaded = false;
	
	Handler handler = new Handler();
	
	/**
	 * Supplies the current city name for the footer text and the share dialog, with an empty
	 * string as the fallback.
	 */
	private LocationPrefs cityHelper = new LocationPrefs();
	
	private void initViews() {
		// A missing or unknown "type" extra is not NEW, so it falls into the old-house branch
		// below.
		detailsType = (HouseDetailsType) getIntent().getSerializableExtra("type");
		
		titleView = (TitleView) findViewById(R.id.titleview_house_details);
		titleView.setLeftToBack(this);
		titleView.mRightButtonIV.setOnClickListener(this);
		titleView.setTitle(getString(R.string.house_details));
		
		scrollView = (ScrollView) findViewById(R.id.scroll_house_details);
		
		viewPager = (ViewPagerInViewPager) findViewById(R.id.viewpager_house_details);
		imageUrls = new ArrayList<String>();
		imageAdapter = new PhotoPagerAdapter(this, imageUrls);
		viewPager.setAdapter(imageAdapter);
		
		dotsLayout = (LinearLayout) findViewById(R.id.linear_house_details_dot);
		
		titleText = (TextView) findViewById(R.id.text_house_details_title);
		totalPriceText = (TextView) findViewById(R.id.text_house_details_total_price);
		averPriceText = (TextView) findViewById(R.id.text_house_details_average_price);
		
		creditLayout = (RelativeLayout) findViewById(R.id.rela_house_details_credit);
		
		houseTypeText = (TextView) findViewById(R.id.text_house_details_type);
		areaText = (TextView) findViewById(R.id.text_house_details_area);
		buildUnitText = (TextView) findViewById(R.id.text_house_details_build_unit);
		floorText = (TextView) findViewById(R.id.text_house_details_floor);
		
		detailsContainer = (LinearLayout) findViewById(R.id.linear_house_detasils_container);
		houseInfoText = (TextView) findViewById(R.id.text_house_details_house_info);
		
		dynamicLayout = (RelativeLayout) findViewById(R.id.rela_house_details_dynamic);
		
		addressText = (TextView) findViewById(R.id.text_house_details_address);
		mapImage = (ImageView) findViewById(R.id.image_house_details_map);
		
		goldAgentContainer = (LinearLayout) findViewById(R.id.linear_house_details_agent);
		
		ringView = (RingLikeView) findViewById(R.id.ring_view_details);
		loanText = (TextView) findViewById(R.id.text_house_details_loan);
		downPaymentText = (TextView) findViewById(R.id.text_house_details_down_payment);
		monthlyPaymentText = (TextView) findViewById(R.id.text_house_details_monthly);
		interestText = (TextView) findViewById(R.id.text_house_details_interest);
		loanLayout = (RelativeLayout) findViewById(R.id.rela_house_details_loan);
		
		houseContainer = (LinearLayout) findViewById(R.id.linear_house_details_house);
		roomLayout = (RelativeLayout) findViewById(R.id.rela_house_details_room);
		
		agentLayout = (RelativeLayout) findViewById(R.id.rela_house_details_agent);
		phoneLayout = (RelativeLayout) findViewById(R.id.rela_house_details_phone);
		
		loadingDialog = new LoadingDialog(this, false);
		
		layoutInflater = LayoutInflater.from(this);
		
		newHouseInfo = (LinearLayout) findViewById(R.id.linear_details_new_house);
		oldHouseInfo = (LinearLayout) findViewById(R.id.linear_details_old_house);
		fitmentText = (TextView) findViewById(R.id.text_details_fitment);
		orientationText = (TextView) findViewById(R.id.text_details_orientation);
		floorInfoText = (TextView) findViewById(R.id.text_details_floor_info);
		buildAgeText = (TextView) findViewById(R.id.text_details_build_age);
		
		oldDetailLayout = (RelativeLayout) findViewById(R.id.rela_house_details_old_details);
		
		oldHouseFooter = (LinearLayout) findViewById(R.id.linear_house_details_footer);
		homeLayout = (RelativeLayout) findViewById(R.id.rela_house_details_home);
		cityText = (TextView) findViewById(R.id.text_house_details_city);
		
		// The city label is set once here and is not refreshed if the chosen city changes while
		// the screen is open.
		cityText.setText(getString(R.string.city_query, cityHelper.getCurCityName("")));
		
		// The two info blocks are exclusive: NEW shows the new-house rows, and any other value
		// shows the old-house rows plus the old-house footer.
		if(detailsType == HouseDetailsType.NEW) {
			newHouseInfo.setVisibility(View.VISIBLE);
			oldHouseInfo.setVisibility(View.GONE);
			oldHouseFooter.setVisibility(View.GONE);
		} else {
			newHouseInfo.setVisibility(View.GONE);
			oldHouseInfo.setVisibility(View.VISIBLE);
			oldHouseFooter.setVisibility(View.VISIBLE);
		}
		
		bindListeners();
		
		// A missing "bid" extra reads as 0, so the link to the old-house detail page is hidden
		// unless a positive building id was passed in.
		if(getIntent().getIntExtra("bid", 0) <= 0) {
			oldDetailLayout.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Rebuilds the dot indicator from scratch on each call and does nothing for zero or one image.
	 * For example, with three images and pos 1 it adds dot, spacer, current dot, spacer, dot,
	 * which is five views.
	 */
	void updateDots(int pos) {
		if(imageUrls != null && imageUrls.size() > 1) {
			dotsLayout.removeAllViews();
			
			for(int p = 0; p < imageUrls.size(); p++) {
				View dotView = new View(this);
				LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				// Each dot and each spacer share these params, so the gap between dots is exactly
				// one dot size.
				params.width = getResources().getDimensionPixelSize(R.dimen.image_and_banner_dot_size);
				params.height = getResources().getDimensionPixelSize(R.dimen.image_and_banner_dot_size);
				dotView.setLayoutParams(params);
				
				// The page at pos gets dot_normal and all other pages get dot_focus. Swapping
				// these drawables inverts which dot looks selected.
				if(p == pos){
					dotView.setBackgroundResource(R.drawable.dot_normal);
				}else{
					dotView.setBackgroundResource(R.drawable.dot_focus);
				}
				
				dotsLayout.addView(dotView);
				
				if(p < imageUrls.size() - 1){
					View space = new View(this);
					space.setLayoutParams(params);
					dotsLayout.addView(space);
				}
				
			}
		}
	}
	
	/**
	 * Adds one row of up to five labels to detailsContainer, followed by a split line. Only the
	 * first num text views are filled and made visible, so num must not exceed labelArray's
	 * length. Any num above 5 behaves as 5, and num of 0 or less adds nothing. Because the texts
	 * are copied into the views here, the caller may reuse and overwrite the same array for the
	 * next row.
	 */
	private void addLabelRow(int num, String[] labelArray) {
		if(num > 0) {
			View labelRow = layoutInflater.inflate(R.layout.row_of_label, null);
			TextView label1 = (TextView) labelRow.findViewById(R.id.text_label_1);
			TextView label2 = (TextView) labelRow.findViewById(R.id.text_label_2);
			TextView label3 = (TextView) labelRow.findViewById(R.id.text_label_3);
			TextView label4 = (TextView) labelRow.findViewById(R.id.text_label_4);
			TextView label5 = (TextView) labelRow.findViewById(R.id.text_label_5);
			
			if(num > 0) {
				label1.setText(labelArray[0]);
				label1.setVisibility(View.VISIBLE);
			}
			if(num > 1) {
				label2.setText(labelArray[1]);				
				label2.setVisibility(View.VISIBLE);
			}
			if(num > 2) {
				label3.setText(labelArray[2]);				
				label3.setVisibility(View.VISIBLE);
			}
			if(num > 3) {
				label4.setText(labelArray[3]);				
				label4.setVisibility(View.VISIBLE);
			}
			if(num > 4) {
				label5.setText(labelArray[4]);				
				label5.setVisibility(View.VISIBLE);
			}
			
			detailsContainer.addView(labelRow);
			
			// The split line gets full width and the list split-line height, and it is added after
			// every row, including the last one.
			View splitLine = new View(this);
			LayoutParams params2 = new LayoutParams(LayoutParams.MATCH_PARENT,
										getResources().getDimensionPixelSize(R.dimen.list_split_line_height));
			splitLine.setLayoutParams(params2);
			detailsContainer.addView(splitLine);
		}
	}
	
	/**
	 * Every screen that opens the details must come through here, because onCreate and onClick
	 * read these five extras by key. "house" holds the title and is reused for the share texts,
	 * the map and the room lists.
	 */
	public static void start(Activity activity, int id, String title, HouseDetailsType detailsType, int bid, String area) {
		Intent intent = new Intent(activity, HouseDetailsActivity.class);
		intent.putExtra("id", id);
		intent.putExtra("house", title);
		intent.putExtra("type", detailsType);
		intent.putExtra("bid", bid);
		intent.putExtra("area", area);
		activity.startActivity(intent);
	}
	
	/**
	 * Fills all sections from one bean in a fixed order. It reads the bean's lists without null
	 * checks, so buildImgs, goldAgent and house must be non-null. Views that are added dynamically
	 * are appended, not replaced.
	 */
	void bindDetails(DetailsHouseBean details) {
		loadImages(details);
		
		titleText.setText(details.title);
		totalPriceText.setText(details.totalPrice);
		averPriceText.setText(getString(R.string.home_section_aver_price, details.averPrice));
		
		// The format strings are passed through Html.fromHtml, so they can carry markup around the
		// value.
		houseTypeText.setText(Html.fromHtml(getString(R.string.house_details_house_type, details.houseType)));
		
		areaText.setText(Html.fromHtml(getString(R.string.house_details_house_area, details.area)));
		
		buildUnitText.setText(Html.fromHtml(getString(R.string.house_details_build_unit, details.buildUnit)));
		
		floorText.setText(Html.fromHtml(getString(R.string.house_details_floor, details.floor)));
		
		fitmentText.setText(Html.fromHtml(getString(R.string.house_details_fitment, details.fitment)));
		
		orientationText.setText(Html.fromHtml(getString(R.string.house_details_orientatinon, details.orientation)));
		
		// The old-house floor row uses the same floor string and value as the new-house floor row
		// above.
		floorInfoText.setText(Html.fromHtml(getString(R.string.house_details_floor, details.floor)));
		
		buildAgeText.setText(Html.fromHtml(getString(R.string.house_details_build_year, details.buildAge)));
		
		bindLabels(details);
		
		houseInfoText.setText(Html.fromHtml(details.houseInfo));
		
		addressText.setText(details.address);
		
		ImageLoader.getInstance().displayImage(details.locPath, mapImage);
		
		bindGoldAgents(details);
		
		bindLoanCalculator(details);
		
		bindHouses(details);
	}

	private void bindListeners() {
		creditLayout.setOnClickListener(this);
		dynamicLayout.setOnClickListener(this);
		loanLayout.setOnClickListener(this);
		roomLayout.setOnClickListener(this);
		agentLayout.setOnClickListener(this);
		phoneLayout.setOnClickListener(this);
		mapImage.setOnClickListener(this);
		
		viewPager.setOnPageChangeListener(new PageChangeListener(this));
		
		oldDetailLayout.setOnClickListener(this);
		
		homeLayout.setOnClickListener(this);
	}
	
	/**
	 * Appends to imageUrls rather than replacing it. When there are no images it adds a single
	 * empty URL so the pager still shows one page, and it skips the dots. Only the first entry of
	 * buildImgs is used.
	 */
	private void loadImages(DetailsHouseBean details) {
		if( details.buildImgs.isEmpty() || details.buildImgs.get(0).imgArray.isEmpty() ) {
			imageUrls.add("");
			imageAdapter.notifyDataSetChanged();
		} else {
			// at most eight images are shown
			for(int f = 0; f < details.buildImgs.get(0).imgArray.size(); f++) {
				imageUrls.add(details.buildImgs.get(0).imgArray.get(f));
				// Breaking after index 7 caps the loop at eight additions. A list of 12 images
				// adds indices 0 to 7 only.
				if(f == 7)
					break;
			}
			
			imageAdapter.notifyDataSetChanged();
			// Dots are drawn for page 0 here; PageChangeListener is what moves them on later
			// pages.
			updateDots(0);
		}
	}
	
	/**
	 * The second argument is 0 for a new house and 1 otherwise. The listing id comes from the "id"
	 * extra and defaults to 0.
	 */
	private void requestDetails() {
		CheckHouseApi.getInstance().getHouseDetail(
				new HouseDetailsCallback(this), getIntent().getIntExtra("id", 0), detailsType == HouseDetailsType.NEW ? 0 : 1);
	}
	
	/**
	 * Splits the semicolon-separated label string and lays it out five per row. An empty label
	 * string, or a null split result, adds no rows.
	 */
	private void bindLabels(DetailsHouseBean details) {
		if(!TextUtil.isEmpty(details.label)) {
			String[] labelArray = TextUtil.splitBySemicolon(details.label);
			if(labelArray == null)
				return;
			
			// labels are laid out in rows of five
			int quotient = labelArray.length / 5;
			int remainder = labelArray.length % 5;
			
			// rows is the ceiling of length/5, with a minimum of 1. With 3 labels, quotient 0
			// gives 1 row. With 5 labels, quotient 1 and remainder 0 give 1 row. With 12 labels,
			// quotient 2 and remainder 2 give 3 rows.
			int rows = quotient >= 1 ? ( remainder == 0 ? quotient : quotient + 1 ) : 1;
			
			LogUtils.logInfoFormat("mydebug---", "数量 ： " + rows + " , " + remainder);
			
			if(rows == 1) {
				// In the single-row case a remainder of 0 means exactly five labels. For example,
				// 3 labels give addLabelRow(3) and 5 labels give addLabelRow(5).
				addLabelRow(remainder == 0 ? 5 : remainder, labelArray);
			} else {
				// One five-slot buffer is reused for every row. Slot label%5 is overwritten before
				// each full row is added, so the rows never mix values.
				String[] thisRowArray = new String[5];
				
				for(int label = 0; label < labelArray.length; label++) {
					thisRowArray[label % 5] = labelArray[label];
					
					// A full row is flushed after every fifth label. With 12 labels this happens
					// at indices 4 and 9. The bound against rows always holds here, because
					// (label+1)/5 never exceeds quotient.
					if( (label + 1) % 5 == 0 &&
							(label + 1) / 5 > 0 &&
							(label + 1) / 5 <= rows ) {
						addLabelRow(5, thisRowArray);
					}
				}
				
				// Leftover labels go into the first remainder slots. With 12 labels, indices 10
				// and 11 fill slots 0 and 1. Stale values in slots 2 to 4 stay in the buffer but
				// are hidden, because num is 2.
				if(remainder > 0) {
					for(int r = labelArray.length - remainder; r < labelArray.length; r++) {
						thisRowArray[r % 5] = labelArray[r];
					}
					
					addLabelRow(remainder, thisRowArray);
				}
			}
		}
	}
	
	/**
	 * Inflates one row per gold agent into goldAgentContainer and stops after the third (a == 2).
	 * An empty list leaves the container untouched.
	 */
	private void bindGoldAgents(DetailsHouseBean details) {
		if(!details.goldAgent.isEmpty()) {
			
			for(int a = 0; a < details.goldAgent.size(); a++) {
				GoldAgentBean agentBean = details.goldAgent.get(a);
				
				View goldAgentView = layoutInflater.inflate(R.layout.list_item_gold_agent, null);
				ImageView imageAvatar = (ImageView) goldAgentView.findViewById(R.id.image_gold_agent_avatar);
				TextView agentNameText = (TextView) goldAgentView.findViewById(R.id.text_gold_agent_name);
				TextView phoneText = (TextView) goldAgentView.findViewById(R.id.text_gold_agent_phone);
				TextView areaText = (TextView) goldAgentView.findViewById(R.id.text_gold_agent_area);
				
				// Avatars use rounded display options with radius argument 3 and fall back to the
				// default agent drawable.
				ImageLoader.getInstance().displayImage(agentBean.avatar, imageAvatar, ImageDisplayOptions.createRoundedDisplayOptions(3, R.drawable.ic_default_agent));
				agentNameText.setText(agentBean.agentName);
				phoneText.setText(agentBean.mobile);
				areaText.setText(agentBean.areaName);
				
				goldAgentContainer.addView(goldAgentView);
				
				if(a == 2)
					break;
			}
		}
	}
	
	/**
	 * Runs only when the total price splits into a number and a unit and the number part is all
	 * digits. Otherwise the loan views keep their layout defaults. With a number of 100, the down
	 * payment shows 30, the loan amount shows 70, and the calculator receives 70.0.
	 */
	private void bindLoanCalculator(DetailsHouseBean details) {
		String[] priceParts = TextUtil.splitNumberAndUnit(details.totalPrice);
		
		if(priceParts != null && TextUtil.isAllDigits(priceParts[0])) {
			// 30% down payment, 70% loan over 20 years at 6.15%
			downPaymentText.setText(getString(R.string.down_payment, (int)Math.round(Integer.valueOf(priceParts[0]) * 0.3)));
			monthlyPaymentText.setText(getString(R.string.loan_amount, (int)Math.round(Integer.valueOf(priceParts[0]) * 0.7)));
			// The result array is read as [0] for the monthly payment and [1] for the total
			// interest.
			double[] monthly = TextUtil.calcMonthlyPayment(Integer.valueOf(priceParts[0]) * 0.7, 20, 0.0615f);
			// The monthly figure is scaled by 10000 before rounding for the per-month label. The
			// interest figure is rounded without scaling.
			double monthlyTotal = monthly[0] * 10000;
			double totalInterest = monthly[1];
			
			loanText.setText(Math.round(monthlyTotal) + getString(R.string.yuan_per_month));
			// The rate text here must be kept in step with the 0.0615 rate passed to the
			// calculator, because the two are not linked.
			interestText.setText(getString(R.string.interest_and_rate, (int)Math.round(totalInterest), "6.15%"));
			
			// The ring gets three arcs in this order: down payment (30%), total interest and loan
			// amount (70%), all in the price's own unit.
			ringView.drawArcs(Float.valueOf(priceParts[0]) * 0.3f, (float) totalInterest, Float.valueOf(priceParts[0]) * 0.7f);
		}
	}
	
	/**
	 * Adds up to three related-house rows, each of which opens its own listing through
	 * FangYuanClickListener. The "more rooms" entry is hidden when fewer than three houses exist.
	 * An empty list adds nothing and leaves that entry visible.
	 */
	private void bindHouses(DetailsHouseBean details) {
		if(!details.house.isEmpty()) {
			for(int h = 0; h < details.house.size(); h++) {
				FangYuanBean fangyuanBean = details.house.get(h);
				
				View houseView = layoutInflater.inflate(R.layout.list_item_house, null);
				ImageView imageHouse = (ImageView) houseView.findViewById(R.id.image_house_demo);
				TextView line1Text = (TextView) houseView.findViewById(R.id.text_house_details_line1);
				TextView line2Text = (TextView) houseView.findViewById(R.id.text_house_details_line2);
				TextView line3Text = (TextView) houseView.findViewById(R.id.text_house_details_line3);
				TextView houseAreaText = (TextView) houseView.findViewById(R.id.text_house_details_house_area);
				TextView houseBuildText = (TextView) houseView.findViewById(R.id.text_house_details_house_build);
				TextView housePriceText = (TextView) houseView.findViewById(R.id.text_house_details_house_price);
				TextView houseTitleText = (TextView) houseView.findViewById(R.id.text_house_details_house_title);
				
				View line1_3 = houseView.findViewById(R.id.houselayout1);
				View line2_3 = houseView.findViewById(R.id.houselayout2);
				
				ImageLoader.getInstance().displayImage(fangyuanBean.path, imageHouse, ImageDisplayOptions.createRoundedDisplayOptions(3, R.drawable.ic_default_house));
				
				String[] nameArray = TextUtil.splitBySpace(fangyuanBean.name);
				
				if(nameArray != null && nameArray.length == 3) {
					line1Text.setVisibility(View.VISIBLE);
					line2Text.setVisibility(View.VISIBLE);
					line3Text.setVisibility(View.VISIBLE);
					line1_3.setVisibility(View.VISIBLE);
					line2_3.setVisibility(View.VISIBLE);
					line1Text.setText(nameArray[0]);
					line2Text.setText(nameArray[1]);
					line3Text.setText(nameArray[2]);
				} else {	
					line1Text.setVisibility(View.VISIBLE);
					// INVISIBLE rather than GONE keeps the row's layout height the same in both
					// cases.
					line2Text.setVisibility(View.INVISIBLE);
					line3Text.setVisibility(View.INVISIBLE);
					line1_3.setVisibility(View.INVISIBLE);
					line2_3.setVisibility(View.INVISIBLE);
					line1Text.setText(fangyuanBean.name);
				}
				
				houseAreaText.setText(fangyuanBean.areaName);
				houseBuildText.setText(fangyuanBean.buildName);
				housePriceText.setText(fangyuanBean.price);
				houseTitleText.setText(fangyuanBean.title);
				
				houseView.setOnClickListener(new FangYuanClickListener(this, fangyuanBean));
				
				houseContainer.addView(houseView);
				
				// The break after index 2 caps the rows at three.
				if(h == 2)
					break;
			}
			
			if(details.house.size() < 3) {
				roomLayout.setVisibility(View.GONE);
			}
		}
	}
	
	@SuppressLint("NewApi")
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titleview_left_imagebtn:
			finish();
			break;
		
		default:
			// everything except "back" waits until the details have been loaded
			if(dataLoaded) {
				switch (v.getId()) {
				case R.id.rela_house_details_credit:
					// Removing the last character strips one trailing unit character from the
					// total price before it goes to the credit screen; totalPrice must be
					// non-empty.
					HouseCreditActivity.startHouseCreditActivity(this, houseDetails.totalPrice.substring(0, houseDetails.totalPrice.length() - 1));
					break;
					
				case R.id.rela_house_details_dynamic:
					DynamicAllActivity.start(this, houseDetails.title, houseDetails.houseInfo, getString(R.string.share_project));
					break;
					
				case R.id.image_house_details_map:
					// The map is titled with the "house" extra, while the LocationBean carries the
					// fetched address, coordinates and nearby-facility fields.
					String address = getIntent().getStringExtra("house");
					LocationBean locationBean = new LocationBean();
					locationBean.address = houseDetails.address;
					locationBean.bank = houseDetails.bank;
					locationBean.busLine = houseDetails.busLine;
					locationBean.foods = houseDetails.foods;
					locationBean.hospital = houseDetails.hospital;
					locationBean.latitude = houseDetails.latitude;
					locationBean.locPath = houseDetails.locPath;
					locationBean.longitude = houseDetails.longitude;
					locationBean.others = houseDetails.others;
					locationBean.school = houseDetails.school;
					locationBean.shopping = houseDetails.shopping;
					MapUrlLauncher.openLocationFromUrl(this, locationBean.locPath, address, locationBean);
					break;
					
				case R.id.rela_house_details_loan:
					HouseCreditActivity.startHouseCreditActivity(this, houseDetails.totalPrice.substring(0, houseDetails.totalPrice.length() - 1));
					LogUtils.logInfo("price == " + houseDetails.totalPrice.substring(0, houseDetails.totalPrice.length() - 1));
					break;
					
				case R.id.rela_house_details_room:
					// New houses open the room list by building id. Old houses open a search by
					// the house title instead.
					if(detailsType == HouseDetailsType.NEW) {
						NewHouseRoomActivity.start(this, getIntent().getIntExtra("bid", 0), getIntent().getStringExtra("house"));
					} else {
						OldHouseActivity.start(this, OldHouseType.SEARCH, getIntent().getStringExtra("house"));
					}
					break;
					
				case R.id.rela_house_details_agent:
					// The chat only continues when this call returns false. The first gold agent
					// is copied into an AgentBean for a direct chat; with no agents, the generic
					// online-agent screen opens instead. The analytics event is sent only on this
					// logged-in path.
					if(!LoginActivity.startIfNotLoggedIn(this)) {
						if(!houseDetails.goldAgent.isEmpty()) {
							AgentBean agentBean = new AgentBean();
							agentBean.agencyName = houseDetails.goldAgent.get(0).agencyName;
							agentBean.agentId = houseDetails.goldAgent.get(0).agentId;
							agentBean.agentName = houseDetails.goldAgent.get(0).agentName;
							agentBean.areaName = houseDetails.goldAgent.get(0).areaName;
							agentBean.avatar = houseDetails.goldAgent.get(0).avatar;
							agentBean.jid = houseDetails.goldAgent.get(0).jid;
							agentBean.mobile = houseDetails.goldAgent.get(0).mobile;
							ChattingActivity.startWithAgent(this, agentBean, true);
						} else {
							ChatLineAgentActivity.start(this);
						}
						MobclickAgent.onEvent(this, "chatOnline");
					}
					break;
					
				case R.id.rela_house_details_phone:
					// The phone dialog shows the first gold agent's mobile number and does nothing
					// when there are no agents. The analytics event below is sent in both cases.
					if(!houseDetails.goldAgent.isEmpty()) {
						AlertDialog.Builder builder = new AlertDialog.Builder(this);
						builder.setCancelable(true);
						View view = layoutInflater.inflate(R.layout.dialog_phone, null);
						builder.setView(view);
						final AlertDialog dialog = builder.create();
						TextView text = (TextView) view.findViewById(R.id.text_phone);
						text.setText(houseDetails.goldAgent.get(0).mobile);
						// Both buttons receive the dialog so that their listeners can close it.
						view.findViewById(R.id.text_dialog_comfirm).setOnClickListener(new DismissDialogListener(this, dialog));
						view.findViewById(R.id.text_dialog_cancel).setOnClickListener(new PhoneDialogCallListener(this, dialog));
						dialog.show();
					}
					MobclickAgent.onEvent(this, "chatWithPhone");
					break;
					
				case R.id.rela_house_details_old_details:
					OldHouseDetailActivity.start(this, getIntent().getIntExtra("bid", 0), getIntent().getStringExtra("house"), getIntent().getStringExtra("area"));
					break;
					
				case R.id.rela_house_details_home:
					startActivity(new Intent(this, MainActivity.class)
								.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
					finish();
					break;
					
				case R.id.iv_title_right_button:
					// The share dialog is built once and reused on later taps. Its buttons route
					// back into this onClick, so they are handled by the cases below.
					if(shareDialog == null) {
						View shareView = layoutInflater.inflate(R.layout.dialog_share, null);
						TextView inCityText = (TextView) shareView.findViewById(R.id.text_share_in_city);
						inCityText.setText(getString(R.string.share_city_introduce,
												cityHelper.getCurCityName(""),
												detailsType == HouseDetailsType.NEW ? getString(R.string.new_house) : getString(R.string.old_house)));
						shareView.findViewById(R.id.text_share_refresh_data).setOnClickListener(this);
						shareView.findViewById(R.id.text_share_jump_search).setOnClickListener(this);
						shareView.findViewById(R.id.text_share_jump_home).setOnClickListener(this);
						shareView.findViewById(R.id.text_share_weibo).setOnClickListener(this);
						shareView.findViewById(R.id.text_share_wechat_friend).setOnClickListener(this);
						shareView.findViewById(R.id.text_share_wechat_friend_circle).setOnClickListener(this);
						shareView.findViewById(R.id.text_share_text_message).setOnClickListener(this);
						shareView.findViewById(R.id.text_share_duplicate_link).setOnClickListener(this);
						shareView.findViewById(R.id.text_share_cancel).setOnClickListener(this);
						
						shareDialog = new BottomDialog(this, shareView, false);
					}
					shareDialog.show();
					break;
					
				case R.id.text_share_refresh_data:
					// Returns to the house list for the same type, with CLEAR_TOP and SINGLE_TOP,
					// so the existing list instance on the back stack is reused, and then closes
					// this screen.
					startActivity(new Intent(this, detailsType == HouseDetailsType.NEW ? NewHouseActivity.class : OldHouseActivity.class)
										.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
										.putExtra("type", detailsType == HouseDetailsType.NEW ? HouseType.NEWHOUSE : OldHouseType.OLD));
					finish();
					break;
				
				case R.id.text_share_jump_search:
					shareDialog.dismiss();
					SearchActivity.start(this, detailsType == HouseDetailsType.NEW ? SearchType.NEWHOUSE : SearchType.OLDHOUSE);
					break;
					
				case R.id.text_share_jump_home:
					startActivity(new Intent(this, MainActivity.class)
								.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
					finish();
					break;
					
				case R.id.text_share_weibo:
					shareDialog.dismiss();
					// The text combines the prefix string with the area, title, house type, area
					// size and total price. The Weibo variant also appends the share URL. The
					// image is the first URL of the first image group, or an empty string when
					// there is none.
					ShareHelper.getInstance().shareToSina(this, getIntent().getStringExtra("house"),
								getString(R.string.share_jitu) + getIntent().getStringExtra("area") + "、" + getIntent().getStringExtra("house") +
									"，" + houseDetails.houseType + "，" + houseDetails.area + "，" + houseDetails.totalPrice + "\n" + houseDetails.shareUrl,
								houseDetails.buildImgs.isEmpty() ? "" :
									( houseDetails.buildImgs.get(0).imgArray.isEmpty() ? "" : houseDetails.buildImgs.get(0).imgArray.get(0) ),
								houseDetails.shareUrl);
					MobclickAgent.onEvent(this, "shareToSina");
					break;
				
				case R.id.text_share_wechat_friend:
					shareDialog.dismiss();
					ShareHelper.getInstance().shareToWeixin(this, getIntent().getStringExtra("house"),
							getString(R.string.share_jitu) + getIntent().getStringExtra("area") + "、" + getIntent().getStringExtra("house") +
								"，" + houseDetails.houseType + "，" + houseDetails.area + "，" + houseDetails.totalPrice,
							houseDetails.buildImgs.isEmpty() ? "" :
								( houseDetails.buildImgs.get(0).imgArray.isEmpty() ? "" : houseDetails.buildImgs.get(0).imgArray.get(0) ),
								houseDetails.shareUrl);
					MobclickAgent.onEvent(this, "shareToWeChat");
					break;
					
				case R.id.text_share_wechat_friend_circle:
					shareDialog.dismiss();
					ShareHelper.getInstance().shareToWeixinCircle(this,
							getString(R.string.share_jitu) + getIntent().getStringExtra("area") + "、" + getIntent().getStringExtra("house") +
								"，" + houseDetails.houseType + "，" + houseDetails.area + "，" + houseDetails.totalPrice,
							getIntent().getStringExtra("house"),
							houseDetails.buildImgs.isEmpty() ? "" :
								( houseDetails.buildImgs.get(0).imgArray.isEmpty() ? "" : houseDetails.buildImgs.get(0).imgArray.get(0) ),
								houseDetails.shareUrl);
					MobclickAgent.onEvent(this, "shareToWeCicle");
					break;
				
				case R.id.text_share_text_message:
					shareDialog.dismiss();
					// ACTION_SENDTO with a bare smsto: URI opens a messaging app with no recipient
					// and the share text in sms_body.
					Intent intent = new Intent(Intent.ACTION_SENDTO);
					intent.setData(Uri.parse("smsto:"));
				    intent.putExtra("sms_body",getIntent().getStringExtra("house") + "\n" +
				    							getString(R.string.share_jitu) + getIntent().getStringExtra("area") + "、" + getIntent().getStringExtra("house") +
														"，" + houseDetails.houseType + "，" + houseDetails.area + "，" + houseDetails.totalPrice + "\n" +
														houseDetails.shareUrl);
				    startActivity(intent); 
				    MobclickAgent.onEvent(this, "shareWithMessage");
					break;
					
				case R.id.text_share_duplicate_link:
					try {
						// The SDK check chooses the content ClipboardManager above level 11 and
						// the older text ClipboardManager otherwise. Any exception is swallowed,
						// so the success toast is skipped but the dialog is still dismissed.
						if(Build.VERSION.SDK_INT > 11) {
							ClipboardManager copy = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
							copy.setPrimaryClip(ClipData.newPlainText("link", houseDetails.shareUrl));
						} else {
							android.text.ClipboardManager copy = (android.text.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
							copy.setText(houseDetails.shareUrl);
						}
						
						ToastUtils.showToast(this, getString(R.string.share_duplicate_success), false);
					} catch (Exception e) {
					}
					shareDialog.dismiss();
					break;
					
				case R.id.text_share_cancel:
					shareDialog.dismiss();
					break;

				default:
					break;
				}
			}
			break;
		}
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// initViews must run after setContentView, because it looks up views by id. requestDetails
		// runs after it because it reads the detailsType that initViews sets.
		setContentView(R.layout.fragment_house_details);
		
		initViews();
		
		loadingDialog.show();
		
		requestDetails();
	}
	
	
	@Override
	protected void onPause() {
		super.onPause();
		
		// Pairs with MobclickAgent.onResume so that analytics can measure the time spent on this
		// screen.
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		MobclickAgent.onResume(this);
	}
	
	/**
	 * Selects the layout section, the request flag (0 for NEW, 1 otherwise), the room list target
	 * and the share wording. Any value other than NEW is treated as OLD.
	 */
	public enum HouseDetailsType {
		NEW, OLD
	}
	
}
