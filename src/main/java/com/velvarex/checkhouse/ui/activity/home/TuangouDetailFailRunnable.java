/*
 * On a failed detail load, adds one empty URL to the image list and refreshes the image adapter,
 * so the adapter has one item to show.
 */
package com.velvarex.checkhouse.ui.activity.home;

class TuangouDetailFailRunnable implements Runnable {
    final TuangouDetailResponseCallback owner;

    TuangouDetailFailRunnable(TuangouDetailResponseCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.activity.imageUrls.add("");
        this.owner.activity.imageAdapter.notifyDataSetChanged();
    }
}
