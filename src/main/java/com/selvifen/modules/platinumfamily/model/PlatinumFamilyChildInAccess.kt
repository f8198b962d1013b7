/*
 * Holds dialog content read from the child_inaccess_platinum_family JSON key, left null when the
 * key is absent.
 */
package com.selvifen.modules.platinumfamily.model

import com.selvifen.dialogs.model.CommonDialogDisplayObject
import com.google.gson.annotations.SerializedName

data class PlatinumFamilyChildInAccess(
    @SerializedName("child_inaccess_platinum_family")
    val childInAccessPlatinumFamily: CommonDialogDisplayObject? = null
)
