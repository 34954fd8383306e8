/*
 * Shows a cancelable call dialog with the agent's mobile number when the call entry on the
 * old-house detail page is tapped.
 */
package com.velvarex.checkhouse.ui.activity.home;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.bean.home.GoldAgentBean;

class OldHouseCallClickListener implements OnClickListener {
	
	final OldHouseDetailActivity activity;
	final GoldAgentBean agent;
	
	OldHouseCallClickListener(OldHouseDetailActivity activity, GoldAgentBean agent) {
		this.activity = activity;
		this.agent = agent;
	}
	
	@Override
	public void onClick(View v) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setCancelable(true);
		View layout = activity.layoutInflater.inflate(R.layout.dialog_call, null);
		builder.setView(layout);
		// Created before the buttons are wired so both child listeners hold the same dialog and
		// can dismiss it.
		final AlertDialog dialog = builder.create();
		TextView phoneTView = (TextView) layout.findViewById(R.id.dialog_call_phoneTView);
		phoneTView.setText(agent.mobile);
		// phoneDial only closes the dialog; phoneCall goes to OldHouseCallDialClickListener with
		// the same dialog.
		layout.findViewById(R.id.dialog_call_phoneDial).setOnClickListener(new OldHouseCallDismissListener(this, dialog));
		layout.findViewById(R.id.dialog_call_phoneCall).setOnClickListener(new OldHouseCallDialClickListener(this, dialog));
		dialog.show();
	}

}
