/*
 * Fills its three public fields from a JSON response by reading the top-level keys result, code
 * and state. A blank string or text that fails to parse leaves the fields untouched, and absent
 * keys read as 0 or an empty string.
 */
package com.velvarex.checkhouse.bean.logon;

import com.velvarex.checkhouse.utils.TextUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class CodeBean {
    public int result;
    public String code;
    public int state;

    public void parseFromResponse(String result) {
        if (!TextUtil.isEmpty(result)) {
            try {
                JSONObject obj = new JSONObject(result);
                this.result = obj.optInt("result");
                this.code = obj.optString("code");
                this.state = obj.optInt("state");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }
}
