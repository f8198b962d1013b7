/*
 * Decides whether a file on disk is an acceptable ZIP archive, and builds a matching error text.
 * isValidZipFile first runs file-level checks: null, existence, readability, zero length and the
 * 500MB cap. It then defers to SafeZipProcessor.isValidZipFile. Only when that returns false does
 * it open the file with java.util.zip.ZipFile and scan the entries. getValidationErrorMessage
 * repeats the file-level checks in the same order, and maps any later rejection to the generic
 * corrupted text.
 */
package com.selvifen.antispamlib.callmonitor.localrepo

import com.selvifen.antispamlib.callmonitor.utils.TraceUtils

import java.io.File
import java.io.IOException
import java.util.zip.ZipFile

object ZipValidationUtils {
    const val TAG = "ZipValidationUtils"

    // Maximum sizes for security
    const val MAX_ZIP_SIZE = 500 * 1024 * 1024L // 500MB
    const val MAX_ENTRY_SIZE = 100 * 1024 * 1024L // 100MB per entry
    /**
     * These limits are only applied by the ZipFile fallback scan. The scan stops counting at
     * MAX_ENTRIES.
     */
    const val MAX_ENTRIES = 10000

    fun isValidZipFile(zipFile: File?): Boolean {
        if (zipFile == null) {
            TraceUtils.logE(TAG, "ZIP file is null")
            return false
        }

        if (!zipFile.exists()) {
            TraceUtils.logE(TAG, "ZIP file does not exist: ${zipFile.absolutePath}")
            return false
        }

        if (!zipFile.canRead()) {
            TraceUtils.logE(TAG, "ZIP file is not readable: ${zipFile.absolutePath}")
            return false
        }

        if (zipFile.length() == 0L) {
            TraceUtils.logE(TAG, "ZIP file is empty: ${zipFile.absolutePath}")
            return false
        }

        if (zipFile.length() > MAX_ZIP_SIZE) {
            TraceUtils.logE(TAG, "ZIP file is too large: ${zipFile.length()} bytes")
            return false
        }

        // A true result ends validation here, so the per-entry limits below apply only when
        // SafeZipProcessor rejects the file.
        if (SafeZipProcessor.isValidZipFile(zipFile)) {
            TraceUtils.logE(TAG, "ZIP file validation successful using SafeZipProcessor")
            return true
        }

        // Fallback to basic ZipFile validation
        var testZipFile: ZipFile? = null
        // testZipFile is declared outside the try so finally can close it. Kotlin runs finally
        // even on the early returns inside the loop, so an opened ZipFile is always closed.
        return try {
            testZipFile = ZipFile(zipFile)

            // Validate entry count
            val entries = testZipFile.entries()
            var entryCount = 0

            // The loop stops once entryCount reaches 10000. An archive with 10000 or more entries
            // therefore ends with entryCount == 10000 and is rejected below.
            while (entries.hasMoreElements() && entryCount < MAX_ENTRIES) {
                val entry = entries.nextElement()
                entryCount++

                if (entry == null) {
                    TraceUtils.logE(TAG, "Found null entry in ZIP file")
                    return false
                }

                if (entry.name.isNullOrEmpty()) {
                    TraceUtils.logE(TAG, "Found entry with null/empty name")
                    return false
                }

                // Check entry size
                val size = entry.size
                if (size > MAX_ENTRY_SIZE) {
                    TraceUtils.logE(TAG, "Entry too large: ${entry.name} ($size bytes)")
                    return false
                }

                // Basic security check - prevent directory traversal
                if (entry.name.contains("..") || entry.name.startsWith("/")) {
                    TraceUtils.logE(TAG, "Suspicious entry name detected: ${entry.name}")
                    return false
                }
            }

            if (entryCount == 0) {
                TraceUtils.logE(TAG, "ZIP file contains no entries")
                return false
            }

            if (entryCount >= MAX_ENTRIES) {
                TraceUtils.logE(TAG, "ZIP file contains too many entries: $entryCount")
                return false
            }

            TraceUtils.logE(
                TAG,
                "ZIP file validation successful using ZipFile. Entries: $entryCount"
            )
            true

        } catch (e: IOException) {
            TraceUtils.logE(TAG, "Failed to validate ZIP file: ${e.message}")
            false
        } catch (e: Exception) {
            TraceUtils.logE(TAG, "Unexpected error validating ZIP file: ${e.message}")
            false
        } finally {
            testZipFile?.let {
                try {
                    it.close()
                } catch (e: IOException) {
                    TraceUtils.logE(TAG, "Failed to close test ZIP file: ${e.message}")
                }
            }
        }
    }

    /**
     * Reports only the file name, not the full path. It never opens the archive, so every
     * content-level rejection gets the corrupted message.
     */
    fun getValidationErrorMessage(zipFile: File?): String {
        return when {
            zipFile == null -> "c"
            !zipFile.exists() -> "ZIP file not found: ${zipFile.name}"
            !zipFile.canRead() -> "Cannot read ZIP file: ${zipFile.name}"
            zipFile.length() == 0L -> "ZIP file is empty: ${zipFile.name}"
            zipFile.length() > MAX_ZIP_SIZE -> "ZIP file is too large: ${zipFile.name}"
            else -> "ZIP file is corrupted or invalid: ${zipFile.name}"
        }
    }
}
