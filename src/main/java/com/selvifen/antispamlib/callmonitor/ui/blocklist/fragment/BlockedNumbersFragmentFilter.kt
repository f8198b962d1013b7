package com.selvifen.antispamlib.callmonitor.ui.blocklist.fragment

import com.selvifen.antispamlib.callmonitor.ui.calllog.model.CallLogEntryObject
import com.selvifen.antispamlib.callmonitor.utils.TraceUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.yield

private const val TAG = "BlockedNumbersFragment"

/**
 * Filters the call logs that match the selected number, working in chunks and
 * returning at most the 100 most recent matches. Returns an empty list on error.
 */
suspend fun BlockedNumbersFragment.filterCallLogsOptimized(
    allCallLogs: ArrayList<CallLogEntryObject>,
    selectedPhoneNumber: String
): List<CallLogEntryObject> {
    val startTime = System.currentTimeMillis()

    TraceUtils.logE(TAG, "Starting async filtering on thread: ${Thread.currentThread().name}")
    TraceUtils.logE(TAG, "Total logs to process: ${allCallLogs.size}")

    // Any exception other than cancellation ends in an empty list; cancellation is rethrown.
    return try {
        // Pre-normalize target for efficient comparisons
        val normalizedTarget = normalizePhoneNumberOptimized(selectedPhoneNumber)
        TraceUtils.logE(TAG, "Normalized target number: $normalizedTarget")

        val results = mutableListOf<CallLogEntryObject>()
        val chunkSize = 25
        // Ceiling division: 60 logs give (60 + 24) / 25 = 3 chunks.
        val totalChunks = (allCallLogs.size + chunkSize - 1) / chunkSize

        for ((chunkIndex, chunk) in allCallLogs.chunked(chunkSize).withIndex()) {
            // Let other coroutines run between chunks
            yield()

            // Filter chunk
            chunk.forEach { callLog ->
                val logNormalized = normalizePhoneNumberOptimized(callLog.number)
                // A log number that normalizes to an empty string never matches; an empty target
                // still makes endsWith true for every log.
                val isMatch = logNormalized.isNotEmpty() && (logNormalized == normalizedTarget ||
                        logNormalized.endsWith(normalizedTarget) ||
                        normalizedTarget.endsWith(logNormalized))

                if (isMatch) {
                    results.add(callLog)
                }
            }

            // Log progress for large datasets
            if (allCallLogs.size > 50) {
                val progress = ((chunkIndex + 1) * 100) / totalChunks
                TraceUtils.logE(TAG, "Filtering progress: $progress% (chunk ${chunkIndex + 1}/$totalChunks)")
            }

            // Early termination if we found enough results
            if (results.size >= 100) {
                // Checked only after a whole chunk, so up to 124 matches can be collected; later
                // logs are never examined, and the take(100) below trims the surplus.
                TraceUtils.logE(TAG, "Reached result limit of 100, stopping early")
                break
            }

            // Small delay only for very large datasets
            if (allCallLogs.size > 500 && chunkIndex % 10 == 0) {
                // chunkIndex % 10 == 0 includes chunk 0, so pauses follow chunks 0, 10, 20 and so
                // on.
                delay(1) // 1ms pause every 10 chunks
            }
        }

        // Sort results newest first; unparsable dates count as 0
        TraceUtils.logE(TAG, "Sorting ${results.size} results...")
        // A date that overflows Long or has no digits sorts as 0; a mixed string like "1a2b3"
        // sorts as 123.
        val sortedResults = results
            .sortedByDescending { log ->
                try {
                    // Handle empty or invalid date strings
                    if (log.date.isBlank()) {
                        0L
                    } else {
                        // Try parsing as timestamp first, then its digits only
                        log.date.toLongOrNull() ?: log.date.filter { it.isDigit() }.toLongOrNull() ?: 0L
                    }
                } catch (e: Exception) {
                    TraceUtils.logE(TAG, "Error parsing date '${log.date}': ${e.message}")
                    0L
                }
            }
            .take(100) // Limit to 100 most recent

        val endTime = System.currentTimeMillis()
        TraceUtils.logE(TAG, "Async filtering completed in ${endTime - startTime}ms")
        TraceUtils.logE(TAG, "Found ${sortedResults.size} matching call logs")

        sortedResults

    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        TraceUtils.logE(TAG, "Error during async filtering: ${e.message}")
        TraceUtils.logException(e)
        emptyList()
    }
}
