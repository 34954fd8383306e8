/*
 * Lists the user's group-buying entries fetched from CheckHouseApi in a pull-to-refresh MListView.
 * A count line sits above the list, and an empty view offers a button to browse group-buying
 * houses. Creation and pull-to-refresh both call requestData(true), which shows a loading dialog,
 * replaces the list with the response and lets ListRefreshUtils finish the refresh. Loading more
 * is switched off. Tapping a row opens its detail screen, and pause and resume are reported to
 * MobclickAgent.
 */
package com.velvarex.checkhouse.ui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.bean.mine.MyGroupBean;
import com.velvarex.checkhouse.bean.mine.MyGroupList;
import com.velvarex.checkhouse.http.CheckHouseApi;
import com.velvarex.checkhouse.http.ResultCallback;
import com.velvarex.checkhouse.ui.activity.home.TuangouDetailActiviy;
import com.velvarex.checkhouse.ui.activity.home.TuangouDetailActiviy.GroupType;
import com.velvarex.checkhouse.ui.activity.home.TuangouHouseActivity;
import com.velvarex.checkhouse.ui.adapter.mine.MyGroupAdapter;
import com.velvarex.checkhouse.ui.widget.LoadingDialog;
import com.velvarex.checkhouse.ui.widget.TitleView;
import com.velvarex.lib.ui.widget.listview.MListView;
import com.velvarex.lib.ui.widget.listview.MListView.IListViewListener;
import com.velvarex.checkhouse.utils.ListRefreshUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class GroupBuyingActivity extends Activity implements OnClickListener,
        AdapterView.OnItemClickListener, IListViewListener {

    private TitleView mTitleView;// 标题栏
    TextView mBookNumTv;// 团购数量
    MListView mGroupLv;
    List<MyGroupBean> mGroupList;
    MyGroupAdapter mAdapter;
    RelativeLayout mEmptyRl;
    private Button mApplyBtn;
    LoadingDialog mLoadingDialog;
    /**
     * Set once when the Activity is built and not updated here, so every refresh passes this same
     * start time to ListRefreshUtils.
     */
    long lastRequestTime = System.currentTimeMillis();

    /**
     * 初始化控件
     */
    private void initView() {
        mTitleView = (TitleView) findViewById(R.id.title_view);
        mTitleView.setLeftToBack(this);
        mBookNumTv = (TextView) findViewById(R.id.book_num_tv);
        mGroupLv = (MListView) findViewById(R.id.group_buy_lv);
        mGroupList = new ArrayList<MyGroupBean>();

        mAdapter = new MyGroupAdapter(this, mGroupList,
                R.drawable.group_list_default);
        mGroupLv.setAdapter(mAdapter);
        mGroupLv.setOnItemClickListener(this);
        // Paging is off, so onLoadMore stays empty and the request carries no page number.
        mGroupLv.setPullLoadEnable(false);
        mGroupLv.setListViewListener(this);

        mEmptyRl = (RelativeLayout) findViewById(R.id.empty_rl_layout);
        mApplyBtn = (Button) findViewById(R.id.apply_btn);
        mApplyBtn.setOnClickListener(this);
        mGroupLv.setEmptyView(mEmptyRl);

        // Always true here because the list was just created, so the count line starts hidden
        // until data arrives.
        if (mGroupList.size() == 0) {
            mBookNumTv.setVisibility(View.GONE);
        }
    }

    /**
     * 请求我的团购
     *
     */
    private void requestData(final boolean isRefresh) {
        // A new dialog is made on each request, and the callback dismisses whichever one
        // mLoadingDialog holds at that time.
        mLoadingDialog = new LoadingDialog(this, true);
        mLoadingDialog.show();
        CheckHouseApi.getInstance().getMyGroupList(new ResultCallback() {
            @Override
            public <T> void callback(T result) {
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                // On refresh the old rows are removed before the response is checked, so a null
                // response leaves the list empty and skips ListRefreshUtils.
                if (isRefresh) {
                    mGroupList.clear();
                    mAdapter.notifyDataSetChanged();
                }
                MyGroupList groupList = (MyGroupList) result;
                if (groupList != null) {
                    if (groupList.result == 0) {
                        // Only result 0 counts as success. On any other result no rows are added,
                        // but ListRefreshUtils still runs.
                        mGroupList.addAll(groupList.grouponArray);
                        mAdapter.notifyDataSetChanged();
                        mGroupLv.setEmptyView(mEmptyRl);
                        // The count comes from the server's count field, not mList.size(), and is
                        // rendered as HTML from the group_count string. It is hidden again if no
                        // rows came back.
                        mBookNumTv.setText(Html.fromHtml(getString(
                                R.string.group_count, groupList.count)));
                        mBookNumTv.setVisibility(View.VISIBLE);
                        if (mGroupList.size() == 0) {
                            mBookNumTv.setVisibility(View.GONE);
                        }
                    }
                    // The last argument is true when fewer than 10 items came back: 9 gives true,
                    // while 10 or more gives false.
                    ListRefreshUtils.postLibRefreshDelayed(lastRequestTime,
                            mAdapter, mGroupLv, mGroupList,
                            groupList.grouponArray.size() >= 10 ? false : true);
                }
            }
        });
    }

    /**
     * 启动
     *
     * @param activity
     */
    public static void startGroupBuyingActivity(Activity activity) {
        Intent intent = new Intent(activity, GroupBuyingActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.apply_btn:
                TuangouHouseActivity.start(this);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_group);
        initView();
        requestData(true);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Click positions include header rows, so the header count is subtracted: with one header,
        // position 1 maps to item 0.
        MyGroupBean bean = mGroupList.get(position
                - mGroupLv.getHeaderViewsCount());
        TuangouDetailActiviy.start(this, bean.id, bean.name, GroupType.NEW,
                bean.area, bean.grouponTitle, true);
    }

    @Override
    public void onRefresh() {
        requestData(true);
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    protected void onPause() {
        super.onPause();
        // MobclickAgent.onPause and onResume mark, for analytics, the time this screen is in
        // front.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

}
