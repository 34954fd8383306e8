/*
 * Returns the tapped entry's priceName as the 'room' extra with RESULT_OK and closes the room
 * picker.
 */
package com.velvarex.checkhouse.ui.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.velvarex.checkhouse.bean.home.JiageBean;

class RoomSelectClickListener implements AdapterView.OnItemClickListener {
    final RoomActivity activity;

    RoomSelectClickListener(RoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Although the intent names HelpFindActivity, as a setResult intent it only carries data
        // back to the screen that started this one.
        Intent intent = new Intent(this.activity, HelpFindActivity.class);
        intent.putExtra("room", this.activity.priceList.get(position).priceName);
        this.activity.setResult(Activity.RESULT_OK, intent);
        this.activity.finish();
    }
}
