/*
 * Prepares and starts the upload of one file for a case. userRequest checks for an active network
 * and then starts a thread running UploadRunnable with this uploader, the file path and the URL.
 * createConnection builds the request headers and opens a POST connection through GetConnection.
 * The headers are the project headers minus Content-Type, then this instance's own headers, the
 * case and file fields, a hash over the line, OS, version and token values, and the quota and
 * travel flags. Values given to the setters must be set before the headers are built to be
 * included.
 */
package com.calnevia.indosat.care.tasks;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.callbacks.IFileUploadCallback;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.common.Item;
import com.calnevia.indosat.care.common.MixUpValue;
import com.calnevia.indosat.care.common.ProjectHeaders;
import com.calnevia.indosat.care.utils.Utils;

import app.upload.async.jobs.runners.ToastRunnable;
import app.upload.async.jobs.runners.UploadRunnable;

import java.net.HttpURLConnection;

import org.json.JSONObject;

public class FileUploader {
    public String caseId = "";
    public String caseCommentId = "";
    public String fileName = "";
    public String attachmentName = "";
    /**
     * This is null until createConnection runs; each call lays these entries over fresh project
     * headers and stores the merged result back here.
     */
    public Item headers;
    public final Context context;
    /**
     * Set by userRequest; it stays -1 until then.
     */
    public int requestType = -1;
    public boolean cancelRequest = false;
    public long lastRequestTime = 0;
    /**
     * Holds the path, index and attempt number that BackgroundFileUploaderTask.uploadFile sets.
     */
    public JSONObject caseAttachmentIndex = new JSONObject();
    /**
     * Defaults to "mobile"; userRequest replaces it with the active network's type name, and
     * createConnection passes it to GetConnection for the X-IMI-NETWORK header.
     */
    public String networkTypeName = "mobile";
    public final IFileUploadCallback callback;
    /**
     * These defaults describe a JPEG and go out as X-IMI-MIME-TYPE and Content-Type; nothing in
     * this class changes them.
     */
    public String mimeType = "jpeg";
    public String contentType = "image/jpeg";
    public FileUploader(Context _context, IFileUploadCallback _callback) {
        this.context = _context;
        this.callback = _callback;
    }

    public void setCaseAttachmentIndex(JSONObject caseAttachmentIndex) {
        this.caseAttachmentIndex = caseAttachmentIndex;
    }

    public void setCancelRequest(boolean cancel) {
        this.cancelRequest = cancel;
    }

    public void setCaseAttachmentName(String attachmentName) {
        this.attachmentName = attachmentName;
    }

    /**
     * dev note : set case Id for which this attachment belongs
     *
     * @param caseId : case id string
     */
    public void setCaseId(String caseId) {
        this.caseId = caseId;
    }

