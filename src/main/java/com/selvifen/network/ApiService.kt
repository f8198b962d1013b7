/*
 * Sends signed JSON POST requests and plain GET requests through a shared OkHttp client on a
 * worker thread, and reports each outcome to an IResponseHandler on the main thread. The setters
 * are called before initRequest or initGetRequest and configure caching, the progress dialog, the
 * child line number, location and no-child behaviour. initRequest may answer from CacheManager;
 * otherwise it builds headers with getOkHttpHeaders, executes the call and passes the response to
 * processResponse. processResponse compares the oauth response header with a hash of the body,
 * reads status, caches and delivers the result, and may then post CSAT surveys. One instance holds
 * the state of one request, because each start overwrites mThread, mCall, dialog and reqTime.
 */
package com.selvifen.network

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.selvifen.common.MixUpValues
import com.selvifen.common.ODPRC4
import com.selvifen.common.ProjectHeaders
import com.selvifen.dialogs.ProgressDialog
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.common.AppSettings
import com.selvifen.network.response.APIOnError
import com.selvifen.storage.CacheManager
import com.selvifen.utils.NetworkUtils
import com.selvifen.utils.TraceUtils
import com.selvifen.utils.Utils
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.Gson
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.Locale
import java.util.zip.GZIPInputStream
import okhttp3.Call
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject

/**
 * This class will take care of handling API Request for Post and Get Method.
 * Parent Constructor - Context - Context used to show progress bar in screen.
 *                    - IResponseHandler - Callback to get the response.
 */
class ApiService(aContext: Context?, aCallback: IResponseHandler?) {
    /**
     * Content type of every POST body built in initRequest; GET requests send no body.
     */
    private val mMediaType = "application/json; charset=utf-8".toMediaType()
    private var mContext: Context?
    private var mCallback: IResponseHandler?
    private var mThread: Thread? = null
    /**
     * Created by initRequest or initGetRequest and dismissed by the result posters, but only while
     * the Context is still valid.
     */
    private var dialog: ProgressDialog? = null
    /**
     * When false (after disableProgress), neither request method shows a dialog.
     */
    private var progressFlag: Boolean = true
    /**
     * A value of 0 turns caching off for both reads and writes, and setCacheName forces 4. Any
     * nonzero value also makes initRequest and initGetRequest check the network on the calling
     * thread before starting.
     */
    private var cacheType: Int = 0
    /**
     * Call of the latest request, used by cancel and closeConnection. It stays null until the
     * worker thread creates it, so a cancel made before that point only sets the flag.
     */
    private var mCall: Call? = null
    /**
     * Sent as X-IMI-NETWORK; it is replaced by the NetworkUtils type on every request before the
     * headers are built.
     */
    private var mNetworkType = "mobile"
    /**
     * Start time of the request in millis. The same value goes into X-IMI-UID, the salt of
     * X-IMI-HASH, the expected response hash and the elapsed time logged on failure, so it must be
     * set before getOkHttpHeaders and stay unchanged until processResponse.
     */
    private var reqTime: Long = 0
    /**
     * Set by setNoChild; it strips the child header after all other child handling.
     */
    private var noChild: Boolean = false
    private val mChildHeaderKey = "X-IMI-CHILD-LINENO"
    /**
     * Assigned only on a cache miss, so addDataToCache writes nothing when caching is off or when
     * the answer came from the cache.
     */
    private var mCacheManager: CacheManager? = null
    private var mCacheURLName: String? = null
    private var mLocation: Pair<String, String>? = null
    private var mChildNumber: String? = null
    /**
     * Checked inside each posted runnable, so results already queued on the main thread are
     * dropped as well. requestCSATSurvey does not check it.
     */
    private var isRequestCancelled = false

    init {
        mCallback = aCallback
        mContext = aContext
    }

    fun disableProgress() {
        progressFlag = false
    }

    fun setCacheType(aCacheType: Int) {
        cacheType = aCacheType
    }

