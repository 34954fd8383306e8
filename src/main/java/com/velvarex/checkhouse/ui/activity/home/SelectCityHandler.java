/*
 * Updates the select-city header when a city load message arrives. It unregisters itself from the
 * application and dismisses the loading dialog. It then shows either the loaded city name as a
 * clickable header or a fallback text with clicks turned off.
 */
package com.velvarex.checkhouse.ui.activity.home;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;

import com.velvarex.checkhouse.CheckHouseApplication;

class SelectCityHandler extends Handler {
    final SelectCityActivity activity;

    SelectCityHandler(SelectCityActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint({"InflateParams"})
    public void handleMessage(Message msg) {
        // Removal comes before the null check, so even a null message unregisters this handler.
        CheckHouseApplication.getInstance().removeHandler(this);
        if (msg != null) {
            if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
                activity.loadingDialog.dismiss();
            }
            // CITY_LOAD_SUCCESS means a city is known; any other value marks no city selected and
            // makes the header unclickable.
            if (msg.what == CheckHouseApplication.CITY_LOAD_SUCCESS) {
                activity.hotCityTitle.setText(CheckHouseApplication.getInstance().cityName);
                activity.hotCityTitle.setTextColor(Color.parseColor("#4c4948"));
                activity.hotCityTitle.setBackgroundResource(2130837576);
                // The activity itself handles header clicks, and only while a city is loaded.
                activity.hotCityTitle.setOnClickListener(activity);
                activity.citySelected = true;
                return;
            }
            activity.hotCityTitle.setText(activity.getString(2131165865));
            activity.hotCityTitle.setOnClickListener(null);
            activity.citySelected = false;
        }
    }
}
