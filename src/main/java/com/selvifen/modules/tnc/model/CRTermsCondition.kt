package com.selvifen.modules.tnc.model

import com.selvifen.dataclass.CommonObject

/**
 * Response of a terms-and-conditions request; data is null when the server sent none.
 */
data class CRTermsCondition(
    val data: CRTermsConditionObject? = null
) : CommonObject()
