/*
 * Holds one content entry that Gson reads from JSON, where @SerializedName maps the lowercase or
 * snake_case keys to camelCase properties, and passes it between Android components as a
 * Parcelable. The items list holds further Item objects, so one entry can carry a tree of child
 * entries. Every parameter has a default, which gives a no-argument constructor, so keys missing
 * from the JSON keep those defaults.
 */
package com.selvifen.dataclass

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Item(
    @SerializedName("itemid") val itemId: String? = null,
    var title: String? = null,
    @SerializedName("short_description")
    var shortDescription: String? = null,
    @SerializedName("long_description")
    val longDescription: String? = null,
    @SerializedName("webbanner")
    val webBanner: String? = null,
    val icon: String? = null,
    val banner: String? = null,
    val preview: String? = null,
    @SerializedName("parentid")
    val parentId: String? = null,
    val position: String? = null,
    val display: String? = null,
    var url: String? = null,
    val type: String? = null,
    @SerializedName("mappingkey")
    val mappingKey: String? = null,
    @SerializedName("ruleid")
    val ruleId: String? = null,
    @SerializedName("tile_keys")
    val tileKeys: String? = null,
    val projectId: Int? = null,
    val redirection: Int? = null,
    var items: List<Item>? = null,
    var pagePosition: Int = -1,
    var status: String = "",
    var method: String? = null,
    var language: String? = null,
    var deeplink: String? = null,
    @SerializedName("appversion")
    var appVersion: String = "",
    @SerializedName("accesscontrol")
    var accessControl: Int = -1,
    var enableShare: Boolean = false,
    var pageType: Int = 0
) : Parcelable
