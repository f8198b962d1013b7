/*
 * Shared log tags and the not-available message used in HighCrashlyticsTracker's TraceUtils calls.
 */
package com.selvifen.antispamlib.callmonitor.firebase

internal const val FIREBASE_CRASHLYTICS_NOT_AVAILABLE = "Firebase Crashlytics not available"
internal const val _DEBUG_ALERT = "\u26A0\uFE0F DEBUG"
internal const val _DEBUG = "\u274C DEBUG"
internal const val _DEBUG_TICK = "\u2705 DEBUG"
