package com.selvifen.modules.advancepayment.model

import com.selvifen.dataclass.CommonObject

/**
 * Answer of the "checkEligible" request; its callers read only the status and message of
 * CommonObject.
 */
class AdvancePaymentEligibleObject : CommonObject()
