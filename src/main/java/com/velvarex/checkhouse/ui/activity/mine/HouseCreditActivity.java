/*
 * Runs a mortgage calculator screen. The user types a house price, picks a down payment in tenths,
 * a term in years, a loan mode (fund only, business only or combined) and rate multipliers. Rates
 * come from CheckHouseApi when the screen opens. Text watchers on the price, fund and business
 * fields keep the loan split in sync through shared fields such as totalPirce, dowmPayment,
 * totalLoan, cpfLoan, businessLoan and rateType. Confirming runs countCapital and countInst
 * through TextUtil and opens CreditResultActivity with amounts scaled by 10000. initView must run
 * before initDate, and the watchers are attached only after the first values are written.
 */
package com.velvarex.checkhouse.ui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.bean.mine.Ratebean;
import com.velvarex.checkhouse.http.CheckHouseApi;
import com.velvarex.checkhouse.http.ResultCallback;
import com.velvarex.checkhouse.ui.widget.LoadingDialog;
import com.velvarex.checkhouse.ui.widget.SelectorPopunWindow;
import com.velvarex.checkhouse.ui.widget.TitleView;
import com.velvarex.checkhouse.utils.TextUtil;
import com.velvarex.checkhouse.utils.ToastUtils;
import com.velvarex.lib.utils.LogUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 房贷计算器
 */
public class HouseCreditActivity extends Activity implements View.OnClickListener {

    private TitleView mTitleView;
    private RelativeLayout mPaymentRl;
    private RelativeLayout mLimitRl;
    private RelativeLayout mCpfRl;
    private RelativeLayout mCpfRateRl;
    private RelativeLayout mBusinessRl;
    private RelativeLayout mBusinessRateRl;
    /**
     * Loan mode: 0 is fund only, 1 is business only, 2 is combined. setButton sets it; the
     * watchers, choicePayment, countCapital and countInst branch on it.
     */
    int rateType = 0;

    private Button mCpfBtn;
    private Button mBusinessBtn;
    private Button mGroupBtn;

    EditText mTotalPriceEt;
    TextView mPaymentTv;
    TextView mLimitTv;
    TextView mRateHintTv;
    TextView mTotalLoanTv;

    EditText mCpfEt;
    TextView mCpfRateTv;
    private View mCpfLine;
    private View mCpfRateLine;

    EditText mBusinessEt;
    TextView mBusinessRateTv;
    private View mBusinessRateLine;
    private View mBusinessLine;
    /**
     * Passed as the last argument to CreditResultActivity.startCreditResultActivity;
     * onActivityResult does nothing with it beyond calling super.
     */
    private static final int REQUEST_COUNT = 1;
    /**
     * Labels from R.array.rate_array. A picker position p selects both the label rate[p] and the
     * countRate multiplier for p, which exists only for 0 through 10.
     */
    String[] rate;
    /**
     * Amounts are whole numbers in units of 10000, scaled up only for the calculation and the
     * result screen. With the defaults, price 100 and proportion 3 (tenths) give down payment
     * 100*3/10 = 30 and loan 70, all of it on the fund side.
     */
    int totalPirce = 100;
    int dowmPayment = 30;
    int proportion = 3;
    int totalLoan = 70;
    int cpfLoan = 70;
    int businessLoan = 0;
    /**
     * Rates are fractions, e.g. 6.15f / 100 = 0.0615. They are the values used in the calculation
     * and are replaced when requestRate succeeds.
     */
    float businessRate = 6.15f / 100;
    float cpfRate = 4.25f / 100;
    /**
     * Index 6 is the multiplier of 1 in countRate, so the default rates start unadjusted.
     */
    int rateIndex = 6;
    /**
     * Term in years; the label shows year * 12 months, e.g. 20 years and 240 months.
     */
    int year = 20;

