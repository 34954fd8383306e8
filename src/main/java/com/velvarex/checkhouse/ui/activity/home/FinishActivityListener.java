/*
 * Click handler that closes LookManyPhotosActivity by calling its finish().
 */
package com.velvarex.checkhouse.ui.activity.home;

import android.view.View;

class FinishActivityListener implements View.OnClickListener {
    final LookManyPhotosActivity activity;

    FinishActivityListener(LookManyPhotosActivity lookManyPhotosActivity) {
        this.activity = lookManyPhotosActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.finish();
    }
}
