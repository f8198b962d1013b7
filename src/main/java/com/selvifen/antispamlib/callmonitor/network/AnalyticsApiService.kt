/*
 * Sends a JSON POST to a URL, given directly or looked up by key, on an IO coroutine and reports
 * the outcome to an IResponseHandler on the main thread. initRequest builds the headers and
 * request, runs it synchronously with the shared OkHttpClient, and hands any response to
 * processResponse, which picks success, session-expired or error. An exception thrown during an
 * attempt starts a fresh attempt until the retry budget runs out. The call, last status code,
 * start time, retry count and cancel flag live on the instance, so every initRequest on one
 * instance shares them.
 */
package com.selvifen.antispamlib.callmonitor.network

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.selvifen.antispamlib.R
import com.selvifen.antispamlib.callmonitor.firebase.HighCrashlyticsTracker
import com.selvifen.antispamlib.callmonitor.network.callbacks.IResponseHandler
import com.selvifen.antispamlib.callmonitor.network.common.AppSettings
import com.selvifen.antispamlib.callmonitor.network.common.ProjectHeaders
import com.selvifen.antispamlib.callmonitor.network.response.APIOnError
import com.selvifen.antispamlib.callmonitor.utils.TraceUtils
import com.selvifen.antispamlib.callmonitor.utils.Utils
import com.google.gson.Gson
import java.io.IOException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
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

class AnalyticsApiService(aContext: Context?, aCallback: IResponseHandler?) {

    /**
     * Checked on the main thread just before each callback is delivered; only cancel() sets it and
     * nothing clears it, so after cancel() this instance delivers no more callbacks.
     */
    private var isRequestCancelled: Boolean = false
    /**
     * Status code of the latest response this instance has seen, -1 before any; failures caused by
     * exceptions report whatever value it holds.
     */
    private var mResCode : Int = -1
    /**
     * Holds the newest attempt's call; each retry replaces it.
     */
    private var mCall: Call? = null
    private val mMediaType: MediaType
    private val mContext: Context?
    private val mCallback: IResponseHandler?
    private val apiScope = CoroutineScope(SupervisorJob() + Dispatchers.IO) // Coroutine scope
    private val maxRetries = 3 // Max number of retries
    private val crashlyticsTracker = HighCrashlyticsTracker.getInstance()
    /**
     * Reset at the start of every attempt, so elapsed times sent to Crashlytics cover only the
     * last attempt, not earlier retries.
     */
    private var reqTime : Long = 0
    /**
     * Shared by all attempts and reset by cancel() and whenever a response arrives; with maxRetries
     * 3 it runs 0 to 3, so one request makes up to five attempts.
     */
    private var retryCount = 0 // Retry count for failed requests

    init {
        mMediaType = "application/json; charset=utf-8".toMediaType()
        // Only the application context is kept, so no activity is held; a null argument leaves it
        // null.
        mContext = aContext?.applicationContext
        mCallback = aCallback
    }

    /**
     * Posting to the main looper runs the callback on the UI thread, and the cancel check runs at
     * delivery time, so a cancel() made after posting but before the runnable runs still
     * suppresses it; the two methods below work the same way.
     */
    private fun requestSessionExpired(aRequestId: Int, aResponseCode: Int) {
        Handler(Looper.getMainLooper()).post {
            if (isRequestCancelled) return@post
            mCallback?.onSessionExpired(APIOnError(aRequestId,"",aResponseCode,null))
        }
    }

    private fun requestFailed(aRequestId: Int, aErrorMsg: String, aResponseCode: Int,aObject: Any?) {
        Handler(Looper.getMainLooper()).post {
            if (isRequestCancelled) return@post
            mCallback?.onError(APIOnError(aRequestId,aErrorMsg, aResponseCode,aObject))
        }
    }

