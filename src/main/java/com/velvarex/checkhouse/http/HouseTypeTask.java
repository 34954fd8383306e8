/*
 * Fetches per-type house counts for a city and delivers the parsed HouseTypeBean to a
 * ResultCallback. The city id is the only caller argument. The request goes out through a new
 * HttpExecutor, and its body (null on failure) is parsed before onPostExecute forwards it.
 */
package com.velvarex.checkhouse.http;

import com.velvarex.checkhouse.bean.home.HouseTypeBean;
import com.velvarex.lib.core.AsyncBackgroundTask;
import com.velvarex.lib.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class HouseTypeTask extends AsyncBackgroundTask<String, Void, HouseTypeBean> {

    final CheckHouseApi requestBuilder;
    final ResultCallback callback;

    HouseTypeTask(CheckHouseApi requestBuilder, ResultCallback callback) {
        this.requestBuilder = requestBuilder;
        this.callback = callback;
    }

    @Override
    protected HouseTypeBean doInBackground(String... params) {
        String url = HttpRequestBase.BASE_URL;
        HouseTypeBean houseTypeBean = null;
        List<NameValuePair> mList = new ArrayList<NameValuePair>();
        mList.add(new BasicNameValuePair("cityId", params[0]));

        // With a null entity, cityId travels only in the URL query that buildUrl produces.
        String result = new HttpExecutor().post(
                requestBuilder.buildUrl(url, ReqMethod.HOUSETYPECOUNT, mList), null);
        LogUtils.logInfoFormat("mydebug---", params[0] + " 团购、降价、开盘楼盘总数 ： " + result);
        houseTypeBean = new HouseTypeBean();
        houseTypeBean.parseJson(result);
        return houseTypeBean;
    }

    @Override
    protected void onPostExecute(HouseTypeBean result) {
        // A null callback drops the result without notice.
        if (callback != null) {
            callback.callback(result);
        }
    }
}
