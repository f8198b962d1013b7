/*
 * Gson maps the "balancetransferfailed" JSON key into this nullable dialog content.
 */
package com.selvifen.dialogs.model

import com.google.gson.annotations.SerializedName

data class GetTransferErrorPopup(

    @SerializedName("balancetransferfailed") val balanceTransferFailed: CommonDialogDisplayObject?,

    )
