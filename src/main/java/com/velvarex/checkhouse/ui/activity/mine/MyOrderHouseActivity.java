/*
 * Shows the houses the user booked to view, page by page, in an MListView with pull-to-refresh and
 * load-more. The page and lastRequestTime fields are shared between the listener callbacks and
 * requestData. Refresh resets page to 1, load-more raises it, and a failed response steps it back.
 * Results are appended to mList, or replace it on refresh. The adapter, the refresh state and the
 * empty layout are then updated through mHandler.
 */
package com.velvarex.checkhouse.ui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.bean.mine.MyOrderHouseBean;
import com.velvarex.checkhouse.http.CheckHouseApi;
import com.velvarex.checkhouse.http.ResultCallback;
import com.velvarex.checkhouse.ui.activity.home.NewHouseActivity;
import com.velvarex.checkhouse.ui.activity.home.NewHouseActivity.HouseType;
import com.velvarex.checkhouse.ui.adapter.mine.MyOrderHouseAdapter;
import com.velvarex.checkhouse.ui.widget.LoadingDialog;
import com.velvarex.checkhouse.ui.widget.TitleView;
import com.velvarex.lib.ui.widget.listview.MListView;
import com.velvarex.lib.ui.widget.listview.MListView.IListViewListener;
import com.velvarex.checkhouse.utils.ListRefreshUtils;

import java.util.ArrayList;

/**
 * 我约看的房源
 *
 */
public class MyOrderHouseActivity extends Activity implements OnClickListener,
        IListViewListener {

    private TitleView mTitleView;
    MListView mListView;
    ArrayList<MyOrderHouseBean> mList;
    MyOrderHouseAdapter mAdapter;
    RelativeLayout mNoRl;
    private Button mSeeBtn;
    LoadingDialog mLoadingDialog;
    /**
     * Built with the Activity, so the posted runnables run on the main thread in the order they
     * were posted.
     */
    Handler mHandler = new Handler();
    /**
     * One-based page number sent with every request; only onRefresh, onLoadMore and a failed
     * response change it.
     */
    int page = 1;
    long lastRequestTime = System.currentTimeMillis();

    /**
     * 初始化控件
     */
    private void initView() {
        mTitleView = (TitleView) findViewById(R.id.title_view);
        mTitleView.setLeftToBack(this);
        mNoRl = (RelativeLayout) findViewById(R.id.my_order_house_no_rl);
        mSeeBtn = (Button) findViewById(R.id.go_search_btn);
        mSeeBtn.setOnClickListener(this);
        mListView = (MListView) findViewById(R.id.my_order_house_lv);
        mList = new ArrayList<MyOrderHouseBean>();
        mAdapter = new MyOrderHouseAdapter(this, mList);
        mListView.setAdapter(mAdapter);
        // The list is still empty, so this sets the starting load-more state before any data
        // arrives.
        ListRefreshUtils.updateLibPullLoadState(mListView, mList);
        mListView.setListViewListener(this);
        // Shown only by onCreate. Later refreshes and load-mores run without it, and the
        // callback's isShowing check then skips the dismiss.
        mLoadingDialog = new LoadingDialog(this, false);
    }

    /**
     * 请求预约看房
     *
     * @param isRefresh
     */
    private void requestData(final boolean isRefresh) {
        // Asks for the page numbered by page, ten rows a page.
        CheckHouseApi.getInstance().getMyOrderHouseList(new ResultCallback() {
            @Override
            public <T> void callback(T result) {
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                final MyOrderHouseBean bean = (MyOrderHouseBean) result;
                if (bean != null && bean.result == 0) {
                    // A refresh drops the old rows only on success, so a failed refresh keeps what
                    // is already shown.
                    if (isRefresh) {
                        mList.clear();
                        // This callback runs on the UI thread; the later view updates are
                        // posted to mHandler, created there too.
                        mHandler.post(new Runnable() {

                            @Override
                            public void run() {
                                mAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                    mList.addAll(bean.orderArray);
                    // The adapter is told at once, so no layout or scroll meets a list it was not
                    // told of.
                    mAdapter.notifyDataSetChanged();
                    mHandler.post(new Runnable() {

                        @Override
                        public void run() {
                            mAdapter.notifyDataSetChanged();
                            ListRefreshUtils.postLibRefreshDelayed(
                                    lastRequestTime, mAdapter, mListView,
                                    mList, bean.orderArray.size() < 10);
                        }
                    });
                } else {
                    mHandler.post(new Runnable() {

                        @Override
                        public void run() {
                            mListView.stopLoadMore();
                            mListView.stopRefresh();
                            ListRefreshUtils.updateLibPullLoadState(
                                    mListView, mList);
                            // A failed load-more undoes its increment so the next one asks for the
                            // same page. For example, page 3 fails, page goes back to 2, and the
                            // next load-more asks for 3 again. Page 1 is never lowered.
                            if (page > 1) {
                                page--;
                            }
                        }
                    });
                }
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        // Posted last, so it runs after the runnables above; the empty layout
                        // shows only when mList holds no rows.
                        mNoRl.setVisibility(mList.isEmpty() ? View.VISIBLE
                                : View.GONE);
                    }
                });
            }
        }, page);
    }

    public static void startMyOrderHouseActivity(Activity activity) {
        Intent intent = new Intent(activity, MyOrderHouseActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.go_search_btn:
                NewHouseActivity.start(this, HouseType.NEWHOUSE, null);
                break;
            case R.id.iv_title_left_button:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_order_house);
        initView();
        mLoadingDialog.show();
        requestData(true);
    }

    @Override
    public void onRefresh() {
        // Each request records its own start time, which ListRefreshUtils receives along with the
        // result.
        lastRequestTime = System.currentTimeMillis();
        page = 1;
        requestData(true);
    }

    @Override
    public void onLoadMore() {
        lastRequestTime = System.currentTimeMillis();
        // Raised before the request goes out; the callback steps it back if the response fails.
        page++;
        requestData(false);
    }

}
