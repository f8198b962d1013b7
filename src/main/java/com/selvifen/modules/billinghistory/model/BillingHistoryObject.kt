/*
 * Response wrapper that adds a nullable `BillingHistoryData` to `CommonObject`.
 */
package com.selvifen.modules.billinghistory.model

import com.selvifen.dataclass.CommonObject

data class BillingHistoryObject(val data: BillingHistoryData?) : CommonObject()
