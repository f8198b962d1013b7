package com.selvifen.modules.account.model

import com.selvifen.dialogs.model.CommonDialogDisplayObject

/**
 * Read from appconfig.json: the English and Indonesian texts shown once the account is deleted.
 */
data class DeleteAccountSuccessObject(
    val deleteAccountSuccess: CommonDialogDisplayObject? = null
)
