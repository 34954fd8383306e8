/*
 * Collects a mobile number and sends a coupon-notice subscription for the saved city. The number
 * is prefilled from the "mobile" extra. Submit validates the number, shows the loading dialog,
 * then calls the API with SubscribeResponseCallback built with this activity. The title's back
 * button finishes.
 */
package com.velvarex.checkhouse.ui.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.http.CheckHouseApi;
import com.velvarex.checkhouse.prefs.LocationPrefs;
import com.velvarex.checkhouse.ui.widget.LoadingDialog;
import com.velvarex.checkhouse.ui.widget.TitleView;
import com.velvarex.checkhouse.utils.TextUtil;
import com.velvarex.checkhouse.utils.ToastUtils;

public class SubscribeActivity extends Activity implements View.OnClickListener{

    private TitleView titleView;

    private TextView titleText;
    EditText mobileEdit;
    Button submitButton;
    LoadingDialog loadingDialog;

    static public void start(Activity activity, String mobile) {
        Intent starter = new Intent(activity, SubscribeActivity.class);
        starter.putExtra("mobile", mobile);
        activity.startActivity(starter);
    }

    private void initViews(){
        loadingDialog = new LoadingDialog(this, false);
        titleView = (TitleView)findViewById(R.id.fs_title_view);
        titleView.mLeftButtonIV.setVisibility(View.VISIBLE);
        titleView.mLeftButtonIV.setOnClickListener(this);
        titleText = (TextView)findViewById(R.id.fs_text);
        mobileEdit = (EditText)findViewById(R.id.fs_edit);
        submitButton = (Button)findViewById(R.id.fs_submit);

        titleText.setText(getString(R.string.subscribe));
        submitButton.setText(getString(R.string.submit));
        // The watcher is attached before setText below, so the prefilled number also passes
        // through SubscribeTextWatcher.
        addMobileWatcher();
        // A null extra leaves the field empty, and the selection then moves to position 0.
        mobileEdit.setText(getIntent().getStringExtra("mobile"));
        mobileEdit.setSelection(mobileEdit.getText().toString().length());
    }

    private void sendCode(String mobile){
        // The city id defaults to 0 when none has been saved.
        CheckHouseApi.getInstance().getCouponNotice(new SubscribeResponseCallback(this), mobile, new LocationPrefs().getCurCityId(0));
    }

    private void addMobileWatcher(){
        mobileEdit.addTextChangedListener(new SubscribeTextWatcher(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.fs_submit:{
                String mobile = mobileEdit.getText().toString();
                // Only a minimum length is checked: ten digits are rejected, eleven or twelve
                // digits pass, and any non-digit character fails.
                if(mobile.length()<11 || !TextUtil.isAllDigits(mobile)){
                    ToastUtils.showToast(SubscribeActivity.this, getString(R.string.error_invalid_mobile), false);
                    break;
                }
                // The dialog is shown only after validation passes, just before the request is
                // sent.
                loadingDialog.show();
                sendCode(mobile);
            }
            break;
            case R.id.iv_title_left_button:{
                finish();
            }
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscribe);
        initViews();
    }
}
