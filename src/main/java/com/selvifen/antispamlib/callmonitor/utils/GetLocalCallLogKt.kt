/*
 * Holds shared message strings and a 30-day time window for call log code in this package.
 */
@file:JvmName("GetLocalCallLogKt")

package com.selvifen.antispamlib.callmonitor.utils

const val CACHE_INVALIDATION_DETECTED_CLEARING_ALL_CACHES = "Cache invalidation detected, clearing all caches"

// 30 days in milliseconds
const val RECENT_30_DAYS = 2592000000L

const val SECURITY_EXCEPTION_ = "SecurityException:"