    fun setCacheName(aCacheURLName: String?) {
        // Setting a name also turns caching on with type 4 and overrides an earlier setCacheType;
        // call setCacheType afterwards to use another type.
        cacheType = 4
        mCacheURLName = aCacheURLName
    }

    /**
     * The first value is sent as X-LATITUDE and the second as X-LONGITUDE; null sends neither.
     */
    fun addLocationHeader(aPair: Pair<String, String>?) {
        mLocation = aPair
    }

    private fun dismissProgress() {
        try {
            // Skips the dismiss when the Context is no longer usable. Exceptions are logged rather
            // than thrown, since this runs inside posted main-thread callbacks.
            if (Utils.isInValidContext(mContext)) {
                return
            }
            dialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }

    }

    /**
     * Overrides any child header supplied by ProjectHeaders and is encrypted with encryptMSISDN
     * before sending; setNoChild still removes it.
     */
    fun setChildNumber(aChildNumber: String) {
        mChildNumber = aChildNumber
    }

    /**
     * This method is used to notify UI when the session of an API request has expired.
     * Using Handler to post the message to UI thread.
     * @param aErrorMsg - String - Error Message
     * @param aResponseCode - Int - Response Code for API request.
     */
    private fun requestSessionExpired(aRequestId: Int, aErrorMsg: String, aResponseCode: Int) {
        // Posting to the main looper runs callbacks on the UI thread in posting order, so a
        // success posted before a survey is delivered first.
        Handler(Looper.getMainLooper()).post {
            if (isRequestCancelled) {
                return@post
            }
            mCallback?.onSessionExpired(APIOnError(aRequestId, aErrorMsg, aResponseCode, null))
            dismissProgress()
        }
    }

    /**
     * This method is used to notify UI when API request is failed.
     * Using Handler to post the message to UI thread.
     * @param aErrorMsg - String - Error Message
     * @param aResponseCode - Int - Response Code for API request.
     */
    private fun requestFailed(aRequestId: Int, aErrorMsg: String, aResponseCode: Int, aObject: Any?) {
        Handler(Looper.getMainLooper()).post {
            if (isRequestCancelled) {
                return@post
            }
            mCallback?.onError(APIOnError(aRequestId, aErrorMsg, aResponseCode, aObject))
            dismissProgress()
        }
    }

    /**
     * This method is used to pass a CSAT survey to the UI.
     * Using Handler to post the message to UI thread.
     * @param aSurvey - String - Details of survey.
     */
    private fun requestCSATSurvey(aSurvey: String) {
        // Unlike the other posters, this one ignores cancel and leaves the dialog showing.
        Handler(Looper.getMainLooper()).post {
            mCallback?.onCSATSurvey(aSurvey)
        }
    }

    /**
     * This method is used to notify UI when API request is successful.
     * Using Handler to post the message to UI thread.
     * @param aObject - Any - Type of object need to passed (or) needs to cast to UI level.
     */
    private fun requestSuccess(aRequestId: Int, aObject: Any) {
        Handler(Looper.getMainLooper()).post {
            if (isRequestCancelled) {
                return@post
            }
            mCallback?.onSuccess(aRequestId, aObject, false)
            dismissProgress()
        }
    }

    /**
     * This method is used to get cache data from local storage.
     *
     */
    private fun getDataFromCache(aRequestId: Int, cls: Class<*>): Boolean {
        // With caching off, returns false without touching CacheManager. On a hit, the cached
        // string is parsed into cls and delivered as a success, and the worker thread stops before
        // any network call.
        if (cacheType != 0) {
            val cacheManager = CacheManager.getInstance()
            val staticCache = cacheManager.getCache(mContext, mCacheURLName, cacheType)
            if (staticCache != null) {
                requestSuccess(aRequestId, jsonToObj(staticCache as String, cls))
                return true
            }
            // Kept only on a miss, so that addDataToCache can store the fresh response later.
            mCacheManager = cacheManager
        }
        return false
    }

