/*
 * Runs on the handler of FindingHouseActivity after the agent reply succeeded, storing the search
 * in searchCache and updating the screen. It saves a set name, today's date, and the district,
 * price, layout and extra info from houseBean. It then appends one record line to the stored
 * find-house history. Finally it shows cityLabel with the area and the number of agents in this
 * reply, hides savedLayout and shows emptyLayout.
 */
package com.velvarex.checkhouse.ui.activity.home;

import android.view.View;
import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.bean.home.AgentBean;
import com.velvarex.checkhouse.utils.TextUtil;
import com.velvarex.lib.utils.LogUtils;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

class SaveFindRecordRunnable implements Runnable {
    final AgentBean agentBean;
    final AgentListCallback owner;

    SaveFindRecordRunnable(AgentListCallback agentListCallback, AgentBean agentBean) {
        this.owner = agentListCallback;
        this.agentBean = agentBean;
    }

    @Override // java.lang.Runnable
    public void run() {
        String newRecord;
        // The set name is the search text, a comma, then the finding_house_sale string when
        // forSale is true, else finding_house_rent.
        this.owner.activity.searchCache.setSetName(this.owner.activity.searchInput.getText().toString() + "," + (this.owner.activity.forSale ? this.owner.activity.getString(R.string.finding_house_sale) : this.owner.activity.getString(R.string.finding_house_rent)));
        this.owner.activity.searchCache.setFindTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()));
        // The history is read before any setter below runs, so record holds it as it stood before
        // this run.
        String record = this.owner.activity.searchCache.getFindHouse("");
        this.owner.activity.searchCache.setFindLoc(this.owner.activity.houseBean.quyu);
        this.owner.activity.searchCache.setFindPrice(this.owner.activity.houseBean.jiage);
        this.owner.activity.searchCache.setFindHuxing(this.owner.activity.houseBean.huxing);
        this.owner.activity.searchCache.setFindAddInfo(this.owner.activity.houseBean.buchong);
        // several districts are joined with "、"; only the first two go into the record
        if (TextUtil.isEmpty(record)) {
            if (this.owner.activity.houseBean.quyu.contains("、")) {
                String[] areas = TextUtil.splitByEnumComma(this.owner.activity.houseBean.quyu);
                // A record is the current city name followed by the district part, then ",",
                // layout, ",", price, "," and today's date as yyyy-MM-dd. With quyu "A、B、C" the
                // district part is "AB".
                newRecord = this.owner.activity.cityStore.getCurCityName("") + areas[0] + areas[1] + "," + this.owner.activity.houseBean.huxing + "," + this.owner.activity.houseBean.jiage + "," + new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
                this.owner.activity.searchCache.setFindHouse(newRecord);
            } else {
                // With a single district the text comes from houseBean.area rather than from quyu.
                this.owner.activity.searchCache.setFindHouse(this.owner.activity.cityStore.getCurCityName("") + this.owner.activity.houseBean.area + "," + this.owner.activity.houseBean.huxing + "," + this.owner.activity.houseBean.jiage + "," + new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()));
            }
        } else if (this.owner.activity.houseBean.quyu.contains("、")) {
            String[] areas = TextUtil.splitByEnumComma(this.owner.activity.houseBean.quyu);
            newRecord = this.owner.activity.cityStore.getCurCityName("") + areas[0] + areas[1] + "," + this.owner.activity.houseBean.huxing + "," + this.owner.activity.houseBean.jiage + "," + new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
            // A non-empty history gets the new record appended after a ";", e.g. "R1" becomes
            // "R1;" followed by the new record.
            this.owner.activity.searchCache.setFindHouse(record + ";" + newRecord);
        } else {
            newRecord = this.owner.activity.cityStore.getCurCityName("") + this.owner.activity.houseBean.area + "," + this.owner.activity.houseBean.huxing + "," + this.owner.activity.houseBean.jiage + "," + new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
            this.owner.activity.searchCache.setFindHouse(record + ";" + newRecord);
        }
        MobclickAgent.onEvent(this.owner.activity, "keepFindRecord");
        LogUtils.logInfoFormat("mydebug---", "找房记录 ： " + this.owner.activity.searchCache.getFindHouse(""));
        this.owner.activity.cityLabel.setVisibility(View.VISIBLE);
        // The count shown is the size of this reply's agentArray, not of the whole activity.agents
        // list.
        this.owner.activity.cityLabel.setText(this.owner.activity.getString(R.string.area_and_bed_count, this.owner.activity.houseBean.area, this.agentBean.agentArray.size()));
        this.owner.activity.savedLayout.setVisibility(View.GONE);
        this.owner.activity.emptyLayout.setVisibility(View.VISIBLE);
    }
}
