/*
 * Reads an update's url, versionName and content from a response, but only when the base parse
 * gave result 0; keys that are absent leave their fields null.
 */
package com.velvarex.checkhouse.bean;

import org.json.JSONException;

public class VersionBean extends BaseBean {
	public String url;
	public String versionName;
	public String content;

	@Override
	public void parseJson(String json) {
		super.parseJson(json);
		if (jsonObject != null && result == 0) {
			try {
				if (jsonObject.has("url")) {
					url = jsonObject.getString("url");
				}
				if (jsonObject.has("versionName")) {
					versionName = jsonObject.getString("versionName");
				}
				if (jsonObject.has("content")) {
					content = jsonObject.getString("content");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
