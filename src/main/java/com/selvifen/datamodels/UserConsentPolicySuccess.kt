/*
 * Carries the dialog content for a successful consent policy, read from the
 * user_consent_policy_success key; it stays null if missing.
 */
package com.selvifen.datamodels

import com.selvifen.dialogs.model.CommonDialogDisplayObject
import com.google.gson.annotations.SerializedName

data class UserConsentPolicySuccess(
    @SerializedName("user_consent_policy_success")
    val userConsentPolicySuccess: CommonDialogDisplayObject? = null
)
