/*
 * Downloads a file over HTTP to a local path when started with the statement-download action.
 * Progress, completion or failure is reported to a ResultReceiver passed in the intent.
 * onHandleIntent builds an OkHttp request with the project headers, minus Content-Type and plus an
 * encrypted child line header when needed, and enqueues it without waiting. The OkHttp callback
 * then streams the body to disk, sends result codes 103, 104 or 105, and calls stopSelf from its
 * completion and failure branches.
 */
package com.calnevia.indosat.care.services;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.TextUtils;

import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.common.Item;
import com.calnevia.indosat.care.common.ProjectHeaders;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

public class PDFDownloadServiceWithProgress extends IntentService {

    /**
     * Only intents carrying this action are handled; any other action, or a null intent, returns
     * without touching the receiver.
     */
    public static final String ACTION_DOWNLOAD_STATEMENT = "com.calnevia.indosat.care.services.action.DOWNLOAD_STATEMENT";

    /**
     * Extra keys that callers put into the intent: the source URL, the destination path opened
     * with FileOutputStream, and the ResultReceiver.
     */
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_FILE_PATH = "pdf file path";
    public static final String BUNDLED_LISTENER = "listener";

    public ResultReceiver resultReceiver;
    /**
     * Complete and failure send the shared resultBundle, which this class never writes to;
     * progress sends a fresh bundle with an int under "percent".
     */
    public final static int RESULT_CODE_DOWNLOAD_COMPLETE = 103;
    public final static int RESULT_CODE_DOWNLOAD_FAILURE = 104;
    public final static  int RESULT_CODE_DOWNLOAD_PROGRESS = 105;
    public final Bundle resultBundle = new Bundle();

    /**
     * The name passed to IntentService labels its worker thread.
     */
    public PDFDownloadServiceWithProgress() {
        super("PDFDownloadService");
    }

    @Override
    public void onHandleIntent(Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_DOWNLOAD_STATEMENT.equals(action)) {
                final  String url = intent.getStringExtra(EXTRA_URL);
                final  String pdfFilePath = intent.getStringExtra(EXTRA_FILE_PATH);
                // The receiver is required: failure and progress sends below call it without a
                // null check; only the complete send checks it. The field is overwritten by each
                // new intent, so each callback keeps the receiver of its own intent.
                resultReceiver = intent.getParcelableExtra(BUNDLED_LISTENER);

                Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.url(url);

                // The removal of Content-Type and the child line header below are applied to the
                // clone returned here.
                Item headers = (Item) ProjectHeaders.getInstance().getHeaders(PDFDownloadServiceWithProgress.this).clone();
                /* remove Content-Type header */
                headers.remove("Content-Type");
                // The child header is added only when Utils.isChild is true and the header is
                // still empty; its value is the stored selectedMSISDN passed through
                // Utils.encryptChildHeader.
                if(Utils.isChild(PDFDownloadServiceWithProgress.this) &&
                        TextUtils.isEmpty(headers.getAttribute("X-IMI-CHILD-LINENO"))) {
                    AppPreferences m_store = AppPreferences.getInstance(PDFDownloadServiceWithProgress.this);
                    String msisdn =m_store.getFromStore("selectedMSISDN");
                    headers.setAttribute("X-IMI-CHILD-LINENO",Utils.encryptChildHeader(msisdn));
                }

                // Each key left in the header map becomes one addHeader call on the request.
                final Set<String> keys = headers.keySet();
                for (String key : keys){
                    requestBuilder.addHeader(key,headers.get(key));
                }
                // With retry on connection failure turned off, one failed connection attempt goes
                // straight to onFailure.
                OkHttpClient okHttpClient = new OkHttpClient
                        .Builder()
                        .retryOnConnectionFailure(false)
                        .build();
                Call call = okHttpClient.newCall(requestBuilder.build());

                // enqueue runs the call on OkHttp's dispatcher thread, so the callbacks below run
                // off the IntentService thread.
                call.enqueue(new Callback() {
                    // These are captured at enqueue time: filePath belongs to this intent, and
                    // service gives access to resultBundle and stopSelf.
                    private  final PDFDownloadServiceWithProgress service =  PDFDownloadServiceWithProgress.this;
                    private final String filePath = pdfFilePath;
                    private final ResultReceiver receiver = resultReceiver;
                    @Override
                    public void onFailure(@NotNull Call call, @NotNull IOException e) {
                        // OkHttp calls this for transport errors such as no connection or a
                        // timeout; HTTP error statuses arrive in onResponse instead.
                        TraceUtils.logE("pdf_download", "onFailure");
                        TraceUtils.logException(e);
                        receiver.send(RESULT_CODE_DOWNLOAD_FAILURE,service.resultBundle);
                        service.stopSelf();
                    }

                    @Override
                    public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {

                        // isSuccessful covers status codes 200 to 299; any other status takes the
                        // else branch.
                        if (response.isSuccessful() ) {
                            TraceUtils.logE("pdf_download", "success");
                            // try-with-resources closes the body stream whether the copy finishes
                            // or fails.
                            try (InputStream in = Objects.requireNonNull(response.body()).byteStream()) {
                                // contentLength is -1 when the server sends no length; the file is
                                // still written, but no progress is sent.
                                final long fileLen = response.body().contentLength();
                                int buf_size = 1024 * 1024;// 1 Mb
                                byte[] buff = new byte[buf_size];
                                int len = 0;
                                long cumulativeLen = 0;
                                int percentDone = 0, lastPercentDone = 0;
                                try (FileOutputStream out = new FileOutputStream(filePath)) {
                                    // read returns -1 at end of stream, which ends the loop; each
                                    // chunk is written at its actual length len, which can be less
                                    // than the 1 MB buffer.
                                    while ((len = in.read(buff)) > 0) {
                                        out.write(buff, 0, len);
                                        cumulativeLen = cumulativeLen + len;
                                        if (fileLen > 0) {
                                            // only if total length is known
                                            percentDone = (int) ((cumulativeLen * 100) / fileLen);
                                            // A message goes out only when the whole percent
                                            // changes; for example, a 3 MB file read in full 1 MB
                                            // chunks sends 33, 66 and 100.
                                            if (lastPercentDone != percentDone) {
                                                Bundle resultData = new Bundle();
                                                resultData.putInt("percent", percentDone);
                                                receiver.send(RESULT_CODE_DOWNLOAD_PROGRESS, resultData);
                                                lastPercentDone = percentDone;
                                            }
                                        }
                                    }
                                } catch (IOException e) {
                                    // Errors from opening the file, reading the body or writing
                                    // land here; the method returns after reporting failure, so
                                    // the complete message is not sent.
                                    e.printStackTrace();
                                    receiver.send(RESULT_CODE_DOWNLOAD_FAILURE,service.resultBundle);
                                    service.stopSelf();
                                    return;
                                }
                                // This line is reached only after the inner try has closed the
                                // output file.
                                TraceUtils.logE("PDF DOWNLOAD",  "downloadFile() completed ");
                                if (receiver != null) {
                                    receiver.send(RESULT_CODE_DOWNLOAD_COMPLETE, service.resultBundle);
                                }
                                service.stopSelf();
                            }
                        } else {
                            // The body is closed unread because nothing is saved for a non-2xx
                            // status; message() comes from the status line, so it can still be
                            // read after close.
                            response.close();
                            TraceUtils.logE("pdf_download", "fail");
                            TraceUtils.logE("pdf_download", response.message() + "");
                            receiver.send(RESULT_CODE_DOWNLOAD_FAILURE,service.resultBundle);
                            service.stopSelf();
                        }

                    }
                });
            }
        }
    }

}
