/*
 * Fades a loaded image in over 500 ms only the first time its URI completes, and keeps the shown
 * URIs in a synchronized list; clearDisplayedImages empties that list so each image fades again.
 */
package com.velvarex.lib.core;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

	public final List<String> displayedImageUris = Collections.synchronizedList(new LinkedList<String>());

	public void clearDisplayedImages() {
		displayedImageUris.clear();
	}
	
	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// A null bitmap is neither faded nor recorded.
		if (loadedImage != null) {
			// Views other than ImageView throw ClassCastException.
			ImageView imageView = (ImageView) view;
			boolean firstDisplay = !displayedImageUris.contains(imageUri);
			if (firstDisplay) {
				FadeInBitmapDisplayer.animate(imageView, 500);
				displayedImageUris.add(imageUri);
			}
		}
	}
	
}
