/*
 * Runs one HTTP request as a Runnable and reports its outcome to a completion handler. It asks
 * WBCURLRequestSerialization to open and send the connection, taking the multipart upload path for
 * UPLOAD requests and the plain request path for all others. A 200 status yields a
 * WBCNetworkResponse and stores the response cookies in the owning network's cookie manager; any
 * other status yields an error map with the code and reason phrase. Each access to the connection
 * is wrapped by instrumentation callbacks that mark it as about to be sent, harvestable or failed.
 * An exception thrown before the handler runs becomes an error map with code "-1".
 */
package com.melrelor.wbcooperation.network;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WBCNetworkRequestTask implements Runnable {

    /**
     * Holding the network weakly leaves it collectable while the task waits to run; it is read
     * only in run, for its cookie manager.
     */
    public final WeakReference networkRef;
    public final WBCNetworkRequest request;
    public final WBCNetWorkCompletionHandler handler;

    /**
     * The network argument is not stored; only the weak reference reaches the network later.
     */
    public WBCNetworkRequestTask(WBCNetwork network, WeakReference networkRef, WBCNetworkRequest request, WBCNetWorkCompletionHandler handler) { // enclosing instance: network

        this.networkRef = networkRef;
        this.request = request;
        this.handler = handler;
    }

    @Override
    public void run() {
        WBCNetwork network = (WBCNetwork) this.networkRef.get();
        WBCNetworkRequest request = this.request;
        WBCNetWorkCompletionHandler handler = this.handler;
        boolean reported = false;
        try {
            WBCURLRequestSerialization serialization = new WBCURLRequestSerialization();
            HttpURLConnection connection = request.requestMethod == WBCNetworkRequest.RequestMethod.UPLOAD
                    ? serialization.openUploadConnection(request)
                    : serialization.openRequestConnection(request);

            InstrumentationCallbacks.requestAboutToBeSent(connection);
            int responseCode;
            try {
                // getResponseCode sends the request if it has not gone out yet and blocks until
                // the status line arrives; an IOException is passed to instrumentation and
                // rethrown to the outer catch.
                responseCode = connection.getResponseCode();
                InstrumentationCallbacks.requestHarvestable(connection);
            } catch (IOException e) {
                InstrumentationCallbacks.networkError(connection, e);
                throw e;
            }

            // Only exactly 200 counts as success; 201, 304 or 404 all take the error branch.
            if (responseCode == 200) {
                InstrumentationCallbacks.requestAboutToBeSent(connection);
                int statusCode;
                try {
                    statusCode = connection.getResponseCode();
                    InstrumentationCallbacks.requestHarvestable(connection);
                } catch (IOException e) {
                    InstrumentationCallbacks.networkError(connection, e);
                    throw e;
                }
                URL url = connection.getURL();
                // The body stream is handed unread to the response, so reading and closing it is
                // left to the response's consumer.
                InputStream inputStream = InstrumentationCallbacks.getInputStream(connection);

                InstrumentationCallbacks.requestAboutToBeSent(connection);
                Map<String, List<String>> headerFields = connection.getHeaderFields();
                InstrumentationCallbacks.requestHarvestable(connection);

                WBCNetworkResponse response = new WBCNetworkResponse(request, statusCode, url, inputStream, headerFields);

                // Store the cookies sent back by the server
                CookieManager cookieManager = network.cookieManager;
                // toURI can throw URISyntaxException, which the outer catch reports as code "-1"
                // because the handler has not been called yet.
                URI uri = connection.getURL().toURI();
                InstrumentationCallbacks.requestAboutToBeSent(connection);
                Map<String, List<String>> responseHeaders = connection.getHeaderFields();
                InstrumentationCallbacks.requestHarvestable(connection);
                // Cookies are stored before the handler runs, so requests the handler starts
                // already carry them.
                cookieManager.put(uri, responseHeaders);

                reported = true;
                handler.onComplete(response, null);
            } else {
                HashMap<String, String> error = new HashMap<>();
                InstrumentationCallbacks.requestAboutToBeSent(connection);
                int statusCode;
                try {
                    statusCode = connection.getResponseCode();
                    InstrumentationCallbacks.requestHarvestable(connection);
                } catch (IOException e) {
                    InstrumentationCallbacks.networkError(connection, e);
                    throw e;
                }
                // The status becomes a decimal string, e.g. 404 gives "404".
                error.put("code", "" + statusCode);

                InstrumentationCallbacks.requestAboutToBeSent(connection);
                String responseMessage;
                try {
                    responseMessage = connection.getResponseMessage();
                    InstrumentationCallbacks.requestHarvestable(connection);
                } catch (IOException e) {
                    InstrumentationCallbacks.networkError(connection, e);
                    throw e;
                }
                // HttpURLConnection returns null here when the status line has no reason phrase,
                // so "message" can map to null.
                error.put("message", responseMessage);
                reported = true;
                handler.onComplete(null, error);
            }
        } catch (Exception e) {
            // An exception from the handler itself is not reported to it a second time.
            if (reported) {
                return;
            }
            // Any exception raised before the handler is called, whether from TLS setup, URI
            // conversion or I/O, is reported as code "-1" with the exception's localized message,
            // which may be null.
            HashMap<String, String> error = new HashMap<>();
            error.put("code", "-1");
            error.put("message", e.getLocalizedMessage());
            handler.onComplete(null, error);
        }
    }
}
