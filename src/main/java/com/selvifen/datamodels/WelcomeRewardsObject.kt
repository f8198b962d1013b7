package com.selvifen.datamodels

import com.selvifen.dataclass.CommonObject

/**
 * Response wrapper around the rewards payload. data stays null when the response has no data
 * object.
 */
data class WelcomeRewardsObject(
    val data: WelcomeRewardsData? = null
) : CommonObject()
