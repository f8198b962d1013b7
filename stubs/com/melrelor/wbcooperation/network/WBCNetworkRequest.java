// Stand-in for the pay-later partner SDK (not served by any registry): one request of the SDK's network layer: its URL, method, headers, cookie and parameters.
package com.melrelor.wbcooperation.network;

import java.util.Map;

public class WBCNetworkRequest {
    public enum RequestMethod {
        GET,
        POST,
        UPLOAD
    }

    public String url;
    public RequestMethod requestMethod = RequestMethod.GET;
    public Map<String, String> headers;
    public String cookie = "";
    /** A POST's body, sent as one JSON object. */
    public Map<String, Object> parameters;
    /** An upload's parts: files, or maps describing an inline image. */
    public Map<String, Object> uploadParameters;

    public String getUrl() {
        return url;
    }

    /** An upload is a multipart POST. */
    public String getMethodName() {
        return requestMethod == RequestMethod.GET ? "GET" : "POST";
    }

    public String getCookie() {
        return cookie;
    }
}
