/*
 * A full-screen gallery for a building's photo groups. The caller stores each BuildImgsBean in the
 * intent with its index as the key, plus a "size" count. readExtras and buildTabs then flatten all
 * groups' URLs into one list for an ImagePagerAdapter and record where each group ends. A
 * PictureMapTab shows one tab per group, and onPageSelected maps the current page back to its
 * group and moves the tab, using syncPager and trackPage to mark which side started a change.
 * Tapping the bottom bar closes the screen; showControls and hideControls fade the overlay views.
 */
package com.velvarex.checkhouse.ui.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.bean.home.BuildImgsBean;
import com.velvarex.checkhouse.ui.adapter.list.ImagePagerAdapter;
import com.velvarex.checkhouse.ui.widget.FixedSpeedScroller;
import com.velvarex.checkhouse.ui.widget.PictureMapTab;
import com.velvarex.lib.utils.LogUtils;
import com.velvarex.lib.utils.StringUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import uk.co.senab.photoview.PhotoViewAttacher;

/*
 * 户型图界面
 * 
 */

public class PictureMapActivity extends FragmentActivity implements
		ViewPager.OnPageChangeListener, View.OnClickListener {

	ViewPager viewPager;

	private LinearLayout tabContainer;
	private TextView pageIndicator;
	private LinearLayout bottomBar;

	
	/**
	 * Filled by readExtras in the same order the caller passed the beans.
	 */
	private BuildImgsBean buildImgs[];
	
	String[] tabNames;
	PictureMapTab mapTab;

	private ImagePagerAdapter pagerAdapter;
	private List<String> imageUrls = new ArrayList<String>();
	private List<String> titleList;

	int selectedTab;

	/**
	 * whether changing tab would hint viewpager to scroll
	 */
	boolean syncPager = true;
	/**
	 * whether scrolling pager would change tab's state
	 */
	boolean trackPage = true;

	

	// page of current tab
	int currentPage;

	private static final int ANIMATION_DURATION = 500;

	/**
	 * Maps each tab index to the exclusive end of its pages in the flattened list; the last value
	 * equals imageUrls.size().
	 */
	HashMap<Integer, Integer> tabEndIndex = new HashMap<Integer, Integer>();
	boolean barVisible = true;

	PhotoViewAttacher.OnViewTapListener tapListener = new PictureMapTapListener(this);
	
	/**
	 * Each bean is stored under its index as a string key; "size" tells readExtras how many to
	 * read and should not exceed the number of beans passed.
	 */
	public static void startAtPosition(Activity activity, int position,
			int size, BuildImgsBean... buildImgs) {
		Intent intent = new Intent(activity, PictureMapActivity.class);
		for (int i = 0; i < buildImgs.length; i++) {
			BuildImgsBean b = buildImgs[i];
			intent.putExtra("" + i, b);
		}
		intent.putExtra("position", position);
		intent.putExtra("size", size);
		activity.startActivity(intent);
	}
	
	public static void startFromBeans(Activity activity, int length, BuildImgsBean... buildImgs){
		Intent intent = new Intent(activity, PictureMapActivity.class);
		for(int i=0;i<buildImgs.length;i++){
			BuildImgsBean b = buildImgs[i];
			intent.putExtra("" + i, b);
		}
		intent.putExtra("size", length);
		activity.startActivity(intent);
	}

	private void initViews() {
		viewPager = (ViewPager) findViewById(R.id.image_pager);
		// The margin between pages is in pixels.
		viewPager.setPageMargin(30);
		tabContainer = (LinearLayout) findViewById(R.id.tab_container);
		pageIndicator = (TextView) findViewById(R.id.page_indicator);
		bottomBar = (LinearLayout) findViewById(R.id.bottom_bar);

		readExtras();

		buildTabs();
		mapTab = new PictureMapTab(this, tabNames, viewPager, tabEndIndex);
		tabContainer.addView(mapTab);
		// The indicator is 1-based from the start, showing 1 of the total count.
		updatePageIndicator(1, imageUrls.size());
		pagerAdapter = new ImagePagerAdapter(this, imageUrls, tapListener);
		viewPager.setAdapter(pagerAdapter);
	}

	/**
	 * Fades the bottom bar, indicator and tabs in over ANIMATION_DURATION; fillAfter keeps them at
	 * full opacity when it ends.
	 */
	final void showControls() {
		AlphaAnimation animation = new AlphaAnimation(0f, 1f);
		animation.setFillAfter(true);
		animation.setDuration(ANIMATION_DURATION);
		barVisible = true;
		bottomBar.startAnimation(animation);
		bottomBar.setVisibility(View.VISIBLE);
		pageIndicator.startAnimation(animation);
		pageIndicator.setVisibility(View.VISIBLE);
		tabContainer.startAnimation(animation);
		tabContainer.setVisibility(View.VISIBLE);
	}

	/**
	 * Sets the views INVISIBLE rather than GONE, so the layout keeps their space while they are
	 * hidden.
	 */
	final void hideControls() {
		AlphaAnimation animation = new AlphaAnimation(1f, 0f);
		animation.setFillAfter(true);
		animation.setDuration(ANIMATION_DURATION);
		barVisible = false;
		bottomBar.startAnimation(animation);
		bottomBar.setVisibility(View.INVISIBLE);
		pageIndicator.startAnimation(animation);
		pageIndicator.setVisibility(View.INVISIBLE);
		tabContainer.startAnimation(animation);
		tabContainer.setVisibility(View.INVISIBLE);
	}

	private void bindListeners() {
		bottomBar.setOnClickListener(this);
		viewPager.setOnPageChangeListener(this);
		mapTab.setOnItemSelectedListener(new PictureMapItemSelectedListener(this));
	}

	private void readExtras() {

		// A missing "size" gives 0, which leaves no groups, tabs or pages.
		int imgCount = getIntent().getIntExtra("size", 0);
		buildImgs = new BuildImgsBean[imgCount];
		for(int i=0;i<imgCount;i++){
			buildImgs[i] = (BuildImgsBean) getIntent().getSerializableExtra(""+i);
		}

	}

	/**
	 * The groups of 4 and 3 images give imageUrls of 7 entries and tabEndIndex {0:4, 1:7}; a group
	 * with an empty name is labelled with the "others" string.
	 */
	private void buildTabs() {
		this.tabNames = new String[buildImgs.length];
		int maxIndex = 0;
		for (int i = 0; i < buildImgs.length; i++) {
			BuildImgsBean b = buildImgs[i];
			this.imageUrls.addAll(b.imgArray);
			String tabName = b.name;
			if (StringUtils.isEmpty(tabName)) {
				tabName = getResources().getString(R.string.others);
			}
			this.tabNames[i] = tabName;
			maxIndex += b.imgArray.size();
			tabEndIndex.put(i, maxIndex);
		}

	}
	



	/**
	 * 设置ViewPager滑动速度
	 */
	public void setFixedScroller() {
		// Replaces ViewPager's private scroller through reflection with a FixedSpeedScroller built
		// on ViewPager's own static interpolator. If either field is missing or inaccessible, the
		// default scroller stays.
		try {
			Field mScroller = ViewPager.class.getDeclaredField("mScroller");
			Field sInterpolator = ViewPager.class
					.getDeclaredField("sInterpolator");
			sInterpolator.setAccessible(true);
			mScroller.setAccessible(true);
			Interpolator object = (Interpolator) sInterpolator.get(null);
			FixedSpeedScroller scroller = new FixedSpeedScroller(
					viewPager.getContext(), object);
			mScroller.set(viewPager, scroller);
		} catch (NoSuchFieldException | IllegalArgumentException
				| IllegalAccessException e) {

		}
	}

	public void updatePageIndicator(int position, int total) {
		pageIndicator.setText(position + "/" + total);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.picture_map_activity);
		// initViews builds mapTab, which bindListeners needs, and the listeners are bound before
		// the jump so that a non-zero start position runs onPageSelected and syncs the indicator
		// and tab.
		initViews();
		bindListeners();
		setFixedScroller();
		viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
	}

	

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	/**
	 * Finds the first tab whose end index exceeds position; with ends {0:4, 1:7}, page 5 fails 5<4
	 * and matches 5<7, so tab 1 is selected. syncPager is cleared before the tab moves, marking
	 * the change as pager-driven. When trackPage is false, one event is skipped and the flag is
	 * reset.
	 */
	@Override
	public void onPageSelected(int position) {
		this.currentPage = position;
		updatePageIndicator(position + 1, imageUrls.size());
		if (trackPage) {
			for (int i = 0; i < tabNames.length; i++) {
				LogUtils.logInfoFormat("current Pposition", position + ","
						+ tabEndIndex.get(i));
				if (position < tabEndIndex.get(i)) {
					if (selectedTab != i) {
						this.syncPager = false;
						mapTab.setCurrentPosition(i);
						mapTab.setSelection(i);
					}
					selectedTab = i;
					break;
				}
			}
		} else {
			this.trackPage = true;
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bottom_bar:
			this.finish();
			break;
		}
	}

}
