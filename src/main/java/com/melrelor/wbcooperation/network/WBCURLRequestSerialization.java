/*
 * Opens HTTPS connections for a WBCNetworkRequest and writes their request bodies. The upload path
 * builds multipart/form-data parts from the request's upload parameters, and the request path
 * writes a JSON body for POST only. Both paths install a TLS socket factory built with a
 * WBCX509TrustManager for the URL's host, set the method and Cookie header, then call
 * configureConnection. The requestHeaders field is loaded from the request at the start of each
 * open call and read by configureConnection, so it must be set before that call. Connections are
 * returned with any body already written; the caller reads the response.
 */
package com.melrelor.wbcooperation.network;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.melrelor.wbcooperation.utils.WBCUtils;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import org.json.JSONObject;

public class WBCURLRequestSerialization {
    /**
     * Timeouts are in milliseconds, so each is 60 seconds.
     */
    public int connectTimeout = 60000;
    public int readTimeout = 60000;
    public Boolean useCaches = true;
    /**
     * Replaced on every open call with a single manager bound to that call's host.
     */
    public TrustManager[] trustManagers;
    public Map<String, String> requestHeaders = null;

    public HttpURLConnection openUploadConnection(WBCNetworkRequest request) throws IOException, KeyManagementException, NoSuchAlgorithmException {
        requestHeaders = request.headers;

        URL url = new URL(request.getUrl());
        // The cast requires an https URL; any other scheme fails with ClassCastException, which
        // the task reports as code "-1".
        HttpsURLConnection conn = (HttpsURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());

        // Get the SSL Socket Factory
        SSLContext sslContext = SSLContext.getInstance("TLS");
        String host = url.getHost();
        trustManagers = new TrustManager[] { new WBCX509TrustManager(host) };
        sslContext.init(null, trustManagers, new SecureRandom());
        SSLSocketFactory sslSocketFactoryFactory = sslContext.getSocketFactory();

        conn.setSSLSocketFactory(sslSocketFactoryFactory);
        conn.setRequestMethod(request.getMethodName());
        conn.setRequestProperty("Cookie", request.getCookie());

        WBCURLMultiPartFormData formData = new WBCURLMultiPartFormData();

        Map<String, Object> parameters = request.uploadParameters;
        // File values become file parts and Map values describing images become bitmap parts;
        // values of other types add no part.
        for (String key : parameters.keySet()) {
            Object value = parameters.get(key);
            if (File.class.isAssignableFrom(value.getClass())) {
                File file = (File)value;
                String fileName = file.getName();
                String contentType = "";
                // Matching is by case-sensitive suffix: "photo.jpeg" gives image/jpg, "notes.txt"
                // and "PHOTO.PNG" give application/octet-stream.
                if (fileName.endsWith(".png")) {
                    contentType = "image/png";
                } else if (fileName.endsWith(".jpg") || fileName.endsWith(".jpeg")) {
                    contentType = "image/jpg";
                } else if (fileName.endsWith(".gif")) {
                    contentType = "image/gif";
                } else {
                    contentType = "application/octet-stream";
                }

                String name = key;
                String filename = file.getName();

                Map<String, String> header = new HashMap<>();
                header.put("Content-Disposition", "form-data; name=\"" + name + "\"; filename=\"" + filename + "\"");
                header.put("Content-Type", contentType);
                // Paths that do not exist or are directories are dropped after the header is
                // built, so they add no part.
                if (!file.isFile()) {
                    continue;
                }
                WBCURLMultiPartFormData.WBCURLBodyPart bodyPart = formData.new WBCURLBodyPart();
                bodyPart.headers = header;
                bodyPart.body = file;
                bodyPart.contentType = contentType;
                formData.bodyParts.add(bodyPart);
            } else if (Map.class.isAssignableFrom(value.getClass())) {
                // The map's "name" serves as both field name and filename, and "data" is a string
                // converted to a Bitmap; entries with a "url" are skipped, as are those whose type
                // lacks "image".
                Map imgInfo = (Map) value;
                String type = (String) imgInfo.get("type");
                String name = (String) imgInfo.get("name");
                String imgData = (String) imgInfo.get("data");

                String url2 = (String) imgInfo.get("url");
                if (url2 != null) {
                    continue;
                }

                if (type.contains("image")) {
                    Bitmap image = WBCUtils.stringToBitmap(imgData);

                    Map<String, String> header = new HashMap<>();
                    header.put("Content-Disposition", "form-data; name=\"" + name + "\"; filename=\"" + name + "\"");
                    header.put("Content-Type", type);

                    WBCURLMultiPartFormData.WBCURLBodyPart bodyPart = formData.new WBCURLBodyPart();
                    bodyPart.headers = header;
                    bodyPart.body = image;
                    bodyPart.contentType = type;
                    formData.bodyParts.add(bodyPart);
                }
            }
        }

        // Custom headers are applied here, and the setRequestProperty calls below replace any
        // custom header of the same name, such as Content-Type or accept.
        configureConnection(conn);

        conn.setRequestProperty("Connection", "Keep-Alive"); // 可选
        // 设置DoOutput，让 urlConnection 知道我们想要携带数据
        conn.setDoOutput(true);
        conn.setDoInput(true);

        conn.setRequestProperty("accept", "application/json");
        // Each part opens with "--" + BOUNDARY + CRLF, and the body ends with CRLF + "--" +
        // BOUNDARY + "--" + CRLF.
        String BOUNDARY = "Boundary+WBCNetWorkA3B2C1";
        String enterData = "\r\n";
        String multipart = "--";
        String multipartEnd = "--";
        // 设定 Http Header
        conn.setRequestProperty("Content-Type", "multipart/form-data;boundary="+BOUNDARY);

        InstrumentationCallbacks.requestAboutToBeSent(conn);
        OutputStream outputStream;
        try {
            // Every request property is set before this point, because obtaining the output stream
            // connects and later header changes are rejected.
            outputStream = conn.getOutputStream();
            InstrumentationCallbacks.requestSent(conn);
        } catch (IOException e) {
            InstrumentationCallbacks.networkError(conn, e);
            throw e;
        }
        DataOutputStream dos = new DataOutputStream(outputStream);

        List<WBCURLMultiPartFormData.WBCURLBodyPart> parts = formData.bodyParts;
        for (WBCURLMultiPartFormData.WBCURLBodyPart part : parts) {
            // 分割符加两个“-”
            StringBuilder sb = new StringBuilder();
            sb.append(multipart).append(BOUNDARY).append(enterData);
            dos.writeBytes(sb.toString());
            // 写入分段头部
            Map<String, String> header = part.headers;
            // A part header reads, for example, Content-Disposition: form-data; name="avatar";
            // filename="a.png", then Content-Type: image/png, then a blank line.
            dos.writeBytes("Content-Disposition: " + header.get("Content-Disposition") + enterData);
            if (part.headers.containsKey("Content-Type")) {
                dos.writeBytes("Content-Type: " + header.get("Content-Type") + enterData);
            }
            dos.writeBytes(enterData);
            // File parts are either streamed unchanged or decoded and re-encoded, depending on
            // their content type.
            if (part.body.getClass() == File.class) {
                File file = (File)part.body;
                String contentType = part.contentType;
                // Files typed image/png, image/jpg or image/gif take the else branch and are
                // re-encoded as JPEG.
                if (!contentType.contains("image")) {
                    FileInputStream fis = new FileInputStream(file);
                    try {
                        byte[] buf = new byte[1024];//以缓冲形式做文件读取
                        int len = 0;
                        // The file is copied in chunks of at most 1024 bytes, so large files are
                        // never held whole in memory.
                        while ((len = fis.read(buf)) != -1) {
                            dos.write(buf, 0, len);
                        }
                    } finally {
                        fis.close();
                    }
                } else {
                    // Re-compress as JPEG until the image is at most 500 KB
                    Bitmap image = BitmapFactory.decodeFile(file.getAbsolutePath());
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // Quality starts at 90 and drops by 10, down to 0, while the size exceeds 500 KB. The
                    // division truncates, so 513,000 bytes (500.97 KB) already passes.
                    int options = 90;
                    image.compress(Bitmap.CompressFormat.JPEG, options, baos);
                    int length = baos.toByteArray().length;
                    while (length / 1024 > 500 && options > 0) {
                        baos.reset();
                        options -= 10;
                        image.compress(Bitmap.CompressFormat.JPEG, options, baos);
                        length = baos.toByteArray().length;
                    }
                    dos.write(baos.toByteArray());
                    baos.close();
                }

                dos.writeBytes(enterData);
            } else if (part.contentType.contains("image")) {
                Bitmap image = (Bitmap)part.body;
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                int options = 90;
                image.compress(Bitmap.CompressFormat.JPEG, options, baos);
                int length = baos.toByteArray().length;
                // Same loop as for image files: 800 KB at quality 90 and 480 KB at 80 stops after
                // one step, and at quality 0 the loop ends whatever the size.
                while (length / 1024 > 500 && options > 0) {
                    baos.reset();
                    options -= 10;
                    image.compress(Bitmap.CompressFormat.JPEG, options, baos);
                    length = baos.toByteArray().length;
                }
                dos.write(baos.toByteArray());
                baos.close();
                dos.writeBytes(enterData);
            } else {
                // Written as the body's string form followed by CRLF.
                dos.writeBytes(part.body.toString() + enterData);
            }
        }

        // The stream is flushed but not closed; the request completes when the task calls
        // getResponseCode.
        dos.writeBytes(enterData+multipart+BOUNDARY+multipartEnd+enterData);
        dos.flush();

        return conn;
    }

