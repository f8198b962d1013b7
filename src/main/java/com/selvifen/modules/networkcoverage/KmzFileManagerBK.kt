/*
 * Downloads a KMZ file over HTTP, keeps it in the app cache beside a small JSON metadata file,
 * checks its content and shows it on a GoogleMap, reporting each stage through OperationCallback.
 * downloadAndLoadKmz runs a coroutine on the main dispatcher that goes through these steps in
 * order: storage and RAM check, cache lookup with a HEAD-based freshness check, an optional
 * download on the IO dispatcher, content validation, then KmlLayer loading. Any failure is turned
 * into an ErrorType by matching keywords in the exception text. The singleton's scope and its
 * activeJobs map are shared state; a new request with the same job id cancels the previous one. A
 * second path works from an extracted file: extractKmlFromKmz writes a KML entry into
 * kmz_extracted, and addKmlLayer reads kmz_extracted/doc.kml from there, so it finds that output
 * only when the entry is named doc.kml.
 */
package com.selvifen.modules.networkcoverage

import android.app.ActivityManager
import android.content.Context
import android.graphics.Color
import android.os.StatFs
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.selvifen.utils.TraceUtils
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.google.maps.android.data.kml.KmlLayer
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.zip.ZipEntry
import java.util.zip.ZipException
import java.util.zip.ZipInputStream
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.parsers.ParserConfigurationException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.w3c.dom.Element
import org.w3c.dom.NodeList

/**
 * KMZ File Manager with comprehensive features:
 * - Asynchronous download and load operations
 * - Progress callbacks
 * - Cancellable operations
 * - Timeout handling
 * - File validation
 */
class KmzFileManagerBK private constructor() {