    /**
     * This method is used to set cache data to local storage.
     */
    private fun addDataToCache(aObject: Any) {
        if (cacheType != 0) {
            // Receives the raw response text from before the tokenization hold flag is added, so
            // later cache hits parse the unmodified body.
            mCacheManager?.setCache(mContext, mCacheURLName, cacheType, aObject)
        }
    }

    fun interruptRequest() {
        // Only interrupts the worker thread; it neither cancels the Call nor suppresses callbacks.
        mThread?.interrupt()
    }

    /**
     * This method used to parse JSON object to any object.
     * Using Gson to parse
     * @param jsonStr - JSON string - Response from API request.
     * @param classOfT - Class. POJO for response Data Transfer Object
     * @return - Any
     */
    private fun jsonToObj(jsonStr: String, classOfT: Class<*>): Any =
        Gson().fromJson(jsonStr, classOfT)

    /**
     * Checks whether the status code means an expired session; log requests are excluded.
     * @param aStatusCode - Int
     * @return - Boolean
     */
    private fun isSessionExpired(aStatusCode: Int, aRequestKey: String): Boolean {
        // Status 10002 in the body counts as an expired session, except for request URLs
        // containing "addlog", which go to the generic failure branch.
        return aStatusCode == 10002 && (!aRequestKey.contains("addlog"))
    }

    private fun addOkHttpSignature(aRequestBody: String, headerBuilder: Headers.Builder) {
        val mixUp = MixUpValues()
        // get returns the last value for the name. Without a token header no x-imi-oauth is added,
        // and the signature covers the exact body string passed in, which is "{}" for GET.
        var xIMITokenID = headerBuilder["X-IMI-TOKENID"]
        xIMITokenID?.let {
            headerBuilder.add(
                "x-imi-oauth", mixUp.encryption(
                    "REQBODY=" + aRequestBody + "&SALT=" + mixUp.getValues(
                        it.trim()
                    )
                )
            )
        }
    }

    private fun addSecurityHash(headerBuilder: Headers.Builder) {
        val mixUp = MixUpValues()

        // The hash input is the child header or "parent", then OS, version and token joined by
        // "$", then "&SALT=" plus getValues of reqTime. A missing header appends the text "null".
        // It must run after the child-header edits so the hash matches what is sent.
        val sb = StringBuilder()
        if (headerBuilder[mChildHeaderKey] != null) {
            sb.append(headerBuilder[mChildHeaderKey]).append("$")
        } else {
            sb.append("parent").append("$")
        }
        sb.append(headerBuilder["X-IMI-App-OS"]).append("$")
            .append(headerBuilder["X-IMI-VERSION"]).append("$")
            .append(headerBuilder["X-IMI-TOKENID"]).append("&SALT=")
            .append(mixUp.getValues("" + reqTime))

        val xIMIHash = mixUp.encryption(sb.toString())
        headerBuilder.add(
            "X-IMI-HASH", xIMIHash
        )
    }

    private fun addTACIdHeader(aContext: Context?, headerBuilder: Headers.Builder) {
        aContext?.let {
            try {
                // Runs only for token URLs; any exception from TACUtils falls back to "false".
                val tacID = TACUtils.getTACId(it)
                headerBuilder.add("X-ESIM-SUPPORT", tacID)
            } catch (e: Exception) {
                TraceUtils.logException(e)
                headerBuilder.add("X-ESIM-SUPPORT", "false")
            }
        }
    }

