/*
 * Shows a full-screen, swipeable viewer for a set of image URLs. Both start methods put the URLs
 * into the intent as a String array, along with a start position. initViews copies the URLs into
 * imageUrls for ImagePagerAdapter, moves to the start page and shows a page counter.
 * LookPhotosPageListener receives this activity and the raw array.
 */
package com.velvarex.checkhouse.ui.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.utils.ImageDisplayOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 查看多个图片，可滑动
 */
public class LookManyPhotosActivity extends Activity  {

	private ImageView closeButton;
	TextView indexText;
	private ViewPager pager;

	private ArrayList<String> imageUrls;
	private ImagePagerAdapter pagerAdapter;
	DisplayImageOptions displayOptions;
	private int startPosition;
	int fromSource;

	private void initViews() {
		String[] num = getIntent().getStringArrayExtra("imgs");
		// -1 means no start page was given: the counter then shows 1 and the pager stays on its
		// first page.
		this.startPosition = this.getIntent().getIntExtra("position", -1);
		// Reads -1 when the screen was opened by startWithArray, which sets no source.
		this.fromSource = this.getIntent().getIntExtra("from", -1);
		this.closeButton = (ImageView) this.findViewById(R.id.title_colose_iv);
		closeButton.setOnClickListener(new FinishActivityListener(this));
		this.indexText = (TextView) this.findViewById(R.id.current_page);
		this.imageUrls = new ArrayList<String>();
		this.displayOptions = ImageDisplayOptions.createDisplayOptions(
				R.drawable.default_look_photo_bkgd_img);
		// With no array the URL list stays empty and the counter text is left unchanged.
		if (num != null) {
			// 更改现实栏目的信息
			this.indexText
					.setText(this.getString(R.string.look_more_photos_current, startPosition == -1 ? 1 : startPosition + 1,
							num.length));
			this.imageUrls.addAll(Arrays.asList(num));
		}

		this.pager = (ViewPager) this.findViewById(R.id.viewpager);
		this.pagerAdapter = new ImagePagerAdapter(this, this.imageUrls);
		this.pager.setAdapter(this.pagerAdapter);
		if (this.startPosition != -1) {
			this.pager.setCurrentItem(this.startPosition);
		}
		this.pager.setOnPageChangeListener(new LookPhotosPageListener(this,num));
	}

	/**
	 * 打开图片浏览页
	 *
	 * @param activity
	 * @param images
	 * @param position
	 * @param from
	 */
	public static void startWithList(Activity activity, List<String> images, int position, int from) {
		Intent intent = new Intent(activity, LookManyPhotosActivity.class);
		// The list is converted to a String array so both start methods deliver the same "imgs"
		// extra type.
		intent.putExtra("imgs", images.toArray(new String[images.size()]));
		intent.putExtra("position", position);
		intent.putExtra("from", from);
		activity.startActivity(intent);
	}
   /**
    * Sends no "from" extra, so fromSource is -1 for screens opened this way.
    */
   public static void startWithArray(Activity activity, String[] images, int position){
	   Intent intent = new Intent(activity, LookManyPhotosActivity.class);
	   intent.putExtra("imgs", images);
	   intent.putExtra("position", position);
	   activity.startActivity(intent);
   }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_look_many_photos);
		initViews();
	}
}
