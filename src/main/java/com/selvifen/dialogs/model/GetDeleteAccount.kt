package com.selvifen.dialogs.model

/**
 * Read from popup.json: the English and Indonesian texts of the delete-account popup.
 */
data class GetDeleteAccount(
    val deleteAccount: CommonDialogDisplayObject? = null,
)
