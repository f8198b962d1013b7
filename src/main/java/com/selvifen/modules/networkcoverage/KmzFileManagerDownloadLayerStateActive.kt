/*
 * Marks a layer as downloading by returning a copy with isDownloading true and other fields
 * unchanged.
 */
package com.selvifen.modules.networkcoverage

import com.selvifen.modules.networkcoverage.model.KmzLayerState

internal object KmzFileManagerDownloadLayerStateActive : (KmzLayerState) -> KmzLayerState {

    override fun invoke(layerState: KmzLayerState): KmzLayerState {
        return layerState.copy(isDownloading = true)
    }
}
