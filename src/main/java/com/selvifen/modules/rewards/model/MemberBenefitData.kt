package com.selvifen.modules.rewards.model

/** One benefit of a loyalty tier as the member benefits list shows it: icon, title and text. */
data class MemberBenefitData(
    val icon: String = "",
    val title: String? = null,
    val desc: String? = null
)
