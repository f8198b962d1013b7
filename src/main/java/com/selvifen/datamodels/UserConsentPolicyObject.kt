/*
 * Wraps the policy data found under the JSON key user_consent_policy_v1, which may be null.
 */
package com.selvifen.datamodels

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Unlike its siblings this is a plain class, so it has no generated equals or copy.
 */
class UserConsentPolicyObject(
    @Expose
    @SerializedName("user_consent_policy_v1")
    val userConsentPolicyData: UserConsentPolicyData?
)
