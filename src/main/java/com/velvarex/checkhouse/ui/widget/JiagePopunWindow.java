/*
 * Single-list price filter: each priceName is copied into names and shown through an ArrayAdapter,
 * and a tap looks up the same index in bean.priceArray for the id before posting through
 * QuyuPopupWindow.post. Every close, picked or not, reaches the dismiss listener.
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
import com.velvarex.checkhouse.bean.home.JiageBean;

import java.util.ArrayList;
import java.util.List;

/** Price ranges (the server's list, "不限" among them): a pick posts 22 with arg1 = priceId and "name"; closing posts 2. */
public class JiagePopunWindow extends PopupWindow {

    public JiagePopunWindow(Activity activity, final JiageBean bean, final Handler handler) {
        super(activity.getLayoutInflater().inflate(R.layout.popup_jiage, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A non-null background together with setOutsideTouchable lets an outside tap or the back
        // key close the popup.
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        setOutsideTouchable(true);
        final List<String> names = new ArrayList<String>();
        for (JiageBean p : bean.priceArray) {
            names.add(p.priceName);
        }
        ListView list = (ListView) getContentView().findViewById(R.id.lv_popupwindow_jiage);
        list.setAdapter(new ArrayAdapter<String>(activity, R.layout.item_popup_text, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // names was built in priceArray order, so position indexes both lists; priceArray
                // must not change while the popup is open.
                int priceId = bean.priceArray.get(position).priceId;
                QuyuPopupWindow.post(handler, 22, priceId, 0, names.get(position));
                // After a pick the handler receives 22 and then 2, since dismiss fires the dismiss
                // listener.
                dismiss();
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                handler.sendEmptyMessage(2);
            }
        });
    }
}
