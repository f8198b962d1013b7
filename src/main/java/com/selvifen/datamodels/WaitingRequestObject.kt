package com.selvifen.datamodels

/**
 * A category request waiting for the category map: which request, which source id, which page.
 */
data class WaitingRequestObject(
    var requestId: Int = 0,
    var sourceId: Int = 0,
    var position: Int = -1,
    var pageName: String? = null
)
