package com.selvifen.modules.kios.model

import com.selvifen.dataclass.CommonObject

/** Answer of the KIOS about page (templatejson, type P2PRegistration). */
data class KiosAboutObject(
    val data: KiosAboutData? = null
) : CommonObject()
