/*
 * Runs as a WorkManager job that downloads a statement PDF to a given file path. doWork reads the
 * action, URL, file path, kios flag and request body from its input Data, stores the flag in
 * isFromKios and calls downloadPDF. downloadPDF gets a connection through getNetworkConnect and
 * GetConnection, with headers built by getHeaders, copies the response into the file and stores
 * the content length in AppPreference under a name derived from the request. isFromKios chooses
 * between a POST with a JSON body and signed headers, and a plain GET with keep-alive headers. The
 * result Data carries RESULT_CODE_DOWNLOAD_COMPLETE or RESULT_CODE_DOWNLOAD_FAILURE under
 * PROGRESS.
 */
package com.selvifen.services;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.selvifen.common.MixUpValues;
import com.selvifen.common.ProjectHeaders;
import com.selvifen.network.GetConnection;
import com.selvifen.storage.AppPreference;
import com.selvifen.utils.TraceUtils;

import java.util.Objects;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Hashtable;

import org.json.JSONObject;

public class PDFDownloadWorkService extends Worker {
    /**
     * doWork downloads only when the EXTRA_DOWNLOAD_STATEMENT input equals this value.
     */
    public static final String ACTION_DOWNLOAD_STATEMENT = "com.calnevia.indosat.care.services.action.DOWNLOAD_STATEMENT";
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_FILE_PATH = "pdf file path";
    public static final String EXTRA_DOWNLOAD_STATEMENT = "download statement";
    public static final String PROGRESS = "PROGRESS";

    public static final String KiosStatus = "KiosStatus";
    public static final String KIOS_REQUEST_BODY = "KIOS_REQUEST_BODY";

    /**
     * 1,048,576 bytes, the size of the copy buffer in downloadPDF.
     */
    public static final int MEGABYTE = 1024 * 1024;

    public static final int RESULT_CODE_DOWNLOAD_COMPLETE = 103;
    public static final int RESULT_CODE_DOWNLOAD_FAILURE = 104;

    /**
     * Set by doWork before the download starts and read by downloadPDF, getNetworkConnect and
     * getHeaders; any call before that uses the default false.
     */
    public  boolean isFromKios = false;

