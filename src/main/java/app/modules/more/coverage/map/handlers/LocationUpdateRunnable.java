/*
 * Shows the fragment's latest latitude and longitude on screen. Once the view is alive it hides
 * the GPS error; then, if the map is ready, it replaces the marker with one at that point and
 * jumps the camera there at zoom 15.
 */
package app.modules.more.coverage.map.handlers;

import android.view.View;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.calnevia.indosat.care.modules.more.CoverageFragment;
import com.calnevia.indosat.care.utils.TraceUtils;

/**
 * Main-thread part of a location fix: hides the GPS error, puts the single current-location
 * marker on the device position and moves the camera there.
 */
public final class LocationUpdateRunnable implements Runnable {
    public final CoverageFragment fragment;

    public LocationUpdateRunnable(CoverageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            if (fragment.getActivity() == null || fragment.getActivity().isFinishing() || fragment.binding == null) {
                return;
            }
            // The error is hidden before the map check, so it goes away even while the map is
            // still null.
            fragment.binding.layoutGPSError.setVisibility(View.GONE);
            if (fragment.googleMap == null) {
                return;
            }
            LatLng latLng = new LatLng(fragment.latitude, fragment.longitude);
            if (fragment.marker != null) {
                // Removing the old marker first keeps one marker on the map; without this, every
                // fix would add another.
                fragment.marker.remove();
            }
            fragment.marker = fragment.googleMap.addMarker(new MarkerOptions().position(latLng));
            fragment.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f));
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }
}
