/*
 * Uploads one local file as the raw body of an HTTP POST on a background thread and reports the
 * outcome to a callback on the main thread. Callers set the file name and any case fields first,
 * then call userRequest, which checks connectivity, chooses the content type from the path's
 * extension, builds headers, opens the connection through GetConnection, streams the file, and
 * reads the reply. The header table, mimeType, contentType and mDownloadStartTime are instance
 * fields written by the worker thread, so one instance carries state from one upload into the
 * next. The volatile cancelRequest flag is the only signal the caller can send into a running
 * upload.
 */
package com.selvifen.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.selvifen.common.ProjectHeaders;
import com.selvifen.network.callbacks.IFileUploadCallback;
import com.selvifen.utils.TraceUtils;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Hashtable;

public class FileUploader {

    public final Context mContext;
    public final IFileUploadCallback mCallback;

    /**
     * Holds the id of the most recent userRequest call; each callback also receives its own copy
     * of that id.
     */
    public int mRequestId = -1;
    public String fileName = "";
    public String mCaseId = "";
    public String mCaseCommentId = "";
    public String caseAttachmentName = "";
    /**
     * Volatile because it is written from the caller's thread and read by the upload loop between
     * chunks.
     */
    public volatile boolean cancelRequest = false;
    public long mDownloadStartTime = 0L;
    /**
     * Built by getCommonHeader and reused across uploads, because that method only allocates a new
     * table when this is null. Headers from an earlier upload therefore stay unless a later put
     * replaces them.
     */
    public Hashtable<String, String> mHeaders;
    public String networkType = "mobile";
    public String mimeType = "jpeg", contentType = "image/jpeg";

    public FileUploader(@NonNull Context context,
                        @NonNull IFileUploadCallback callback) {
        this.mContext = context;
        this.mCallback = callback;
    }

    public void setCancelRequest(boolean cancelRequest) {
        this.cancelRequest = cancelRequest;
    }

    public void setFileName(@NonNull String fileName) {
        this.fileName = fileName;
    }

    public void setCaseId(String caseId) {
        mCaseId = caseId;
    }

    public void setCaseCommentId(String caseCommentId) {
        mCaseCommentId = caseCommentId;
    }

    public void setCaseAttachmentName(String attachmentName) {
        caseAttachmentName = attachmentName;
    }

