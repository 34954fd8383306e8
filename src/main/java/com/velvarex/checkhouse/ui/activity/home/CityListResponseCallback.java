/*
 * Loads a city list response into the select-city screen. It dismisses any showing loading dialog
 * first. For a non-null result with code 0, it replaces both the full and hot city lists and sorts
 * them, and it posts adapter refreshes to the activity handler.
 */
package com.velvarex.checkhouse.ui.activity.home;

import com.velvarex.checkhouse.bean.home.CityBean;
import com.velvarex.checkhouse.bean.home.CityList;
import com.velvarex.checkhouse.http.ResultCallback;

import java.util.Collections;

class CityListResponseCallback implements ResultCallback {
    final SelectCityActivity activity;

    CityListResponseCallback(SelectCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public <T> void callback(T result) {
        if (this.activity.loadingDialog != null && this.activity.loadingDialog.isShowing()) {
            this.activity.loadingDialog.dismiss();
        }
        if (result != null) {
            CityList list = (CityList) result;
            if (list.result == 0) {
                this.activity.cities.clear();
                this.activity.hotCities.clear();
                this.activity.cities.addAll(list.list);
                // The refresh is posted rather than run, so the adapter hears of the change only
                // when the handler gets to it.
                this.activity.handler.post(new CityListRefreshRunnable(this));
                // Sorting relies on CityBean being Comparable, so the order is whatever its
                // compareTo defines.
                Collections.sort(this.activity.cities);
                for (int i = 0; i < this.activity.cities.size(); i++) {
                    CityBean bean = this.activity.cities.get(i);
                    if (bean.hot == 1) {
                        this.activity.hotCities.add(bean);
                        // One refresh is posted for each hot city, so 3 hot cities queue 3
                        // identical refreshes plus the final one after sorting.
                        this.activity.handler.post(new HotCityRefreshRunnable(this));
                    }
                }
                Collections.sort(this.activity.hotCities);
                this.activity.handler.post(new CityRefreshRunnable(this));
            }
        }
    }
}
