package com.selvifen.modules.account.model

import com.selvifen.dialogs.model.CommonDialogDisplayObject

/**
 * Read from appconfig.json: the English and Indonesian dialog shown when e-mail verification succeeded.
 */
data class EmailVerificationSuccessDetailObject(
    val emailVerificationSuccess: CommonDialogDisplayObject? = null
)
