package com.selvifen.modules.authentication.model

import com.google.gson.annotations.SerializedName
import com.selvifen.dataclass.CommonObject

/**
 * Answer of the validateOTP call; data holds the signed-in session.
 */
data class ValidateOTPObject(
    val data: ValidateOTPData = ValidateOTPData(),
    @SerializedName("transid") val transId: String? = null
) : CommonObject()
