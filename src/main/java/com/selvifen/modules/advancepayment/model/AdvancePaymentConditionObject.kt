package com.selvifen.modules.advancepayment.model

import com.selvifen.dataclass.CommonObject

/**
 * Answer of the advance-payment terms ("templatejson") request; data stays null when the answer
 * carries none.
 */
data class AdvancePaymentConditionObject(
    val data: AdvancePaymentConditionData? = null
) : CommonObject()
