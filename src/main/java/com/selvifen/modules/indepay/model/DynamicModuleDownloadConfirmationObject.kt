/*
 * Holds two popup display objects, one for download confirmation and one for the download page,
 * each read from its own JSON key.
 */
package com.selvifen.modules.indepay.model

import com.selvifen.dialogs.model.CommonDialogDisplayObject
import com.google.gson.annotations.SerializedName

data class DynamicModuleDownloadConfirmationObject(
    @SerializedName("dynamic_module_download_confirm") val popupdata: CommonDialogDisplayObject? = null,
    @SerializedName("dynamic_module_download_page") val dynamicModuleDownloadPage : CommonDialogDisplayObject?,
)