    /**
     * Opens the calculator with no price extra, so initDate keeps the default price of 100.
     */
    public static void startHouseCreditActivity(Activity activity) {
        Intent intent = new Intent(activity, HouseCreditActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The price is passed as a string under "price", and initDate parses it as a double.
     */
    public static void startHouseCreditActivity(Activity activity, String price) {
        Intent intent = new Intent(activity, HouseCreditActivity.class);
        intent.putExtra("price", price);
        activity.startActivity(intent);
    }

    /**
     * Results of countCapital (firstMonthPay, reduce, capitalTotalInst) and countInst
     * (monthlyPayment, instTotalInst). They are read only when judgeNull passes them on.
     */
    private double monthlyPayment = 0f;
    private double firstMonthPay = 0f;
    private double reduce = 0f;
    private double instTotalInst = 0f;
    private double capitalTotalInst = 0f;

    /**
     * Unadjusted base rates. countRate scales these into cpfRate and businessRate, so repeated
     * multiplier picks never compound. choiceLimit and requestRate replace them.
     */
    float baseCpfRate = 4.25f / 100;
    public float baseBusinessRate = 6.15f / 100;
    /**
     * Server rates per term. They stay 0 until requestRate succeeds, which is why choiceLimit
     * falls back to the previous base rate when one is 0.
     */
    float fundFiveYear;
    float fundUnlimited;
    float businessHalfYear;
    float businessOneYear;
    float businessThreeYear;
    float businessFiveYear;
    float businessUmlimited;

    /**
     * Filled from string arrays in initDate and shown by SelectorPopunWindow, whose selected
     * position is used directly as a value.
     */
    private List<String> mRateList = new ArrayList<>();
    private List<String> mFirstList = new ArrayList<>();
    private List<String> mYearList = new ArrayList<>();

    private String[] firstPay;
    private String[] years;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_credit);
        // initView finds the views that initDate writes into, so it has to come first.
        initView();
        initDate();
    }

    LoadingDialog mLoadingDialog;

    /**
     * Sets the starting price, split and labels, loads the picker lists, then attaches the
     * watchers and fetches rates.
     */
    private void initDate() {
        String price = getIntent().getStringExtra("price");
        LogUtils.logInfo("price == " + price);
        // A price extra is parsed as a double and truncated, e.g. "85.6" becomes 85, down payment
        // 85*3/10 = 25 and loan 60. If parsing throws, the price and down payment become 0.
        if (!TextUtil.isEmpty(price)) {
            try {
                totalPirce = (int) Double.parseDouble(price);
                mTotalPriceEt.setText(price);
                dowmPayment = totalPirce * proportion / 10;
            } catch (Exception e) {
                totalPirce = 0;
                mTotalPriceEt.setText(totalPirce + "");
                dowmPayment = totalPirce * proportion / 10;
            }
        }

        // Rewrites the field with the truncated integer, so "85.6" is shown as "85" and the
        // earlier setText is replaced.
        mTotalPriceEt.setText(totalPirce + "");
        totalLoan = totalPirce - dowmPayment;
        cpfLoan = totalLoan;
        // Always 0 here because cpfLoan was just set to the whole loan, matching the fund-only
        // mode set by initView.
        businessLoan = totalLoan - cpfLoan;
        mPaymentTv.setText(String.format(getString(R.string.x_10), proportion));
        mTotalLoanTv.setText(String.format(getString(R.string.x_total_loan), totalLoan));
        mCpfEt.setText(cpfLoan + "");
        mBusinessEt.setText(businessLoan + "");
        mLimitTv.setText(String.format(getString(R.string.x_year_y_month), year, year * 12));
        mCpfRateTv.setText(getString(R.string.float_str, baseCpfRate * 100 + "%"));
        mBusinessRateTv.setText(getString(R.string.float_str, baseBusinessRate * 100 + "%"));
        rate = getResources().getStringArray(R.array.rate_array);
        int len = rate.length;
        for (int i = 0; i < len; i++) {
            mRateList.add(rate[i]);
        }
        firstPay = getResources().getStringArray(R.array.first_pay_array);
        int firstLen = firstPay.length;
        for (int i = 0; i < firstLen; i++) {
            mFirstList.add(firstPay[i]);
        }
        years = getResources().getStringArray(R.array.years_array);
        int yearLen = years.length;
        for (int i = 0; i < yearLen; i++) {
            mYearList.add(years[i]);
        }
        // The watchers are attached only now, so none of the setText calls above start a
        // recalculation.
        setChangedListener();
        requestRate();
    }

