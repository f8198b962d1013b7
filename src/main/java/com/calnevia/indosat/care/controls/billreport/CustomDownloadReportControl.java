/*
 * Compound view that fetches the latest bill as a PDF, stores it in the app's external Downloads
 * folder and opens it in a viewer app. getBillingReportPDF asks for billingHistory, and
 * handleBillingResponse takes the first invoice. Its downloadbill URL goes to downloadAndOpenPDF,
 * which either opens a valid cached file or calls startDownload. The download streams into pdfFile
 * on OkHttp's thread and posts progress, completion or failure back to the main looper, racing a
 * timeout runnable. invoice, pdfFile, state and client are shared by these steps and by the helper
 * runnables and listeners.
 */
package com.calnevia.indosat.care.controls.billreport;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.calnevia.indosat.care.MyIM3New;
import com.calnevia.indosat.care.OoredooApp;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.callbacks.IRequestHandler;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.common.Item;
import com.calnevia.indosat.care.common.PermissionManager;
import com.calnevia.indosat.care.common.ProjectHeaders;
import com.calnevia.indosat.care.controls.CustomTextView;
import com.calnevia.indosat.care.tasks.HTTPPostTask;
import com.calnevia.indosat.care.utils.DateTimeUtils;
import com.calnevia.indosat.care.utils.FileUtils;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import app.shared.ui.controls.download.handlers.DownloadCompleteRunnable;
import app.shared.ui.controls.download.handlers.ProgressUpdateRunnable;
import app.shared.ui.controls.download.handlers.DownloadTimeoutRunnable;
import app.shared.ui.controls.download.handlers.TryAgainClickListener;
import app.shared.ui.controls.download.handlers.ProgressBarClickListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONObject;

public class CustomDownloadReportControl extends LinearLayout implements PermissionManager.PermissionAskListener {

    /**
     * Assigned only when the inflating context is a MyIM3New; otherwise it stays null.
     */
    public MyIM3New activity;
    /**
     * startDownload reads downloadbill from this object, so it must be set first, either by
     * handleBillingResponse or by setInvoiceObj.
     */
    public JSONObject invoice;
    public ProgressBar progressBar;
    public CustomTextView progressLabel;
    public TextView tryAgainView, errorView;
    public Handler handler;
    /**
     * A new client replaces this one on each startDownload. The old one is kept only so its
     * running calls can be cancelled at the next start.
     */
    public OkHttpClient client;
    /**
     * Chosen by downloadAndOpenPDF from the URL. The response handler writes into it, so it must
     * be set before a download begins.
     */
    public File pdfFile;
    /**
     * Set to INITIATED in downloadAndOpenPDF, DOWNLOADING in startDownload and FAILURE in
     * handleDownloadFailure. setInitialValues resets it to NOTINITIATED.
     */
    public State state = State.NOTINITIATED;
    public String idleText, downloadingText, tryAgainText, finishedText, errorText;
    public final static int zeroValue = 0;
    /**
     * Defaults to 10 when the layout leaves it unset. The HTTP connect and read timeouts are one
     * second longer than this value.
     */
    public int timeoutSeconds;
    /**
     * A single shared instance, so the handler can both schedule and cancel the same timeout.
     */
    public final Runnable timeoutRunnable = new DownloadTimeoutRunnable(this);

    public enum State {
        NOTINITIATED,
        INITIATED,
        DOWNLOADING,
        DOWNLOADED,
        FAILURE
    }


