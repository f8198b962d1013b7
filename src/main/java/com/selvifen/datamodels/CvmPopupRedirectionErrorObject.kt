/*
 * Wraps dialog content read from the JSON key cvm_inapp_popup_failed; data defaults to null.
 */
package com.selvifen.datamodels

import com.selvifen.dialogs.model.CommonDialogDisplayObject
import com.google.gson.annotations.SerializedName

class CvmPopupRedirectionErrorObject(
    @SerializedName("cvm_inapp_popup_failed") val data: CommonDialogDisplayObject? = null
)
