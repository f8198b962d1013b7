/*
 * Carries the dialog content for a failed consent policy, read from the user_consent_policy_failed
 * key; it stays null if missing.
 */
package com.selvifen.datamodels

import com.selvifen.dialogs.model.CommonDialogDisplayObject
import com.google.gson.annotations.SerializedName

data class UserConsentPolicyFailed(
    @SerializedName("user_consent_policy_failed")
    val userConsentPolicyFailed: CommonDialogDisplayObject? = null
)
