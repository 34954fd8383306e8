/*
 * Holder for ResendableTextItem rows: a ProgressHolder with a second text view and a reference to
 * the manager that created it.
 */
package com.velvarex.checkhouse.ui.adapter.message;

import android.view.View;
import android.widget.TextView;

import com.velvarex.checkhouse.R;

final class TextHolder extends ProgressHolder {
	final ResendableTextItem manager;
	public TextView text2;

	public TextHolder(ResendableTextItem manager, View v,
			ViewHolderType viewType) {
		super(v, viewType);
		this.manager = manager;
		this.text2 = (TextView) v.findViewById(R.id.aci_text2);
	}
}
