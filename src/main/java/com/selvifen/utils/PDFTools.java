package com.selvifen.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.selvifen.base.BaseActivity;
import com.selvifen.common.filepicker.utils.FileUtils;
import com.selvifen.dynamicasset.callbacks.IDownloadCallbacks;
import com.selvifen.services.PDFDownloadWorkService;
import com.selvifen.storage.AppPreference;

import java.io.File;

/**
 * PDFTools is a utility class for downloading and opening PDF files.
 * It provides methods to download PDFs asynchronously and open them using an external PDF viewer.
 */
@SuppressWarnings({"ResultOfMethodCallIgnored"})
public class PDFTools {

    public final String TAG = "PDFTOOLS";
    public static final String PROGRESS = "PROGRESS";
    public final BaseActivity mActivity;
    public IDownloadCallbacks mCallBacks;
    public File pdfFile;
    public String pdfURL = "";
    public String fileName = "";
    public String invoiceDate = "";
    public boolean isFromKios = false;


    /**
     * Constructs a PDFTools instance.
     *
     * @param activity  The BaseActivity associated with this PDFTools instance.
     * @param basePath  Not used.
     * @param callbacks The callback for download status updates.
     */
    public PDFTools(BaseActivity activity, String basePath, IDownloadCallbacks callbacks) {
        this.mActivity = activity;
        this.mCallBacks = callbacks;
    }

    /**
     * Redownloads the PDF file using the previously stored PDF URL and invoice date.
     */
    public void reDownloadBill(Context context) {
        // Does nothing until a download has been requested, then reuses the stored URL and invoice
        // date.
        if (!pdfURL.isEmpty() && isFromKios) downloadKIOSAndOpenPDF(pdfURL, invoiceDate, context);
        else if (!pdfURL.isEmpty()) downloadAndOpenPDF(pdfURL, invoiceDate, context);
    }

