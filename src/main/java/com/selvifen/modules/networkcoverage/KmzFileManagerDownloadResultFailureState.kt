package com.selvifen.modules.networkcoverage

import com.selvifen.modules.networkcoverage.model.KmzLayerState

/**
 * Returns a copy holding this exception as error, with isDownloading cleared.
 */
internal class KmzFileManagerDownloadResultFailureState(val e: Exception) : (KmzLayerState) -> KmzLayerState {

    override fun invoke(layerState: KmzLayerState): KmzLayerState {
        return layerState.copy(isDownloading = false, error = e)
    }
}
