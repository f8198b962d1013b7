/*
 * Shows the control's try-again view when the timeout fires while the download is still running.
 */
package app.shared.ui.controls.download.handlers;

import android.view.View;

import com.calnevia.indosat.care.controls.billreport.CustomDownloadReportControl;

public class DownloadTimeoutRunnable implements Runnable {

    private final CustomDownloadReportControl control;

    public DownloadTimeoutRunnable(CustomDownloadReportControl control) {
        this.control = control;
    }

    @Override
    public void run() {
        // A finished download leaves the state at something other than DOWNLOADING, so a late
        // timeout shows nothing.
        if (control.state == CustomDownloadReportControl.State.DOWNLOADING) {
            control.tryAgainView.setVisibility(View.VISIBLE);
        }
    }
}
