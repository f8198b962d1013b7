/*
 * Adds an optional UsageHistoryData payload to what CommonObject already carries.
 */
package com.selvifen.modules.activepacks.model

import com.selvifen.dataclass.CommonObject

data class UsageHistoryObject(
    val data: UsageHistoryData? = null
): CommonObject()
