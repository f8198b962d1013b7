/*
 * Top-level Gson model whose platinum_promos_tabs key holds the per-language tab lists.
 */
package com.selvifen.modules.platinum.model

import com.google.gson.annotations.SerializedName

data class PlatinumPromoTabsObject(
    @SerializedName("platinum_promos_tabs")
    val platinumPromosTabs: PlatinumPromoTabs
)
