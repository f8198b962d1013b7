/*
 * ApiService sends JSON requests over OkHttp on a background coroutine scope and reports each
 * outcome to an IResponseHandler on the main thread. An initRequest call turns a settings key into
 * a URL, adds the project headers and runs the call. processResponse then sends the result to
 * requestSuccess, requestFailed or requestSessionExpired, and each of these posts to the main
 * looper. A 401 goes down the session-expired path, which can ask AntiSpamInitializer to refresh
 * the session and then replay the request stored in lastRequestDetails, up to maxRetries times.
 * mCall, retryCount, reqTime, mResCode and the last-request fields are shared by every request on
 * one instance, so each new request overwrites what the previous one stored.
 */
package com.selvifen.antispamlib.callmonitor.network

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.selvifen.antispamlib.R
import com.selvifen.antispamlib.callmonitor.AntiSpamInitializer
import com.selvifen.antispamlib.callmonitor.analytics.AppAnalyticsSdk
import com.selvifen.antispamlib.callmonitor.analytics.EventObject
import com.selvifen.antispamlib.callmonitor.analytics.EventProperties
import com.selvifen.antispamlib.callmonitor.firebase.HighCrashlyticsTracker
import com.selvifen.antispamlib.callmonitor.network.callbacks.IResponseHandler
import com.selvifen.antispamlib.callmonitor.network.common.AppSettings
import com.selvifen.antispamlib.callmonitor.network.common.ProjectHeaders
import com.selvifen.antispamlib.callmonitor.network.response.APIOnError
import com.selvifen.antispamlib.callmonitor.utils.TraceUtils
import com.selvifen.antispamlib.callmonitor.utils.Utils
import com.google.gson.Gson
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Headers
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

class ApiService(aContext: Context?, responseHandler: IResponseHandler?) {
    val mMediaType: MediaType = "application/json; charset=utf-8".toMediaType()
    /**
     * Kept as the application context. If the argument is null this stays null, and every request
     * then throws inside its coroutine, at the headers lookup or at mContext!!, and that error is
     * reported through requestFailed.
     */
    private val mContext: Context? = aContext?.applicationContext
    private val mCallback: IResponseHandler? = responseHandler
    private var progressFlag: Boolean = true
    /**
     * Holds only the most recent call; closeConnection and cancel act on this one, and each new
     * request replaces it.
     */
    private var mCall: Call? = null
    private val apiScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Bounds the session-expired retries: with 2, one request can be replayed twice after a 401
     * before the error is reported as final.
     */
    private val maxRetries: Int = 2
    /**
     * Reset to 0 on success, on any non-401 failure, on cancel, on a request exception and when
     * the retries run out, so the count covers only consecutive 401s.
     */
    private var retryCount: Int = 0
    /**
     * Set at the start of each request; the Crashlytics calls subtract it from the current time to
     * log how long the request took.
     */
    private var reqTime: Long = 0
    /**
     * Starts at -1 and keeps the code of the last response, so the exception path reports the
     * previous request's code, or -1 if no response has arrived yet.
     */
    private var mResCode: Int = -1
    /**
     * Checked at the top of every posted callback; once cancel sets it, this class never clears
     * it, so all later results from this instance are dropped.
     */
    private var isRequestCancelled: Boolean = false
    private val crashlyticsTracker = HighCrashlyticsTracker.getInstance()
    /**
     * Stored with lastHttpMethod by the seven-argument initRequest so that retryLastRequest can
     * rebuild the same call.
     */
    private var lastRequestDetails: RequestDetails? = null
    private var lastHttpMethod: String = "POST"

    /**
     * Holds the original key rather than the resolved URL, so a replay resolves it again through
     * AppSettings.
     */
    data class RequestDetails(
        val requestId: Int,
        val requestKey: String,
        val requestBody: String,
        val cls: Class<*>,
        val title: String?,
        val msg: String
    )

    fun disableProgress() {
        this.progressFlag = false
    }