    private fun getOkHttpHeaders(
        aRequestBody: String,
        aRequestURL: String?,
        aAdditionalHeader: JSONObject? = null
    ): Headers.Builder {
        val headerBuilder = Headers.Builder()
        // Requires a non-null Context. addUnsafeNonAscii accepts non-ASCII values that add would
        // reject.
        val headers =
            ProjectHeaders.getInstance().getHeaders(mContext!!, aAdditionalHeader)
        for (entry in headers.entries.iterator()) {
            headerBuilder.addUnsafeNonAscii(entry.key, entry.value)
        }
        headerBuilder.add("X-IMI-UID", "" + reqTime)
        headerBuilder.add("X-IMI-NETWORK", "" + mNetworkType)

        // Replaces a child line number from ProjectHeaders with its encrypted form; set overwrites
        // every value of that name.
        headerBuilder[mChildHeaderKey]?.let {
            headerBuilder[mChildHeaderKey] = encryptMSISDN(it)
        }

        // An explicit child number is removed and then added, so exactly one encrypted value
        // remains.
        mChildNumber?.let {
            headerBuilder.removeAll(mChildHeaderKey)
            headerBuilder.add(mChildHeaderKey, encryptMSISDN(it))
        }
        if (noChild) {
            headerBuilder.removeAll(mChildHeaderKey)
        }

        mLocation?.let {
            headerBuilder.add("X-LATITUDE", it.first)
            headerBuilder.add("X-LONGITUDE", it.second)
        }

        // Order matters here. The signature and hash read X-IMI-TOKENID and the final child
        // header, so they run after the child and noChild edits but before the STK token
        // replacement. For "token/app/stk" URLs they therefore use the original token while the
        // request carries the current millis.
        addOkHttpSignature(aRequestBody, headerBuilder)
        addSecurityHash(headerBuilder)

        aRequestURL?.let {
            // Both branches do the same thing: any URL containing "/token/app/" or
            // "/token/guest/", ignoring case, gets X-ESIM-SUPPORT.
            if (aRequestURL.lowercase(Locale.ROOT).contains("/token/app/")) {
                addTACIdHeader(mContext, headerBuilder)
            } else if (aRequestURL.lowercase(Locale.ROOT).contains("/token/guest/")) {
                addTACIdHeader(mContext, headerBuilder)
            }

            if (aRequestURL.lowercase(Locale.ROOT).contains("token/app/stk")) {
                headerBuilder.removeAll("X-IMI-TOKENID")
                headerBuilder.add("X-IMI-TOKENID", "" + System.currentTimeMillis())
            }
        }

        return headerBuilder
    }

    private fun checkResponseHash(aResponse: String, aXIMIOAuth: String): Boolean {
        val mixUp = MixUpValues()
        // The oauth header must equal the signature of the trimmed response body, salted with this
        // request's reqTime and compared ignoring case; any other value is reported as a failure.
        val xIMI = mixUp.encryption("REQBODY=" + aResponse + "&SALT=" + mixUp.getValues("" + reqTime))
        return xIMI.equals(aXIMIOAuth, true)
    }

    fun closeConnection() {
        // Cancels the call but keeps callbacks enabled. A call still executing then throws an
        // IOException, which reaches the thread's catch and is reported through requestFailed with
        // code -1.
        mCall?.cancel()
    }

    fun cancel() {
        mCall?.cancel()
        // The flag makes the posted failure from the cancelled call, and any queued result, drop
        // when it runs.
        isRequestCancelled = true
    }

