package com.selvifen.modules.account.model

/**
 * Read from appconfig.json: the delete-account details screen.
 */
data class DeleteAccountObject(
    val deleteAccountDetails: DeleteAccountDisplayObject? = null,
)
