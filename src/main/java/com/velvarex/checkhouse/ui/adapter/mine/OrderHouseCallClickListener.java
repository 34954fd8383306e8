/*
 * Shows a dialog with the order's phone number and cancel and call buttons. The dialog is created
 * before the buttons are wired because both button listeners hold it. Cancel dismisses it, and the
 * call button's CallAdvisorClickListener receives this listener and the dialog.
 */
package com.velvarex.checkhouse.ui.adapter.mine;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.bean.mine.MyOrderHouseBean;
import com.velvarex.checkhouse.utils.TextUtil;

class OrderHouseCallClickListener implements View.OnClickListener {
	final MyOrderHouseAdapter adapter;
	final MyOrderHouseBean bean;

	OrderHouseCallClickListener(MyOrderHouseAdapter adapter,
			MyOrderHouseBean bean) {
		this.adapter = adapter;
		this.bean = bean;
	}

	@Override
	public void onClick(View v) {
		TextUtil.splitByResourceSeparator(bean.phone);
		
		AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
		builder.setCancelable(true);
		// Inflated without a parent because the AlertDialog takes the view through setView.
		View view = adapter.inflater.inflate(R.layout.dialog_calladvisor_layout, null);
		builder.setView(view);

		AlertDialog dialog = builder.create();
		
		TextView phoneText = (TextView) view.findViewById(R.id.dcal_phone_text);
		// The phone string is shown exactly as stored in the bean.
		phoneText.setText(bean.phone);
		
		view.findViewById(R.id.dcal_cancel_btn).setOnClickListener(new DialogDismissClickListener(OrderHouseCallClickListener.this, dialog));
		view.findViewById(R.id.dcal_call_btn).setOnClickListener(new CallAdvisorClickListener(OrderHouseCallClickListener.this, dialog));

		dialog.show();
	}

}
