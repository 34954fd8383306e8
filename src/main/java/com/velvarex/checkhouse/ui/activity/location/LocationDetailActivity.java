/*
 * Shows eight facts about a location, from the address through to others, taken from the
 * LocationBean in the Intent. Any row whose value is null or empty shows the no_data string.
 * initView binds the rows, then initData fills them and sets up the title, whose right button just
 * closes the screen.
 */
package com.velvarex.checkhouse.ui.activity.location;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.bean.secondhouse.LocationBean;
import com.velvarex.checkhouse.ui.widget.TitleView;

public class LocationDetailActivity extends Activity {

    private TitleView mTitle;
    private TextView mRight;
    private LocationItemView mDizhi,mGongjiao,mXuexiao,mGouwu,mYiyuan,mYinhang,mCanyin,mQita;
    private LocationBean locationBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_detail);
        // The rows must be bound before initData writes into them.
        initView();
        initData();
    }

    private void initData() {
        mTitle.setTitle(getResources().getString(R.string.location));
        mTitle.setLeftToBack(this);
        mRight = (TextView) mTitle.findViewById(R.id.mTvRight);
        mRight.setText(R.string.strck);
        // The right title button only closes this screen and returns no result.
        mRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The key matches startLocationDetailActivity; LocationActivity forwards its own extra,
        // which may be absent and so arrive here as null.
        locationBean = (LocationBean) getIntent().getSerializableExtra("locationBean");
        // With no bean, every row shows the no-data text, because orNoData("") falls back to it.
        if(locationBean==null){
            mDizhi.setContent(orNoData(""));
            mGongjiao.setContent(orNoData(""));
            mXuexiao.setContent(orNoData(""));
            mGouwu.setContent(orNoData(""));
            mYiyuan.setContent(orNoData(""));
            mYinhang.setContent(orNoData(""));
            mCanyin.setContent(orNoData(""));
            mQita.setContent(orNoData(""));
        }else {
            mDizhi.setContent(orNoData(locationBean.address));
            mGongjiao.setContent(orNoData(locationBean.busLine));
            mXuexiao.setContent(orNoData(locationBean.school));
            mGouwu.setContent(orNoData(locationBean.shopping));
            mYiyuan.setContent(orNoData(locationBean.hospital));
            mYinhang.setContent(orNoData(locationBean.bank));
            mCanyin.setContent(orNoData(locationBean.foods));
            mQita.setContent(orNoData(locationBean.others));
        }

    }

    /**
     * TextUtils.isEmpty is true for null and for length 0, so both give the no_data string, while
     * a string of spaces is not empty and is shown as it is.
     */
    private String orNoData(String s){
        return !TextUtils.isEmpty(s)?s:getResources().getString(R.string.no_data);
    }

    private void initView() {
        mTitle = (TitleView) findViewById(R.id.mTitle);
        mDizhi = (LocationItemView) findViewById(R.id.mDizhi);
        mGongjiao = (LocationItemView) findViewById(R.id.mGongjiao);
        mXuexiao = (LocationItemView) findViewById(R.id.mXuexiao);
        mGouwu = (LocationItemView) findViewById(R.id.mGouwu);
        mYiyuan = (LocationItemView) findViewById(R.id.mYiyuan);
        mYinhang = (LocationItemView) findViewById(R.id.mYinhang);
        mCanyin = (LocationItemView) findViewById(R.id.mCanyin);
        mQita = (LocationItemView) findViewById(R.id.mQita);

    }

    /**
     * Stores the bean as a Serializable extra under the key initData reads.
     */
    public static void startLocationDetailActivity(Activity activity,LocationBean locationBean){
        Intent intent = new Intent(activity,LocationDetailActivity.class);
        intent.putExtra("locationBean",locationBean);
        activity.startActivity(intent);
    }
}
