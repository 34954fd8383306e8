/*
 * Lists every house type of one house. Each row shows the type's image, name and area, plus an
 * estimated down payment and monthly payment. start flattens the HouseDetailBean into extras: a
 * count, the price and one serialized HuXingBean per index. onCreate rebuilds a HouseDetailBean
 * from them, along with a buildImgs array holding each type's name and its single image path.
 * addHuxingViews then inflates one row per type and gives each row an AllHuxingClickListener
 * carrying its index.
 */
package com.velvarex.checkhouse.ui.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.bean.home.BuildImgsBean;
import com.velvarex.checkhouse.bean.home.HouseDetailBean;
import com.velvarex.checkhouse.bean.home.HuXingBean;
import com.velvarex.checkhouse.ui.widget.TitleView;
import com.velvarex.checkhouse.utils.ImageDisplayOptions;
import com.velvarex.checkhouse.utils.TextUtil;
import com.velvarex.lib.utils.LogUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

public class AllHuxingActivity extends Activity implements View.OnClickListener {

    private TitleView titleView;
    private HouseDetailBean houseDetail;
    private LinearLayout container;
    private LayoutInflater inflater;
    BuildImgsBean[] buildImgs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huxing);
        container = (LinearLayout) findViewById(R.id.container);
        titleView = (TitleView) findViewById(R.id.title_huxing);
        titleView.setLeftToBack(this);
        houseDetail = new HouseDetailBean();
        houseDetail.price = getIntent().getStringExtra("price");
        // Reads bean0 up to bean(count-1); a missing count defaults to 0 and leaves the screen
        // with no rows.
        for (int i = 0; i < getIntent().getIntExtra("count", 0); i++) {
            houseDetail.houseTypes.add((HuXingBean) getIntent().getSerializableExtra("bean" + i));
        }
        buildImgs = new BuildImgsBean[houseDetail.houseTypes.size()];
        for (int j = 0; j < houseDetail.houseTypes.size(); j++) {
            buildImgs[j] = new BuildImgsBean();
            buildImgs[j].name = houseDetail.houseTypes.get(j).typeName;
            buildImgs[j].imgArray.add(houseDetail.houseTypes.get(j).path);
        }
        inflater = getLayoutInflater();
        addHuxingViews();
    }

    private void addHuxingViews() {
        if (!houseDetail.houseTypes.isEmpty()) {
            for (int i = 0; i < houseDetail.houseTypes.size(); i++) {
                final HuXingBean bean = houseDetail.houseTypes.get(i);
                // Inflating with no parent means the layout_ attributes on the row's XML root are
                // ignored; the row gets the container's default layout params when it is added.
                View view = inflater.inflate(R.layout.layout_item_huxing, null);
                ImageView typeImage = (ImageView) view.findViewById(R.id.image_huxing_item);
                TextView typeName = (TextView) view.findViewById(R.id.text_name_huxing_item);
                TextView accessNum = (TextView) view.findViewById(R.id.text_huxing_item_access_number);
                TextView huxingOne = (TextView) view.findViewById(R.id.text_huxing_one);
                TextView huxingTwo = (TextView) view.findViewById(R.id.text_huxing_two);
                ImageLoader.getInstance().displayImage(bean.path, typeImage, ImageDisplayOptions.createRoundedDisplayOptions(3, R.drawable.default_error_huxing));
                typeName.setText(bean.typeName);
                accessNum.setText(bean.area);


                // 30% down payment; the remaining 70% as a 20-year loan at 6.15%
                try {
                    // price[0] is the numeric part and price[1] the unit, as the branches below
                    // use them. A null result skips this first branch.
                    String[] price = TextUtil.splitNumberAndUnit(houseDetail.price);
                    if (price != null && TextUtil.isAllDigits(price[0])) {
                        // A number too large for int throws here, and the catch shows zero for
                        // both amounts.
                        int unitPrice = Integer.valueOf(price[0]);
                        String[] type = TextUtil.splitBySquareMeter(bean.area);
                        // A missing or empty area number shows zero for both amounts.
                        if (type == null || TextUtil.isEmpty(type[0])) {
                            huxingOne.setText( "0" + getString(R.string.item_huxing_shouPay));
                            huxingTwo.setText("0" + getString(R.string.item_huxing_tMPay));
                        } else {
                            double area = Double.valueOf(type[0]);
                            // The down payment is 30% of unit price times area, expressed in units
                            // of 10,000. For example, a unit price of 30000 and an area of 90 give
                            // a total of 2,700,000; 30% of that is 810,000, shown as 81.
                            long tMgetYuan = Math.round(unitPrice * area * 0.3 / 10000);
                            huxingOne.setText(tMgetYuan + getString(R.string.item_huxing_shouPay));
                            // The remaining 70% is the loan principal, 1,890,000 with the numbers
                            // above. The first element of calcMonthlyPayment's result, rounded, is
                            // shown as the monthly amount.
                            double money = area * unitPrice * 0.7;
                            double[] totalMonthPrice = TextUtil.calcMonthlyPayment(money, 20, 0.0615f);
                            long monthPrice = Math.round(totalMonthPrice[0]);
                            huxingTwo.setText(monthPrice + getString(R.string.item_huxing_tMPay));
                        }
                    } else if (TextUtil.containsDigit(houseDetail.price) && price[1].startsWith(getString(R.string.item_huxing_wan))) {
                        // take the number starting at the first digit
                        int unitPrice = 0;
                        // This branch runs when the numeric part is not all digits, the price
                        // contains a digit, and its unit starts with the item_huxing_wan string.
                        // If price is null, reading price[1] throws and the catch shows zeros. The
                        // loop parses from the first digit to the end, so "~25000" gives 25000,
                        // while any text after the digits makes valueOf throw.
                        for (int k = 0; k < price[0].length(); k++) {
                            if (price[0].charAt(k) >= '0' && price[0].charAt(k) <= '9') {
                                unitPrice = Integer.valueOf(price[0].substring(k, price[0].length()));
                                break;
                            }
                        }
                        String[] type = TextUtil.splitBySquareMeter(bean.area);
                        // If no digit was found, unitPrice stays 0 and is treated like a missing
                        // area.
                        if (type == null || TextUtil.isEmpty(type[0]) || unitPrice == 0) {
                            huxingOne.setText( "0" + getString(R.string.item_huxing_shouPay));
                            huxingTwo.setText("0" + getString(R.string.item_huxing_tMPay));
                        } else {
                            double area = Double.valueOf(type[0]);
                            // Logging only; the same amounts are computed again below.
                            LogUtils.logInfoFormat("mydebug---", "首付 ： " + unitPrice * area * 0.3 + Math.round(unitPrice * area * 0.3 / 10000) + " , " + (unitPrice * area * 0.3 % 10000 >= 5000 ? 1 : 0));
                            long tMgetYuan = Math.round(unitPrice * area * 0.3 / 10000);
                            huxingOne.setText(tMgetYuan + getString(R.string.item_huxing_shouPay));
                            double money = area * unitPrice * 0.7;

                            double[] totalMonthPrice = TextUtil.calcMonthlyPayment(money, 20, 0.0615f);
                            long monthPrice = Math.round(totalMonthPrice[0]);
                            huxingTwo.setText(monthPrice + getString(R.string.item_huxing_tMPay));
                        }
                    } else {
                        // Prices with no digit, or with a different unit, show zero for both
                        // amounts.
                        huxingOne.setText("0" + getString(R.string.item_huxing_shouPay));
                        huxingTwo.setText("0" + getString(R.string.item_huxing_tMPay));
                    }
                } catch (Exception e) {
                    huxingOne.setText("0" + getString(R.string.item_huxing_shouPay));
                    huxingTwo.setText("0" + getString(R.string.item_huxing_tMPay));
                }
                // The index ties this row to the entries at the same position in houseTypes and
                // buildImgs.
                view.setOnClickListener(new AllHuxingClickListener(this, i));
                container.addView(view);
            }
        }
    }

    public static void start(Activity activity, HouseDetailBean houseDetailBean) {
        Intent intent = new Intent(activity, AllHuxingActivity.class);
        intent.putExtra("count", houseDetailBean.houseTypes.size());
        intent.putExtra("price", houseDetailBean.price);
        LogUtils.logInfoFormat("mydebug---", "大小 ： " + houseDetailBean.houseTypes.size());
        for (int i = 0; i < houseDetailBean.houseTypes.size(); i++) {
            // Each HuXingBean goes in as a Serializable under "bean" plus its index, the same keys
            // onCreate reads back.
            intent.putExtra("bean" + i, (houseDetailBean.houseTypes.get(i)));
        }
        activity.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_action:
                finish();
                break;
        }
    }
}
