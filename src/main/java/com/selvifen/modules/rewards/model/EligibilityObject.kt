package com.selvifen.modules.rewards.model

import com.selvifen.dataclass.CommonObject

/**
 * Answer of the voucher eligibility check (vouchercheckeligibility); the check result is under
 * data.
 */
data class EligibilityObject(
    val data: EligibilityData? = null
) : CommonObject()
