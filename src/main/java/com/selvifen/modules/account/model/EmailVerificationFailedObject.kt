package com.selvifen.modules.account.model

import com.selvifen.dialogs.model.CommonDialogDisplayObject

/**
 * Read from appconfig.json: the English and Indonesian dialog shown when e-mail verification failed.
 */
data class EmailVerificationFailedObject(
    val emailVerificationLinkFailed: CommonDialogDisplayObject? = null
)
