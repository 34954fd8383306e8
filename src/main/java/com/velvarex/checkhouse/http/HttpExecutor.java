/*
 * Performs one blocking HTTP POST or GET and returns the response body as a string, reporting
 * problems to the user as toasts. post and get first check connectivity. executeRequest then
 * builds a new client and cookie store for the call, and parseResponse reads the MT cookie,
 * decodes the body and checks its JSON result and message fields. executeRequest creates the
 * cookie store and parseResponse clears it, so the two must run in that order. Toasts are posted
 * through the application's Handler as ToastRunnable instances.
 */
package com.velvarex.checkhouse.http;

import android.text.TextUtils;

import com.velvarex.checkhouse.CheckHouseApplication;
import com.velvarex.checkhouse.R;
import com.velvarex.lib.utils.LogUtils;
import com.velvarex.lib.utils.NetworkHelper;
import com.velvarex.lib.utils.StringUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.CookieStore;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.protocol.ClientContext;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class HttpExecutor {

	/**
	 * This is 60 000 ms; executeRequest halves it, so the connect and read timeouts are each 30
	 * 000 ms.
	 */
	public static final int DEFAULT_TIMEOUT_MS = 1 * 60 * (1 * 1000);
	private static final String CHARSET = "utf-8";
	private static final String TAG = HttpExecutor.class.getSimpleName();

	/**
	 * Set while a request runs and cleared after a successful execute, so shutdown only finds a
	 * client here when execute threw.
	 */
	private HttpClient httpClient;
	private CookieStore cookieStore;
	private String lastMtValue = "";

	/**
	 * Returns null only when httpResponse is null. Otherwise the decoded body is returned even if
	 * it isn't JSON, because parse errors are caught after responseString is already set.
	 */
	private String parseResponse(HttpResponse httpResponse) throws IOException {
		String resultInfo = null;
		byte[] result = null;
		if (httpResponse != null) {
			// Reads the cookies gathered by the preceding executeRequest, so parseResponse has to
			// follow executeRequest on the same instance.
			List<Cookie> cookies = cookieStore.getCookies();
			for (Cookie cookie : cookies) {
				if (cookie.getName().equals("MT")) {
					if (TextUtils.isEmpty(cookie.getValue())) {
						LogUtils.logErrorWithTag(TAG,
								"handleHttpResponseResult - CLEAR MT");
					}
					LogUtils.logInfoFormat(TAG,
							"handleHttpResponseResult - MT received");

					// a changed MT value is not handled
					if (!cookie.getValue().equals(lastMtValue)) {
					}
				}
			}

			result = EntityUtils.toByteArray(httpResponse.getEntity());
			// Decodes the whole entity as UTF-8, whatever charset the server declares.
			String responseString = new String(result, "UTF-8");
			try {
				if (!StringUtils.isEmpty(responseString)) {
					JSONObject object = new JSONObject(responseString);
					LogUtils.logInfoFormat(TAG, responseString);
					String msg = object.optString("message");
					LogUtils.logInfoFormat(TAG, "message:" + msg);
					// A result of 1 shows the localized login_fail string instead of the server's
					// message. For any other code, a non-empty message is shown as is: result 0
					// with message "ok" toasts "ok".
					if (object.optInt("result") == 1) {
						showToast(CheckHouseApplication.getInstance()
								.getBaseContext()
								.getString(R.string.login_fail));
					} else if (!StringUtils.isEmpty(msg)) {
						showToast(msg);
					}
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			resultInfo = responseString;
		}
		// Drops the store, so the next parse depends on a new executeRequest to create one.
		cookieStore = null;
		return resultInfo;
	}

	private HttpResponse executeRequest(HttpUriRequest request) {
		cookieStore = new BasicCookieStore();
		HttpContext httpContext = new BasicHttpContext();
		httpContext.setAttribute(ClientContext.COOKIE_STORE, cookieStore);
		HttpResponse httpResponse = null;
		try {
			BasicHttpParams httpParameters = new BasicHttpParams();
			HttpProtocolParams.setVersion(httpParameters, HttpVersion.HTTP_1_1);
			HttpProtocolParams.setContentCharset(httpParameters, CHARSET);
			// Turns off Expect: 100-continue, so a POST sends its body without waiting for an
			// interim reply.
			HttpProtocolParams.setUseExpectContinue(httpParameters, false);
			HttpConnectionParams.setConnectionTimeout(httpParameters, DEFAULT_TIMEOUT_MS / 2);
			HttpConnectionParams.setSoTimeout(httpParameters, DEFAULT_TIMEOUT_MS / 2);
			// Runs after the defaults above are set, so any value NetworkHelper sets replaces
			// them.
			NetworkHelper.getInstance(CheckHouseApplication.getInstance()).configureHttpParams(httpParameters);
			SchemeRegistry schemeRegistry = new SchemeRegistry();
			schemeRegistry.register(new Scheme("http",
					PlainSocketFactory.getSocketFactory(), 80));
			SSLSocketFactory sslSocketFactory = SSLSocketFactory
					.getSocketFactory();
			schemeRegistry.register(new Scheme("https", sslSocketFactory, 443));
			ThreadSafeClientConnManager manager = new ThreadSafeClientConnManager(
					httpParameters, schemeRegistry);
			// A new connection manager and client are built for every request, and nothing is
			// pooled across calls.
			httpClient = new DefaultHttpClient(manager, httpParameters);

			httpResponse = httpClient.execute(request, httpContext);
			LogUtils.logInfoFormat(TAG, "StatusCode:" + httpResponse.getStatusLine().getStatusCode());
			httpClient = null;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (HttpHostConnectException e) {
			showToast(CheckHouseApplication.getInstance().getString(R.string.network_err));
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (ConnectTimeoutException e) {
			showToast(CheckHouseApplication.getInstance().getString(R.string.network_err));
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} catch (Throwable t) {
			t.printStackTrace();
		}
		return httpResponse;
	}

	private void showToast(String msg) {
		// Can be called from whatever thread runs the request; the toast appears when the Handler
		// runs the ToastRunnable.
		CheckHouseApplication.getInstance().getHandler()
				.post(new ToastRunnable(this, msg));
	}

	/**
	 * Returns null when the network is unavailable, when the request failed, or on any exception.
	 * Callers in this package pass a null entity, so all parameters travel in the URL.
	 */
	public String post(final String url, HttpEntity httpEntity) {
		String info = null;
		if (NetworkHelper.getInstance(CheckHouseApplication.getInstance()).isNetworkAvailable()) {
			try {
				LogUtils.logInfoFormat(TAG, url + "");
				HttpPost request = new HttpPost(url);
				if (httpEntity != null) {
					request.setEntity(httpEntity);
					LogUtils.logInfoFormat(TAG, "entry not null ");
				}
				HttpResponse httpResponse = executeRequest(request);
				
				info = parseResponse(httpResponse);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			showToast(CheckHouseApplication.getInstance().getString(R.string.net_erro));
		}
		return info;
	}

	public void shutdown() {
		if (httpClient != null) {
			httpClient.getConnectionManager().shutdown();
			httpClient = null;
		}
	}

	/**
	 * Runs the same response checks, so server messages still appear as toasts, but the body is
	 * discarded.
	 */
	public void get(final String url) {
		if (NetworkHelper.getInstance(CheckHouseApplication.getInstance()).isNetworkAvailable()) {
			LogUtils.logInfoFormat(TAG, url + "");
			try {
				HttpUriRequest request = new HttpGet(url);
				HttpResponse httpResponse = executeRequest(request);
				parseResponse(httpResponse);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			showToast(CheckHouseApplication.getInstance().getString(R.string.net_erro));
		}
	}
}
