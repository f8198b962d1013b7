package com.selvifen.modules.networkcoverage.model

/**
 * Where one layer stands in KmzFileManager: downloading (with its progress), rendered on the map,
 * or failed with an error.
 */
data class KmzLayerState(
    val config: KmzLayerConfig,
    val isDownloading: Boolean = false,
    val progress: Int = 0,
    val isRendered: Boolean = false,
    val error: Exception? = null
) {
    val downloadProgress: Int
        get() = progress

    /** The layer's file is here: its download (or the cache) completed without error. */
    val isDownloaded: Boolean
        get() = !isDownloading && progress == 100 && error == null

    fun updateDownloadProgress(progress: Int): KmzLayerState =
        copy(isDownloading = true, progress = progress)

    fun markDownloadCompleted(): KmzLayerState = copy(isDownloading = false, progress = 100)

    fun markDownloadFailed(e: Exception): KmzLayerState = copy(isDownloading = false, error = e)

    fun markLayerRendered(): KmzLayerState = copy(isRendered = true)

    fun markLayerRenderFailed(e: Exception): KmzLayerState = copy(isRendered = false, error = e)
}
