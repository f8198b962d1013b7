package com.selvifen.antispamlib.callmonitor.ui.calllog.fragment

import com.selvifen.antispamlib.callmonitor.ui.calllog.model.CallLogEntryObject
import com.selvifen.antispamlib.callmonitor.utils.TraceUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield

/**
 * Asynchronously filter call logs based on phone number with progress updates
 */
internal suspend fun CallLogsFragment.filterCallLogsOptimized(
    allCallLogs: ArrayList<CallLogEntryObject>,
    selectedPhoneNumber: String
): List<CallLogEntryObject> = withContext(Dispatchers.Default) {
    val startTime = System.currentTimeMillis()
    TraceUtils.logE("CallLogsFragment", "Starting async filtering on thread: ${Thread.currentThread().name}")
    TraceUtils.logE("CallLogsFragment", "Total logs to process: ${allCallLogs.size}")
    
    try {
        // Pre-normalize the target phone number (once)
        val normalizedSearchNumber = normalizePhoneNumberOptimized(selectedPhoneNumber)
        TraceUtils.logE("CallLogsFragment", "Normalized target number: $normalizedSearchNumber")
        
        // Filter in chunks with progress feedback
        val filteredResults = mutableListOf<CallLogEntryObject>()
        val processedCount = allCallLogs.size
        
        // Process in smaller chunks
        val chunkSize = 25 // Process 25 items at a time
        // Ceiling division, e.g. 60 logs with chunks of 25 gives 3 chunks.
        val totalChunks = (processedCount + chunkSize - 1) / chunkSize
        
        for ((chunkIndex, chunk) in allCallLogs.chunked(chunkSize).withIndex()) {
            // Check for cancellation
            yield()
            
            // Process this chunk
            val chunkResults = chunk.filter { callLog ->
                val normalizedLogNumber = normalizePhoneNumberOptimized(callLog.number)
                // Suffix matching works both ways, so a number with extra leading digits still
                // matches its shorter form; numbers under 7 characters only match exactly.
                normalizedLogNumber == normalizedSearchNumber || 
                (minOf(normalizedLogNumber.length, normalizedSearchNumber.length) >= 7 &&
                    (normalizedLogNumber.endsWith(normalizedSearchNumber) ||
                        normalizedSearchNumber.endsWith(normalizedLogNumber)))
            }
            
            filteredResults.addAll(chunkResults)
            
            // Log progress for large datasets
            if (processedCount > 50) {
                // Example: chunk 2 of 3 gives 66% with integer division.
                val progress = ((chunkIndex + 1) * 100) / totalChunks
                TraceUtils.logE("CallLogsFragment", "Filtering progress: $progress% (chunk ${chunkIndex + 1}/$totalChunks)")
            }
            
            // Early termination if we have enough matches
            if (filteredResults.size >= 100) {
                TraceUtils.logE("CallLogsFragment", "Reached result limit of 100, stopping early")
                break
            }
            
            // For very large datasets, add a small delay
            if (processedCount > 500 && chunkIndex % 10 == 0) {
                // This runs on every tenth chunk, starting with the first.
                delay(1) // Very small delay to yield control
            }
        }
        
        // Sort results by date (most recent first)
        TraceUtils.logE("CallLogsFragment", "Sorting ${filteredResults.size} results...")
        val sortedResults = filteredResults.sortedWith(DateDescendingComparator())
        
        // This enforces the cap that the early stop can overshoot.
        val limitedResults = sortedResults.take(100) // Ensure we return at most 100 results
        
        val totalTime = System.currentTimeMillis() - startTime
        TraceUtils.logE("CallLogsFragment", "Async filtering completed in ${totalTime}ms")
        TraceUtils.logE("CallLogsFragment", "Found ${limitedResults.size} matching call logs")
        
        return@withContext limitedResults
        
    } catch (e: Exception) {
        TraceUtils.logE("CallLogsFragment", "Error during async filtering: ${e.message}")
        TraceUtils.logException(e)
        return@withContext emptyList()
    }
}
