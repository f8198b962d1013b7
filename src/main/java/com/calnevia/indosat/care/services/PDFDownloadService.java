/*
 * Downloads a PDF statement on the IntentService worker thread into the file path given in the
 * intent. openConnection builds a GET connection from a copy of the shared request headers,
 * without Content-Type and with a child-line header when one is needed. During the download the
 * content length is stored in preferences under a key taken from the URL. Result code 103
 * (complete) or 104 (failure) goes to the receiver passed in the intent.
 */
package com.calnevia.indosat.care.services;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.TextUtils;

import com.calnevia.indosat.care.OoredooApp;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.common.Item;
import com.calnevia.indosat.care.common.ProjectHeaders;
import com.calnevia.indosat.care.tasks.GetConnection;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;

public class PDFDownloadService extends IntentService {
    public static final String ACTION_DOWNLOAD_STATEMENT = "com.calnevia.indosat.care.services.action.DOWNLOAD_STATEMENT";
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_FILE_PATH = "pdf file path";
    public static final String BUNDLED_LISTENER = "listener";
    public static final int RESULT_CODE_DOWNLOAD_COMPLETE = 103;
    public static final int RESULT_CODE_DOWNLOAD_FAILURE = 104;

    public ResultReceiver resultReceiver;
    /**
     * Always empty, and sent with both codes, so receivers learn the outcome from the code alone.
     */
    public final Bundle resultBundle = new Bundle();

    public PDFDownloadService() {
        super("PDFDownloadService");
    }

    public final HttpURLConnection openConnection(String url) throws Exception {
        GetConnection connection = new GetConnection();
        // Works on a clone of the shared headers rather than the shared instance itself.
        Item headers = (Item) ProjectHeaders.getInstance().getHeaders(this).clone();
        headers.remove("Content-Type");
        // For child accounts, the encrypted selectedMSISDN is added only when the header is not
        // already set. An existing value is kept.
        if (Utils.isChild(this) && TextUtils.isEmpty(headers.getAttribute("X-IMI-CHILD-LINENO"))) {
            headers.setAttribute("X-IMI-CHILD-LINENO", Utils.encryptChildHeader(AppPreferences.getInstance(this).getFromStore("selectedMSISDN")));
        }
        connection.setHeaders(headers);
        return connection.getConnection(url, url.startsWith("https://"));
    }

    @Override
    public void onHandleIntent(Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            // Intents with any other action are ignored and get no result.
            if (ACTION_DOWNLOAD_STATEMENT.equals(action)) {
                final String stringUrl = intent.getStringExtra(EXTRA_URL);
                final String filePath = intent.getStringExtra(EXTRA_FILE_PATH);
                resultReceiver = intent.getParcelableExtra(BUNDLED_LISTENER);
                // The file is created or truncated before the connection opens, and
                // try-with-resources closes it on success and on failure.
                try (FileOutputStream outputStream = new FileOutputStream(filePath)) {
                    HttpURLConnection connection = openConnection(stringUrl);

                    connection.connect();

                    try(InputStream in = connection.getInputStream()) {

                        // The key uses the text between the first and second '=' in the URL, so a
                        // URL ending "?id=42" gives "inVoice_42.pdf". A URL without '=' throws
                        // here and reports failure.
                        final String BOS_KEY = "inVoice_" + stringUrl.split("=")[1] + ".pdf";
                        // getContentLength returns -1 when the server does not send a length.
                        AppPreferences.getInstance(OoredooApp.getContext()).addIntegerToStore(BOS_KEY, connection.getContentLength());

                        // Copies through a 1 MiB buffer until read stops returning a positive
                        // count.
                        byte[] buffer = new byte[1024 * 1024];
                        int len = 0;
                        while ((len = in.read(buffer)) > 0) {
                            outputStream.write(buffer, 0, len);
                        }
                    }

                    TraceUtils.logE("PDF DOWNLOAD", "downloadFile() completed ");

                    if (resultReceiver != null) {
                        resultReceiver.send(RESULT_CODE_DOWNLOAD_COMPLETE, resultBundle);
                    }
                    stopSelf();

                } catch (Exception e) {
                    // Any exception, such as a connection error, a null path or a bad URL, is
                    // reported as code 104.
                    TraceUtils.logException(e);
                    if (resultReceiver != null) {
                        resultReceiver.send(RESULT_CODE_DOWNLOAD_FAILURE, resultBundle);
                    }
                    stopSelf();
                }
            }
        }
    }
}