    public CustomDownloadReportControl(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CustomDownloadReportControl(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Reads label texts and sizes from the styleable attributes, inflates the children, wires the
     * clicks, then resets the view from the stored isInvoicegenerated flag. The activity field
     * must be resolved first, because setInitialValues and the preferences lookup both use it.
     */
    public void init(Context context, AttributeSet attrs) {
        if (context instanceof MyIM3New) {
            this.activity = (MyIM3New) context;
        }
        handler = new Handler(Looper.getMainLooper());


        this.setOrientation(LinearLayout.VERTICAL);

        TypedArray attrArray = context.obtainStyledAttributes(attrs, R.styleable.CustomDownloadReportControl);

        // attribute indices within R.styleable.CustomDownloadReportControl
        idleText = attrArray.getString(3);
        downloadingText = attrArray.getString(0);
        tryAgainText = attrArray.getString(7);
        errorText = attrArray.getString(5);
        finishedText = attrArray.getString(1);

        float cdtpProgressBarHeight = attrArray.getDimension(4,
                context.getResources().getDimension(R.dimen._25sdp));

        timeoutSeconds = attrArray.getInt(6, 10);

        attrArray.recycle();

        // attachToRoot is true, so the children become children of this control and findViewById
        // searches them.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_custom_download_report, this, true);

        progressBar = view.findViewById(R.id.billProgress);
        progressLabel = view.findViewById(R.id.tvProgress);
        tryAgainView = view.findViewById(R.id.tvTryAgain);
        errorView = view.findViewById(R.id.tvErrorMessage);


        progressBar.setOnClickListener(new ProgressBarClickListener(this));
        // A tap on the label is forwarded to the bar, so both go through ProgressBarClickListener.
        progressLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressBar.callOnClick();
            }
        });
        tryAgainView.setOnClickListener(new TryAgainClickListener(this));

        progressBar.getLayoutParams().height = (int) cdtpProgressBarHeight;


