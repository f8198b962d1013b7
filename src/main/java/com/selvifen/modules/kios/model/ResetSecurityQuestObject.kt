package com.selvifen.modules.kios.model

import com.selvifen.dataclass.CommonObject

/**
 * Answer of the security-question reset call: the question to answer; data is null when the
 * backend sends none.
 */
data class ResetSecurityQuestObject(
    val data: Question? = null,
    var transid: String? = null
) : CommonObject()
