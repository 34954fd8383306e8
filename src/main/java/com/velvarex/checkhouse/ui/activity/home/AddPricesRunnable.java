/*
 * Posted by PriceListCallback after a price reply with result 0. On the activity's handler it
 * appends every entry of priceArray to jiages, then notifies jiageAdapter so the list shows them.
 */
package com.velvarex.checkhouse.ui.activity.home;

import com.velvarex.checkhouse.bean.home.JiageBean;

class AddPricesRunnable implements Runnable {
    final JiageBean price;
    final PriceListCallback owner;

    AddPricesRunnable(PriceListCallback priceListCallback, JiageBean jiageBean) {
        this.owner = priceListCallback;
        this.price = jiageBean;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.owner.activity.jiages.addAll(this.price.priceArray);
        this.owner.activity.jiageAdapter.notifyDataSetChanged();
    }
}
