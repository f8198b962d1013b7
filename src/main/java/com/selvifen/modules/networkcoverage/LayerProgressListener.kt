/*
 * Forwards each download progress value for one layer to UpdateLayerProgress, which updates the
 * shared layer state and notifies the callback.
 */
package com.selvifen.modules.networkcoverage

import com.selvifen.modules.networkcoverage.model.KmzLayerConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Helper class that implements progress listener for layer downloads
 */
internal class LayerProgressListener(
    private val manager: KmzFileManager,
    private val callback: KmzFileManager.OperationCallback,
    private val config: KmzLayerConfig
) : (Int) -> Unit {
    override fun invoke(progress: Int) {
        // Runs on Main so state writes and callbacks happen there.
        manager.coroutineScope.launch(Dispatchers.Main) {
            UpdateLayerProgress(manager, callback, config, progress).run()
        }
    }
}
