/*
 * Shows a loan calculation received from the calling screen: total price, down payment and loan
 * amount as ints, plus five double values split between the inst and capital groups. onCreate
 * reads the intent extras in getData, binds the text views in initView and then writes every value
 * into its view in setData, so that order must be kept. The check-again button finishes with
 * RESULT_OK so the caller can react in onActivityResult.
 */
package com.velvarex.checkhouse.ui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.ui.widget.TitleView;
import com.velvarex.lib.utils.LogUtils;

public class CreditResultActivity extends Activity implements View.OnClickListener {

    private TitleView mTitleView;
    private TextView mTotalPriceTv;
    private TextView mDowmPaymentTv;
    private TextView mTotalLoanTv;
    private TextView mInstTotalInstTv;
    private TextView mInstPaymentTv;
    private TextView mCapitalTotalInstTv;
    private TextView mCapitalFirstPayTv;
    private TextView mCapitalReduceTv;
    private int totalPrice;
    private int dowmPayment;
    private int totalLoan;
    private double instTotalInst;
    private double instMonthlyPayment;
    private double capitalTotalInst;
    private double capitalFirstPay;
    private double capitalReduce;

    /**
     * Each argument is stored under its own key; the caller's requestCode comes back with the
     * result.
     */
    public static void startCreditResultActivity(Activity activity, int totalPrice, int dowmPayment, int totalLoan,
                                                 double instTotalInst, double instMonth, double capitalTotalInst,
                                                 double capitalFirstPay, double capitalReduce, int requestCode) {
        Intent mIntent = new Intent(activity, CreditResultActivity.class);
        mIntent.putExtra("totalPrice", totalPrice);
        mIntent.putExtra("dowmPayment", dowmPayment);
        mIntent.putExtra("totalLoan", totalLoan);
        mIntent.putExtra("instTotalInst", instTotalInst);
        // Written under the key "instMonth" and read back into instMonthlyPayment, so the two keys
        // must stay the same.
        mIntent.putExtra("instMonth", instMonth);
        mIntent.putExtra("capitalTotalInst", capitalTotalInst);
        mIntent.putExtra("capitalFirstPay", capitalFirstPay);
        mIntent.putExtra("capitalReduce", capitalReduce);
        activity.startActivityForResult(mIntent, requestCode);
    }

    /**
     * Reads the three int and five double extras using the keys written by
     * startCreditResultActivity; any missing key yields 0, and all values are logged in one
     * underscore-separated line.
     */
    private void getData() {
        totalPrice = getIntent().getIntExtra("totalPrice", 0);
        dowmPayment = getIntent().getIntExtra("dowmPayment", 0);
        totalLoan = getIntent().getIntExtra("totalLoan", 0);
        instTotalInst = getIntent().getDoubleExtra("instTotalInst", 0);
        instMonthlyPayment = getIntent().getDoubleExtra("instMonth", 0);
        capitalTotalInst = getIntent().getDoubleExtra("capitalTotalInst", 0);
        capitalFirstPay = getIntent().getDoubleExtra("capitalFirstPay", 0);
        capitalReduce = getIntent().getDoubleExtra("capitalReduce", 0);
        LogUtils.logInfo("传递过来的数据=" + totalPrice + "_" + dowmPayment + "_" + totalLoan + "_" + instTotalInst + "_" + instMonthlyPayment + "_" + capitalTotalInst + "_" + capitalFirstPay + "_" + capitalReduce);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.credit_result_layout);

        // getData fills the fields that setData shows, and initView binds the views setData writes
        // to, so both must come before setData.
        getData();
        initView();
        setData();
    }

    private void initView() {
        mTitleView = (TitleView) findViewById(R.id.title_view);
        mTitleView.setLeftToBack(this);

        mTotalPriceTv = (TextView) findViewById(R.id.total_price_tv);
        mDowmPaymentTv = (TextView) findViewById(R.id.dowm_payment_tv);
        mTotalLoanTv = (TextView) findViewById(R.id.total_loan_tv);
        mInstTotalInstTv = (TextView) findViewById(R.id.inst_total_inst_tv);
        mInstPaymentTv = (TextView) findViewById(R.id.inst_payment_tv);
        mCapitalTotalInstTv = (TextView) findViewById(R.id.capital_total_inst_tv);
        mCapitalFirstPayTv = (TextView) findViewById(R.id.capital_first_payment_tv);
        mCapitalReduceTv = (TextView) findViewById(R.id.capital_reduce_tv);

        findViewById(R.id.check_agin_btn).setOnClickListener(this);
    }

    /**
     * Values are shown through string concatenation with no formatting, so doubles appear in
     * Java's default form, for example 1234.5.
     */
    private void setData() {
        mTotalPriceTv.setText(totalPrice + "");
        mDowmPaymentTv.setText(dowmPayment + "");
        mTotalLoanTv.setText(totalLoan + "");
        mInstTotalInstTv.setText(instTotalInst + "");
        mInstPaymentTv.setText(instMonthlyPayment + "");
        mCapitalTotalInstTv.setText(capitalTotalInst + "");
        mCapitalFirstPayTv.setText(capitalFirstPay + "");
        mCapitalReduceTv.setText(capitalReduce + "");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.check_agin_btn:
                // RESULT_OK is set only here; leaving through the back arrow returns without it.
                setResult(RESULT_OK);
                finish();
                break;
        }
    }
}
