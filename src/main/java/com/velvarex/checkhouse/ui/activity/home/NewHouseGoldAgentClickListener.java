/*
 * Shows a cancelable call dialog with the gold agent's mobile number when the agent entry on the
 * new-house detail page is tapped.
 */
package com.velvarex.checkhouse.ui.activity.home;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.bean.home.GoldAgentBean;

class NewHouseGoldAgentClickListener implements OnClickListener {
	
	final NewHouseDetailActivity activity;
	final GoldAgentBean agent;
	
	NewHouseGoldAgentClickListener(NewHouseDetailActivity activity, GoldAgentBean agent) {
		this.activity = activity;
		this.agent = agent;
	}
	
	@Override
	public void onClick(View v) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setCancelable(true);
		View layout = activity.inflater.inflate(R.layout.dialog_call, null);
		builder.setView(layout);
		// The dialog is created before the buttons are wired so both child listeners can hold it
		// and dismiss it.
		final AlertDialog dialog = builder.create();
		TextView phoneTView = (TextView) layout.findViewById(R.id.dialog_call_phoneTView);
		phoneTView.setText(agent.mobile);
		// phoneDial only closes the dialog; phoneCall goes to NewHouseDialCallClickListener with
		// the same dialog.
		layout.findViewById(R.id.dialog_call_phoneDial).setOnClickListener(new DialogDismissClickListener(this, dialog));
		layout.findViewById(R.id.dialog_call_phoneCall).setOnClickListener(new NewHouseDialCallClickListener(this, dialog));
		dialog.show();
	}

}
