/*
 * Login hub with a phone field, prefilled with the stored username, and several paths: password
 * login through CheckHouseApi, requesting a verification code, opening PassLogActivity or
 * CodeInputActivity for the entered phone, and opening RegisterActivity. Network calls show a
 * LoadingDialog that their callbacks dismiss. On success, SendCodeCallback calls startCountdown,
 * which disables the send-code button while a LoginCountdownThread posts ticks through handler.
 * Fields used by those helper classes are package-visible rather than private.
 */
package com.velvarex.checkhouse.ui.activity.logon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.http.CheckHouseApi;
import com.velvarex.checkhouse.prefs.AccountPrefs;
import com.velvarex.checkhouse.ui.widget.LoadingDialog;
import com.velvarex.checkhouse.ui.widget.TitleView;
import com.velvarex.checkhouse.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 登陆
 */
public class LoginActivity extends Activity implements View.OnClickListener {
    private TitleView titleView;
    EditText phoneEdit;
    private EditText passwordEdit;
    Button sendCodeButton;
    private Button submitButton;
    private TextView registerText;
    /**
     * Built in initViews on the thread running onCreate; LoginCountdownThread posts its ticks
     * here, so the button updates run on that thread.
     */
    Handler handler;
    ImageView imageView;
    LoadingDialog loadingDialog;

    private void initViews() {
        handler = new Handler();
        titleView = (TitleView) findViewById(R.id.login_title);
        titleView.setLeftToBack(this);
        registerText= (TextView) findViewById(R.id.register_b);
        registerText.setOnClickListener(this);
        sendCodeButton = (Button) findViewById(R.id.send_code_b);
        sendCodeButton.setOnClickListener(this);
        findViewById(R.id.log_b).setOnClickListener(this);
        findViewById(R.id.log_pass).setOnClickListener(this);
        findViewById(R.id.log_code).setOnClickListener(this);

        phoneEdit = (EditText) findViewById(R.id.phone_edit);
        passwordEdit = (EditText) findViewById(R.id.password_edit);
        // Prefills the phone field with the saved username, using an empty string as the default
        // when none is stored.
        phoneEdit.setText(new AccountPrefs().getUsername(""));
    }

    private TextWatcher textWatcher = new LoginCallbackTextWatcher(this);

    /**
     * Starts this screen and returns true when AccountPrefs reports no login; when a login is
     * already recorded, it starts nothing and returns false.
     */
    public static boolean startIfNotLoggedIn(Activity activity) {
        if (!new AccountPrefs().isLoggedIn()) {
            start(activity);
            return true;
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_yonghu_login_layout);
        initViews();
        initExtras();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The MobclickAgent onPause and onResume calls are paired so the analytics SDK can time
        // this screen's visible session.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    private void initExtras() {
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    private void sendCode() {
        loadingDialog = new LoadingDialog(this, true);
        loadingDialog.show();
        // Passes 3 as the second argument, where RegisterActivity passes 2; SendCodeCallback
        // receives the result.
        CheckHouseApi.getInstance().getCheckCode(phoneEdit.getText().toString(), 3, new SendCodeCallback(this));
    }

    private boolean pending = false;
    private void loginByPassword() {
        loadingDialog = new LoadingDialog(this, true);
        loadingDialog.show();
        // LoginCallback dismisses this dialog and, on result 0, saves the account and finishes
        // this activity.
        CheckHouseApi.getInstance().login(phoneEdit.getText().toString(), passwordEdit.getText().toString(), new LoginCallback(this));
    }

    final void startCountdown() {
        // Disabling the button before starting the thread stops repeated taps from launching
        // overlapping countdowns; the zero tick re-enables it.
        sendCodeButton.setClickable(false);
        new LoginCountdownThread(this).start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.send_code_b:
                // Each phone-dependent action checks the field first and returns after the
                // phone_null_hint toast, so no request or screen starts with an empty phone.
                if (TextUtils.isEmpty(phoneEdit.getText().toString())) {
                    ToastUtils.showToast(this, R.string.phone_null_hint, false);
                    return;
                }
                sendCode();
                break;
            case R.id.log_b:
                if (TextUtils.isEmpty(phoneEdit.getText().toString())) {
                    ToastUtils.showToast(this, R.string.phone_null_hint, false);
                    return;
                }
                // Password login also needs a non-empty password; the phone check runs first, so
                // an empty phone shows only its own toast.
                if (TextUtils.isEmpty(passwordEdit.getText().toString())) {
                    ToastUtils.showToast(this, R.string.password_null, false);
                    return;
                }
                loginByPassword();
                break;
            case R.id.log_pass:
                if (TextUtils.isEmpty(phoneEdit.getText().toString())) {
                    ToastUtils.showToast(this, R.string.phone_null_hint, false);
                    return;
                }
                PassLogActivity.start(this, phoneEdit.getText().toString());
                break;
            case R.id.log_code:
                if (TextUtils.isEmpty(phoneEdit.getText().toString())) {
                    ToastUtils.showToast(this, R.string.phone_null_hint, false);
                    return;
                }
                CodeInputActivity.start(this, phoneEdit.getText().toString());
                break;
            case R.id.register_b:
                RegisterActivity.start(this);
                break;
        }
    }
}
