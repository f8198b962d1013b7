package com.selvifen.dataclass

import com.google.gson.annotations.SerializedName

/**
 * One hyper-personalised module: moduleId picks the template, hpContentData holds its items.
 */
data class HPContentObject(
    @SerializedName("moduleid")
    val moduleId: Int = -1,
    val name: String? = null,
    @SerializedName("meta")
    val metadata: MetaAttributes? = null,
    @SerializedName("hpcontentdata")
    val hpContentData: List<HPContentItemObject>? = null
)
