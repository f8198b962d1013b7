/*
 * Downloads a zip asset bundle over HTTP, or copies one bundled in the APK assets, then unzips it
 * and moves the result into a static folder under filesDir, reporting each stage through
 * IDownloadCallbacks.onStateChange. Callers set the fields through the setters, then call
 * initRequest or initAssetsCopyRequest, which each run on a new background thread; if the asset
 * copy throws, the code falls back to initRequest. The network path runs processResponse, then
 * writeRequest, then initiateUnZipProcess, and any failure is routed to requestFailed. Stage logs
 * (states 4 and 5) fire on the worker thread, while result, failure and progress callbacks (states
 * -1, 0 and 1) are posted to the main looper and are skipped while isRequestCancelled is set.
 */
package com.selvifen.dynamicasset

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper

import com.selvifen.common.ProjectHeaders
import com.selvifen.network.RequestClient
import com.selvifen.common.constants.UserJourneyStages
import com.selvifen.dynamicasset.callbacks.IDownloadCallbacks
import com.selvifen.dynamicasset.model.AssetsError
import com.selvifen.dynamicasset.utils.FileUtils
import com.selvifen.dynamicassetmanager.R
import com.selvifen.storage.AppPreference
import com.selvifen.utils.NetworkUtils
import com.selvifen.utils.TraceUtils

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.util.Locale

import okhttp3.Call
import okhttp3.Headers
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.headersContentLength

/**
 * Each instance keeps its request state in fields, so call the setters before starting a request:
 * the worker thread reads mFileName, the folder ids and the flags when it names and unzips the
 * file.
 */
class DynamicAssetsDownloader(aContext: Context, aCallback: IDownloadCallbacks?) {
    /**
     * Thrown from writeRequest when isRequestCancelled is seen mid-download; it reaches
     * initRequest's catch, which reports the message "Connection closed" as a failure with code
     * -1.
     */
    class ConnectionClosed(message: String?) : Exception(message)

    /**
     * Id sent with the final success callback, kept apart from the aRequestId passed to
     * initRequest; it stays -1 unless setRequestId is called.
     */
    private var mRequestId = -1
    private var mCallback: IDownloadCallbacks? = aCallback
    private var mContext: Context = aContext
    private var mCall: Call? = null
    /**
     * Sent as the X-IMI-NETWORK header; replaced by the detected network type before the headers
     * are built.
     */
    private var mNetworkType: String = "mobile"
    private var mThread: Thread? = null
    private var mFileName = ""
    /**
     * Checked in the write loop to abort the download and in every main-thread post to drop
     * result, failure and progress callbacks.
     */
    private var isRequestCancelled = false
    /**
     * Start time of the request, sent as the X-IMI-UID header.
     */
    private var mReqTime: Long = 0
    /**
     * Baseline for the elapsed time and speed figures in progress updates; set when the response
     * arrives, not when the request is sent.
     */
    private var mDownloadStartTime: Long = 0
    private var delimit = "/"
    private var mRequestBody = ""
    private var mUniqueFolderId = ""
    private var mMainFolderId = ""
    private val mTAG = "----> DynamicAssetsDownloader: "
    private var isDeltaZipDownload = false
    private var isBgZipDownloadEnabled = false
    /**
     * Main-thread timer: the runnable reports "target_time_crossed" if execute() has not returned
     * within getZipIntervalTime seconds, and it is removed once execute returns or throws.
     */
    private val mLogIntervalHandler = Handler(Looper.getMainLooper())
    private val targetTimeCrossedRunnable = Runnable {
        mCallback?.onStateChange(
            mContext,
            4,
            isBgZipDownloadEnabled,
            "target_time_crossed",
            1
        )
    }

    fun setRequestId(aRequestId: Int) {
        mRequestId = aRequestId
    }

    fun setFileName(aFileName: String) {
        mFileName = aFileName
    }

    fun setRequestBody(aRequestBody: String) {
        mRequestBody = aRequestBody
    }

    fun setDeltaZipDownload(aDeltaZipDownload: Boolean) {
        isDeltaZipDownload = aDeltaZipDownload
    }

    fun setUniqueFolderId(aUniqueFolderId: String) {
        mUniqueFolderId = aUniqueFolderId
    }

