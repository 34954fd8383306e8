package com.velvarex.checkhouse.ui.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.bean.home.JiageBean;

/**
 * Returns the chosen price as the "price" extra with RESULT_OK. Position 0 maps to the
 * no_need string instead of the list entry.
 */
class PriceItemClickListener implements AdapterView.OnItemClickListener {
    final JiageActivity activity;

    PriceItemClickListener(JiageActivity jiageActivity) {
        this.activity = jiageActivity;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        intent.putExtra("price", position == 0 ? this.activity.getString(R.string.no_need) : this.activity.jiages.get(position).priceName);
        this.activity.setResult(Activity.RESULT_OK, intent);
        this.activity.finish();
    }
}
