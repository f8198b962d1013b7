/*
 * Runs the whole upload in one pass. It streams the file into the connection the uploader creates,
 * then reads the reply, and reports exactly once through deliver, which checks cancelRequest and
 * posts to the main looper. The uploader's cancelRequest, callback, requestType and
 * caseAttachmentIndex are read here as shared state, so cancelling means setting that flag on the
 * uploader.
 */
package app.upload.async.jobs.runners;

import android.os.Handler;
import android.os.Looper;

import com.calnevia.indosat.care.tasks.FileUploader;
import com.calnevia.indosat.care.utils.TraceUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

/**
 * Posts the file as the body of the uploader's connection and hands the outcome to its callback on
 * the main thread: result 0 with the response body when the server answered 2xx, else -1 with the
 * body or the error's message. A cancelled upload stops without a callback.
 */
public class UploadRunnable implements Runnable {

    private final FileUploader uploader;
    private final String filePath;
    private final String serverUrl;

    public UploadRunnable(FileUploader uploader, String filePath, String serverUrl) {
        this.uploader = uploader;
        this.filePath = filePath;
        this.serverUrl = serverUrl;
    }

    @Override
    public void run() {
        HttpURLConnection connection = null;
        File file = new File(filePath);
        try {
            connection = uploader.createConnection(serverUrl);
            if (connection == null) {
                // A null connection becomes an IOException, so it takes the same error path as any
                // other failure.
                throw new IOException("No connection to " + serverUrl);
            }
            connection.setDoOutput(true);
            // The size is taken before sending and reported as the byte count; a missing file
            // gives 0 here and then fails when it is opened.
            long total = file.length();
            // try-with-resources closes both streams before the response code is read, which ends
            // the request body.
            try (InputStream in = new FileInputStream(file); OutputStream out = connection.getOutputStream()) {
                byte[] buffer = new byte[8192];
                for (int read; (read = in.read(buffer)) != -1; ) {
                    // Checked before each 8 KB chunk is written; returning here still runs the
                    // finally block that disconnects, but no callback is sent.
                    if (uploader.cancelRequest) {
                        return;
                    }
                    out.write(buffer, 0, read);
                }
            }
            int code = connection.getResponseCode();
            // Codes below 400 are read from the input stream and others from the error stream,
            // which may be null and is then read as "".
            InputStream body = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            String response = body == null ? "" : read(body);
            // Only 2xx counts as success, so 204 gives 0 while 302 reads the input stream yet
            // reports -1. The percent is fixed at 100, and the long total is narrowed to int.
            deliver(code / 100 == 2 ? 0 : -1, 100, (int) total, response);
        } catch (Exception e) {
            TraceUtils.logException(e);
            // Failures report -1 with 0 percent and 0 bytes, and the exception's message may be
            // null.
            deliver(-1, 0, 0, e.getMessage());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void deliver(int result, int percent, int bytes, Object data) {
        // A cancel that arrives after the upload finished also suppresses the callback.
        if (uploader.cancelRequest || uploader.callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> uploader.callback.onStateChange(
                uploader.requestType, result, percent, bytes, data, uploader.caseAttachmentIndex));
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int read; (read = stream.read(buffer)) != -1; ) {
                out.write(buffer, 0, read);
            }
            // The reply is decoded as UTF-8; the stream passed in is closed by the try block.
            return out.toString("UTF-8");
        }
    }
}
