package com.selvifen.modules.account.model

import com.selvifen.dialogs.model.CommonDialogDisplayObject

/**
 * Read from appconfig.json: the English and Indonesian dialog shown when the verification link has expired.
 */
data class EmailVerificationLinkExpiredObject(
    val emailVerificationLinkExpired: CommonDialogDisplayObject? = null
)
