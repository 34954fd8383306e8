/*
 * Two-level area filter. A left tap either posts at once for areaId 0 or loads that area's plates
 * into the right list, and a right tap posts the area and plate. The area field carries the left
 * choice over to the right list's handler, and pick is the one path that posts and closes. post is
 * shared with the price and feature popups.
 */
package com.velvarex.checkhouse.ui.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.bean.home.QuyuBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Areas on the left (the server's first row, id 0, is the whole city), the picked area's plates
 * on the right (plate id 0 is the whole area). A pick posts 11 with
 * arg1 = areaId, arg2 = plateId (0 for the whole area or city) and the label as "name"; closing
 * posts 1.
 */
public class QuyuPopupWindow extends PopupWindow {

    private final Handler handler;
    /**
     * Backs the right adapter and is refilled in place, so the ArrayAdapter holding this same list
     * shows the new rows after notifyDataSetChanged.
     */
    private final List<String> plateNames = new ArrayList<String>();
    /**
     * Last area tapped on the left; null until then, and the right list only gets rows once a tap
     * sets it.
     */
    private QuyuBean area;

    public QuyuPopupWindow(final Activity activity, final QuyuBean bean, Handler handler) {
        super(activity.getLayoutInflater().inflate(R.layout.popup_quyu, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.handler = handler;
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        setOutsideTouchable(true);
        List<String> areaNames = new ArrayList<String>();
        for (QuyuBean a : bean.areaArray) {
            areaNames.add(a.areaName);
        }
        ListView left = (ListView) getContentView().findViewById(R.id.lv_popupwindow_quyu_left);
        final ListView right = (ListView) getContentView().findViewById(R.id.lv_popupwindow_quyu_right);
        left.setAdapter(new ArrayAdapter<String>(activity, R.layout.item_popup_text, areaNames));
        final ArrayAdapter<String> plateAdapter = new ArrayAdapter<String>(activity, R.layout.item_popup_text, plateNames);
        right.setAdapter(plateAdapter);
        left.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                area = bean.areaArray.get(position);
                // The whole-city row skips the plate list and posts 11 with both ids 0.
                if (area.areaId == 0) {
                    pick(0, 0, area.areaName);
                    return;
                }
                // Cleared first, or the previous area's plates would stay in the list.
                plateNames.clear();
                for (QuyuBean p : area.plateArray) {
                    plateNames.add(p.plateName);
                }
                plateAdapter.notifyDataSetChanged();
                right.setVisibility(View.VISIBLE);
            }
        });
        right.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                QuyuBean plate = area.plateArray.get(position);
                // Example: area 5 with plate 0 posts arg1 5, arg2 0 and the area's own name; plate
                // 12 posts arg2 12 and the plate's name.
                pick(area.areaId, plate.plateId, plate.plateId == 0 ? area.areaName : plate.plateName);
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                QuyuPopupWindow.this.handler.sendEmptyMessage(1);
            }
        });
    }

    private void pick(int areaId, int plateId, String name) {
        // Posting before dismiss makes the handler see 11 ahead of the 1 sent by the dismiss
        // listener.
        post(handler, 11, areaId, plateId, name);
        dismiss();
    }

    /** Posts what with arg1, arg2 and the picked label under "name". */
    static void post(Handler handler, int what, int arg1, int arg2, String name) {
        // obtainMessage binds the Message to handler, so sendToTarget delivers it there; the label
        // travels in a Bundle because a Message has only two int args.
        Message msg = handler.obtainMessage(what, arg1, arg2);
        Bundle data = new Bundle();
        data.putString("name", name);
        msg.setData(data);
        msg.sendToTarget();
    }
}
