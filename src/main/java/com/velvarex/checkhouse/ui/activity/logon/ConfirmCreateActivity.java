/*
 * Screen with a title bar, one text field and a submit button, opened through start. Pressing
 * submit reads the entered code; when it is empty, the code_not_null toast is shown and the
 * handler returns before reaching the break.
 */
package com.velvarex.checkhouse.ui.activity.logon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.ui.widget.TitleView;
import com.velvarex.checkhouse.utils.ToastUtils;

public class ConfirmCreateActivity extends Activity implements View.OnClickListener {
    private TitleView titleView;
    private EditText inputEdit;
    private Button submitButton;

    /**
     * Called from onCreate after setContentView, because each lookup targets a view inflated from
     * activity_confirm_create.
     */
    private void initViews() {
        titleView = (TitleView) findViewById(R.id.confirm_create_title);
        titleView.setLeftToBack(this);
        inputEdit = (EditText) findViewById(R.id.confirm_create_edit);
        submitButton = (Button) findViewById(R.id.create_submit_b);
        submitButton.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_create);
        initViews();
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ConfirmCreateActivity.class));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.create_submit_b:
                String code = inputEdit.getText().toString();
                // TextUtils.isEmpty is true for a null or zero-length string, so an untouched
                // field shows the toast and returns.
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showToast(this, R.string.code_not_null, false);
                    return;
                }

                break;
        }
    }
}
