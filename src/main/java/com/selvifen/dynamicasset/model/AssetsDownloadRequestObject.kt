/*
 * Carries one asset download's mutable state: identity, names, full and delta links with
 * timestamps, and an optional status-refresh callback.
 */
package com.selvifen.dynamicasset.model

import com.selvifen.dynamicasset.callbacks.AssetStatusRefresh

/**
 * Both timestamp keys default to folderName plus uniqueId, fixed at construction, so folderName
 * "maps" and uniqueId 3 give "maps3", and later edits leave them unchanged.
 */
data class AssetsDownloadRequestObject(
    var uniqueId: Int = -1,
    var status: Int = -1,
    var fileName:String="",
    var folderName:String="",
    var zipServerTimeStamp:String="",
    var deltaZipTimeStamp: String = "",
    var fullLink: String = "",
    var deltaLink: String = "",
    var assetStatusRefresh: AssetStatusRefresh? = null,
    var customObject: Any? = null,
    var zipTimeStampKey: String = "$folderName${uniqueId}",
    var deltaZipTimeStampKey: String = "$folderName${uniqueId}",
    var fileSubPath:String="",
    var isDeltaDownload: Boolean = false,
    var requestBody:String=""
)
