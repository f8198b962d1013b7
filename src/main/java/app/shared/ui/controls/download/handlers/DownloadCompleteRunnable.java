/*
 * Marks a report download as finished on the control and opens the file.
 */
package app.shared.ui.controls.download.handlers;

import com.calnevia.indosat.care.controls.billreport.CustomDownloadReportControl;

public class DownloadCompleteRunnable implements Runnable {

    private final CustomDownloadReportControl control;

    public DownloadCompleteRunnable(CustomDownloadReportControl control) {
        this.control = control;
    }

    @Override
    public void run() {
        // The timeout is cancelled before the state changes, so it no longer runs for a download
        // that has finished.
        control.handler.removeCallbacks(control.timeoutRunnable);
        control.state = CustomDownloadReportControl.State.DOWNLOADED;
        control.hideErrorViews();
        control.progressBar.setProgress(100);
        control.progressLabel.setText(control.finishedText);
        control.openPdfFile(control.pdfFile);
    }
}
