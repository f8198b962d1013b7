/*
 * Models one rule module entry for Gson, reading the JSON key pmid into the nullable id.
 */
package com.selvifen.modules.myim3.model.dynamicmodule

import com.google.gson.annotations.SerializedName

data class RuleModuleResp(
    @SerializedName("pmid")
    var id: Int? = null,
    var moduleid : String,
    var pin : Int,
    var priority : Int,
    var oldPriority : Int
)
