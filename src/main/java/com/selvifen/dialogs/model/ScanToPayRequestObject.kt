package com.selvifen.dialogs.model

/**
 * What ScanToPayDialog shows: the QR image (aImage), the title, the header and accepted-mode
 * images, the text shared with the QR, the NMID and the payment expiry. aRequestId picks the
 * action run once the QR is drawn (1 download, 2 share).
 */
data class ScanToPayRequestObject(
    val aRequestId: Int,
    val aImage: String,
    val aTitle: String,
    val mAcceptedModes: Array<String>,
    val mHeaderImages: Array<String>,
    val shareMessage: String?,
    val nmid: String?,
    val expiryDateTime: String?,
    val expiryZone: String?
)
