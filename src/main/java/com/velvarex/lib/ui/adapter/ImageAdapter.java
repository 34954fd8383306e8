/*
 * List adapter base that holds image loading helpers for subclasses that bind rows. It keeps the
 * shared ImageLoader singleton, display options built from a default drawable resource, and a
 * listener for the first-display animation. The three-argument constructor builds plain resource
 * options. The four-argument one builds rounded options with the given corner radius in pixels.
 */
package com.velvarex.lib.ui.adapter;

import android.content.Context;

import com.velvarex.lib.core.AnimateFirstDisplayListener;
import com.velvarex.lib.core.ImageDisplayOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * adapter - 图片显示配置封装
 * 
 * @param <V>
 *            list数据类型
 */
public class ImageAdapter<V> extends BaseListAdapter<V>{

	/** 图片加载处理库 */
	public ImageLoader imageLoader = ImageLoader.getInstance();

	/** 默认图片展示效果配置 */
	protected DisplayImageOptions displayOptions;

	/** 显示动画效果绑定 */
	protected AnimateFirstDisplayListener animateListener;

	public ImageAdapter(Context context, List<V> datas, int defaultDrawableRes) {
		super(context, datas);
		displayOptions = ImageDisplayOptions.createResourceOptions(defaultDrawableRes);
		animateListener = new AnimateFirstDisplayListener();
	}

	public ImageAdapter(Context context, List<V> datas, int defaultDrawableRes, int round_radius_px) {
		super(context, datas);
		displayOptions = ImageDisplayOptions.createRoundedResourceOptions(context, defaultDrawableRes,
				round_radius_px);
		animateListener = new AnimateFirstDisplayListener();
	}
}
