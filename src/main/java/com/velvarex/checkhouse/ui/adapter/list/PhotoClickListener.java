/*
 * Opens LookManyPhotosActivity on the pager's full photo list, starting at the page that was
 * tapped.
 */
package com.velvarex.checkhouse.ui.adapter.list;

import android.app.Activity;
import android.view.View;

import com.velvarex.checkhouse.ui.activity.home.LookManyPhotosActivity;

class PhotoClickListener implements View.OnClickListener {
    
    final PhotoPagerAdapter adapter;
    final int               position;
    
    PhotoClickListener(PhotoPagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The list is read at click time and copied into an array for the viewer.
        LookManyPhotosActivity.startWithArray((Activity)adapter.context, adapter.photoUrls.toArray(new String[adapter.photoUrls.size()]), position);
    }
    
}