    private fun processResponse(response: Response, aRequestKey: String, aRequestId: Int, cls: Class<*>, deleteLaterRequestBody: String, deleteLaterHeaders: Headers) {
        val code = response.code
        val body = response.body
        var bytesData: String

        // Only 200 and 201 take the body path; other 2xx codes, or a null body, fall through to
        // the generic failure at the end.
        if (response.isSuccessful && (code == 200 || code == 201)) {
            if (body != null) {
                val contentEncoding = response.header("content-encoding", "")

                // Decompresses only when the response declares gzip; processGzip returns raw text
                // if the data is not gzip.
                bytesData = if (contentEncoding.equals("gzip", ignoreCase = true)) {
                    val gzipBytes = body.bytes()
                    processGzip(gzipBytes)
                } else {
                    body.string()
                }

                body.close()
                // The hash is checked on the trimmed text, while JSON parsing and caching use the
                // untrimmed bytesData.
                val trimmedData = bytesData.trim()
                val responseOAuth = response.header("oauth")
                // A missing oauth header makes !! throw; the exception reaches initRequest's catch
                // and is reported with code -1.
                if (checkResponseHash(trimmedData, responseOAuth!!)) {
                    val json = JSONObject(bytesData)
                    val status = json.optInt("status")
                    if (isSessionExpired(status, aRequestKey)) {
                        // Reported with the HTTP code, not the status 10002.
                        requestSessionExpired(aRequestId, mContext!!.getString(R.string.yshe), code)
                    } else if (status == 0) {
                        // Caching happens before the success is posted, and only for status 0.
                        addDataToCache(bytesData)
                        // For example, {"status":0,"csat":{},"tokenization":{}} gets
                        // tokenization.hold = true before being parsed into cls.
                        if ((json.has("csat") || json.has("hotpromogame")) && json.has("tokenization")) {
                            json.getJSONObject("tokenization")?.put("hold", true)
                        }
                        // Posted before any survey, so on the same looper onSuccess arrives first.
                        requestSuccess(aRequestId, jsonToObj(json.toString(), cls))
                        if (json.has("data")) {
                            val get = json.get("data")
                            if (get is JSONObject) {
                                // Marks csatantiprotection with holdCSAT true and csatType 1, then
                                // sends the whole data object as the survey.
                                if (get.has("csatantiprotection")) {
                                    val jsonObject = get.getJSONObject("csatantiprotection")?.put("holdCSAT", true)
                                    jsonObject?.put("csatType", 1)
                                    requestCSATSurvey(get.toString())
                                }
                                // If both keys are present, two surveys are posted and the second
                                // includes the changes from the first. voce gets holdCSAT only
                                // when hotpromogame is also present; an error there is logged and
                                // the survey is still posted.
                                if (get.has("voce")) {
                                    try {
                                        if (get.has("hotpromogame")) {
                                            get.getJSONObject("voce")?.put("holdCSAT", true)
                                        }
                                    } catch (e: Exception) {
                                        TraceUtils.logException(e)
                                    }

                                    requestCSATSurvey(get.toString())
                                }
                            }
                        }
                    } else {
                        // A non-zero status other than an expired session delivers the server
                        // message, the status as code and the parsed body.
                        requestFailed(aRequestId, json.optString("message"), status, jsonToObj(bytesData, cls))
                    }
                } else {
                    // On a hash mismatch the UI gets the generic message with the HTTP code and no
                    // parsed object.
                    requestFailed(aRequestId, mContext!!.getString(R.string.oswwptaas), code, null)
                }
                // Returning here avoids falling through to the generic failure below.
                return
            }
        } else if (code == 401) {
            // A 401 is always reported as an expired session, whatever the body. An empty reason
            // phrase is replaced by the generic string when the Context is usable.
            val msg = response.message
            response.close()
            var errorMsg = msg
            if (mContext != null && msg.isEmpty() && !Utils.isInValidContext(mContext)) {
                errorMsg = mContext!!.getString(R.string.oswwptaas)
            }

            // Logs the elapsed time since reqTime together with the HTTP code.
            TraceUtils.logCrashlytics(Exception(code.toString()), aRequestKey, System.currentTimeMillis() - reqTime, code)

            requestSessionExpired(aRequestId, errorMsg, code)
            return
        }

        // Reached for any non-200/201 code other than 401, and for 200/201 with a null body.
        val msg = response.message
        response.close()
        var errorMsg = msg
        if (mContext != null && msg.isEmpty() && !Utils.isInValidContext(mContext)) {
            errorMsg = mContext!!.getString(R.string.oswwptaas)
        }

        TraceUtils.logCrashlytics(Exception(code.toString()), aRequestKey, System.currentTimeMillis() - reqTime, code)
        requestFailed(aRequestId, errorMsg, code, null)
    }

