/*
 * Checks whether a remote KMZ URL is reachable by sending a HEAD request on the IO dispatcher and
 * logging the status, content type and length. It returns true only for a 2xx status, and returns
 * false instead of throwing on any exception.
 */
package com.selvifen.modules.networkcoverage

import com.selvifen.utils.TraceUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.HttpURLConnection
import java.net.URL

private const val TAG = "KmzFileManager"

/**
 * Test function to verify URL accessibility
 */
private suspend fun testKmzUrl(remoteUrl: String): Boolean = withContext(Dispatchers.IO) {
    // Declared outside the try so the catch block can still disconnect a connection opened before
    // the failure.
    var connection: HttpURLConnection? = null
    try {
        TraceUtils.logE(TAG, "Testing KMZ URL accessibility: $remoteUrl")
        val url = URL(remoteUrl)
        connection = url.openConnection() as HttpURLConnection

        connection.apply {
            requestMethod = "HEAD" // Just check if URL exists, don't download
            connectTimeout = 15000
            readTimeout = 30000
            setRequestProperty("User-Agent", "Android-KMZ-Loader/1.0")
        }

        // Reading responseCode sends the request, so timeouts and network errors surface here and
        // go to the catch block.
        val responseCode = connection.responseCode
        val contentType = connection.contentType
        // This is -1 when the server sends no Content-Length header.
        val contentLength = connection.contentLength

        TraceUtils.logE(TAG, "URL test results:")
        TraceUtils.logE(TAG, "  Response code: $responseCode")
        TraceUtils.logE(TAG, "  Content type: $contentType")
        TraceUtils.logE(TAG, "  Content length: $contentLength")

        connection.disconnect()

        // Any status outside 200..299, such as 404 or 500, yields false.
        val isAccessible = responseCode in 200..299

        if (!isAccessible) {
            TraceUtils.logE(TAG, "URL is not accessible. Response code: $responseCode")
        }

        isAccessible
    } catch (e: Exception) {
        TraceUtils.logE(TAG, "URL test failed: ${e.message}")
        TraceUtils.logException(e)
        connection?.disconnect()
        false
    }
}
