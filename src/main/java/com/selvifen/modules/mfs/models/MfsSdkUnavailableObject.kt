/*
 * Gson-mapped holder for the dialog content under the "mfsunavailable" JSON key; null when absent.
 */
package com.selvifen.modules.mfs.models

import com.selvifen.dialogs.model.CommonDialogDisplayObject
import com.google.gson.annotations.SerializedName

data class MfsSdkUnavailableObject(
    @SerializedName("mfsunavailable")
    val sdkPopupData: CommonDialogDisplayObject?
)
