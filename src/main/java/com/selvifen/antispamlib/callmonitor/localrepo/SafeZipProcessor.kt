/*
 * Extracts a ZIP archive into a directory under several limits: a three-minute overall wait, a
 * per-file time limit, a 100 MB cap on each file's decompressed size and at most 10000 entries.
 * extractZipSafely checks the file on the calling thread, then runs extractZipInternal on a fresh
 * single-thread executor and waits on its future. extractZipInternal makes up to three attempts
 * with extractZipWithRetry, pausing one second between them. Each attempt streams the archive from
 * the start and writes every accepted entry through extractFileWithTimeout, where the attempt
 * number selects a smaller buffer and a shorter per-file timeout on retries. isValidZipFile is a
 * separate, lighter check that reads only the first entry header.
 */
package com.selvifen.antispamlib.callmonitor.localrepo

import com.selvifen.antispamlib.callmonitor.utils.TraceUtils
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InterruptedIOException
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.zip.ZipInputStream

/**
 * Safe ZIP processor that extracts archives with timeout, size and entry limits
 */
object SafeZipProcessor {
    /**
     * Used as the log tag for every message here.
     */
    const val TAG = "SafeZipProcessor"
    /**
     * Sizes the BufferedInputStream: 8192 bytes on the first attempt and 4096 on retries;
     * extractFileWithTimeout copies with its own 1024-byte array.
     */
    const val BUFFER_SIZE = 8192
    /**
     * 100 * 1024 * 1024 = 104857600 bytes, as a Long. The check uses >, so a file of exactly this
     * size is accepted.
     */
    const val MAX_FILE_SIZE = 100 * 1024 * 1024L // 100MB max per file
    /**
     * Every entry read counts toward this limit, including skipped ones and directories; later
     * entries are left unextracted without an error.
     */
    const val MAX_ENTRIES = 10000

    /**
     * Safely extract a ZIP file with timeout protection
     */
    fun extractZipSafely(zipFile: File, outputDir: String): String? {
        // zipFile.length() returns 0 for a missing file, so these logs run before the existence
        // check below.
        TraceUtils.logE(TAG, "=== SAFE ZIP PROCESSOR DEBUG ===")
        TraceUtils.logE(TAG, "Processing ZIP: ${zipFile.name}")
        TraceUtils.logE(TAG, "ZIP Path: ${zipFile.absolutePath}")
        TraceUtils.logE(TAG, "ZIP Size: ${zipFile.length()} bytes")
        TraceUtils.logE(TAG, "Output Dir: $outputDir")
        TraceUtils.logE(TAG, "Thread: ${Thread.currentThread().name}")
        TraceUtils.logE(TAG, "=== END SAFE ZIP DEBUG ===")

        // These checks run on the caller's thread, so their exceptions are thrown directly rather
        // than wrapped by the executor.
        if (!zipFile.exists() || !zipFile.canRead()) {
            throw Exception("ZIP file does not exist or is not readable: ${zipFile.absolutePath}")
        }

        if (zipFile.length() == 0L) {
            throw Exception("ZIP file is empty: ${zipFile.absolutePath}")
        }

        // Use timeout protection
        val executor = Executors.newSingleThreadExecutor()
        // Every call creates its own executor, so concurrent calls do not share a worker thread.
        val future = executor.submit(Callable {
            extractZipInternal(zipFile, outputDir)
        })

        // The three-minute limit covers all attempts together, including the one-second pauses
        // between them.
        try {
            // Wait for up to 3 minutes for extraction to complete
            return future.get(3, TimeUnit.MINUTES)
        } catch (e: TimeoutException) {
            TraceUtils.logE(TAG, "ZIP extraction timed out")
            // cancel(true) interrupts the worker; the extraction loops and a pause between retries react by throwing.
            future.cancel(true)
            // The finally block runs first and gives the interrupted worker up to a second to
            // stop.
            throw Exception("ZIP extraction timed out - file may be corrupted")
        } catch (e: ExecutionException) {
            // The ExecutionException wraps whatever extractZipInternal threw last; only that
            // message is carried into the new exception.
            TraceUtils.logE(TAG, "ZIP extraction failed: ${e.cause!!.message}")
            throw Exception("ZIP extraction failed: ${e.cause!!.message}")
        } catch (e: InterruptedException) {
            TraceUtils.logE(TAG, "ZIP extraction was interrupted")
            // Restores the interrupt flag so the caller can still see that this thread was
            // interrupted.
            Thread.currentThread().interrupt()
            throw Exception("ZIP extraction was interrupted")
        } finally {
            // After a normal completion the task has already finished, so awaitTermination returns
            // at once.
            executor.shutdown()
            try {
                // If the worker is still running after a second, for example after a timeout,
                // shutdownNow interrupts it again.
                if (!executor.awaitTermination(1, TimeUnit.SECONDS)) {
                    executor.shutdownNow()
                }
            } catch (e: InterruptedException) {
                executor.shutdownNow()
                Thread.currentThread().interrupt()
            }
        }
    }

