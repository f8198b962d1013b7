package com.selvifen.dynamicasset.model

import com.selvifen.network.callbacks.IResponseHandler

/**
 * One queued page request to DynamicAssetsManager. requestType picks the processing (100 page
 * modules, 101 data collection, 102 categories, 103 banners, 104 data collection group, 105
 * mapping key, other values parse the page into cls).
 */
data class AssetsPageRequestObject(
    var requestId: Int = -1,
    var pageName: String = "",
    var responseCallback: IResponseHandler? = null,
    var requestType: Int = -1,
    var ruleId: String = "",
    var spTravelLowQuotaId: Int = -1,
    var appVersion: String = "",
    var itemId: String = "",
    var language: String = "",
    var tileKeys: String? = null,
    var cls: Class<*>? = null
)
