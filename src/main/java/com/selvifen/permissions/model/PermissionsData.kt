/*
 * One permission entry. url selects the runtime permission, and isRequested tracks whether its
 * denial dialog has been shown.
 */
package com.selvifen.permissions.model

import com.google.gson.annotations.SerializedName

data class PermissionsData(
    var headerTitle: String,
    var icon: String,
    var image: Int,
    var title: String,
    @SerializedName("title_below") var titleBelow: String,
    var desc: String,
    var buttonTitle: String,
    var order: Int,
    var os: String,
    var url: String,
    var isRequested: Boolean = false,
)
