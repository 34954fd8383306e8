/*
 * Applies a page of the YouhuiHouseActivity house list on its handler. On page 1 it sets the
 * header text with the total count. It then shows the remaining-count label and has
 * ListRefreshUtils refresh the adapter after a delay, telling it whether this page was the last
 * one.
 */
package com.velvarex.checkhouse.ui.activity.home;

import android.text.Html;

import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.bean.home.HouseBean;
import com.velvarex.checkhouse.utils.ListRefreshUtils;

import java.util.Calendar;
import java.util.Locale;

class UpdateHouseListRunnable implements Runnable {
    final HouseBean house;
    final YouhuiHouseResponseCallback owner;

    UpdateHouseListRunnable(YouhuiHouseResponseCallback youhuiHouseResponseCallback, HouseBean houseBean) {
        this.owner = youhuiHouseResponseCallback;
        this.house = houseBean;
    }

    @Override // java.lang.Runnable
    public void run() {
        // Only the first page rewrites emptyText: the Youhui type shows youhui_house_count, and
        // other types show sell_house_count with a month.
        if (this.owner.activity.pageNumber == 1) {
            if (this.owner.activity.houseType == YouhuiHouseActivity.YouhuiHouseType.Youhui) {
                this.owner.activity.emptyText.setText(Html.fromHtml(this.owner.activity.getString(R.string.youhui_house_count, this.house.count)));
            } else {
                Calendar calendar = Calendar.getInstance(Locale.CHINA);
                // Calendar.MONTH counts from 0, so in March it gives 2, the number of the month
                // before. In January it gives 0, and the last_month string is used instead.
                String str = "" + calendar.get(Calendar.MONTH);
                if (calendar.get(Calendar.MONTH) == 0) {
                    str = this.owner.activity.getString(R.string.last_month);
                }
                this.owner.activity.emptyText.setText(Html.fromHtml(this.owner.activity.getString(R.string.sell_house_count, str, this.house.count)));
            }
        }
        this.owner.activity.setEmptyVisible(true);
        boolean lastPage = true;
        this.owner.activity.houseListView.setRemainVisiable(true);
        // Remaining is the total count minus the houses held now; e.g. count 150 with 20 held
        // shows "99+", and count 45 with 20 held shows "25".
        int remaining = this.house.count - this.owner.activity.houses.size();
        this.owner.activity.houseListView.setRemainText(remaining > 99 ? "99+" : "" + remaining);
        // fewer than 10 results means there is nothing more to load
        if (this.house.buildArray.size() >= 10) {
            lastPage = false;
        }
        ListRefreshUtils.postLibRefreshDelayed(this.owner.activity.lastRefreshTime, this.owner.activity.houseAdapter, this.owner.activity.houseListView, this.owner.activity.houses, lastPage);
    }
}
