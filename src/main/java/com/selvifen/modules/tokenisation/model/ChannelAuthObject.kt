/*
 * Wraps optional channel authorisation data in a CommonObject response.
 */
package com.selvifen.modules.tokenisation.model

import com.selvifen.dataclass.CommonObject

data class ChannelAuthObject(
    val data: ChannelAuthData? = null
) : CommonObject()
