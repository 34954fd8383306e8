/*
 * Shows the total and per-unit prices passed in by AbilityBuyActivity and lets the user go back to
 * start again. The two values arrive as double extras and are shown as plain text. The check-again
 * button finishes with RESULT_OK, which the caller takes as a signal to clear its input fields.
 */
package com.velvarex.checkhouse.ui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.ui.widget.TitleView;

public class AbilityResultActivity extends Activity implements View.OnClickListener {
    private TitleView mTitleView;
    private TextView mTotalTv;
    private TextView mSingleTv;
    private double totalPrice;
    private double singlePrice;

    /**
     * Opened for a result, so the caller learns through onActivityResult whether check-again was
     * pressed.
     */
    public static void startAbilityResultActivity(Activity activity, double price, double singlePrice, int requestCode) {
        Intent mIntent = new Intent(activity, AbilityResultActivity.class);
        mIntent.putExtra("totalPrice", price);
        mIntent.putExtra("singlePrice", singlePrice);
        activity.startActivityForResult(mIntent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ability_result_layout);
        // The keys must match the ones written in startAbilityResultActivity; a missing extra
        // shows as 0.0.
        totalPrice = getIntent().getDoubleExtra("totalPrice", 0);
        singlePrice = getIntent().getDoubleExtra("singlePrice", 0);
        initView();
        setDate();
    }

    private void setDate() {
        mTotalTv.setText(totalPrice+"" + "");
        mSingleTv.setText(singlePrice+"" + "");
    }

    private void initView() {
        mTitleView = (TitleView) findViewById(R.id.title_view);
        mTitleView.setLeftToBack(this);

        findViewById(R.id.check_agin_btn).setOnClickListener(this);
        mTotalTv = (TextView) findViewById(R.id.price_tv);
        mSingleTv = (TextView) findViewById(R.id.single_price_tv);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.check_agin_btn:
                // Leaving through the back arrow returns no RESULT_OK, so the caller keeps its
                // inputs.
                setResult(RESULT_OK);
                finish();
                break;
        }
    }
}