    private fun requestSuccess(aRequestId: Int, aObject: Any, aRequestUrl: String) {
        Handler(Looper.getMainLooper()).post {
            if (isRequestCancelled) return@post
            mCallback?.onSuccess(aRequestId, aObject, aRequestUrl)
        }
    }

    private fun <T> jsonToObj(jsonStr: String, classOfT: Class<T>): T {
        return Gson().fromJson(jsonStr, classOfT)
    }

    /**
     * Copies every pair ProjectHeaders returns for this URL; addUnsafeNonAscii accepts non-ASCII
     * values that Headers.Builder.add would reject. With a null context the !! throws, and
     * initRequest's catch treats that like any failed attempt and retries it.
     */
    @Throws(IOException::class, InvalidKeyException::class, NoSuchAlgorithmException::class)
    private fun getOkHttpHeaders(aRequestUrl: String): Headers.Builder {
        val aRevHeaders = Headers.Builder()
        for ((key,value) in ProjectHeaders.getInstance().getHeaders(mContext?.applicationContext!!,aRequestUrl)) {
            aRevHeaders.addUnsafeNonAscii(key, value)
        }
        return aRevHeaders
    }

    /**
     * Aborts the call without setting the cancel flag, so the aborted attempt is not retried and
     * its failure still reaches the handler's onError.
     */
    fun closeConnection() {
        mCall?.cancel()
    }

    /**
     * Resetting retryCount gives a later initRequest on this instance the full retry budget again.
     */
    fun cancel() {
        if(mCall!=null)
            mCall?.cancel()
        isRequestCancelled= true
        retryCount=0
    }

    private suspend fun processResponse(
        response: Response,
        aRequestKey:String,
        aRequestId:Int,
        aUniqueId:Long,
        cls: Class<*>,
        aRequestBody:String,
        aHeaders:Headers
    ) {
        withContext(Dispatchers.IO) {
            mResCode = response.code
            // Only 200 and 202 count as success; another 2xx such as 204, or a 200 without a body,
            // falls through to the error path below.
            if (response.isSuccessful && (mResCode == 200 || mResCode == 202)) {
                val body = response.body
                if (body != null) {
                    // string() reads the whole body into memory; here the text is only logged.
                    val aResponse = body.string()
                    body.close()
                    TraceUtils.logE(REQUEST_URL_,aRequestKey)
                    TraceUtils.logE(REQUEST_HEADERS_,aHeaders.toString())
                    TraceUtils.logE(REQUEST_BODY,aRequestBody)
                    TraceUtils.logE("Response:",aResponse)
                    TraceUtils.logE("--------------------------","---------------------------------------")
                    requestSuccess(aRequestId,aUniqueId,aRequestKey)
                    return@withContext
                }
            } else if (mResCode == 401) {
                var aErrorMsg = response.message
                // Closing releases the connection; only the status message and code are used after
                // this point.
                response.close()
                val context = mContext
                // When the server sends no reason phrase, as HTTP/2 responses do, a localized
                // fallback string is used, provided the context is still usable.
                if (context != null && aErrorMsg.isEmpty() && !Utils.isInValidContext(context)) {
                    aErrorMsg = context.getString(R.string.oswwptaas)
                }
                crashlyticsTracker.logExceptionWithContext(
                    Exception(mResCode.toString()), aRequestKey, System.currentTimeMillis() - reqTime, mResCode
                )
                TraceUtils.logE(REQUEST_URL_,aRequestKey)
                TraceUtils.logE(REQUEST_HEADERS_,aHeaders.toString())
                TraceUtils.logE(REQUEST_BODY,aRequestBody)
                TraceUtils.logE("Response Error:",aErrorMsg)
                TraceUtils.logE("Response Error Code:",mResCode.toString())
                requestSessionExpired(aRequestId,mResCode)
                return@withContext
            }
            // Unsuccessful response, or a successful one without a body
            var aErrorMsg = response.message
            response.close()
            val context = mContext
            if (context != null && aErrorMsg.isEmpty() && !Utils.isInValidContext(context)) {
                aErrorMsg = context.getString(R.string.oswwptaas)
            }
            crashlyticsTracker.logExceptionWithContext(
                Exception(mResCode.toString()), aRequestKey, System.currentTimeMillis() - reqTime, mResCode
            )
            TraceUtils.logE(REQUEST_URL_, aRequestKey)
            TraceUtils.logE(REQUEST_HEADERS_, aHeaders.toString())
            TraceUtils.logE(REQUEST_BODY, aRequestBody)
            TraceUtils.logE("Response Error:", aErrorMsg)
            TraceUtils.logE("Response Error Code:", mResCode.toString())
            requestFailed(aRequestId, aErrorMsg, mResCode, aRequestKey)
        }
    }

