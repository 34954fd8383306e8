/*
 * Feature filter built like the price popup but on the popup_new layout. Names are copied from
 * featureArray, and a tap looks up the id at the same index and posts it through
 * QuyuPopupWindow.post. Any close posts 3.
 */
package com.velvarex.checkhouse.ui.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.bean.home.TeseBean;

import java.util.ArrayList;
import java.util.List;

/** Features (the server's list, "不限" among them): a pick posts 33 with arg1 = the feature id and "name"; closing posts 3. */
public class TesePopupWindow extends PopupWindow {

    public TesePopupWindow(Activity activity, final TeseBean bean, final Handler handler) {
        super(activity.getLayoutInflater().inflate(R.layout.popup_new, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A non-null background plus setOutsideTouchable lets outside taps and back close the
        // popup.
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        setOutsideTouchable(true);
        final List<String> names = new ArrayList<String>();
        for (TeseBean t : bean.featureArray) {
            names.add(t.name);
        }
        ListView list = (ListView) getContentView().findViewById(R.id.lv_popupwindow_new);
        list.setAdapter(new ArrayAdapter<String>(activity, R.layout.item_popup_text, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes featureArray because names was filled in that order;
                // featureArray must stay unchanged while the popup shows.
                int featureId = bean.featureArray.get(position).id;
                QuyuPopupWindow.post(handler, 33, featureId, 0, names.get(position));
                // The handler thus receives 33 first, then 3 from the dismiss listener.
                dismiss();
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                handler.sendEmptyMessage(3);
            }
        });
    }

    /** Shows the list below the anchor, or closes it when it is showing. */
    public void showPopupWindow(View anchor) {
        // A second tap on the anchor closes the list and still posts 3.
        if (isShowing()) {
            dismiss();
        } else {
            showAsDropDown(anchor);
        }
    }
}
