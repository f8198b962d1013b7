@file:JvmName("GetLocalCallLogOldKt")

package com.selvifen.antispamlib.callmonitor.utils

// Constants, named apart from the same ones in GetLocalCallLogKt.kt (same package)
const val CACHE_INVALIDATION_DETECTED_CLEARING_ALL_CACHES_OLD = "Cache invalidation detected, clearing all caches"

// 30 days in milliseconds
const val RECENT_30_DAYS_OLD = 2592000000L

const val SECURITY_EXCEPTION_OLD = "SecurityException:"
