package com.selvifen.modules.account.model

/**
 * Read from appconfig.json: the delete-telco-account details screen.
 */
data class DeleteTelcoAccountObject(
    val deleteTelcoAccountDetails: DeleteAccountDisplayObject? = null,
)
