package com.selvifen.modules.splash.model

import com.google.gson.annotations.SerializedName
import com.selvifen.dataclass.CommonObject

/**
 * Answer of the token calls (getToken, silent sign-in, guest and social login); data is null
 * when the backend sends none.
 */
data class TokenObject(
    val data: TokenData? = null,
    @SerializedName("transid") val transId: String? = null
) : CommonObject()
