/*
 * Runs one POST request to the app's API on a worker thread and hands the parsed JSON back to an
 * IRequestHandler on the main thread. initRequest stores the request, may choose a cache type for
 * getmodules requests, shows an optional loading dialog and checks connectivity when caching is
 * off, then starts a worker that first tries the cache and otherwise calls buildConnection,
 * writeRequestBody and handleResponse in that order. Setters must be called before initRequest,
 * because the worker reads the fields they set. Results reach the handler through runnables posted
 * to the main looper, which also dismiss the dialog.
 */
package com.calnevia.indosat.care.tasks;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.callbacks.IRequestHandler;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.common.CacheManager;
import com.calnevia.indosat.care.common.GlobalSettings;
import com.calnevia.indosat.care.common.Item;
import com.calnevia.indosat.care.common.MixUpValue;
import com.calnevia.indosat.care.common.ProjectHeaders;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HTTPPostTask {

    public final Context context;
    public final IRequestHandler requestHandler;
    /**
     * Created in initRequest only when showProgress is true; dismissDialog closes it and sets it
     * back to null.
     */
    public Dialog progressDialog = null;
    /**
     * Caller-chosen code echoed back in onFinish and onError; handleResponse replaces it with 1000
     * for a response whose code is 10002.
     */
    public int errorCode = -1;
    public GetConnection connection = null;
    /**
     * Milliseconds taken in buildConnection; it salts X-IMI-HASH, becomes X-IMI-UID and salts the
     * oauth check in handleResponse, so one instance must build and read the same request.
     */
    public long requestTime = 0;
    public String requestName = "";
    public String requestData = "";
    public Thread workerThread;

    /**
     * Zero disables cache reads and writes and enables the connectivity check in initRequest; any
     * other value is passed to CacheManager as the cache kind.
     */
    public int cacheType = 0;
    public CacheManager cacheManager = null;

    public boolean showProgress = true;
    public boolean noRetries = false;
    /**
     * Per-request headers; buildConnection replaces this with the project headers merged with
     * these.
     */
    public Item requestHeaders = null;
    public boolean noChild = false;
    public boolean pageModuleDataRequest = false;
    public String pageName = "";
    public boolean disablePageModuleVersionCheck = false;
    public boolean disableVoceObjectCheck = false;
    /**
     * cacheUrlName, when not empty, replaces the computed cache key; networkType keeps "mobile"
     * unless initRequest reads an active network, which it does only when cacheType is 0.
     */
    public String cacheUrlName = "", networkType = "mobile";

    public HTTPPostTask(Context context, IRequestHandler requestHandler) {
        this.context = context;
        this.requestHandler = requestHandler;
    }

    /**
     * Stores only successful responses, where status is "0" and a data member is present, and only
     * when caching is on; cacheManager is assigned in tryLoadFromCache, which the worker runs
     * first.
     */
    public final void saveToCache(String apiNameForCache, JSONObject jsonObject) {
        if (cacheType != 0) {
            if (jsonObject.optString("status").equalsIgnoreCase("0")
                    && jsonObject.has("data")) {
                // The key rule here must match tryLoadFromCache exactly, or entries are written
                // under keys that are never read.
                String fileKey = cacheUrlName.isEmpty() ? apiNameForCache : cacheUrlName;

                if (!(cacheUrlName.equalsIgnoreCase("paymentchannels") || cacheUrlName.equalsIgnoreCase("paymentshortlongdescription"))
                        && AppPreferences.getInstance(context).getFromStore("language").equalsIgnoreCase("id")) {
                    // With language "id", key "getmodules_home" becomes "getmodules_home/",
                    // keeping Indonesian entries apart from others; the two payment keys are
                    // shared by both languages.
                    fileKey = fileKey + "/";
                }

                cacheManager.setCache(context, fileKey, cacheType, jsonObject);
            }
        }
    }

    /**
     * Records a version for each data entry that carries a non-blank version, keyed by method,
     * sourceid, moduleid, the request's name, version, user type and language code.
     */
    public final void saveMethodVersions(JSONObject object) {
        try {
            String userType = AppPreferences.getInstance(context).getFromStore("usertype").trim().toLowerCase();
            String requestName = "";
            if (!requestData.trim().isEmpty()) {
                requestName = new JSONObject(requestData).optString("name");
            }
            if (object.has("data") && object.opt("data") instanceof JSONArray) {
                JSONArray dataArray = object.getJSONArray("data");
                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject dataObject = dataArray.getJSONObject(i);
                    if (!dataObject.optString("version").trim().isEmpty()) {
                        // Example: method "a", sourceid "1", moduleid "2", name "home", version
                        // "5", usertype "prepaid" and language "en" give
                        // "method_a_1_2_home_5_prepaid_en".
                        String methodKey = "method_" + dataObject.optString("method") + "_" + dataObject.optString("sourceid")
                                + "_" + dataObject.optString("moduleid") + "_" + requestName + "_"
                                + dataObject.optString("version") + "_" + userType + "_" + getLCode();
                        String methodVersion = dataObject.optString("version");
                        if (!AppPreferences.getInstance(context).getFromStore(methodKey).trim().equalsIgnoreCase(methodVersion.trim())) {
                            AppPreferences.getInstance(context).addToStore(methodKey, methodVersion, false);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // A bad entry stops the loop; entries stored before it stay stored.
            TraceUtils.logException(e);
        }
    }

    /**
     * Runs in the worker's finally block, so it must accept a null connection when buildConnection
     * failed.
     */
    public final void closeConnection(HttpURLConnection urlConnection) {
        if (urlConnection != null)
            urlConnection.disconnect();

        if (this.connection != null) {
            if (this.connection.headers != null)
                this.connection.headers.clear();
            this.connection.headers = null;
            this.connection.method = null;
        }
        this.connection = null;
    }

    /**
     * Called from the main-thread runnables; nulling the field makes a second call do nothing.
     */
    public final void dismissDialog() {
        try {
            if (this.progressDialog != null) {
                this.progressDialog.dismiss();
            }
            this.progressDialog = null;
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Call this function to skip the page module version check
     * for getmodules requests.
     */
    public void disablePageModuleVersionCheck() {
        this.disablePageModuleVersionCheck = true;
    }

    /**
     * Call this function to prevent the App from displaying the progress bar
     * when making an external request.
     */
    public void disableProgress() {
        this.showProgress = false;
    }

    /**
     * Returns true after posting onFinish with the cached JSON and the fromCache flag set; false
     * means the caller must go to the network.
     */
    public final boolean tryLoadFromCache(String apiNameForCache) throws Exception {
        if (cacheType != 0) {
            cacheManager = CacheManager.getInstance();
            String fileKey = cacheUrlName.isEmpty() ? apiNameForCache : cacheUrlName;

            if (!(cacheUrlName.equalsIgnoreCase("paymentchannels") || cacheUrlName.equalsIgnoreCase("paymentshortlongdescription"))
                    && AppPreferences.getInstance(context).getFromStore("language").equalsIgnoreCase("id")) {
                fileKey = fileKey + "/";
            }

            Object obj = cacheManager.getCache(context, fileKey, cacheType);
            if (obj != null) {
                // A stored value that is not valid JSON throws here, and the worker then logs it
                // and falls back to the network.
                final JSONObject jsonObject = new JSONObject(obj.toString());

                final Handler handler = new Handler(Looper.getMainLooper());
                handler.post(() -> {
                    dismissDialog();
                    requestHandler.onFinish(errorCode, jsonObject, true);
                });
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("HardCodedStringLiteral")
    public final HttpURLConnection buildConnection(
            String urlString, String encryptedRequest) throws Exception {
        // Set before any header is built, since the hash salt and UID below read it.
        requestTime = System.currentTimeMillis();
        connection = new GetConnection();
        connection.method = "POST";
        if (this.requestHeaders == null)
            this.requestHeaders = new Item();
        // The project headers are cloned and the request headers put over them, so a per-request
        // value wins over the project default for the same name.
        Item mergedHeaders = (Item) ProjectHeaders.getInstance().getHeaders(context).clone();
        mergedHeaders.putAll(this.requestHeaders);
        requestHeaders = mergedHeaders;

        if (Utils.isChild(context)) {
            // For a child line, the selected number is encrypted into X-IMI-CHILD-LINENO unless
            // the caller already supplied that header.
            if (TextUtils.isEmpty(requestHeaders.getAttribute("X-IMI-CHILD-LINENO"))) {
                String number = AppPreferences.getInstance(context).getFromStore("selectedMSISDN");
                String childNumber = Utils.encryptChildHeader(number);
                requestHeaders.setAttribute("X-IMI-CHILD-LINENO", childNumber);
            }
        }

        // Runs after the child step, so setNoChild blanks the header even for a child line.
        if (noChild)
            requestHeaders.setAttribute("X-IMI-CHILD-LINENO", "");

        Item headers = requestHeaders;

        MixUpValue mixup = new MixUpValue();
        // Signs the request body with a salt drawn from the token id; the same string is later
        // written as the body.
        headers.setAttribute("x-imi-oauth", mixup.encryption(new StringBuilder()
                .append("REQBODY=").append(encryptedRequest).append("&SALT=").append(mixup.getValues(headers.getAttribute("X-IMI-TOKENID").trim())).toString()
        ));

        // headers, hashHeaders and requestHeaders all refer to the one merged Item, so every
        // attribute set below goes into the headers sent.
        Item hashHeaders = headers;
        MixUpValue hashMixup = new MixUpValue();
        // Example: blank child header, OS "android", version "1.0", token "t" give
        // "parent$android$1.0$t&SALT=" followed by the salt from requestTime.
        String lineNumber = hashHeaders.getAttribute("X-IMI-CHILD-LINENO").trim().isEmpty() ? "parent"
                : hashHeaders.getAttribute("X-IMI-CHILD-LINENO");
        String appOs = hashHeaders.getAttribute("X-IMI-App-OS");
        String appVersion = hashHeaders.getAttribute("X-IMI-VERSION");
        String tokenId = hashHeaders.getAttribute("X-IMI-TOKENID");
        String salt = hashMixup.getValues("" + requestTime);
        hashHeaders.setAttribute("X-IMI-HASH",
                hashMixup.encryption(lineNumber + "$" + appOs + "$" + appVersion + "$" + tokenId + "&SALT=" + salt));
        hashHeaders.setAttribute("X-IMI-UID", requestTime + "");

        // Both flags are sent as YES or NO from stored booleans.
        headers.setAttribute("X-LOW-QUOTA", AppPreferences.getInstance(context).getBooleanFromStore("isLowQuotamyIM3") ? "YES" : "NO");
        headers.setAttribute("X-SPTRAVEL", !AppPreferences.getInstance(context).getBooleanFromStore("isSpTravel") ? "NO" : "YES");

        this.connection.setHeaders(requestHeaders);
        this.connection.skipRetries = this.noRetries;
        this.connection.networkType = networkType;
        this.connection.timeStamp = this.requestTime;
        // The secure flag is true only when the URL begins with the https prefix.
        return this.connection
                .getConnection(urlString, urlString.startsWith(HTTPS_URL_STR));
    }

    public void setNoChild() {
        this.noChild = true;
    }

    public void setDisableVoceObjectCheck(boolean disableVoceObjectCheck) {
        this.disableVoceObjectCheck = disableVoceObjectCheck;
    }

    public void setCacheURLName(String cacheURLName) {
        this.cacheUrlName = cacheURLName;
    }

    public void setCacheType(int cacheType) {
        this.cacheType = cacheType;
    }

    public void setNoRetries(boolean noRetries) {
        this.noRetries = noRetries;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void setPageModuleDataRequest() {
        this.pageModuleDataRequest = true;
    }

    /**
     * Compares the server's version for a page module, from the versioncontrol header setting,
     * with the version stored for the current user type, and stores the new one when they differ.
     */
    public final boolean isModuleVersionChanged(String moduleName) {
        boolean ismethodVersionChanged = false;
        try {
            if (GlobalSettings.getInstance().getStringFromHeaderSettings("versioncontrol").trim().isEmpty())
                return false;

            JSONObject pageModuleJSONObject = new JSONObject(GlobalSettings.getInstance().getStringFromHeaderSettings("versioncontrol")).getJSONObject("pagemodule");
            String userType = AppPreferences.getInstance(context).getFromStore("usertype").trim().toLowerCase();
            Iterator<String> iterator = pageModuleJSONObject.keys();
            while (iterator.hasNext()) {
                String currentMethodName = iterator.next();
                // Names match ignoring case and surrounding spaces; the first match ends the
                // search.
                if (currentMethodName.toLowerCase().trim().equalsIgnoreCase(moduleName.toLowerCase().trim())) {
                    String methodVersion = pageModuleJSONObject.optString(currentMethodName);
                    String result = AppPreferences.getInstance(context).getFromStore(
                            "module_" + currentMethodName
                                    + "_version_" + userType);

                    // Example: stored "3" and server "4" give true and store "4", so the next call
                    // for that module returns false.
                    ismethodVersionChanged = !result.trim().equalsIgnoreCase(methodVersion.trim());
                    if (ismethodVersionChanged) {
                        AppPreferences.getInstance(context)
                                .addToStore("module_" + currentMethodName
                                        + "_version_" + userType, methodVersion, false);
                    }
                    break;
                }

            }
        } catch (Exception e) {
            // Empty settings, no matching module and parse failures all give false.
            TraceUtils.logException(e);
        }

        return ismethodVersionChanged;
    }

    /**
     * Falls back to "en" when the stored language is blank.
     */
    public String getLCode() {
        String lcode = AppPreferences.getInstance(context).getFromStore("language");
        if (lcode.trim().length() > 0) {
            return lcode;
        }
        return "en";
    }

    /**
     * Turns one HTTP response into exactly one callback on the main thread: onFinish for a
     * verified success, onError otherwise.
     */
    public final void handleResponse(HttpURLConnection urlConnection, String action, String apiNameForCache) {
        try {
            int responseCode = urlConnection.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                String result = (String) readResponseBody(urlConnection);
                MixUpValue mixup = new MixUpValue();
                // The server's oauth header must equal the signature of the raw body salted with
                // this request's requestTime; case is ignored in the comparison.
                String generatedOauth = mixup.encryption(new StringBuilder().append("REQBODY=").append(result).append("&SALT=").append(mixup.getValues(requestTime + "")).toString());
                String providedOauth = urlConnection.getHeaderField("oauth");
                if (generatedOauth.equalsIgnoreCase(providedOauth)) {
                    final JSONObject jObj = new JSONObject(result);

                    // Code 10002 turns the response into an error with errorCode 1000, except for
                    // the addlog action, which passes it through as a result.
                    if (action.equalsIgnoreCase("addlog") || !jObj.optString("code").equalsIgnoreCase("10002")) {
                        // Versions are saved only for getmodules requests that carried request
                        // data, because the key needs the data's name.
                        if (requestName.trim().equalsIgnoreCase("getmodules") && !requestData.trim().isEmpty()) {
                            saveMethodVersions(jObj);
                        }

                        // Cached before the callback is posted, so the handler can rely on the
                        // entry being present.
                        saveToCache(apiNameForCache, jObj);

                        final Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(() -> {
                            dismissDialog();
                            requestHandler.onFinish(errorCode, jObj, false);
                        });
                    } else {
                        errorCode = 1000;
                        postError(jObj.optString("message"));
                    }
                } else {
                    postError(context.getResources().getString(R.string.oswwptaas));
                }
                // Returns without the trailing dismissDialog; the posted runnables dismiss the
                // dialog instead.
                return;
            } else {
                // Any status other than 200 reports the server's status text as the error message.
                postError(urlConnection.getResponseMessage());
            }
        } catch (Exception e) {
            // The hotpromo action gets the exception message in its error callback. Every other
            // action gets the general unavailable message.
            TraceUtils.logException(e);
            if (action.equalsIgnoreCase("hotpromo")) {
                postError(new StringBuilder().append("").append(e.getMessage()).toString());
            } else {
                postError(context.getResources().getString(R.string.suavailable));
            }

        }
        dismissDialog();
    }

    /**
     * Reads the whole body into memory and decodes it as UTF-8; callers cast the result to String.
     */
    public final Object readResponseBody(HttpURLConnection urlConnection)
            throws Exception {
        try (InputStream in = urlConnection.getInputStream()) {
            byte[] buffer = new byte[4096];
            ByteArrayOutputStream bais = new ByteArrayOutputStream();
            int len;
            while ((len = in.read(buffer)) >= 0) {
                bais.write(buffer, 0, len);
            }
            byte[] result = bais.toByteArray();
            return new String(result, StandardCharsets.UTF_8);
        } catch (Exception e) {
            TraceUtils.logException(e);
            throw e;
        }
    }

    /**
     * Entry point; it builds and shows a Dialog, so it needs a thread with a Looper, normally the
     * UI thread.
     */
    public void initRequest(
            int errorCode,
            String requestName,
            String requestData) {
        this.errorCode = errorCode;
        this.requestName = requestName;
        this.requestData = requestData;

        // For getmodules with request data, picks cache type 7 when the module version changed and
        // 3 otherwise; malformed data leaves cacheType unchanged.
        if (requestName.trim().equalsIgnoreCase("getmodules")) {
            if (!this.disablePageModuleVersionCheck && !requestData.trim().isEmpty()) {
                try {
                    if (isModuleVersionChanged(new JSONObject(requestData).optString("name"))) {
                        cacheType = 7;
                    } else {
                        cacheType = 3;
                    }
                } catch (JSONException e) {
                    TraceUtils.logException(e);
                }
            }
        }

        // A 130 by 130 centred window with a transparent background and an animated image, not
        // cancelable, shown only when the context is valid.
        if (this.showProgress) {
            // transparent, non-cancelable loading dialog
            try {
                this.progressDialog = new Dialog(this.context);
                this.progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                if (this.progressDialog.getWindow() != null) {
                    this.progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                    params.copyFrom(this.progressDialog.getWindow().getAttributes());
                    params.width = 130;
                    params.height = 130;
                    params.gravity = Gravity.CENTER;
                    this.progressDialog.getWindow().setAttributes(params);
                }
                this.progressDialog.setCancelable(false);
                View view = View.inflate(this.context, R.layout.dialog_progress, null);
                ImageView loadingView = (ImageView) view.findViewById(R.id.av_ooredoo);
                Glide.with(this.context).load(R.drawable.loadinganimation)
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(loadingView);
                this.progressDialog.setContentView(view);
                if (!Utils.isInValidContext(this.context)) {
                    this.progressDialog.show();
                }
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
        }

        // Requests with a cache type skip this check and go straight to the worker, which can
        // answer from the cache without a network.
        if (cacheType == 0) {
            boolean isNetworkAvailable = false;
            ConnectivityManager cm = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                NetworkInfo ni = cm.getActiveNetworkInfo();
                if (ni != null) {
                    this.networkType = ni.getTypeName();
                    isNetworkAvailable = ni.isConnected();
                }
            }

            // Without a connection the error is posted and no worker thread is started.
            if (!isNetworkAvailable) {
                postError(context.getResources().getString(R.string.suavailable));
                return;
            }
        }

        //start the thread and make the request
        this.workerThread = new Thread(() -> {
            String responseCache = "";
            try {
                responseCache = requestName + "_" + Utils.toCacheFile(requestData);

                // A cache hit ends the worker before any connection is opened.
                if(tryLoadFromCache(responseCache))
                    return;

            } catch (Exception e) {
                // If key building failed, responseCache stays empty and the request continues over
                // the network.
                TraceUtils.logException(e);
            }

            HttpURLConnection urlconnection = null;

            try {
                urlconnection = buildConnection(Utils.apiRequestUrl(requestName, this.context), requestData);
                writeRequestBody(urlconnection, requestData);
                // The same key is passed on so a fresh response is cached under the name it would
                // be read from.
                handleResponse(urlconnection, requestName, responseCache);
            } catch (Exception e) {
                TraceUtils.logException(e);
                postError(context.getResources().getString(R.string.suavailable));
            } finally {
                // Runs after success or failure, releasing the connection and clearing its
                // headers.
                closeConnection(urlconnection);
            }
        });
        this.workerThread.start();
    }

    /**
     * Only interrupts the worker thread; this method posts no callback itself.
     */
    public void interruptRequest() {
        if (this.workerThread != null)
            this.workerThread.interrupt();
    }

    /**
     * The runnable reads errorCode when it runs on the main thread, not when it is posted.
     */
    public final void postError(final String message) {
        try {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> {
                dismissDialog();
                requestHandler.onError(this.errorCode, message);
            });
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Copies the request string in 1 KB chunks using the platform's default charset; closing the
     * stream through try-with-resources ends the body.
     */
    public final void writeRequestBody(HttpURLConnection urlconnection,
            String data) throws Exception {
        try (InputStream in1 = new ByteArrayInputStream(data.getBytes());
                DataOutputStream out = new DataOutputStream(urlconnection.getOutputStream())) {
            int len1;
            byte[] buffer1 = new byte[1024];
            while ((len1 = in1.read(buffer1)) != -1) {
                out.write(buffer1, 0, len1);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
            throw e;
        }
    }

    /**
     * Prefix that decides whether buildConnection asks for a secure connection.
     */
    private static String HTTPS_URL_STR = "https://";

}
