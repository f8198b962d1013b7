/*
 * Starts the system location settings screen from the coverage fragment when the dialog's positive
 * button is pressed.
 */
package app.modules.more.coverage.map.handlers;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.calnevia.indosat.care.modules.more.CoverageFragment;
import com.calnevia.indosat.care.utils.TraceUtils;

/** Positive button of the "turn on GPS" dialog: opens the system location settings. */
public final class TurnOnGpsListener implements DialogInterface.OnClickListener {
    public final CoverageFragment fragment;

    public TurnOnGpsListener(CoverageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // A failure to start the activity, such as no app handling the settings action, is
            // logged instead of crashing.
            fragment.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }
}
