package com.selvifen.modules.rewards.impoin.model

/**
 * The "data" of an IMPoinLMSObject response: the loyalty tiers, lowest first, each with its
 * colours, benefits and the points that reach it.
 */
data class ImpoinLmsData(
    val tiers: List<Tier>? = null
)
