/*
 * Flags one layer as downloading in the manager's layer-state map; progress and error stay
 * unchanged.
 */
package com.selvifen.modules.networkcoverage

import com.selvifen.modules.networkcoverage.model.KmzLayerConfig

/**
 * Mark layer download started
 */
internal class MarkLayerDownloadStarted(
    private val manager: KmzFileManager,
    private val config: KmzLayerConfig
) {
    fun run() {
        manager._layerStates.value = manager._layerStates.value.toMutableMap().apply {
            // Layers without an existing entry get no new state.
            this[config.url]?.let { state ->
                this[config.url] = state.copy(isDownloading = true)
            }
        }
    }
}
