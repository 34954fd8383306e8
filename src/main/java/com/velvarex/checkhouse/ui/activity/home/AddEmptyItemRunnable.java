/*
 * Runs on the handler of HouseDetailsActivity after a details reply with a non-zero result. It
 * appends one empty string to imageUrls and tells imageAdapter to redraw.
 */
package com.velvarex.checkhouse.ui.activity.home;

class AddEmptyItemRunnable implements Runnable {
    final HouseDetailsCallback owner;

    AddEmptyItemRunnable(HouseDetailsCallback houseDetailsCallback) {
        this.owner = houseDetailsCallback;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.owner.activity.imageUrls.add("");
        this.owner.activity.imageAdapter.notifyDataSetChanged();
    }
}
