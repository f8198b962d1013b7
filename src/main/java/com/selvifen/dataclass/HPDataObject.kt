package com.selvifen.dataclass

/**
 * Response of the hyper-personalisation API. data is null when the response has no data payload.
 */
data class HPDataObject(
    val data: HPContentObject? = null
) : CommonObject()