    /**
     * 请求房贷利率
     */
    private void requestRate() {
        // The dialog is shown before the request; the callback dismisses it on every outcome,
        // including a failed result.
        mLoadingDialog = new LoadingDialog(this, true);
        mLoadingDialog.show();
        CheckHouseApi.getInstance().getRateInfo(new ResultCallback() {
            @Override
            public <T> void callback(T o) {
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                Ratebean bean = (Ratebean) o;
                // Rates are applied only when a bean arrives with result 0; otherwise the default
                // rates and labels stay.
                if (o != null && bean.result == 0) {
                    fundFiveYear = bean.fundFiveYear;
                    fundUnlimited = bean.fundUnlimited;
                    businessHalfYear = bean.businessHalfYear;
                    businessOneYear = bean.businessOneYear;
                    businessThreeYear = bean.businessThreeYear;
                    businessFiveYear = bean.businessFiveYear;
                    businessUmlimited = bean.businessUmlimited;
                    // The unlimited-term rates become both the base and the current rates, which
                    // drops any multiplier chosen before the response arrives.
                    baseCpfRate = fundUnlimited;
                    baseBusinessRate = businessUmlimited;
                    cpfRate = baseCpfRate;
                    businessRate = baseBusinessRate;
                    mCpfRateTv.setText(getString(R.string.float_str, baseCpfRate * 100 + "%"));
                    mBusinessRateTv.setText(getString(R.string.float_str, baseBusinessRate * 100 + "%"));
                    // Always writes the fund-only hint, whichever mode button is selected at that
                    // moment.
                    mRateHintTv.setText(getString(R.string.rate_hint, fundFiveYear * 100 + "%", fundUnlimited * 100 + "%"));
                }
            }
        });
    }

