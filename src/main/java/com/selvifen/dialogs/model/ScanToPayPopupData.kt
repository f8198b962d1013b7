/*
 * Scan-to-pay popup content from Gson: header images, payment modes, QR code, title, share message
 * and two descriptions.
 */
package com.selvifen.dialogs.model

import com.google.gson.annotations.SerializedName

/**
 * The array fields make the generated equals and hashCode compare by reference, not by contents.
 */
data class ScanToPayPopupData(
    @SerializedName("header_image_list")
    val headerImageList: Array<String> = arrayOf(),
    @SerializedName("accepted_payment_modes")
    val acceptedPaymentModes: Array<String> = arrayOf(),
    @SerializedName("qrcode")
    val qrCode: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("share_msg")
    val shareMsg: String = "",
    @SerializedName("desc1")
    val description1: String = "",
    @SerializedName("desc2")
    val description2: String = ""
)
