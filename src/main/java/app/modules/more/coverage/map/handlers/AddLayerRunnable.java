package app.modules.more.coverage.map.handlers;

import com.google.maps.android.data.kml.KmlLayer;
import com.calnevia.indosat.care.modules.more.CoverageFragment;
import com.calnevia.indosat.care.utils.TraceUtils;

/**
 * Adds the parsed coverage KML layer to the map on the UI thread. A failure closes the progress
 * dialog, since MoveMapToKMLLayer then has nothing to centre on.
 */
public final class AddLayerRunnable implements Runnable {
    public final CoverageFragment.AddKMLLayerToMaps task;
    public final KmlLayer kmlLayer;

    public AddLayerRunnable(CoverageFragment.AddKMLLayerToMaps task, KmlLayer kmlLayer) {
        this.task = task;
        this.kmlLayer = kmlLayer;
    }

    @Override
    public void run() {
        try {
            kmlLayer.addLayerToMap();
        } catch (Exception e) {
            CoverageFragment.dismissProgress(task.fragmentRef.get());
            TraceUtils.logException(e);
        }
    }
}
