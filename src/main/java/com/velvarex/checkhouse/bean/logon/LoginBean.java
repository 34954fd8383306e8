/*
 * Decodes a login response in two levels. The status fields result and state, plus appKey, come
 * from the top level, and the user profile fields come from a nested userInfo object. Missing
 * integer keys read as 0 and missing string keys as empty strings, so callers cannot tell an
 * absent value from a zero or blank one.
 */
package com.velvarex.checkhouse.bean.logon;

import com.velvarex.checkhouse.utils.TextUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginBean {

    public int result;
    public int state;
    public String appKey;
    public String userPhoto;
    public String userMobile;
    public String nickName;
    public String userCityId;
    public String userAreaId;
    public String xmppPass;
    public String jid;

    /**
     * Blank input and malformed JSON both leave every field as it was. The stack trace is printed,
     * and nothing is thrown to the caller.
     */
    public void parseFromResponse(String result) {
        if (!TextUtil.isEmpty(result)) {
            try {
                JSONObject obj = new JSONObject(result);
                this.result = obj.optInt("result");
                this.state = obj.optInt("state");
                this.appKey = obj.optString("appKey");
                JSONObject userInfo = obj.optJSONObject("userInfo");
                // a response without user info (e.g. a failed login) carries only the status fields
                if (userInfo != null) {
                    this.userPhoto = userInfo.optString("userPhoto");
                    this.userMobile = userInfo.optString("userMobile");
                    this.nickName = userInfo.optString("nickName");
                    this.userCityId = userInfo.optString("userCityId");
                    this.userAreaId = userInfo.optString("userAreaId");
                    this.xmppPass = userInfo.optString("xmppPass");
                    jid = userInfo.optString("jid");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

}
