/*
 * checkPermission starts a chain that resumes through onRequestPermissionsResult or
 * onActivityResult, and the host must call both. Every path ends in startLocationUpdates, which
 * delivers a cached fix and then registers one shared listener with each available provider until
 * stopLocationUpdates removes it.
 */
package com.dorvafen.hourimeche.golivraison.helper;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

import java.util.Collections;

/**
 * Location updates for a screen: asks for the permission, sends the user to the location settings
 * when location is off, then passes each fix (the last known one first) to the callback as a
 * LocationResult. Fixes come from the platform LocationManager. The context must be an Activity,
 * which forwards its permission and activity results here.
 */
public class GPSHelper {

    /**
     * Request codes that the host passes back; they must differ so the two result methods can tell
     * their calls apart.
     */
    private static final int PERMISSION_REQUEST = 1;
    private static final int SETTINGS_REQUEST = 2;
    /**
     * Minimum time between updates, in milliseconds; with a minimum distance of 0, only time
     * limits the rate.
     */
    private static final long UPDATE_INTERVAL = 10000;

    /**
     * Order matters: when two fix times are equal, the first provider, GPS, wins in
     * startLocationUpdates.
     */
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private Context context;
    private LocationCallback callback;
    private LocationManager locationManager;

    /**
     * Only new fixes are forwarded; status events and providers being turned on or off are
     * ignored.
     */
    private LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public GPSHelper(Context context, LocationCallback callback) {
        this.context = context;
        this.callback = callback;
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Starts the updates if the permission is granted, otherwise asks for it; the answer comes
     * back through onRequestPermissionsResult.
     */
    public void checkPermission() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED)
            startLocationUpdates();
        else
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, PERMISSION_REQUEST);
    }

    public void onRequestPermissionsResult(int requestCode, int grantResult) {
        // A refusal or another request code does nothing, so the feed stays off until
        // checkPermission is called again.
        if (requestCode == PERMISSION_REQUEST && grantResult == PackageManager.PERMISSION_GRANTED)
            startLocationUpdates();
    }

    /**
     * Back from the location settings: the settings screen gives no result code, so location is
     * checked again (and the settings reopened while it is still off).
     */
    public void onActivityResult(int requestCode, int resultCode) {
        if (requestCode == SETTINGS_REQUEST)
            startLocationUpdates();
    }

    public void stopLocationUpdates() {
        // Removes the listener from both providers at once, since the same listener was registered
        // with each.
        locationManager.removeUpdates(locationListener);
    }

    @SuppressLint("MissingPermission")
    private void startLocationUpdates() {
        // With both providers off, this opens the settings and stops; onActivityResult comes back
        // into this method.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                && !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            ((Activity) context).startActivityForResult(
                    new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), SETTINGS_REQUEST);
            return;
        }

        // The most recent last known fix of the two providers is delivered at once.
        Location last = null;
        for (String provider : PROVIDERS) {
            // Skips providers the device lacks, because requesting updates from an unknown
            // provider throws IllegalArgumentException.
            if (!locationManager.getAllProviders().contains(provider))
                continue;
            Location location = locationManager.getLastKnownLocation(provider);
            // The newest fix wins: a network fix from 10 s ago beats a GPS fix from 60 s ago.
            if (location != null && (last == null || location.getTime() > last.getTime()))
                last = location;
        }
        if (last != null)
            deliver(last);

        // Both providers feed the same listener, so the callback may get GPS and network fixes
        // interleaved, always on the main thread because of the main Looper.
        for (String provider : PROVIDERS) {
            if (locationManager.getAllProviders().contains(provider))
                locationManager.requestLocationUpdates(provider, UPDATE_INTERVAL, 0,
                        locationListener, Looper.getMainLooper());
        }
    }

    private void deliver(Location location) {
        // Wraps the single fix in a one-element LocationResult for the LocationCallback.
        callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
    }
}