    private fun dismissProgress() {
        try {
            if (Utils.isInValidContext(mContext)) {
                return
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
            TraceUtils.logE("Request Exception dismissProgress", "" + e.message)
        }
    }

    /**
     * Runs on the main thread. It retries only when the failing URL is not the getToken,
     * refreshToken or logout endpoint, so a 401 from a token call cannot start another refresh.
     * Example: the first 401 raises retryCount from 0 to 1 and retries, and a 401 on the replay
     * raises it to 2. A third 401 finds 2 not below 2, resets the count and reports the error.
     */
    private fun requestSessionExpired(
        aRequestId: Int,
        aErrorMsg: String,
        aResponseCode: Int,
        aRequestKey: String
    ) {
        Handler(Looper.getMainLooper()).post {
            if (isRequestCancelled) return@post

            var requestKey = aRequestKey
            // Uses the same "https" prefix test as initRequest, so a key resolves to the same URL
            // that was called.
            if (!requestKey.startsWith("https")) {
                requestKey = AppSettings.getInstance().getPropertyValue(requestKey)
            }
            requestKey = requestKey.substringBefore("?")

            val getTokenUrl = AppSettings.getInstance().getPropertyValue("getToken").substringBefore("?")
            val refreshTokenUrl = AppSettings.getInstance().getPropertyValue("refreshToken").substringBefore("?")
            val logoutUrl = AppSettings.getInstance().getPropertyValue("logout").substringBefore("?")

            val isTokenRequest = requestKey.equals(getTokenUrl, ignoreCase = true) ||
                requestKey.equals(refreshTokenUrl, ignoreCase = true) ||
                requestKey.equals(logoutUrl, ignoreCase = true)

            if (!isTokenRequest && retryCount < maxRetries) {
                dismissProgress()
                retryCount += 1
                TraceUtils.logE("ApiService", "Session expired, attempting retry $retryCount/$maxRetries")

                // The two callbacks split the work: retryCallback replays the stored request and
                // finalCallback reports to the handler. Which one runs is decided inside
                // sessionExpiredWithRetry.
                AntiSpamInitializer.getInstance().sessionExpiredWithRetry(
                    retryCallback = {
                        retryLastRequest()
                    },
                    finalCallback = {
                        if (retryCount < maxRetries) {
                            // retryCount has already been incremented here, so a value of 1 still
                            // reports the original message and code.
                            mCallback?.onSessionExpired(APIOnError(aRequestId, aErrorMsg, aResponseCode, requestKey))
                        } else {
                            // At the limit the count is cleared before the final report, so the
                            // next request starts a fresh retry cycle.
                            retryCount = 0
                            mCallback?.onSessionExpired(
                                APIOnError(
                                    aRequestId,
                                    "Max authentication retries exceeded",
                                    aResponseCode,
                                    requestKey
                                )
                            )
                        }
                    }
                )
            } else {
                TraceUtils.logE("ApiService", "Max retries exceeded or token request failed. Retry count: $retryCount")
                retryCount = 0
                mCallback?.onSessionExpired(APIOnError(aRequestId, aErrorMsg, aResponseCode, requestKey))
                dismissProgress()
            }
        }
    }

    /**
     * Does nothing when no request has been stored. Otherwise it goes through the full initRequest
     * again, which records the same details again and launches a new coroutine.
     */
    private fun retryLastRequest() {
        lastRequestDetails?.let { details ->
            TraceUtils.logE("ApiService", "Retrying last request after token refresh: ${details.requestKey}")
            initRequest(
                details.requestId,
                details.requestKey,
                details.requestBody,
                details.cls,
                details.title,
                details.msg,
                lastHttpMethod
            )
        }
    }

    /**
     * The callback is posted to the main thread. A 401 code keeps retryCount so that the
     * session-expired counting for the same request is not lost.
     */
    private fun requestFailed(
        aRequestId: Int,
        aErrorMsg: String,
        aResponseCode: Int,
        aObject: Any?
    ) {
        Handler(Looper.getMainLooper()).post {
            if (isRequestCancelled) return@post

            // Only reset retry count if this is not a 401 error
            if (aResponseCode != 401) {
                retryCount = 0
            }

            mCallback?.onError(APIOnError(aRequestId, aErrorMsg, aResponseCode, aObject))
            dismissProgress()
        }
    }

    private fun requestSuccess(aRequestId: Int, aObject: Any, aRequestUrl: String) {
        Handler(Looper.getMainLooper()).post {
            if (isRequestCancelled) return@post

            // A success ends any retry cycle, so a later 401 gets the full number of retries
            // again.
            retryCount = 0
            mCallback?.onSuccess(aRequestId, aObject, aRequestUrl)
            dismissProgress()
        }
    }

    /**
     * A new Gson is made for each call. A body that does not fit classOfT throws here, and
     * initRequest's coroutine catch reports that through requestFailed.
     */
    private fun <T> jsonToObj(jsonStr: String, classOfT: Class<T>): T {
        val gson = Gson()
        return gson.fromJson(jsonStr, classOfT)
    }

    /**
     * Headers are looked up per URL. addUnsafeNonAscii lets non-ASCII header values through, where
     * OkHttp's add would reject them.
     */
    private fun getOkHttpHeaders(aRequestUrl: String): Headers.Builder {
        val okHttpHeaders = Headers.Builder()
        val headers: Map<String, String> = ProjectHeaders.getInstance().getHeaders(
            mContext?.applicationContext!!,
            aRequestUrl
        )
        for ((key, value) in headers.entries) {
            okHttpHeaders.addUnsafeNonAscii(key, value)
        }
        return okHttpHeaders
    }

    /**
     * Cancels the call without setting isRequestCancelled, so the failure that follows, an
     * IOException from execute, still reaches onError.
     */
    fun closeConnection() {
        mCall?.cancel()
    }

    /**
     * Setting the flag after cancelling means that failure, and any result already posted, is
     * dropped before it reaches the handler.
     */
    fun cancel() {
        mCall?.cancel()
        isRequestCancelled = true
        retryCount = 0 // Reset retry count when request is cancelled
    }

    /**
     * Runs inside the request coroutine, and exceptions propagate to its catch. Only 200 and 202
     * count as success, so 201 or 204 fall through to the error path at the end. A 200 with a null
     * body skips the use block and falls through there too.
     */
    private suspend fun processResponse(
        response: Response,
        aRequestKey: String,
        aRequestId: Int,
        cls: Class<*>,
        deleteLaterRequestBody: String,
        deleteLaterHeaders: Headers
    ) = withContext(Dispatchers.IO) {
        mResCode = response.code

        if (response.isSuccessful && (mResCode == 200 || mResCode == 202)) {
            // Read the body inside a `use` block to ensure it is closed.
            response.body?.use { responseBody ->
                val stringResult = responseBody.string()
                // An empty body is reported through onError.
                if (stringResult.isEmpty()) {
                    requestFailed(aRequestId, "Empty response body", mResCode, aRequestKey)
                    return@withContext
                }

                // Parsing into JSONObject first means a body that is not a JSON object throws
                // JSONException before Gson is reached.
                val objJSON = JSONObject(stringResult)
                TraceUtils.logE("Request Url:", aRequestKey)
                TraceUtils.logE("Request Headers:", deleteLaterHeaders.toString())
                TraceUtils.logE("Request Body", deleteLaterRequestBody)
                TraceUtils.logE("Response:", stringResult)
                TraceUtils.logE("--------------------------", "---------------------------------------")

                // Call the final success handler
                requestSuccess(aRequestId, jsonToObj(objJSON.toString(), cls), aRequestKey)
                return@withContext
            }
        } else if (mResCode == 401) {
            // The response is closed once the message is read, because the body is never consumed
            // on this path.
            var responseErrorMessage = response.message
            response.close()
            val context = mContext
            // An empty reason phrase, which is normal for HTTP/2 in OkHttp, is replaced by the
            // resource string when the context can be used.
            if (context != null && responseErrorMessage.isEmpty() && !Utils.isInValidContext(context)) {
                responseErrorMessage = context.getString(R.string.oswwptaas)
            }
            crashlyticsTracker.logExceptionWithContext(
                Exception(mResCode.toString()),
                aRequestKey,
                System.currentTimeMillis() - reqTime,
                mResCode
            )
            TraceUtils.logE("Request Url:", aRequestKey)
            TraceUtils.logE("Request Headers:", deleteLaterHeaders.toString())
            TraceUtils.logE("Request Body", deleteLaterRequestBody)
            TraceUtils.logE("Response Error:", responseErrorMessage)
            TraceUtils.logE("Response Error Code:", mResCode.toString())

            // Passes the URL as the key. requestSessionExpired applies the https test again, so
            // this URL is used as it stands.
            requestSessionExpired(aRequestId, responseErrorMessage, mResCode, aRequestKey)
            return@withContext
        }

        // Handle unsuccessful responses (other error codes)
        var responseErrorMessage = response.message
        response.close()  // Always close the response
        val context = mContext
        if (context != null && responseErrorMessage.isEmpty() && !Utils.isInValidContext(context)) {
            responseErrorMessage = context.getString(R.string.oswwptaas)
        }
        crashlyticsTracker.logExceptionWithContext(
            Exception(mResCode.toString()),
            aRequestKey,
            System.currentTimeMillis() - reqTime,
            mResCode
        )
        TraceUtils.logE("Request Url:", aRequestKey)
        TraceUtils.logE("Request Headers:", deleteLaterHeaders.toString())
        TraceUtils.logE("Request Body", deleteLaterRequestBody)
        TraceUtils.logE("Response Error:", responseErrorMessage)
        TraceUtils.logE("Response Error Code:", mResCode.toString())

        requestFailed(aRequestId, responseErrorMessage, mResCode, aRequestKey)
    }

    fun initRequest(
        aRequestId: Int,
        aRequestKey: String,
        aRequestBody: String,
        cls: Class<*>,
        aMsg: String
    ) {
        // Sends a POST with no title.
        initRequest(aRequestId, aRequestKey, aRequestBody, cls, null, aMsg)
    }

    /**
     * aRequestUrl is a settings key or a URL; a non-empty aBaseUrl is put in front of it.
     */
    fun initRequest(
        aRequestId: Int,
        aRequestUrl: String,
        aRequestBody: String,
        aResultClazz: Class<*>,
        aBaseUrl: String,
        aMsg: String = ""
    ) {
        initRequest(aRequestId, aBaseUrl + aRequestUrl, aRequestBody, aResultClazz, null, aMsg)
    }

    fun initRequest(
        aRequestId: Int,
        aRequestKey: String,
        aRequestBody: String,
        cls: Class<*>,
        aTitle: String?,
        aMsg: String,
        httpMethod: String = "POST"
    ) {
        val aRequestUrl =
            if (aRequestKey.startsWith("https")) aRequestKey else AppSettings.getInstance()
                .getPropertyValue(aRequestKey)

        // launch returns at once, so this try only sees errors raised while storing the details or
        // launching. Errors raised while the request runs are caught inside the coroutine.
        try {
            // Stored before launching so retryLastRequest can replay it after a token refresh.
            // httpMethod is kept beside it, so a replay uses the same method.
            lastRequestDetails = RequestDetails(aRequestId, aRequestKey, aRequestBody, cls, aTitle, aMsg)
            lastHttpMethod = httpMethod

            apiScope.launch {
                TraceUtils.logE("API Service","API service entered into coroutine")
                try {
                    reqTime = System.currentTimeMillis()

                    val okHttpBody = aRequestBody.toRequestBody(mMediaType)
                    val headers = getOkHttpHeaders(aRequestUrl).build()
                    val requestBuilder = Request.Builder()
                        .headers(headers)
                        .url(aRequestUrl)


                    // The method name is matched without regard to case. Any value other than
                    // POST, for example "put", sends a GET and leaves out the body.
                    when(httpMethod.uppercase()) {
                        "POST" -> requestBuilder.post(aRequestBody.toRequestBody(mMediaType))
                        else -> requestBuilder.get()
                    }

                    val request = requestBuilder.build()
                    mCall = RequestClient.getClientInstance(mContext!!)
                        .okHttpClient.newCall(request)

                    // execute blocks, which is why the scope uses Dispatchers.IO.
                    val response = mCall?.execute()
                    TraceUtils.logE("API Service","--API has finally been called--")

                    response?.let {
                        processResponse(it, aRequestUrl, aRequestId, cls, aRequestBody, headers)
                    }
                } catch (error: Exception) {
                    TraceUtils.logException(error)
                    TraceUtils.logE("Request url", aRequestUrl)
                    TraceUtils.logE("Request Body", aRequestBody)
                    TraceUtils.logE("Request Exception", "" + error.message)
                    logNegativeEvents(
                        "API_Request_Exception: " + aRequestKey,
                        "",
                        "",
                        "Exception during API request : ${error.message}"
                    )
                    crashlyticsTracker.logExceptionWithContext(
                        error,
                        aRequestUrl,
                        System.currentTimeMillis() - reqTime,
                        -1
                    )
                    // The reset is posted separately because requestFailed keeps the count when
                    // mResCode still holds 401 from an earlier response.
                    Handler(Looper.getMainLooper()).post { retryCount = 0 }
                    requestFailed(
                        aRequestId,
                        "Exception during API request : ${error.message}",
                        mResCode,
                        aRequestUrl
                    )
                }
            }
        } catch (e: IOException) {
            logNegativeEvents(
                "API_Request_IO_Exception: " + aRequestKey,
                "",
                "",
                "IO Exception during API request : ${e.message}"
            )
            requestFailed(
                aRequestId,
                "IO Exception during API request : ${e.message}",
                mResCode,
                aRequestUrl
            )
        } catch (e: JSONException) {
            logNegativeEvents(
                "API_Request_JSONException: " + aRequestKey,
                "",
                "",
                "JSONException failed to parse API response : ${e.message}"
            )
            requestFailed(
                aRequestId,
                "JSONException failed to parse API response : ${e.message}",
                mResCode,
                aRequestUrl
            )
        } catch (e: Exception) {
            logNegativeEvents(
                "API_Request_Exception: " + aRequestKey,
                "",
                "",
                "Exception during API request : ${e.message}"
            )
            requestFailed(
                aRequestId,
                "Exception during API request : ${e.message}",
                mResCode,
                aRequestUrl
            )
        }
    }


    /**
     * Only the error message and the state go into the event, and the other fields are empty or
     * zero. Exceptions are logged and swallowed, so analytics errors never change the request
     * outcome.
     */
    private fun logNegativeEvents(aState: String, aCategory: String, aSubCategory: String, aAPIErrorMsg: String){

       try {
           val eventProperties = EventProperties("", 0, 0, 0, "", "", "", aAPIErrorMsg)
           val eventObject = EventObject(
               state = aState,
               category = aCategory,
               subCategory = aSubCategory,
               properties = eventProperties
           )
           AppAnalyticsSdk.getAnalyticsInstance().logNegativeEvents(eventObject)
       } catch (e: Exception) {
           TraceUtils.logException(e)
       }


    }

    /**
     * Sends a GET with no body, and the "http" prefix accepts both schemes. Success also needs the
     * JSON field "status" to be 0, and because optInt returns 0 for a missing field, a body
     * without "status" counts as success. A 401 here goes to requestFailed with no session
     * refresh.
     */
    fun initGetRequest(aRequestId: Int, aRequestKey: String, cls: Class<*>, aMsg: String) {
        apiScope.launch {
            val aRequestUrl =
                if (aRequestKey.startsWith("http")) aRequestKey else AppSettings.getInstance()
                    .getPropertyValue(aRequestKey)

            try {
                reqTime = System.currentTimeMillis()
                TraceUtils.logE("Before taking header","ENTERED RequestUrl::$aRequestUrl")

                val headers = getOkHttpHeaders(aRequestUrl).build()

                TraceUtils.logE("After taking header","ENTERED headers::$headers")
                // Only log whether the token is present, never its value
                TraceUtils.logE("After taking header","ENTERED headers::${if (headers.get("Authorization") != null) "[redacted]" else "null"}")

                val requestBuilder = Request.Builder().headers(headers).get().url(aRequestUrl)
                val request = requestBuilder.build()
                mCall = RequestClient.getClientInstance(mContext!!).okHttpClient.newCall(request)

                val response = mCall?.execute()
                TraceUtils.logE("After taking header","ENTERED Response::$response")
                // A null body on 200 or 202 produces no callback here.
                response?.let {
                    val code = it.code
                    if (it.isSuccessful && (code == 200 || code == 202)) {
                        // Read the body inside a `use` block so it is always closed.
                        it.body?.use { responseBody ->
                            val stringResult = responseBody.string()
                            val objJSON = JSONObject(stringResult)
                            val mStatus = objJSON.optInt("status")

                            TraceUtils.logE("Request Url G:", aRequestKey)
                            TraceUtils.logE("Request Headers G:", headers.toString())
                            TraceUtils.logE("Response G:", objJSON.toString())
                            TraceUtils.logE("--------------------------", "--------------------------")
                            if (mStatus == 0) {
                                requestSuccess(aRequestId, jsonToObj(objJSON.toString(), cls), aRequestKey)
                            } else {
                                // A non-zero status is reported with the resource string and the
                                // HTTP code, and the body's content is not passed on.
                                requestFailed(aRequestId, mContext!!.getString(R.string.oswwptaas), code, null)
                            }
                        }
                    } else {
                        val errorMessage = it.message
                        it.close()
                        // The resource string is preferred over the HTTP reason phrase, which is
                        // used only when the context is null.
                        requestFailed(aRequestId, mContext?.getString(R.string.oswwptaas) ?: errorMessage, code, null)
                    }
                }
            } catch (error: Exception) {
                TraceUtils.logE("Request url", aRequestUrl)
                TraceUtils.logE("Request Exception", "" + error.message)
                TraceUtils.logException(error)
                // Reports through TraceUtils rather than crashlyticsTracker and passes -1 as the
                // code.
                TraceUtils.logCrashlytics(
                    error,
                    aRequestUrl,
                    System.currentTimeMillis() - reqTime,
                    -1
                )
                // The code is always -1 here, so requestFailed resets retryCount. The message is
                // empty when the context is null.
                requestFailed(aRequestId, mContext?.getString(R.string.oswwptaas) ?: "", -1, null)
            }
        }
    }
}