    private void setChangedListener() {
        // Price watcher: recomputes the down payment and loan from the typed price, then splits
        // the loan by mode and writes both loan fields.
        mTotalPriceEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // A cleared price zeroes the price, down payment and both loans; writing "0" into
                // the loan fields fires their watchers, which read the empty price as 0.
                if (s.toString() == null || s.toString().equals("")) {
                    totalPirce = 0;
                    dowmPayment = 0;
                    totalLoan = totalPirce - dowmPayment;
                    cpfLoan = totalLoan;
                    businessLoan = totalLoan - cpfLoan;
                    mTotalLoanTv.setText(String.format(getString(R.string.x_total_loan), totalLoan));
                    mCpfEt.setText(cpfLoan + "");
                    mBusinessEt.setText(businessLoan + "");
                } else {
                    // Example: price 200, proportion 3 gives down payment 60 and loan 140. Mode 0
                    // puts all 140 on the fund side, mode 1 all on the business side.
                    totalPirce = Integer.parseInt(s.toString());
                    dowmPayment = totalPirce * proportion / 10;
                    totalLoan = totalPirce - dowmPayment;
                    if (rateType == 0) {
                        cpfLoan = totalLoan;
                        businessLoan = 0;
                    } else if (rateType == 1) {
                        cpfLoan = 0;
                        businessLoan = totalLoan;
                    } else {
                        // In combined mode the business amount already typed is kept and the fund
                        // takes the rest, e.g. business 20 of loan 140 leaves fund 120.
                        String businessText = mBusinessEt.getText().toString();
                        businessLoan = TextUtils.isEmpty(businessText) ? 0 : Integer.parseInt(businessText);
                        cpfLoan = totalLoan - businessLoan;
                    }
                    mTotalLoanTv.setText(String.format(getString(R.string.x_total_loan), totalLoan));
                    // Setting the fund field fires its watcher, which recomputes the business
                    // amount from it. Setting the business field then fires the business watcher,
                    // which in combined mode rewrites the fund field only if it differs.
                    mCpfEt.setText(cpfLoan + "");
                    mBusinessEt.setText(businessLoan + "");
                    LogUtils.logInfo("s == " + s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mCpfEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty fund field gives the whole loan to the business side, using the stored
                // totalLoan rather than recomputing it from the price field.
                if (s.toString() == null || s.toString().equals("")) {
                    cpfLoan = 0;
                    businessLoan = totalLoan;
                    mBusinessEt.setText(businessLoan + "");
                } else {
                    // The limit is worked out again from the price field and the current
                    // proportion, not from totalLoan. With price 100 and proportion 3 the limit is
                    // 70: fund 80 only shows a toast, while fund 50 sets business to 20. cpfLoan
                    // is not assigned here; judgeNull reads the field back.
                    int cpf = (int) Double.parseDouble(s.toString());
                    int total = 0;
                    if (!TextUtils.isEmpty(mTotalPriceEt.getText().toString())) {
                        total = (int) Double.parseDouble(mTotalPriceEt.getText().toString());
                        LogUtils.logInfo("total == " + mTotalPriceEt.getText().toString());
                    }
                    dowmPayment = total * proportion / 10;
                    if (cpf > (total - dowmPayment)) {
                        ToastUtils.showToast(HouseCreditActivity.this, R.string.amount_large_total, false);
                    } else {
                        businessLoan = total - dowmPayment - cpf;
                        // Left alone when it already shows that amount, so a business amount
                        // being typed keeps its cursor.
                        if (!mBusinessEt.getText().toString().equals(businessLoan + "")) {
                            mBusinessEt.setText(businessLoan + "");
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mBusinessEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // In combined mode the fund field takes the rest of the loan, as the fund watcher
                // does the other way; a fund field already showing that amount (empty counts as 0)
                // is not rewritten.
                if (s.toString() == null || s.toString().equals("")) {
                    // Only the stored business amount is cleared; the fund field is not touched.
                    businessLoan = 0;
                } else {
                    int business = (int) Double.parseDouble(s.toString());
                    int total = 0;
                    if (!TextUtils.isEmpty(mTotalPriceEt.getText().toString())) {
                        total = (int) Double.parseDouble(mTotalPriceEt.getText().toString());
                        LogUtils.logInfo("total == " + mTotalPriceEt.getText().toString());
                    }
                    dowmPayment = total * proportion / 10;
                    // The same limit check as the fund watcher. In modes 0 and 1 a valid business
                    // amount changes nothing else.
                    if (business > (total - dowmPayment)) {
                        ToastUtils.showToast(HouseCreditActivity.this, R.string.amount_large_total_, false);
                    } else if (rateType == 2) {
                        // Example: price 100, proportion 3, business 30 gives fund 100 - 30 - 30 =
                        // 40.
                        cpfLoan = total - dowmPayment - business;
                        String cpfText = mCpfEt.getText().toString();
                        if (cpfLoan != (TextUtils.isEmpty(cpfText) ? 0 : (int) Double.parseDouble(cpfText))) {
                            mCpfEt.setText(cpfLoan + "");
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Clicking any of the three amount fields also clears it through onClick. The setButton(1)
     * call at the end selects the fund-only layout and writes the defaults before any watcher
     * exists.
     */
    private void initView() {
        mTitleView = (TitleView) findViewById(R.id.title_view);
        mTitleView.setLeftToBack(this);
        findViewById(R.id.bt_sure).setOnClickListener(this);
        mPaymentRl = (RelativeLayout) findViewById(R.id.rl_payment);
        mPaymentRl.setOnClickListener(this);

        findViewById(R.id.rl_cpf).setOnClickListener(this);
        mCpfEt = (EditText) findViewById(R.id.et_cpf);
        mCpfEt.setOnClickListener(this);
        findViewById(R.id.rl_business).setOnClickListener(this);
        mBusinessEt = (EditText) findViewById(R.id.et_business);
        mBusinessEt.setOnClickListener(this);
        mLimitRl = (RelativeLayout) findViewById(R.id.rl_limit);
        mLimitRl.setOnClickListener(this);

        mPaymentTv = (TextView) findViewById(R.id.tv_payment);
        mCpfRateTv = (TextView) findViewById(R.id.tv_cpf_rate);
        mLimitTv = (TextView) findViewById(R.id.tv_limit);

        // The two fund rows, like the two business rows, get the same visibility in every
        // setButton case.
        mCpfRl = (RelativeLayout) findViewById(R.id.rl_cpf_rate);
        mCpfRateRl = (RelativeLayout) findViewById(R.id.rl_cpf);
        mCpfLine = findViewById(R.id.cpf_view);
        mCpfRateLine = findViewById(R.id.view_line_cpf);

        mBusinessRl = (RelativeLayout) findViewById(R.id.rl_buisess_rate);
        mBusinessRateRl = (RelativeLayout) findViewById(R.id.rl_business);
        mBusinessLine = findViewById(R.id.view_line_business);
        mBusinessRateLine = findViewById(R.id.view_line_business_rate);
        mBusinessRateTv = (TextView) findViewById(R.id.tv_business_rate);

        mCpfBtn = (Button) findViewById(R.id.btn_rate1);
        mBusinessBtn = (Button) findViewById(R.id.btn_rate2);
        mGroupBtn = (Button) findViewById(R.id.btn_rate3);
        mCpfBtn.setOnClickListener(this);
        mBusinessBtn.setOnClickListener(this);
        mGroupBtn.setOnClickListener(this);

        mTotalPriceEt = (EditText) findViewById(R.id.et_total_price);
        mTotalPriceEt.setOnClickListener(this);
        mTotalLoanTv = (TextView) findViewById(R.id.tv_total_loan);
        mRateHintTv = (TextView) findViewById(R.id.tv_rate_hint);
        setButton(1);
    }

    /**
     * Stops with a toast when the price is empty or 0. Otherwise it recomputes the loan from the
     * price field and reads both loan fields back before calculating.
     */
    private void judgeNull() {
        if (TextUtils.isEmpty(mTotalPriceEt.getText().toString()) || Integer.parseInt(mTotalPriceEt.getText().toString()) == 0) {
            ToastUtils.showToast(HouseCreditActivity.this, R.string.total_price_not_null, false);
        } else {
            totalPirce = (int) Double.parseDouble(mTotalPriceEt.getText().toString());
            dowmPayment = totalPirce * proportion / 10;
            totalLoan = totalPirce - dowmPayment;
            // The loan amounts are read back from the fields, so the calculation uses what is
            // displayed; an empty fund or business field counts as 0.
            cpfLoan = TextUtils.isEmpty(mCpfEt.getText().toString()) ? 0 : (int) Double.parseDouble(mCpfEt.getText().toString());
            businessLoan = TextUtils.isEmpty(mBusinessEt.getText().toString()) ? 0 : (int) Double.parseDouble(mBusinessEt.getText().toString());
            countCapital();
            countInst();
            // Amounts are scaled by 10000, e.g. price 100 gives 1000000, down payment 300000 and
            // loan 700000. The computed figures follow in the order
            // CreditResultActivity.startCreditResultActivity takes them.
            CreditResultActivity.startCreditResultActivity(HouseCreditActivity.this, totalPirce * 10000, dowmPayment * 10000, totalLoan * 10000, instTotalInst
                    , monthlyPayment, capitalTotalInst, firstMonthPay, reduce, REQUEST_COUNT);
        }
    }

    /**
     * Applies one mode's look: button backgrounds and text colours, row visibility, and the
     * divider lines. cpfLineLayout drives both fund lines and businessLineLayout both business
     * lines.
     */
    private void changeWidget(int cpfBackgeoud, int cpfTextColor, int businessBackgeoud, int businessTextColor, int groupBackgeoud, int groupTextColor, int cpfLayout, int cpfRateLayout, int businessLayout, int businessRateLayout, int cpfLineLayout, int businessLineLayout) {
        mCpfBtn.setBackgroundResource(cpfBackgeoud);
        mCpfBtn.setTextColor(getResources().getColor(cpfTextColor));
        // The business button takes its background as a colour, so businessBackgeoud must name a
        // colour resource, while the other two name drawables.
        mBusinessBtn.setBackgroundColor(getResources().getColor(businessBackgeoud));
        mBusinessBtn.setTextColor(getResources().getColor(businessTextColor));
        mGroupBtn.setBackgroundResource(groupBackgeoud);
        mGroupBtn.setTextColor(getResources().getColor(groupTextColor));

        mCpfRl.setVisibility(cpfLayout);
        mCpfRateRl.setVisibility(cpfRateLayout);
        mBusinessRl.setVisibility(businessLayout);
        mBusinessRateRl.setVisibility(businessRateLayout);

        mCpfLine.setVisibility(cpfLineLayout);
        mCpfRateLine.setVisibility(cpfLineLayout);
        mBusinessLine.setVisibility(businessLineLayout);
        mBusinessRateLine.setVisibility(businessLineLayout);
    }

    /**
     * Fills firstMonthPay, reduce and capitalTotalInst from elements 0, 1 and 2 of
     * TextUtil.calcPrincipalInterest, with the amount scaled by 10000 and the term in years.
     */
    private void countCapital() {
        switch (rateType) {
            case 0:
                // Fund-only mode uses totalLoan, not the fund field, so the whole loan is priced
                // at cpfRate.
                double[] pp = TextUtil.calcPrincipalInterest(totalLoan * 10000, year, cpfRate);
                firstMonthPay = pp[0];
                reduce = pp[1];
                capitalTotalInst = pp[2];
                break;
            case 1:
                double[] pp1 = TextUtil.calcPrincipalInterest(businessLoan * 10000, year, businessRate);
                firstMonthPay = pp1[0];
                reduce = pp1[1];
                capitalTotalInst = pp1[2];
                break;
            case 2:
                double[] pp2 = TextUtil.calcPrincipalInterest(cpfLoan * 10000, year, cpfRate);
                double[] pp3 = TextUtil.calcPrincipalInterest(businessLoan * 10000, year, businessRate);
                // Combined mode prices each part at its own rate, adds the matching elements and
                // rounds each sum with round2.
                firstMonthPay = TextUtil.round2(pp2[0] + pp3[0]);
                reduce = TextUtil.round2(pp2[1] + pp3[1]);
                capitalTotalInst = TextUtil.round2(pp2[2] + pp3[2]);
                break;
            default:
                break;
        }
    }

    /**
     * Like countCapital, but fills monthlyPayment and instTotalInst from elements 0 and 1 of
     * TextUtil.calcMonthlyPayment.
     */
    private void countInst() {
        switch (rateType) {
            case 0:
                double[] pp = TextUtil.calcMonthlyPayment(totalLoan * 10000, year, cpfRate);
                monthlyPayment = pp[0];
                instTotalInst = pp[1];
                break;
            case 1:
                double[] pp1 = TextUtil.calcMonthlyPayment(businessLoan * 10000, year, businessRate);
                monthlyPayment = pp1[0];
                instTotalInst = pp1[1];
                break;
            case 2:
                double[] pp2 = TextUtil.calcMonthlyPayment(cpfLoan * 10000, year, cpfRate);
                double[] pp3 = TextUtil.calcMonthlyPayment(businessLoan * 10000, year, businessRate);
                monthlyPayment = TextUtil.round2(pp2[0] + pp3[0]);
                instTotalInst = TextUtil.round2(pp2[1] + pp3[1]);
                break;
            default:
                break;
        }
    }

    /**
     * Button 1 selects mode 0, button 2 mode 1 and button 3 mode 2. Each swaps the visible rows
     * and the rate hint. Before requestRate succeeds the server rates are 0, so the hint shows
     * zero percentages.
     */
    private void setButton(int buttonType) {
        if (buttonType == 1) {
            changeWidget(R.drawable.button_left_press, R.color.white, R.color.press, R.color.selected, R.drawable.button_right_unpress, R.color.selected, View.VISIBLE, View.VISIBLE, View.GONE, View.GONE, View.VISIBLE, View.GONE);
            rateType = 0;
            // The fund side takes the whole loan. setData then rewrites every field, firing any
            // watchers that are attached.
            cpfLoan = totalLoan;
            LogUtils.logInfo("cpf == " + cpfLoan);
            setData();
            mCpfEt.setText(cpfLoan + "");
            mRateHintTv.setText(getString(R.string.rate_hint, fundFiveYear * 100 + "%", fundUnlimited * 100 + "%"));

        } else if (buttonType == 2) {
            changeWidget(R.drawable.button_left_unpress, R.color.selected, R.color.selected, R.color.white, R.drawable.button_right_unpress, R.color.selected, View.GONE, View.GONE, View.VISIBLE, View.VISIBLE, View.GONE, View.VISIBLE);
            rateType = 1;
            // Only the business field is written; the hidden fund field keeps its old text.
            businessLoan = totalLoan;
            LogUtils.logInfo("business == " + businessLoan);
            mBusinessEt.setText(businessLoan + "");
            mRateHintTv.setText(getString(R.string.rate_hint_, businessUmlimited * 100 + "%"));

        } else if (buttonType == 3) {
            changeWidget(R.drawable.button_left_unpress, R.color.selected, R.color.press, R.color.selected, R.drawable.button_right_press, R.color.white, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE);
            rateType = 2;
            // cpfLoan keeps its previous value, so coming from fund-only mode with loan 70 gives
            // fund 70 and business 0.
            businessLoan = totalLoan - cpfLoan;
            setData();
            mRateHintTv.setText(getString(R.string.rate_hint_group, fundFiveYear * 100 + "%", fundUnlimited * 100 + "%", businessUmlimited * 100 + "%"));
        }
    }

    /**
     * Writes every field from the stored state. The fund field is set before the business field,
     * so their watchers fire in that order.
     */
    private void setData() {
        mTotalPriceEt.setText(totalPirce + "");
        mPaymentTv.setText(String.format(getString(R.string.x_10), proportion));
        mTotalLoanTv.setText(String.format(getString(R.string.x_total_loan), totalLoan));
        mCpfEt.setText(cpfLoan + "");
        mBusinessEt.setText(businessLoan + "");
        mLimitTv.setText(String.format(getString(R.string.x_year_y_month), year, year * 12));
    }

    /**
     * Dims the window while the list is open. The chosen position is used directly as tenths:
     * position 2 on price 100 gives down payment 20 and loan 80.
     */
    private void choicePayment() {
        final SelectorPopunWindow window = new SelectorPopunWindow(this, mFirstList, new SelectorPopunWindow.itemClick() {
            @Override
            public void result(int position) {
                mPaymentTv.setText(String.format(getString(R.string.x_10), position));
                proportion = position;
                dowmPayment = totalPirce * proportion / 10;
                totalLoan = totalPirce - dowmPayment;
                if (rateType == 0) {
                    cpfLoan = totalLoan;
                    businessLoan = 0;
                } else if (rateType == 1) {
                    cpfLoan = 0;
                    businessLoan = totalLoan;
                } else {
                    // In combined mode a new proportion moves the whole loan back to the fund side
                    // and sets business to 0.
                    cpfLoan = totalLoan;
                    businessLoan = 0;
                }
                mTotalLoanTv.setText(String.format(getString(R.string.x_total_loan), totalLoan));
                mCpfEt.setText(cpfLoan + "");
                mBusinessEt.setText(businessLoan + "");
                backgroundAlpha(1f);
            }
        });
        // The window returns to full opacity both on selection and on dismissal.
        window.showAsDropDown(mPaymentRl);
        backgroundAlpha(0.5f);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * 公积金利率
     */
    private void choiceRate() {
        // The position indexes both the labels and countRate. rateIndex is shared with the
        // business picker and holds the last pick from either.
        final SelectorPopunWindow window = new SelectorPopunWindow(this, mRateList, new SelectorPopunWindow.itemClick() {
            @Override
            public void result(int position) {
                rateIndex = position;
                LogUtils.logInfo("rateindex == " + rateIndex);
                // The adjusted cpfRate is displayed and read by countCapital and countInst.
                cpfRate = countRate(baseCpfRate, rateIndex);
                LogUtils.logInfo("rateindex == " + rateIndex + "--" + baseCpfRate + "--" + cpfRate);
                mCpfRateTv.setText(rate[rateIndex] + "(" + cpfRate * 100 + "%)");
                backgroundAlpha(1f);
            }
        });
        window.showAsDropDown(mCpfRateLine);
        backgroundAlpha(0.5f);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * 商业贷款利率
     */
    private void choiceBusinessRate() {
        // Same as choiceRate, for the business rate.
        final SelectorPopunWindow window = new SelectorPopunWindow(this, mRateList, new SelectorPopunWindow.itemClick() {
            @Override
            public void result(int position) {
                rateIndex = position;
                // As with the fund rate, businessRate is shown in the label and used by the
                // calculation.
                businessRate = countRate(baseBusinessRate, rateIndex);
                mBusinessRateTv.setText(rate[position] + "(" + businessRate * 100 + "%)");
                backgroundAlpha(1f);
            }
        });
        window.showAsDropDown(mBusinessRateLine);
        backgroundAlpha(0.5f);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

    }

    private void choiceLimit() {
        final SelectorPopunWindow window = new SelectorPopunWindow(this, mYearList, new SelectorPopunWindow.itemClick() {
            @Override
            public void result(int position) {
                // The position is taken as the number of years, e.g. position 20 means 20 years
                // and 240 months.
                year = position;
                mLimitTv.setText(String.format(getString(R.string.x_year_y_month), position, position * 12));
                float previousCpfRate = baseCpfRate;
                float previousBusinessRate = baseBusinessRate;
                // Fund terms under 5 years use the five-year rate; longer terms use the
                // unlimited-term rate.
                if (year < 5) {
                    baseCpfRate = fundFiveYear;
                } else {
                    baseCpfRate = fundUnlimited;
                }
                // Business terms map as: under 1 year to the half-year rate, exactly 1 to the
                // one-year rate, 2 to the three-year rate, 3 to 4 to the five-year rate, 5 and
                // over to the unlimited rate. These fields stay 0 until requestRate succeeds; a
                // zero rate leaves the previous base rate in place.
                if (year < 1) {
                    baseBusinessRate = businessHalfYear;
                } else if (year == 1) {
                    baseBusinessRate = businessOneYear;
                } else if (year > 1 && year < 3) {
                    baseBusinessRate = businessThreeYear;
                } else if (year >= 3 && year < 5) {
                    baseBusinessRate = businessFiveYear;
                } else {
                    baseBusinessRate = businessUmlimited;
                }
                if (baseCpfRate == 0) {
                    baseCpfRate = previousCpfRate;
                }
                if (baseBusinessRate == 0) {
                    baseBusinessRate = previousBusinessRate;
                }
                // The current rates are reset to the new base rates, dropping any multiplier;
                // rateIndex keeps its last value, and the labels show plain percentages.
                cpfRate = baseCpfRate;
                businessRate = baseBusinessRate;
                mCpfRateTv.setText(getString(R.string.float_str, baseCpfRate * 100 + "%"));
                mBusinessRateTv.setText(getString(R.string.float_str, baseBusinessRate * 100 + "%"));
                backgroundAlpha(1f);
            }
        });
        window.showAsDropDown(mLimitRl);
        backgroundAlpha(0.5f);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * 根据基准利率和浮动值，计算实际利率
     *
     * @param rate       基准利率
     * @param rateIndex  浮动值
     */
    final float countRate(float rate, int rateIndex) {
        // Index 6 returns the rate unchanged. Each step down or up moves the multiplier by 0.05,
        // from 0.7 at index 0 to 1.2 at index 10. Any other index leaves newRate at 0. Example:
        // 0.0615 at index 9 gives 0.0615 * 1.15 = 0.070725.
        float newRate = 0;
        switch (rateIndex) {
            case 0:
                newRate = 7 * rate / 10;
                break;
            case 1:
                newRate = rate * 75 / 100;
                break;
            case 2:
                newRate = 8 * rate / 10;
                break;
            case 3:
                newRate = rate * 85 / 100;
                break;
            case 4:
                newRate = 9 * rate / 10;
                break;
            case 5:
                newRate = rate * 95 / 100;
                break;
            case 6:
                newRate = rate;
                break;
            case 7:
                newRate = rate * 1.05f;
                break;
            case 8:
                newRate = rate * 1.1f;
                break;
            case 9:
                newRate = rate * 1.15f;
                break;
            case 10:
                newRate = rate * 1.2f;
                break;
            default:
                break;
        }
        return newRate;
    }

    @Override
    public void onClick(View v) {
        // Clearing an amount field fires its watcher. Clearing the price zeroes everything.
        // Clearing the fund field gives the whole loan to business before cpfLoan is set to 0.
        // Clearing the business field leaves the fund field as it is.
        switch (v.getId()) {
            case R.id.btn_rate1:
                setButton(1);
                break;
            case R.id.btn_rate2:
                setButton(2);
                break;
            case R.id.btn_rate3:
                setButton(3);
                break;
            case R.id.rl_payment:
                choicePayment();
                break;
            case R.id.rl_limit:
                choiceLimit();
                break;
            case R.id.rl_cpf:
                choiceRate();
                break;
            case R.id.rl_business:
                choiceBusinessRate();
                break;
            case R.id.bt_sure:
                judgeNull();
                break;
            case R.id.et_total_price:
                mTotalPriceEt.setText("");
                totalPirce = 0;
                break;
            case R.id.et_cpf:
                mCpfEt.setText("");
                cpfLoan = 0;
                break;
            case R.id.et_business:
                mBusinessEt.setText("");
                businessLoan = 0;
                break;
            default:
                break;
        }
    }

    /**
     * Sets the whole window's alpha: 0.5 while a picker is open, 1 after a selection or dismissal.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume is reported to MobclickAgent, paired with the onPause call below.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
