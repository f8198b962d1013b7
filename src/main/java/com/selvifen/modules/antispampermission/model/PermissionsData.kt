/*
 * One permission entry parsed by Gson; each field uses its own name as the JSON key, except
 * titleBelow, which reads "title_below".
 */
package com.selvifen.modules.antispampermission.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is var, so parsed entries can be edited in place; isRequested starts false when
 * the JSON omits it.
 */
data class PermissionsData(
    var headerTitle: String,
    var icon: String,
    var image: Int,
    var title: String,
    @SerializedName("title_below")
    var titleBelow: String,
    var desc: String,
    var buttonTitle: String,
    var order: Int,
    var os: String,
    var url: String,
    var isRequested : Boolean = false
)
