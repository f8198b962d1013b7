package com.selvifen.modules.authentication.model

import com.google.gson.annotations.SerializedName
import com.selvifen.dataclass.CommonObject

/**
 * Answer of the getReferral call; status and message say whether the referral code was accepted.
 */
data class ReferralCodeObject(
    @SerializedName("transid") val transId: String? = null
) : CommonObject()
