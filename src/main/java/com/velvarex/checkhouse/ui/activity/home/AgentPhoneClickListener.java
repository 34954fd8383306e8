/*
 * Shows a dialog with the agent's mobile number when the agent phone view is clicked. The cancel
 * button closes it through DismissListener and the ok button hands the dialog to
 * PhoneConfirmListener.
 */
package com.velvarex.checkhouse.ui.activity.home;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.bean.home.GoldAgentBean;

// 点击经纪人电话的事件
class AgentPhoneClickListener implements View.OnClickListener {
	final NewHouseDetailActivity activity;
	final GoldAgentBean agent;

	AgentPhoneClickListener(NewHouseDetailActivity activity, GoldAgentBean agent) {
		this.activity = activity;
		this.agent = agent;
	}

	@Override
	public void onClick(View v) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setCancelable(true);
		// The layout is inflated with a null parent because the dialog becomes its host. Its
		// content text view is reused here to show the number.
		View view = activity.inflater.inflate(R.layout.house_parking_dialog, null);
		builder.setView(view);
		// The dialog is created before the buttons are bound because both button listeners need it
		// in order to close it.
		final AlertDialog dialog = builder.create();
		TextView phoneView = (TextView) view.findViewById(R.id.parking_dialog_content);
		phoneView.setText(agent.mobile);
		view.findViewById(R.id.pop_btn_cancel).setOnClickListener(
				new DismissListener(this, dialog));
		view.findViewById(R.id.pop_btn_ok).setOnClickListener(new PhoneConfirmListener(this, dialog));
		dialog.show();
	}
}
