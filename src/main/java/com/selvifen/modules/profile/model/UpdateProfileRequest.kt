/*
 * Parcelable profile-update payload whose string fields all default to empty, so it can be built
 * without arguments and filled in later through its var properties.
 */
package com.selvifen.modules.profile.model

import android.os.Parcelable
import com.selvifen.modules.telco.model.SocialInfoData
import kotlinx.parcelize.Parcelize

@Parcelize
data class UpdateProfileRequest(
    var username: String = "",
    var name: String = "",
    var fname: String = "",
    var lname: String = "",
    var dob: String = "",
    var gender: String = "",
    var email: String = "",
    var referralcode: String = "",
    var socialType: Int? = null,
    var mUserClass: String = "",
    var profilemsisdn: String = "",
    var image: String = "",
    var socialInfoData: SocialInfoData? = null
) : Parcelable
