/*
 * Runs the whole cache-or-download pipeline for a KMZ overlay and reports each phase through the
 * callback's state and percentage. A cached file judged current by checkIfFileNeedsUpdate is
 * reused at 50%; otherwise storage is checked and downloadFile fetches it. Either file is then
 * unpacked on the IO dispatcher and its layer added to the map on the main thread. Failures end in
 * a Cancelled or categorised Error state instead of propagating to the caller.
 */
package com.selvifen.modules.networkcoverage

import android.content.Context
import com.selvifen.modules.networkcoverage.KmzFileManagerBK.OperationCallback
import com.selvifen.modules.networkcoverage.KmzFileManagerBK.OperationState
import com.selvifen.utils.TraceUtils
import com.google.android.gms.maps.GoogleMap
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private const val TAG = "KmzFileManager"

suspend fun KmzFileManagerBK.downloadAndLoadKmz(
    context: Context,
    googleMap: GoogleMap,
    remoteUrl: String,
    callback: OperationCallback
): Unit = withContext(Dispatchers.IO) {
    try {
        callback.onStateChanged(OperationState.CheckingCache)
        callback.onProgress(5, "Checking cached file...")

        val cacheDir = getCacheDirectory(context)
        val cachedFile = getCachedFile(cacheDir, remoteUrl)
        // checkIfFileNeedsUpdate compares this sibling file's stored length, ETag and
        // Last-Modified against the cache, e.g. map.kmz pairs with map.kmz.metadata.
        val metadataFile = File(cachedFile.absolutePath + ".metadata")

        // First check if we have a cached file and validate it
        val needsUpdate = withContext(Dispatchers.IO) {
            checkIfFileNeedsUpdate(remoteUrl, cachedFile, metadataFile)
        }
        val finalFile = if (!needsUpdate) {
            callback.onProgress(
                50,
                "Using cached file..."
            )
            cachedFile
        } else {
            // Check storage space
            callback.onStateChanged(OperationState.CheckingMemory)
            callback.onProgress(
                10,
                "Checking available storage..."
            )
            checkStorageSpace(context)

            callback.onStateChanged(OperationState.CheckingServerFile)
            callback.onProgress(15, "Connecting to server...")

            downloadFile(remoteUrl, cachedFile, metadataFile, callback)
        }

        // Extract and load to map
        callback.onStateChanged(OperationState.LoadingToMap)
        callback.onProgress(80, "Loading KMZ to map...")

        withContext(Dispatchers.IO) {
            extractKmlFromKmz(context, finalFile)
        }

        // GoogleMap must be used on the main thread, so adding the layer and the final callbacks
        // switch there.
        withContext(Dispatchers.Main) {
            addKmlLayer(context, googleMap)
            callback.onProgress(100, "KMZ loaded successfully!")
            // The second argument is true only when the cached file was reused rather than
            // downloaded.
            callback.onStateChanged(OperationState.Success(null, !needsUpdate))
        }

    } catch (e: CancellationException) {
        // Handle cancellation
        TraceUtils.logE(TAG, "Operation cancelled for: $remoteUrl")
        TraceUtils.logException(e)
        callback.onStateChanged(OperationState.Cancelled)
    } catch (e: Exception) {
        // CancellationException extends IllegalStateException, so this broader catch must stay
        // after the cancellation one or cancellations would be reported as errors.
        TraceUtils.logException(e)
        TraceUtils.logE(TAG, "Error in download and load operation: $remoteUrl ${e.message}")
        val errorType = categorizeError(e)
        callback.onStateChanged(
            OperationState.Error(
                e, errorType
            )
        )
    }
}
