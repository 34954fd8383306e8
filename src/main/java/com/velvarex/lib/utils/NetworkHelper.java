/*
 * A process-wide helper, created once through getInstance, that reports whether a network is
 * connected. It also copies the JVM's http.proxyHost and http.proxyPort properties into an Apache
 * HttpClient parameter set as the default proxy.
 */
package com.velvarex.lib.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.apache.http.HttpHost;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.params.HttpParams;

public class NetworkHelper {

    private static NetworkHelper instance;

    private final Context context;

    private NetworkHelper(Context context) {
        // Only the application context is kept, so the long-lived singleton does not hold a
        // caller's Activity.
        this.context = context.getApplicationContext();
    }

    /**
     * Synchronized so that two threads cannot each create an instance; after the first call the
     * context argument is ignored.
     */
    public static synchronized NetworkHelper getInstance(Context context) {
        if (instance == null) {
            instance = new NetworkHelper(context);
        }
        return instance;
    }

    /**
     * True when there is a connected network.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and the lack of an active network both count as not
        // available.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Routes the client through the system's HTTP proxy, when one is set.
     */
    public void configureHttpParams(HttpParams params) {
        String host = System.getProperty("http.proxyHost");
        // An unset or empty host leaves params untouched; with a host but no port property, the
        // port defaults to 80.
        if (host != null && host.length() > 0) {
            int port = 80;
            try {
                port = Integer.parseInt(System.getProperty("http.proxyPort", "80"));
            } catch (NumberFormatException e) {
                // keeps port 80
            }
            params.setParameter(ConnRoutePNames.DEFAULT_PROXY, new HttpHost(host, port));
        }
    }
}
