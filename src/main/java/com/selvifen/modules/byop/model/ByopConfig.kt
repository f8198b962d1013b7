/*
 * Holds a parsed configuration: its detail block, a recommended package and the add-on packages.
 */
package com.selvifen.modules.byop.model

import com.selvifen.dataclass.CommercialPackage
import com.google.gson.annotations.SerializedName

/**
 * Only recommendedPack is a var, so it can be replaced after parsing.
 */
data class ByopConfig(
    @SerializedName("byopconfig") val byopConfig: ByopConfigDetail,
    @SerializedName("recommendation") var recommendedPack: CommercialPackage,
    @SerializedName("addon_package") val addonPacks: List<CommercialPackage>
)
