/*
 * Registration screen that collects a phone number and a password. The send-code button requests a
 * code through CheckHouseApi, and RegisterSendCodeCallback starts a RegisterCountdownThread on
 * success. The submit button calls register, and its RegisterCallback finishes the screen on
 * success. Both requests show a LoadingDialog that the callbacks dismiss, and handler,
 * sendCodeButton and loadingDialog are package-visible for those helper classes.
 */
package com.velvarex.checkhouse.ui.activity.logon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.http.CheckHouseApi;
import com.velvarex.checkhouse.ui.widget.LoadingDialog;
import com.velvarex.checkhouse.ui.widget.TitleView;
import com.velvarex.checkhouse.utils.ToastUtils;

/**
 * 注册
 */
public class RegisterActivity extends Activity implements View.OnClickListener {
    private TitleView titleView;
    Button sendCodeButton;
    private EditText phoneEdit;
    private EditText passwordEdit;
    /**
     * Created in initViews on the onCreate thread; RegisterCountdownThread posts its ticks here,
     * so the button changes happen on that thread.
     */
    Handler handler;
    /**
     * Replaced by each request; a callback dismisses whichever dialog is current at the moment it
     * runs.
     */
    LoadingDialog loadingDialog;

    private void initViews() {
        handler = new Handler();
        titleView = (TitleView) findViewById(R.id.register_title);
        titleView.setLeftToBack(this);
        findViewById(R.id.register_submit).setOnClickListener(this);
        sendCodeButton = (Button) findViewById(R.id.send_code_button);
        sendCodeButton.setOnClickListener(this);
        phoneEdit = (EditText) findViewById(R.id.register_phone_edit);
        passwordEdit = (EditText) findViewById(R.id.register_password_edit);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist);

        initViews();
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, RegisterActivity.class));
    }

    private void sendCode() {
        loadingDialog = new LoadingDialog(this, true);
        loadingDialog.show();
        CheckHouseApi.getInstance().getCheckCode(phoneEdit.getText().toString(), 2, new RegisterSendCodeCallback(this));
    }

    private void register() {
        loadingDialog = new LoadingDialog(this, true);
        loadingDialog.show();
        // The raw field text is sent; onClick checks only that neither field is empty.
        CheckHouseApi.getInstance().register(phoneEdit.getText().toString(), passwordEdit.getText().toString(), new RegisterCallback(this));
    }

    final void startCountdown() {
        // Disabling the button before starting the thread prevents a second, overlapping countdown
        // until the zero tick re-enables it.
        sendCodeButton.setClickable(false);
        new RegisterCountdownThread(this).start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.send_code_button:
                if (TextUtils.isEmpty(phoneEdit.getText().toString())) {
                    ToastUtils.showToast(this, R.string.phone_null_hint, false);
                    return;
                }
                sendCode();
                break;
            case R.id.register_submit:
                // Submit checks the phone and then the password, returning after the first empty
                // field's toast, so register never runs with either field empty.
                if (TextUtils.isEmpty(phoneEdit.getText().toString())) {
                    ToastUtils.showToast(this, R.string.phone_null_hint, false);
                    return;
                }
                if (TextUtils.isEmpty(passwordEdit.getText().toString())) {
                    ToastUtils.showToast(this, R.string.password_null, false);
                    return;
                }
                register();
                break;
        }
    }
}
