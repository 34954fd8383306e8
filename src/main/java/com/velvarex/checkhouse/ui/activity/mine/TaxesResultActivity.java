/*
 * Reads the housing kind, unit price and area passed in by startTaxesResultActivity, computes a
 * tax from them and shows the taxable price and the tax amount. calFormula has to run after
 * initView because it writes to the views that initView finds. The button returns RESULT_OK to the
 * launching page, which then clears its inputs.
 */
package com.velvarex.checkhouse.ui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.ui.widget.TitleView;
import com.velvarex.checkhouse.utils.TextUtil;
import com.velvarex.lib.utils.LogUtils;

public class TaxesResultActivity extends Activity implements View.OnClickListener{
	
	private TitleView mTitleView; //标题栏
	private TextView mPriceTv; //计税价格
	private TextView mQishuiTv; //计税额
	private TextView mYinhuaTv; //印花税
	private TextView mTotalTaxTv; //总计税金
	private Button mCountBtn; // 查看计算结果
	
	private int kind;//1表示普通住宅   2表示非普通住宅
	private int price;//房子价格
	private int area;//房子面积
	
	/**
	 * 公式  面积大于140平方米，面积*单价 * 3%
	 * 面积小于90平方米，  普通住宅   面积*单价 * 1%
	 * 其余情况，  面积*单价 * 1.5%
	 */
	private void calFormula(int price,int square,int kind){
		
		// The code applies these rates: an area above 140 gives 3%; an area below 90 gives 1%
		// unless kind is 2, which keeps 1.5%; an area from 90 to 140 inclusive gives 1.5%.
		// Example: price 10000, area 100 and kind 1 give 10000 * 0.015 * 100 = 15000.
		float discount = 0.015f;//税率
		
		if(square > 140){
			discount = 0.03f;
		}else if(square<90){
			if(square<90&&kind==1){
				discount = 0.01f;
			}else if(square>=90||kind!=2){
				discount = 0.01f;
			}
		}
		
		double tax = price*discount*square;
		Log.d("---单价---", "" + price);
		Log.d("---面积---", "" + square);
		Log.d("---税率---", "" + discount);
		Log.d("---总计---", "" + tax);
			
		// The taxable price is unit price times area, e.g. 10000 * 100 = 1000000, computed in int
		// before rounding.
		mPriceTv.setText(String.valueOf(TextUtil.round2(price*square)));
		mQishuiTv.setText(String.valueOf(TextUtil.round2(tax)));
		// The total line shows the same rounded tax value as the tax amount line.
		mTotalTaxTv.setText(String.valueOf(TextUtil.round2(tax)));
	}
	
	private void initView(){
		mTitleView = (TitleView)findViewById(R.id.titleView);
		mTitleView.setLeftToBack(this);
		mCountBtn = (Button) findViewById(R.id.tax_check_count_btn);
		mCountBtn.setOnClickListener(this);
		mPriceTv = (TextView) findViewById(R.id.taxation_price_tv);
		mQishuiTv = (TextView) findViewById(R.id.qishuie_tv);
		mYinhuaTv = (TextView) findViewById(R.id.yinhuashui_tv);
		mTotalTaxTv = (TextView) findViewById(R.id.total_tax_tv);
	}
		
		
		
	public static void startTaxesResultActivity(Activity mActivity,int kind,int price,int square,int requestCode){
		Intent intent = new Intent(mActivity,TaxesResultActivity.class);
		intent.putExtra("kind", kind);
		intent.putExtra("price", price);
		intent.putExtra("area", square);
		mActivity.startActivityForResult(intent, requestCode);
	}
		
		
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tax_check_count_btn:
			setResult(RESULT_OK);
			finish();
			break;

		default:
			break;
		}
		
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_taxes_result);
		// Missing extras default to kind 1 with zero price and area, which yields a tax of 0.
		kind = getIntent().getIntExtra("kind", 1);
		price = getIntent().getIntExtra("price", 0);
		area = getIntent().getIntExtra("area", 0);
		LogUtils.logInfo("单价--"+price+" 面积——"+area);
		initView();
		calFormula(price, area, kind);
	}
}
