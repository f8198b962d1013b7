/*
 * Holds popup display data that Gson reads from one named JSON key, which may be null.
 */
package com.selvifen.modules.indepay.model

import com.selvifen.dialogs.model.CommonDialogDisplayObject
import com.google.gson.annotations.SerializedName

data class TaraDynamicModulePopupObject(
    @SerializedName("tara_dynamic_download") val popupdata: CommonDialogDisplayObject?
)
