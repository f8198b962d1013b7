/*
 * Downloads one layer's file and turns any exception into a null result. On failure, the exception
 * is also stored on that layer's state.
 */
package com.selvifen.modules.networkcoverage

import android.content.Context
import com.selvifen.modules.networkcoverage.model.KmzLayerConfig
import com.selvifen.utils.TraceUtils
import java.io.File

@Suppress("DEPRECATION")
internal suspend fun KmzFileManager.downloadResults(
    context: Context,
    layer: KmzLayerConfig,
    callback: KmzFileManager.OperationCallback
): Pair<KmzLayerConfig, File>? {
    return try {
        downloadLayerFile(context, layer, callback)
    } catch (e: Exception) {
        TraceUtils.logE("KmzFileManager", "Failed to download layer ${layer.layerName}: ${e.message}")
        // Only the error is set here. The isDownloading flag keeps its current value.
        updateLayerState(layer.url) { it.copy(error = e) }
        null
    }
}
