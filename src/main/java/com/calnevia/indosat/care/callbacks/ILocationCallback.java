/*
 * Reports whether location is enabled, a resolved point with its Address, or an error message.
 */
package com.calnevia.indosat.care.callbacks;

import android.location.Address;

public interface ILocationCallback {

    public void locationEnabled(boolean enabled);

    public void locationPoint(double lat, double lng, Address address);

    public void locationError(String error);
}
