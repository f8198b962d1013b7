package com.selvifen.dialogs.model

/**
 * The stop-postpaid confirmation of "popup.json", in English and Indonesian; null when the file lacks it.
 */
data class StopPostPaidService(
    val stopPostPaidService: CommonDialogDisplayObject? = null
)
