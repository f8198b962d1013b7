// Stand-in for the pay-later partner SDK (not served by any registry): a successful response: its request, status, final URL, body stream and headers.
package com.melrelor.wbcooperation.network;

import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.Map;

public class WBCNetworkResponse {
    public final WBCNetworkRequest request;
    public final int statusCode;
    public final URL url;
    public final InputStream body;
    public final Map<String, List<String>> headers;

    public WBCNetworkResponse(WBCNetworkRequest request, int statusCode, URL url, InputStream body, Map<String, List<String>> headers) {
        this.request = request;
        this.statusCode = statusCode;
        this.url = url;
        this.body = body;
        this.headers = headers;
    }
}
