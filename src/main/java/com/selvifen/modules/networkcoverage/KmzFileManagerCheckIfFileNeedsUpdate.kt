package com.selvifen.modules.networkcoverage

import com.selvifen.utils.TraceUtils
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.Date

/**
 * Returns true when the layer file must be downloaded and false when the cached copy can be kept.
 * Any exception below ends in the catch rather than reaching the caller.
 */
@Suppress("DEPRECATION")
internal suspend fun KmzFileManager.checkIfFileNeedsUpdate(
    cachedFile: File,
    metadataFile: File,
    url: String
): Boolean {
    return try {
        // If no cached file exists or metadata is missing, definitely need to download
        if (!cachedFile.exists() || !metadataFile.exists()) {
            TraceUtils.logE("KmzFileManager", "Cached file doesn't exist, need to download")
            return true
        }

        // If cached file is empty, need to redownload
        if (cachedFile.length() == 0L) {
            TraceUtils.logE("KmzFileManager", "Cached file is empty, need to redownload")
            return true
        }

        // Read cached metadata
        val cachedMetadata = readMetadata(metadataFile)
        if (cachedMetadata == null) {
            TraceUtils.logE("KmzFileManager", "Cannot read cached metadata, need to redownload")
            return true
        }

        // If cached file size doesn't match metadata, need to redownload
        if (cachedFile.length() != cachedMetadata.contentLength) {
            TraceUtils.logE("KmzFileManager", "Cached file size mismatch, need to redownload")
            return true
        }

        // Check server for file update status
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.requestMethod = "HEAD" // Only get headers, don't download content
        connection.connectTimeout = 15000
        connection.readTimeout = 30000

        // If we have ETag, use it for conditional request
        cachedMetadata.etag?.let {
            connection.setRequestProperty("If-None-Match", it)
        }

        // If we have Last-Modified date, use it for conditional request
        if (cachedMetadata.lastModified > 0) {
            val dateFormat = java.text.SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", java.util.Locale.US)
            dateFormat.timeZone = java.util.TimeZone.getTimeZone("GMT")
            val formattedDate = dateFormat.format(Date(cachedMetadata.lastModified))
            connection.setRequestProperty("If-Modified-Since", formattedDate)
        }

        val responseCode = try {
            connection.responseCode
        } finally {
            connection.disconnect()
        }

        when (responseCode) {
            HttpURLConnection.HTTP_OK -> {
                TraceUtils.logE("KmzFileManager", "File modified on server, need to download")
                true
            }
            HttpURLConnection.HTTP_NOT_MODIFIED -> {
                TraceUtils.logE("KmzFileManager", "File not modified on server, using cached version")
                false
            }
            // The 404 and the 400-or-above errors are thrown only to reach the catch below, where
            // a non-empty cached file is still used.
            HttpURLConnection.HTTP_NOT_FOUND -> {
                throw Exception("File not found on server (404)")
            }
            else -> {
                TraceUtils.logE("KmzFileManager", "Unexpected response code: $responseCode")
                if (responseCode >= 400) {
                    throw Exception("Server error: HTTP $responseCode")
                }
                // Other codes keep the cached version
                false
            }
        }
    } catch (e: Exception) {
        TraceUtils.logE("KmzFileManager", "Error checking file update status ${e.message}")
        TraceUtils.logException(e)
        // On network errors, if we have a cached file, use it
        // If we don't have a cached file, try to download (and let the download handle the error)
        if (cachedFile.exists() && cachedFile.length() > 0) {
            TraceUtils.logE("KmzFileManager", "Using cached file due to server check failure")
            false
        } else {
            true
        }
    }
}
