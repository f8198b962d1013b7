package com.selvifen.modules.profile.model

/**
 * Response of the profile request.
 */
data class ProfileObject(
    val data: ProfileData
)
