package com.velvarex.checkhouse.ui.adapter.list;

import android.app.Activity;
import android.view.View;

import com.velvarex.checkhouse.CheckHouseApplication;
import com.velvarex.checkhouse.bean.home.CityBean;
import com.velvarex.checkhouse.prefs.AccountPrefs;
import com.velvarex.checkhouse.prefs.LocationPrefs;
import com.velvarex.checkhouse.ui.MainActivity;
import com.velvarex.checkhouse.ui.activity.home.SelectCityActivity.SelectType;
import com.velvarex.checkhouse.utils.TextUtil;

/**
 * Stores the picked city, then either returns to the caller or opens the main screen, depending on
 * the adapter's select type.
 */
class CityClickListener implements View.OnClickListener {

    final CityAdapter adapter;
    final CityBean city;

    CityClickListener(CityAdapter cityAdapter, CityBean city) {
        this.adapter = cityAdapter;
        this.city = city;
    }

    @Override
    public void onClick(View v) {

        // The city is saved before any navigation so that the next screen reads the new value.
        LocationPrefs locationPrefs = new LocationPrefs();

        locationPrefs.setCurCityId(city.cityId);
        locationPrefs.setCurCityName(city.cityName);

        // Flagged only when a city was already set in the application and the choice is a
        // different one; a first pick or a re-pick of the same city sets nothing.
        if (!TextUtil.isEmpty(CheckHouseApplication.getInstance().cityName)
                && !city.cityName.equals(CheckHouseApplication.getInstance().cityName)) {
            // 已有城市，又选择了其他城市
            AccountPrefs accountPrefs = new AccountPrefs();
            accountPrefs.setNoCurCity(true);
        }

        // Both branches cast the adapter's context to Activity, so the adapter has to be created
        // with an Activity context.
        if (adapter.selectType == SelectType.CHANGE) {
            ((Activity) adapter.context).setResult(Activity.RESULT_OK);
            ((Activity) adapter.context).finish();
        } else {
            // 启动主页，及时更新城市信息
            MainActivity.start(((Activity) adapter.context), city.cityId, city.cityName);

            ((Activity) adapter.context).finish();
        }
    }
}
