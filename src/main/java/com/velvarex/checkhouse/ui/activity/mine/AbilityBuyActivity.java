/*
 * Estimates what housing price a user can afford from four typed values and a chosen repayment
 * term, then shows the result on a second screen. onCreate binds the views, then loads the term
 * choices and sets the default term label. Tapping the term row opens a popup that sets payTime
 * and dims the window until it closes. The count button validates the inputs in nullJudge, which
 * passes them to arithmetic; arithmetic rounds the results and starts AbilityResultActivity for a
 * result. When that screen returns RESULT_OK, onActivityResult clears the inputs so the user can
 * start again.
 */
package com.velvarex.checkhouse.ui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.ui.widget.SelectorPopunWindow;
import com.velvarex.checkhouse.ui.widget.TitleView;
import com.velvarex.checkhouse.utils.TextUtil;
import com.velvarex.lib.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class AbilityBuyActivity extends Activity implements View.OnClickListener {
    /**
     * Request code shared with AbilityResultActivity; onActivityResult acts only on results
     * carrying it.
     */
    private static final int REQUEST_COUNT = 1;
    private TitleView mTitleView;
    private Button mCountBtn;
    private EditText mHavaFountEt;
    private EditText mIncomeEt;
    private EditText mMonthPayEt;
    private EditText mAreaEt;
    private RelativeLayout mPaytimeRl;
    private String[] years;
    TextView mPayTimeTv;
    /**
     * Default term, kept equal to the 20 and 20 * 12 shown by initData until the popup sets a new
     * value.
     */
    int payTime = 20;
    /**
     * Term labels from R.array.years, shown as the popup's choices.
     */
    private List<String> mYearList = new ArrayList<>();
    private long haveFount;
    private double totalPrice;
    private double unitPrice;
    private long income;
    private long monthPay;
    private int area;

    public static void startAbilityBuyActivity(Activity activity) {
        Intent mIntent = new Intent(activity, AbilityBuyActivity.class);
        activity.startActivity(mIntent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result screen sets RESULT_OK only from its check-again button, so the input fields
        // are cleared only then; payTime keeps the last choice.
        if (resultCode == RESULT_OK && requestCode == REQUEST_COUNT) {
            mHavaFountEt.setText("");
            mIncomeEt.setText("");
            mMonthPayEt.setText("");
            mAreaEt.setText("");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ability_buy_layout);
        // initView must run first, because initData writes into mPayTimeTv.
        initView();
        initData();
    }

    private void initData() {
        years = getResources().getStringArray(R.array.years);
        int length = years.length;
        for (int i = 0; i < length; i++) {
            mYearList.add(years[i]);
        }
        // Initial label: 20 and 240, matching the default payTime.
        mPayTimeTv.setText(String.format(getString(R.string.pay_time_str), 20, 20 * 12));
    }

    private void initView() {
        mTitleView = (TitleView) findViewById(R.id.title_view);
        mTitleView.setLeftToBack(this);

        mCountBtn = (Button) findViewById(R.id.count_btn);
        mCountBtn.setOnClickListener(this);

        mHavaFountEt = (EditText) findViewById(R.id.have_amount_et);
        mIncomeEt = (EditText) findViewById(R.id.income_et);
        mMonthPayEt = (EditText) findViewById(R.id.month_pay_et);
        mPayTimeTv = (TextView) findViewById(R.id.pay_time_tv);
        mPaytimeRl = (RelativeLayout) findViewById(R.id.paytime_rl);
        mPaytimeRl.setOnClickListener(this);
        mAreaEt = (EditText) findViewById(R.id.area_et);

        years = getResources().getStringArray(R.array.years);
    }

    /**
     * Present value of a level monthly payment plus the money already held: fund * 10000 + usd /
     * (r(1+r)^m / ((1+r)^m - 1)), with m = 12 * n months. For example, fund 50, usd 5000 and n 20
     * give r 0.00375 and m 240; (1+r)^240 is about 2.455, so the factor is about 0.00633 and the
     * loan part about 790,000, for a total near 1,290,000; with area 100 the unit price is near
     * 12,900.
     */
    private void arithmetic(long fund, long usd, int n, int area) {
        float r = 0.00375f;//月利率
        // Terms of five or fewer use the lower monthly rate.
        if (n <= 5) {
            r = 0.0033333334f;
        }
        n = 12 * n;//还款月数
        double totaPrice = 10000L * fund + usd / ((r * Math.pow((1 + r), n)) / (Math.pow((1 + r), n) - 1));
        Log.d("--购房总价---", totaPrice + "");
        Log.d("--每月可支出---", usd + "");
        Log.d("--月数---", n + "");
        Log.d("--系数---", r + "");
        Log.d("--第一 ---", Math.pow(1 + r, n) + "");
        Log.d("--第二 ---", Math.pow(1.00375, 120) + "");
        Log.d("--后半部分 ---", usd / ((r * Math.pow((1 + r), n)) / (Math.pow((r + 1), n) - 1)) + "");
        Log.d("--前面0--", 10000L * fund + "");

        totalPrice = TextUtil.round2(totaPrice);
        // area is never zero here, since nullJudge rejects an empty or zero area before calling
        // arithmetic.
        unitPrice = TextUtil.round2(totaPrice / area);
        AbilityResultActivity.startAbilityResultActivity(this, totalPrice, unitPrice, REQUEST_COUNT);
    }

    private void setListener() {
        mHavaFountEt.setOnClickListener(this);
        mIncomeEt.setOnClickListener(this);
        mMonthPayEt.setOnClickListener(this);
        mAreaEt.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.have_amount_et:
                mHavaFountEt.setText("");
                break;
            case R.id.income_et:
                mIncomeEt.setText("");
                break;
            case R.id.month_pay_et:
                mMonthPayEt.setText("");
                break;
            case R.id.area_et:
                mAreaEt.setText("");
                break;
            case R.id.paytime_rl:
                // The callback writes the chosen value into payTime and the label, and restores
                // full window opacity.
                SelectorPopunWindow mWindow = new SelectorPopunWindow(AbilityBuyActivity.this, mYearList, new SelectorPopunWindow.itemClick() {
                    @Override
                    public void result(int choice) {
                        payTime = choice;
                        mPayTimeTv.setText(String.format(getString(R.string.pay_time_str), choice, choice * 12));
                        backgroundAlpha(1f);
                    }
                });
                mWindow.showAsDropDown(mPaytimeRl);
                // Dims the activity behind the popup; the dismiss listener restores it when the
                // popup closes without a choice.
                backgroundAlpha(0.5f);
                mWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        backgroundAlpha(1f);
                    }
                });
                break;
            case R.id.count_btn:
                nullJudge();
                break;
        }
    }

    /**
     * Checks the four inputs in fixed order; the first one that is empty or zero shows its own
     * toast and stops the count. Only when all pass are the fund, monthly payment and area parsed
     * and sent to arithmetic with the current payTime.
     */
    private void nullJudge() {
        if (TextUtils.isEmpty(mHavaFountEt.getText().toString()) || Integer.parseInt(mHavaFountEt.getText().toString()) == 0) {
            ToastUtils.showToast(this, getString(R.string.ability_calculat_hava_fount_no_null));
        } else if (TextUtil.isEmpty(mIncomeEt.getText().toString()) || Integer.parseInt(mIncomeEt.getText().toString()) == 0) {
            ToastUtils.showToast(this, getString(R.string.ability_calculat_income_no_null));
        } else if (TextUtil.isEmpty(mMonthPayEt.getText().toString()) || Integer.parseInt(mMonthPayEt.getText().toString()) == 0) {
            ToastUtils.showToast(this, getString(R.string.ability_calculat_month_pay_no_null));
        } else if (TextUtil.isEmpty(mAreaEt.getText().toString()) || Integer.parseInt(mAreaEt.getText().toString()) == 0) {
            ToastUtils.showToast(this, getString(R.string.ability_calculat_area_no_null));
        } else {
            haveFount = Long.parseLong(mHavaFountEt.getText().toString());
            monthPay = Long.parseLong(mMonthPayEt.getText().toString());
            area = Integer.parseInt(mAreaEt.getText().toString());
            arithmetic(haveFount, monthPay, payTime, area);
        }
    }

    /**
     * Sets the alpha of the whole activity window, from 0.0 (transparent) to 1.0 (opaque).
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng analytics session tracking; each onResume call is paired with the onPause call
        // below.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
