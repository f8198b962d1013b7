package com.selvifen.modules.rewards.impoin.model

import com.google.gson.annotations.SerializedName
import com.selvifen.dataclass.CommonObject

/** Answer of the IMPoin rewards lists (newRewards, guestRewards): one page of rewards. */
data class LMSRewardModel(
    val data: LMSRewardData = LMSRewardData()
) : CommonObject()

/**
 * One page of rewards with their categories and the count of all rewards that match; the IMPoin
 * page reads the count as TotalRewards, the paged list as totalRewards.
 */
data class LMSRewardData(
    val products: ProductsObject? = null,
    @SerializedName("productcategories")
    val productCategories: ArrayList<ProductCategory>? = null,
    @SerializedName("totalrewards")
    val TotalRewards: String? = null
) {
    @get:JvmName("totalRewardsValue")
    val totalRewards: String? get() = TotalRewards
}
