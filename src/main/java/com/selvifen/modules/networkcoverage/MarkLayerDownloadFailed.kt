package com.selvifen.modules.networkcoverage

import com.selvifen.modules.networkcoverage.model.KmzLayerConfig

/**
 * Mark layer download failed
 */
internal class MarkLayerDownloadFailed(
    private val manager: KmzFileManager,
    private val config: KmzLayerConfig,
    private val error: Exception
) {
    fun run() {
        manager._layerStates.value = manager._layerStates.value.toMutableMap().apply {
            // Ends the entry's download and records the error; a URL with no entry is ignored.
            this[config.url]?.let { state ->
                this[config.url] = state.copy(
                    isDownloading = false,
                    error = error
                )
            }
        }
    }
}