    public void setCaseCommentId(String caseCommentId) {
        this.caseCommentId = caseCommentId;
    }
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
    /**
     * fill in the headers variable and open a POST connection with them
     *
     * @return the opened connection, or null if none could be opened
     * @throws Exception
     */
    public final HttpURLConnection createConnection(String requestUrl) throws Exception {
        if (headers == null) {
            headers = new Item();
        }

        // The project headers are fetched fresh on every call; putAll then lays this instance's
        // headers on top, so a key present in both keeps this instance's value.
        Item h = (Item) ProjectHeaders.getInstance().getHeaders(context).clone();

        // now remove old content-type header value
        h.remove("Content-Type");
        h.putAll(headers);
        headers = h;

        // This uses the same child line rule as the PDF download: the header is added only for a
        // child context whose header is still empty.
        if(Utils.isChild(context) &&
                TextUtils.isEmpty(headers.getAttribute("X-IMI-CHILD-LINENO"))) {
            AppPreferences m_store = AppPreferences.getInstance(context);
            String msisdn =m_store.getFromStore("selectedMSISDN");
            headers.setAttribute("X-IMI-CHILD-LINENO",Utils.encryptChildHeader(msisdn));
        }
        // These are set after the merge, so they replace whatever the merged headers held for
        // these keys.
        headers.setAttribute("Connection", "Keep-Alive");
        headers.setAttribute("X-IMI-MIME-TYPE", mimeType);
        headers.setAttribute("Content-Type", contentType);

        if (!Utils.isNullOrEmpty(fileName)) {
            headers.setAttribute("X-IMI-FILE-NAME", fileName);
        }
        if (!Utils.isNullOrEmpty(attachmentName)) {
            headers.setAttribute("X-IMI-E2E-FILE-NAME", attachmentName);
        }
        if (!Utils.isNullOrEmpty(caseId)) {
            headers.setAttribute("X-IMI-E2E-CASE-ID", caseId);
        }
        if (!Utils.isNullOrEmpty(caseCommentId)) {
            headers.setAttribute("X-IMI-E2E-CASE-COMMENT-ID", caseCommentId);
        }
        long currentTime = System.currentTimeMillis();
        MixUpValue mv = new MixUpValue();
        //child
        String LINE_NO = "";
        // A blank child line header makes the first hash field "parent".
        if (headers.getAttribute("X-IMI-CHILD-LINENO").trim().isEmpty()) {
            LINE_NO = "parent";
        } else {
            LINE_NO = headers.getAttribute("X-IMI-CHILD-LINENO");
        }

        String OS_TYPE = headers.getAttribute("X-IMI-App-OS");
        String APP_VERSION_CODE = headers.getAttribute("X-IMI-VERSION");
        String TOKEN_ID = headers.getAttribute("X-IMI-TOKENID");
        // The salt is derived from currentTime, which is also sent as X-IMI-UID and as
        // GetConnection's timeStamp. The four fields are joined by "$", and the salt is appended
        // after "&SALT=".
        String Salt = mv.getValues(currentTime + "");
        String toEncryption = (LINE_NO + "$" + OS_TYPE + "$" + APP_VERSION_CODE + "$" + TOKEN_ID + "&SALT=" + Salt);
        String headerHASH = mv.encryption(toEncryption);
        headers.setAttribute("X-IMI-HASH", headerHASH);
        headers.setAttribute("X-IMI-UID", currentTime +"");
        // Stored booleans become YES or NO flags; a missing key reads as whatever
        // getBooleanFromStore returns by default.
        headers.setAttribute("X-LOW-QUOTA",
                (AppPreferences.getInstance(context).getBooleanFromStore("isLowQuotamyIM3")) ? "YES" : "NO");
        headers.setAttribute("X-SPTRAVEL",
                (AppPreferences.getInstance(context).getBooleanFromStore("isSpTravel")) ? "YES" : "NO");


        // With skipRetries false, GetConnection may open the connection twice; its timeStamp
        // re-sends X-IMI-UID with the same currentTime value.
        GetConnection conn = new GetConnection();
        conn.method = "POST";
        conn.setHeaders(headers);
        conn.skipRetries = false;
        conn.networkType = networkTypeName;
        conn.timeStamp = currentTime;
        return conn.getConnection(requestUrl, requestUrl.startsWith("https://"));
    }
    /**
     * The toast is posted to the main looper because userRequest can be called from a background
     * executor thread.
     */
    public final void showToast(String msg) {
        new Handler(Looper.getMainLooper()).post(new ToastRunnable(this, msg));
    }

    /**
     * upload a file
     *
     * @param serverUrl     : the url of the upload service
     * @param filepath      : the path to the file
     */
    public void userRequest(int _requestType,String serverUrl, String filepath, String localeCode ) {
        requestType = _requestType;

        // If there is no connectivity service or no connected active network, a toast is shown and
        // the method returns without starting the upload thread.
        boolean netAvailable = false;
        ConnectivityManager cMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cMgr != null) {
            NetworkInfo netInfo = cMgr.getActiveNetworkInfo();
            if (netInfo != null) {
                netAvailable = netInfo.isConnected();
                networkTypeName = netInfo.getTypeName();
            }
        }
        if (!netAvailable) {
            showToast(context.getResources().getString(R.string.suavailable));
            return;
        }

        // The upload runs on a new plain thread, so userRequest returns at once.
        Thread t = new Thread(new UploadRunnable(this, filepath, serverUrl));
        t.start();

    }

    public final void noOp() {}

}