    /**
     * Downloads and opens the PDF file from the given URL.
     *
     * @param downloadUrl The URL of the PDF file to download.
     * @param invoiceDate The invoice date passed on to the download request.
     * @param context     The context to use.
     */
    public void downloadAndOpenPDF(String downloadUrl, String invoiceDate, Context context) {
        TraceUtils.logEr(TAG, "downloadAndOpenPDF Called");
        this.pdfURL = downloadUrl;
        this.invoiceDate = invoiceDate;
        isFromKios = false;

        try {
            // The file name uses the text after the first '='. A URL without '=' throws here and
            // is only logged, so no download or callback follows.
            String[] urlParts = downloadUrl.split("=");
            fileName = "inVoice_" + urlParts[1] + ".pdf";
            File dirToSaveFile = new File(mActivity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath());
            TraceUtils.logEr(TAG, "PDF download url--> " + pdfURL);

            pdfFile = new File(dirToSaveFile, fileName);

            // A cached file that fails the validity check is removed, so it is downloaded again
            // instead of opened.
            if (pdfFile.exists() && !FileUtils.isValidFile(fileName, pdfFile, context)) {
                TraceUtils.logEr(TAG, "PDF Exist but deleting");
                pdfFile.delete();
            }

            if (pdfFile.exists()) {
                TraceUtils.logEr(TAG, "PDF Exist and opening");
                getPDFPath(pdfFile);
            } else {
                showDownloadProgress();
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Downloads and opens the PDF file from the given URL.
     *
     * @param downloadUrl The URL of the PDF file to download.
     * @param invoiceDate The invoice date for naming the file.
     * @param context     The context to use.
     */
    public void downloadKIOSAndOpenPDF(String downloadUrl, String invoiceDate, Context context) {
        TraceUtils.logEr(TAG, "downloadAndOpenPDF Called");
        this.pdfURL = downloadUrl;
        this.invoiceDate = invoiceDate;
        isFromKios = true;

        try {
            String mfsiMsisdn = AppPreference.Companion.getInstance(context).getFromStore("msisdn");
            // Kios files are keyed by the stored msisdn and the invoice date, so each date is
            // cached separately from regular invoices.
            fileName = "kios_" + mfsiMsisdn + "_" + invoiceDate + ".pdf";
            File dirToSaveFile = new File(mActivity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath());
            TraceUtils.logEr(TAG, "PDF download url--> " + pdfURL);

            pdfFile = new File(dirToSaveFile, fileName);

            if (pdfFile.exists() && !FileUtils.isValidFile(fileName, pdfFile, context)) {
                TraceUtils.logEr(TAG, "PDF Exist but deleting");
                pdfFile.delete();
            }

            if (pdfFile.exists()) {
                TraceUtils.logEr(TAG, "PDF Exist and opening");
                getPDFPath(pdfFile);
            } else {
                showDownloadProgress();
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Retrieves the path of the PDF file and opens it.
     *
     * @param pdfFile The PDF file to open.
     */
    public void getPDFPath(File pdfFile) {
        try {
            TraceUtils.logEr(TAG, "getPDFPath Called");
            // The authority must match the FileProvider declared as packageName + ".provider". A
            // file outside its configured paths throws, and the error is only logged.
            Uri path = FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + ".provider", pdfFile);
            openPDF(path);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Opens the PDF file using an external PDF viewer.
     *
     * @param path The file URI of the PDF to open.
     */
    private void openPDF(Uri path) {
        try {
            TraceUtils.logEr(TAG, "openPDF called to start intent");
            Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
            pdfIntent.setDataAndType(path, "application/pdf");
            // Without this grant the external viewer cannot read the content URI.
            pdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // If no app handles PDFs, the exception is logged and nothing is shown.
            mActivity.startActivity(pdfIntent);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Initiates a download operation for the PDF file.
     */
    private void showDownloadProgress() {
        try {
            TraceUtils.logEr(TAG, "Downloading in Progress");
            showProgress();
            downloadPDF(mActivity.getBaseContext());
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Displays the download progress.
     */
    private void showProgress() {
        // State 1 signals that the download has started.
        mCallBacks.onStateChange(mActivity.getBaseContext(), 1, false, null, pdfDownloadRequestId());
    }

    /**
     * Starts the PDF download process with WorkManager.
     *
     * @param context The context used for WorkManager.
     */
    private void downloadPDF(Context context) {
        Data inputData = new Data.Builder()
                .putString("download statement", "com.calnevia.indosat.care.services.action.DOWNLOAD_STATEMENT")
                .putString("url", pdfURL)
                .putString("pdf file path", pdfFile.getAbsolutePath())
                .putBoolean("KiosStatus", isFromKios)
                .putString("KIOS_REQUEST_BODY", getInvoiceDate())
                .build();

        OneTimeWorkRequest downloadWorkRequest =
                new OneTimeWorkRequest.Builder(PDFDownloadWorkService.class)
                        .setInputData(inputData)
                        .build();

        WorkManager.getInstance(context).enqueue(downloadWorkRequest);
        final File requestFile = pdfFile;
        final Integer requestId = pdfDownloadRequestId();

        // Results arrive through LiveData on the main thread, and the observer fires for every
        // state change of this request until it finishes.
        LiveData<WorkInfo> workInfoLiveData = WorkManager.getInstance(context)
                .getWorkInfoByIdLiveData(downloadWorkRequest.getId());
        workInfoLiveData.observeForever(new Observer<WorkInfo>() {
                @Override
                public void onChanged(WorkInfo workInfo) {
                    int progress = workInfo.getOutputData().getInt(PROGRESS, 0);

                    // Only progress 103 with SUCCEEDED and 104 with FAILED are acted on, and other
                    // updates are ignored. Success reports state 0 with the file, while failure
                    // deletes any partial file and reports -1.
                    if (workInfo.getState() == WorkInfo.State.SUCCEEDED && progress == 103) {
                        WorkManager.getInstance(context).cancelWorkById(downloadWorkRequest.getId());

                        mCallBacks.onStateChange(mActivity.getBaseContext(), 0, false, requestFile, requestId);

                    } else if (workInfo.getState() == WorkInfo.State.FAILED && progress == 104) {
                        if (requestFile.exists()) requestFile.delete();

                        WorkManager.getInstance(context).cancelWorkById(downloadWorkRequest.getId());
                        mCallBacks.onStateChange(mActivity.getBaseContext(), -1, false, requestFile, requestId);
                    }
                    if (workInfo.getState().isFinished()) workInfoLiveData.removeObserver(this);
                }
        });
    }

    public String getInvoiceDate() {
        return invoiceDate;
    }

    // Tells callbacks which flow a state belongs to: 2 for kios, 1 for invoices.
    public Integer pdfDownloadRequestId() {
        return isFromKios ? 2 : 1;
    }
}