    fun setMainFolderId(aMainFolderId: String) {
        mMainFolderId = aMainFolderId
    }

    fun setBgZipDownloadEnabled(aBgZipDownloadEnabled: Boolean) {
        isBgZipDownloadEnabled = aBgZipDownloadEnabled
    }


    @SuppressLint("DefaultLocale")
    @Suppress("NAME_SHADOWING")
    fun initRequest(aRequestId: Int, aRequestUrl: String) {
        mThread = object : Thread() {
            override fun run() {
                try {
                    val networkObject = NetworkUtils().checkNetworkAvailable(mContext)
                    mNetworkType = networkObject.type

                    // Offline: fails at once with code -1 and never arms the timer.
                    if (!networkObject.available) {
                        val error = mContext.getString(R.string.cyicpta)
                        requestFailed(aRequestId, error, -1, null)
                        return
                    }

                    // Must be set before getOkHttpHeaders, which reads mReqTime into X-IMI-UID.
                    mReqTime = System.currentTimeMillis()
                    val headers = getOkHttpHeaders().build()
                    val request = Request.Builder().headers(headers).url(aRequestUrl).build()
                    mCall = RequestClient.clientInstance.okHttpClient.newCall(request)

                    // Armed just before the blocking call; a stored interval of "3" posts the
                    // notice after 3000 ms.
                    mLogIntervalHandler.postDelayed(
                        targetTimeCrossedRunnable,
                        getZipIntervalTime() * 1000L
                    )
                    val response = mCall?.execute()

                    if (response != null) {
                        mLogIntervalHandler.removeCallbacks(targetTimeCrossedRunnable)
                        mDownloadStartTime = System.currentTimeMillis()
                        // use closes the response after processResponse, even if it throws; such
                        // exceptions land in the catch below.
                        response.use { processResponse(it, aRequestId) }
                    }
                } catch (e: Exception) {
                    mLogIntervalHandler.removeCallbacks(targetTimeCrossedRunnable)
                    TraceUtils.logException(e)

                    // An exception without a message falls back to the generic error string.
                    val errorMsg = e.message ?: mContext.getString(R.string.oswwptaas)
                    requestFailed(aRequestId, errorMsg, -1, null)
                }
            }
        }.apply {
            name = "DynamicAsset"
        }

        mThread?.start()
    }

    /**
     * Reads the interval in seconds as a string, with "3" as the default; an empty value gives 3,
     * and a non-numeric value throws NumberFormatException, which initRequest's catch reports as a
     * failure.
     */
    private fun getZipIntervalTime(): Int {
        val interval = AppPreference.getInstance(mContext).getFromStore("ZIP_DOWNLOAD_INTERVAL_SECONDS", "3")
        return if (interval.isEmpty()) 3 else interval.toInt()
    }

    private fun processResponse(aResponse: Response, aRequestId: Int) {
        val code = aResponse.code
        // Only 200 and 201 pass, so a 204 that OkHttp counts as successful is still rejected here.
        // A blank status message is replaced by the code and URL, e.g. 404 followed by a hyphen
        // and the request URL.
        if (!aResponse.isSuccessful || (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_CREATED)) {
            val errorMessage = if (aResponse.message.trim().isEmpty())
                "${aResponse.code}-${aResponse.request.url}"
            else
                aResponse.message

            requestFailed(aRequestId, errorMessage, code, "")
            return
        }

        mCallback?.onStateChange(
            mContext,
            4,
            isBgZipDownloadEnabled,
            "DWN_Started",
            1
        )
        val body = aResponse.body
        body?.use {
            // subtype is the part after the slash. The check below tests whether the fixed string
            // contains it, so "zip", "x-zip-compressed" and "compressed" all pass, while
            // "octet-stream" is rejected.
            val aMimeType = body.contentType()?.subtype
            if (aMimeType != null) {
                if ("application/x-zip-compressed".contains(aMimeType)) {
                    TraceUtils.logE(
                        "------>Splash time 7",
                        System.currentTimeMillis().toString()
                    )
                    val stream: InputStream = body.byteStream()
                    // A length of -1 turns off progress reporting in writeRequest.
                    val length = getContentLength(aResponse, stream)
                    val fileName = getContentName(aResponse)
                    val downloadFolder = FileUtils.createDirectory(
                        mContext, "/assets/download/"
                    )
                    val filePath = File(downloadFolder.absolutePath, fileName)
                    // Blocks until the whole stream is written; on cancel or I/O error it throws
                    // past the completion and extraction steps below.
                    writeRequest(aRequestId, filePath, stream, length)
                    mCallback?.onStateChange(
                        mContext, 4,
                        isBgZipDownloadEnabled,
                        "DWN_Completed",
                        1
                    )
                    mCallback?.onStateChange(
                        mContext,
                        5,
                        isBgZipDownloadEnabled,
                        UserJourneyStages.ZipExtractionInit.stage,
                        aRequestId
                    )

                    initiateUnZipProcess(filePath)

                } else {
                    // The body is read as text so that the server's reply becomes the failure
                    // message.
                    val errorResponse = body.string()
                    requestFailed(aRequestId, errorResponse, code, "mime type is not zip")
                }
            } else {
                val errorResponse = body.string()
                requestFailed(aRequestId, errorResponse, code, "mime type is null")
            }
        } ?: run {
            // Reached only when the body itself is null, because use returns the non-null result
            // of its block otherwise.
            requestFailed(aRequestId, "Response body is null", code, "")
        }
    }


