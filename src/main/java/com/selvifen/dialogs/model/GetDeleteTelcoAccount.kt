package com.selvifen.dialogs.model

/**
 * Read from popup.json: the English and Indonesian texts of the delete-telco-account popup.
 */
data class GetDeleteTelcoAccount(
    val deleteTelcoAccount: CommonDialogDisplayObject? = null,
)
