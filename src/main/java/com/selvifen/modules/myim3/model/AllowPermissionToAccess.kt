/*
 * Holds the dialog content that Gson reads from the "checkpermissionaccess_v1" key, and it may be
 * null.
 */
package com.selvifen.modules.myim3.model

import com.selvifen.dialogs.model.CommonDialogDisplayObject
import com.google.gson.annotations.SerializedName

data class AllowPermissionToAccess(
    @SerializedName("checkpermissionaccess_v1")
    val allowPermissionToAccess: CommonDialogDisplayObject?
)
