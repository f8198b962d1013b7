/*
 * Suspending lookup of a number's blocklist record through the fragment's database DAO; the result
 * may be null.
 */
package com.selvifen.antispamlib.callmonitor.ui.blocklist.fragment

import com.selvifen.antispamlib.callmonitor.database.entity.BlockedNumberEntity

internal suspend fun BlockedNumbersFragment.loadBlockedEntity(phoneNumber: String): BlockedNumberEntity? =
    database.blockedNumberDao().getBlockedNumber(phoneNumber)
