/*
 * Wraps the nullable dialog content Gson reads from the vasflashsalecontentfailed key, with no
 * default value.
 */
package com.selvifen.modules.vasflashsale.model

import com.selvifen.dialogs.model.CommonDialogDisplayObject
import com.google.gson.annotations.SerializedName

data class VASFlashSaleContentFailed(

	@SerializedName("vasflashsalecontentfailed")
	val vasFlashSaleContentFailed: CommonDialogDisplayObject?
)
