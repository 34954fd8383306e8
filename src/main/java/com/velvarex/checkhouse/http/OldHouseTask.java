/*
 * Requests a filtered second-hand house list and passes the parsed OldHouseBean to a
 * ResultCallback. Arguments are positional: city, area, plate, price, start, house type and an
 * optional search key. doInBackground maps them to query pairs before posting through a new
 * HttpExecutor.
 */
package com.velvarex.checkhouse.http;

import com.velvarex.checkhouse.bean.home.OldHouseBean;
import com.velvarex.lib.core.AsyncBackgroundTask;
import com.velvarex.lib.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class OldHouseTask extends AsyncBackgroundTask<String, Void, OldHouseBean> {

    final CheckHouseApi requestBuilder;
    final ResultCallback callback;

    OldHouseTask(CheckHouseApi requestBuilder, ResultCallback callback) {
        this.requestBuilder = requestBuilder;
        this.callback = callback;
    }

    @Override
    protected OldHouseBean doInBackground(String... params) {
        String url = HttpRequestBase.BASE_URL;
        OldHouseBean houseBean = null;
        List<NameValuePair> mList = new ArrayList<NameValuePair>();
        // Callers must pass at least seven arguments even without a search key, because index 6 is
        // always read.
        mList.add(new BasicNameValuePair("cityId", params[0]));
        mList.add(new BasicNameValuePair("areaId", params[1]));
        mList.add(new BasicNameValuePair("plateId", params[2]));
        mList.add(new BasicNameValuePair("priceId", params[3]));
        mList.add(new BasicNameValuePair("startId", params[4]));
        mList.add(new BasicNameValuePair("houseType", params[5]));
        // A null search key leaves the searchKey pair out of the query entirely.
        if(params[6] != null)
        mList.add(new BasicNameValuePair("searchKey", params[6]));

        String result = new HttpExecutor().post(
                requestBuilder.buildUrl(url, ReqMethod.OLD_HOUSE_LIST, mList), null);
        LogUtils.logInfoFormat("mydebug---", params[0] + " 二手房 ： " + result);
        // result is null if the post failed, and the bean still parses it.
        houseBean = new OldHouseBean();
        houseBean.parseJson(result);
        return houseBean;
    }

    @Override
    protected void onPostExecute(OldHouseBean result) {
        if (callback != null) {
            callback.callback(result);
        }
    }
}
