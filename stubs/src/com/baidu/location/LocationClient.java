package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu location SDK's LocationClient: a device that reports, once started,
 * one fix per start() or requestLocation() on the main thread (calls made before the report
 * goes out share it). The fix is the one the run gave it with {@link #setFix} (the start
 * command, or a test); with none it reports a location of type 0, which the app handles as a
 * failed fix. The fix is process-wide: a test that sets one clears it with setFix(null).
 */
public class LocationClient {
    private static BDLocation fix;

    /** Gives the device the fix it will report; null: it finds none. */
    public static void setFix(BDLocation location) {
        fix = location;
    }

    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean started, pending;

    public LocationClient(Context context) {
    }

    /**
     * The option is dropped in this stub. The real client applies it, so a scan span there can
     * make it report fixes repeatedly instead of once per start or request.
     */
    public void setLocOption(LocationClientOption option) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (!listeners.contains(listener))
            listeners.add(listener);
    }

    public void start() {
        if (!started) {
            started = true;
            report();
        }
    }

    public void requestLocation() {
        if (started)
            report();
    }

    private void report() {
        if (pending)
            return;
        pending = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                pending = false;
                BDLocation location = fix != null ? fix
                        : new BDLocation(BDLocation.NO_FIX, 0, 0, null, null, null, null, null);
                for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners))
                    listener.onReceiveLocation(location);
            }
        });
    }
}
