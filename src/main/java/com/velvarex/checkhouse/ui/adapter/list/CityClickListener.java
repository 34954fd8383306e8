/*
 * Stores the city picked on the selection screen and closes that screen. onClick writes the city's
 * id and name to LocationPrefs and sets an AccountPrefs flag when the pick differs from the
 * application's cityName. It then either returns RESULT_OK for CHANGE or opens MainActivity with
 * the city. adapter.context is cast to Activity on every path, so both adapters must be built with
 * an Activity.
 */
package com.velvarex.checkhouse.ui.adapter.list;

import android.app.Activity;
import android.view.View;

import com.velvarex.checkhouse.CheckHouseApplication;
import com.velvarex.checkhouse.bean.home.CityBean;
import com.velvarex.checkhouse.prefs.AccountPrefs;
import com.velvarex.checkhouse.prefs.LocationPrefs;
import com.velvarex.checkhouse.ui.MainActivity;
import com.velvarex.checkhouse.ui.activity.home.SelectCityActivity;
import com.velvarex.checkhouse.utils.TextUtil;
import com.velvarex.lib.ui.adapter.BaseListAdapter;

/**
 * Saves the chosen city and then either returns to the caller or opens the main screen. Serves
 * both the hot-city grid and the letter-grouped list.
 */
class CityClickListener implements View.OnClickListener {

    final BaseListAdapter<CityBean>    adapter;
    /**
     * Copied from whichever adapter built the listener, which is why there is one constructor per
     * adapter type.
     */
    final SelectCityActivity.SelectType selectType;
    final CityBean                      city;

    CityClickListener(CityListAdapter adapter, CityBean city) {
        this.adapter = adapter;
        this.selectType = adapter.selectType;
        this.city = city;
    }

    CityClickListener(CityAdapter cityAdapter, CityBean city) {
        this.adapter = cityAdapter;
        this.selectType = cityAdapter.selectType;
        this.city = city;
    }

    @Override
    public void onClick(View v) {
        LocationPrefs store = new LocationPrefs();
        store.setCurCityId(city.cityId);
        store.setCurCityName(city.cityName);
        // The flag is only ever set to true here; an empty application cityName, or picking that
        // same city, leaves it as it was.
        if (!TextUtil.isEmpty(CheckHouseApplication.getInstance().cityName)) {
            if (!city.cityName.equals(CheckHouseApplication.getInstance().cityName)) {//离开自己所在的城市了
                AccountPrefs accountPrefs = new AccountPrefs();
                accountPrefs.setNoCurCity(true); 
            }
        }
        if (selectType == SelectCityActivity.SelectType.CHANGE) {
            ((Activity) adapter.context).setResult(Activity.RESULT_OK);
            ((Activity) adapter.context).finish();
        } else {
            MainActivity.start((Activity) adapter.context, city.cityId, city.cityName);
            ((Activity) adapter.context).finish();
        }
    }

}
