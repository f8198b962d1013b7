/*
 * Turns a Location passed in the intent into one Address on the IntentService worker thread, and
 * reports the outcome to the ResultReceiver passed in the same intent. Code 0 carries the address,
 * the location and "Success". Code 1 carries the no_address_found message, with the location when
 * it was read.
 */
package com.calnevia.indosat.care.services;

import android.app.IntentService;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.utils.TraceUtils;

import java.util.List;
import java.util.Locale;

public class FetchAddressIntentService extends IntentService {

    /**
     * Replaced from the "RECEIVER" extra for each intent. When it is null, sendResult drops the
     * result without sending anything.
     */
    public ResultReceiver resultReceiver = null;

    public FetchAddressIntentService() {
        super("ooredoo");
    }

    public final void sendResult(int resultCode, String message, Address address, Location location) {
        try {
            Bundle bundle = new Bundle();
            // The bundle always has the keys address, location and message, and null values are
            // stored as they are.
            bundle.putParcelable("address", address);
            bundle.putParcelable("location", location);
            bundle.putString("message", message);
            if (resultReceiver != null)
                resultReceiver.send(resultCode, bundle);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onHandleIntent(Intent intent) {
        String errorMessage = getResources().getString(R.string.no_address_found);
        resultReceiver = intent.getParcelableExtra("RECEIVER");
        // With no geocoder backend, code 1 is sent before the location is read, so the location is
        // null.
        if (!Geocoder.isPresent()) {
            sendResult(1, errorMessage, null, null);
            return;
        }

        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        Location location = intent.getParcelableExtra("LOCATION");

        try {
            // At most one match is requested. A missing LOCATION extra or a geocoder failure
            // throws into the catch and produces code 1.
            List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                sendResult(0, "Success", address, location);
                return;
            }
            sendResult(1, errorMessage, null, location);
        } catch (Exception e) {
            sendResult(1, errorMessage, null, location);
        }
    }
}
