package com.selvifen.datamodels

import com.selvifen.dataclass.CommonObject

/**
 * Response wrapper around the rewards payload. data stays null when the response has no data
 * object.
 */
data class WelcomeRewardsObject(
    val data: WelcomeRewardsData? = null,
    /** The backend's own result code, e.g. "900026" when the line has no special quota offer. */
    val code: String? = null
) : CommonObject()
