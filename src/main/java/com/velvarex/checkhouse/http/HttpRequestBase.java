/*
 * Builds request URLs. Subclasses supply common parameters through createParams, and the buildUrl
 * overloads append the per-call pairs and join the base URL, method path, "?" and the form-encoded
 * query. Result turns a JSON reply into OK or ERROR from its result field.
 */
package com.velvarex.checkhouse.http;

import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import com.velvarex.lib.utils.StringUtils;

/**
 * 所有请求公共的部分
 */

public abstract class HttpRequestBase {

	public static final String BASE_URL = "http://m.velvarex.com/app!";
	public static final String QUERY_SEPARATOR = "?";
	public static final String PATH_SEPARATOR = "/";
	public static final int DEFAULT_PAGE_SIZE = 10;

	/**
	 * 构建请求的url
	 */
	protected String buildUrl(String url, ReqMethod method,
			List<NameValuePair> map) {
		// Common pairs come first: if createParams gives a=1 and map holds cityId=5, the query is
		// a=1&cityId=5. The returned list must be mutable because addAll is called on it.
		List<NameValuePair> params = createParams();
		params.addAll(map);
		String queryString = encodeParams(params);
		return url + method.getRequestMethod() + QUERY_SEPARATOR + queryString;
	}

	/**
	 * 构建请求的URL
	 * 
	 * @param kVPair
	 *            k,v,k,v
	 */
	protected String buildUrl(String url, ReqMethod method, String... kVPair) {
		List<NameValuePair> params = createParams();
		// kVPair alternates names and values and must have even length; an odd count reads past
		// the end of the array and throws.
		for (int i = 0, len = kVPair.length; i < len; i += 2) {
			String k = kVPair[i];
			String v = kVPair[i + 1];
			params.add(new BasicNameValuePair(k, v));
		}

		String queryString = encodeParams(params);
		return url + method.getRequestMethod() + QUERY_SEPARATOR + queryString;
	}

	protected String encodeParams(List<NameValuePair> params) {
		return URLEncodedUtils.format(params, "utf-8");
	}

	/**
	 * 必须实现的方法，用于build一些所有接口公共的参数
	 */
	protected abstract List<NameValuePair> createParams();

	public enum Result {
		OK, ERROR;

		/**
		 * Only a result of 0 gives OK, and a missing field also reads as 0 through optInt. Null,
		 * empty or malformed text gives ERROR.
		 */
		public static Result parseJson(String json) {
			Result result;
			if (StringUtils.isEmpty(json)) {
				result = ERROR;
			} else {
				try {
					int code = new JSONObject(json).optInt("result");
					if (code == 0) {
						result = OK;
					} else {
						result = ERROR;
					}
				} catch (JSONException e) {
					e.printStackTrace();
					result = ERROR;
				}
			}
			return result;
		}
	}
}
