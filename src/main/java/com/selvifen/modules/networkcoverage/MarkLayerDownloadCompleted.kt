/*
 * Ends one layer's download in the manager's layer-state map by clearing its downloading flag and
 * setting progress to 100.
 */
package com.selvifen.modules.networkcoverage

import com.selvifen.modules.networkcoverage.model.KmzLayerConfig

/**
 * Mark layer download completed
 */
internal class MarkLayerDownloadCompleted(
    private val manager: KmzFileManager,
    private val config: KmzLayerConfig
) {
    fun run() {
        manager._layerStates.value = manager._layerStates.value.toMutableMap().apply {
            // A URL with no existing entry is left out of the map.
            this[config.url]?.let { state ->
                this[config.url] = state.copy(isDownloading = false, progress = 100)
            }
        }
    }
}
