/*
 * Opens an HTTP or HTTPS connection with a configured method, timeouts and headers, and tries
 * twice by default. getConnection builds the URL, opens the connection, configures it through
 * invokeConnection and then addRequestProperties, and connects. For POST it returns the connection
 * right after connecting, so the caller writes the body and reads the status. For other methods it
 * returns only on status 200, 201 or 206. The public fields must be set before getConnection is
 * called.
 */
package com.calnevia.indosat.care.tasks;

import com.calnevia.indosat.care.common.Item;

import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.Enumeration;

import javax.net.ssl.HttpsURLConnection;

public class GetConnection {
    public String method = "GET";
    public Item headers = null;
    public String networkType = "mobile";
    public long timeStamp = 0;
    public boolean skipRetries = false;

    public final void invokeConnection(HttpURLConnection urlConnection) throws ProtocolException {
        urlConnection.setRequestMethod(method);
        // Timeouts are in milliseconds: 60 s for reads and 90 s for connecting. Redirects are not
        // followed, so a 3xx answer to a GET counts as a non-success and leads to another attempt.
        urlConnection.setReadTimeout(60000);
        urlConnection.setConnectTimeout(90000);
        urlConnection.setInstanceFollowRedirects(false);

        urlConnection.setDoOutput(false);

        // For POST, Connection: close and Content-Type: application/json are set here, but
        // addRequestProperties runs afterwards, and any header of the same name overwrites them.
        if (method.equalsIgnoreCase("POST")) {
            urlConnection.setRequestMethod("POST");
            urlConnection.setDoInput(true);
            urlConnection.setDoOutput(true);
            urlConnection.setUseCaches(false);

            urlConnection.setRequestProperty("Connection", "close");
            urlConnection.setRequestProperty("Content-Type", "application/json");
        }
    }

    public final void addRequestProperties(HttpURLConnection urlConnection) {
        if (headers != null) {
            Enumeration keys = headers.keys();
            while (keys.hasMoreElements()) {
                Object key = keys.nextElement();
                urlConnection.setRequestProperty(key.toString(), headers.getAttribute(key.toString()));
            }
        }

        // These are set after the header loop, so they override any X-IMI-UID or X-IMI-NETWORK in
        // headers.
        String UID = timeStamp +"";
        urlConnection.setRequestProperty("X-IMI-UID", UID);
        urlConnection.setRequestProperty("X-IMI-NETWORK", "" + networkType);
    }

    /**
     * @param urlStr   string url to call
     * @param isSecure boolean to connect to secure url
     * @return the opened connection, or null if no attempt succeeded
     * @throws Exception
     */
    public HttpURLConnection getConnection(String urlStr, boolean isSecure) throws Exception {

        // skipRetries true allows 1 attempt; false allows 2.
        int maxRetryCount = (skipRetries) ? 0 : 1;
        int retryCount = 0;
        HttpURLConnection conn = null;
        URL url = new URL(urlStr);
        // Example with skipRetries false: maxRetryCount is 1, so the loop runs for retryCount 0
        // and 1. An exception on the first pass is swallowed and the call tried again, one on the
        // second pass is rethrown, and two non-success GET codes end in null.
        while (retryCount <= maxRetryCount) {

            try {
                if (isSecure) {
                    conn = (HttpsURLConnection) url.openConnection();
                } else {
                    conn = (HttpURLConnection) url.openConnection();
                }
                // If openConnection returns null, the method gives up at once without another
                // attempt.
                if (conn == null) {
                    return null;
                }
                invokeConnection(conn);
                addRequestProperties(conn);
                conn.connect();

                // check if this is a POST request ... then, don't check for response code here
                if (method.equalsIgnoreCase("POST")) {
                    return conn;
                }

                int retCode = conn.getResponseCode();
                if ((retCode == HttpURLConnection.HTTP_OK) || (retCode == HttpURLConnection.HTTP_PARTIAL) || (retCode == HttpURLConnection.HTTP_CREATED)) {
                    return conn;
                }
                conn.disconnect();

            } catch (MalformedURLException e) {
                // A malformed URL is rethrown at once instead of being tried again.
                throw e;
            } catch (Exception e) {
                if (conn != null) {
                    conn.disconnect();
                }
                if (retryCount >= maxRetryCount) {
                    throw e;
                }
            }
            retryCount++;
        }
        return null;
    }

    public void setHeaders(Item headers) {
        this.headers = headers;
    }
}
