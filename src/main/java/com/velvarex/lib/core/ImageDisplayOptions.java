package com.velvarex.lib.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.velvarex.android.lib.R;
import com.velvarex.lib.utils.DensityUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class ImageDisplayOptions {

	/**
	 * Uses empty_houses for all three placeholder slots. RGB_565 stores 2 bytes per pixel and
	 * drops alpha.
	 */
	public static DisplayImageOptions createDefaultOptions() {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// If these options reach BitmapFactory, 40 rounds down to 32, so a 3200x2400 image decodes
		// at 100x75.
		options.inSampleSize = 40;
		return new com.nostra13.universalimageloader.core.f()
				.a(R.drawable.empty_houses).c(R.drawable.empty_houses).d(R.drawable.empty_houses) // 设置默认显示的图片
				.a(options) // 设置图片的解码配置
				.b(true)
				.c(true)
				.a(Bitmap.Config.RGB_565).d();// 构建完成
	}

	/**
	 * Same settings as createDefaultOptions, with resourceId in every placeholder slot.
	 */
	public static DisplayImageOptions createResourceOptions(int resourceId) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = 40;
		return new com.nostra13.universalimageloader.core.f()
				.a(resourceId).c(resourceId).d(resourceId) // 设置默认显示的图片
				.a(options) // 设置图片的解码配置
				.b(true)
				.c(true)
				.a(Bitmap.Config.RGB_565).d();// 构建完成
	}

	/**
	 * No placeholders; the corner radius goes through DensityUtils.toPixels first.
	 */
	public static DisplayImageOptions createRoundedOptions(Context context, int cornerRadiusDP) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = 40;
		return new com.nostra13.universalimageloader.core.f()
				.a(options) // 设置图片的解码配置
				.b(true)
				.c(true)
				.a(Bitmap.Config.RGB_565)
				.a(new com.nostra13.universalimageloader.core.b.c(DensityUtils.toPixels(context, cornerRadiusDP))).d();
	}

	/**
	 * Combines resource placeholders with the dp corner radius.
	 */
	public static DisplayImageOptions createRoundedResourceOptions(Context context, int resourceId,
			int cornerRadiusDP) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = 40;
		return new com.nostra13.universalimageloader.core.f()
				.a(resourceId).c(resourceId).d(resourceId) // 设置默认显示的图片
				.a(options) // 设置图片的解码配置
				.b(true)
				.c(true)
				.a(Bitmap.Config.RGB_565)
				.a(
						new com.nostra13.universalimageloader.core.b.c(DensityUtils.toPixels(context, cornerRadiusDP))).d();
	}

	/**
	 * Same decode settings with no placeholder images at all.
	 */
	public static DisplayImageOptions createNoPlaceholderOptions() {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = 40;
		return new com.nostra13.universalimageloader.core.f()
				.a(options) // 设置图片的解码配置
				.b(true)
				.c(true)
				.a(Bitmap.Config.RGB_565).d();
	}
}
