/*
 * Gson root wrapper that reads the JSON key "antiscampermission" into a Permissions value.
 */
package com.selvifen.modules.antispampermission.model

import com.google.gson.annotations.SerializedName

data class AntiSpamPermissionsObject(
    @SerializedName("antiscampermission")
    val permission: Permissions
)