    fun initRequest(
        aRequestId: Int, aUniqueId:Long, aRequestKey: String, aRequestBody : String, cls: Class<*>
    ) {
        val requestURL = if (!aRequestKey.startsWith("https"))
            AppSettings.getInstance().getPropertyValue(aRequestKey)
        else aRequestKey
        try {
            // Launch the coroutine job
            apiScope.launch {
                TraceUtils.logE("API Service", "API service entered into coroutine")
                var call: Call? = null
                try {
                    reqTime = System.currentTimeMillis()
                    // Headers are rebuilt for every attempt, including retries.
                    val aHeadersToSend = getOkHttpHeaders(requestURL).build()
                    val request : Request = Request.Builder()
                        .headers(aHeadersToSend)
                        .url(requestURL)
                        .post(aRequestBody.toRequestBody(mMediaType))
                        .build()
                    val aClientNew = RequestClient.getClientInstance(mContext!!).okHttpClient
                    // Kept so cancel() and closeConnection() can abort the in-flight call; an
                    // aborted execute throws IOException and is not retried.
                    call = aClientNew.newCall(request)
                    mCall = call

                    // Execute the call synchronously inside the coroutine
                    val response = call.execute()
                    // Any response, whatever its status code, resets the counter, so HTTP errors
                    // are never retried; only thrown exceptions are.
                    retryCount = 0
                    TraceUtils.logE("API Service", "--API has finally been called--")

                    // Process the response in the coroutine
                    response?.let {
                        processResponse(it, requestURL, aRequestId,aUniqueId, cls, aRequestBody, aHeadersToSend)
                    }
                } catch (e: Exception) {
                    // Retry logic in case of failure
                    if (retryCount <= maxRetries && call?.isCanceled() != true) {
                        retryCount++
                        initRequest(aRequestId,aUniqueId, aRequestKey, aRequestBody, cls)
                    } else {
                        // Reached once retries are exhausted or the call was cancelled; with
                        // cancel() the posted error is then dropped, while closeConnection() lets
                        // it through.
                        TraceUtils.logException(e)
                        TraceUtils.logE(REQUEST_URL_, requestURL)
                        TraceUtils.logE(REQUEST_BODY, aRequestBody)
                        TraceUtils.logE("Request Exception", "${e.message}")
                        crashlyticsTracker.logExceptionWithContext(
                            e, requestURL, System.currentTimeMillis() - reqTime, -1
                        )
                        // mResCode here comes from an earlier response or is -1, not from this
                        // attempt.
                        requestFailed(
                            aRequestId, "Exception during API request : ${e.message}", mResCode, requestURL
                        )
                    }
                }
            }
        } catch (e: IOException) {
            requestFailed(
                aRequestId, "IO Exception during API request : ${e.message}", mResCode, requestURL
            )
        } catch (e: JSONException) {
            requestFailed(
                aRequestId,
                "JSONException failed to parse API response : ${e.message}",
                mResCode,
                requestURL
            )
        } catch (e: Exception) {
            requestFailed(
                aRequestId, "Exception during API request : ${e.message}", mResCode, requestURL
            )
        }
    }
}
