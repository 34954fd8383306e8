/*
 * Holder for rows with a send state, adding the progress bar and the status icon that
 * BaseMessageManager toggles and wires to the resend prompt.
 */
package com.velvarex.checkhouse.ui.adapter.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.velvarex.checkhouse.R;

public class ProgressHolder extends ChatViewHolder {
	public ProgressBar progressBar;
	public ImageView statusIcon;

	public ProgressHolder(View v, ViewHolderType viewType) {
		super(v, viewType);
		progressBar = (ProgressBar) v.findViewById(R.id.aci_progress);
		statusIcon = (ImageView) v.findViewById(R.id.aci_status_icon);
	}
}
