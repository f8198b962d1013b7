/*
 * Wraps the dialog content read from the "vasflashsaleexpire" key; it may be null.
 */
package com.selvifen.modules.vasflashsale.model

import com.selvifen.dialogs.model.CommonDialogDisplayObject
import com.google.gson.annotations.SerializedName

data class VASFlashSaleExpire(
    @SerializedName("vasflashsaleexpire")
    val vasFlashSaleExpire: CommonDialogDisplayObject?)
