/*
 * Downloads, checks, extracts and imports the spam-number ZIP, driven by checkAndDownloadUpdates.
 * That method checks permissions first. performUpdateProcess then downloads through downloadFile,
 * which retries performDownloadWithOkHttp on IO errors, while processResponse turns the HTTP reply
 * into a file on disk or an error pair. The ZIP is checked against the SHA-256 stored from the
 * response header, unzipped into phone_data/call_directory_data and handed to
 * CsvProcessingService. The steps share state: the checksum, record count and ETag in
 * AppPreference, pendingETagValue set while reading the response and passed on before CSV
 * processing, and UpdateStateManager.isUpdating during the run.
 */
package com.selvifen.antispamlib.callmonitor.localrepo.phonelookup.services

import android.content.Context
import android.os.Build
import androidx.work.Data
import com.selvifen.antispamlib.callmonitor.AntiSpamInitializer
import com.selvifen.antispamlib.callmonitor.analytics.AppAnalyticsSdk
import com.selvifen.antispamlib.callmonitor.database.AppDatabase
import com.selvifen.antispamlib.callmonitor.localrepo.CheckSumUtils
import com.selvifen.antispamlib.callmonitor.localrepo.UnZip
import com.selvifen.antispamlib.callmonitor.localrepo.ZipValidationUtils
import com.selvifen.antispamlib.callmonitor.localrepo.phonelookup.UpdateStateManager
import com.selvifen.antispamlib.callmonitor.localrepo.phonelookup.utils.ZipFileUtils
import com.selvifen.antispamlib.callmonitor.network.RequestClient
import com.selvifen.antispamlib.callmonitor.network.common.AppSettings
import com.selvifen.antispamlib.callmonitor.network.common.ProjectHeaders
import com.selvifen.antispamlib.callmonitor.storage.AppPreference
import com.selvifen.antispamlib.callmonitor.utils.TraceUtils
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.MalformedURLException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Headers
import okhttp3.Request
import okhttp3.Response

// Converts the error info into WorkManager output data
fun DownloadErrorInfo.toData(): Data {
    // Only errorCode, errorMessage and contentType go into the Data; the state label is not
    // included in the output.
    return Data.Builder()
        .putInt("errorCode", errorCode)
        .putString("errorMessage", errorMsg)
        .putString("contentType", contentType)
        .build()
}

/**
 * Central update orchestrator
 * Coordinates download, validation, extraction, and processing
 */
