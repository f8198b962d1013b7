/*
 * Holds a module's settings as Gson parses them from JSON, where each @SerializedName maps a
 * lowercase or snake_case key onto its property, and lets them pass between Android components as
 * a Parcelable.
 */
package com.selvifen.dataclass

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Unset moduleId and accessControl default to -1, and appVersion, pin and pageid default to empty
 * strings; only var properties can change after parsing.
 */
@Parcelize
open class ModuleProperties(
    @SerializedName("moduleid") var moduleId: Int = -1,
    var name: String? = null,
    var description: String? = null,
    @SerializedName("module_type")
    val moduleType: Int? = null,
    val category: Int? = null,
    @SerializedName("sourceid") val sourceId: Int? = null,
    val method: String? = null,
    @SerializedName("ruleid") val ruleId: String? = null,
    @SerializedName("display_type")
    val displayType: Int? = null,
    var position: Int? = null,
    var datasource: String? = null,
    val datatype: String? = null,
    @SerializedName("appversion") var appVersion: String = "",
    @SerializedName("accesscontrol") var accessControl: Int = -1,
    @SerializedName("meta") var metadata: Metadata? = null,
    @SerializedName("pin") var pin: String = "",
    @SerializedName("pageid") var pageid: String = "",
    var originalPosition: Int? = null
) : Parcelable
