/*
 * Keeps the hint line of FindingHouseActivity in step with its search input. On every text change
 * it rebuilds hintText from the current input and the activity's forSale flag. Only onTextChanged
 * does any work.
 */
package com.velvarex.checkhouse.ui.activity.home;

import android.text.Editable;
import android.text.TextWatcher;

import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.utils.TextUtil;

/**
 * Shows an auto-search hint built from the typed text plus the sale or rent label. The hint is
 * cleared when the input is empty.
 */
class SearchHintTextWatcher implements TextWatcher {
    final FindingHouseActivity activity;

    SearchHintTextWatcher(FindingHouseActivity findingHouseActivity) {
        this.activity = findingHouseActivity;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable s) {
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This reads the whole field rather than the changed range, so the hint always reflects
        // the full current text.
        String text = this.activity.searchInput.getText().toString();
        // The text and the sale or rent label are joined into one format argument. Example: typing
        // "abc" with forSale set fills auto_search_tip with "abc" followed by the
        // finding_house_sale text. forSale is read on each change, so a switch between sale and
        // rent shows up at the next keystroke.
        if (!TextUtil.isEmpty(text)) {
            this.activity.hintText.setText(this.activity.getString(R.string.auto_search_tip, text + (this.activity.forSale ? this.activity.getString(R.string.finding_house_sale) : this.activity.getString(R.string.finding_house_rent))));
            return;
        }
        // Runs when TextUtil.isEmpty reports the input empty, so no hint shows for an empty field.
        this.activity.hintText.setText("");
    }
}
