/*
 * Password screen opened from LoginActivity with the entered phone number passed in the mobile
 * extra. It shows a title bar, a password field and a login button, and tapping the button reads
 * the password text.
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

public class PassLogActivity extends Activity implements View.OnClickListener {
    /**
     * Read from the mobile extra in onCreate, which start sets; it stays null if the activity is
     * launched any other way.
     */
    private String mobile;
    private TitleView titleView;
    private EditText passwordEdit;
    private Button loginButton;

    /**
     * Runs after setContentView so the activity_password_log views exist when they are looked up.
     */
    private void initViews() {
        titleView = (TitleView) findViewById(R.id.pass_log_title);
        titleView.setLeftToBack(this);
        passwordEdit = (EditText) findViewById(R.id.pass_log_password_edit);
        loginButton = (Button) findViewById(R.id.login_button);
        loginButton.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_log);
        mobile = getIntent().getStringExtra("mobile");
        initViews();
    }

    /**
     * The extra key here is mobile, whereas CodeInputActivity uses phone for the same number.
     */
    public static void start(Activity activity, String mobile) {
        Intent intent = new Intent(activity, PassLogActivity.class);
        intent.putExtra("mobile", mobile);
        activity.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_button:
                String password = passwordEdit.getText().toString();
                if (TextUtils.isEmpty(password)) {}
                break;
        }
    }
}
