package com.selvifen.modules.kios.model

import com.selvifen.dataclass.CommonObject

/**
 * Answer of the kios registration, PIN and security-question calls; only transid and the
 * message of CommonObject are read.
 */
data class RegistrationObject(
    var transid: String? = null
) : CommonObject()
