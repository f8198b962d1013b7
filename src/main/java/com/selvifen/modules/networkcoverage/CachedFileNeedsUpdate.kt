package com.selvifen.modules.networkcoverage

import com.selvifen.utils.TraceUtils
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private const val TAG = "KmzFileManager"

/**
 * Checks if the cached file needs to be updated by comparing metadata
 * with server information
 */
suspend fun KmzFileManagerBK.checkIfFileNeedsUpdate(
    remoteUrl: String,
    cachedFile: File,
    metadataFile: File
): Boolean = withContext(Dispatchers.IO) {
    try {
        // Either file missing means the cache cannot be validated, so a fresh download is
        // requested.
        if (!cachedFile.exists() || !metadataFile.exists()) {
            TraceUtils.logE(TAG, "Cached file doesn't exist, need to download")
            return@withContext true
        }

        // Check if cached file is empty
        if (cachedFile.length() == 0L) {
            TraceUtils.logE(TAG, "Cached file is empty, need to redownload")
            return@withContext true
        }

        val metadata = readMetadata(metadataFile)
        if (metadata == null) {
            TraceUtils.logE(TAG, "Cannot read cached metadata, need to redownload")
            return@withContext true
        }

        // Check if cached file size matches metadata
        if (cachedFile.length() != metadata.contentLength) {
            // Reached when the size differs from the stored content length, as after a partial
            // download.
            TraceUtils.logE(TAG, "Cached file size mismatch, need to redownload")
            return@withContext true
        }

        // No request is made until the local checks pass; HEAD returns only headers, so no body is
        // read.
        val url = URL(remoteUrl)
        val connection = url.openConnection() as HttpURLConnection
        connection.requestMethod = "HEAD"
        connection.connectTimeout = 15000
        connection.readTimeout = 30000

        // Add conditional headers to check if file has changed
        metadata.etag?.let { etag ->
            connection.setRequestProperty("If-None-Match", etag)
        }

        // The stored time is sent only when positive; together with the ETag, a match makes the
        // server answer 304.
        if (metadata.lastModified > 0) {
            // Locale.US keeps day and month names in English, as HTTP dates require.
            val dateFormat =
                java.text.SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US)
                    .apply { timeZone = java.util.TimeZone.getTimeZone("GMT") }
            val lastModifiedString = dateFormat.format(java.util.Date(metadata.lastModified))
            connection.setRequestProperty("If-Modified-Since", lastModifiedString)
        }

        val responseCode = try {
            connection.responseCode
        } finally {
            connection.disconnect()
        }

        when (responseCode) {
            HttpURLConnection.HTTP_NOT_MODIFIED -> {
                TraceUtils.logE(TAG, "File not modified on server, using cached version")
                false // File hasn't changed, use cached version
            }

            HttpURLConnection.HTTP_OK -> {
                TraceUtils.logE(TAG, "File modified on server, need to download")
                true // File has changed, need to download
            }

            // This throw and the one below land in the catch at the end, so a non-empty cached
            // file still yields false.
            HttpURLConnection.HTTP_NOT_FOUND -> {
                throw Exception("File not found on server (404)")
            }

            else -> {
                TraceUtils.logE(TAG, "Unexpected response code: $responseCode")
                if (responseCode >= 400) {
                    throw Exception("Server error: HTTP $responseCode")
                }
                // Non-error codes other than 200 and 304, such as redirects, keep the cache.
                false // Keep the cached file for other non-error responses
            }
        }

    } catch (e: Exception) {
        TraceUtils.logE(TAG, "Error checking file update status ${e.message}")
        TraceUtils.logException(e)
        // If we can't check, and we have a valid cached file, use it
        if (cachedFile.exists() && cachedFile.length() > 0) {
            TraceUtils.logE(TAG, "Using cached file due to server check failure")
            false
        } else {
            true
        }
    }
}
