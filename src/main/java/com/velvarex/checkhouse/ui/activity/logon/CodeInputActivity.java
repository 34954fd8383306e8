/*
 * Screen for the verification-code login path, opened from LoginActivity with a phone number.
 * Tapping the countdown view requests a code for that phone through CheckHouseApi behind a
 * LoadingDialog. CodeInputCallback then dismisses the dialog and, on success, calls
 * startCountdown, which disables the view while a CodeCountdownThread posts ticks through handler
 * until the zero tick re-enables it. The handler, countdownView and loadingDialog fields are
 * package-visible so those helper classes can reach them.
 */
package com.velvarex.checkhouse.ui.activity.logon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.http.CheckHouseApi;
import com.velvarex.checkhouse.ui.widget.LoadingDialog;
import com.velvarex.checkhouse.ui.widget.TitleView;

public class CodeInputActivity extends Activity implements View.OnClickListener {
    private String phone;
    /**
     * Created in initViews on the thread running onCreate, so the countdown ticks posted here run
     * on that thread and can update views.
     */
    Handler handler;
    private TitleView titleView;
    TextView countdownView;
    LoadingDialog loadingDialog;

    private void initViews() {
        handler = new Handler();
        titleView = (TitleView) findViewById(R.id.code_input_title);
        titleView.setLeftToBack(this);
        countdownView = (TextView) findViewById(R.id.countdown_auth_code);
        countdownView.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code_input);
        // start stores the number under this same phone key; without that extra the field stays
        // null.
        phone = getIntent().getStringExtra("phone");
        initViews();
    }

    public static void start(Activity activity, String phone) {
        Intent intent = new Intent(activity, CodeInputActivity.class);
        intent.putExtra("phone", phone);
        activity.startActivity(intent);
    }

    private void sendCode() {
        loadingDialog = new LoadingDialog(this, true);
        loadingDialog.show();
        CheckHouseApi.getInstance().getCheckCode(phone, 3, new CodeInputCallback(this));
    }

    final void startCountdown() {
        countdownView.setClickable(false);
        new CodeCountdownThread(this).start();
    }

    private void loginByPhone() {
        loadingDialog = new LoadingDialog(this, true);
        loadingDialog.show();
        CheckHouseApi.getInstance().login(phone, "", new CodeLoginCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.countdown_auth_code:
                sendCode();
                break;
        }
    }
}
