package com.selvifen.common

import com.google.gson.annotations.SerializedName

/**
 * One section of a static page template: the module that draws it, its title and its "see more"
 * link.
 */
data class StaticModuleObject(
    @SerializedName("moduleid")
    val moduleId: Int = -1,
    val title: String? = null,
    @SerializedName("moretitle")
    val moreTitle: String? = null,
    @SerializedName("moreurl")
    val moreUrl: String? = null
)