class UpdateManager(
    private val context: Context,
    private val csvProcessingService: CsvProcessingService
) {
    /**
     * Holds the call created on each download attempt, replaced every time; after execution
     * nothing else in this class uses it.
     */
    private var mCall: Call? = null
    /**
     * Set just before the download starts in performUpdateProcess and read by processResponse to
     * log the elapsed time once the ZIP body has been written.
     */
    var startDwnZipTime = 0L

    companion object {
        private const val TAG = "UpdateManager"
        /**
         * Limit applied to the declared Content-Length in processResponse: 100 * 1024 * 1024 =
         * 104,857,600 bytes. A larger declared body is rejected before any byte is written.
         */
        private const val MAX_FILE_SIZE_MB = 100L
        /**
         * Used both as the BufferedInputStream size and as the copy buffer, so each read moves at
         * most 8192 bytes.
         */
        private const val DOWNLOAD_BUFFER_SIZE = 8192
    }

    // Store the ETag value for later saving when CSV processing completes
    private var pendingETagValue: Long? = null

    /**
     * Checks preconditions before any network work: anti-protection permission, overlay permission
     * and, on Android Q and later, a configured default caller ID. Any failed check cancels the
     * scheduled update work and returns a failure. Below Q the caller ID check is not applied and
     * the update runs directly. A success holding null means nothing failed, while a success
     * holding a DownloadErrorInfo is a handled failure from the download step.
     */
    suspend fun checkAndDownloadUpdates(): Result<DownloadErrorInfo?> =
        withContext(Dispatchers.IO) {
            try {
                // Check if anti-protection permission is granted first
                TraceUtils.logE(
                    "UpdateWorker",
                    "UpdateWorker Starting update check 3"
                )
                if (!AntiSpamInitializer.getInstance()
                        .getAntiProtectionPermission(context)
                ) {
                    TraceUtils.logE(
                        "UpdateWorker",
                        "Update check skipped: Anti-protection permission not granted"
                    )
                    AntiSpamInitializer.getInstance().cancelUpdateWorkScheduler(context)
                    return@withContext Result.failure(Exception("Local Directory Download API not Called,READ_PHONE or CALL_LOGS permission not granted"))
                }

                if (!AntiSpamInitializer.getInstance()
                        .isOverlayPermissionGrantedNew(context)
                ) {
                    TraceUtils.logE(
                        "UpdateWorker",
                        "Update check skipped: Overlay permission not granted"
                    )
                    AntiSpamInitializer.getInstance().cancelUpdateWorkScheduler(context)
                    return@withContext Result.failure(Exception("Local Directory Download API not Called,Overlay permission not granted"))
                }


                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (AntiSpamInitializer.getInstance()
                            .isDefaultCallerIdConfigured()
                    ) {
                        return@withContext performUpdateProcess()
                    } else {
                        TraceUtils.logE(
                            "UpdateWorker",
                            "Update check skipped: Default caller ID not configured"
                        )
                        AntiSpamInitializer.getInstance().cancelUpdateWorkScheduler(context)
                        return@withContext Result.failure(Exception("Local Directory Download API not Called,Default caller ID not configured"))
                    }
                } else {
                    TraceUtils.logE(
                        "UpdateWorker",
                        "Update check skipped: Android version is less than Q"
                    )
                    return@withContext performUpdateProcess()
                }


            } catch (e: Exception) {
                // Catches exceptions from the permission checks and AntiSpamInitializer calls.
                // performUpdateProcess returns its own failures as Result values.
                TraceUtils.logE(TAG, "Update failed" + e)
                // Log UPDATE_PROCESS_FAILED event
                AppAnalyticsSdk.getAnalyticsInstance().logNegativeEvents(
                    "UPDATE_PROCESS_FAILED",
                    "Exception: ${e.message}"
                )

                Result.failure(e)
            } finally {
                // Reset here as well as inside performUpdateProcess, so the flag is also cleared
                // when a permission check returns early or throws.
                UpdateStateManager.isUpdating = false
            }
        }

    /**
     * Runs the steps in a fixed order, each depending on the one before: download, checksum,
     * unzip, empty-folder check, CSV import. Some stops only log an analytics event and still
     * return success: a failed download (carrying its DownloadErrorInfo), and a 304 with no new
     * ZIP, a bad checksum or an empty extraction folder (carrying null). Only an unzip exception,
     * a missing extraction folder, a CSV exception, or a run with errors and zero processed
     * records become Result.failure.
     */
    private suspend fun performUpdateProcess(): Result<DownloadErrorInfo?> =
        withContext(Dispatchers.IO) {
            try {
                TraceUtils.logE(
                    "UpdateWorker",
                    "UpdateWorker Starting update check 3"
                )

                // Marks the update as running for anything reading UpdateStateManager; both
                // finally blocks clear it again.
                UpdateStateManager.isUpdating = true


                // Prepare directories
                val localDirectory = File(context.filesDir, "phone_data")
                if (!localDirectory.exists()) localDirectory.mkdirs()

                val zipFile = File(localDirectory, "call_directory_data.zip")
                // Both paths are fixed, so every run writes the same ZIP location and extracts
                // into the same folder. The 304 branch of processResponse builds this same folder
                // path to reprocess earlier data.
                val unZipDirectory = File(localDirectory, "call_directory_data")

                // Download ZIP file
                startDwnZipTime = System.currentTimeMillis()
                // downloadSuccess is true both when a new ZIP was written and when a 304 reply led
                // to reprocessing of existing CSV files. The second case leaves no ZIP, and the
                // existence check below tells the two apart.
                val (downloadSuccess, downloadErrorInfo) = downloadFile(zipFile)
                if (!downloadSuccess) {
                    TraceUtils.logE("UpdateWorker", "Download failed, aborting update process")
                    downloadErrorInfo?.let { errorInfo ->
                        AppAnalyticsSdk.getAnalyticsInstance().logNegativeEvents(
                            errorInfo.state,
                            "${errorInfo.errorCode} | ${errorInfo.errorMsg}}"
                        )
                    }
                    // Returned as success with the error info, not as a failure, and UpdateWorker
                    // turns any non-null info into a failed work result. For example, a 304 where
                    // the database already holds at least the stored record count arrives here as
                    // Zip_NOT_UPDATED with code -1.
                    return@withContext Result.success(downloadErrorInfo)
                }
                if (!zipFile.exists()) {
                    // Not modified: existing local data was already reprocessed
                    return@withContext Result.success(null)
                }
                TraceUtils.logE(
                    "UpdateWorker",
                    "UpdateWorker Zip File downloaded successfully: ${zipFile.absolutePath}"
                )
                // Log positive event for successful ZIP download
                AppAnalyticsSdk.getAnalyticsInstance().logPositiveEvents("ZIP_DOWNLOAD_SUCCESS")
                TraceUtils.logE(
                    "UpdateWorker",
                    "UpdateWorker Processing JSON files Zip DownloadTime::" + (System.currentTimeMillis() - startDwnZipTime)
                )
                var prevTime = System.currentTimeMillis()
                // Compares the file's SHA-256 with the hash stored from the X-File-Hash header. A
                // mismatch stops the update with success(null), and the ZIP stays on disk because
                // nothing on this path deletes it.
                if (!zipFile.exists() || !validateCheckSumSHA256(zipFile)) {
                    TraceUtils.logE("validateCheckSum", "validateCheckSum Failed")
                    AppAnalyticsSdk.getAnalyticsInstance()
                        .logNegativeEvents("INVALID_CHECKSUM", "")
                    return@withContext Result.success(null)
                } else {
                    // Log positive event for valid checksum
                    AppAnalyticsSdk.getAnalyticsInstance().logPositiveEvents("VALID_CHECKSUM")
                }

                // Extract ZIP file
                initiateUnZipProcess(zipFile, unZipDirectory)
                TraceUtils.logE(
                    "UpdateWorker",
                    "UpdateWorker Processing JSON files UnZip Time::" + (System.currentTimeMillis() - prevTime)
                )
                // isFolderEmpty throws IllegalArgumentException when the folder does not exist.
                // That exception lands in the catch below and becomes a failure instead of the
                // UNZIP_FOLDER_EMPTY path.
                if (isFolderEmpty(unZipDirectory.absolutePath)) {
                    AppAnalyticsSdk.getAnalyticsInstance().logNegativeEvents("UNZIP_FOLDER_EMPTY", "")
                    return@withContext Result.success(null)
                } else {
                    // Log positive event for successful unzip
                    AppAnalyticsSdk.getAnalyticsInstance().logPositiveEvents("UNZIP_SUCCESS")
                }
                prevTime = System.currentTimeMillis()
                TraceUtils.logE(
                    "UpdateWorker",
                    "UpdateWorker Processing CSV files startCsvProcessingTime::" + prevTime
                )
                // The ETag parsed from this download's response is handed over before processing
                // starts. pendingETagValue is not cleared afterwards; it is refreshed only when a
                // 200 or 201 ZIP response passes the size and space checks and reaches
                // saveETagValue.
                pendingETagValue?.let {
                    csvProcessingService.setETagForDelayedSave(it)
                }
                val csvProcessingResult = csvProcessingService.processCsvFiles(unZipDirectory)

                if (csvProcessingResult.isSuccess) {
                    // A successful Result that holds null skips every check below and still
                    // returns success(null).
                    val response = csvProcessingResult.getOrNull()

                    // Enhanced success/failure logic based on response
                    response?.let {
                        // Decision by counts: 5 errors and 0 processed fails the update; 5 errors
                        // and 3 processed only logs CSV_PROCESSING_CRITICAL and still succeeds; 0
                        // errors and 0 processed succeeds with no warning.
                        TraceUtils.logE(
                            "CsvProcessing",
                            "CSV Processing completed - Processed: ${it.processedRecords}, Errors: ${it.errors}"
                        )

                        // Check if processing failed completely
                        if (it.errors > 0 && it.processedRecords == 0) {
                            TraceUtils.logE(
                                "CsvProcessing",
                                "CSV Processing failed completely - no records processed"
                            )
                            AppAnalyticsSdk.getAnalyticsInstance().logNegativeEvents(
                                "CSV_PROCESSING_FAILED",
                                "No records processed, errors: ${it.errors}"
                            )
                            return@withContext Result.failure(Exception("CSV processing failed: No records processed"))
                        } else if (it.errors > it.processedRecords) {
                            TraceUtils.logE(
                                "CsvProcessing",
                                "CSV Processing critical failure - errors exceed successes"
                            )
                            AppAnalyticsSdk.getAnalyticsInstance().logNegativeEvents(
                                "CSV_PROCESSING_CRITICAL",
                                "Errors: ${it.errors}, Processed: ${it.processedRecords}"
                            )
                        }

                        // Process succeeded - log positive event with metrics
                        AppAnalyticsSdk.getAnalyticsInstance().logPositiveEvents("PROCESSING_SUCCESS")
                        TraceUtils.logE(
                            "CsvProcessing",
                            "CSV Processing succeeded - Processed: ${it.processedRecords}, Errors: ${it.errors}"
                        )
                    }
                    TraceUtils.logE(
                        "UpdateWorker",
                        "UpdateWorker Processing CSV files endCsvProcessingTime::" + (System.currentTimeMillis() - prevTime)
                    )

                    Result.success(null)
                } else {
                    val exception = csvProcessingResult.exceptionOrNull()
                    TraceUtils.logE(
                        "CsvProcessing",
                        "CSV Processing failed with exception: ${exception?.message}"
                    )

                    // Log CSV processing exception event
                    AppAnalyticsSdk.getAnalyticsInstance().logNegativeEvents(
                        "CSV_PROCESSING_EXCEPTION",
                        exception?.message ?: "Unknown error"
                    )

                    // A failed Result without an exception still becomes a failure, with a generic
                    // message.
                    Result.failure(exception ?: Exception("CSV processing failed"))
                }
            } catch (e: Exception) {
                // Catches exceptions from the unzip step, isFolderEmpty and the CSV service call.
                // downloadFile turns its own exceptions into error pairs, so network errors arrive
                // as a returned pair rather than here.
                TraceUtils.logE(TAG, "Update failed" + e)
                // Log UPDATE_PROCESS_FAILED event
                AppAnalyticsSdk.getAnalyticsInstance().logNegativeEvents(
                    "UPDATE_PROCESS_FAILED",
                    "Exception: ${e.message}"
                )

                Result.failure(e)
            } finally {
                UpdateStateManager.isUpdating = false
            }
        }

    /**
     * Deletes depth first, so children are removed before their directory, because File.delete
     * fails on a non-empty directory. Delete results are ignored, so a file that cannot be removed
     * stays without notice; only thrown exceptions such as a SecurityException are logged.
     * listFiles returning null skips the recursion.
     */
    private fun deleteRecursive(fileOrDirectory: File) {
        try {
            if (fileOrDirectory.isDirectory) {
                fileOrDirectory.listFiles()?.forEach { deleteRecursive(it) }
            }
            fileOrDirectory.delete()
        } catch (e: Exception) {
            AppAnalyticsSdk.getAnalyticsInstance().logNegativeEvents(
                "DELETE_RECURSIVE_EXCEPTION",
                "${e.message} | Path: ${fileOrDirectory.absolutePath}"
            )
            TraceUtils.logException(e)
        }
    }

    /**
     * Extracts the ZIP into unzipPath only after ZipValidationUtils accepts it, and deletes the
     * ZIP whether extraction succeeds or fails. Any exception, including the one thrown for a
     * failed validation, passes through the catch below. That catch deletes the file again, logs
     * UNZIP_FAILED when there is a message, and rethrows to performUpdateProcess.
     */
    private fun initiateUnZipProcess(aZipPath: File, unzipPath: File) {
        try {
            // Add debug logging for dynamic downloader ZIP files
            TraceUtils.logE("UpdateManager", "=== DYNAMIC ASSETS DOWNLOADER ZIP DEBUG ===")
            TraceUtils.logE("UpdateManager", "Processing ZIP: ${aZipPath.name}")
            TraceUtils.logE("UpdateManager", "ZIP Path: ${aZipPath.absolutePath}")
            TraceUtils.logE("UpdateManager", "ZIP Size: ${aZipPath.length()} bytes")
            TraceUtils.logE("UpdateManager", "=== END DYNAMIC ASSETS DEBUG ===")

            if (!ZipValidationUtils.isValidZipFile(aZipPath)) {
                val validationErrorMessage = ZipValidationUtils.getValidationErrorMessage(aZipPath)
                TraceUtils.logE("UpdateManager", "ZIP validation failed: $validationErrorMessage")
                deleteRecursive(aZipPath)
                if (validationErrorMessage != null) {
                    // Log unzip failed event with custom error message
                    AppAnalyticsSdk.getAnalyticsInstance().logNegativeEvents("UNZIP_FAILED", validationErrorMessage)
                }
                // With a null validation message this throws an Exception whose message is null,
                // so the catch below logs no further event.
                throw Exception(validationErrorMessage)
            } else {
                UnZip(aZipPath, unzipPath.absolutePath).run()
                TraceUtils.logE("UpdateManager", "Unzip success : $aZipPath")
                TraceUtils.logE("UpdateManager", "Unzip success : ${aZipPath.absolutePath}")
                // Deleting the ZIP after extraction is what lets performUpdateProcess read a
                // missing ZIP after a 304 as nothing new to process.
                deleteRecursive(aZipPath)
            }
        } catch (e: Exception) {
            TraceUtils.logE("UpdateManager", "Failed to unzip file: ${aZipPath.name} - ${e.message}")
            // Clean up the failed ZIP file
            deleteRecursive(aZipPath)
            e.message?.let {
                AppAnalyticsSdk.getAnalyticsInstance().logNegativeEvents("UNZIP_FAILED", it)
            }
            throw e
        }
    }

    /**
     * Requires an existing directory and throws IllegalArgumentException otherwise. listFiles
     * returning null, as on an I/O error, counts as empty. Subfolders count as content, so a
     * folder holding only an empty subfolder is not empty.
     */
    fun isFolderEmpty(folderPath: String): Boolean {
        val folder = File(folderPath)

        // Check if path is a valid directory
        require(folder.exists() && folder.isDirectory) { "Path is not a valid directory: $folderPath" }

        val files = folder.listFiles()
        return files == null || files.isEmpty()
    }

    /**
     * Calls performDownloadWithOkHttp up to three times: attempts 0, 1 and 2 with maxRetries 2.
     * Only thrown exceptions are retried; any returned pair, including an HTTP error, a 401 or a
     * 304 outcome, ends the loop at once. A retry happens only when shouldRetry allows it and
     * attempts remain. Otherwise the loop breaks and the last exception's message is returned as
     * ZIP_DOWNLOAD_FAILED with code -1.
     */
    private suspend fun downloadFile(targetFile: File): Pair<Boolean, DownloadErrorInfo?> = withContext(Dispatchers.IO) {
        val maxRetries = 2
        var attempt = 0
        var lastException: Exception? = null

        while (attempt <= maxRetries) {
            try {
                TraceUtils.logE(
                    "UpdateWorker",
                    "Download attempt ${attempt + 1}/${maxRetries + 1}"
                )
                val result = performDownloadWithOkHttp(targetFile, attempt)
                // On success the pair is rebuilt without error info; a failure pair is passed
                // through unchanged.
                if (result.first) {
                    return@withContext Pair(true, null)
                }
                return@withContext result
            } catch (e: Exception) {
                lastException = e
                // Each failed attempt logs its own analytics event named with the 1-based attempt
                // number, for example DOWNLOAD_EXCEPTION_ATTEMPT_2.
                TraceUtils.logE(
                    "UpdateWorker",
                    "Download attempt ${attempt + 1} failed: ${e.message}"
                )
                // Log download exception
                AppAnalyticsSdk.getAnalyticsInstance().logNegativeEvents(
                    "DOWNLOAD_EXCEPTION_ATTEMPT_${attempt + 1}",
                    e.message.toString()
                )
                // Check if we should retry
                if (!shouldRetry(e) || attempt >= maxRetries) {
                    break
                }
                // Wait before retrying
                val delayMs = calculateRetryDelay(attempt)
                TraceUtils.logE(
                    "UpdateWorker",
                    "Retrying download in ${delayMs}ms..."
                )
                // Trace when every attempt throws an IOException: attempt 0 fails and waits 1000
                // ms; attempt 1 fails and waits 2000 ms; attempt 2 fails and breaks. With two
                // retries the 10000 ms cap in calculateRetryDelay is never reached.
                delay(delayMs)
                attempt++
            }
        }
        // Download failed
        Pair(
            false,
            DownloadErrorInfo(
                "ZIP_DOWNLOAD_FAILED",
                -1,
                lastException?.message ?: "Unknown error",
                null
            )
        )
    }

    /**
     * Parse the ETag header and keep it as the pending ETag value
     * Format: [139157614] -> 139157614
     *
     * @param responseHeaders Response headers containing ETag
     */
    private fun saveETagValue(responseHeaders: Headers) {
        // Returns 0 for a missing, empty or unparsable tag, and the caller reads 0 as no ETag.
        // Examples: [139157614] gives 139157614, W/"42" gives 42, "42" gives 42, and 42 gives 42.
        // [] and "abc" give 0.
        fun parseETagLikeOriginal(eTag: String?): Long {
            if (eTag.isNullOrEmpty()) return 0

            val cleanETag = eTag.trim()

            return try {
                when {
                    // [139157614] format
                    cleanETag.startsWith("[") && cleanETag.endsWith("]") && cleanETag.length > 2 -> {
                        // The length > 2 test keeps at least one character between the brackets.
                        // [] falls through to the plain-number branch and parses to 0.
                        cleanETag.substring(1, cleanETag.length - 1).toLongOrNull() ?: 0
                    }

                    // W/"123456" format
                    cleanETag.startsWith("W/\"") && cleanETag.endsWith("\"") && cleanETag.length > 4 -> {
                        // Drops the three-character W/" prefix and the closing quote, so W/"123"
                        // becomes 123. W/"" fails the length test and then fails as a plain
                        // number, giving 0.
                        cleanETag.substring(3, cleanETag.length - 1).toLongOrNull() ?: 0
                    }

                    // "123456" format
                    cleanETag.startsWith("\"") && cleanETag.endsWith("\"") && cleanETag.length > 2 -> {
                        cleanETag.substring(1, cleanETag.length - 1).toLongOrNull() ?: 0
                    }

                    // Plain number
                    else -> {
                        cleanETag.toLongOrNull() ?: 0
                    }
                }
            } catch (e: Exception) {
                TraceUtils.logE("UpdateManager", "Error parsing ETag value: $cleanETag, error: ${e.message}")
                0
            }
        }

        val rawETag = responseHeaders["Etag"]?.trim()

        val parsedETag = parseETagLikeOriginal(rawETag)
        TraceUtils.logE(TAG, "ETag parsed in DownloadFile: $parsedETag")

        // Store the ETag value for later saving when CSV processing completes
        if (parsedETag != 0L) {
            pendingETagValue = parsedETag
        } else {
            // A response without a usable tag clears any value left from an earlier download, so
            // no stale tag is handed on.
            pendingETagValue = null
        }
    }

    /**
     * Check if an exception should trigger a retry
     */
    private fun shouldRetry(exception: Exception): Boolean {
        // MalformedURLException extends IOException, so it has to be matched first to stay
        // non-retryable. Every other IOException, such as a timeout or a reset connection, is
        // retried; any other exception type is not.
        return when (exception) {
            is MalformedURLException -> false // Don't retry malformed URLs
            is IOException -> true // Retry network/IO errors
            else -> false
        }
    }

    /**
     * Calculate retry delay based on attempt number
     */
    private fun calculateRetryDelay(attempt: Int): Long {
        // Exponential backoff capped at 10s
        return (1000L * (1 shl attempt)).coerceAtMost(10000L)
    }

    /**
     * Retrieves the stored ETag value.
     */
    private fun getETagValue(): String {
        // A stored -1, the default when nothing was saved, gives an empty string. A saved value
        // such as 139157614 is sent as the bare number, without quotes or brackets.
        val savedETag = AppPreference.getInstance(context).getLongFromStore("zip_etag", -1L)
        // Return empty string if savedETag is -1 (invalid), otherwise return the ETag value
        return if (savedETag == -1L) "" else savedETag.toString()
    }

    /**
     * Hashes the ZIP via CheckSumUtils and compares the result, ignoring case, with the value
     * processResponse stored under checksum from X-File-Hash. If a response carried no hash, the
     * value from an earlier download is still in the store and is used instead.
     */
    fun validateCheckSumSHA256(zip: File): Boolean {
        val zipCheckSum = CheckSumUtils.generateSHA256ZipChecksum(zip, "SHA-256")
        val serverCheckSum =
            AppPreference.getInstance(context).getFromStore("checksum")
        TraceUtils.logE("validateCheckSum", "validateCheckSum::$zipCheckSum")
        TraceUtils.logE("validateCheckSum", "validateCheckSum serverChecksumVal::${serverCheckSum}")

        // Compare with the checksum received from the server
        return zipCheckSum.equals(serverCheckSum, ignoreCase = true)
    }


    /**
     * Makes one blocking HTTP request with the project headers plus If-None-Match, and hands the
     * response to processResponse. Any exception removes targetFile, so a partly written ZIP is
     * not left for the checksum step, and is then rethrown for downloadFile to decide on a retry.
     */
    private suspend fun performDownloadWithOkHttp(targetFile: File, attempt: Int): Pair<Boolean, DownloadErrorInfo?> = withContext(Dispatchers.IO) {
        try {
            // Logged only on the first attempt, so retries do not count as new downloads.
            if (attempt == 0) {
                AppAnalyticsSdk.getAnalyticsInstance().logPositiveEvents("INIT_ZIP_DOWNLOAD")
            }
            // Get the ZIP download URL from project properties
            val url = AppSettings.getInstance().getPropertyValue("zipdownloadurl")

            TraceUtils.logE("UpdateWorker", "UpdateWorker downloadFile: $url (attempt ${attempt + 1})")

            val eTag = this@UpdateManager.getETagValue()

            TraceUtils.logE("UpdateWorker", "UpdateWorker downloadFile eTag: $eTag")

            val projheaders = ProjectHeaders.getInstance().getHeaders(context, url)

            // Add ETag header
            val updatedHeaders = projheaders.toMutableMap()
            // The project headers are copied into a mutable map so the conditional header can be
            // added; an empty ETag string is still sent as the header value.
            updatedHeaders["If-None-Match"] = eTag

            val headers = this@UpdateManager.getOkHttpHeaders(projheaders = updatedHeaders).build()
            TraceUtils.logE(
                "UpdateWorker",
                "UpdateWorker downloadFile headers: $headers"
            )

            val request = Request.Builder().headers(headers).url(url).build()
            val okClient = RequestClient.getClientInstance(context).okHttpClient
            mCall = okClient.newCall(request)
            // execute blocks this IO thread until the reply arrives.
            val response = mCall?.execute()
            if (response != null) {
                // use closes the response after processResponse returns, including when it throws.
                return@withContext response.use { processResponse(it, targetFile) }
            }
            return@withContext Pair(
                false,
                DownloadErrorInfo("NULL_RESPONSE", -1, "No response from server", null)
            )
        } catch (e: Exception) {
            // Clean up partial download
            targetFile.delete()
            throw e
        }
    }

    /**
     * Maps one HTTP reply to a pair of success flag and error info. Only a 200 or 201 with content
     * type application/zip, a positive X-File-Size, enough free space and a Content-Length within
     * the limit writes targetFile and returns true. A 304 may reprocess CSV files already on disk,
     * and 401 cancels the schedule and asks for a token refresh. Any other status becomes
     * INVALID_HTTP_RESPONSE with its code.
     */
    internal fun processResponse(
        response: Response,
        targetFile: File
    ): Pair<Boolean, DownloadErrorInfo?> {
        val code = response.code

        // isSuccessful covers 200 to 299, so codes such as 204 or 206 skip this branch and end as
        // INVALID_HTTP_RESPONSE.
        if (response.isSuccessful && (code == 200 || code == 201)) {
            TraceUtils.logE(
                "UpdateWorker",
                "UpdateWorker connection: ${response.headers}"
            )

            val headers = response.headers
            // The media type's text keeps any parameters, so application/zip with an appended
            // charset fails the exact comparison below.
            val contentType = response.body?.contentType()?.toString()

            // Any other type returns INVALID_CONTENT_TYPE with the type's text as the message;
            // that text reads null when the body has no content type.
            if (contentType == "application/zip") {
                // X-File-Size must be present and positive. A missing or non-numeric value parses
                // to null and returns INVALID_FILE_SIZE with the HTTP code, not a negative one.
                val fileSize = headers["X-File-Size"]?.toLongOrNull()
                if (fileSize != null && fileSize > 0) {
                    TraceUtils.logE("PhoneLookupApp", "Config file size: $fileSize bytes")

                    // Check if we have sufficient storage for download and extraction
                    if (ZipFileUtils.hasEnoughSpaceForDownloadAndExtraction(fileSize)) {
                        // An older ZIP is removed only after the space check passes, so a failed
                        // check leaves the previous file in place.
                        if (targetFile.exists()) deleteRecursive(targetFile)

                        // The hash is stored before the body is read, and validateCheckSumSHA256
                        // later compares against it. The checksum, the pending ETag and the record
                        // count are all saved even when the size limit below then rejects the
                        // body.
                        headers["X-File-Hash"]
                            .let {
                                if (it != null) {
                                    AppPreference.getInstance(context)
                                        .addToStore("checksum", it)
                                }
                            }

                        TraceUtils.logE(
                            "PhoneLookupApp",
                            "Sufficient storage available for download and extraction"
                        )

                        // Save the ETag value for later processing
                        saveETagValue(headers)

                        // The record count is kept for the 304 branch, which compares it with the
                        // database row count to decide whether to reimport.
                        val totalRecordsInZip: Int? =
                            headers["X-File-Records"]?.toIntOrNull()
                        totalRecordsInZip.let {
                            if (it != null) {
                                AppPreference.getInstance(context)
                                    .addIntegerToStore("zip_total_records_count", it)
                            }
                        }

                        TraceUtils.logE(
                            "UpdateWorker",
                            "UpdateWorker TotalRecords: $totalRecordsInZip"
                        )

                        // Additional safety: check actual content length
                        val contentLength = response.body?.contentLength() ?: -1
                        // A Content-Length of -1 means unknown and passes. Against the limit of
                        // 104,857,600 bytes, a declared 104,857,601 returns FILE_TOO_LARGE with
                        // code -3. Only the declared length is checked, not the bytes actually
                        // copied.
                        if (contentLength > 0 && contentLength > (MAX_FILE_SIZE_MB * 1024 * 1024)) {
                            return Pair(
                                false,
                                DownloadErrorInfo(
                                    "FILE_TOO_LARGE",
                                    -3,
                                    "File size exceeds maximum allowed size",
                                    contentType
                                )
                            )
                        }

                        // Stream copy with buffer
                        val inputStream =
                            BufferedInputStream(
                                response.body?.byteStream(),
                                DOWNLOAD_BUFFER_SIZE
                            )
                        val outputStream = FileOutputStream(targetFile)
                        val buffer = ByteArray(DOWNLOAD_BUFFER_SIZE)
                        var bytesRead: Int

                        try {
                            // read returns -1 at the end of the stream, and each chunk of up to
                            // 8192 bytes is written as it is read. A read or write error closes
                            // the output and rethrows, and performDownloadWithOkHttp then deletes
                            // the partial file.
                            while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                                outputStream.write(buffer, 0, bytesRead)
                            }
                        } catch (e: Exception) {
                            outputStream.close()
                            throw e
                        }

                        // Stored only after the whole body is copied; the 304 branch stores the
                        // same key as well.
                        AppPreference.getInstance(context).addLongToStore("zip_download_time", System.currentTimeMillis())
                        TraceUtils.logE("UpdateWorker",
                            "UpdateWorker Processing JSON files Zip Download Complete Time::" + (System.currentTimeMillis() - startDwnZipTime)
                        )
                        outputStream.flush()

                        // Close streams before returning

                        try {
                            // Each close is wrapped on its own, so a failure in one does not skip
                            // the others or change the result.
                            inputStream.close()
                        } catch (ignore: Exception) {
                        }
                        try {
                            outputStream.close()
                        } catch (ignore: Exception) {
                        }
                        try {
                            response.close()
                        } catch (ignore: Exception) {
                        }

                        return Pair(true, null)
                    } else {
                        TraceUtils.logE(
                            "PhoneLookupApp",
                            "Insufficient storage available for download and extraction"
                        )
                        // Lack of space is reported as NO_MEMORY with code -2 rather than thrown,
                        // so downloadFile does not retry it.
                        return Pair(
                            false,
                            DownloadErrorInfo(
                                "NO_MEMORY",
                                -2,
                                "Available memory size", contentType)
                        )
                    }
                } else {
                    TraceUtils.logE("PhoneLookupApp", "Config file size is 0 or invalid")
                    return Pair(
                        false,
                        DownloadErrorInfo(
                            "INVALID_FILE_SIZE",
                            code,
                            "Config file size is 0 or invalid",
                            contentType
                        )
                    )
                }
            } else {
                // Not a zip file
                return Pair(
                    false,
                    DownloadErrorInfo(
                        "INVALID_CONTENT_TYPE",
                        code,
                        contentType.toString(),
                        contentType
                    )
                )
            }
        } else if (code == 304) {
            // Not modified
            val errorMsg = response.message
            val contentType = response.header("Content-Type")
            // The download time is stored on a 304 as well as after a full download.
            AppPreference.getInstance(context).addLongToStore("zip_download_time", System.currentTimeMillis())
            // Runs the reimport check in a new coroutine on a fresh scope, and runBlocking below
            // waits for it, so processResponse stays a plain function returning a pair. Every path
            // inside returns a pair and turns exceptions into CSV_PROCESSING_EXCEPTION, so await
            // does not throw for ordinary errors.
            val deferred = CoroutineScope(Dispatchers.IO).async {
                try {
                    val db = AppDatabase.getDatabase(context)
                    val totalCountFromDB = db.spamPhoneNumberDao().getTotalCount()
                    TraceUtils.logE(
                        "UpdateWorker",
                        "UpdateWorker Response 304 totalCountFromDB---${totalCountFromDB}"
                    )
                    val totalRecordsInZip =  AppPreference.getInstance(context).getIntegerFromStore("zip_total_records_count",0)
                    TraceUtils.logE(
                        "UpdateWorker",
                        "UpdateWorker Response 304 totalRecordsInZip---${totalRecordsInZip}"
                    )
                    // Reimports only when the database has fewer rows than the count saved from
                    // the last X-File-Records header. For example, 900 rows against 1000 deletes
                    // and reprocesses, while 1000 or more returns Zip_NOT_UPDATED. With no saved
                    // count, the default 0 keeps this branch from running.
                    if (totalCountFromDB < totalRecordsInZip) {
                        TraceUtils.logE("UpdateWorker", "UpdateWorker Response 304 In IF")
                        // deletePhoneNumbers runs before processing and is not undone if
                        // processing fails afterwards.
                        db.spamPhoneNumberDao().deletePhoneNumbers()
                        // The same folder performUpdateProcess extracts into, reused here without
                        // a new download.
                        val unZipDir = File(
                            context.filesDir,
                            "phone_data/call_directory_data"
                        )
                        TraceUtils.logE(
                            "UpdateWorker",
                            "UpdateWorker Processing CSV files startCsvProcessingTime::" + (System.currentTimeMillis())
                        )

                        // Unlike in performUpdateProcess, no pending ETag is handed to the CSV
                        // service before this call.
                        val csvProcessingResult = csvProcessingService.processCsvFiles(unZipDir)

                        if (csvProcessingResult.isSuccess) {
                            // A null stats object skips these checks and still ends with
                            // Pair(true, null).
                            csvProcessingResult.getOrNull()?.let {
                                TraceUtils.logE(
                                    "CsvProcessing",
                                    "CSV Processing completed - Processed: ${it.processedRecords}, Errors: ${it.errors}"
                                )

                                // Check if processing failed completely
                                if (it.errors > 0 && it.processedRecords == 0) {
                                    TraceUtils.logE(
                                        "CsvProcessing",
                                        "CSV Processing failed completely - no records processed"
                                    )
                                    AppAnalyticsSdk.getAnalyticsInstance().logNegativeEvents(
                                        "CSV_PROCESSING_FAILED",
                                        "No records processed, errors: ${it.errors}"
                                    )
                                    // Returned as a false pair, so performUpdateProcess treats it
                                    // as a failed download and returns success with this info,
                                    // which UpdateWorker turns into a failed work result.
                                    return@async Pair(
                                        false,
                                        DownloadErrorInfo(
                                            "CSV_PROCESSING_FAILED",
                                            -1,
                                            "No records processed, errors: ${it.errors}",
                                            contentType
                                        )
                                    )
                                } else if (it.errors > it.processedRecords) {
                                    TraceUtils.logE(
                                        "CsvProcessing",
                                        "CSV Processing critical failure - errors exceed successes"
                                    )
                                    AppAnalyticsSdk.getAnalyticsInstance().logNegativeEvents(
                                        "CSV_PROCESSING_CRITICAL",
                                        "Errors: ${it.errors}, Processed: ${it.processedRecords}"
                                    )
                                }

                                // Process succeeded - log positive event with metrics
                                AppAnalyticsSdk.getAnalyticsInstance().logPositiveEvents("PROCESSING_SUCCESS")
                                TraceUtils.logE(
                                    "CsvProcessing",
                                    "CSV Processing succeeded - Processed: ${it.processedRecords}, Errors: ${it.errors}"
                                )
                            }

                        } else {
                            val exception = csvProcessingResult.exceptionOrNull()
                            TraceUtils.logE(
                                "CsvProcessing",
                                "CSV Processing failed with exception: ${exception?.message}"
                            )

                            // Log CSV processing exception event
                            AppAnalyticsSdk.getAnalyticsInstance().logNegativeEvents(
                                "CSV_PROCESSING_EXCEPTION",
                                exception?.message ?: "Unknown error"
                            )
                            return@async Pair(
                                false,
                                DownloadErrorInfo(
                                    "CSV_PROCESSING_EXCEPTION",
                                    -1,
                                    exception?.message ?: "CSV processing failed",
                                    contentType
                                )
                            )
                        }
                        // A true pair with no ZIP written makes performUpdateProcess return
                        // success(null) at its missing-ZIP check.
                        return@async Pair(true, null)
                    } else {
                        // Zip_NOT_UPDATED is a failure pair, so an unchanged 304 ends in
                        // UpdateWorker as a failed work result with code -1.
                        return@async Pair(
                            false,
                            DownloadErrorInfo(
                                "Zip_NOT_UPDATED",
                                -1,
                                "Zip file not updated",
                                contentType
                            )
                        )
                    }
                } catch (e: Exception) {
                    // Log HTTP 304 processing exception
                    AppAnalyticsSdk.getAnalyticsInstance().logNegativeEvents(
                        "HTTP_304_PROCESSING_EXCEPTION",
                        "${e.message}"
                    )
                    TraceUtils.logException(e)
                    return@async Pair(
                        false,
                        DownloadErrorInfo(
                            "CSV_PROCESSING_EXCEPTION",
                            -1,
                            e.message ?: "Unknown error",
                            contentType
                        )
                    )
                }
            }

            // Blocks the IO thread that performDownloadWithOkHttp runs on until the async job
            // completes.
            return runBlocking {
                deferred.await()
            }
        } else if (code == 401) {
            // Unauthorized
            TraceUtils.logE("UpdateWorker", "Unauthorized User")
            // Cancels the scheduled update work and starts a token refresh. The 401 is returned as
            // a pair, so downloadFile does not retry it.
            AntiSpamInitializer.getInstance().cancelUpdateWorkScheduler(context)
            AntiSpamInitializer.getInstance().callRefreshTokenAuthAPI()
            return Pair(
                false,
                DownloadErrorInfo(
                    "Unauthorized User",
                    401,
                    "Unauthorized User/Access token is expired",
                    ""
                )
            )
        } else {
            // HTTP error
            val errorMsg = response.message.takeIf { it.isNotBlank() } ?: "Unknown error"
            val contentType = response.header("Content-Type")

            // OkHttp leaves the status message empty for HTTP/2 replies; the blank check above
            // supplies Unknown error in that case.
            TraceUtils.logE(
                "UpdateWorker",
                "HTTP Error: $code - $errorMsg"
            )

            return Pair(
                false,
                DownloadErrorInfo("INVALID_HTTP_RESPONSE", code, errorMsg, contentType)
            )
        }
    }

    /**
     * Adds each map entry as one header through addUnsafeNonAscii, which skips OkHttp's ASCII
     * check on values, so non-ASCII project header values do not throw.
     */
    internal fun getOkHttpHeaders(projheaders: Map<String, String>): Headers.Builder {
        val headers = Headers.Builder()
        projheaders.forEach { (key, value) ->
            // Use addUnsafeNonAscii to handle non-ASCII characters
            headers.addUnsafeNonAscii(key, value)
        }
        return headers
    }


}
