/*
 * Collects a unit price, a floor area and a choice between ordinary and non-ordinary housing, then
 * opens TaxesResultActivity with these three values. The two type buttons update flagKind through
 * setButton, and judge reads it when the compute button launches the result page. The result page
 * is started for a result under REQUEST_COUNT, and when it returns RESULT_OK both input fields are
 * cleared for the next calculation.
 */
package com.velvarex.checkhouse.ui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.ui.widget.TitleView;
import com.velvarex.lib.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

public class TaxesActivity extends Activity implements View.OnClickListener{
	
	private TitleView mTitleView; //标题
	private Button mCountBtn; //计算
	private Button mOneHouseBtn; //普通住宅
	private Button mTwoHouseBtn; //非普通住宅
	private EditText mPriceEt; //单价
	private EditText mAreaEt; //面积

	/**
	 * Starts at 1, so computing without tapping a type button sends the ordinary-housing kind;
	 * setButton is the only code here that changes it.
	 */
	private int flagKind = 1; //1表示普通住宅  2表示非普通住宅
	
	/**
	 * Set by judge just before launching the result page, from whole numbers parsed out of the two
	 * input fields.
	 */
	private int taxationUnit;//单价
	private int taxationArea;//面积
	
	/**
	 * Request code for the result page; onActivityResult checks it together with RESULT_OK before
	 * clearing the inputs.
	 */
	public static final int REQUEST_COUNT = 1;
	
	
	/**
	 * 初始化
	 */
	private void initView(){
		mTitleView = (TitleView)findViewById(R.id.titleView);
		mTitleView.setLeftToBack(this);
		mCountBtn = (Button)findViewById(R.id.tax_count_btn);
		mCountBtn.setOnClickListener(this);
		mOneHouseBtn = (Button) findViewById(R.id.tax_one_house_type_btn);
		mTwoHouseBtn = (Button) findViewById(R.id.tax_two_house_type_btn);
		mOneHouseBtn.setOnClickListener(this);
		mTwoHouseBtn.setOnClickListener(this);
		mPriceEt = (EditText) findViewById(R.id.edit_tax_house_price);
		mAreaEt = (EditText) findViewById(R.id.edit_tax_house_area);
	}
	
	
	/**
	 * 判断
	 */
	private void judge(){
		
		// The price is checked before the area, so a tap shows at most one prompt; an empty field
		// or a value of 0 stops the launch. For example, price "8000" with area "" shows only the
		// area prompt.
		if(TextUtils.isEmpty(mPriceEt.getText().toString())||Integer.parseInt(mPriceEt.getText().toString())==0){
			ToastUtils.showToast(this, getString(R.string.mine_tax_enter_unit_price));
		}else if(TextUtils.isEmpty(mAreaEt.getText().toString())||Integer.parseInt(mAreaEt.getText().toString())==0){
			ToastUtils.showToast(this, getString(R.string.mine_tax_enter_house_area));
		}else{
			taxationUnit = Integer.parseInt(mPriceEt.getText().toString());
			taxationArea = Integer.parseInt(mAreaEt.getText().toString());
			TaxesResultActivity.startTaxesResultActivity(this, flagKind, taxationUnit, taxationArea, REQUEST_COUNT);
		}
	}
	
	/**
	 * 设置底色
	 * @param flag 1表示普通住宅  2表示非普通住宅
	 */
	private void setButton(int flag){
		// Moves the pressed background and white text to the tapped side and records the kind; a
		// flag other than 1 or 2 changes nothing.
		if(flag==1){
			mOneHouseBtn.setBackgroundResource(R.drawable.mine_taxes_left_pressed_bg);
			mOneHouseBtn.setTextColor(getResources().getColor(R.color.tax_white));
			mTwoHouseBtn.setBackgroundResource(R.drawable.mine_taxes_right_normal_bg);
			mTwoHouseBtn.setTextColor(getResources().getColor(R.color.tax_main_color));
			flagKind = 1;
		}else if(flag==2){
			mOneHouseBtn.setBackgroundResource(R.drawable.mine_taxes_left_normal_bg);
			mOneHouseBtn.setTextColor(getResources().getColor(R.color.tax_main_color));
			mTwoHouseBtn.setBackgroundResource(R.drawable.mine_taxes_right_pressed_bg);
			mTwoHouseBtn.setTextColor(getResources().getColor(R.color.tax_white));
			flagKind = 2;
		}
	}
	
	public static void startTaxesActivity(Activity mActivity){
		Intent intent = new Intent(mActivity,TaxesActivity.class);
		mActivity.startActivity(intent);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// TaxesResultActivity returns RESULT_OK from its button. If it finishes without calling
		// setResult, Android reports RESULT_CANCELED and the entered values stay in place.
		if(resultCode==RESULT_OK&&requestCode==REQUEST_COUNT){
			mPriceEt.setText("");
			mAreaEt.setText("");
		}
		
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tax_count_btn: //计算
			judge();
			break;
		case R.id.tax_one_house_type_btn://普通住宅
			setButton(1);
			break;

		case R.id.tax_two_house_type_btn://非普通住宅
			setButton(2);
			break;
		default:
			break;
		}
	}
	
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_taxes);
		initView();
	}
	@Override
	protected void onPause() {
		super.onPause();
		// Analytics session tracking; this call is paired with the onResume call below.
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
