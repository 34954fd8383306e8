/*
 * Opens the dialer prefilled with a group's phone number. A number containing "转" is first
 * rewritten by TextUtil.replaceResourceSeparator. An empty or null number skips that step, and
 * "tel:" is joined with the raw value.
 */
package com.velvarex.checkhouse.ui.adapter.mine;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.velvarex.checkhouse.bean.mine.MyGroupBean;
import com.velvarex.checkhouse.utils.TextUtil;

class GroupCallClickListener implements View.OnClickListener {
	final MyGroupAdapter adapter;
	final MyGroupBean bean;

	GroupCallClickListener(MyGroupAdapter adapter, MyGroupBean bean) {
		this.adapter = adapter;
		this.bean = bean;
	}

	@Override
	public void onClick(View v) {
		String tel = bean.phone;
		if (!TextUtils.isEmpty(bean.phone) && bean.phone.contains("转")) {
			tel = TextUtil.replaceResourceSeparator(bean.phone);
		}
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
		adapter.context.startActivity(intent);
	}

}