    /**
     * The body argument is a path to the file on disk, not request text. The connectivity check
     * runs on the calling thread, but even that failure reaches the callback through the
     * main-thread post in requestFailed. The method returns before any network work starts.
     */
    public void userRequest(final int requestId,
                            @NonNull final String apiUrl,
                            @NonNull final String body) {
        mRequestId = requestId;
        if (!isNetworkAvailable()) {
            requestFailed(requestId, mContext.getResources().getString(R.string.suavailable));
            return;
        }

        new Thread(() -> {
            FileInputStream fileInputStream = null;
            DataOutputStream outputStream = null;
            HttpURLConnection networkConnect = null;
            InputStream inputStream = null;

            try {
                File file = new File(body);

                // A missing file ends the upload with the generic failure message.
                if (!file.exists()) {
                    requestFailed(requestId, mContext.getResources().getString(R.string.oswwptaas));
                    return;
                }

                // The check ignores case, so ".PDF" matches too. This must run before
                // getNetworkConnect, because setRequestHeaders copies mimeType and contentType
                // into the headers. Any other extension uses the image/jpeg defaults.
                if (body.toLowerCase().endsWith(".pdf")) {
                    contentType = "application/pdf";
                    mimeType = "pdf";
                } else {
                    contentType = "image/jpeg";
                    mimeType = "jpeg";
                }

                // Builds the headers, so the type chosen above must already be set. A null case
                // field makes setRequestHeaders throw here, and the catch below turns that into
                // the generic failure message.
                networkConnect = getNetworkConnect(apiUrl);

                if (networkConnect == null) {
                    requestFailed(requestId, mContext.getResources().getString(R.string.oswwptaas));
                    return;
                }

                mDownloadStartTime = System.currentTimeMillis();
                // Each blocking step is wrapped the same way: notify before the call, report
                // success after it, or report the IOException and rethrow it so the outer catch
                // sends the failure callback.
                InstrumentationCallbacks.requestAboutToBeSent(networkConnect);
                try {
                    outputStream = new DataOutputStream(networkConnect.getOutputStream());
                    InstrumentationCallbacks.requestSent(networkConnect);
                } catch (IOException e) {
                    InstrumentationCallbacks.networkError(networkConnect, e);
                    throw e;
                }

                fileInputStream = new FileInputStream(file);

                final int fileFullLength = (int) file.length();
                final long totalLength = fileFullLength;

                byte[] buffer = new byte[2048];
                // A zero-length file skips the loop, so an empty body is sent and the response is
                // still read.
                if (fileFullLength != 0) {
                    long readLength = 0L;
                    int bytesRead;
                    // The read happens before the cancel check, so the chunk read when
                    // cancellation is seen is dropped and never written.
                    while ((bytesRead = fileInputStream.read(buffer)) != -1 && !cancelRequest) {
                        readLength += (long) bytesRead;
                        Long progressToPublish[] = new Long[5];
                        if (fileFullLength > 0) {
                            // Integer division on longs, for example 100 * 2048 / 5000 gives 40
                            // after the first 2048-byte chunk of a 5000-byte file.
                            final Long percentageOfFileData = 100L * readLength / totalLength;

                            double ellapsedTimeInSec = (System.currentTimeMillis() - mDownloadStartTime) / 1000.0;
                            double remainingTimeInSec;
                            // For example, 4096 bytes after 2.0 s gives a speed of 2048 B/s, so
                            // the remaining 904 bytes of a 5000-byte file take about 0.44 s,
                            // published as 441 ms. If no time has passed yet, speed is infinite
                            // and the remaining time comes out as 0.
                            double speed = readLength / (ellapsedTimeInSec);
                            if (speed > 0) {
                                remainingTimeInSec = ((totalLength - readLength) / speed);
                            } else {
                                // The value -1 marks an unknown remaining time and is published as
                                // -1000 ms.
                                remainingTimeInSec = -1.0f;
                            }
                            // The order is: percent done, bytes sent, total bytes, elapsed ms,
                            // remaining ms.
                            progressToPublish = new Long[]{percentageOfFileData, readLength, totalLength, (long)(ellapsedTimeInSec*1000.0), (long)(remainingTimeInSec*1000.0)};
                        }
                        outputStream.write(buffer, 0, bytesRead);

                        publishProgress(progressToPublish);
                    }
                }

                String responseData;

                // A cancelled upload returns without any callback. The finally block still
                // disconnects and closes the streams.
                if (cancelRequest)
                    return;

                InstrumentationCallbacks.requestAboutToBeSent(networkConnect);
                int serverResponseCode;
                try {
                    // This completes the request and reads the status line. The message is read
                    // afterwards so it can be reported on failure.
                    serverResponseCode = networkConnect.getResponseCode();
                    InstrumentationCallbacks.requestHarvestable(networkConnect);
                } catch (IOException e) {
                    InstrumentationCallbacks.networkError(networkConnect, e);
                    throw e;
                }

                InstrumentationCallbacks.requestAboutToBeSent(networkConnect);
                String responseMessage;
                try {
                    responseMessage = networkConnect.getResponseMessage();
                    InstrumentationCallbacks.requestHarvestable(networkConnect);
                } catch (IOException e) {
                    InstrumentationCallbacks.networkError(networkConnect, e);
                    throw e;
                }

                // Only 200 counts as success, so any other code, including other 2xx codes, is
                // sent to requestFailed with the server's status message. A null message becomes
                // the text "null" through the string concatenation.
                if (serverResponseCode == HttpURLConnection.HTTP_OK) {
                    inputStream = InstrumentationCallbacks.getInputStream(networkConnect);
                    byte[] buf = new byte[4096];
                    ByteArrayOutputStream bo = new ByteArrayOutputStream();

                    // The body is read in 4096-byte chunks until end of stream and then decoded as
                    // UTF-8.
                    for (int b; (b = inputStream.read(buf)) >= 0; ) {
                        bo.write(buf, 0, b);
                    }
                    responseData = new String(bo.toByteArray(), StandardCharsets.UTF_8);
                    requestSuccess(requestId, responseData);
                    // Logging happens after the success callback is posted, so it runs while the
                    // main thread may already be handling the result.
                    TraceUtils.logE("request API", apiUrl);
                    TraceUtils.logE("request Headers", mHeaders.toString());
                    TraceUtils.logE("request Body", body);
                    TraceUtils.logE("request Response", responseData);
                } else {
                    requestFailed(requestId, "" + responseMessage);
                }

            } catch (Exception ex) {
                TraceUtils.logException(ex);
                requestFailed(requestId, mContext.getResources().getString(R.string.oswwptaas));
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        TraceUtils.logException(e);
                    }
                }
                if (networkConnect != null)
                    networkConnect.disconnect();

                if (outputStream != null) {
                    try {
                        outputStream.flush();
                        outputStream.close();
                    } catch (IOException e) {
                        TraceUtils.logException(e);
                    }
                }
                if (fileInputStream != null) {
                    try {
                        fileInputStream.close();
                    } catch (IOException e) {
                        TraceUtils.logException(e);
                    }
                }
            }
        }).start();
    }

    private void publishProgress(Long... values) {
        //TODO need to be implemented
    }

    /**
     * Status -1 marks failure, and the error text is passed as the payload argument. A new Handler
     * on the main looper makes the callback run on the UI thread whichever thread calls this.
     */
    private void requestFailed(int requestId, String error) {
        new Handler(Looper.getMainLooper()).post(() -> mCallback.onStateChange(requestId, -1, 0, 0, error, null));
    }

    /**
     * Status 0 marks success, and the decoded response body is passed as the payload.
     */
    private void requestSuccess(int requestId, Object result) {
        new Handler(Looper.getMainLooper()).post(() -> mCallback.onStateChange(requestId, 0, 0, 0, result, null));
    }

    /**
     * On API 23 and later, the active network must report Wi-Fi, cellular, Ethernet or Bluetooth
     * transport, so a network with only another transport counts as unavailable. Older versions
     * only require the active network to be connected.
     */
    private Boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network network = connectivityManager.getActiveNetwork();
            if (network == null) return false;
            NetworkCapabilities nwc = connectivityManager.getNetworkCapabilities(network);
            return nwc != null && (nwc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    || nwc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    || nwc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                    || nwc.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH));
        } else {
            //noinspection deprecation
            final NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            return activeNetworkInfo != null && activeNetworkInfo.isConnected();
        }
    }

    /**
     * Headers are built before the timestamp is taken, and the same timestamp goes to both
     * addSecurityHash and the connection's unique id.
     */
    private HttpURLConnection getNetworkConnect(String urlString) throws Exception {
        setRequestHeaders();

        final long timeStamp = System.currentTimeMillis();

        addSecurityHash(mHeaders, timeStamp);

        GetConnection connection = new GetConnection();
        connection.setRequestMethod("POST");
        connection.setHeaders(mHeaders);
        connection.setNoRetries(false);
        connection.setNetworkType(networkType);
        connection.setUniqueId(timeStamp);
        // userRequest treats a null result here as a failed upload.
        return connection.getConnection(urlString, "");
    }

    private void addSecurityHash(Hashtable<String, String> headers, long headerSpecificTimeStamp) {
    }

    /**
     * The optional case headers are only added when their fields are non-empty, so a blank field
     * sends no header instead of an empty value.
     */
    private void setRequestHeaders() {
        mHeaders = getCommonHeader();
        mHeaders.put("Connection", "Keep-Alive");
        mHeaders.put("X-IMI-MIME-TYPE", mimeType);
        mHeaders.put("Content-Type", contentType);
        mHeaders.put("X-IMI-FILE-NAME", fileName);

        if (!mCaseId.isEmpty())
            mHeaders.put("X-IMI-E2E-CASE-ID", mCaseId);
        if (!mCaseCommentId.isEmpty())
            mHeaders.put("X-IMI-E2E-CASE-COMMENT-ID", mCaseCommentId);
        if (!caseAttachmentName.isEmpty())
            mHeaders.put("X-IMI-E2E-FILE-NAME", caseAttachmentName);
    }

    /**
     * Returns the shared mHeaders table after merging in the project-wide headers, so a key from
     * ProjectHeaders overwrites an earlier value under the same key.
     */
    private Hashtable getCommonHeader() {
        if (mHeaders == null)
            mHeaders = new Hashtable<String, String>();

        mHeaders.putAll(ProjectHeaders.Companion.getInstance().getHeaders(mContext, null));
        return mHeaders;
    }
}
