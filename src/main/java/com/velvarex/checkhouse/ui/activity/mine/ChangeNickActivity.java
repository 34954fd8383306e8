/*
 * Lets the user edit their nickname and save it to the server. A clear icon appears only while the
 * trimmed text is non-empty. Saving requires 2 to 10 characters after trimming, locks the field
 * and sends the name with the stored picture path through CheckHouseApi. The callback unlocks the
 * field and reacts to the reply: network error, forced re-login, or on success storing the name in
 * AccountPrefs and finishing with result code 3.
 */
package com.velvarex.checkhouse.ui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.bean.mine.UpDataInfoBean;
import com.velvarex.checkhouse.http.CheckHouseApi;
import com.velvarex.checkhouse.http.ResultCallback;
import com.velvarex.checkhouse.prefs.AccountPrefs;
import com.velvarex.checkhouse.ui.activity.logon.LoginActivity;
import com.velvarex.checkhouse.ui.widget.TitleView;
import com.velvarex.checkhouse.utils.ToastUtils;

/**
 * 更改我的昵称
 */
public class ChangeNickActivity extends Activity implements View.OnClickListener {

    private TitleView mTvTitle;
    /**
     * Set before the update request and cleared in the callback, so repeated save taps send only
     * one request at a time.
     */
    boolean isConnecting = false;
    EditText mEtNick;
    ImageView mIvClear;
    private TextView rightTextView;

    /**
     * Started for a result; the caller receives result code 3 after a successful save.
     */
    public static void startChangeNickActivity(Activity activity, int requestCode) {
        Intent mIntent = new Intent(activity, ChangeNickActivity.class);
        activity.startActivityForResult(mIntent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_nick);
        initView();
        initData();
    }

    private void initView() {
        mTvTitle = (TitleView) findViewById(R.id.title_view);
        mEtNick = (EditText) findViewById(R.id.et_my_nick);
        mIvClear = (ImageView) findViewById(R.id.iv_clear);
    }

    private void initData() {
        mTvTitle.setTitle(R.string.change_nick);
        mTvTitle.setLeftToBack(this);
        mTvTitle.setRightText(R.string.save);
        // The save button lives inside TitleView, so it is found through that view and given this
        // activity's click handler.
        rightTextView = (TextView) mTvTitle.findViewById(R.id.right_text_view);
        rightTextView.setOnClickListener(this);

        mIvClear.setOnClickListener(this);
        mIvClear.setVisibility(View.GONE);
        mEtNick.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed so that a field holding only spaces still hides the clear icon.
                if ("".equals(mEtNick.getText().toString().trim())) {
                    mIvClear.setVisibility(View.GONE);
                } else {
                    mIvClear.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_clear:
                mEtNick.setText("");
                mIvClear.setVisibility(View.GONE);
                break;
            case R.id.right_text_view:
                String s = mEtNick.getText().toString().trim();
                // Length is measured after trimming; for example " ab " counts as 2 and passes,
                // while "a" or an 11-character name shows nick_error.
                if (s.length() <= 10 && s.length() >= 2) {
                    String pic = new AccountPrefs().getPersonPath("");
                    // Locking the field keeps the text the same until the callback, which reads it
                    // again to store it.
                    mEtNick.setEnabled(false);
                    if (!isConnecting) {
                        isConnecting = true;
                        CheckHouseApi.getInstance().updateInfo(s, pic, callBack);
                    }
                } else {
                    ToastUtils.showToast(this, R.string.nick_error, false);
                }
                break;
        }
    }

    /**
     * Runs when updateInfo replies; a null response only unlocks the field and resets the flag.
     * Checks run in order: a non-zero result or state -1 show a network error, state 1 sends the
     * user to login and closes this screen, and state 0 saves the name and returns code 3.
     */
    ResultCallback callBack = new ResultCallback() {
        @Override
        public <T> void callback(T response) {
            mEtNick.setEnabled(true);
            isConnecting = false;
            if (response != null) {
                UpDataInfoBean info = (UpDataInfoBean) response;
                if (info.result != 0) {
                    ToastUtils.showToast(getApplicationContext(), R.string.net_err, false);
                    return;
                }
                if (info.state == -1) {
                    ToastUtils.showToast(getApplicationContext(), R.string.net_err, false);
                    return;
                }
                if (info.state == 1) {
                    ToastUtils.showToast(getApplicationContext(), R.string.uptoken_other, false);
                    LoginActivity.start(ChangeNickActivity.this);
                    ChangeNickActivity.this.finish();
                    return;
                }
                if (info.state == 0) {
                    String tureName = mEtNick.getText().toString().trim();

                    // Stores the trimmed name locally so other screens can read it from
                    // AccountPrefs.
                    new AccountPrefs().setTrueName(tureName);
                    setResult(3);
                    finish();
                }
            }
        }
    };
}
