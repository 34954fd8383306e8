/*
 * Holds the profile of one agent taken from a JSON response. The base class parses its own part of
 * the same string first, then this class reads the agent fields from the nested agentObject. The
 * rates replyPercent and replySpeed are doubles, and optDouble yields NaN when a key is missing.
 * Missing ints give 0 and missing strings give empty text.
 */
package com.velvarex.checkhouse.bean.message;

import com.velvarex.checkhouse.bean.BaseBean;
import com.velvarex.checkhouse.utils.TextUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 经纪人详情
 */
public class AgentDetailBean extends BaseBean {

    public String name, personPath, agencyName, area, entryYears, xmppAccount,birthplace;

    public int age, serviceCount;

    public double replyPercent, replySpeed;

    /**
     * Blank input skips both the base class parsing and this one, so every field keeps its
     * previous value.
     */
    @Override
    public void parseJson(String json) {
        if (!TextUtil.isEmpty(json)) {
            super.parseJson(json);
            try {
                JSONObject object = new JSONObject(json);
                if (object != null) {
                    JSONObject agentObject = object.optJSONObject("agentObject");
                    if (agentObject != null) {
                        name = agentObject.optString("name");
                        personPath = agentObject.optString("personPath");
                        agencyName = agentObject.optString("agencyName");
                        area = agentObject.optString("area");
                        birthplace = agentObject.optString("birthplace");
                        age = agentObject.optInt("age");
                        entryYears = agentObject.optString("entryYears");
                        replyPercent = agentObject.optDouble("replyPercent");
                        replySpeed = agentObject.optDouble("replySpeed");
                        serviceCount = agentObject.optInt("serviceCount");
                        xmppAccount = agentObject.optString("xmppAccount");
                    }
                }
            } catch (JSONException e) {

            }
        }
    }
}
