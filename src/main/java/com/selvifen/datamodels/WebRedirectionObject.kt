package com.selvifen.datamodels

import com.selvifen.dataclass.CommonObject

/**
 * Response of the web redirection API. data is null when the response has no data payload.
 */
data class WebRedirectionObject(
    val data: WebRedirectionData? = null
) : CommonObject()
