/*
 * Opens an instrumented HTTPS connection for one request and retries it once on failure.
 * getConnection opens the connection and applies the method, timeouts and fixed POST headers
 * through setConnectProperties. It then copies the caller's headers through setRequestHeaders,
 * writes any body through writeRequest and connects, and every network step is bracketed by
 * InstrumentationCallbacks, which hear of each IOException before it is rethrown. The setters fill
 * the fields those helpers read, so they must be called before getConnection. A POST connection is
 * returned right after connecting, and any other method is returned only on status 200, 206 or
 * 201.
 */
package com.selvifen.network;

import androidx.annotation.NonNull;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.selvifen.utils.TraceUtils;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.ByteArrayInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.Hashtable;

import javax.net.ssl.HttpsURLConnection;

public class GetConnection {

    /**
     * Copied onto each request by setRequestHeaders; null adds no caller headers, and an entry
     * with the same name as a header set in setConnectProperties replaces it.
     */
    public java.util.Hashtable<String, String> headers = null;
    /**
     * POST in any letter case turns on output and the JSON headers, and makes getConnection skip
     * the status check.
     */
    public String mRequestMethod = "GET";
    public String networkType = "mobile";
    /**
     * Sent as X-IMI-UID only on requests whose body is blank.
     */
    public long uid = 0;

    /**
     * When true, getConnection makes one attempt instead of two.
     */
    public boolean noRetries = false;

    public void setHeaders(@NonNull java.util.Hashtable<String, String> headers) {
        this.headers = headers;
    }

    public void setRequestMethod(String method) {
        this.mRequestMethod = method;
    }

    public void setNoRetries(boolean value) {
        this.noRetries = value;
    }

    public void setUniqueId(long sequence) {
        this.uid = sequence;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public HttpURLConnection getConnection(@NonNull String URL_String, String REQ_BODY) throws Exception {

        URL connectionURL;
        // The loop runs i from retry to 1, so there are two attempts by default (i = 0, 1) and one
        // when noRetries is set (i = 1 only).
        int retry = noRetries ? 1 : 0;
        connectionURL = new URL(URL_String);

        for (int i = retry; i <= 1; i++) {

            HttpURLConnection connection = null;
            try {
                connection = getHTTPConnection(connectionURL);
                if (connection == null) {
                    return null;
                }

                setConnectProperties(connection);

                // REQ_BODY must not be null; a blank body such as "  " sends nothing and adds the
                // X-IMI-UID header instead.
                if (!REQ_BODY.trim().isEmpty()) {
                    // Headers go on before writeRequest, because once getOutputStream has opened
                    // the connection, setRequestProperty throws IllegalStateException.
                    setRequestHeaders(connection, false);
                    writeRequest(connection, REQ_BODY);
                } else {
                    setRequestHeaders(connection, true);
                }

                InstrumentationCallbacks.requestAboutToBeSent(connection);
                try {
                    // When writeRequest already opened the connection through getOutputStream,
                    // this call is ignored.
                    connection.connect();
                    InstrumentationCallbacks.requestSent(connection);
                } catch (IOException iOException) {
                    InstrumentationCallbacks.networkError(connection, iOException);
                    throw iOException;
                }

                // POST returns without reading the status, leaving the response code and streams
                // to the caller.
                if (mRequestMethod.equalsIgnoreCase("POST")) {
                    return connection;
                }

                InstrumentationCallbacks.requestAboutToBeSent(connection);
                try {
                    int responseCode = connection.getResponseCode();
                    InstrumentationCallbacks.requestHarvestable(connection);
                    // Redirects are not followed, so a 302 is treated like a 404: it falls through
                    // to disconnect and, if one is left, another attempt.
                    if (responseCode == HttpURLConnection.HTTP_OK ||
                            responseCode == HttpURLConnection.HTTP_PARTIAL ||
                            responseCode == HttpURLConnection.HTTP_CREATED)
                        return connection;
                } catch (IOException iOException) {
                    InstrumentationCallbacks.networkError(connection, iOException);
                    throw iOException;
                }

                connection.disconnect();

            } catch (MalformedURLException malformedURLException) {
                // A malformed URL is never retried
                throw malformedURLException;
            } catch (Exception exception){
                if (connection != null) {
                    connection.disconnect();
                }
                // With retries on, the first failure (i = 0) is swallowed and the loop tries
                // again; a failure at i = 1 is rethrown.
                boolean outOfRetries = (i >= 1);
                if (outOfRetries)
                    throw exception;
            }

        }

        // Reached only when each attempt got a status other than 200, 206 or 201 without throwing.
        return null;
    }

    private void setConnectProperties(HttpURLConnection connection) throws ProtocolException {

        connection.setRequestMethod(mRequestMethod);

        // Read timeout is 60,000 ms and connect timeout 90,000 ms.
        connection.setReadTimeout(1000 * 60);
        connection.setConnectTimeout(1000 * 90);
        connection.setInstanceFollowRedirects(false);
        connection.setDoOutput(false);

        if (mRequestMethod.equalsIgnoreCase("POST")) {
            connection.setRequestMethod("POST");
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setUseCaches(false);
            connection.setRequestProperty("Connection", "close");
            connection.setRequestProperty("Content-Type", "application/json");
        }

    }

    private void setRequestHeaders(HttpURLConnection connection, boolean setUniqueID) {

        String key;
        if (headers != null) {
            for (java.util.Enumeration<String> e = this.headers.keys(); e.hasMoreElements(); ) {
                key = e.nextElement().toString();
                connection.setRequestProperty(key, this.headers.get(key));
            }
        }

        if (setUniqueID) {
            // "" + uid writes the number in decimal, e.g. 0 when setUniqueId was never called.
            connection.setRequestProperty("X-IMI-UID", "" + uid);
        }

        // A null networkType is sent as the text "null".
        connection.setRequestProperty("X-IMI-NETWORK", "" + networkType);

    }

    /**
     * Also empties the caller's table, since headers holds the reference passed to setHeaders
     * rather than a copy.
     */
    public void clearConn() {

        if (headers != null) {
            headers.clear();
        }
        headers = null;
        mRequestMethod = null;
    }

    private HttpURLConnection getHTTPConnection(final URL url) throws Exception {

        // The cast accepts only HTTPS; a URL that opens any other connection type throws
        // ClassCastException, which getConnection handles like any other failed attempt.
        return (HttpsURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
    }

    private void writeRequest(HttpURLConnection connection, String REQ_BODY) throws Exception {

        try {
            // getBytes uses the platform default charset.
            byte[] byte_input = REQ_BODY.getBytes();
            // Try-with-resources to automatically close the streams
            try (InputStream bIn = new ByteArrayInputStream(byte_input)) {
                OutputStream open_output_connect = null;
                InstrumentationCallbacks.requestAboutToBeSent(connection);
                try {
                    open_output_connect = connection.getOutputStream();
                    InstrumentationCallbacks.requestSent(connection);
                } catch (IOException iOException) {
                    InstrumentationCallbacks.networkError(connection, iOException);
                    throw iOException;
                }
                // Data is copied in 1024-byte chunks, and closing this stream also closes the
                // connection's output stream, which ends the request body.
                try (DataOutputStream output = new DataOutputStream(open_output_connect)) {
                    byte[] buf = new byte[1024];
                    int len;
                    while ((len = bIn.read(buf)) != -1) {
                        output.write(buf, 0, len);
                    }
                }
            }
        } catch (Exception exception) {
            // Each failure is logged here and passed on, so getConnection still sees it and may
            // retry.
            TraceUtils.logException(exception);
            throw exception;
        }
    }
}