    /**
     * Internal extraction method with retry mechanism
     */
    private fun extractZipInternal(zipFile: File, outputDir: String): String? {
        // Counts total attempts, not retries: attempts 0, 1 and 2.
        val maxRetries = 3
        var lastException: Exception? = null

        // Each attempt reopens the archive, so entries written during a failed attempt are written
        // again, overwriting the earlier copies.
        for (attempt in 0 until maxRetries) {
            try {
                return extractZipWithRetry(zipFile, outputDir, attempt)
            } catch (e: Exception) {
                lastException = e
                TraceUtils.logE(TAG, "ZIP extraction attempt ${attempt + 1} failed: ${e.message}")
                // No pause follows the last attempt; control falls through to the throw below.
                if (attempt < maxRetries - 1) {
                    // Wait before retry
                    try {
                        // An interrupt during this pause stops the retry loop immediately.
                        Thread.sleep(1000) // 1 second delay
                    } catch (ie: InterruptedException) {
                        Thread.currentThread().interrupt()
                        throw Exception("ZIP extraction was interrupted")
                    }
                }
            }
        }

        // Rethrows the failure from the third attempt.
        throw lastException ?: Exception("ZIP extraction failed after multiple attempts")
    }

    /**
     * Extract ZIP with retry logic and timeout protection
     */
    private fun extractZipWithRetry(zipFile: File, outputDir: String, attempt: Int): String? {
        // The outer catch only logs and rethrows, so every failure reaches the retry loop in
        // extractZipInternal.
        return try {
            // Adjust buffer size based on attempt (smaller buffer for retries)
            val bufferSize = if (attempt == 0) BUFFER_SIZE else BUFFER_SIZE / 2

            // The nested use blocks close all three streams, innermost first, on both normal and
            // exceptional exit.
            FileInputStream(zipFile).use { fileInputStream ->
                BufferedInputStream(fileInputStream, bufferSize).use { bufferedInputStream ->
                    ZipInputStream(bufferedInputStream).use { zis ->
                        TraceUtils.logE(TAG, "Starting ZIP extraction attempt ${attempt + 1} using ZipInputStream with buffer size $bufferSize")
                        // Stays null when no accepted entry name contains a slash, for example an
                        // archive of top-level files only; the method then returns null.
                        var extractDir: String? = null
                        var entryCount = 0

                        var entry = zis.getNextEntry()
                        // The entry that would be number 10001 is read by getNextEntry but not
                        // processed.
                        while (entry != null && entryCount < MAX_ENTRIES) {
                            // The count is raised before the name checks, so skipped entries also
                            // count toward MAX_ENTRIES.
                            entryCount++
                            if (Thread.currentThread().isInterrupted) {
                                // future.cancel(true) shows up here between entries and inside
                                // extractFileWithTimeout while a file is being copied.
                                throw InterruptedIOException("ZIP extraction was interrupted")
                            }

                            try {
                                val entryName = entry.getName()
                                if (entryName.isNullOrEmpty()) {
                                    TraceUtils.logE(TAG, "Skipping entry with null/empty name")
                                } else if (entryName.contains("..") || entryName.startsWith("/")) {
                                    // Security check: prevent directory traversal attacks
                                    TraceUtils.logE(TAG, "Skipping suspicious entry: $entryName")
                                } else {
                                    // Determine extract directory from the first entry that has a path
                                    if (extractDir == null && entryName.contains("/")) {
                                        // For "data/sub/file.txt" this gives "data". Only the
                                        // first such entry sets it, and it is set before the
                                        // canonical-path check, so it can come from an entry that
                                        // check then skips.
                                        extractDir = entryName.substring(0, entryName.indexOf("/"))
                                    }

                                    // entryName is resolved relative to outputDir.
                                    val outputFile = File(outputDir, entryName)

                                    // Security check: ensure output file is within target directory
                                    val canonicalPath = outputFile.canonicalPath
                                    // Compared as strings: a canonical path such as /x/out/a
                                    // passes for an outputDir of /x/out.
                                    val targetDirCanonicalPath = File(outputDir).canonicalPath
                                    if (!canonicalPath.startsWith(targetDirCanonicalPath)) {
                                        TraceUtils.logE(TAG, "Skipping entry outside target directory: $entryName")
                                    } else {
                                        if (entry.isDirectory()) {
                                            // A failed mkdirs is only logged; processing moves on
                                            // to the next entry.
                                            if (!outputFile.exists() && !outputFile.mkdirs()) {
                                                TraceUtils.logE(TAG, "Failed to create directory: ${outputFile.absolutePath}")
                                            }
                                            // closeEntry discards any unread data of the current
                                            // entry before the next getNextEntry call.
                                            zis.closeEntry()
                                        } else {
                                            // Ensure parent directory exists; skip the entry if it can't be created
                                            val parentDir = outputFile.parentFile
                                            // On this failure the entry is skipped; getNextEntry
                                            // closes it before reading the next header.
                                            if (parentDir != null && !parentDir.exists() && !parentDir.mkdirs()) {
                                                TraceUtils.logE(TAG, "Failed to create parent directory: ${parentDir.absolutePath}")
                                            } else {
                                                // Extract file with timeout protection
                                                try {
                                                    // The attempt number sets the per-file timeout: 30
                                                    // seconds first, 15 seconds on retries.
                                                    extractFileWithTimeout(zis, outputFile, attempt)
                                                } catch (e: Exception) {
                                                    // Removes the partly written file so a failed entry
                                                    // leaves no truncated output; the result of delete
                                                    // is ignored.
                                                    outputFile.delete()
                                                    throw e
                                                }
                                                zis.closeEntry()
                                            }
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                // Errors inside one entry, including the size and time limits, are
                                // logged and end the attempt, which causes a retry.
                                TraceUtils.logE(TAG, "Failed to process entry ${entry.name}: ${e.message}")
                                // Rethrowing ends the while loop and therefore the whole attempt.
                                throw e
                            }

                            entry = zis.getNextEntry()
                        }

                        // Also logs for an archive of exactly 10000 entries, since the count alone
                        // cannot show whether more entries followed.
                        if (entryCount >= MAX_ENTRIES) {
                            TraceUtils.logE(TAG, "Reached maximum entry limit: $MAX_ENTRIES")
                        }

                        TraceUtils.logE(TAG, "ZIP extraction completed. Processed $entryCount entries")
                        // This value passes out through the use blocks as the method's result.
                        extractDir
                    }
                }
            }
        } catch (e: Exception) {
            TraceUtils.logE(TAG, "ZIP extraction attempt ${attempt + 1} failed: ${e.message}")
            throw e
        }
    }

    /**
     * Extract a single file with timeout protection
     */
    private fun extractFileWithTimeout(zis: ZipInputStream, outputFile: File, attempt: Int) {
        // The limit is measured from the start of this entry and checked only after each read
        // returns, so a single read that blocks is not cut short by it.
        val timeoutMs = if (attempt == 0) 30000L else 15000L // 30 seconds first attempt, 15 seconds retry
        val startTime = System.currentTimeMillis()

        FileOutputStream(outputFile).use { fileOutputStream ->
            BufferedOutputStream(fileOutputStream).use { bufferedOutputStream ->
                val buffer = ByteArray(1024)
                var bytesRead: Int
                var totalBytesRead = 0L

                while (zis.read(buffer).also { bytesRead = it } != -1) {
                    // Counts decompressed bytes, so the cap applies no matter how small the entry
                    // is compressed.
                    totalBytesRead += bytesRead

                    if (Thread.currentThread().isInterrupted) {
                        throw InterruptedIOException("File extraction was interrupted: ${outputFile.name}")
                    }

                    // Check timeout
                    if (System.currentTimeMillis() - startTime > timeoutMs) {
                        // The chunk that crosses a limit is never written; the caller then deletes
                        // the file.
                        throw IOException("File extraction timed out: ${outputFile.name}")
                    }

                    // Check file size limit
                    if (totalBytesRead > MAX_FILE_SIZE) {
                        throw IOException("File size exceeds maximum allowed size: ${outputFile.name}")
                    }

                    bufferedOutputStream.write(buffer, 0, bytesRead)
                }

                // close at the end of use would also flush.
                bufferedOutputStream.flush()
            }
        }
    }

    /**
     * Extract a single file with memory-efficient buffering
     */
    private fun extractFile(zis: ZipInputStream, outputFile: File) {
        // Performs the same copy as extractFileWithTimeout with an 8192-byte array, but without
        // the time limit or interrupt checks.
        FileOutputStream(outputFile).use { fileOutputStream ->
            BufferedOutputStream(fileOutputStream).use { bufferedOutputStream ->
                val buffer = ByteArray(BUFFER_SIZE)
                var bytesRead: Int
                var totalBytesRead = 0L

                while (zis.read(buffer).also { bytesRead = it } != -1) {
                    totalBytesRead += bytesRead

                    // Check file size limit
                    if (totalBytesRead > MAX_FILE_SIZE) {
                        throw IOException("File size exceeds maximum allowed size: ${outputFile.name}")
                    }

                    bufferedOutputStream.write(buffer, 0, bytesRead)
                }

                bufferedOutputStream.flush()
            }
        }
    }

    /**
     * Check that a ZIP file is readable and contains at least one entry
     */
    fun isValidZipFile(zipFile: File?): Boolean {
        // A null, missing or unreadable file gives false without opening any stream.
        if (zipFile == null || !zipFile.exists() || !zipFile.canRead()) {
            return false
        }

        return try {
            // Only the first entry header is read, so damage in later entries is not detected;
            // data that does not begin with an entry header makes nextEntry return null.
            FileInputStream(zipFile).use { fis ->
                BufferedInputStream(fis).use { bis ->
                    ZipInputStream(bis).use { zis ->
                        val firstEntry = zis.nextEntry
                        if (firstEntry != null) {
                            TraceUtils.logE(TAG, "ZIP file validation successful")
                            true
                        } else {
                            TraceUtils.logE(TAG, "ZIP file contains no entries")
                            false
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any I/O or ZIP format error while reading the first header yields false instead of
            // being thrown.
            TraceUtils.logE(TAG, "ZIP file validation failed: ${e.message}")
            false
        }
    }
}
