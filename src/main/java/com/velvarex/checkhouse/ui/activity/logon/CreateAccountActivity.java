/*
 * Screen with a title bar, one input field and a submit button, opened through start. Pressing
 * submit reads the field into sellerId; when it is empty, the code_not_null toast is shown and the
 * handler returns before the break.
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

public class CreateAccountActivity extends Activity implements View.OnClickListener {
    private TitleView titleView;
    private Button submitButton;
    private EditText inputEdit;

    /**
     * Called from onCreate after setContentView; before the layout is inflated, findViewById would
     * not find these ids.
     */
    private void initViews() {
        titleView = (TitleView) findViewById(R.id.create_account_title);
        titleView.setLeftToBack(this);
        submitButton = (Button) findViewById(R.id.submit_button);
        submitButton.setOnClickListener(this);
        inputEdit = (EditText) findViewById(R.id.create_account_edit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_account);
        initViews();
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, CreateAccountActivity.class));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_button:
                String sellerId = inputEdit.getText().toString();
                // The empty check reuses the code_not_null message for this field as well.
                if (TextUtils.isEmpty(sellerId)) {
                    ToastUtils.showToast(this, R.string.code_not_null, false);
                    return;
                }
                break;
        }
    }

}
