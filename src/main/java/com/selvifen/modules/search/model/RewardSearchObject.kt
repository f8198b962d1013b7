package com.selvifen.modules.search.model

import com.selvifen.dataclass.CommonObject

/**
 * Response of the reward search; data is null when the server sent none.
 */
data class RewardSearchObject(
    val data: IMPoinRewardData? = null
) : CommonObject()