    fun initRequest(aRequestId: Int, aRequestKey: String, aRequestBody: String, cls: Class<*>, aMsg: String, aAdditionalHeader: JSONObject? = null) {
        // Overload without a dialog title.
        initRequest(aRequestId, aRequestKey, aRequestBody, cls, null, aMsg, aAdditionalHeader)
    }

    fun initRequest(aRequestId: Int, aRequestKey: String, aRequestBody: String, cls: Class<*>, aTitle: String?, aMsg: String, aAdditionalHeader: JSONObject? = null) {
        // A dialog needs a looper: a request sent from a background thread (ByopFragment's price
        // timer) shows none.
        if (progressFlag && mContext != null && !Utils.isInValidContext(mContext) && Looper.myLooper() == Looper.getMainLooper()) {
            // Stored in the field so that the result posters can dismiss it.
            dialog = ProgressDialog(mContext!!)
            dialog!!.setDialogTitle(aTitle)
            dialog!!.setMessage(aMsg)
            dialog!!.show()
        }

        val networkUtils = NetworkUtils()
        // With caching on, an offline device fails here with code 1001 before the cache is read.
        // The failure is still posted, so the callback arrives later.
        if (cacheType != 0) {
            val available = networkUtils.checkNetworkAvailable(mContext!!)
            if (!available.available) {
                requestFailed(aRequestId, mContext!!.getString(R.string.cyicpta), 1001, null)
                return
            }
        }

        mThread = Thread {
            var dataFromCache = false
            var requestURL = aRequestKey
            // A key not starting with "http" is a name resolved through AppSettings; a full URL is
            // used as is.
            if (!requestURL.startsWith("http")) {
                requestURL = AppSettings.getInstance().getPropertyValue(aRequestKey)
            }

            try {
                // The cache is read on the worker thread; a hit ends the thread.
                dataFromCache = getDataFromCache(aRequestId, cls)
                // If data is available in cache do not proceed with server calls
                if (dataFromCache) {
                    return@Thread
                }

                val networkObject = networkUtils.checkNetworkAvailable(mContext!!)
                // This check also records the network type used for X-IMI-NETWORK.
                mNetworkType = networkObject.type
                if (!networkObject.available) {
                    requestFailed(aRequestId, mContext!!.getString(R.string.cyicpta), 1001, null)
                    return@Thread
                }

                // Set right before the headers are built, so the signature, hash and response
                // check all share this value.
                reqTime = System.currentTimeMillis()
                val requestBody = aRequestBody.toRequestBody(mMediaType)
                val headerBuilder = getOkHttpHeaders(aRequestBody, requestURL, aAdditionalHeader).build()
                val request =
                    Request.Builder().headers(headerBuilder).url(requestURL)
                        .post(requestBody).build()

                val client = RequestClient.getClientInstance().okHttpClient
                // Stored so that cancel or closeConnection from another thread can reach it. The
                // Firebase wrapper executes synchronously.
                mCall = client.newCall(request)
                // Get response from server
                val response = mCall?.let {
                    FirebasePerfOkHttpClient.execute(it)
                }

                if (response != null) {
                    // Passes the resolved URL, so the addlog test and the Crashlytics key see the
                    // full URL.
                    processResponse(response, requestURL, aRequestId, cls, aRequestBody,headerBuilder)
                }
            } catch (e: Exception) {
                // Any exception, including JSON parsing errors, is reported as a failure with code
                // -1.
                TraceUtils.logException(e)
                TraceUtils.logCrashlytics(e, requestURL, System.currentTimeMillis() - reqTime, -1)
                requestFailed(aRequestId, mContext!!.getString(R.string.oswwptaas), -1, null)
            }
        }
        // Thread names carry the key with the prefix "AP-" for POST and "AG-" for GET.
        mThread?.name = "AP-$aRequestKey"
        mThread?.start()
    }

    private fun encryptMSISDN(aMSISDN: String): String {
        // Encrypts child line numbers for the child header through ODPRC4; getOkHttpHeaders calls
        // it.
        return ODPRC4("RC4_KEY_PLACEHOLDER").encrypt(aMSISDN)
    }

