// Stand-in for the EasyWayLocation library (com.example.easywaylocation), which the registry does
// not serve. It gets position fixes from the platform LocationManager (no Google Play services):
// startLocation() reports the last known fix and then asks the enabled providers for updates at the
// LocationRequest's interval; endUpdates() stops them. When location is switched off it opens the
// location settings for request code 5 (the activity forwards that result to onActivityResult),
// and reports locationOn() or locationCancelled() after. Without the location permission it does
// nothing.
package com.example.easywaylocation;

import android.Manifest;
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

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.LocationRequest;

import java.util.List;

public class EasyWayLocation {

    /** Request code of the location-settings screen opened when location is off. */
    public static final int LOCATION_SETTING_REQUEST_CODE = 5;

    private final Context context;
    private final long intervalMillis;
    private final Listener listener;
    private final LocationManager locationManager;
    private boolean updating;
    private boolean askedForSettings;

    private final LocationListener locationListener = new LocationListener() {
        @Override public void onLocationChanged(@NonNull Location location) { listener.currentLocation(location); }
        @Override public void onStatusChanged(String provider, int status, Bundle extras) { }
        @Override public void onProviderEnabled(@NonNull String provider) { }
        @Override public void onProviderDisabled(@NonNull String provider) { }
    };

    /**
     * @param requireFineLocation  accepted as the library takes it; the enabled providers are used either way
     * @param requireBackground    accepted as the library takes it; updates only run while started
     */
    public EasyWayLocation(Context context, LocationRequest locationRequest,
                           boolean requireFineLocation, boolean requireBackground, Listener listener) {
        this.context = context;
        this.intervalMillis = locationRequest.getInterval();
        this.listener = listener;
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    private boolean hasPermission() {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    public void startLocation() {
        if (updating || !hasPermission()) return;
        List<String> providers = locationManager.getProviders(true);
        providers.remove(LocationManager.PASSIVE_PROVIDER);
        if (providers.isEmpty()) {
            if (!askedForSettings && context instanceof Activity) {
                askedForSettings = true;
                ((Activity) context).startActivityForResult(
                        new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), LOCATION_SETTING_REQUEST_CODE);
            }
            return;
        }
        updating = true;
        Location last = null;
        for (String provider : providers) {
            try {
                Location l = locationManager.getLastKnownLocation(provider);
                if (l != null && (last == null || l.getTime() > last.getTime())) last = l;
                locationManager.requestLocationUpdates(provider, intervalMillis, 0f, locationListener, Looper.getMainLooper());
            } catch (SecurityException | IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        if (last != null) listener.currentLocation(last);
    }

    public void endUpdates() {
        if (!updating) return;
        updating = false;
        locationManager.removeUpdates(locationListener);
    }

    /** The result of the location-settings screen opened by startLocation(). */
    public void onActivityResult(int resultCode) {
        askedForSettings = false;
        List<String> providers = locationManager.getProviders(true);
        providers.remove(LocationManager.PASSIVE_PROVIDER);
        if (resultCode == Activity.RESULT_OK || !providers.isEmpty()) {
            listener.locationOn();
            startLocation();
        } else {
            listener.locationCancelled();
        }
    }
}
