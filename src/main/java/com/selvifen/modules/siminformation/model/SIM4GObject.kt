package com.selvifen.modules.siminformation.model

import com.selvifen.dataclass.CommonObject

/**
 * Response of the 4G-information request; data is null when the server sent none.
 */
data class SIM4GObject(
    val data: SIM4GData? = null
) : CommonObject()
