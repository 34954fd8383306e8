/*
 * Copies each area of a district response into the activity's cityList as a new QuyuBean holding
 * its id, name, city id and plates, then refreshes the area adapter.
 */
package com.velvarex.checkhouse.ui.activity.home;

import com.velvarex.checkhouse.bean.home.QuyuBean;

class QuyuAreaCopyRunnable implements Runnable {
    final QuyuResponseCallback owner;
    final QuyuBean quyu;

    QuyuAreaCopyRunnable(QuyuResponseCallback owner, QuyuBean quyu) {
        this.owner = owner;
        this.quyu = quyu;
    }

    @Override
    public void run() {
        for (int i = 0; i < this.quyu.areaArray.size(); i++) {
            QuyuBean qy = this.quyu.areaArray.get(i);
            QuyuBean newQy = new QuyuBean();
            newQy.areaId = qy.areaId;
            newQy.areaName = qy.areaName;
            newQy.cityId = qy.cityId;
            // The plate list is shared with the response bean, not copied.
            newQy.plateArray = qy.plateArray;
            // Entries are appended, so anything already in cityList stays.
            this.owner.activity.cityList.add(newQy);
        }
        this.owner.activity.cityAdapter.notifyDataSetChanged();
    }
}
