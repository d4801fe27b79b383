/*
 * Turns Android's LocationManager into a GCGpsEntity delivered through ILocationCallback.
 * requestLocation checks GPS, then network, answering with the first last-known fix or else one
 * update from the first enabled provider on the main looper. Missing service, no enabled provider
 * or missing permission go to failure instead. deliver also stores each fix for createExtraBundle.
 */
package com.quaveza.gcenter.base.proxy;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.quaveza.gcenter.sdk.entities.GCGpsEntity;
import com.quaveza.gcenter.sdk.interfaces.ILocationCallback;

/**
 * Location through Android's LocationManager: the last known fix of the GPS or network provider,
 * else one fresh update from the first enabled one. The last fix also feeds ad reports.
 */
public class GCFunLocationProxy {
    /**
     * Codes passed to failure: no LocationManager, no enabled provider, and a SecurityException
     * from the provider calls.
     */
    private static final int ERROR_NO_SERVICE = -1;
    private static final int ERROR_NO_PROVIDER = -2;
    private static final int ERROR_PERMISSION = -3;

    private static final GCFunLocationProxy INSTANCE = new GCFunLocationProxy();
    /**
     * Order matters: a GPS fix wins over a network fix, and GPS is the provider asked for a fresh
     * update when both are enabled.
     */
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    /**
     * Written by deliver and read by createExtraBundle; volatile makes a fix stored on one thread
     * visible to a reader on another.
     */
    private volatile Location last;

    public static GCFunLocationProxy get() {
        return INSTANCE;
    }

    /**
     * Report extras for ads: latitude and longitude of the last fix, empty when there is none.
     */
    public Bundle createExtraBundle() {
        Bundle bundle = new Bundle();
        Location l = last;
        if (l != null) {
            bundle.putString("latitude", String.valueOf(l.getLatitude()));
            bundle.putString("longitude", String.valueOf(l.getLongitude()));
        }
        return bundle;
    }

    public void requestLocation(Context context, final ILocationCallback callback) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            callback.failure(ERROR_NO_SERVICE, "定位服务不可用");
            return;
        }
        try {
            String enabled = null;
            for (String p : PROVIDERS) {
                if (!lm.isProviderEnabled(p)) continue;
                Location l = lm.getLastKnownLocation(p);
                if (l != null) {
                    deliver(l, callback);
                    return;
                }
                // Keeps the first enabled provider without a fix; e.g. GPS and network both
                // enabled with no fixes gives a GPS update request.
                if (enabled == null) enabled = p;
            }
            if (enabled == null) {
                callback.failure(ERROR_NO_PROVIDER, "定位未开启");
                return;
            }
            // One update at most; success runs on the main thread once it arrives, and with no
            // timeout a provider that never reports leaves the callback uncalled.
            lm.requestSingleUpdate(enabled, new LocationListener() {
                @Override public void onLocationChanged(Location location) {
                    deliver(location, callback);
                }

                @Override public void onStatusChanged(String provider, int status, Bundle extras) { }
                @Override public void onProviderEnabled(String provider) { }
                @Override public void onProviderDisabled(String provider) { }
            }, Looper.getMainLooper());
        } catch (SecurityException e) {
            callback.failure(ERROR_PERMISSION, "没有定位权限");
        }
    }

    private void deliver(Location l, ILocationCallback callback) {
        last = l;
        GCGpsEntity gps = new GCGpsEntity();
        gps.latitude = l.getLatitude();
        gps.longitude = l.getLongitude();
        gps.accuracy = l.getAccuracy();
        gps.altitude = l.getAltitude();
        gps.speed = l.getSpeed();
        gps.bearing = l.getBearing();
        // gpsStatus is 1 when the fix carries an accuracy value, else 0; locationType is 1 for
        // GPS, 2 for network, 0 for any other provider.
        gps.gpsStatus = l.hasAccuracy() ? 1 : 0;
        gps.locationType = LocationManager.GPS_PROVIDER.equals(l.getProvider()) ? 1
                : LocationManager.NETWORK_PROVIDER.equals(l.getProvider()) ? 2 : 0;
        callback.success(gps);
    }
}
