package com.selvifen.modules.siminformation.model

import com.selvifen.dataclass.CommonObject

/**
 * Response of the SIM/eSIM transfer requests; aRequestId tells which request it answers.
 */
data class ESIMNSIMObject(
    var aRequestId: Int = -1
) : CommonObject()
