/*
 * Tracks the device location for the observers added with addTrackObserver, with initialize
 * driving each step. Without permission it requests it and continues in
 * onRequestPermissionsResult; with location off it reports false and opens the location settings,
 * continuing in onActivityResult; otherwise it reports true and calls startUpdates. The host
 * activity must forward its permission and activity results to these two methods, or the flow
 * stops at that step. This object is the registered listener, so every fix passes through
 * onLocationChanged to all observers, and stop unregisters it once the last observer is removed.
 */
package com.calnevia.indosat.care.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.calnevia.indosat.care.callbacks.ILocationCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The device location for the coverage and store screens: asks for the permission, tells the observers
 * whether location is on, and sends them each fix (with its address when one is required).
 */
public class LocationAPI implements LocationListener {

    /**
     * Request codes for requestPermissions and startActivityForResult; each result handler returns
     * early on any other code, so an activity can forward all of its results here.
     */
    public static final int REQUEST_LOCATION_PERMISSION = 1101;
    public static final int REQUEST_LOCATION_SETTINGS = 1102;

    public final Activity activity;
    /**
     * Callbacks are notified in the order they were added; addTrackObserver keeps out null and
     * duplicates, and each notification loops over a copy, so a callback may call stop on itself
     * during it.
     */
    public final List<ILocationCallback> observers = new ArrayList<>();
    /**
     * Read on every fix, so a change takes effect from the next location.
     */
    public boolean isAddressRequired = false;
    public LocationManager locationManager;

    public LocationAPI(Activity activity) {
        this.activity = activity;
        this.locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Adding an observer starts nothing; initialize still has to be called.
     */
    public void addTrackObserver(ILocationCallback callback) {
        if (callback != null && !observers.contains(callback)) {
            observers.add(callback);
        }
    }

    public void setIsAddressRequired(boolean required) {
        this.isAddressRequired = required;
    }

    public void initialize() {
        if (!hasPermission()) {
            // Asks for both fine and coarse location; hasPermission accepts either one, so a
            // coarse-only grant lets the flow continue.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION_PERMISSION);
            return;
        }
        if (!isLocationEnabled()) {
            notifyEnabled(false);
            try {
                // The outcome only comes back if the activity forwards it to onActivityResult with
                // this request code.
                activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUEST_LOCATION_SETTINGS);
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
            return;
        }
        notifyEnabled(true);
        startUpdates();
    }

    public void stop(ILocationCallback callback) {
        // Updates stop only when the list becomes empty; removing a callback that was never added
        // still unregisters the listener if the list is empty.
        observers.remove(callback);
        if (observers.isEmpty() && locationManager != null) {
            try {
                locationManager.removeUpdates(this);
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
        }
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode != REQUEST_LOCATION_PERMISSION) {
            return;
        }
        // Checks the permission state now rather than grantResults; since it is held, the call to
        // initialize gets past the permission step.
        if (hasPermission()) {
            initialize();
        } else {
            notifyEnabled(false);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_LOCATION_SETTINGS) {
            return;
        }
        if (isLocationEnabled()) {
            notifyEnabled(true);
            startUpdates();
        } else {
            notifyEnabled(false);
        }
    }

    public final boolean hasPermission() {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public final boolean isLocationEnabled() {
        if (locationManager == null) {
            return false;
        }
        try {
            return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception e) {
            TraceUtils.logException(e);
            return false;
        }
    }

    @SuppressWarnings("MissingPermission")
    public final void startUpdates() {
        try {
            Location last = null;
            // Seeds observers with the newest cached fix among enabled providers, compared by
            // getTime; a GPS fix at time 5000 beats a network fix at 4000.
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (last == null || location.getTime() > last.getTime())) {
                    last = location;
                }
            }
            if (last != null) {
                onLocationChanged(last);
            }
            // Prefers GPS. The network fallback is reached only after isLocationEnabled was true,
            // which means network was on whenever GPS was off.
            String provider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
            // Delivers a fix at most every 10000 ms, only after about 10 m of movement, on the
            // main thread.
            locationManager.requestLocationUpdates(provider, 10000L, 10f, this, Looper.getMainLooper());
        } catch (Exception e) {
            TraceUtils.logException(e);
            // Any failure here, in either the seeding or the registration, reaches every observer
            // as locationError.
            for (ILocationCallback callback : new ArrayList<>(observers)) {
                callback.locationError(e.getMessage());
            }
        }
    }

    private void notifyEnabled(boolean enabled) {
        for (ILocationCallback callback : new ArrayList<>(observers)) {
            callback.locationEnabled(enabled);
        }
    }

    @Override
    public void onLocationChanged(@NonNull Location location) {
        // Stays null when no address is required, or when geocoding fails or finds nothing;
        // observers get the point either way.
        Address address = null;
        if (isAddressRequired) {
            try {
                List<Address> addresses = new Geocoder(activity, Locale.getDefault())
                        .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    address = addresses.get(0);
                }
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
        }
        for (ILocationCallback callback : new ArrayList<>(observers)) {
            callback.locationPoint(location.getLatitude(), location.getLongitude(), address);
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(@NonNull String provider) {
        // One provider turning on is enough to report enabled.
        notifyEnabled(true);
    }

    @Override
    public void onProviderDisabled(@NonNull String provider) {
        // Reports disabled only when neither GPS nor network remains on; turning GPS off while
        // network stays on sends nothing.
        if (!isLocationEnabled()) {
            notifyEnabled(false);
        }
    }
}
