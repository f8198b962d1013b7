package com.selvifen.modules.siminformation.model

import com.selvifen.dataclass.CommonObject

/**
 * Response of the PIN and PUK requests.
 */
data class PINPUKObject(
    val data: PINPUKData = PINPUKData()
) : CommonObject()
