package com.selvifen.modules.account.model

/**
 * The English and Indonesian display data of a delete-account details screen.
 */
data class DeleteAccountDisplayObject(
    val en: DeleteAccountDataDisplayData? = null,
    val id: DeleteAccountDataDisplayData? = null,
)
