/*
 * Suspending lookup of a number's stored user detail from the fragment's database; the result may
 * be null.
 */
package com.selvifen.antispamlib.callmonitor.ui.blocklist.fragment

import com.selvifen.antispamlib.callmonitor.database.entity.PhoneNumberEntity

internal suspend fun BlockedNumbersFragment.loadPhoneNumberEntity(phoneNumber: String): PhoneNumberEntity? =
    database.getUserDetail(phoneNumber)
