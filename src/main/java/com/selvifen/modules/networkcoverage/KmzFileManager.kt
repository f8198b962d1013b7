/*
 * Downloads KMZ or KML layers, caches them on disk, and draws their shapes on a GoogleMap.
 * downloadAndLoadKmzLayers launches one coroutine on the main-thread scope. That coroutine seeds
 * _layerStates and checks storage and RAM. It then runs downloadLayerFile for every config in
 * parallel on IO, reusing a cached copy when its metadata sidecar still matches. After all
 * downloads finish, it renders the results one by one under renderMutex through renderLayer.
 * renderLayer extracts doc.kml, parses Polygon, LineString and Point coordinates, and draws them
 * in the layer colour, or falls back to KmlLayer. Progress reaches the caller as OperationState
 * values, ending in Success, Error or Cancelled, while per-URL state is published through
 * layerStates.
 */
package com.selvifen.modules.networkcoverage

import android.app.ActivityManager
import android.content.Context
import android.graphics.Color
import android.os.StatFs
import com.selvifen.modules.networkcoverage.model.KmzLayerConfig
import com.selvifen.modules.networkcoverage.model.KmzLayerState
import com.selvifen.utils.TraceUtils
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.google.maps.android.data.kml.KmlLayer
import com.ixranix.bimatri.R
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
import java.util.Collections
import java.util.concurrent.CancellationException
import java.util.zip.ZipEntry
import java.util.zip.ZipException
import java.util.zip.ZipInputStream
import javax.xml.parsers.DocumentBuilderFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.w3c.dom.Element

/**
 * Process-wide singleton reachable only through getInstance, so the job map, render lock, layer
 * states and extraction registry are shared by every caller.
 */
class KmzFileManager private constructor() {
    companion object {
        @Volatile
        private var INSTANCE: KmzFileManager? = null

        /**
         * Double-checked locking: the volatile read skips the lock once the instance exists, and
         * the second check inside synchronized stops two racing threads from each building an
         * instance.
         */
        fun getInstance(): KmzFileManager {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: KmzFileManager().also { INSTANCE = it }
            }
        }

