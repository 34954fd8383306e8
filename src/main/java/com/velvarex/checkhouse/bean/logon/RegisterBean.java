/*
 * Reads result, state, nickName and appKey straight from the top level of a registration response,
 * with no nested object as in the login response. Blank or unparseable input leaves the fields
 * unchanged, and absent keys read as 0 or empty strings.
 */
package com.velvarex.checkhouse.bean.logon;

import com.velvarex.checkhouse.utils.TextUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterBean {
    public int result;
    public int state;
    public String nickName;
    public String appKey;

    public void parseFromResponse(String result) {
        if (!TextUtil.isEmpty(result)) {
            try {
                JSONObject obj = new JSONObject(result);
                this.result = obj.optInt("result");
                this.state = obj.optInt("state");
                this.nickName = obj.optString("nickName");
                this.appKey = obj.optString("appKey");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

}
