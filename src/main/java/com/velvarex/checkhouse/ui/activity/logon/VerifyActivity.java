/*
 * Screen whose countdown button starts a VerifyCountdownThread directly on tap, with no network
 * request. The button stays unclickable until the tick that reaches zero re-enables it.
 */
package com.velvarex.checkhouse.ui.activity.logon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.ui.widget.TitleView;

public class VerifyActivity extends Activity implements View.OnClickListener {
    private TitleView titleView;
    Button countdownButton;
    /**
     * Created when the activity is constructed, on the thread that builds it, so each
     * VerifyCountdownTick posted here runs on that thread and can update the button.
     */
    Handler handler = new Handler();

    private void initViews() {
        titleView = (TitleView) findViewById(R.id.verify_title);
        countdownButton = (Button) findViewById(R.id.countdown_b);
        countdownButton.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_verify);
        initViews();
        super.onCreate(savedInstanceState);
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, VerifyActivity.class));
    }

    private void startCountdown() {
        // Disabling the button first keeps further taps from starting overlapping countdown
        // threads.
        countdownButton.setClickable(false);
        new VerifyCountdownThread(this).start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.countdown_b:
                startCountdown();
                break;
        }
    }
}