        const val TAG = "KmzFileManager"
        const val CACHE_DIR_NAME = "kmz_cache"
        const val METADATA_FILE_SUFFIX = ".metadata"
        const val DEFAULT_MAP_ZOOM = 12f
        /**
         * Checked in downloadFile against the server's declared Content-Length in bytes: 100 *
         * 1024 * 1024 = 104,857,600.
         */
        const val MAX_FILE_SIZE_MB = 100L
        /**
         * checkStorageSpace throws before any download when the cache volume has fewer free
         * megabytes than this.
         */
        const val MIN_REQUIRED_STORAGE_MB = 200L
        const val DOWNLOAD_BUFFER_SIZE = 8192 // 8KB
        const val CONNECT_TIMEOUT_MS = 15000 // 15 seconds
        const val READ_TIMEOUT_MS = 30000 // 30 seconds
        /**
         * Age limit used by cleanupOldExtractedDirs: 24 hours, or 86,400,000 ms.
         */
        const val MAX_EXTRACTION_DIR_AGE_HOURS = 24L
        /**
         * Cap on extraction directories; extractKmlFromKmz trims its registry back to this many
         * once the registry grows past twice this count.
         */
        const val MAX_EXTRACTION_DIRS = 10
    }

    /**
     * In the shown code, every onStateChanged call runs on the main dispatcher, either inside the
     * launched job or inside withContext(Dispatchers.Main).
     */
    interface OperationCallback {
        fun onStateChanged(state: OperationState)
        fun onProgress(progress: Int, message: String)
    }

    /**
     * Written as a sidecar file next to each cached KMZ. Of its fields, only url and contentLength
     * are consulted when deciding whether to download again.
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
     * Maps a KMZ file's absolute path to the directory its KML was extracted into. Compound
     * operations such as iterating, sorting and removeIf also lock the map explicitly, because the
     * synchronized wrapper guards only single calls.
     */
    private val extractionPaths = Collections.synchronizedMap(mutableMapOf<String, ExtractionInfo>())
    /**
     * extractionTime defaults to the moment the entry is created and orders eviction when the
     * registry is trimmed.
     */
    data class ExtractionInfo(
        val extractionPath: String,
        val extractionTime: Long = System.currentTimeMillis()
    )
    /**
     * SupervisorJob keeps one failed or cancelled child from cancelling the scope or its sibling
     * jobs.
     */
    private val supervisorJob = SupervisorJob()
    val coroutineScope = CoroutineScope(Dispatchers.Main + supervisorJob)
    /**
     * Keyed by jobId. Entries are removed only by cancelOperation and cancelAllOperations, so a
     * finished job stays here until replaced and isOperationInProgress relies on isActive.
     */
    private val activeJobs = mutableMapOf<String, Job>()
    /**
     * Serialises the render phase across concurrent operations, so two jobs never draw onto the
     * map or reuse the shared extraction directory at the same time.
     */
    private val renderMutex = Mutex()

    /**
     * Keyed by layer URL. The whole map is replaced on every change rather than mutated, so
     * StateFlow collectors see each new snapshot.
     */
    val _layerStates = MutableStateFlow<Map<String, KmzLayerState>>(emptyMap())
    val layerStates: StateFlow<Map<String, KmzLayerState>> = _layerStates.asStateFlow()

    /**
     * The default jobId comes from the hashCode of the comma-joined URLs. Calling again with the
     * same URL list in the same order therefore cancels and replaces the earlier run.
     */
    fun downloadAndLoadKmzLayers(
        context: Context,
        googleMap: GoogleMap,
        layerConfigs: List<KmzLayerConfig>,
        callback: OperationCallback,
        jobId: String = generateJobId(layerConfigs.map { it.url }.joinToString())
    ) {
        // Any earlier job with this id is cancelled first, and its Cancelled callback runs
        // independently of the new job.
        cancelOperation(jobId)

        val job = coroutineScope.launch {
            try {
                // Resets state to one fresh KmzLayerState per URL; if a URL appears twice,
                // associate keeps a single entry for it.
                _layerStates.value = layerConfigs.associate { it.url to KmzLayerState(it) }

                callback.onStateChanged(OperationState.CheckingMemory)

                // Throws on low storage or RAM; the generic catch below reports that as Error, and
                // nothing is downloaded.
                checkStorageSpace(context)

                // Process all downloads concurrently and wait for completion
                val deferredDownloads = layerConfigs.map { config ->
                    async(Dispatchers.IO) {
                        // downloadLayerFile turns its own failures into null. One broken layer
                        // therefore cannot make awaitAll throw and abort the others, and it simply
                        // drops out of the render list.
                        downloadLayerFile(context, config, callback)
                    }
                }
                
                // Wait for all downloads to complete before rendering
                val downloadResults = deferredDownloads.awaitAll()

                // Layers are rendered sequentially in config order. A failure in one is recorded
                // in its state and the loop moves on to the next.
                renderMutex.withLock {
                    for (result in downloadResults.filterNotNull()) {
                        try {
                            callback.onStateChanged(
                                OperationState.RenderingLayer(
                                    layerName = result.first.layerName,
                                    progress = 0
                                )
                            )

                            renderLayer(context, googleMap, result.first, result.second)

                            updateLayerState(result.first.url) { it.markLayerRendered() }

                        } catch (e: Exception) {
                            TraceUtils.logE(TAG, "Failed to render layer ${result.first.layerName}: ${e.message}")
                            updateLayerState(result.first.url) {
                                it.markLayerRenderFailed(e)
                            }
                        }
                    }
                }

                // The summary is read back from the state map, so layers whose download failed and
                // were never rendered appear in failedLayers. Download errors therefore arrive
                // inside Success, not as OperationState.Error.
                val finalStates = _layerStates.value
                val successfulLayers = finalStates.values.filter { it.isRendered }
                val failedLayers = finalStates.values.filter { it.error != null }

                callback.onStateChanged(
                    OperationState.Success(
                        successfulLayers = successfulLayers,
                        failedLayers = failedLayers
                    )
                )

            } catch (e: CancellationException) {
                // Reached when cancelOperation, cancelAllOperations or cleanup cancels this job
                // while it is suspended. The callback itself does not suspend, so it still runs.
                callback.onStateChanged(OperationState.Cancelled)
            } catch (e: Exception) {
                // Only errors raised outside the per-layer handlers reach this point, such as the
                // storage or RAM check. categorizeError then maps the message text to an
                // ErrorType.
                callback.onStateChanged(
                    OperationState.Error(
                        exception = e,
                        errorType = categorizeError(e)
                    )
                )
            }
        }

        // Registered after launch returns. Because the job starts on Main, it cannot run past its
        // first suspension point before this line when called from the main thread.
        activeJobs[jobId] = job
    }

    /**
     * Returns the config paired with its local file, or null after marking the layer failed. The
     * cache-hit branch performs no network request at all.
     */
    internal suspend fun downloadLayerFile(
        context: Context,
        config: KmzLayerConfig,
        callback: OperationCallback
    ): Pair<KmzLayerConfig, File>? = withContext(Dispatchers.IO) {
        try {
            val cacheDir = getCacheDirectory(context)
            val cachedFile = getCachedFile(cacheDir, config.url)
            // The sidecar path is the cached file path plus ".metadata", for example
            // kmz_<hex>.kmz.metadata.
            val metadataFile = File("${cachedFile.absolutePath}$METADATA_FILE_SUFFIX")

            withContext(Dispatchers.Main) {
                callback.onStateChanged(OperationState.CheckingCache)
            }

            val needsUpdate = checkIfFileNeedsUpdate(config.url, cachedFile, metadataFile)

            if (!needsUpdate) {
                withContext(Dispatchers.Main) {
                    updateLayerState(config.url) { it.markDownloadCompleted() }
                }
                config to cachedFile
            } else {
                withContext(Dispatchers.Main) {
                    callback.onStateChanged(
                        OperationState.CheckingServerFile
                    )
                }

                // Writes straight into the cache file for this URL, so the returned file is the
                // same path as cachedFile.
                val result = downloadFile(
                    remoteUrl = config.url,
                    targetFile = cachedFile,
                    metadataFile = metadataFile,
                    progressCallback = { progress ->
                        coroutineScope.launch(Dispatchers.Main) {
                            updateLayerState(config.url) {
                                it.updateDownloadProgress(progress)
                            }

                            callback.onStateChanged(
                                OperationState.Downloading(
                                    layerStates = _layerStates.value,
                                    overallProgress = calculateOverallProgress()
                                )
                            )
                        }
                    }
                )

                withContext(Dispatchers.Main) {
                    updateLayerState(config.url) { it.markDownloadCompleted() }
                }

                config to result
            }
        } catch (e: Exception) {
            // Every exception is caught here, including ones from downloadFile and the metadata
            // check, so callers only ever see null, never a throw.
            TraceUtils.logE(TAG, "Error downloading layer ${config.layerName}: ${e.message}")
            TraceUtils.logException(e)
            withContext(Dispatchers.Main){
                updateLayerState(config.url) { it.markDownloadFailed(e) }
            }
            null
        }
    }

    /**
     * Decides from local data only: true when the KMZ or its sidecar is missing, the sidecar
     * cannot be parsed, its URL differs, or its recorded length differs from the file on disk. For
     * example, a recorded 5,000 bytes against a 4,096-byte file forces a new download; ETag and
     * lastModified are never compared.
     */
    private suspend fun checkIfFileNeedsUpdate(
        remoteUrl: String,
        cachedFile: File,
        metadataFile: File
    ): Boolean = withContext(Dispatchers.IO) {
        if (!cachedFile.exists() || !metadataFile.exists()) {
            return@withContext true
        }
        val metadata = readMetadata(metadataFile) ?: return@withContext true
        metadata.url != remoteUrl || metadata.contentLength != cachedFile.length()
    }

    /**
     * Fails fast with plain Exceptions whose messages categorizeError recognises. "Insufficient
     * storage space" maps to INSUFFICIENT_STORAGE and "Insufficient device memory" maps to
     * MEMORY_ERROR.
     */
    private fun checkStorageSpace(context: Context) {
        val cacheDir = getCacheDirectory(context)
        val stat = StatFs(cacheDir.absolutePath)
        val availableBytes = stat.availableBytes
        // Integer division truncates: 209,715,199 free bytes become 199 MB, which is below 200 and
        // throws.
        val availableMB = availableBytes / (1024 * 1024)

        if (availableMB < MIN_REQUIRED_STORAGE_MB) {
            throw Exception("Insufficient storage space. Available: ${availableMB}MB, Required: ${MIN_REQUIRED_STORAGE_MB}MB")
        }

        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)
        val availableRAM = memoryInfo.availMem / (1024 * 1024)

        // A fixed floor of 50 MB on the system-reported available memory.
        if (availableRAM < 50) {
            throw Exception("Insufficient device memory. Available: ${availableRAM}MB RAM")
        }

        TraceUtils.logE(TAG, "Available storage: ${availableMB}MB, Available RAM: ${availableRAM}MB")
    }

    /**
     * Does no network I/O: it only checks that the URL parses and its protocol starts with "http",
     * which also admits https. A malformed URL gives false.
     */
    private suspend fun testKmzUrl(remoteUrl: String): Boolean = withContext(Dispatchers.IO) {
        try {
            URL(remoteUrl).protocol.startsWith("http", ignoreCase = true)
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Streams the response into targetFile in 8 KB chunks, reporting progress from 0 to 100. After
     * a complete write it saves the metadata sidecar. On any non-cancellation failure it deletes
     * both files and rethrows with a "Download failed: " prefix.
     */
    private suspend fun downloadFile(
        remoteUrl: String,
        targetFile: File,
        metadataFile: File,
        progressCallback: (Int) -> Unit
    ): File {
        return withContext(Dispatchers.IO) {
            var inputStream: BufferedInputStream? = null
            var outputStream: FileOutputStream? = null
            var connection: HttpURLConnection? = null

            try {
                val urlAccessible = testKmzUrl(remoteUrl)

                if (!urlAccessible) {
                    throw Exception("KMZ URL is not accessible")
                }

                val url = URL(remoteUrl)
                // The connection is wrapped by the performance-monitoring library before use. The
                // cast to HttpURLConnection relies on testKmzUrl having admitted only http(s)
                // URLs.
                connection = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
                connection.apply {
                    requestMethod = "GET"
                    connectTimeout = CONNECT_TIMEOUT_MS
                    readTimeout = READ_TIMEOUT_MS
                    setRequestProperty("User-Agent", "Android-KMZ-Loader/1.0")
                    setRequestProperty(
                        "Accept",
                        "application/vnd.google-earth.kmz,application/vnd.google-earth.kml+xml,application/zip,*/*"
                    )
                }

                // Reading responseCode is what sends the request. An IOException at that point is
                // passed to a monitoring hook and then rethrown unchanged.
                val responseCode = try {
                    connection.responseCode
                } catch (e: IOException) {
                    com.appdynamics.eumagent.runtime.InstrumentationCallbacks.networkError(connection, e)
                    throw e
                }
                if (responseCode !in 200..299) {
                    throw Exception("Server returned HTTP $responseCode")
                }

                // contentLength is -1 when the server omits the header, so only a declared size
                // above the limit is rejected here.
                val contentLength = connection.contentLength.toLong()
                if (contentLength > MAX_FILE_SIZE_MB * 1024 * 1024) {
                    throw Exception("File size exceeds maximum allowed size")
                }

                inputStream = BufferedInputStream(connection.inputStream, DOWNLOAD_BUFFER_SIZE)
                outputStream = FileOutputStream(targetFile)

                val buffer = ByteArray(DOWNLOAD_BUFFER_SIZE)
                var bytesRead: Int
                var totalBytesRead: Long = 0

                progressCallback(0)

                // ensureActive after every read lets cancellation interrupt a long transfer
                // between chunks instead of only at the end.
                while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                    ensureActive()
                    outputStream.write(buffer, 0, bytesRead)
                    totalBytesRead += bytesRead

                    // With a known length: 2,000,000 of 8,000,000 bytes gives 25. Without one: 2
                    // per full MiB read, so 3 MiB gives 6, capped at 99 until the final 100.
                    val progress = if (contentLength > 0) {
                        ((totalBytesRead * 100) / contentLength).toInt()
                    } else {
                        ((totalBytesRead / (1024 * 1024)) * 2).toInt().coerceAtMost(99)
                    }
                    progressCallback(progress)

                }

                outputStream.flush()

                // contentLength records the bytes actually written, not the header value, so
                // checkIfFileNeedsUpdate later compares like with like.
                val metadata = FileMetadata(
                    url = remoteUrl,
                    lastModified = connection.lastModified,
                    etag = connection.getHeaderField("ETag"),
                    contentLength = targetFile.length(),
                    downloadDate = System.currentTimeMillis(),
                    localPath = targetFile.absolutePath
                )
                // Written only after the whole body is on disk. If the sidecar is missing, the
                // next check treats the file as stale.
                saveMetadata(metadataFile, metadata)

                progressCallback(100)

                targetFile

            } catch (e: CancellationException) {
                // Rethrown before the generic handler so cancellation is not wrapped into a
                // "Download failed" exception.
                throw e
            } catch (e: Exception) {
                // Deleting both files makes the next checkIfFileNeedsUpdate see missing files and
                // download again.
                targetFile.delete()
                metadataFile.delete()
                throw Exception("Download failed: ${e.message}", e)
            } finally {
                inputStream?.close()
                outputStream?.close()
                connection?.disconnect()
            }
        }
    }

    /**
     * Builds a KmlLayer off the main thread. It validates first and returns null when validation
     * fails. The caller adds the returned layer to the map on Main.
     */
    private suspend fun loadKmzFile(
        context: Context,
        googleMap: GoogleMap,
        file: File
    ): KmlLayer? {
        return withContext(Dispatchers.IO) {
            val validation = validateKmzFileContent(file)
            if (!validation.isValid) {
                TraceUtils.logE(TAG, "Invalid KMZ file: ${validation.error}")
                return@withContext null
            }
            val kmlContent = extractKmlContent(file)
            // Uses the extracted KML text when the archive held a usable .kml entry. Otherwise it
            // streams the raw file, which covers a plain KML download.
            val inputStream = kmlContent?.byteInputStream() ?: FileInputStream(file)
            inputStream.use { KmlLayer(googleMap, it, context) }
        }
    }

    /**
     * Deliberately lenient. It rejects only files that are empty, under 10 bytes, yield fewer than
     * 4 readable bytes, are ZIP-like archives with no entries, or have an XML-like header that is
     * blank. Any exception during checking yields a valid result.
     */
    internal fun validateKmzFileContent(kmzFile: File): ValidationResult {
        return try {
            TraceUtils.logE(TAG, "Validating KMZ file: ${kmzFile.name}, size: ${kmzFile.length()} bytes")

            if (kmzFile.length() == 0L) {
                return ValidationResult(false, "File is empty (0 bytes)")
            }

            if (kmzFile.length() < 10) {
                return ValidationResult(false, "File is too small (${kmzFile.length()} bytes) to be a valid file")
            }

            val header = ByteArray(1024)
            // A single read of up to 1024 bytes, which may return fewer. All later header checks
            // use only the first bytesRead bytes.
            val bytesRead = kmzFile.inputStream().use { it.read(header) }

            if (bytesRead < 4) {
                return ValidationResult(false, "Could not read file content (only $bytesRead bytes read)")
            }

            TraceUtils.logE(TAG, "Read $bytesRead bytes from file for validation")

            // True when the first two bytes are 'P','K' or match one of the two other fixed byte
            // pairs. Only these two bytes take part.
            val isZipFile = (header[0] == 'P'.code.toByte() && header[1] == 'K'.code.toByte()) ||
                    (header[0] == 0x1f.toByte() && header[1] == 0x8b.toByte()) ||
                    (header[0] == 0x42.toByte() && header[1] == 0x5a.toByte())

            TraceUtils.logE(TAG, "ZIP signature check: $isZipFile (first 4 bytes: ${header[0].toInt()}, ${header[1].toInt()}, ${header[2].toInt()}, ${header[3].toInt()})")

            val headerText = try {
                String(header, 0, bytesRead.coerceAtMost(1024), Charsets.UTF_8)
            } catch (e: Exception) {
                try {
                    String(header, 0, bytesRead.coerceAtMost(1024), Charsets.ISO_8859_1)
                } catch (e: Exception) {
                    String(header, 0, bytesRead.coerceAtMost(1024), Charsets.US_ASCII)
                }
            }

            // A loose test: any case-insensitive "kml" or "xml" anywhere in the header counts. A
            // ZIP whose first entry is named doc.kml sets both flags, because the entry name sits
            // in the local header.
            val isXmlFile =
                headerText.contains("<?xml", ignoreCase = true) ||
                        headerText.contains("<kml", ignoreCase = true) ||
                        headerText.contains("kml", ignoreCase = true) ||
                        headerText.contains("xml", ignoreCase = true)

            TraceUtils.logE(TAG, "XML signature check: $isXmlFile")
            TraceUtils.logE(TAG, "Content preview (first 200 chars): ${headerText.take(200)}")

            if (isZipFile) {
                TraceUtils.logE(TAG, "Validating as ZIP archive")
                try {
                    ZipInputStream(FileInputStream(kmzFile)).use { zipIn ->
                        var entry: ZipEntry? = zipIn.nextEntry
                        var hasEntries = false
                        var entryCount = 0

                        val entryNames = mutableListOf<String>()

                        // At most 50 entries are walked, and they are only logged; just whether
                        // any entry exists affects the result.
                        while (entry != null && entryCount < 50) {
                            hasEntries = true
                            entryCount++
                            entryNames.add(entry.name)

                            TraceUtils.logE(TAG, "Found ZIP entry: ${entry.name}")

                            if (entry.name.endsWith(".kml", ignoreCase = true) ||
                                entry.name.contains("kml", ignoreCase = true) ||
                                entry.name.endsWith(".xml", ignoreCase = true)) {
                                TraceUtils.logE(TAG, "Found potential KML/XML file: ${entry.name}")
                            }

                            entry = zipIn.nextEntry
                        }

                        TraceUtils.logE(TAG, "ZIP archive contains $entryCount entries")

                        if (!hasEntries) {
                            // Returning here leaves the use block, which closes the stream, and
                            // ends the whole function with an invalid result.
                            return ValidationResult(false, "ZIP archive is empty")
                        }
                    }
                } catch (e: ZipException) {
                    // Structural ZIP errors are logged but do not fail validation; KmlLayer gets
                    // the final say.
                    TraceUtils.logE(TAG, "ZIP validation failed: ${e.message}")
                    TraceUtils.logE(TAG, "ZIP validation failed but continuing - KmlLayer might still handle it")
                } catch (e: Exception) {
                    TraceUtils.logE(TAG, "Error validating ZIP structure: ${e.message}")
                    TraceUtils.logE(TAG, "ZIP structure validation failed but continuing")
                }
            }

            if (isXmlFile) {
                TraceUtils.logE(TAG, "Validating as XML/KML file")
                if (headerText.trim().isEmpty()) {
                    return ValidationResult(false, "XML/KML file appears to be empty")
                }
            }

            if (!isZipFile && !isXmlFile) {
                TraceUtils.logE(TAG, "File type unclear, but has content. Letting KmlLayer attempt to process it.")
                TraceUtils.logE(TAG, "Content type appears to be: ${detectContentType(headerText)}")
            }

            TraceUtils.logE(TAG, "File validation passed - proceeding to KmlLayer processing")
            ValidationResult(true)

        } catch (e: Exception) {
            TraceUtils.logE(TAG, "Exception during file validation: ${e.message}")
            TraceUtils.logException(e)

            TraceUtils.logE(TAG, "Validation exception occurred but allowing KmlLayer to attempt processing")
            ValidationResult(true)
        }
    }

    private fun detectContentType(content: String): String {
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
     * Returns the text of the first entry whose name ends in .kml, decoded as UTF-8 one 8 KB chunk
     * at a time. It returns null when no such entry exists, the text is blank, it lacks "<kml", or
     * reading fails. A plain KML file yields no ZIP entries, so it also returns null.
     */
    internal fun extractKmlContent(kmzFile: File): String? {
        return try {
            ZipInputStream(FileInputStream(kmzFile)).use { zipIn ->
                var entry = zipIn.nextEntry
                while (entry != null) {
                    if (entry.name.endsWith(".kml", ignoreCase = true)) {
                        TraceUtils.logE(TAG, "Found KML file in KMZ: ${entry.name}")
                        val contentBuilder = StringBuilder()
                        val buffer = ByteArray(8192)
                        var bytesRead: Int

                        while (zipIn.read(buffer).also { bytesRead = it } != -1) {
                            contentBuilder.append(String(buffer, 0, bytesRead, Charsets.UTF_8))
                        }

                        val content = contentBuilder.toString()

                        val previewContent = if (content.length > 500) content.substring(0, 500) else content
                        TraceUtils.logE(TAG, "KML content preview: $previewContent")

                        if (content.trim().isEmpty()) {
                            TraceUtils.logE(TAG, "Extracted KML content is empty")
                            // This return, and the one at "return content", leaves the use block
                            // and so closes the ZipInputStream.
                            return null
                        }

                        if (!content.contains("<kml", ignoreCase = true)) {
                            TraceUtils.logE(TAG, "Extracted content does not contain <kml> tag")
                            return null
                        }

                        return content
                    }
                    entry = zipIn.nextEntry
                }
            }
            TraceUtils.logE(TAG, "No KML file found in KMZ archive")
            null
        } catch (e: java.lang.Exception) {
            TraceUtils.logE(TAG, "Error extracting KML content from KMZ file: ${e.message}")
            TraceUtils.logException(e)
            null
        }
    }

    /**
     * Resolves <app cache>/kmz_cache and creates it when missing; the mkdirs result is not
     * checked.
     */
    private fun getCacheDirectory(context: Context): File {
        val cacheDir = File(context.cacheDir, CACHE_DIR_NAME)
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }
        return cacheDir
    }

    private fun getCachedFile(cacheDir: File, remoteUrl: String): File {
        val fileName = generateFileName(remoteUrl)
        return File(cacheDir, fileName)
    }

    /**
     * The MD5 digest of the URL is rendered as 32 lowercase hex digits. The same URL always maps
     * to the same kmz_<hex>.kmz name, which is what makes the cache lookup work.
     */
    private fun generateFileName(url: String): String {
        val digest = MessageDigest.getInstance("MD5")
        val hashBytes = digest.digest(url.toByteArray())
        val hashString = hashBytes.joinToString("") { "%02x".format(it) }
        return "kmz_$hashString.kmz"
    }

    /**
     * Produces ids such as "kmz_" followed by the signed Int hash of the joined URL string.
     */
    private fun generateJobId(url: String): String {
        return "kmz_${url.hashCode()}"
    }

    /**
     * Writes a JSON-shaped text by hand whose exact layout, `"key": ` followed by a quoted or
     * numeric value, is what readMetadata's substring parsing expects. A failure is only logged,
     * so the download still counts as successful but is refetched next time.
     */
    private fun saveMetadata(metadataFile: File, metadata: FileMetadata) {
        try {
            val metadataJson = """
                {
                    "url": "${metadata.url}",
                    "lastModified": ${metadata.lastModified},
                    "etag": "${metadata.etag ?: ""}",
                    "contentLength": ${metadata.contentLength},
                    "downloadDate": ${metadata.downloadDate},
                    "localPath": "${metadata.localPath}"
                }
            """.trimIndent()
            metadataFile.writeText(metadataJson)
        } catch (e: Exception) {
            TraceUtils.logE(TAG, "Error saving metadata ${e.message}")
            TraceUtils.logException(e)
        }
    }

    /**
     * Pulls each field by finding `"key": ` and reading up to the next quote for strings, or the
     * next comma for numbers. For example, `"contentLength": 4096,` gives 4096. downloadDate is
     * followed by a comma because localPath comes after it. An empty etag becomes null, and any
     * parse error gives null, which checkIfFileNeedsUpdate treats as stale.
     */
    internal fun readMetadata(metadataFile: File): FileMetadata? {
        return try {
            val content = metadataFile.readText()
            val url = content.substringAfter("\"url\": \"").substringBefore("\"")
            val lastModified = content.substringAfter("\"lastModified\": ").substringBefore(",").toLong()
            val etag = content.substringAfter("\"etag\": \"").substringBefore("\"").takeIf { it.isNotEmpty() }
            val contentLength = content.substringAfter("\"contentLength\": ").substringBefore(",").toLong()
            val downloadDate = content.substringAfter("\"downloadDate\": ").substringBefore(",").toLong()
            val localPath = content.substringAfter("\"localPath\": \"").substringBefore("\"")

            FileMetadata(url, lastModified, etag, contentLength, downloadDate, localPath)
        } catch (e: Exception) {
            TraceUtils.logE(TAG, "Error reading metadata ${e.message}")
            TraceUtils.logException(e)
            null
        }
    }

    /**
     * Matches lowercased message text and the exception's simple class name against keyword
     * groups. The first matching branch wins, so order decides the outcome. "Connection timeout"
     * becomes NETWORK_ERROR, because the network branch precedes TIMEOUT_ERROR. A null message is
     * treated as "".
     */
    private fun categorizeError(exception: Exception): ErrorType {
        val message = exception.message?.lowercase() ?: ""
        val exceptionType = exception.javaClass.simpleName.lowercase()

        TraceUtils.logE(TAG, "Error categorization - Exception: ${exception.javaClass.simpleName}")
        TraceUtils.logE(TAG, "Error categorization - Message: ${exception.message}")
        TraceUtils.logE(TAG, "Error categorization - Cause: ${exception.cause?.message}")

        return when {
            message.contains("network") ||
                    message.contains("connection") ||
                    message.contains("unreachable") ||
                    message.contains("timeout") ||
                    exceptionType.contains("socket") ||
                    exceptionType.contains("connect") -> ErrorType.NETWORK_ERROR

            message.contains("server returned http") ||
                    message.contains("http") ||
                    message.contains("500") ||
                    message.contains("502") ||
                    message.contains("503") -> ErrorType.SERVER_ERROR

            message.contains("file not found") ||
                    message.contains("404") ||
                    message.contains("not found") -> ErrorType.FILE_NOT_FOUND_ON_SERVER

            // && binds tighter than ||, so this matches "download" together with "interrupted", or
            // "cancelled" on its own.
            message.contains("download") && message.contains("interrupted") ||
                    message.contains("cancelled") -> ErrorType.DOWNLOAD_INTERRUPTED

            message.contains("insufficient storage") ||
                    message.contains("no space") ||
                    message.contains("disk full") -> ErrorType.INSUFFICIENT_STORAGE

            message.contains("memory") ||
                    message.contains("outofmemory") ||
                    exceptionType.contains("outofmemory") -> ErrorType.MEMORY_ERROR

            message.contains("storage") ||
                    message.contains("write") ||
                    message.contains("permission denied") ||
                    message.contains("read-only") -> ErrorType.STORAGE_WRITE_ERROR

            message.contains("too large") ||
                    message.contains("file size") ||
                    message.contains("exceeds") -> ErrorType.FILE_TOO_LARGE

            message.contains("corrupted") ||
                    message.contains("mismatch") ||
                    message.contains("invalid") ||
                    message.contains("malformed") -> ErrorType.FILE_CORRUPTED

            message.contains("parsing") ||
                    message.contains("parse") ||
                    message.contains("xml") ||
                    message.contains("kml") ||
                    message.contains("zip") ||
                    message.contains("invalid xml") ||
                    message.contains("malformed xml") ||
                    message.contains("sax") ||
                    message.contains("dom") ||
                    message.contains("unexpected") ||
                    exceptionType.contains("sax") ||
                    exceptionType.contains("xml") ||
                    exceptionType.contains("parse") -> ErrorType.PARSING_ERROR

            message.contains("timeout") ||
                    message.contains("timed out") ||
                    exceptionType.contains("timeout") -> ErrorType.TIMEOUT_ERROR

            message.contains("permission") ||
                    message.contains("access denied") ||
                    message.contains("forbidden") ||
                    message.contains("401") ||
                    message.contains("403") -> ErrorType.PERMISSION_ERROR

            else -> {
                TraceUtils.logE(TAG, "UNKNOWN ERROR DETAILS:")
                TraceUtils.logE(TAG, "Full exception: $exception")
                TraceUtils.logE(TAG, "Exception class: ${exception.javaClass}")
                TraceUtils.logE(TAG, "Message: ${exception.message}")
                TraceUtils.logE(TAG, "Cause: ${exception.cause}")
                TraceUtils.logE(TAG, "Stack trace: ${exception.stackTrace.joinToString("\n")}")
                ErrorType.UNKNOWN_ERROR
            }
        }
    }

    enum class ErrorType {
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

    /**
     * Within one run, callbacks begin with CheckingMemory. Each layer then reports CheckingCache,
     * plus CheckingServerFile and repeated Downloading when it is fetched. RenderingLayer follows
     * for each downloaded layer, and the run ends in exactly one of Success, Error or Cancelled.
     */
    sealed class OperationState {
        object CheckingCache : OperationState()
        object CheckingServerFile : OperationState()
        object CheckingMemory : OperationState()

        data class Downloading(
            val layerStates: Map<String, KmzLayerState>,
            val overallProgress: Int
        ) : OperationState()

        data class RenderingLayer(
            val layerName: String,
            val progress: Int
        ) : OperationState()

        data class Success(
            val successfulLayers: List<KmzLayerState>,
            val failedLayers: List<KmzLayerState>
        ) : OperationState()

        data class Error(
            val exception: Exception,
            val errorType: ErrorType
        ) : OperationState()

        object Cancelled : OperationState()
    }

    /**
     * error stays null whenever isValid is true in the shown code.
     */
    data class ValidationResult(
        val isValid: Boolean,
        val error: String? = null
    )

    /**
     * Safe to call with an unknown id, since the lookup is null and the cancel is skipped.
     * Cancelling makes the job report Cancelled.
     */
    fun cancelOperation(jobId: String) {
        activeJobs[jobId]?.cancel()
        activeJobs.remove(jobId)
    }

    fun cancelAllOperations() {
        activeJobs.values.forEach { it.cancel() }
        activeJobs.clear()
    }

    /**
     * False both for ids never started and for jobs that have completed or been cancelled.
     */
    fun isOperationInProgress(jobId: String): Boolean {
        return activeJobs[jobId]?.isActive == true
    }

    /**
     * Removes only kmz_cache, meaning the downloaded files and sidecars, and getCacheDirectory
     * recreates it on next use. The kmz_extracted directory lives directly under the app cache and
     * is left alone.
     */
    fun clearCache(context: Context) {
        try {
            val cacheDir = getCacheDirectory(context)
            cacheDir.deleteRecursively()
        } catch (e: Exception) {
            TraceUtils.logE(TAG, "Error clearing cache ${e.message}")
            TraceUtils.logException(e)
        }
    }

    /**
     * Counts only downloaded KMZ files, skipping the .metadata sidecars. Any error is reported as
     * 0.
     */
    fun getCacheSize(context: Context): Long {
        return try {
            val cacheDir = getCacheDirectory(context)
            cacheDir.walkTopDown()
                .filter { it.isFile && !it.name.endsWith(METADATA_FILE_SUFFIX) }
                .map { it.length() }
                .sum()
        } catch (e: Exception) {
            TraceUtils.logE(TAG, "Error getting cache size${e.message}")
            TraceUtils.logException(e)
            0L
        }
    }

    /**
     * Only the running jobs are cancelled; this process-wide singleton's coroutineScope stays
     * usable for later launches.
     */
    fun cleanup() {
        cancelAllOperations()
        supervisorJob.cancelChildren()
    }

    /**
     * Does nothing for a null file. Otherwise it copies the first .kml entry to <app
     * cache>/kmz_extracted/doc.kml and records that directory in extractionPaths. Because the
     * directory name is fixed, each call wipes the previous extraction; renderMutex keeps renders
     * from overlapping.
     */
    private fun extractKmlFromKmz(context: Context, kmzFile: File?) {
        kmzFile?.let {
            if (!it.exists() || it.length() == 0L) {
                throw Exception("KMZ file does not exist or is empty")
            }

            var zipInputStream: ZipInputStream? = null
            var zipEntry: ZipEntry?
            var fileOutputStream: FileOutputStream? = null

            try {
                zipInputStream = ZipInputStream(FileInputStream(it))
                val uniqueDirName = generateUniqueExtractionDirName(kmzFile)
                val extractionDir = File(context.cacheDir, uniqueDirName)

                if (extractionDir.exists()) {
                    extractionDir.deleteRecursively()
                }
                extractionDir.mkdirs()

                // Holds the name of the last entry read. If the loop ends without reaching a .kml
                // entry, the check below throws. An archive with no entries leaves it "" and also
                // throws.
                var entryName = ""
                while (zipInputStream.nextEntry.also { zipEntry = it } != null) {
                    entryName = zipEntry!!.name
                    TraceUtils.logE(TAG, "Processing KMZ entry: $entryName")
                    
                    // Found KML file in KMZ
                    if (entryName.endsWith(".kml", ignoreCase = true)) {
                        break
                    }
                }
                
                // No KML entry in the archive: drop the empty extraction dir
                if (!entryName.endsWith(".kml", ignoreCase = true)) {
                    extractionDir.deleteRecursively()
                    // This propagates through renderLayer to the render loop, so a file with no
                    // .kml entry, including a plain KML download, is marked render-failed rather
                    // than handed to KmlLayer.
                    throw IOException("No KML file found in KMZ archive")
                }

                val extractedKmlFile = File(extractionDir, "doc.kml")
                fileOutputStream = FileOutputStream(extractedKmlFile)

                try {
                    val buffer = ByteArray(8192)
                    var len: Int
                    var totalBytesRead = 0L
                    // The same 100 MiB ceiling as the download limit, but applied to the
                    // uncompressed bytes being written.
                    val maxFileSize = 100 * 1024 * 1024L

                    // ZipInputStream.read returns bytes from the current entry only, so this
                    // copies just the matched .kml entry.
                    while (zipInputStream.read(buffer).also { len = it } > 0) {
                        fileOutputStream.write(buffer, 0, len)
                        totalBytesRead += len

                        if (totalBytesRead > maxFileSize) {
                            throw IOException("Extracted KML file exceeds maximum size limit")
                        }
                    }

                    fileOutputStream.flush()

                    if (extractedKmlFile.length() == 0L) {
                        throw IOException("Extracted KML file is empty")
                    }

                    synchronized(extractionPaths) {
                        extractionPaths[it.absolutePath] = ExtractionInfo(extractionDir.absolutePath)

                        // Trimming starts only past 20 entries and removes down to 10. With 21
                        // entries, the 11 oldest by extractionTime are dropped. The directory just
                        // written is never deleted, even if it is among them.
                        if (extractionPaths.size > MAX_EXTRACTION_DIRS * 2) {
                            val oldestEntries = extractionPaths.entries
                                .sortedBy { it.value.extractionTime }
                                .take(extractionPaths.size - MAX_EXTRACTION_DIRS)

                            oldestEntries.forEach { (key, value) ->
                                extractionPaths.remove(key)
                                if (value.extractionPath != extractionDir.absolutePath) {
                                    File(value.extractionPath).deleteRecursively()
                                }
                            }
                        }
                    }

                    TraceUtils.logE(TAG, "Successfully extracted KML to: ${extractedKmlFile.absolutePath}")

                } catch (e: Exception) {
                    TraceUtils.logE(TAG, "Error while extracting KML content: ${e.message}")
                    // Removes the partly written directory before rethrowing, so no half-written
                    // doc.kml is left for parsing.
                    extractionDir.deleteRecursively()
                    throw e
                }

            } catch (e: Exception) {
                TraceUtils.logE(TAG, "Error extracting KMZ file: ${e.message}")
                TraceUtils.logException(e)
                throw e
            } finally {
                try {
                    fileOutputStream?.close()
                    zipInputStream?.close()
                } catch (e: IOException) {
                    TraceUtils.logException(e)
                }
            }
        }
    }

    /**
     * Ignores its argument and always returns the same name. That is why cleanUPKMLFolder can pass
     * null and still find the directory.
     */
    private fun generateUniqueExtractionDirName(kmzFile: File?): String {
        return "kmz_extracted"
    }

    /**
     * Looked up by absolute path, so it returns null unless extractKmlFromKmz has succeeded for
     * this exact file.
     */
    internal fun getExtractionPath(kmzFile: File): String? {
        return extractionPaths[kmzFile.absolutePath]?.extractionPath
    }

    /**
     * First deletes matching directories older than the age limit, then keeps only the
     * MAX_EXTRACTION_DIRS newest by lastModified. Each deleted directory's entries are also
     * removed from extractionPaths. Errors are logged, not thrown.
     */
    private fun cleanupOldExtractedDirs(context: Context) {
        try {
            // 24 hours * 60 * 60 * 1000 = 86,400,000 ms before now.
            val cutoffTime = System.currentTimeMillis() - (MAX_EXTRACTION_DIR_AGE_HOURS * 60 * 60 * 1000)
            val cacheDir = context.cacheDir

            // listFiles returns null when the cache directory cannot be listed, and the early
            // return covers that case.
            val extractedDirs = cacheDir.listFiles { file ->
                file.isDirectory && file.name.startsWith("kmz_extracted_")
            } ?: return

            extractedDirs.forEach { dir ->
                if (dir.lastModified() < cutoffTime) {
                    dir.deleteRecursively()

                    synchronized(extractionPaths) {
                        extractionPaths.entries.removeIf { (_, info) ->
                            info.extractionPath == dir.absolutePath // Convert File to String for comparison
                        }
                    }
                }
            }

            val remainingDirs = cacheDir.listFiles { file ->
                file.isDirectory && file.name.startsWith("kmz_extracted_")
            }?.sortedBy { it.lastModified() }

            if (remainingDirs != null && remainingDirs.size > MAX_EXTRACTION_DIRS) {
                // With 13 remaining directories, the 3 oldest are deleted.
                val dirsToDelete = remainingDirs.take(remainingDirs.size - MAX_EXTRACTION_DIRS)
                dirsToDelete.forEach { dir ->
                    dir.deleteRecursively()
                    synchronized(extractionPaths) {
                        extractionPaths.entries.removeIf { (_, info) ->
                            info.extractionPath == dir.absolutePath
                        }
                    }
                }
            }
        } catch (e: Exception) {
            TraceUtils.logE(TAG, "Error during cleanup: ${e.message}")
            TraceUtils.logException(e)
        }
    }

    /**
     * coordinates keep file order. POINT geometries usually carry one coordinate, but
     * renderGeometries draws a marker for each one present.
     */
    class KmlGeometry(
        var type: Type,
        var coordinates: List<LatLng>
    ) {
        enum class Type {
            POLYGON,
            LINESTRING,
            POINT
        }
    }

    /**
     * Collects geometries grouped by kind: all Polygons first, then LineStrings, then Points,
     * regardless of their order in the document. Each element contributes only its first
     * <coordinates> descendant, so a polygon yields one ring. A parse failure returns whatever was
     * gathered so far, which is empty if the document never parsed.
     */
    internal fun parseBoundariesFromKml(kmlFile: File): List<KmlGeometry> {
        val geometries = mutableListOf<KmlGeometry>()

        try {
            val factory = DocumentBuilderFactory.newInstance()
            // Downloaded KML must not pull in external entities
            runCatching { factory.setFeature("http://xml.org/sax/features/external-general-entities", false) }
            runCatching { factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false) }
            val builder = factory.newDocumentBuilder()
            val doc = builder.parse(kmlFile)
            doc.documentElement.normalize()

            // The factory is not namespace-aware, so getElementsByTagName matches the literal tag
            // name. Polygons nested inside a MultiGeometry are found individually.
            val polygons = doc.getElementsByTagName("Polygon")
            for (i in 0 until polygons.length) {
                val polygonElement = polygons.item(i) as Element
                val coordinatesElement = polygonElement.getElementsByTagName("coordinates")
                if (coordinatesElement.length > 0) {
                    val coordinatesText = coordinatesElement.item(0).textContent
                    val coordinates = parseCoordinates(coordinatesText)
                    if (coordinates.isNotEmpty()) {
                        geometries.add(KmlGeometry(KmlGeometry.Type.POLYGON, coordinates))
                    }
                }
            }

            val lineStrings = doc.getElementsByTagName("LineString")
            for (i in 0 until lineStrings.length) {
                val lineStringElement = lineStrings.item(i) as Element
                val coordinatesElement = lineStringElement.getElementsByTagName("coordinates")
                if (coordinatesElement.length > 0) {
                    val coordinatesText = coordinatesElement.item(0).textContent
                    val coordinates = parseCoordinates(coordinatesText)
                    if (coordinates.isNotEmpty()) {
                        geometries.add(KmlGeometry(KmlGeometry.Type.LINESTRING, coordinates))
                    }
                }
            }

            val points = doc.getElementsByTagName("Point")
            for (i in 0 until points.length) {
                val pointElement = points.item(i) as Element
                val coordinatesElement = pointElement.getElementsByTagName("coordinates")
                if (coordinatesElement.length > 0) {
                    val coordinatesText = coordinatesElement.item(0).textContent
                    val coordinates = parseCoordinates(coordinatesText)
                    if (coordinates.isNotEmpty()) {
                        geometries.add(KmlGeometry(KmlGeometry.Type.POINT, coordinates))
                    }
                }
            }

        } catch (e: Exception) {
            TraceUtils.logE(TAG, "KmzFileManagerError parsing KML file: ${e.message} " + "Error parsing ${e}")
        }

        return geometries
    }

    /**
     * KML tuples are "lon,lat[,alt]" separated by whitespace, and LatLng takes latitude first. For
     * example, "10.5,20.25,0 11,21,0" becomes LatLng(20.25,10.5) and LatLng(21,11). Tuples with
     * fewer than two parts are skipped. A non-numeric value stops the loop but keeps the pairs
     * parsed before it.
     */
    private fun parseCoordinates(coordinatesText: String): List<LatLng> {
        val coordinates = mutableListOf<LatLng>()

        try {
            val cleanedText = coordinatesText.trim { it <= ' ' }
            // Splitting "" yields [""], and dropLastWhile removes it, so blank coordinate text
            // gives an empty list.
            val coordinatePairs = cleanedText.split("\\s+".toRegex()).dropLastWhile { it.isEmpty() }

            for (pair in coordinatePairs) {
                val trimmedPair = pair.trim { it <= ' ' }
                val parts = trimmedPair.split(",".toRegex()).dropLastWhile { it.isEmpty() }

                if (parts.size >= 2) {
                    val longitude = parts[0].toDouble()
                    val latitude = parts[1].toDouble()
                    coordinates.add(LatLng(latitude, longitude))
                }
            }
        } catch (e: Exception) {
            TraceUtils.logE(TAG, "KmzFileManagerFailed to parse coordinate string: ${e.message} " + "Error parsing ${e}")
        }

        return coordinates
    }

    /**
     * Moves the camera to a fixed coordinate at zoom 10 and does nothing when the map is null.
     */
    fun setDefaultMapLocation(googleMap: GoogleMap?) {
        val defaultLocation = LatLng(-3.552392, 121.848701)
        if (googleMap != null) {
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(defaultLocation, 10f))
            TraceUtils.logE(TAG, "KmzFileManagerGoogleMapKMZ Set default map location: $defaultLocation")
        }
    }

    /**
     * Runs on Main so every read-modify-write of _layerStates happens on one thread without a
     * suspension in between. An update for a URL not in the map changes nothing and adds no entry.
     */
    internal suspend fun updateLayerState(
        url: String,
        update: (KmzLayerState) -> KmzLayerState
    ) {
        withContext(Dispatchers.Main) {
            _layerStates.value = _layerStates.value.mapValues { (key, state) ->
                if (key == url) update(state) else state
            }
        }
    }

    /**
     * A plain integer average over all layers, including ones already finished. Layers at 100, 50
     * and 0 give 150 / 3 = 50.
     */
    internal fun calculateOverallProgress(): Int {
        val states = _layerStates.value
        if (states.isEmpty()) return 0

        val totalProgress = states.values.sumOf { it.downloadProgress }
        return totalProgress / states.size
    }

    /**
     * Extracts and parses on IO, then draws on Main. When extraction succeeds but no geometry
     * parses, the KMZ goes to KmlLayer instead. When extraction throws, the exception reaches the
     * caller, which marks the layer render-failed.
     */
    private suspend fun renderLayer(
        context: Context,
        googleMap: GoogleMap,
        config: KmzLayerConfig,
        kmzFile: File
    ) {
        // The extraction path is looked up again after extracting, and exists() guards against a
        // doc.kml that has since been removed.
        val geometries = withContext(Dispatchers.IO) {
            extractKmlFromKmz(context, kmzFile)
            val extractedKml = getExtractionPath(kmzFile)?.let { File(it, "doc.kml") }
            if (extractedKml != null && extractedKml.exists()) {
                parseBoundariesFromKml(extractedKml)
            } else {
                emptyList()
            }
        }
        withContext(Dispatchers.Main) {
            // Draw parsed geometries when available, otherwise hand the file to KmlLayer
            // The camera moves only on the parsed-geometry path; KmlLayer output does not change
            // it.
            if (geometries.isNotEmpty()) {
                renderGeometries(googleMap, geometries, config)
                adjustMapCamera(googleMap, geometries, context)
            } else {
                loadKmzFile(context, googleMap, kmzFile)?.addLayerToMap()
            }
        }
    }

    /**
     * Must run on the main thread because it adds map objects. Polygons use the layer colour for
     * the outline and the same colour at 20% of its alpha for the fill. Each point coordinate
     * becomes its own marker, titled with the layer name and tinted with the colour's hue.
     */
    internal fun renderGeometries(
        googleMap: GoogleMap,
        geometries: List<KmlGeometry>,
        config: KmzLayerConfig
    ) {
        geometries.forEach { geometry ->
            when (geometry.type) {
                KmlGeometry.Type.POLYGON -> {
                    googleMap.addPolygon(
                        PolygonOptions()
                            .addAll(geometry.coordinates)
                            .strokeColor(config.color)
                            .strokeWidth(2f)
                            .fillColor(adjustAlpha(config.color, 0.2f))
                    )
                }
                KmlGeometry.Type.LINESTRING -> {
                    googleMap.addPolyline(
                        PolylineOptions()
                            .addAll(geometry.coordinates)
                            .color(config.color)
                            .width(2f)
                    )
                }
                KmlGeometry.Type.POINT -> {
                    geometry.coordinates.forEach { coord ->
                        googleMap.addMarker(
                            MarkerOptions()
                                .position(coord)
                                .title(config.layerName)
                                .icon(BitmapDescriptorFactory.defaultMarker(
                                    getHueFromColor(config.color)
                                ))
                        )
                    }
                }
            }
        }
    }

    /**
     * Fits the camera to a bounds covering every coordinate of every geometry, padded by the
     * map_padding dimension. The guard only tests that the first geometry has coordinates, which
     * parseBoundariesFromKml always guarantees.
     */
    internal fun adjustMapCamera(
        googleMap: GoogleMap,
        geometries: List<KmlGeometry>,
        context: Context
    ) {
        if (geometries.isNotEmpty() && geometries[0].coordinates.isNotEmpty()) {
            val builder = LatLngBounds.builder()
            geometries.forEach { geometry ->
                geometry.coordinates.forEach { coord ->
                    builder.include(coord)
                }
            }
            val bounds = builder.build()
            val padding = context.resources.getDimensionPixelSize(R.dimen.map_padding)
            googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding))
        }
    }

    /**
     * Scales only the alpha channel and keeps RGB. An opaque colour (255) with factor 0.2 gives
     * 51; an alpha of 200 gives 40.
     */
    private fun adjustAlpha(color: Int, factor: Float): Int {
        val alpha = (Color.alpha(color) * factor).toInt().coerceIn(0, 255)
        return Color.argb(
            alpha,
            Color.red(color),
            Color.green(color),
            Color.blue(color)
        )
    }

    /**
     * colorToHSV fills hue, saturation and value; only the hue is used, in the 0..360 range that
     * defaultMarker takes.
     */
    private fun getHueFromColor(color: Int): Float {
        val hsv = FloatArray(3)
        Color.colorToHSV(color, hsv)
        return hsv[0] // Hue value from 0-360
    }

    /**
     * Deletes the shared kmz_extracted directory. Entries in extractionPaths are left in place;
     * renderLayer re-extracts before each parse and checks that doc.kml exists.
     */
    fun cleanUPKMLFolder(aContext: Context) {
        try {
            val extractionDirName = generateUniqueExtractionDirName(null)
            val file = File(aContext.cacheDir, extractionDirName)
            if(file.exists()){
                file.deleteRecursively()
            }
        }catch (e:Exception){
            TraceUtils.logException(e)
        }
    }
}
