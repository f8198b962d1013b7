/*
 * Adds every entry of the fragment's polygon options list to the map and animates the camera to
 * the given centre at zoom 12. It then closes the progress dialog.
 */
package app.modules.more.coverage.map.handlers;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolygonOptions;
import com.calnevia.indosat.care.modules.more.CoverageFragment;
import com.calnevia.indosat.care.utils.TraceUtils;

/**
 * Draws the coverage polygons collected by MoveMapToKMLLayer, centres the camera on them and
 * closes the KML progress dialog.
 */
public final class MoveCameraRunnable implements Runnable {
    public final CoverageFragment.MoveMapToKMLLayer task;
    public final LatLng center;
    public final CoverageFragment fragment;

    public MoveCameraRunnable(CoverageFragment.MoveMapToKMLLayer task, LatLng center, CoverageFragment fragment) {
        this.task = task;
        this.center = center;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            // With no map, neither the polygons nor the camera move happen, but the dialog is
            // still dismissed below.
            if (fragment.googleMap != null) {
                for (PolygonOptions polygonOptions : fragment.polygonOptionsList) {
                    fragment.googleMap.addPolygon(polygonOptions);
                }
                fragment.googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(center, 12f));
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
        // This call sits outside the try, so the dialog closes whether drawing succeeded, threw or
        // was skipped.
        CoverageFragment.dismissProgress(fragment);
    }
}
