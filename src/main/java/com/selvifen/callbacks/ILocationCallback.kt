/*
 * Callbacks for a found point with its address, an error, or location enabled state.
 */
package com.selvifen.callbacks

interface ILocationCallback {
    fun locationPoint(aLatitude: Double, aLongitude: Double, address: Any?)
    fun locationError(aMessage: Any?)
    fun locationEnabled(isEnabled: Boolean)
}
