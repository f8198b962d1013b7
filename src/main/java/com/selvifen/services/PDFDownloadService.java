/*
 * Downloads a statement PDF from a URL into a file on the device on the IntentService worker
 * thread, then reports the outcome. onHandleIntent reads the URL, the target path and an optional
 * ResultReceiver from the intent, keeps the receiver in a field and calls downloadFile.
 * downloadFile opens the connection with the project headers, streams the body into the file and
 * stores the reported content length in AppPreference under a name built from the URL. It then
 * sends a completion or failure code with an empty bundle and stops the service.
 */
package com.selvifen.services;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.selvifen.common.ProjectHeaders;
import com.selvifen.network.GetConnection;
import com.selvifen.storage.AppPreference;
import com.selvifen.utils.TraceUtils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.util.Hashtable;

public class PDFDownloadService extends IntentService
{
    public static final String ACTION_DOWNLOAD_STATEMENT = "com.calnevia.indosat.care.services.action.DOWNLOAD_STATEMENT";
    public static final String EXTRA_FILE_PATH = "pdf file path";
    public static final String EXTRA_URL = "url";
    public static final String BUNDLED_LISTENER = "listener";
    public static final int RESULT_CODE_DOWNLOAD_COMPLETE = 103;
    public static final int RESULT_CODE_DOWNLOAD_FAILURE = 104;
    /**
     * Never filled in, so both result codes carry an empty Bundle.
     */
    public final Bundle bundle = new Bundle();
    /**
     * Set anew for each handled intent; when the intent has no listener extra it is null and no
     * result is sent.
     */
    public ResultReceiver resultReceiver;

    public PDFDownloadService()
    {
        super("PDFDownloadService");
    }

    @Override
    public void onHandleIntent(Intent intent)
    {
        if (intent != null)
        {
            final String action = intent.getAction();
            TraceUtils.logEr("PDFDOWNLOAD_1",ACTION_DOWNLOAD_STATEMENT);
            TraceUtils.logEr("PDFDOWNLOAD_2",action);
            // Intents with any other action, or a null action, are ignored without a result.
            if (ACTION_DOWNLOAD_STATEMENT.equals(action))
            {
                final String srcUrl = intent.getStringExtra(EXTRA_URL);
                final String pdfPath = intent.getStringExtra(EXTRA_FILE_PATH);
                resultReceiver = intent.getParcelableExtra(BUNDLED_LISTENER);
                downloadFile(srcUrl,pdfPath);
            }
        }
    }

   /**
 * This method to download Statement in the User's device storage
 * @param srcUrl This gives Source url of the Statement
 * @param pdfPath Storage location of Statement inside device
 */
    private void downloadFile(String srcUrl, String pdfPath)
    {

        // The file is opened before any network work, so it is created or truncated even when the
        // download later fails; nothing here deletes it.
        try (FileOutputStream fop = new FileOutputStream(pdfPath)){
            GetConnection connection = new GetConnection();
            // The headers are put into a new Hashtable so the put and remove below act on this
            // table only.
            Hashtable<String,String> headers =new Hashtable(ProjectHeaders.Companion.getInstance().getHeaders(this));
            headers.put("Connection","Keep-Alive");
            headers.remove("Content-Type");
            connection.setHeaders(headers);
            URLConnection urlConnection = connection.getConnection(srcUrl, "");
            InstrumentationCallbacks.requestAboutToBeSent(urlConnection);
            try
            {
                urlConnection.connect();
                InstrumentationCallbacks.requestSent(urlConnection);
            }
            catch (IOException e)
            {
                InstrumentationCallbacks.networkError(urlConnection, e);
                // Rethrown after the network-error callback so the outer catch sends the failure
                // code.
                throw e;
            }
            try (InputStream urlInputStream = InstrumentationCallbacks.getInputStream(urlConnection)){
                // Uses the second piece of the URL split on "=": "host/x?id=42" gives
                // "inVoice_42.pdf", and "a?id=42&t=9" gives "inVoice_42&t.pdf". A URL with no "="
                // throws here and ends in the failure result.
                String fileName = "inVoice_"+srcUrl.split("=")[1]+".pdf";
                AppPreference preference = AppPreference.Companion.getInstance(this);
                InstrumentationCallbacks.requestAboutToBeSent(urlConnection);
                // URLConnection returns -1 when the length is unknown, and that value is stored as
                // is.
                int contentLength = urlConnection.getContentLength();
                InstrumentationCallbacks.requestHarvestable(urlConnection);
                preference.addIntegerToStore(fileName, contentLength);
                // Copies in chunks of up to 1 MiB. The loop ends when read returns -1 at end of
                // stream, or 0.
                byte[] buffer = new byte[1024 * 1024];
                int read;
                while ((read = urlInputStream.read(buffer)) > 0)
                {
                    fop.write(buffer, 0, read);
                }
            }

            TraceUtils.logEr("PDF DOWNLOAD", "SERVICE CLASS - downloadFile completed ");
            if (resultReceiver != null)
            {
                resultReceiver.send(RESULT_CODE_DOWNLOAD_COMPLETE, bundle);
            }
            this.stopSelf();
        }
        catch (Exception e)
        {
            TraceUtils.logException(e);
            if (resultReceiver != null)
            {
                resultReceiver.send(RESULT_CODE_DOWNLOAD_FAILURE, bundle);
            }
            this.stopSelf();
        }

    }

}
