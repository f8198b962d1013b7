/*
 * Pairs a page name with its modules, read from the JSON key "modules".
 */
package com.selvifen.modules.myim3.model.dynamicmodule

import com.google.gson.annotations.SerializedName

data class PinnedPage(

    @SerializedName(value = "modules")
    var module: List<Modules>,

    var page: String
)