    /**
     * Copies "<lowercased name>.zip" from the APK assets into the download folder, keeping
     * mFileName's case in the written name (mFileName "Theme" reads theme.zip and writes
     * Theme.zip), then unzips it. Any exception, such as a missing asset, a write error or a
     * failed extraction, starts initRequest with the given URL on another thread.
     */
    @Suppress("NAME_SHADOWING")
    fun initAssetsCopyRequest(aContext: Context, aRequestId: Int, aRequestURL: String) {
        mThread = object : Thread() {
            override fun run() {
                try {
                    val downloadFolder = FileUtils.createDirectory(
                        aContext, "/assets/download/"
                    )
                    val filePath = File(downloadFolder.absolutePath, "${mFileName}.zip")
                    mContext.assets?.open("${mFileName.lowercase(Locale.getDefault())}.zip")?.use { inputStream ->
                        FileOutputStream(filePath).use { fileOut ->
                            val buffer = ByteArray(1024)
                            var bytesRead: Int
                            // Copies 1024-byte chunks until read returns -1 at end of stream.
                            while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                                fileOut.write(buffer, 0, bytesRead)
                            }
                        }
                    }
                    initiateUnZipProcess(filePath)
                } catch (exception: Exception) {
                    initRequest(aRequestId, aRequestURL)
                    TraceUtils.logException(exception)
                }
            }
        }
        mThread?.start()
    }


    /**
     * Tries OkHttp's parsed Content-Length first and falls back to reading the raw header; a
     * non-numeric header value throws NumberFormatException.
     */
    private fun getContentLength(aResponse: Response, inputStream: InputStream): Long {
        var contentLength = aResponse.headersContentLength()
        if (contentLength == -1L) {
            // If neither header gives a length, the length stays unknown (-1) and no progress is
            // published.
            contentLength = (aResponse.header("content-length")?.toLong()
                ?: -1L)
        }
        return contentLength
    }


    /**
     * Takes the text after the first "filename=" in Content-Disposition, strips quotes and keeps
     * only the last path segment through File.name, e.g. filename="pack/v2.zip" gives "v2.zip". A
     * missing header, a missing "filename=" (tokens[1] then throws and is caught), or a name that
     * is empty, "." or ".." falls back to "<mFileName>.zip".
     */
    private fun getContentName(aResponse: Response): String {
        try {
            val contentValues = aResponse.header("Content-Disposition")
            contentValues?.let {
                val tokens = it.split("filename=")
                val name = File(tokens[1].replace("filename=", "").replace("\"", "").trim()).name
                if (name.isNotEmpty() && name != "." && name != "..") {
                    return name
                }
            }
        } catch (exception: Exception) {
            TraceUtils.logException(exception)
        }
        return "$mFileName.zip"
    }


    @Suppress("NAME_SHADOWING")
    private fun writeRequest(
        aRequestId: Int, aFilePath: File, aInputStream: InputStream, aLength: Long
    ) {
        try {
            FileOutputStream(aFilePath).use { fos ->
                val data = ByteArray(4096)
                var bytesRead = 0L
                var count: Int
                // The loop stops only at -1, so a zero-byte read keeps looping. Cancellation is
                // checked after each read and before the write.
                while (aInputStream.read(data, 0, 4096)
                        .also { count = it } >= 0) {
                    if (isRequestCancelled) {
                        throw ConnectionClosed("Connection closed")
                    }
                    fos.write(data, 0, count)
                    bytesRead += count

                    if (aLength > 0) {
                        // Worked example: aLength 1,000,000 and 250,000 bytes read after 2 s give
                        // 25 %, a speed of 125,000 B/s and 750,000 / 125,000 = 6 s remaining. That
                        // is published as 25, 250000, 1000000, 2000, 6000.
                        val progressPercentage = (bytesRead.toDouble() / aLength) * 100
                        val elapsedTimeInSeconds =
                            (System.currentTimeMillis() - mDownloadStartTime) / 1000.0
                        val speed: Double = bytesRead / elapsedTimeInSeconds
                        // speed is 0 only when nothing has been read yet, and then remaining is
                        // -1. When zero seconds have elapsed, the double division yields Infinity,
                        // so remaining works out to 0.
                        val remainingSeconds: Double = if (speed > 0) {
                            val remainingBytes = aLength - bytesRead
                            remainingBytes / speed
                        } else {
                            -1.0
                        }
                        publishProgress(
                            aRequestId,
                            progressPercentage.toLong(),
                            bytesRead,
                            aLength,
                            (elapsedTimeInSeconds * 1_000).toLong(),
                            (remainingSeconds * 1_000).toLong()
                        )
                    }
                }
            }
        } catch (exception: Exception) {
            TraceUtils.logException(exception)
            // Rethrown after logging so the caller's catch reports the failure and skips
            // extraction.
            throw exception
        }
    }


    private fun requestFailed(
        aRequestId: Int, aErrorMsg: String, aResponseCode: Int, aObject: Any?
    ) {
        // Picks the text for the stage log: aErrorMsg if not blank, else aObject if it is a
        // non-blank String, else the generic string. For example, ("", 500, "") logs the generic
        // message.
        val errormessage = if (aErrorMsg.trim().isEmpty()) {
            when (aObject) {
                is String -> {
                    if (aObject.trim().isEmpty())
                        mContext.getString(R.string.oswwptaas)
                    else aObject
                }

                else -> mContext.getString(R.string.oswwptaas)
            }
        } else {
            aErrorMsg
        }
        mCallback?.onStateChange(
            mContext,
            4,
            isBgZipDownloadEnabled,
            "DWN_Failed | $errormessage",
            1
        )

        // The AssetsError carries the raw aErrorMsg, not the substituted text, and is delivered on
        // the main thread only if the request was not cancelled.
        Handler(Looper.getMainLooper()).post {
            if (!isRequestCancelled) {
                mCallback?.onStateChange(
                    mContext,
                    -1,
                    isBgZipDownloadEnabled,
                    AssetsError(aErrorMsg, aResponseCode, aObject),
                    aRequestId
                )
            }
        }
    }


    /**
     * Posts state 0 on the main looper with the result object, which here is the static folder
     * File.
     */
    private fun requestSuccess(aRequestId: Int, aObject: Any) {
        Handler(Looper.getMainLooper()).post {
            if (!isRequestCancelled) {
                mCallback?.onStateChange(
                    mContext,
                    0,
                    isBgZipDownloadEnabled,
                    aObject,
                    aRequestId
                )
            }
        }
    }


    /**
     * The vararg arrives as a LongArray payload in the order [percent, bytesRead, total,
     * elapsedMs, remainingMs].
     */
    private fun publishProgress(aRequestId: Int, vararg progress: Long) {
        Handler(Looper.getMainLooper()).post {
            if (!isRequestCancelled) {
                mCallback?.onStateChange(
                    mContext, 1, isBgZipDownloadEnabled,
                    progress, aRequestId
                )
            }
        }
    }


    @Suppress("DEPRECATION")
    private fun getOkHttpHeaders(): Headers.Builder {
        val headersMap = ProjectHeaders.instance.getHeaders(mContext)
        val headersBuilder = Headers.Builder()

        // addUnsafeNonAscii accepts non-ASCII header values that add would reject.
        headersMap.forEach { (aKey: String, aValue: String) ->
            headersBuilder.addUnsafeNonAscii(aKey, aValue)
        }
        // These are appended with add, so a header of the same name from the project map is sent
        // twice.
        headersBuilder.add("X-IMI-UID", "" + mReqTime)
            .add("X-IMI-NETWORK", "" + mNetworkType)

        return headersBuilder
    }


    /**
     * Deletes depth-first, children before the parent, because File.delete fails on a non-empty
     * directory; failed deletes return false and are ignored.
     */
    private fun deleteRecursive(fileOrDirectory: File) {
        try {
            if (fileOrDirectory.isDirectory) {
                fileOrDirectory.listFiles()?.forEach { child ->
                    deleteRecursive(child)
                }
            }
            fileOrDirectory.delete()
        } catch (exception: Exception) {
            TraceUtils.logException(exception)
        }
    }


    @Suppress("NAME_SHADOWING")
    private fun initiateUnZipProcess(aFilePath: File) {
        // With mUniqueFolderId "u1" and mFileName "Pack", extraction goes to
        // filesDir/assets/u1temp/pack, and the final target is filesDir/assets/<mMainFolderId>/.
        val realtimeDirPath =
            "/assets/(DYNPATH)temp/".replace("(DYNPATH)",
                mUniqueFolderId)

        val unzipOutPutPath =
            File(mContext.filesDir, realtimeDirPath + delimit + mFileName.lowercase(Locale.getDefault()))
        val tempUnzipOutPutPath = File(mContext.filesDir, realtimeDirPath)

        mCallback?.onStateChange(
            mContext, 4, isBgZipDownloadEnabled,
            "ZEXT_Started", 1
        )
        // Clears any earlier extraction so that stale files do not mix with the new ones.
        deleteRecursive(unzipOutPutPath)

        val unzip = UnZip(aFilePath, unzipOutPutPath.absolutePath)
        unzip.run()

        // The downloaded zip is removed after extraction, whatever the result.
        deleteRecursive(aFilePath)
        val staticDirPath = "/assets/(DYNPATH)/".replace(
            "(DYNPATH)", mMainFolderId
        )
        val staticDir = File(mContext.filesDir, staticDirPath)
        mCallback?.onStateChange(
            mContext, 4, isBgZipDownloadEnabled,
            "ZEXT_Completed", 1
        )
        // In background mode with an existing static folder, this reports state 0 with a null
        // payload at once on the worker thread and keeps the current folder; the new extraction
        // stays in the temp folder.
        if (isBgZipDownloadEnabled && staticDir.exists()) {
            mCallback?.onStateChange(
                mContext,
                0,
                true,
                null,
                -1
            )
            return
        } else if (staticDir.exists()) {
            // The old folder is removed first because renameTo cannot move onto an existing
            // non-empty directory.
            FileUtils.deleteRecursive(mContext, staticDir)
        }

        val isRenameSuccessfully = unzipOutPutPath.renameTo(File(mContext.filesDir, staticDirPath))

        // Removes the temp parent together with anything the rename did not move.
        if (tempUnzipOutPutPath.exists()) {
            FileUtils.deleteFolder(mContext, tempUnzipOutPutPath)
        }

        // The rename result decides the journey stage reported, success or failure, with id -1.
        mCallback?.onStateChange(
            mContext, 5, isBgZipDownloadEnabled,
            (if (isRenameSuccessfully) UserJourneyStages.ZipExtractionSuccess else UserJourneyStages.ZipExtractionFailed).stage,
            -1
        )
        if (!isRenameSuccessfully) {
            mCallback?.onStateChange(
                mContext, 4, isBgZipDownloadEnabled,
                "ZEXT_Failed", 1
            )
        }
        // Called whether or not the rename succeeded; a failed rename is shown only by the stage
        // reports above.
        requestSuccess(mRequestId, File(mContext.filesDir, staticDirPath))
    }
}
