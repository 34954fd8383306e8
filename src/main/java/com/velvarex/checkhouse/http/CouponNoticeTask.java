/*
 * Asks the server for a city's coupon notice for one phone number and passes the parsed GroupBean
 * to a ResultCallback. The mobile number and city id become query pairs through the CheckHouseApi
 * and are posted with a new HttpExecutor. The body is then parsed, and onPostExecute forwards the
 * bean.
 */
package com.velvarex.checkhouse.http;

import com.velvarex.checkhouse.bean.home.GroupBean;
import com.velvarex.lib.core.AsyncBackgroundTask;
import com.velvarex.lib.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class CouponNoticeTask extends AsyncBackgroundTask<String, Void, GroupBean> {

    final CheckHouseApi requestBuilder;
    final ResultCallback callback;

    CouponNoticeTask(CheckHouseApi requestBuilder, ResultCallback callback) {
        this.requestBuilder = requestBuilder;
        this.callback = callback;
    }

    @Override
    protected GroupBean doInBackground(String... params) {
        String url = HttpRequestBase.BASE_URL;
        GroupBean groupBean = null;
        List<NameValuePair> mList = new ArrayList<NameValuePair>();
        // Argument order matters: the first is the mobile number and the second the city id, so
        // the log line below prints the mobile number.
        mList.add(new BasicNameValuePair("mobile", params[0]));
        mList.add(new BasicNameValuePair("cityId", params[1]));

        String result = new HttpExecutor().post(
                requestBuilder.buildUrl(url, ReqMethod.CITYCOUPONNOTICE, mList), null);
        LogUtils.logInfoFormat("mydebug---", params[0] + " 城市优惠通知 ： " + result);
        groupBean = new GroupBean();
        // A failed post leaves result null, and parsing still runs on it.
        groupBean.parseJson(result);
        return groupBean;
    }

    @Override
    protected void onPostExecute(GroupBean result) {
        if (callback != null) {
            callback.callback(result);
        }
    }
}
