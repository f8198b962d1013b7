/*
 * Retries the control's download when the try-again view is tapped.
 */
package app.shared.ui.controls.download.handlers;

import android.view.View;

import com.calnevia.indosat.care.controls.billreport.CustomDownloadReportControl;

public class TryAgainClickListener implements View.OnClickListener {

    private final CustomDownloadReportControl control;

    public TryAgainClickListener(CustomDownloadReportControl control) {
        this.control = control;
    }

    @Override
    public void onClick(View v) {
        // Drops any pending post of the timeout runnable before restarting, so a timeout scheduled
        // for the earlier attempt does not fire during the new one.
        control.handler.removeCallbacks(control.timeoutRunnable);
        control.startDownload();
    }
}
