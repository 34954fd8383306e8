/*
 * Filter drop-down whose message codes are chosen once from tag. Item taps post pickWhat and
 * close. Every close, whether from a pick, an outside tap or showPopupWindow, posts dismissWhat.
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

/**
 * A drop-down of option labels. tag -1 (price) posts 444 with arg1 = the picked index, tag -2
 * (area) posts 555; closing posts 44 or 55.
 */
public class NewPopupWindow extends PopupWindow {

    private final Handler handler;
    private final int pickWhat;
    private final int dismissWhat;

    public NewPopupWindow(Activity activity, Handler handler, String[] options, int tag) {
        super(activity.getLayoutInflater().inflate(R.layout.popup_new, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.handler = handler;
        // Any tag other than -1 takes the area codes, not only -2: tag 0 also posts 555 and 55.
        this.pickWhat = tag == -1 ? 444 : 555;
        this.dismissWhat = tag == -1 ? 44 : 55;
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        setOutsideTouchable(true);
        ListView list = (ListView) getContentView().findViewById(R.id.lv_popupwindow_new);
        list.setAdapter(new ArrayAdapter<String>(activity, R.layout.item_popup_text, options));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // arg1 is the row index into options, not an id; arg2 is always 0.
                NewPopupWindow.this.handler.obtainMessage(pickWhat, position, 0).sendToTarget();
                // A pick thus yields two messages in order: pickWhat, then dismissWhat from the
                // dismiss listener.
                dismiss();
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                NewPopupWindow.this.handler.sendEmptyMessage(dismissWhat);
            }
        });
    }

    /** Shows the list below the anchor, or closes it when it is showing. */
    public void showPopupWindow(View anchor) {
        // Tapping the anchor again closes the list, which also posts dismissWhat.
        if (isShowing()) {
            dismiss();
        } else {
            showAsDropDown(anchor);
        }
    }
}