    public PDFDownloadWorkService(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    private void handleActionDownloadStatement(String pdfUrl, String filePath,String reqBody) {
        downloadPDF(pdfUrl, filePath, reqBody);
    }

    private void downloadPDF(String pdfUrl, String filePath, String reqBody){
        try (FileOutputStream fos = new FileOutputStream(filePath)) {
            // For example, reqBody "3" gives {"month":"3"}. A blank reqBody sends no body, and a
            // null one throws, is logged and fails the work.
            String monthBody = new JSONObject().put("month", reqBody).toString();
            // Non-kios calls always pass "" here and so send a GET without a body, while kios
            // calls send the JSON as a POST body.
            HttpURLConnection networkConnect = getNetworkConnect(pdfUrl, reqBody.trim().isEmpty() ? "" : monthBody);
            // getConnection returns null when a GET got a status other than 200, 206 or 201 on
            // each attempt; that ends in an exception by the connect step and a failed work
            // result.
            InstrumentationCallbacks.requestAboutToBeSent(networkConnect);
            try {
                // Already connected by getConnection, so this call is ignored.
                networkConnect.connect();
                InstrumentationCallbacks.requestSent(networkConnect);
            } catch (IOException iOException) {
                InstrumentationCallbacks.networkError(networkConnect, iOException);
                throw iOException;
            }
            try (InputStream urlInputStream = InstrumentationCallbacks.getInputStream(networkConnect)) {
                String inVoiceType = (isFromKios) ? "kios" :"inVoice";
                // For non-kios the invoice number is the second '='-separated piece of pdfUrl:
                // "?id=INV42" gives "INV42", "?a=1&b=2" gives "1&b", and a URL without '=' throws
                // ArrayIndexOutOfBoundsException and fails the work.
                String invoiceNo = (isFromKios) ? AppPreference.Companion.getInstance(getApplicationContext()).getFromStore("msisdn") : pdfUrl.split("=")[1];
                String referenceNo = reqBody;
                // The name keys only the stored length, and the data itself goes to filePath; kios
                // with msisdn M and body "3" gives "kios_M_3.pdf", while non-kios INV42 gives
                // "inVoice_INV42.pdf".
                String fileName = (isFromKios) ? inVoiceType+"_"+invoiceNo+"_"+referenceNo+".pdf" : inVoiceType+"_"+invoiceNo+".pdf" ;

                AppPreference preference = AppPreference.Companion.getInstance(getApplicationContext());
                InstrumentationCallbacks.requestAboutToBeSent(networkConnect);
                // Returns -1 when the server sends no length, and that value is stored unchanged.
                int contentLength = networkConnect.getContentLength();
                InstrumentationCallbacks.requestHarvestable(networkConnect);
                preference.addIntegerToStore(fileName, contentLength);

                byte[] a = new byte[MEGABYTE];
                int bytesRead;
                //we create a buffer of 1mb maximum
                while ((bytesRead = urlInputStream.read(a)) > 0) {
                    fos.write(a, 0, bytesRead);
                }
            }
        } catch (Exception ex) {
            TraceUtils.logException(ex);
            // Wrapping as unchecked lets the exception leave this method, which declares none;
            // doWork turns it into a failure result.
            throw new RuntimeException(ex);
        }
    }

    private HttpURLConnection getNetworkConnect(String pdfUrl,String reqBody) throws Exception {

        GetConnection connection=new GetConnection();
        // Non-kios requests keep GetConnection's default GET.
        if(isFromKios){
            connection.setRequestMethod("POST");
        }
        // Headers are built from the same body string that will be sent, so for kios the oauth
        // text covers e.g. {"month":"3"}.
        connection.setHeaders(this.getHeaders(reqBody));
        return connection.getConnection(pdfUrl,reqBody);
    }

    private Hashtable<String, String> getHeaders(String reqBody){
        ProjectHeaders projectHeaders = ProjectHeaders.Companion.getInstance();
        // The puts and removes below change this copy, not the table returned by ProjectHeaders.
        java.util.Hashtable<String, String> requestObject = new Hashtable<> (projectHeaders.getHeaders(getApplicationContext(),null));

        if(isFromKios){

            MixUpValues mixUpValues = new MixUpValues();
            String REQBODY = reqBody;
            long sequence = System.currentTimeMillis();
            String version = requestObject.get("X-IMI-VERSION");
            String tokenAuth = requestObject.get("X-IMI-TOKENID");

            // Kios requests need X-IMI-TOKENID: a missing value throws NullPointerException here,
            // while a blank one only skips x-imi-oauth.
            if(!tokenAuth.trim().isEmpty()){
                String text = "REQBODY="+REQBODY+"&SALT="+mixUpValues.getValues(tokenAuth.trim());
                String oAuth = mixUpValues.encryption(text);
                requestObject.put("x-imi-oauth",oAuth);
            }

            String secretSalt = mixUpValues.getValues(sequence+"");
            String childLineNo = "parent" ;

            if(requestObject.get("X-IMI-CHILD-LINENO") != null){
                childLineNo = requestObject.get("X-IMI-CHILD-LINENO");
            }
            Objects.requireNonNull(childLineNo);
            String platform = "" + requestObject.get("X-IMI-App-OS");
            // With no child line header this gives "parent$<os>$<version>$<token>&SALT=<salt>",
            // and an absent X-IMI-App-OS appears as "null".
            String finalValue = childLineNo +"$" + platform +"$" + version +"$" + tokenAuth+"&SALT="+secretSalt;
            String hash = mixUpValues.encryption(finalValue);
            requestObject.put("X-IMI-HASH",hash);
            // The same millisecond sequence seeds the salt and is sent as X-IMI-UID, so the two
            // agree; GetConnection replaces it with its own uid only when the body is blank.
            requestObject.put("X-IMI-UID",sequence+"");

        }else {
            // Non-kios requests send no body, and any Content-Type from the project headers is
            // dropped.
            requestObject.put("Connection","Keep-Alive");
            requestObject.remove("Content-Type");
        }

        return requestObject;
    }

    @NonNull
    @Override
    public Result doWork() {
        try {
            final String action = getInputData().getString(EXTRA_DOWNLOAD_STATEMENT);
            if (ACTION_DOWNLOAD_STATEMENT.equals(action)) {
                final String pdfUrl = getInputData().getString(EXTRA_URL);
                final String storagePath = getInputData().getString(EXTRA_FILE_PATH);
                String kios_req_body = getInputData().getString(KIOS_REQUEST_BODY);
                isFromKios = getInputData().getBoolean(KiosStatus,false);

                // Non-kios downloads always use an empty body, whatever KIOS_REQUEST_BODY holds.
                kios_req_body = (isFromKios) ? kios_req_body : "";

                handleActionDownloadStatement(pdfUrl, storagePath,kios_req_body);
                return Result.success(createOutputData(RESULT_CODE_DOWNLOAD_COMPLETE));
            }
        } catch (Exception e) {
            // Also reached for errors from downloadPDF, which logs them before rethrowing.
            return Result.failure(createOutputData(RESULT_CODE_DOWNLOAD_FAILURE));
        }
        // A different or missing action downloads nothing and still succeeds, with no PROGRESS
        // value.
        return Result.success();
    }

    /**
     * PROGRESS carries a result code, 103 or 104, not a percentage.
     */
    private Data createOutputData(int progress) {
        return new Data.Builder().putInt(PROGRESS, progress).build();
    }
}
