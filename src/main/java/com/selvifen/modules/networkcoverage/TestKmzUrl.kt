/*
 * Checks whether a remote KMZ URL answers a HEAD request with a 2xx status and returns true only
 * in that case. It opens an instrumented connection, sets timeouts and a user agent, logs the
 * status, content type and length, and then disconnects. Any exception is logged and yields false.
 */
package com.selvifen.modules.networkcoverage

import com.selvifen.utils.TraceUtils
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.net.HttpURLConnection
import java.net.URL

/**
 * Test if the KMZ URL is accessible
 */
private fun testKmzUrl(remoteUrl: String) : Boolean {
    // Declared outside the try so the catch block can disconnect a connection opened before the
    // failure.
    var connection: HttpURLConnection? = null
    return try {
        TraceUtils.logE("KmzFileManager", "Testing KMZ URL accessibility: $remoteUrl")

        connection = FirebasePerfUrlConnection.instrument(URL(remoteUrl).openConnection()) as HttpURLConnection
        connection.requestMethod = "HEAD"  // Just check headers, don't download content
        connection.connectTimeout = 15000
        connection.readTimeout = 30000
        connection.setRequestProperty("User-Agent", "Android-KMZ-Loader/1.0")

        // Reading the response code sends the request, so network errors and timeouts surface here
        // and go to the catch.
        val responseCode = connection.responseCode
        val contentType = connection.contentType
        // Returns -1 when the server sends no length header.
        val contentLength = connection.contentLength

        TraceUtils.logE("KmzFileManager", "URL test results:")
        TraceUtils.logE("KmzFileManager", "  Response code: $responseCode")
        TraceUtils.logE("KmzFileManager", "  Content type: $contentType")
        TraceUtils.logE("KmzFileManager", "  Content length: $contentLength")

        connection.disconnect()

        // For example, 204 counts as accessible, while 404 or 500 makes the function return false.
        val isAccessible = responseCode in 200..299
        if (!isAccessible) {
            TraceUtils.logE("KmzFileManager", "URL is not accessible. Response code: $responseCode")
        }

        isAccessible

    } catch (e: Exception) {
        TraceUtils.logE("KmzFileManager", "URL test failed: ${e.message}")
        TraceUtils.logException(e)
        // Null when URL parsing or opening the connection threw before the assignment.
        connection?.disconnect()
        false
    }
}
