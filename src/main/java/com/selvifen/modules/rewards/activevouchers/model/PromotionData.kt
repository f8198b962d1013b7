package com.selvifen.modules.rewards.activevouchers.model

/** The promotion of an active voucher [Campaign]: the title and preview image shown in the list. */
data class PromotionData(
    val title: String? = "",
    val preview_image: String? = ""
)
