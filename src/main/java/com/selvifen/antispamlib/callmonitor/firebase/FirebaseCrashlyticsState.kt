package com.selvifen.antispamlib.callmonitor.firebase

import java.lang.reflect.Method

/**
 * Firebase Crashlytics SDK state sealed class.
 * Represents the runtime availability for Firebase Crashlytics logging functionality.
 */
sealed class FirebaseCrashlyticsState {
    /**
     * Methods are reflective handles invoked on firebaseCrashlytics; the two collection-flag
     * methods may be null.
     */
    data class Available(
        val firebaseCrashlytics: Any,
        val recordExceptionMethod: Method,
        val setCustomKeyMethod: Method,
        val setUserIdMethod: Method,
        val logMethod: Method,
        val isCrashlyticsCollectionEnabledMethod: Method? = null,
        val setCrashlyticsCollectionEnabledMethod: Method? = null
    ) : FirebaseCrashlyticsState()
    /**
     * Holds no instance or handles to invoke.
     */
    object NotAvailable : FirebaseCrashlyticsState()
}