    /**
     * Only POST writes a body here; for other methods the connection is returned unsent and goes
     * out when the task reads the status.
     */
    public HttpURLConnection openRequestConnection(WBCNetworkRequest request) throws IOException, KeyManagementException, NoSuchAlgorithmException {
        requestHeaders = request.headers;
        URL url = new URL(request.getUrl());

        // Get the SSL Socket Factory
        SSLContext sslContext = SSLContext.getInstance("TLS");

        String host = url.getHost();
        trustManagers = new TrustManager[] { new WBCX509TrustManager(host) };

        sslContext.init(null, trustManagers, new SecureRandom());
        SSLSocketFactory sslSocketFactoryFactory = sslContext.getSocketFactory();
        HttpsURLConnection conn = (HttpsURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
        conn.setRequestMethod(request.getMethodName());
        conn.setSSLSocketFactory(sslSocketFactoryFactory);
        conn.setRequestProperty("Cookie", request.getCookie());
        // Called before the POST headers, so those replace any custom header of the same name.
        configureConnection(conn);

        if (request.requestMethod == WBCNetworkRequest.RequestMethod.POST) {
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setRequestProperty("Connection", "Keep-Alive"); // 可选
            conn.setRequestProperty("Charset", "UTF-8");
            conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            conn.setRequestProperty("accept", "application/json");

            // The parameters map becomes one JSON object, e.g. {id=1} is written as {"id":1}.
            JSONObject jsonObject = new JSONObject(request.parameters);
            InstrumentationCallbacks.requestAboutToBeSent(conn);
            OutputStream writer;
            try {
                writer = conn.getOutputStream();
                InstrumentationCallbacks.requestSent(conn);
            } catch (IOException e) {
                InstrumentationCallbacks.networkError(conn, e);
                throw e;
            }
            try {
                // getBytes() uses the platform default charset, which is UTF-8 on Android,
                // matching the declared charset.
                writer.write(jsonObject.toString().getBytes());
                writer.flush();
            } catch (Exception e) {
                // A failed body write is passed on to the caller
                throw e;
            } finally {
                // The stream is closed in finally, so a failed write still releases it before the
                // exception reaches the task.
                writer.close();
            }
        }

        return conn;
    }

    /**
     * Applies timeouts and caching, then copies each requestHeaders entry; a null or empty map
     * adds no headers.
     */
    public final void configureConnection(HttpURLConnection connection) {
        connection.setConnectTimeout(connectTimeout);
        connection.setReadTimeout(readTimeout);
        connection.setUseCaches(useCaches);

        if (requestHeaders != null && !requestHeaders.isEmpty()) {

            for (String headerFieldName : requestHeaders.keySet()) {
                connection.setRequestProperty(headerFieldName, requestHeaders.get(headerFieldName));
            }
        }
    }

}
