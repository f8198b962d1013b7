/*
 * A tap on the progress bar starts a download unless one is running. With an invoice it downloads
 * the invoice's "downloadbill" address; otherwise it requests the billing report.
 */
package app.shared.ui.controls.download.handlers;

import android.view.View;

import com.calnevia.indosat.care.controls.billreport.CustomDownloadReportControl;

public class ProgressBarClickListener implements View.OnClickListener {

    private final CustomDownloadReportControl control;

    public ProgressBarClickListener(CustomDownloadReportControl control) {
        this.control = control;
    }

    @Override
    public void onClick(View v) {
        if (control.state == CustomDownloadReportControl.State.DOWNLOADING) {
            // Ignoring taps while downloading keeps a second download from starting over the
            // first.
            return;
        }
        if (control.invoice != null) {
            control.downloadAndOpenPDF(control.invoice.optString("downloadbill"));
        } else {
            control.getBillingReportPDF();
        }
    }
}
