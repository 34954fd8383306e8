/*
 * Wires a clear button to an edit text and switches password masking on or off.
 * bindClearButtonWithListener builds three objects around the same button and edit text. A text
 * watcher, built with the optional listener, goes on the edit text. A focus listener shows or
 * hides the button. A click listener on the button clears the text.
 */
package com.velvarex.lib.utils;

import android.text.Editable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

public class EditTextUtils {

    public static void bindClearButton(EditText editText, View clearTextView) {
        bindClearButtonWithListener(editText, clearTextView, null);
    }

    public static void bindClearButtonWithListener(EditText editText,
            View clearTextView,
            EditTextChangedListener listener) {

        ClearButtonTextWatcher clearButtonTextWatcher = new ClearButtonTextWatcher(
                clearTextView, listener);
        ClearButtonFocusListener clearButtonFocusListener = new ClearButtonFocusListener(
                clearTextView, editText);
        ClearTextClickListener tempTextClickListener = new ClearTextClickListener(clearTextView,
                editText);

        clearTextView.setOnClickListener(tempTextClickListener);
        editText.addTextChangedListener(clearButtonTextWatcher);
        // setOnFocusChangeListener replaces any focus listener already set on the edit text, while
        // addTextChangedListener adds to the existing watchers.
        editText.setOnFocusChangeListener(clearButtonFocusListener);
    }

    public interface EditTextChangedListener {
        void onTextChanged(Editable s);
    }

    /**
     * 设置edittext密码明文显示或隐藏状态,并将光标移到末尾
     */
    public static void setPasswordVisible(EditText editText, boolean isPasswordVisible) {
        if (isPasswordVisible) {
            editText
                    .setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            // Both branches put the cursor after the last character once the new transformation
            // method is set.
            editText.setSelection(editText.getEditableText().length());
        } else {
            editText
                    .setTransformationMethod(PasswordTransformationMethod.getInstance());
            editText.setSelection(editText.getEditableText().length());
        }
    }

}