    /**
     * Holds the constants and the lazily created singleton. The size limits are in MB and are
     * compared after dividing byte counts by 1024 * 1024 with integer division.
     */
    companion object {
       private const val TAG = "KmzFileManager"
        private const val CACHE_DIR_NAME = "kmz_cache"
        /**
         * Compared only against the server's Content-Length header: 100 * 1024 * 1024 =
         * 104,857,600 bytes. A response without that header is not limited.
         */
        private const val MAX_FILE_SIZE_MB = 100L
        /**
         * Free space on the filesystem that holds the cache directory. checkStorageSpace runs at
         * the start of every operation, so even a load that ends up using the cached file needs
         * this much free space.
         */
        private const val MIN_REQUIRED_STORAGE_MB = 200L
        const val LOADING_TIMEOUT_SECONDS = 60L
        /**
         * Applied to all three kinds of connection: the HEAD test in testKmzUrl, the HEAD
         * freshness check, and the GET download.
         */
        const val CONNECT_TIMEOUT_MS = 15000
        const val READ_TIMEOUT_MS = 30000
        /**
         * Built by replacing ".kmz" in the cache file name, so kmz_<hex>.kmz gets the companion
         * file kmz_<hex>.metadata. getCacheSize leaves these files out of its total.
         */
        const val METADATA_FILE_SUFFIX = ".metadata"

        /**
         * Volatile so that the unlocked first read in getInstance sees an instance that another
         * thread has fully published.
         */
        @Volatile
        private var INSTANCE: KmzFileManagerBK? = null

        /**
         * Double-checked creation. The fast path reads INSTANCE without a lock. When it is null,
         * the method locks the companion and checks again, so two racing threads still create only
         * one instance.
         */
        fun getInstance(): KmzFileManagerBK {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: KmzFileManagerBK().also { INSTANCE = it }
            }
        }
    }

    // Coroutine scope for managing all async operations
    private val supervisorJob = SupervisorJob()
    /**
     * Because the scope runs on Main, the callback calls made directly in downloadAndLoadKmz
     * happen on the main thread, and blocking work moves to IO through withContext. With a
     * SupervisorJob, a child that fails does not cancel the scope or the other children.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main + supervisorJob)

    // Track active operations for cancellation
    private val activeJobs = mutableMapOf<String, Job>()

    // Operation state sealed class
    sealed class OperationState {
        object CheckingMemory : OperationState()
        object CheckingCache : OperationState()
        object CheckingServerFile : OperationState()
        // progress is the overall 0 to 100 value. downloadFile emits 0 at the start and then
        // values from 20 to 70 while bytes arrive.
        data class Downloading(val progress: Int) : OperationState()
        object Processing : OperationState()
        object LoadingToMap : OperationState()
        // fromCache is true when no download ran. kmlLayer is whatever loadKmzFile returned after
        // adding it to the map.
        data class Success(val kmlLayer: KmlLayer?, val fromCache: Boolean) : OperationState()
        // errorType comes from categorizeError, which works only on the message text and the class
        // name of the exception.
        data class Error(val exception: Exception, val errorType : ErrorType) : OperationState()
        // Emitted when the job's CancellationException reaches downloadAndLoadKmz's catch, for
        // example after cancelOperation or cleanup.
        object Cancelled : OperationState()
    }

    // Error types for categorized error handling
    enum class ErrorType {
        /**
         * categorizeError chooses among these values by keyword matching in a fixed order, not by
         * exception type. Which value a failure gets therefore depends on the wording of its
         * message.
         */
        NETWORK_ERROR,
        SERVER_ERROR,
        FILE_NOT_FOUND_ON_SERVER,
        DOWNLOAD_INTERRUPTED,
        INSUFFICIENT_STORAGE,
        MEMORY_ERROR,
        STORAGE_WRITE_ERROR,
        FILE_TOO_LARGE,
        FILE_CORRUPTED,
        PARSING_ERROR,
        TIMEOUT_ERROR,
        PERMISSION_ERROR,
        UNKNOWN_ERROR
    }

    // Operation callback interface
    interface OperationCallback {
        /**
         * In the shown paths this is called on the main thread, either directly from the
         * Main-scoped coroutine or through launch(Dispatchers.Main) inside downloadFile.
         */
        fun onStateChanged(state: OperationState)
        /**
         * progress is an overall percentage built from fixed milestones (0, 10, 15, 20, download
         * 20 to 70, 75, 80, 90, 100). It is -1 for a cancellation or an error.
         */
        fun onProgress(progress: Int, message: String)
    }

    /**
     * Main method to download and load KMZ file
     * @param context Application context
     * @param googleMap GoogleMap instance
     * @param remoteUrl URL of the KMZ file
     * @param callback Operation callback for progress updates
     * @param jobId Unique ID for tracking the operation (for cancellation)
     */
    fun downloadAndLoadKmz(
        context: Context,
        googleMap: GoogleMap,
        remoteUrl: String,
        callback: OperationCallback,
        jobId: String = generateJobId(remoteUrl)
    ) {
        // Cancel any existing operation with same jobId
        cancelOperation(jobId)

        // Launch new coroutine
        val job = coroutineScope.launch {
            // The whole pipeline sits inside one try, so a failure in any step ends in either
            // Cancelled or Error instead of escaping the coroutine.
            try {
                // Update state to checking memory
                callback.onStateChanged(OperationState.CheckingMemory)
                callback.onProgress(0, "Checking memory...")

                // Check memory availability
                checkStorageSpace(context)

                // Get cache directory
                val cacheDir = getCacheDirectory(context)

                // Generate file names
                val fileName = generateFileName(remoteUrl)
                // The name is derived from the URL alone, so the same URL maps to the same cache
                // file across calls and app runs.
                val cachedFile = File(cacheDir, fileName)
                // replace changes every ".kmz". The MD5 hex part never contains a dot, so only the
                // suffix is affected, which gives kmz_<hex>.metadata.
                val metadataFile =
                    File(cacheDir, fileName.replace(".kmz", KmzFileManagerBK.Companion.METADATA_FILE_SUFFIX))

                // Update state to checking cache
                callback.onStateChanged(OperationState.CheckingCache)
                callback.onProgress(10, "Checking cache...")

                // Check if file needs update

                val needsDownload = if (cachedFile.exists() && cachedFile.length() > 0) {
                    // File is in cache, check if it needs update
                    callback.onStateChanged(OperationState.CheckingServerFile)
                    // Reached only when a non-empty cached file exists. checkIfFileNeedsUpdate
                    // then makes up to two HEAD requests on the IO dispatcher.
                    callback.onProgress(15, "Checking for updates...")

                    // Besides answering, checkIfFileNeedsUpdate deletes the cached file and its
                    // metadata when the cached content fails validateKmzFileContent.
                    val isValid = checkIfFileNeedsUpdate(remoteUrl, cachedFile, metadataFile)

                    if (isValid) {
                        TraceUtils.logE(TAG, "Cached file exists and appears valid, using cache")
                        callback.onProgress(20, "Using cached file...")
                        false // No need to download
                    } else {
                        TraceUtils.logE(TAG, "Cache validation failed, will re-download")
                        true
                    }
                } else {
                    // This happens on the first request for a URL, after clearCache, or after a
                    // failed download deleted the file.
                    TraceUtils.logE(TAG, "Cached file doesn't exist or is empty, downloading...")
                    true
                }

                // Both branches name the same path, because downloadFile writes into cachedFile
                // and returns it.
                val finalFileToUse = if (needsDownload) {
                    // Update state to downloading
                    callback.onStateChanged(OperationState.Downloading(0))
                    callback.onProgress(20, "Downloading from server...")

                    // downloadFile runs on IO. On an IOException it deletes the partial file and
                    // the metadata before rethrowing a wrapped Exception. Other failures, such as
                    // a non-2xx status, propagate as they are.
                    downloadFile(remoteUrl, cachedFile, metadataFile, callback)
                } else {
                    cachedFile
                }

                // Update state to processing
                callback.onStateChanged(OperationState.Processing)
                callback.onProgress(80, "Processing file...")

                // Validate file
                val validationResult = validateKmzFileContent(finalFileToUse)
                // Validation runs on both branches. It fails only for a missing file, a file under
                // 10 bytes, or a ZIP with no entries. The error text then becomes the message for
                // categorizeError. For example, "ZIP archive is empty" contains "zip" and is
                // categorized as PARSING_ERROR.
                if (!validationResult.isValid) {
                    throw Exception(validationResult.error)
                }

                // Update state to loading to map
                callback.onStateChanged(OperationState.LoadingToMap)
                // loadKmzFile clears everything on the map before adding the new layer.
                callback.onProgress(90, "Loading to map...")

                // Load the KMZ file
                val kmlLayer = loadKmzFile(context, googleMap, finalFileToUse)

                // Success!
                callback.onStateChanged(OperationState.Success(kmlLayer, !needsDownload))
                callback.onProgress(100, "Completed!")

            } catch (e: CancellationException) {
                // Operation was cancelled
                callback.onStateChanged(OperationState.Cancelled)
                // A progress of -1 marks a final, non-progress update. The CancellationException
                // catch has to come before the general Exception catch, because
                // CancellationException is itself an Exception and would otherwise be reported as
                // an Error.
                callback.onProgress(-1, "Operation cancelled")
                TraceUtils.logE(TAG, " session result Operation cancelled: ${e.message}")

            } catch (e: Exception) {
                // Handle error
                val errorType = categorizeError(e)
                // The category is derived from the text only. See categorizeError for how the
                // order of the checks decides ties.
                callback.onStateChanged(OperationState.Error(e, errorType))
                callback.onProgress(-1, "Error: ${e.message}")
                TraceUtils.logE(TAG, " session result Error: ${e.message}")
                TraceUtils.logException(e)

                // Clean up
                activeJobs.remove(generateJobId(remoteUrl))
            }
        }

        // Track the job
        activeJobs[jobId] = job
    }


    /**
     * Categorize error
     */
    fun categorizeError(exception: Exception): ErrorType {
        // A null message becomes "". The branches below are tried from top to bottom and the first
        // match wins, so earlier keywords take priority. For example, "Server returned HTTP 404
        // for URL: ..." contains "http" and becomes SERVER_ERROR before the "404" check is
        // reached. "timeout" is part of the network branch, so TIMEOUT_ERROR is reached only
        // through "timed out" or a class name without "socket" or "connect". Because some messages
        // include the URL, keywords inside the URL count too.
        val message = exception.message?.lowercase() ?: ""
        val className = exception.javaClass.simpleName.lowercase()

        // The raw class, message and cause are logged before matching, so a misclassified failure
        // can still be traced in the logs.
        TraceUtils.logE(
            TAG,
            "Error categorization - Exception: ${exception.javaClass.simpleName}"
        )
        TraceUtils.logE(TAG, "Error categorization - Message: ${exception.message}")
        TraceUtils.logE(TAG, "Error categorization - Cause: ${exception.cause?.message}")

        return when {
            // Network related errors
            message.contains("network") || message.contains("connection") ||
                    message.contains("unreachable") || message.contains("timeout") ||
                    className.contains("socket") || className.contains("connect") -> ErrorType.NETWORK_ERROR

            // Server related errors
            message.contains("server returned http") || message.contains("http") ||
                    message.contains("500") || message.contains("502") || message.contains("503") ->
                ErrorType.SERVER_ERROR

            // File not found
            message.contains("file not found") || message.contains("404") ||
                    message.contains("not found") ->
                ErrorType.FILE_NOT_FOUND_ON_SERVER

            // Download interrupted
            message.contains("download") && message.contains("interrupted") ||
                    message.contains("cancelled") -> ErrorType.DOWNLOAD_INTERRUPTED

            // Storage related errors
            message.contains("insufficient storage") || message.contains("no space") ||
                    message.contains("disk full") ->
                ErrorType.INSUFFICIENT_STORAGE

            // Memory related errors
            message.contains("memory") || message.contains("outofmemory") ||
                    className.contains("outofmemory") -> ErrorType.MEMORY_ERROR

            // Storage write errors
            message.contains("storage") || message.contains("write") ||
                    message.contains("permission denied") || message.contains("read-only") ->
                ErrorType.STORAGE_WRITE_ERROR

            // File size errors
            message.contains("too large") || message.contains("file size") ||
                    message.contains("exceeds") -> ErrorType.FILE_TOO_LARGE

            // File corruption errors
            message.contains("corrupted") || message.contains("mismatch") ||
                    message.contains("invalid") || message.contains("malformed") ->
                ErrorType.FILE_CORRUPTED

            // Enhanced parsing errors
            message.contains("parsing") || message.contains("parse") || message.contains("xml") ||
                    message.contains("kml") || message.contains("zip") || message.contains("invalid xml") ||
                    message.contains("malformed xml") || message.contains("sax") ||
                    message.contains("dom") || message.contains("unexpected") ||
                    className.contains("sax") || className.contains("xml") || className.contains("parse") ->
                ErrorType.PARSING_ERROR

            // Timeout errors
            message.contains("timeout") || message.contains("timed out") || className.contains("timeout") ->
                ErrorType.TIMEOUT_ERROR

            // Permission errors
            message.contains("permission") || message.contains("access denied") ||
                    message.contains("forbidden") || message.contains("401") || message.contains("403") ->
                ErrorType.PERMISSION_ERROR

            else -> {
                // Log unknown errors with full details
                TraceUtils.logE(TAG, "UNKNOWN ERROR DETAILS:")
                // Only failures that match no keyword reach this branch. For example, "KMZ URL is
                // not accessible or returns error response" from downloadFile contains none of the
                // keywords and ends here.
                TraceUtils.logE(TAG, "Full exception: $exception")
                TraceUtils.logE(TAG, "Exception class: ${exception.javaClass}")
                TraceUtils.logE(TAG, "Message: ${exception.message}")
                TraceUtils.logE(TAG, "Cause: ${exception.cause}")
                TraceUtils.logE(
                    TAG,
                    "Stack trace: ${exception.stackTrace.joinToString("\n")}"
                )
                ErrorType.UNKNOWN_ERROR
            }
        }
    }

    /**
     * Check storage and memory availability
     */
    @Throws(Exception::class)
    fun checkStorageSpace(context: Context) {
        // Check storage
        val cacheDir = getCacheDirectory(context)
        // StatFs reports the filesystem that holds the app cache, which may differ from other
        // storage areas.
        val stat = StatFs(cacheDir.absolutePath)
        val availableBytes = stat.availableBytes
        // Integer division rounds down. 209,715,199 bytes gives 199 MB, which is below 200 and
        // throws.
        val availableMB = availableBytes / (1024 * 1024)

        if (availableMB < KmzFileManagerBK.Companion.MIN_REQUIRED_STORAGE_MB) {
            throw Exception("Insufficient storage space. Available: ${availableMB}MB, Required: ${KmzFileManagerBK.Companion.MIN_REQUIRED_STORAGE_MB}MB")
        }

        // Check memory
        val activityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // MemoryInfo.availMem is the system-wide available RAM in bytes, filled in by
        // getMemoryInfo.
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)

        val availableMemoryMB = memoryInfo.availMem / (1024 * 1024)
        // The 50 MB threshold is fixed here, separate from the companion constants. The message
        // contains "memory", so categorizeError maps it to MEMORY_ERROR.
        if (availableMemoryMB < 50) { // 50MB minimum
            throw Exception("Insufficient device memory. Available: ${availableMemoryMB}MB RAM")
        }

        TraceUtils.logE(
            TAG,
            "Available storage: ${availableMB}MB, Available RAM: ${availableMemoryMB}MB"
        )
    }

    /**
     * Check if cached file needs update
     */
    private suspend fun checkIfFileNeedsUpdate(
        remoteUrl: String,
        cachedFile: File,
        metadataFile: File
    ): Boolean = withContext(Dispatchers.IO) {

        // Check the cached file itself first
        if (!cachedFile.exists() || cachedFile.length() == 0L) {
            // Returns true when a fresh download is needed and false when the cache should be
            // kept. It returns true for a missing or corrupt file, missing or unreadable metadata,
            // a changed URL, or a changed Content-Length. It returns false when the server is
            // unreachable or answers with a non-OK status, when the ETag matches, when
            // Last-Modified is not newer, when every check passes, and when any exception occurs.
            TraceUtils.logE(TAG, "Cached file doesn't exist or is empty")
            return@withContext true
        }

        // Validate file integrity
        val validation = validateKmzFileContent(cachedFile)
        // This is the same check that downloadAndLoadKmz runs later, applied early so that a
        // corrupt cache entry is removed before any network access.
        if (!validation.isValid) {
            TraceUtils.logE(TAG, "Cached file is corrupted: ${validation.error}")
            // Delete corrupted file
            cachedFile.delete()
            metadataFile.delete()
            return@withContext true
        }

        // A valid file without metadata cannot be compared with the server, so it is downloaded
        // again.
        if (!metadataFile.exists()) {
            TraceUtils.logE(TAG, "No metadata file found, will re-download")
            return@withContext true
        }

        try {
            // readMetadata returns null instead of throwing when the stored text cannot be parsed.
            val metadata = readMetadata(metadataFile)

            if (metadata == null) {
                TraceUtils.logE(TAG, "Invalid metadata, will re-download")
                return@withContext true
            }

            // Check if URL changed
            if (metadata.url != remoteUrl) {
                // This is an exact string comparison with the URL that was saved at download time.
                TraceUtils.logE(TAG, "URL changed, will re-download")
                return@withContext true
            }

            // Test URL connectivity and get server file info
            TraceUtils.logE(TAG, "Attempting to connect to: $remoteUrl")

            // testKmzUrl is true only for a 200 response. Any other status, or an IO failure such
            // as being offline, keeps the existing cached copy.
            if (!testKmzUrl(remoteUrl)) {
                TraceUtils.logE(TAG, "Server not accessible, using cached file if it exists")
                return@withContext false
            }

            // Check with server if file has been updated
            val url = URL(remoteUrl)
            // This is a second, separate HEAD request, made after testKmzUrl's. Its headers feed
            // the comparisons below.
            val connection =
                FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
            // HEAD returns only the headers, so no file body is transferred for the freshness
            // check.
            connection.requestMethod = "HEAD"
            connection.connectTimeout = KmzFileManagerBK.Companion.CONNECT_TIMEOUT_MS
            connection.readTimeout = KmzFileManagerBK.Companion.READ_TIMEOUT_MS
            connection.setRequestProperty("User-Agent", "Android-KMZ-Loader/1.0")
            connection.setRequestProperty(
                "Accept",
                "application/vnd.google-earth.kmz,application/vnd.google-earth.kml+xml,application/zip,*/*"
            )

            // Every access that can trigger or read the request is wrapped in requestAboutToBeSent
            // and requestHarvestable so that the monitoring agent records it. The same pair wraps
            // each header read below.
            InstrumentationCallbacks.requestAboutToBeSent(connection)
            val responseCode = connection.responseCode
            InstrumentationCallbacks.requestHarvestable(connection)

            TraceUtils.logE(TAG, "Server response code: $responseCode")

            // Any status other than 200 or 304 keeps the cache. For example, a 404 still returns
            // false, so the old cached copy stays in use.
            if (responseCode != HttpURLConnection.HTTP_OK && responseCode != HttpURLConnection.HTTP_NOT_MODIFIED) {
                TraceUtils.logE(
                    TAG,
                    "Server returned error: $responseCode - ${connection.responseMessage}"
                )

                if (responseCode == HttpURLConnection.HTTP_NOT_FOUND) {
                    TraceUtils.logE(TAG, "KMZ file not found on server")
                }

                return@withContext false
            }

            // Check ETag
            InstrumentationCallbacks.requestAboutToBeSent(connection)
            val serverETag = connection.getHeaderField("ETag")
            InstrumentationCallbacks.requestHarvestable(connection)

            InstrumentationCallbacks.requestAboutToBeSent(connection)
            val etagHeader = connection.getHeaderField("If-None-Match")
            InstrumentationCallbacks.requestHarvestable(connection)

            // A match needs both ETags to be present and equal. A differing ETag does not force a
            // download by itself; the checks continue to Last-Modified.
            if (serverETag != null && metadata.etag != null &&
                serverETag == metadata.etag
            ) {
                TraceUtils.logE(TAG, "ETag matches, file unchanged")
                return@withContext false
            }

            // Check Last-Modified
            InstrumentationCallbacks.requestAboutToBeSent(connection)
            val lastModified = connection.lastModified
            InstrumentationCallbacks.requestHarvestable(connection)

            InstrumentationCallbacks.requestAboutToBeSent(connection)
            val ifModifiedHeader = connection.getIfModifiedSince()
            InstrumentationCallbacks.requestHarvestable(connection)

            TraceUtils.logE(TAG, "Server Last-Modified: $lastModified")
            TraceUtils.logE(TAG, "Stored Last-Modified: ${metadata.lastModified}")

            // getLastModified gives 0 when the header is absent, and the stored value is 0 when
            // the header was absent at download time. Either zero skips this check. If the server
            // says 1000 and 1000 is stored, the cache is kept. If the server says 2000, the checks
            // continue to Content-Length.
            if (lastModified > 0 && metadata.lastModified > 0) {
                if (lastModified <= metadata.lastModified) {
                    TraceUtils.logE(TAG, "File unchanged based on modification date")
                    return@withContext false
                }
            }

            // Check Content-Length
            InstrumentationCallbacks.requestAboutToBeSent(connection)
            val contentLength = connection.contentLengthLong
            InstrumentationCallbacks.requestHarvestable(connection)

            TraceUtils.logE(
                TAG,
                "Server Content-Length: $contentLength, Stored: ${metadata.contentLength}"
            )

            // contentLengthLong is -1 when unknown. The stored value is the real file length
            // written at download time. A server length of 5,000,000 against a stored 4,900,000
            // returns true. A newer Last-Modified with an equal length falls through to false.
            if (contentLength > 0 && metadata.contentLength > 0) {
                if (contentLength != metadata.contentLength) {
                    TraceUtils.logE(TAG, "File size changed, will re-download")
                    return@withContext true
                }
            }

            // All checks passed, file is current
            TraceUtils.logE(TAG, "All checks passed, cached file is current")
            return@withContext false

        } catch (e: IOException) {
            // Network errors during the freshness check keep the cached file instead of failing
            // the operation.
            TraceUtils.logE(TAG, "Error checking cache: ${e.message}")
            TraceUtils.logE(TAG, "Using cached file despite network error")
            false
        } catch (e: Exception) {
            TraceUtils.logE(TAG, "Unexpected error: ${e.message}")
            TraceUtils.logE(TAG, "Using cached file despite error")
            false
        }
    }

    /**
     * Test whether the KMZ URL is accessible
     */
    private suspend fun testKmzUrl(remoteUrl: String): Boolean = withContext(Dispatchers.IO) {
        // Makes a HEAD request and returns true only for status 200. Codes such as 204 or 206
        // count as false just like 404 or 5xx. Only IOException is caught and logged by subtype.
        // Any other exception, such as the HttpURLConnection cast failing for a non-HTTP URL,
        // propagates to the caller.
        try {
            TraceUtils.logE(TAG, "Testing if URL is accessible: $remoteUrl")

            val url = URL(remoteUrl)
            val connection =
                FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
            connection.requestMethod = "HEAD"
            connection.connectTimeout = KmzFileManagerBK.Companion.CONNECT_TIMEOUT_MS
            connection.readTimeout = KmzFileManagerBK.Companion.READ_TIMEOUT_MS
            connection.setRequestProperty("User-Agent", "Android-KMZ-Loader/1.0")

            // The response code read is what actually sends the HEAD request.
            InstrumentationCallbacks.requestAboutToBeSent(connection)
            val responseCode = connection.responseCode
            InstrumentationCallbacks.requestHarvestable(connection)

            InstrumentationCallbacks.requestAboutToBeSent(connection)
            val responseMessage = connection.responseMessage
            InstrumentationCallbacks.requestHarvestable(connection)

            TraceUtils.logE(TAG, "URL test response: $responseCode - $responseMessage")

            when (responseCode) {
                HttpURLConnection.HTTP_OK -> {
                    TraceUtils.logE(TAG, "URL is accessible and returns 200 OK")
                    true
                }

                HttpURLConnection.HTTP_NOT_FOUND -> {
                    TraceUtils.logE(TAG, "URL returns 404 - File not found on server")
                    false
                }

                HttpURLConnection.HTTP_FORBIDDEN -> {
                    TraceUtils.logE(TAG, "URL returns 403 - Access forbidden")
                    false
                }

                HttpURLConnection.HTTP_UNAUTHORIZED -> {
                    TraceUtils.logE(TAG, "URL returns 401 - Unauthorized")
                    false
                }

                in 500..599 -> {
                    TraceUtils.logE(TAG, "URL returns $responseCode - Server error")
                    false
                }

                else -> {
                    TraceUtils.logE(TAG, "URL returns unexpected code: $responseCode")
                    false
                }
            }
        } catch (e: IOException) {
            TraceUtils.logE(TAG, "URL test failed: ${e.message}")
            // This only refines the log text. Every IOException subtype leads to the same false
            // result.
            when (e) {
                is java.net.UnknownHostException -> TraceUtils.logE(
                    TAG,
                    "Cannot resolve hostname"
                )

                is java.net.ConnectException -> TraceUtils.logE(TAG, "Cannot connect to server")
                is java.net.SocketTimeoutException -> TraceUtils.logE(
                    TAG,
                    "Connection timeout"
                )

                is javax.net.ssl.SSLException -> TraceUtils.logE(TAG, "SSL/TLS error")
                else -> TraceUtils.logE(TAG, "Network error: ${e.javaClass.simpleName}")
            }
            TraceUtils.logParseException(e)
            false
        }
    }

    /**
     * Download file from URL with progress tracking
     */
    suspend fun downloadFile(
        remoteUrl: String,
        targetFile: File,
        metadataFile: File,
        callback: OperationCallback
    ): File = withContext(Dispatchers.IO) {
        // Runs on IO. It tests the URL, sends a GET, checks the size header, streams the body into
        // targetFile in 8 KB reads, writes metadata and returns targetFile. The launch calls are
        // children of withContext's scope, so this function returns only after every queued
        // main-thread progress callback has run. The three nullable handles let finally close
        // whatever was opened. Each one is set to null after an explicit close so finally skips
        // it.
        var connection: HttpURLConnection? = null
        var inputStream: InputStream? = null
        var outputStream: FileOutputStream? = null

        try {
            // Test URL first
            if (!testKmzUrl(remoteUrl)) {
                // This plain Exception is not an IOException, so the catch below does not delete
                // anything. categorizeError finds no keyword in the message and reports
                // UNKNOWN_ERROR.
                throw Exception("KMZ URL is not accessible or returns error response")
            }

            TraceUtils.logE(TAG, "Starting download from: $remoteUrl")
            TraceUtils.logE(TAG, "Target file: ${targetFile.absolutePath}")

            val url = URL(remoteUrl)
            connection =
                FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
            connection.requestMethod = "GET"
            connection.connectTimeout = KmzFileManagerBK.Companion.CONNECT_TIMEOUT_MS
            connection.readTimeout = KmzFileManagerBK.Companion.READ_TIMEOUT_MS
            connection.setRequestProperty("User-Agent", "Android-KMZ-Loader/1.0")
            connection.setRequestProperty(
                "Accept",
                "application/vnd.google-earth.kmz,application/vnd.google-earth.kml+xml,application/zip,*/*"
            )

            InstrumentationCallbacks.requestAboutToBeSent(connection)
            val responseCode = connection.responseCode
            InstrumentationCallbacks.requestHarvestable(connection)

            TraceUtils.logE(TAG, "Download response code: $responseCode")

            // Any 2xx is accepted here, while testKmzUrl needed exactly 200. The message contains
            // "HTTP", which categorizeError maps to SERVER_ERROR.
            if (responseCode < 200 || responseCode >= 300) {
                throw Exception(
                    "Server returned HTTP $responseCode for URL: $remoteUrl"
                )
            }

            // Get metadata from response
            InstrumentationCallbacks.requestAboutToBeSent(connection)
            // getContentLength returns -1 when the header is missing. That value disables both the
            // size limit and the percentage-based progress below.
            val contentLength = connection.contentLength.toLong()
            InstrumentationCallbacks.requestHarvestable(connection)

            InstrumentationCallbacks.requestAboutToBeSent(connection)
            val contentType = connection.contentType
            InstrumentationCallbacks.requestHarvestable(connection)

            InstrumentationCallbacks.requestAboutToBeSent(connection)
            val lastModified = connection.lastModified
            InstrumentationCallbacks.requestHarvestable(connection)

            InstrumentationCallbacks.requestAboutToBeSent(connection)
            val etag = connection.getHeaderField("ETag")
            InstrumentationCallbacks.requestHarvestable(connection)

            TraceUtils.logE(TAG, "Download details:")
            TraceUtils.logE(TAG, "  Content length: $contentLength bytes")
            TraceUtils.logE(TAG, "  Content type: $contentType")
            TraceUtils.logE(TAG, "  Last modified: $lastModified")
            TraceUtils.logE(TAG, "  ETag: $etag")

            // Validate file size
            if (contentLength > MAX_FILE_SIZE_MB * 1024 * 1024) {
                // The message contains "exceeds". It can still be categorized earlier if the
                // digits include "500", "502" or "503", because the server-error branch is checked
                // first.
                throw Exception(
                    "File size ($contentLength bytes) exceeds maximum allowed size (${MAX_FILE_SIZE_MB}MB)"
                )
            }

            // Log content type for debugging
            if (contentType != null && !contentType.contains(
                    "kmz",
                    ignoreCase = true
                ) && !contentType.contains("kml", ignoreCase = true) &&
                !contentType.contains(
                    "zip",
                    ignoreCase = true
                ) && !contentType.contains("xml", ignoreCase = true) &&
                !contentType.contains("octet-stream", ignoreCase = true)
            ) {
                // Content type is only logged. An unexpected type such as text/html is still
                // downloaded and left to validation.
                TraceUtils.logE(
                    TAG,
                    "WARNING: Unexpected content type: $contentType"
                )
                TraceUtils.logE(TAG, "Proceeding with download anyway...")
            }

            // Download file
            inputStream = BufferedInputStream(
                InstrumentationCallbacks.getInputStream(connection),
                8192
            )

            // FileOutputStream truncates an existing file, so a previously cached copy at this
            // path is overwritten as soon as the download starts.
            outputStream = FileOutputStream(targetFile)

            val buffer = ByteArray(8192)
            var bytesRead: Int
            var totalBytesRead = 0L

            launch(Dispatchers.Main) { callback.onStateChanged(OperationState.Downloading(0)) }

            // read returns -1 only at the end of the stream. A read may return fewer than 8192
            // bytes, and only bytesRead bytes are written.
            while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                outputStream.write(buffer, 0, bytesRead)
                totalBytesRead += bytesRead

                // With a known length, progress runs from 20 to 70. For a 10,485,760-byte file,
                // after 5,242,880 bytes it is 20 + 25 = 45. Without a length, it adds 1 per full
                // MB and is capped at 70, so 3.5 MB gives 23.
                val progress = if (contentLength > 0) {
                    (20 + (totalBytesRead * 50 / contentLength).toInt())
                } else {
                    // Estimate progress based on downloaded size
                    (20 + (totalBytesRead / (1024 * 1024)).toInt()).coerceAtMost(70)
                }

                // downloadFile runs in Dispatchers.IO, so these progress callbacks are posted to
                // the main thread, like the ones in downloadAndLoadKmz.
                val message = "Downloading: ${totalBytesRead / (1024 * 1024)}MB"
                // One update is posted per read. A 10 MB file read in full 8 KB chunks posts 1280
                // updates, each carrying the same value to both callback methods.
                launch(Dispatchers.Main) {
                    callback.onProgress(progress, message)
                    callback.onStateChanged(OperationState.Downloading(progress))
                }
            }

            // The stream is closed before the length checks so that targetFile.length() counts
            // every written byte.
            outputStream.flush()
            outputStream.close()
            outputStream = null

            TraceUtils.logE(
                TAG,
                "Download completed. File size: ${targetFile.length()} bytes"
            )

            // Validate file size
            if (contentLength > 0 && targetFile.length() != contentLength) {
                // A size mismatch is only logged. The file is kept and passed on to validation.
                TraceUtils.logE(
                    TAG,
                    "File size mismatch - Expected: $contentLength, Got: ${targetFile.length()}"
                )
                TraceUtils.logE(
                    TAG,
                    "Continuing despite size mismatch - file might still be valid"
                )
                // Don't throw exception, just log warning
            }

            // Quick check if file starts with expected KMZ/ZIP signature
            if (targetFile.length() >= 10) {
                // Reads up to 16 bytes purely for the log's hex dump. A failure here is logged and
                // does not stop the download.
                try {
                    val firstBytes = ByteArray(16)
                    FileInputStream(targetFile).use { fis ->
                        val read = fis.read(firstBytes)
                        TraceUtils.logE(
                            TAG,
                            "First $read bytes of downloaded file: " +
                                    firstBytes.take(read).joinToString(" ") { "%02x".format(it) }
                        )
                    }
                } catch (e: Exception) {
                    TraceUtils.logE(
                        TAG,
                        "Could not read first bytes of downloaded file: ${e.message}"
                    )
                }
            }
            // Save metadata
            if (targetFile.length() < 10) {
                // This uses the same 10-byte minimum as validateKmzFileContent, and metadata is
                // written only for files that pass it.
                throw Exception("Downloaded file is too small (${targetFile.length()} bytes) to be valid")
            }
            // contentLength stores the real file length, not the header value. When the headers
            // were absent, lastModified is 0 and etag is null, and these are exactly the values
            // checkIfFileNeedsUpdate compares later.
            val metadata = FileMetadata(
                url = remoteUrl,
                lastModified = lastModified,
                etag = etag,
                contentLength = targetFile.length(),
                downloadDate = System.currentTimeMillis(),
                localPath = targetFile.absolutePath
            )
            // saveMetadata logs and swallows its own errors. A missing metadata file simply makes
            // the next checkIfFileNeedsUpdate request a download.
            saveMetadata(metadataFile, metadata)

            launch(Dispatchers.Main) { callback.onProgress(75, "Download completed: ${targetFile.length() / (1024 * 1024)}MB") }

            // Close input stream
            inputStream.close()
            inputStream = null

            // Disconnect
            connection.disconnect()
            connection = null

            targetFile

        } catch (e: IOException) {
            // Log network errors
            connection?.let {
                // Reports the failed request to the monitoring agent before cleanup.
                InstrumentationCallbacks.networkError(it, e)
            }

            // Clean up on error
            targetFile.delete()
            // Both files are removed so that a partial download is never treated as a valid cache
            // entry on the next run.
            metadataFile.delete()

            // The wrapper message starts with "Download failed: ". "download" alone does not
            // select DOWNLOAD_INTERRUPTED, so the category depends on the cause's text.
            throw Exception("Download failed: ${e.message}", e)

        } finally {
            // Clean up resources
            inputStream?.close()
            // These run after a successful return as well. The handles that were already closed
            // were set to null, so they are skipped.
            outputStream?.close()
            connection?.disconnect()
        }
    }


    /**
     * Load KMZ file to Google Map
     */
    private suspend fun loadKmzFile(
        context: Context,
        googleMap: GoogleMap,
        file: File
    ): KmlLayer? = withContext(Dispatchers.IO) {
        // The IO context is left at once for Main, because GoogleMap calls are made there. layer
        // is a captured var so that the value assigned inside the inner block can be returned.
        var layer: KmlLayer? = null

        try {
            // Switch to Main thread for map operations
            withContext(Dispatchers.Main) {
                // Clear previous overlays
                googleMap.clear()

                // Create KML layer
                layer = KmlLayer(googleMap, FileInputStream(file), context)
                // KmlLayer reads the stream given to its constructor. addLayerToMap then draws the
                // parsed features on the cleared map.
                layer?.addLayerToMap()

                // Move camera to the first parsed geometry
                val geometries: List<KmlGeometry> = parseBoundariesFromKml(file)

                // parseBoundariesFromKml reads the file as plain XML. If parsing fails, it logs
                // the error and returns an empty list, so the camera does not move. Every geometry
                // it returns has at least one coordinate, so index 0 below always exists. Polygons
                // are collected first, so this is the first polygon when there is one.
                if (geometries.isNotEmpty()) {
                    val center = geometries[0].coordinates[0]
                    googleMap.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(center, 12f)
                    )
                }
            }

        } catch (e: Exception) {
            // Any failure, including from KmlLayer, is rethrown with this prefix and ends in
            // downloadAndLoadKmz's Error state.
            throw Exception("Failed to load KMZ file: ${e.message}", e)
        }

        return@withContext layer
    }

    /**
     * Validate KMZ file content
     */
    fun validateKmzFileContent(file: File): ValidationResult {
        // Returns invalid only for a missing or empty file, a file under 10 bytes, fewer than 4
        // bytes read, a ZIP with no entries, or decoded content that trims to empty. Everything
        // else passes, and so does any exception, which the outer catch turns into a valid result.
        // KmlLayer is left to do the real parsing.
        try {
            TraceUtils.logE(
                TAG,
                "Validating KMZ file: ${file.name}, size: ${file.length()} bytes"
            )

            // Check if file exists and has size
            if (!file.exists() || file.length() == 0L) {
                return ValidationResult(false, "File is empty (0 bytes)")
            }

            // Check minimum file size (files should be at least 10 bytes for basic headers)
            if (file.length() < 10) {
                return ValidationResult(
                    false,
                    "File is too small (${file.length()} bytes) to be a valid file"
                )
            }

            // A single read of up to 1024 bytes. The file is at least 10 bytes by this point, but
            // the read may still return fewer bytes than the buffer holds.
            val buffer = ByteArray(1024)
            var bytesRead = 0

            FileInputStream(file).use { fis ->
                bytesRead = fis.read(buffer)
            }

            if (bytesRead < 4) {
                return ValidationResult(false, "Could not read file content (only $bytesRead bytes read)")
            }

            TraceUtils.logE(TAG, "Read $bytesRead bytes from file for validation")

            // Check file signatures (magic bytes)
            val isZipSignature = when {
                // ZIP signature (PK)
                buffer[0] == 0x50.toByte() && buffer[1] == 0x4B.toByte() -> true
                // GZIP signature
                buffer[0] == 0x1F.toByte() && buffer[1] == 0x8B.toByte() -> true
                // BZIP2 signature
                buffer[0] == 0x42.toByte() && buffer[1] == 0x5A.toByte() -> true
                else -> false
            }

            TraceUtils.logE(
                TAG,
                "ZIP signature check: $isZipSignature (first 4 bytes: ${buffer[0]}, ${buffer[1]}, ${buffer[2]}, ${buffer[3]})"
            )

            // Check for XML/KML signature
            val content = try {
                // Decodes only the bytes actually read, for the text checks and the log preview
                // below.
                String(buffer, 0, minOf(bytesRead, 1024), charset = Charsets.UTF_8)
            } catch (e: Exception) {
                // Try other encodings if UTF-8 fails
                try {
                    String(buffer, 0, minOf(bytesRead, 1024), charset = Charsets.ISO_8859_1)
                } catch (e2: Exception) {
                    String(buffer, 0, minOf(bytesRead, 1024), charset = Charsets.US_ASCII)
                }
            }

            // Any "xml" or "kml" anywhere in those bytes counts. ZIP local headers store entry
            // names, so a KMZ whose first entry is doc.kml sets both this flag and isZipSignature.
            val isXmlContent = content.contains("<?xml", ignoreCase = true) ||
                    content.contains("<kml", ignoreCase = true) ||
                    content.contains("kml", ignoreCase = true) ||
                    content.contains("xml", ignoreCase = true)

            TraceUtils.logE(TAG, "XML signature check: $isXmlContent")
            TraceUtils.logE(
                TAG,
                "Content preview (first 200 chars): ${
                    content.take(200)
                }"
            )

            // If it has ZIP signature, try to validate as ZIP
            if (isZipSignature) {
                TraceUtils.logE(TAG, "Validating as ZIP archive")
                try {
                    // A GZIP or BZIP2 signature also enters this branch. ZipInputStream then finds
                    // no entries or throws, which leads to the empty-archive result or to a
                    // logged, tolerated exception.
                    ZipInputStream(FileInputStream(file)).use { zis ->
                        var entry: ZipEntry?
                        val entryNames = mutableListOf<String>()
                        var hasEntries = false
                        var entryCount = 0

                        // Only the entry headers are walked; entry data is never read. At most 50
                        // entries are counted, and a KML entry is not required.
                        while (zis.nextEntry.also { entry = it } != null && entryCount < 50) {
                            hasEntries = true
                            entryCount++
                            val currentEntry = entry!!
                            entryNames.add(currentEntry.name)
                            TraceUtils.logE(
                                TAG,
                                "Found ZIP entry: ${
                                    currentEntry.name
                                }"
                            )

                            // Check if it's a KML/XML file
                            if (currentEntry.name.endsWith(".kml", ignoreCase = true) ||
                                currentEntry.name.contains(
                                    "kml",
                                    ignoreCase = true
                                ) ||
                                currentEntry.name.endsWith(".xml", ignoreCase = true)
                            ) {
                                TraceUtils.logE(
                                    TAG,
                                    "Found potential KML/XML file: ${currentEntry.name}"
                                )
                            }
                        }

                        TraceUtils.logE(TAG, "ZIP archive contains $entryCount entries")
                        // A readable archive with zero entries is the only ZIP outcome that fails
                        // validation.
                        if (!hasEntries) {
                            return ValidationResult(false, "ZIP archive is empty")
                        }
                    }
                } catch (e: ZipException) {
                    // A ZipException does not fail validation. The method continues with the text
                    // checks and passes the file on.
                    TraceUtils.logE(TAG, "ZIP validation failed: ${e.message}")
                    // Don't immediately fail - continue to other validation methods
                    TraceUtils.logE(
                        TAG,
                        "ZIP validation failed but continuing - KmlLayer might still handle it"
                    )
                } catch (e: Exception) {
                    TraceUtils.logE(
                        TAG,
                        "Error validating ZIP structure: ${e.message}"
                    )
                    TraceUtils.logE(
                        TAG,
                        "ZIP structure validation failed but continuing"
                    )
                }
            }

            // If it looks like XML/KML, perform basic validation
            if (isXmlContent) {
                TraceUtils.logE(TAG, "Validating as XML/KML file")

                if (content.trim().isEmpty()) {
                    return ValidationResult(false, "XML/KML file appears to be empty")
                }
            }

            // If it's neither ZIP nor XML signature, but has content, assume it's okay
            if (!isZipSignature && !isXmlContent) {
                // The file is neither ZIP-signed nor XML-like. It still passes, and its type guess
                // is only logged.
                TraceUtils.logE(
                    TAG,
                    "File type unclear, but has content. Letting KmlLayer attempt to process it."
                )
                TraceUtils.logE(TAG, "Content type appears to be: ${detectContentType(content)}")
            }

            // If we made it this far, file is probably valid
            // Let KmlLayer do the final parsing
            TraceUtils.logE(
                TAG,
                "File validation passed - proceeding to KmlLayer processing"
            )
            return ValidationResult(true)

        } catch (e: Exception) {
            TraceUtils.logE(TAG, "Exception during file validation: ${e.message}")
            TraceUtils.logException(e)

            // Don't fail completely on validation errors - let KmlLayer try
            TraceUtils.logE(
                TAG,
                "Validation exception occurred but allowing KmlLayer to attempt processing"
            )
            // Even unexpected errors return a valid result, so downloadAndLoadKmz goes on to
            // loadKmzFile.
            return ValidationResult(true) // Be lenient
        }
    }

    /**
     * Helper method to detect content type
     */
    private fun detectContentType(content: String): String {
        // Used only for logging. The prefix checks run on untrimmed text, so leading whitespace
        // makes the HTML, JSON and XML checks miss.
        return when {
            content.startsWith("<!DOCTYPE html", ignoreCase = true) -> "HTML"
            content.startsWith("{") -> "JSON"
            content.startsWith("<html", ignoreCase = true) -> "HTML"
            content.startsWith("<?xml", ignoreCase = true) -> "XML"
            content.contains("http://", ignoreCase = true) -> "URL/Text"
            content.all { it.isDigit() || it.isWhitespace() } -> "Numeric data"
            else -> "Unknown/Binary"
        }
    }

    /**
     * Helper function for validation result
     */
    data class ValidationResult(
        val isValid: Boolean,
        val error: String? = null
    )

    /**
     * Extract KML content from KMZ
     */
    fun extractKmlContent(kmzFile: File): String? {
        /**
         * Returns the text of the first entry ending in .kml, in archive order, compared
         * case-insensitively. It returns null when there is no such entry, when that entry is
         * empty or lacks "<kml", or on any exception. Later .kml entries are never looked at, even
         * when the first one is rejected.
         */
        try {
            ZipInputStream(FileInputStream(kmzFile)).use { zis ->
                var entry: ZipEntry?

                while (zis.nextEntry.also { entry = it } != null) {
                    val currentEntry = entry!!
                    if (currentEntry.name.endsWith(".kml", ignoreCase = true)) {
                        TraceUtils.logE(
                            TAG,
                            "Found KML file in KMZ: ${currentEntry.name}"
                        )

                        val kmlContent = StringBuilder()
                        val buffer = ByteArray(8192)
                        var bytesRead: Int

                        // After nextEntry, read returns only the current entry's bytes and gives
                        // -1 at the end of that entry.
                        while (zis.read(buffer).also { bytesRead = it } != -1) {
                            kmlContent.append(String(buffer, 0, bytesRead, Charsets.UTF_8))
                        }

                        // Log preview of KML content
                        val preview = if (kmlContent.length > 500) {
                            kmlContent.substring(0, 500)
                        } else {
                            kmlContent.toString()
                        }
                        TraceUtils.logE(TAG, "KML content preview: $preview")

                        // Check if content is valid XML
                        if (kmlContent.trim().isEmpty()) {
                            TraceUtils.logE(TAG, "Extracted KML content is empty")
                            return null
                        }

                        // This is a substring test, not an XML parse. Any text containing "<kml"
                        // is accepted and returned.
                        if (!kmlContent.contains("<kml", ignoreCase = true)) {
                            TraceUtils.logE(
                                TAG,
                                "Extracted content does not contain <kml> tag"
                            )
                            return null
                        }

                        return kmlContent.toString()
                    }
                }
                TraceUtils.logE(TAG, "No KML file found in KMZ archive")
            }
        } catch (e: Exception) {
            TraceUtils.logE(
                TAG,
                "Error extracting KML content from KMZ file: ${e.message}"
            )
            TraceUtils.logException(e)
        }
        return null
    }

    /**
     * Get cache directory
     */
    fun getCacheDirectory(context: Context): File {
        // Lives under context.cacheDir, which Android may clear when storage is low. The result of
        // mkdirs is not checked, so a failure shows up later when files are written.
        val cacheDir = File(context.cacheDir, KmzFileManagerBK.Companion.CACHE_DIR_NAME)
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }
        return cacheDir
    }

    /**
     * Get the cache file for a URL
     */
    @Throws(IOException::class, NoSuchAlgorithmException::class)
    fun getCachedFile(cacheDir: File, remoteUrl: String): File {
        // Uses the same naming as downloadAndLoadKmz, so it points at the file that method caches
        // for the URL.
        val fileName = generateFileName(remoteUrl)
        return File(cacheDir, fileName)
    }

    /**
     * Generate filename for caching
     */
    @Throws(IOException::class, NoSuchAlgorithmException::class)
    private fun generateFileName(url: String): String {
        // An MD5 of the URL bytes gives a fixed 16-byte digest, whatever the URL's length.
        val md = MessageDigest.getInstance("MD5")
        val hash = md.digest(url.toByteArray())
        // Each byte becomes two lowercase hex digits, giving 32 characters and a name like kmz_<32
        // hex>.kmz.
        val hex = hash.joinToString("") { "%02x".format(it) }
        return "kmz_$hex.kmz"
    }

    /**
     * Generate job ID from URL
     */
    private fun generateJobId(url: String): String {
        // Two URLs with the same String.hashCode get the same job id, so starting one cancels the
        // other through cancelOperation.
        return "kmz_${url.hashCode()}"
    }

    /**
     * Save file metadata
     */
    private fun saveMetadata(metadataFile: File, metadata: FileMetadata) {
        try {
            // Values are inserted without escaping. readMetadata finds each value by the exact
            // text `"key": ` that this template produces after trimIndent, so the key names, the
            // single space and the field order must change on both sides together. A null etag is
            // written as "".
            val json = """
                {
                    "url": "${metadata.url}",
                    "lastModified": ${metadata.lastModified},
                    "etag": "${metadata.etag ?: ""}",
                    "contentLength": ${metadata.contentLength},
                    "downloadDate": ${metadata.downloadDate},
                    "localPath": "${metadata.localPath}"
                }
            """.trimIndent()

            // writeText replaces any previous metadata for this cache file.
            metadataFile.writeText(json)
        } catch (e: Exception) {
            // A failure only logs. The caller carries on, and the next freshness check then finds
            // no metadata.
            TraceUtils.logE(TAG, "Error saving metadata ${e.message}")
            TraceUtils.logException(e)
        }
    }

    /**
     * Read file metadata
     */
    fun readMetadata(metadataFile: File): FileMetadata? {
        // Each field is located by substringAfter and substringBefore on the text that
        // saveMetadata writes. A numeric field that is missing or malformed makes toLong throw, so
        // the result is null. For a missing string key, substringAfter returns the whole text, so
        // the value becomes whatever precedes the first quote instead of an error.
        return try {
            val json = metadataFile.readText()
            // Simple JSON parsing (in production, use proper JSON library)
            val url = json.substringAfter("\"url\": \"").substringBefore("\"")
            // Each number ends at the next comma. This works because every numeric field in the
            // template is followed by another field.
            val lastModified =
                json.substringAfter("\"lastModified\": ").substringBefore(",").toLong()
            // An empty etag is read back as null, which reverses the "" that saveMetadata writes
            // for null.
            val etag = json.substringAfter("\"etag\": \"").substringBefore("\"")
                .let { if (it.isEmpty()) null else it }
            val contentLength =
                json.substringAfter("\"contentLength\": ").substringBefore(",").toLong()
            val downloadDate =
                json.substringAfter("\"downloadDate\": ").substringBefore(",").toLong()
            // localPath is the last field, so its value ends at its closing quote.
            val localPath = json.substringAfter("\"localPath\": \"").substringBefore("\"")

            FileMetadata(
                url = url,
                lastModified = lastModified,
                etag = etag,
                contentLength = contentLength,
                downloadDate = downloadDate,
                localPath = localPath
            )
        } catch (e: Exception) {
            TraceUtils.logE(TAG, "Error reading metadata ${e.message}")
            TraceUtils.logException(e)
            null
        }
    }

    /**
     * Cancel operation by job ID
     */
    fun cancelOperation(jobId: String) {
        // cancel only requests cancellation. The coroutine notices it at its next suspension
        // point, such as the end of a withContext block, and then reports Cancelled. An unknown id
        // does nothing.
        activeJobs[jobId]?.cancel()
        activeJobs.remove(jobId)
    }

    /**
     * Cancel all operations
     */
    fun cancelAllOperations() {
        // Each job is asked to cancel, and the map is emptied at once, without waiting for the
        // jobs to finish.
        activeJobs.values.forEach { it.cancel() }
        activeJobs.clear()
    }

    /**
     * Check if operation is in progress
     */
    fun isOperationInProgress(jobId: String): Boolean {
        // False for unknown ids and for jobs that have finished but are still in the map.
        return activeJobs[jobId]?.isActive == true
    }

    /**
     * Clear cache
     */
    fun clearCache(context: Context) {
        try {
            val cacheDir = getCacheDirectory(context)
            // This removes the kmz_cache directory itself. getCacheDirectory creates it again on
            // its next call. kmz_extracted is a separate directory and is not touched here.
            cacheDir.deleteRecursively()
        } catch (e: Exception) {
            TraceUtils.logE(TAG, "Error clearing cache ${e.message}")
            TraceUtils.logException(e)
        }
    }

    /**
     * Get cache size
     */
    fun getCacheSize(context: Context): Long {
        return try {
            val cacheDir = getCacheDirectory(context)
            // walkTopDown includes the directory itself, but the isFile filter drops it. Only
            // cached data files are summed, and any failure returns 0.
            cacheDir.walkTopDown()
                .filter { it.isFile && !it.name.endsWith(KmzFileManagerBK.Companion.METADATA_FILE_SUFFIX) }
                .map { it.length() }
                .sum()
        } catch (e: Exception) {
            TraceUtils.logE(TAG, "Error getting cache size${e.message}")
            TraceUtils.logException(e)
            0L
        }
    }

    /**
     * Clean up resources
     */
    fun cleanup() {
        // Empties activeJobs first, so isOperationInProgress reports false for every id
        // afterwards.
        cancelAllOperations()
        // Only the running jobs are cancelled; the singleton's scope stays usable for later launches.
        supervisorJob.cancelChildren()
    }

    /**
     * Data class for file metadata
     */
    data class FileMetadata(
        val url: String,
        val lastModified: Long,
        val etag: String?,
        val contentLength: Long,
        val downloadDate: Long,
        val localPath: String
    )

    /**
     * Extract the first KML entry of a KMZ file into the cache's kmz_extracted directory
     */
    fun extractKmlFromKmz(context: Context, kmzFile: File?) {
        /**
         * A null file returns without doing anything. A missing or empty file throws before the
         * try, so that exception reaches the caller. The first .kml entry, by a case-sensitive
         * suffix match, whose path stays inside kmz_extracted is written there under its entry
         * name, overwriting any earlier copy. Only IOException is caught; other exceptions
         * propagate after finally closes the streams.
         */
        if (kmzFile == null) return
        if (!kmzFile.exists() || kmzFile.length() == 0L) {
            throw Exception("KMZ file does not exist or is empty")
        }

        var inputStream: ZipInputStream? = null
        var outFile: FileOutputStream? = null
        try {
            inputStream = ZipInputStream(FileInputStream(kmzFile))
            val outputDir = File(context.cacheDir, "kmz_extracted")
            outputDir.mkdirs()

            var zipEntry = inputStream.nextEntry
            while (zipEntry != null) {
                val entryName = zipEntry.name
                TraceUtils.logE(TAG, "KmzFileManagerFilGoogleMapKMZ e entryName : $entryName")
                // This suffix match is case-sensitive, unlike the one in extractKmlContent, so an
                // entry named DOC.KML is skipped here.
                if (entryName.endsWith(".kml")) {
                    val outFileName = File(outputDir, entryName)
                    val outputRoot = outputDir.canonicalPath + File.separator
                    // An entry name with segments such as ../ can resolve outside outputDir. Only
                    // paths under the canonical root are written. The separator appended to the
                    // root keeps a sibling directory like kmz_extracted2 from passing the prefix
                    // test.
                    if (outFileName.canonicalPath.startsWith(outputRoot)) {
                        // Parent directories for nested entry names are not created. An entry such
                        // as files/doc.kml makes this throw an IOException, which is logged below.
                        outFile = FileOutputStream(outFileName)
                        val buffer = ByteArray(1024)
                        var len: Int
                        while (inputStream.read(buffer).also { len = it } > 0) {
                            outFile.write(buffer, 0, len)
                        }
                        outFile.close()
                        // Only the first KML entry that passes the check is written. The remaining
                        // entries are not read.
                        break
                    }
                    // An entry that fails the path check is logged, and the loop moves on to the
                    // next entry.
                    TraceUtils.logE(TAG, "Skipping KML entry outside extraction directory: $entryName")
                }
                zipEntry = inputStream.nextEntry
            }
            inputStream.close()
        } catch (e: java.io.IOException) {
            TraceUtils.logE(
                TAG,
                "KmzFileManagerGoogleMapKMZ Error extracting KML from KMZ: ${e.message}"
            )
            TraceUtils.logException(e)
        } finally {
            try {
                outFile?.close()
            } catch (ex: java.io.IOException) {
                TraceUtils.logException(ex)
            }
            try {
                inputStream?.close()
            } catch (ex: java.io.IOException) {
                TraceUtils.logException(ex)
            }
        }
    }




    /**
     * A geometry parsed from KML. parseBoundariesFromKml only creates instances with a non-empty
     * coordinates list, and coordinates are in the order they appear in the file.
     */
    class KmlGeometry(var type: Type, var coordinates: List<LatLng>) {
        enum class Type {
            POLYGON,
            LINESTRING,
            POINT
        }
    }


    /**
     * Add KML layer
     */
    fun addKmlLayer(context: Context, googleMap: GoogleMap) {
        // Reads kmz_extracted/doc.kml, adds it as a KmlLayer, and then draws the same geometries
        // again as separate overlays with fixed styles on top of the layer's own rendering. Unlike
        // loadKmzFile, it does not clear the map first. When the file is missing or empty, or any
        // step throws, the camera is moved to a default location instead.
        try {
            val lKMZFile = File(context.cacheDir, "kmz_extracted/doc.kml")
            TraceUtils.logE(
                TAG,
                " calGoogleMapKMZ lKMZFile File name: $lKMZFile Size: ${lKMZFile.length()}"
            )
            if (lKMZFile.exists() && lKMZFile.length() != 0L) {
                val layer = KmlLayer(googleMap, FileInputStream(lKMZFile), context)
                layer.addLayerToMap()

                // ========== Parse both KML & XML manually and draw polygons/polylines/markers ==========
                val geometryList: List<KmlGeometry> = parseBoundariesFromKml(lKMZFile)

                for (geometry in geometryList) {
                    when (geometry.type) {
                        // The fill alpha of 50 out of 255 is about 20% opacity, so the red fill
                        // stays see-through over the map.
                        KmlGeometry.Type.POLYGON -> {
                            googleMap.addPolygon(
                                PolygonOptions()
                                    .addAll(geometry.coordinates)
                                    .strokeColor(Color.RED)
                                    .strokeWidth(1f)
                                    .fillColor(Color.argb(50, 255, 0, 0))
                            )
                        }

                        KmlGeometry.Type.LINESTRING -> {
                            googleMap.addPolyline(
                                PolylineOptions()
                                    .addAll(geometry.coordinates)
                                    .color(Color.BLUE)
                                    .width(1f)
                            )
                        }

                        // Each coordinate of a Point geometry gets its own marker.
                        // parseCoordinates can return more than one entry if the text lists
                        // several tuples.
                        KmlGeometry.Type.POINT -> {
                            for (latLng in geometry.coordinates) {
                                googleMap.addMarker(
                                    MarkerOptions()
                                        .position(latLng)
                                        .title("KML Point")
                                )
                            }
                        }
                    }
                }

                // Auto-zoom to first available coordinate
                val firstWithCoords = geometryList.firstOrNull { it.coordinates.isNotEmpty() }
                // The first geometry is chosen in list order, which means polygons first, then
                // lines, then points.
                if (firstWithCoords != null) {
                    val first = firstWithCoords.coordinates[0]
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(first, 12f))
                }
            } else {
                TraceUtils.logE(TAG, " GoogleMapKMZ KML file does not exist or is empty")
                setDefaultMapLocation(googleMap)
            }
        } catch (e: Exception) {
            TraceUtils.logE(
                TAG,
                "calGoogleMapKMZ lKMZFile Exception: ${e.message}"
            )
            TraceUtils.logException(e)
            // The exception path uses KmlParserUtils.setDefaultMapLocation rather than this
            // class's own method.
            KmlParserUtils.setDefaultMapLocation(googleMap)
        }
    }


    /**
     * Parses the whole file into a DOM and collects every Polygon, then every LineString, then
     * every Point element anywhere in the document. Each geometry uses only the first coordinates
     * descendant, so for a Polygon with several rings only the first in document order is read.
     * Geometries without parsed coordinates are skipped. Any exception, including the one parse
     * throws for a null file, is logged and returns what was collected up to that point.
     */
    fun parseBoundariesFromKml(kmlFile: File?): List<KmlGeometry> {
        val geometries = ArrayList<KmlGeometry>()
        try {
            val dbf = DocumentBuilderFactory.newInstance()
            // Refuse DTDs so that entities in downloaded KML are never resolved
            try {
                // This feature makes the parser reject any DOCTYPE. If the parser does not support
                // it, the fallback at least turns off entity expansion.
                dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true)
            } catch (e: ParserConfigurationException) {
                dbf.isExpandEntityReferences = false
            }
            val builder = dbf.newDocumentBuilder()
            val doc = builder.parse(kmlFile)
            // normalize merges adjacent text nodes, so textContent returns each coordinates block
            // as one string.
            doc.documentElement.normalize()

            // Polygons
            val polygons: NodeList = doc.getElementsByTagName("Polygon")
            for (i in 0..<polygons.length) {
                val polyNode = polygons.item(i) as Element
                val coords: NodeList = polyNode.getElementsByTagName("coordinates")
                if (coords.length > 0) {
                    val coordStr = coords.item(0).textContent
                    val coordinates = parseCoordinates(coordStr)
                    if (!coordinates.isEmpty()) {
                        geometries.add(KmlGeometry(KmlGeometry.Type.POLYGON, coordinates))
                    }
                }
            }

            // LineStrings
            val lines: NodeList = doc.getElementsByTagName("LineString")
            for (i in 0..<lines.length) {
                val lineNode = lines.item(i) as Element
                val coords: NodeList = lineNode.getElementsByTagName("coordinates")
                if (coords.length > 0) {
                    val coordStr = coords.item(0).textContent
                    val coordinates = parseCoordinates(coordStr)
                    if (!coordinates.isEmpty()) {
                        geometries.add(KmlGeometry(KmlGeometry.Type.LINESTRING, coordinates))
                    }
                }
            }

            // Points
            val points: NodeList = doc.getElementsByTagName("Point")
            for (i in 0..<points.length) {
                val pointNode = points.item(i) as Element
                val coords: NodeList = pointNode.getElementsByTagName("coordinates")
                if (coords.length > 0) {
                    val coordStr = coords.item(0).textContent
                    val coordinates = parseCoordinates(coordStr)
                    if (!coordinates.isEmpty()) {
                        geometries.add(KmlGeometry(KmlGeometry.Type.POINT, coordinates))
                    }
                }
            }
        } catch (e: Exception) {
            TraceUtils.logE(
                TAG,
                "KmzFileManagerError parsing KML file: ${e.message} Error parsing $e"
            )
        }
        return geometries
    }

    /**
     * KML tuples are "lng,lat[,alt]", separated by whitespace, and are turned into LatLng(lat,
     * lng). For example, "10.5,20.25,0 11,21" gives LatLng(20.25, 10.5) and LatLng(21.0, 11.0). A
     * tuple with fewer than two parts is skipped. A non-numeric part throws, which stops parsing
     * and returns the points read so far. Empty input returns an empty list.
     */
    private fun parseCoordinates(coordStr: String): List<LatLng> {
        val coordinates: MutableList<LatLng> = ArrayList()
        try {
            // The trim removes every character up to and including the space, covering control
            // characters as well. Splitting "" gives [""], which dropLastWhile removes.
            val lines: Array<String?> = coordStr.trim { it <= ' ' }
                .split("\\s+".toRegex()).dropLastWhile {
                it.isEmpty()
            }
                .toTypedArray()
            for (line in lines) {
                // dropLastWhile removes trailing empty parts, so "1,2," still has exactly two
                // parts. The altitude, when present, is ignored.
                val parts: Array<String?> = line!!.trim { it <= ' ' }.split(",".toRegex())
                    .dropLastWhile {
                        it.isEmpty()
                    }
                    .toTypedArray()
                if (parts.size >= 2) {
                    val lng = parts[0]!!.toDouble()
                    val lat = parts[1]!!.toDouble()
                    coordinates.add(LatLng(lat, lng))
                }
            }
        } catch (e: Exception) {
            TraceUtils.logE(
                TAG,
                "KmzFileManagerFailed to parse coordinate string: ${e.message} Error parsing $e"
            )
        }
        return coordinates
    }

    /**
     * Set default map location
     */
    fun setDefaultMapLocation(googleMap: GoogleMap?) {
        // Set location to UAE/Dubai area
        val defaultLocation = LatLng(25.276987, 55.296249)
        // A null map does nothing. Otherwise the camera jumps there without animation at zoom 10.
        if (googleMap != null) {
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(defaultLocation, 10f))
            TraceUtils.logE(
                TAG,
                "KmzFileManagerGoogleMapKMZ Set default map location: $defaultLocation"
            )
        }
    }
}
