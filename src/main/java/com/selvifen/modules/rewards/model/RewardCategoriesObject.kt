package com.selvifen.modules.rewards.model

import com.selvifen.dataclass.CommonObject

/** The reply of the reward categories request: the voucher categories shown as tabs. */
data class RewardCategoriesObject(
    val data: List<CategoriesModelData> = ArrayList()
) : CommonObject()