    /**
     * Stays set for the rest of this instance's life; nothing clears it.
     */
    fun setNoChild() {
        noChild = true
    }

    /**
     * GET variant. It shows the dialog without a looper or Context-validity check and never reads
     * or writes the cache, though a nonzero cacheType still triggers the pre-check. It does not
     * verify the response hash or decode gzip.
     */
    fun initGetRequest(aRequestId: Int, aRequestKey: String, cls: Class<*>, aMsg: String) {
        if (progressFlag && mContext != null) {
            dialog = ProgressDialog(mContext!!)
            dialog!!.setMessage(aMsg)
            dialog!!.show()
        }

        val networkUtils = NetworkUtils()
        if (cacheType != 0) {
            val available = networkUtils.checkNetworkAvailable(mContext!!)
            if (!available.available) {
                requestFailed(aRequestId, mContext!!.getString(R.string.cyicpta), 1001, null)
                return
            }
        }

        mThread = Thread {
            var requestURL = aRequestKey
            if (!requestURL.startsWith("http")) {
                requestURL = AppSettings.getInstance().getPropertyValue(aRequestKey)
            }

            try {
                val networkObject = networkUtils.checkNetworkAvailable(mContext!!)
                mNetworkType = networkObject.type
                if (!networkObject.available) {
                    requestFailed(aRequestId, mContext!!.getString(R.string.cyicpta), 1001, null)
                    return@Thread
                }

                reqTime = System.currentTimeMillis()
                // "{}" stands in as the signed body, since a GET request carries none.
                val headerBuilder = getOkHttpHeaders("{}", requestURL, null).build()
                val request =
                    Request.Builder().headers(headerBuilder).url(requestURL).build()

                val client = RequestClient.getClientInstance().okHttpClient
                mCall = client.newCall(request)
                // Get response from server
                val response = mCall?.let { FirebasePerfOkHttpClient.execute(it) }

                if (response != null) {
                    val code = response.code
                    val body = response.body
                    if (response.isSuccessful && (code == 200 || code == 201)) {
                        if (body != null) {
                            val bytesData = body.string()
                            body.close()
                            val json = JSONObject(bytesData)
                            val status = json.optInt("status")
                            // A non-zero status is reported with the generic message and the HTTP
                            // code (usually 200), not the status or the server message.
                            if (status == 0) {
                                requestSuccess(aRequestId, jsonToObj(bytesData, cls))
                            } else {
                                requestFailed(aRequestId, mContext!!.getString(R.string.oswwptaas), code, null)
                            }
                        } else {
                            requestFailed(aRequestId, mContext!!.getString(R.string.oswwptaas), code, null)
                        }
                    } else {
                        response.close()
                        requestFailed(aRequestId, mContext!!.getString(R.string.oswwptaas), code, null)
                    }
                }
            } catch (e: Exception) {
                TraceUtils.logException(e)
                TraceUtils.logCrashlytics(e, requestURL, System.currentTimeMillis() - reqTime, -1)
                requestFailed(aRequestId, mContext!!.getString(R.string.oswwptaas), -1, null)
            }
        }
        mThread?.name = "AG-$aRequestKey"
        mThread?.start()
    }

    fun processGzip(compressedData: ByteArray): String {
        // Returns "" for empty input. Fewer than two bytes cannot hold a gzip header, so such
        // input is decoded as UTF-8 text.
        if (compressedData.isEmpty()) return ""
        if (compressedData.size < 2) return String(compressedData) // Not gzip for sure

        return try {
            // Input that is not valid gzip throws. The exception is logged and the raw bytes are
            // returned as UTF-8, so a plain body labelled gzip still parses.
            GZIPInputStream(ByteArrayInputStream(compressedData)).use { gzStream ->
                ByteArrayOutputStream().use { out ->
                    gzStream.copyTo(out)
                    out.toString("UTF-8")
                }
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
            String(compressedData)
        }
    }

}
