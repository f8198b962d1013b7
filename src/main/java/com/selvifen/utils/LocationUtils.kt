package com.selvifen.utils

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import com.selvifen.base.BaseActivity
import com.selvifen.callbacks.ILocationCallback

/**
 * Tracks the device's location through the platform's LocationManager (GPS and network providers)
 * for its observers: each fix goes to [ILocationCallback.locationPoint], and whether a provider is
 * on to [ILocationCallback.locationEnabled]. The caller holds the location permission.
 */
class LocationUtils(aActivity: BaseActivity) : LocationListener {

    private val mLocationManager = aActivity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val mObservers = mutableListOf<ILocationCallback>()

    fun addTrackObserver(aObserver: ILocationCallback) {
        if (!mObservers.contains(aObserver)) mObservers.add(aObserver)
    }

    /**
     * Reports whether location is on, the last known fix at once, then each new fix. Every provider is listened to,
     * also one that is off: the platform reports it disabled at once (a second report while location is off, on
     * which the coverage page acts) and reports it when it is turned on.
     */
    @SuppressLint("MissingPermission")
    fun initialize() {
        val providers = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
            .filter { mLocationManager.allProviders.contains(it) }
        val enabled = providers.filter { mLocationManager.isProviderEnabled(it) }
        mObservers.toList().forEach { it.locationEnabled(enabled.isNotEmpty()) }
        try {
            enabled.mapNotNull { mLocationManager.getLastKnownLocation(it) }
                .maxByOrNull { it.time }?.let { onLocationChanged(it) }
            providers.forEach {
                mLocationManager.requestLocationUpdates(it, UPDATE_MILLIS, 0f, this, Looper.getMainLooper())
            }
        } catch (e: SecurityException) {
            mObservers.toList().forEach { it.locationError(e.message) }
        }
    }

    /** Stops the updates to [aObserver]; the tracking ends with the last observer. */
    fun stop(aObserver: ILocationCallback) {
        mObservers.remove(aObserver)
        if (mObservers.isEmpty()) mLocationManager.removeUpdates(this)
    }

    override fun onLocationChanged(location: Location) {
        mObservers.toList().forEach { it.locationPoint(location.latitude, location.longitude, null) }
    }

    override fun onProviderEnabled(provider: String) {
        mObservers.toList().forEach { it.locationEnabled(true) }
    }

    /** Location stays on while the other provider is. */
    override fun onProviderDisabled(provider: String) {
        val enabled = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
            .any { mLocationManager.allProviders.contains(it) && mLocationManager.isProviderEnabled(it) }
        mObservers.toList().forEach { it.locationEnabled(enabled) }
    }

    companion object {
        private const val UPDATE_MILLIS = 10_000L
    }
}
