/*
 * Describes one dynamic module entry that Gson reads from JSON.
 */
package com.selvifen.modules.myim3.model.dynamicmodule

import com.google.gson.annotations.SerializedName

data class Modules(
    @SerializedName(value = "id", alternate = ["pmid"])
    var id: String? = null,

    var name: String? = "",
    var moduleid: Int? = null,
    var banner: String? = null,
    var group: String? = null,
    var page: String? = null,
    var icon: String? = "",
    var url: String? = ""
)
