package com.selvifen.modules.advancepayment.model

import com.selvifen.dataclass.CommonObject

/**
 * Answer of the "advpaymentsubscribertype" request; data stays null when the answer carries none.
 */
data class AdvPackSubscriberType(
    val data: AdvPackSubscriberData? = null
) : CommonObject()
