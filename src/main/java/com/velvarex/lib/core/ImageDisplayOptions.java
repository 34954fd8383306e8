/*
 * Factories for Universal Image Loader display options. Each call builds fresh decoding options
 * and a new DisplayImageOptions with memory and disk caching on; the variants differ in their
 * placeholder drawables and in corner rounding.
 */
package com.velvarex.lib.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.velvarex.android.lib.R;
import com.velvarex.lib.utils.DensityUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

public class ImageDisplayOptions {

	/**
	 * RGB_565 uses two bytes per pixel and has no alpha channel, half the memory of ARGB_8888;
	 * every factory here uses it.
	 */
	public static DisplayImageOptions createDefaultOptions() {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = 40;
		// Uses the library's empty_houses drawable as the stub, empty-URI and failure image.
		return new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.empty_houses).showImageForEmptyUri(R.drawable.empty_houses).showImageOnFail(R.drawable.empty_houses) // 设置默认显示的图片
				.decodingOptions(options) // 设置图片的解码配置
				.cacheInMemory(true)
				.cacheOnDisc(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();// 构建完成
	}

	/**
	 * Same as the default options, but with the caller's drawable in all three placeholder slots.
	 */
	public static DisplayImageOptions createResourceOptions(int resourceId) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = 40;
		return new DisplayImageOptions.Builder()
				.showStubImage(resourceId).showImageForEmptyUri(resourceId).showImageOnFail(resourceId) // 设置默认显示的图片
				.decodingOptions(options) // 设置图片的解码配置
				.cacheInMemory(true)
				.cacheOnDisc(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();// 构建完成
	}

	/**
	 * Rounds corners with a radius equal to DensityUtils.toPixels of cornerRadiusDP for the given
	 * context, and sets no placeholder images.
	 */
	public static DisplayImageOptions createRoundedOptions(Context context, int cornerRadiusDP) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = 40;
		return new DisplayImageOptions.Builder()
				.decodingOptions(options) // 设置图片的解码配置
				.cacheInMemory(true)
				.cacheOnDisc(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.displayer(new RoundedBitmapDisplayer(DensityUtils.toPixels(context, cornerRadiusDP))).build();
	}

	/**
	 * Combines the caller's placeholder drawable with the rounded-corner displayer of
	 * createRoundedOptions.
	 */
	public static DisplayImageOptions createRoundedResourceOptions(Context context, int resourceId,
			int cornerRadiusDP) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = 40;
		return new DisplayImageOptions.Builder()
				.showStubImage(resourceId).showImageForEmptyUri(resourceId).showImageOnFail(resourceId) // 设置默认显示的图片
				.decodingOptions(options) // 设置图片的解码配置
				.cacheInMemory(true)
				.cacheOnDisc(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.displayer(
						new RoundedBitmapDisplayer(DensityUtils.toPixels(context, cornerRadiusDP))).build();
	}

	/**
	 * Caching and decoding match the others, but no placeholder drawable is set for loading, empty
	 * URIs or failures.
	 */
	public static DisplayImageOptions createNoPlaceholderOptions() {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = 40;
		return new DisplayImageOptions.Builder()
				.decodingOptions(options) // 设置图片的解码配置
				.cacheInMemory(true)
				.cacheOnDisc(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}
}
