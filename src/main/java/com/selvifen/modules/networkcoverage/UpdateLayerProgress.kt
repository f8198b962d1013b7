/*
 * Stores one layer's new progress, then reports the full layer-state map and the manager's overall
 * progress to the callback as Downloading.
 */
package com.selvifen.modules.networkcoverage

import com.selvifen.modules.networkcoverage.model.KmzLayerConfig

/**
 * Update layer progress
 */
internal class UpdateLayerProgress(
    private val manager: KmzFileManager,
    private val callback: KmzFileManager.OperationCallback,
    private val config: KmzLayerConfig,
    private val progress: Int
) {
    fun run() {
        manager._layerStates.value = manager._layerStates.value.toMutableMap().apply {
            this[config.url]?.let { state ->
                this[config.url] = state.copy(progress = progress)
            }
        }
        // Reads the map after the write above, so the reported state includes this progress value.
        callback.onStateChanged(
            KmzFileManager.OperationState.Downloading(
                manager._layerStates.value,
                manager.calculateOverallProgress()
            )
        )
    }
}
