/*
 * Carries a successful detail bean to the activity handler, where fillData fills the detail screen
 * from it.
 */
package com.velvarex.checkhouse.ui.activity.home;

import com.velvarex.checkhouse.bean.home.GroupDetailBean;

class TuangouDetailUpdateRunnable implements Runnable {
    final TuangouDetailResponseCallback owner;
    final GroupDetailBean bean;

    TuangouDetailUpdateRunnable(TuangouDetailResponseCallback owner, GroupDetailBean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    @Override
    public void run() {
        this.owner.activity.fillData(this.bean);
    }
}