        setInitialValues(AppPreferences.getInstance(this.activity).getBooleanFromStore("isInvoicegenerated"));
    }

    /**
     * Returns the view to its idle look with zero progress, the idle label and icon, and the error
     * views hidden. handleInvoiceGenerated must run after hideErrorViews, because it may show
     * errorView again and replace its text.
     */
    public void setInitialValues(boolean isInvoiceGenerated) {
        state = State.NOTINITIATED;
        progressBar.setProgress(zeroValue);
        progressLabel.setText(idleText);
        progressLabel.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.ic_ile_note_text_im_3), null, null, null);
        tryAgainView.setText(tryAgainText);
        errorView.setText(errorText);
        hideErrorViews();
        handleInvoiceGenerated(isInvoiceGenerated);
    }

    /**
     * Success needs status "0" plus a data object holding a non-empty invoiceslist. In that case
     * only the first invoice is kept and its downloadbill URL is fetched. Any other shape, such as
     * status "1" or an empty list, falls through to a top alert showing the server's message. An
     * exception, such as invoiceslist not being an array, is logged and no alert is shown.
     */
    public static void handleBillingResponse(CustomDownloadReportControl customDownloadReportControl, JSONObject serviceResponse) {
        try {
            if (serviceResponse.optString("status").equalsIgnoreCase("0") && serviceResponse.has("data")) {
                final JSONObject dataObject = Utils.getJSONObject(serviceResponse, "data");
                if (dataObject.has("invoiceslist")) {
                    JSONArray invoices = dataObject.getJSONArray("invoiceslist");
                    if (invoices.length() > 0) {
                        customDownloadReportControl.invoice = invoices.getJSONObject(0);
                        customDownloadReportControl.downloadAndOpenPDF(customDownloadReportControl.invoice.optString("downloadbill"));
                        return;
                    }
                }
            }
            customDownloadReportControl.activity.showTopAlert("", serviceResponse.optString("message"));
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Touches views, so it must run on the main thread; the callbacks in startDownload post it
     * there. It cancels the pending timeout and deletes any partly written file so a later attempt
     * cannot open it as cached. It then marks FAILURE, switches the bar to the error drawable and
     * shows a toast.
     */
    public static void handleDownloadFailure(CustomDownloadReportControl customDownloadReportControl) {
        customDownloadReportControl.handler.removeCallbacks(customDownloadReportControl.timeoutRunnable);
        if (customDownloadReportControl.pdfFile != null && customDownloadReportControl.pdfFile.exists()) {
            customDownloadReportControl.pdfFile.delete();
        }
        customDownloadReportControl.state = State.FAILURE;
        customDownloadReportControl.showErrorState(customDownloadReportControl.errorText, customDownloadReportControl.idleText, R.drawable.rounded_progress_bar_horizontal_error, ContextCompat.getDrawable(customDownloadReportControl.activity, R.drawable.ic_ile_note_text_im_3));
        customDownloadReportControl.activity.showCustomToastWithBottomMargin(customDownloadReportControl.activity.getString(R.string.ftdbr1), -1, true, R.dimen._80sdp);
    }

    /**
     * Content-Type is dropped because the download is a plain GET with no body. For a child line,
     * the encrypted X-IMI-CHILD-LINENO from selectedMSISDN is added only when that header is
     * missing or empty.
     */
    private Item getHeaders() {
        Item item = (Item) ProjectHeaders.getInstance().getHeaders(activity).clone();
        item.remove("Content-Type");
        if (Utils.isChild(activity)) {
            if (TextUtils.isEmpty(item.getAttribute("X-IMI-CHILD-LINENO"))) {
                item.setAttribute("X-IMI-CHILD-LINENO", Utils.encryptChildHeader(AppPreferences.getInstance(activity).getFromStore("selectedMSISDN")));
            }
        }
        return item;
    }

    public final void hideErrorViews() {
        tryAgainView.setVisibility(GONE);
        errorView.setVisibility(GONE);
    }

    /**
     * With no invoice generated, the bar and label become unclickable and grey (black50 text,
     * black20 bar, grey icon), and the error view shows the wbadatsd text. Otherwise the bar and
     * label are clickable and the error view is hidden.
     */
    public void handleInvoiceGenerated(boolean isInvoiceGenerated) {

        errorView.setVisibility(isInvoiceGenerated ? GONE : VISIBLE);
        progressLabel.setClickable(isInvoiceGenerated);
        progressBar.setClickable(isInvoiceGenerated);
        progressLabel.setTextColor(activity.getResources().getColor(isInvoiceGenerated ? R.color.black80 : R.color.black50));
        errorView.setText(activity.getResources().getString(isInvoiceGenerated ? R.string.sbs : R.string.wbadatsd));
        progressLabel.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, isInvoiceGenerated ? R.drawable.ic_ile_note_text_im_3 : R.drawable.ic_ile_note_text_black50), null, null, null);
        progressBar.setProgressDrawable(ContextCompat.getDrawable(activity, isInvoiceGenerated ? R.drawable.rounded_progress_bar_horizontal : R.drawable.rounded_progress_bar_solid_black20_horizontal));

    }

    public void setInvoiceObj(JSONObject invoiceObj) {
        this.invoice = invoiceObj;
    }

    /**
     * Requires invoice and pdfFile to be set already. It cancels leftover calls on the previous
     * client, switches to the downloading look and arms the timeout. It then enqueues a GET with
     * the project headers on a fresh client.
     */
    public final void startDownload() {

        hideErrorViews();

        // Otherwise only calls tagged downloadThePdfFile are cancelled, so starting twice in quick
        // succession aborts the first download.
        if (client != null) {
            if (client.dispatcher().runningCalls().size() == 1) {
                // cancel the only running call
                client.dispatcher().runningCalls().get(0).cancel();
            } else {

                for (Call call : client.dispatcher().runningCalls()) {
                    if (call.request().tag() != null && Objects.equals(call.request().tag(), "downloadThePdfFile")) {
                        call.cancel();
                    }
                }

            }

        }

        this.state = State.DOWNLOADING;


        progressLabel.setText(downloadingText);
        progressBar.setProgress(zeroValue);

        progressLabel.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        progressBar.setProgressDrawable(ContextCompat.getDrawable(activity, R.drawable.rounded_progress_bar_horizontal));


        // Example: a timeoutSeconds of 10 schedules timeoutRunnable at 10000 ms, one second before
        // OkHttp's own 11000 ms limits would fail the call.
        handler.postDelayed(this.timeoutRunnable, timeoutSeconds * 1000L);


        Request.Builder request = new Request.Builder().url(invoice.optString("downloadbill")).tag("downloadThePdfFile");
        Hashtable<String, String> headers = getHeaders();
        for (String key : headers.keySet()) {
            request.addHeader(key, headers.get(key));
        }

        // With retries off, a failed connection is not retried beyond the timeout window.
        client = new OkHttpClient.Builder()
                .connectTimeout((timeoutSeconds + 1) * 1000L, TimeUnit.MILLISECONDS)
                .readTimeout((timeoutSeconds + 1) * 1000L, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(false).build();

        client.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(@NotNull Call call, @NotNull IOException e) {
                // OkHttp calls back on its own thread, so failure handling is posted to the main
                // looper before any view is touched.
                new Handler(Looper.getMainLooper()).post(() -> handleDownloadFailure(CustomDownloadReportControl.this));

            }

            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {

                if (response.isSuccessful()) {
                    TraceUtils.logE("pdf_download", "success");

                    // Only a body typed exactly application/pdf is saved. A type carrying
                    // parameters, such as a charset suffix, fails this comparison and takes the
                    // failure path.
                    String contentType = Objects.requireNonNull(response.body()).contentType().toString();
                    if (contentType.equalsIgnoreCase("application/pdf")) {
                        try (InputStream inputStream = Objects.requireNonNull(response.body()).byteStream()) {

                            long fileSize = Objects.requireNonNull(response.body()).contentLength();
                            // The advertised length is stored under the file's absolute path. An
                            // unknown length is stored as -1.
                            AppPreferences.getInstance(OoredooApp.getContext()).addIntegerToStore(CustomDownloadReportControl.this.pdfFile.getAbsolutePath(), (int) fileSize);

                            final int bufferSize = 1024 * 1024; // 1 MB
                            final byte[] buffer = new byte[bufferSize];

                            try (FileOutputStream outputStream = new FileOutputStream(CustomDownloadReportControl.this.pdfFile.getAbsolutePath())) {
                                long totalBytesRead = 0;
                                int bytesRead;
                                int lastReportedProgress = 0;

                                while ((bytesRead = inputStream.read(buffer)) > 0) {
                                    outputStream.write(buffer, 0, bytesRead);
                                    totalBytesRead += bytesRead;

                                    // Report the progress only when the size is known
                                    if (fileSize > 0) {
                                        // Multiplying before dividing keeps integer progress from
                                        // collapsing to zero. For example, 300 KB read of 1200 KB
                                        // gives 30000/1200 = 25.
                                        int progress = (int) ((totalBytesRead * 100) / fileSize);
                                        if (lastReportedProgress != progress) { // Only proceed if there's a change in progress
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("percent", progress);

                                            // Update the UI on the main thread
                                            new Handler(Looper.getMainLooper()).post(new ProgressUpdateRunnable(CustomDownloadReportControl.this, progress)
                                            );

                                            lastReportedProgress = progress; // Update the last reported progress

                                        }
                                    }
                                }
                            } catch (IOException e) {
                                // Handle any IO exception here
                                e.printStackTrace();
                                // A write error is reported the same way as a network failure, and
                                // the return skips the completion post.
                                new Handler(Looper.getMainLooper()).post(() -> handleDownloadFailure(CustomDownloadReportControl.this));
                                return;
                            }

                            // Reached only after the output stream has closed, so the completion
                            // step sees the whole file.
                            new Handler(Looper.getMainLooper()).post(new DownloadCompleteRunnable(CustomDownloadReportControl.this));


                        }
                        return;
                    } else {
                        // A non-PDF body is closed unread, which releases the connection, and is
                        // then treated as a failure.
                        response.close();
                        new Handler(Looper.getMainLooper()).post(() -> handleDownloadFailure(CustomDownloadReportControl.this));
                        return;
                    }

                }


                // Reached for any status outside the 2xx range.
                response.close();
                new Handler(Looper.getMainLooper()).post(() -> handleDownloadFailure(CustomDownloadReportControl.this));

            }
        });
    }

    /**
     * Logs a ui_download_invoice event. The invoice number and billed month, reformatted from
     * dd/MM/yyyy to MM-yyyy, are added only when an invoice is set. Any exception is logged and
     * the event is dropped.
     */
    public final void logPdfViewEvent() {
        try {

            JSONObject data = new JSONObject();
            data.put("category", "UI");
            if (invoice != null) {
                data.put("invoice_no", invoice.optString("invoicenumber"));
                data.put("billed_month", DateTimeUtils.getParsedDate(invoice.optString("invoicedate"), "dd/MM/yyyy", "MM-yyyy"));
            }

            data.put("msisdn", activity.getProfileProperty("msisdn").trim());
            data.put("screen_name", "PDF View Page");

            AppAnalytic.getInstance(activity).logEventView("ui_download_invoice", data);

        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }
    }

    /**
     * The event is logged only if startActivity succeeds. With no PDF viewer installed it throws
     * first and lands in the catch.
     */
    public final void launchPdfViewer(Uri fileUri) {
        try {
            Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
            pdfIntent.setDataAndType(fileUri, "application/pdf");
            pdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(pdfIntent);
            logPdfViewEvent();

        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }
    }

    public final void openPdfFile(File filePath) {
        try {
            // Builds a content URI through the packageName + ".provider" FileProvider authority.
            // That provider must expose the external Downloads folder, or this call throws and is
            // only logged.
            Uri fileUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", filePath);
            launchPdfViewer(fileUri);
        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }
    }

    /**
     * Names the cache file from the text after the first '='; for example, ...?id=123 becomes
     * inVoice_123.pdf. A URL without '=', or a missing external files directory, throws and is
     * only logged, which leaves state at INITIATED. A cached file that fails isValidFile is
     * deleted and downloaded again, while a valid one opens with no network call.
     */
    public void downloadAndOpenPDF(String url) {

        this.state = State.INITIATED;
        try {
            String id = url.split("=")[1];
            String fileName = "inVoice_" + id + ".pdf";
            File downloadsDirectory = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath());
            this.pdfFile = new File(downloadsDirectory, fileName);
            if ((this.pdfFile.exists() && !FileUtils.isValidFile(this.pdfFile.getAbsolutePath(), this.pdfFile))) {
                this.pdfFile.delete();
            }
            if (this.pdfFile.exists()) {
                openPdfFile(pdfFile);
                return;
            }

            startDownload();
        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }
    }

    /**
     * The try-again view stays hidden while the error message is shown. errorDrawable is a
     * resource id, whereas labelDrawable is a ready Drawable.
     */
    public final void showErrorState(String errorMsg, String idleLabel, int errorDrawable, Drawable labelDrawable) {
        this.tryAgainView.setVisibility(GONE);
        this.progressBar.setProgressDrawable(ContextCompat.getDrawable(activity, errorDrawable));
        this.progressLabel.setText(idleLabel);
        this.progressLabel.setCompoundDrawablesWithIntrinsicBounds(labelDrawable, null, null, null);
        this.errorView.setText(errorMsg);
        this.errorView.setVisibility(VISIBLE);
    }

    /**
     * Sends billingHistory with an empty BillingAccountNumber. A transport error shows
     * errorResponse as a top alert, and any other result goes to handleBillingResponse.
     */
    public void getBillingReportPDF() {
        try {
            JSONObject body = new JSONObject();
            body.put("BillingAccountNumber", "");

            new HTTPPostTask(activity, new IRequestHandler() {

                @Override
                public void onError(int id, String errorResponse) {
                    activity.showTopAlert("", errorResponse);
                }

                @Override
                public void onFinish(int id, Object response, boolean status) {

                    try {
                        // A response that is not valid JSON throws here and is only logged, so no
                        // alert appears.
                        handleBillingResponse(CustomDownloadReportControl.this, new JSONObject(response.toString()));

                    } catch (Exception ex) {
                        TraceUtils.logException(ex);
                    }
                }
            }).initRequest(1, "billingHistory", body.toString());

        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        switch (requestCode) {
            case 199:
                downloadAndOpenPDF(invoice.optString("downloadbill"));
                break;

        }
    }
}
