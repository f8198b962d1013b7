/*
 * downloadAndOpenPDF derives the file path, deletes a cached copy that FileUtils.isValidFile
 * rejects and either opens the file or calls startDownload. startDownload hands the URL and target
 * path to PDFDownloadServiceWithProgress, which reports back through a ResultReceiver into
 * onDownloadResult. pdfFile is the state these steps share: downloadAndOpenPDF sets it, and
 * startDownload, onDownloadResult and openPdfFile read it, so they depend on that call coming
 * first. Each successful open also logs an analytics view event.
 */
package com.calnevia.indosat.care.utils;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;

import androidx.core.content.FileProvider;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.activities.BaseActivity;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.services.PDFDownloadServiceWithProgress;

import java.io.File;

import org.json.JSONObject;

/**
 * Downloads an invoice PDF into the app's downloads folder through PDFDownloadServiceWithProgress
 * and opens it in an external viewer. A valid cached copy opens without a download.
 */
public class PDFTools {

    public final BaseActivity activity;
    public final JSONObject invoice;
    /**
     * Null until downloadAndOpenPDF has derived a name from a URL.
     */
    public File pdfFile;

    public PDFTools(BaseActivity activity, JSONObject invoice) {
        this.activity = activity;
        this.invoice = invoice;
    }

    /**
     * The file name is "inVoice_" plus the text between the first and second '=' of the URL, e.g.
     * "...?id=42" gives inVoice_42.pdf. A URL without '=' throws, which is logged and nothing
     * starts.
     */
    public void downloadAndOpenPDF(String url) {
        try {
            String fileName = "inVoice_" + url.split("=")[1] + ".pdf";
            File downloadsDirectory = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath());
            pdfFile = new File(downloadsDirectory, fileName);
            // With a .pdf path, isValidFile rejects an empty file or one without the PDF header,
            // so a truncated leftover is deleted and fetched again.
            if (pdfFile.exists() && !FileUtils.isValidFile(pdfFile.getAbsolutePath(), pdfFile)) {
                pdfFile.delete();
            }
            if (pdfFile.exists()) {
                openPdfFile();
                return;
            }
            startDownload(url);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    public final void startDownload(String url) {
        activity.showLoadingDialog();
        Intent intent = new Intent(activity, PDFDownloadServiceWithProgress.class);
        intent.setAction(PDFDownloadServiceWithProgress.ACTION_DOWNLOAD_STATEMENT);
        intent.putExtra(PDFDownloadServiceWithProgress.EXTRA_URL, url);
        intent.putExtra(PDFDownloadServiceWithProgress.EXTRA_FILE_PATH, pdfFile.getAbsolutePath());
        // The Handler on the main looper makes onDownloadResult, and the dialog and alert calls in
        // it, run on the main thread.
        intent.putExtra(PDFDownloadServiceWithProgress.BUNDLED_LISTENER, new ResultReceiver(new Handler(Looper.getMainLooper())) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                onDownloadResult(resultCode);
            }
        });
        // The loading dialog shown above stays up until a completion or failure code arrives.
        activity.startService(intent);
    }

    /**
     * Progress codes are ignored. Completion opens the file; failure deletes any partial file so
     * the next attempt downloads it again.
     */
    public final void onDownloadResult(int resultCode) {
        if (resultCode == PDFDownloadServiceWithProgress.RESULT_CODE_DOWNLOAD_COMPLETE) {
            activity.hideLoadingDialog();
            openPdfFile();
        } else if (resultCode == PDFDownloadServiceWithProgress.RESULT_CODE_DOWNLOAD_FAILURE) {
            activity.hideLoadingDialog();
            if (pdfFile != null && pdfFile.exists()) {
                pdfFile.delete();
            }
            // Shown with an empty title; only the message text is set.
            activity.showTopAlert("", activity.getString(R.string.ftdbr1));
        }
    }

    public final void openPdfFile() {
        try {
            // The authority is the package name plus ".provider"; FileProvider throws when no
            // provider with that authority covers the file, which is caught below, and nothing
            // opens.
            Uri fileUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", pdfFile);
            Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
            pdfIntent.setDataAndType(fileUri, "application/pdf");
            // Lets the external viewer read the content URI without storage permission of its own.
            pdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(pdfIntent);
            // Logged only after startActivity returns, so if no app can view PDFs, the exception
            // skips the event.
            logPdfViewEvent();
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    public final void logPdfViewEvent() {
        // Any exception while building the event drops the whole event and is only logged.
        try {
            JSONObject data = new JSONObject();
            data.put("category", "UI");
            if (invoice != null) {
                data.put("invoice_no", invoice.optString("invoicenumber"));
                // Keeps only the month and year of the invoice date, reformatted from dd/MM/yyyy
                // to MM-yyyy.
                data.put("billed_month", DateTimeUtils.getParsedDate(invoice.optString("invoicedate"), "dd/MM/yyyy", "MM-yyyy"));
            }
            data.put("msisdn", activity.getProfileProperty("msisdn").trim());
            data.put("screen_name", "PDF View Page");
            AppAnalytic.getInstance(activity).logEventView("ui_download_invoice", data);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }
}
