/*
 * Holds one reward module mapped from JSON; only module_color needs a SerializedName rename.
 */
package com.selvifen.dataclass

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, giving empty strings and an empty subitems array.
 */
data class Rewards (
    var title        : String        = "",
    var description    : String        = "",
    var icon         : String        = "",
    var subtitle         : String        = "",
    var subitems         : Array<String>        = emptyArray(),
    @SerializedName("module_color")
    var moduleColor         : String        = "",

    )
