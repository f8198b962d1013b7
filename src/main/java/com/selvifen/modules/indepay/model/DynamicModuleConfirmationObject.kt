/*
 * Holds popup display data that Gson reads from a single named JSON key, null when absent.
 */
package com.selvifen.modules.indepay.model

import com.selvifen.dialogs.model.CommonDialogDisplayObject
import com.google.gson.annotations.SerializedName

data class DynamicModuleConfirmationObject(
    @SerializedName("tara_dynamic_deeplink_download") val popupdata: CommonDialogDisplayObject?
)
