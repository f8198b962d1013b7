/*
 * Wraps the nullable dialog content that Gson reads from the vasflashsaleapifailed JSON key.
 */
package com.selvifen.modules.vasflashsale.model

import com.selvifen.dialogs.model.CommonDialogDisplayObject
import com.google.gson.annotations.SerializedName

data class VASFlashSaleAPIFailed(

	@SerializedName("vasflashsaleapifailed")
	val vasFlashSaleAPIFailed: CommonDialogDisplayObject?
)
