/*
 * Sets the download control's progress bar to the value captured at construction, so each new
 * progress value needs its own instance.
 */
package app.shared.ui.controls.download.handlers;

import com.calnevia.indosat.care.controls.billreport.CustomDownloadReportControl;

public class ProgressUpdateRunnable implements Runnable {

    private final CustomDownloadReportControl control;
    private final int progress;

    public ProgressUpdateRunnable(CustomDownloadReportControl control, int progress) {
        this.control = control;
        this.progress = progress;
    }

    @Override
    public void run() {
        control.progressBar.setProgress(progress);
    }
}
