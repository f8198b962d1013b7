/*
 * Shared integer codes and path strings for the asset downloader. The values 100 to 105 are
 * distinct codes, and the path templates keep a literal "(DYNPATH)" segment.
 */
package com.selvifen.dynamicasset.constants

object Constants {
    const val CATEGORIES: Int = 102
    const val PAGE_MODULES: Int = 100
    const val DATA_COLLECTION: Int = 101
    const val BANNERS: Int = 103
    const val DATA_COLLECTION_GROUP: Int = 104
    const val DATA_COLLECTION_MAPPING_KEY: Int = 105
    const val DYNAMIC_ASSETS_PATH: String = "/assets/(DYNPATH)/"
    const val DYNAMIC_ASSETS_PATH_TEMP: String = "/assets/(DYNPATH)temp/"
    const val ASSET_DOWNLOAD_PATH: String = "/assets/download/"
    const val ASSET_DOWNLOAD_UJ_LOG: Int = 5

    const val ZIP_LOG = 4
    /**
     * These status values match the codes listed on IDownloadCallbacks.onStateChange. ZIP_LOG has
     * the same value, 4, as OLD_FILE_AVAILABLE.
     */
    const val SUCCESS: Int = 0
    const val IN_PROGRESS: Int = 1
    const val CANCELLED: Int = 2
    const val MEMORY_ISSUE: Int = 3
    const val OLD_FILE_AVAILABLE: Int = 4
    const val FAILED: Int = -1

    const val ZIP_INTERVAL = "ZIP_DOWNLOAD_INTERVAL_SECONDS"
}
