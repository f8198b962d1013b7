package com.selvifen.modules.advancepayment.model

import com.selvifen.dataclass.CommonObject

/**
 * Response of the advance-payment terms request; data is null when the server sent none.
 */
data class AdvancePaymentConditionObject(
    val data: AdvancePaymentConditionData? = null
) : CommonObject()
