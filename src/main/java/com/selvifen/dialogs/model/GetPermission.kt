/*
 * Gson maps the "permissionnotallowed" JSON key into this nullable dialog content.
 */
package com.selvifen.dialogs.model

import com.google.gson.annotations.SerializedName

data class GetPermission(

    @SerializedName("permissionnotallowed") val permissionNotAllowed: CommonDialogDisplayObject?,

    )
