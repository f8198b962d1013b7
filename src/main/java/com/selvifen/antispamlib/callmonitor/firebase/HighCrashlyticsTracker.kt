/*
 * Wraps Firebase Crashlytics in one shared tracker that looks up the Crashlytics instance and the
 * methods it needs by reflection, once, when the tracker is built, and keeps them in a
 * FirebaseCrashlyticsState. Every public call branches on that state. When it is Available, the
 * call invokes the stored Method objects and catches and logs any failure through TraceUtils. When
 * it is NotAvailable, the call only logs, and the Boolean-returning calls also return false.
 * logExceptionWithContext is the main path: it checks whether collection is enabled, blanks a
 * fixed list of keys, sets keys with an SDK_ prefix in a fixed order, records the exception and
 * logs a marker message, skipping all later steps after the first failure. It stores the outcome
 * under a generated id in submissionTracker, which getSubmissionStatus and
 * getAllSubmissionStatuses read back.
 */
package com.selvifen.antispamlib.callmonitor.firebase

import com.selvifen.antispamlib.callmonitor.utils.TraceUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.lang.reflect.Method
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

class HighCrashlyticsTracker {
    
    companion object {
        /**
         * Volatile so that a thread reading INSTANCE outside the lock sees the instance another
         * thread published.
         */
        @Volatile
        private var INSTANCE: HighCrashlyticsTracker? = null

        /**
         * Double-checked locking: the first read avoids the lock once INSTANCE is set, and the
         * second check inside synchronized stops two racing callers from each constructing a
         * tracker and running the reflective setup twice.
         */
        fun getInstance(): HighCrashlyticsTracker =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: HighCrashlyticsTracker().also { INSTANCE = it }
            }
    }
    
    /**
     * Mirrors each key and value that setCustomKey or setCustomKeyWithVerification pushed without
     * an exception; keys blanked by clearHostAppKeys or set by logNonFatalException are not
     * recorded here.
     */
    private val customKeys = ConcurrentHashMap<String, String>()
    /**
     * Outcome for each submission id from logExceptionWithContext; entries are only added or
     * overwritten in this class, so the map grows by one entry per submission.
     */
    private val submissionTracker = ConcurrentHashMap<String, Boolean>()
    
    /**
     * SimpleDateFormat holds mutable state, so getFormattedTimestamp locks on it; output is
     * two-digit day, month and year followed by 24-hour time.
     */
    private val timestampFormatter = SimpleDateFormat("dd/MM/yy HH:mm:ss", Locale.getDefault())
    
    /**
     * Resolved during construction and never reassigned, so a tracker that starts as NotAvailable
     * stays NotAvailable.
     */
    private val crashlyticsState: FirebaseCrashlyticsState = initializeCrashlytics()

    private fun initializeCrashlytics(): FirebaseCrashlyticsState {
        return try {
            TraceUtils.logE("DEBUG", "Attempting to load Firebase Crashlytics...")
            TraceUtils.logE(_DEBUG_TICK, "Firebase Crashlytics class loaded successfully")
            
            // getInstance is static, so invoke below receives null as its target.
            val getInstanceMethod = FirebaseCrashlytics::class.java.getMethod("getInstance")
            TraceUtils.logE(_DEBUG_TICK, "getInstance method found")
            
            val firebaseCrashlytics = getInstanceMethod.invoke(null)
            TraceUtils.logE(_DEBUG_TICK, "Firebase Crashlytics instance: ${firebaseCrashlytics != null}")
            
            if (firebaseCrashlytics != null) {
                TraceUtils.logE("\uD83D\uDD0D DEBUG", "Getting Crashlytics methods...")

                // These four lookups are required: if any is missing, NoSuchMethodException
                // reaches the outer catch and the whole state becomes NotAvailable.
                val recordExceptionMethod = FirebaseCrashlytics::class.java.getMethod("recordException", Throwable::class.java)
                val setCustomKeyMethod = FirebaseCrashlytics::class.java.getMethod("setCustomKey", String::class.java, String::class.java)
                val setUserIdMethod = FirebaseCrashlytics::class.java.getMethod("setUserId", String::class.java)
                val logMethod = FirebaseCrashlytics::class.java.getMethod("log", String::class.java)
                
                // Методы для проверки статуса Crashlytics (с безопасной проверкой)
                var isCrashlyticsCollectionEnabledMethod: Method? = null
                var setCrashlyticsCollectionEnabledMethod: Method? = null
                
                // These lookups are optional: a missing method leaves its variable null, and
                // isCrashlyticsCollectionEnabled then treats collection as enabled.
                try {
                    isCrashlyticsCollectionEnabledMethod = FirebaseCrashlytics::class.java.getMethod(
                        "isCrashlyticsCollectionEnabled"
                    )
                    setCrashlyticsCollectionEnabledMethod = FirebaseCrashlytics::class.java.getMethod(
                        "setCrashlyticsCollectionEnabled",
                        Boolean::class.javaPrimitiveType
                    )
                    TraceUtils.logE(_DEBUG_TICK, "Collection enabled methods found")
                } catch (e: NoSuchMethodException) {
                    TraceUtils.logE(_DEBUG_ALERT, "Collection enabled methods not available: ${e.message}")
                }
                
                TraceUtils.logE(_DEBUG_TICK, "All Crashlytics methods loaded successfully")
                
                FirebaseCrashlyticsState.Available(
                    firebaseCrashlytics = firebaseCrashlytics,
                    recordExceptionMethod = recordExceptionMethod!!,
                    setCustomKeyMethod = setCustomKeyMethod!!,
                    setUserIdMethod = setUserIdMethod!!,
                    logMethod = logMethod!!,
                    isCrashlyticsCollectionEnabledMethod = isCrashlyticsCollectionEnabledMethod,
                    setCrashlyticsCollectionEnabledMethod = setCrashlyticsCollectionEnabledMethod
                )
            } else {
                TraceUtils.logE(_DEBUG_ALERT, "Firebase Crashlytics getInstance() returned null")
                FirebaseCrashlyticsState.NotAvailable
            }
        } catch (e: ClassNotFoundException) {
            TraceUtils.logE(_DEBUG_ALERT, "Firebase Crashlytics class not found: ${e.message}")
            FirebaseCrashlyticsState.NotAvailable
        } catch (e: LinkageError) {
            TraceUtils.logE(_DEBUG_ALERT, "Firebase Crashlytics class not found: ${e.message}")
            FirebaseCrashlyticsState.NotAvailable
        } catch (e: NoSuchMethodException) {
            TraceUtils.logE(_DEBUG_ALERT, "Firebase Crashlytics method not found: ${e.message}")
            FirebaseCrashlyticsState.NotAvailable
        } catch (e: Exception) {
            TraceUtils.logE(_DEBUG_ALERT, "Firebase Crashlytics initialization failed: ${e.message}")
            FirebaseCrashlyticsState.NotAvailable
        }
    }

    /**
     * An empty context skips the key write, so the "context" key keeps whatever value an earlier
     * call gave it; the write is not mirrored into customKeys.
     */
    fun logNonFatalException(throwable: Throwable, context: String = "") {
        // The smart casts to Available in the branch work because crashlyticsState is a private
        // val.
        when (crashlyticsState) {
            is FirebaseCrashlyticsState.Available -> {
                try {
                    if (context.isNotEmpty()) {
                        crashlyticsState.setCustomKeyMethod.invoke(
                            crashlyticsState.firebaseCrashlytics, "context", context
                        )
                    }
                    
                    crashlyticsState.recordExceptionMethod.invoke(
                        crashlyticsState.firebaseCrashlytics, throwable
                    )
                    
                    TraceUtils.logE(_DEBUG_TICK, "Non-fatal exception logged to Crashlytics: ${throwable.message}")
                    
                } catch (e: Exception) {
                    TraceUtils.logE(_DEBUG_ALERT, "Error logging non-fatal exception: ${e.message}")
                }
            }
            is FirebaseCrashlyticsState.NotAvailable -> {
                TraceUtils.logE(_DEBUG_ALERT, FIREBASE_CRASHLYTICS_NOT_AVAILABLE)
            }
        }
    }

    fun logMessage(message: String) {
        when (crashlyticsState) {
            is FirebaseCrashlyticsState.Available -> {
                try {
                    crashlyticsState.logMethod.invoke(crashlyticsState.firebaseCrashlytics, message)
                    TraceUtils.logE(_DEBUG_TICK, "Message logged to Crashlytics: $message")
                } catch (e: Exception) {
                    TraceUtils.logE(_DEBUG_ALERT, "Error logging message: ${e.message}")
                }
            }
            is FirebaseCrashlyticsState.NotAvailable -> {
                TraceUtils.logE(_DEBUG_ALERT, FIREBASE_CRASHLYTICS_NOT_AVAILABLE)
            }
        }
    }

    fun setCustomKey(key: String, value: String) {
        when (crashlyticsState) {
            is FirebaseCrashlyticsState.Available -> {
                try {
                    crashlyticsState.setCustomKeyMethod.invoke(crashlyticsState.firebaseCrashlytics, key, value)
                    // The local mirror is updated only after the Crashlytics call returns without
                    // throwing.
                    customKeys[key] = value
                    TraceUtils.logE(_DEBUG_TICK, "Custom key set: $key = $value")
                } catch (e: Exception) {
                    TraceUtils.logE(_DEBUG_ALERT, "Error setting custom key: ${e.message}")
                }
            }
            is FirebaseCrashlyticsState.NotAvailable -> {
                TraceUtils.logE(_DEBUG_ALERT, FIREBASE_CRASHLYTICS_NOT_AVAILABLE)
            }
        }
    }

    fun setUserId(userId: String) {
        when (crashlyticsState) {
            is FirebaseCrashlyticsState.Available -> {
                try {
                    crashlyticsState.setUserIdMethod.invoke(crashlyticsState.firebaseCrashlytics, userId)
                    TraceUtils.logE(_DEBUG_TICK, "User ID set: $userId")
                } catch (e: Exception) {
                    TraceUtils.logE(_DEBUG_ALERT, "Error setting user ID: ${e.message}")
                }
            }
            is FirebaseCrashlyticsState.NotAvailable -> {
                TraceUtils.logE(_DEBUG_ALERT, FIREBASE_CRASHLYTICS_NOT_AVAILABLE)
            }
        }
    }

    private fun getFormattedTimestamp(): String {
        return synchronized(timestampFormatter) { timestampFormatter.format(Date()) }
    }

    /**
     * Returns true only if every step succeeded. An empty urlKey, or a timeTaken of zero or less,
     * skips that key, while the status code is always sent, as -1 by default. For example, urlKey
     * "search", a null message and timeTaken 0 set only SDK_API_Name, SDK_API_StatusCode and
     * SDK_timestamp.
     */
    fun logExceptionWithContext(
        exception: Exception,
        urlKey: String = "",
        timeTaken: Long = 0,
        statusCode: Int = -1
    ): Boolean {
        val crashlyticsAvailable = crashlyticsState is FirebaseCrashlyticsState.Available
        
        if (!crashlyticsAvailable) {
            TraceUtils.logE(_DEBUG_ALERT, FIREBASE_CRASHLYTICS_NOT_AVAILABLE)
            return false
        }
        
        // This cast cannot fail, because the check above already returned for NotAvailable.
        val crashlytics = crashlyticsState as FirebaseCrashlyticsState.Available
        
        // Only an explicit false from Crashlytics stops the call here; see
        // isCrashlyticsCollectionEnabled.
        if (!isCrashlyticsCollectionEnabled(crashlytics)) {
            TraceUtils.logE(_DEBUG_ALERT, "Crashlytics collection is disabled")
            return false
        }
        
        // Генерируем уникальный ID для отслеживания попытки отправки
        val submissionId = generateSubmissionId()
        
        try {
            TraceUtils.logE("\uD83D\uDE80 DEBUG", "Starting Crashlytics submission: $submissionId")
            
            // Встроенная очистка ключей
            clearHostAppKeys(crashlytics)
            
            // Устанавливаем ключи с детальной проверкой; после первой ошибки остальные шаги пропускаются
            var keysSuccess = true
            
            if (urlKey.isNotEmpty()) {
                // The && short-circuits, so after the first failed step none of the later
                // Crashlytics calls are made.
                keysSuccess = keysSuccess && setCustomKeyWithVerification(crashlytics,"SDK_API_Name", urlKey)
            }
            
            if (!exception.message.isNullOrEmpty()) {
                // If an earlier key failed, exceptionMsg becomes null and keysSuccess stays false;
                // otherwise the non-null message is set and its result replaces the flag.
                val exceptionMsg = if (keysSuccess) exception.message else null
                keysSuccess = exceptionMsg != null &&
                    setCustomKeyWithVerification(crashlytics, "SDK_Exception", exceptionMsg)
            }
            
            if (timeTaken > 0) {
                keysSuccess = keysSuccess && setCustomKeyWithVerification(crashlytics,"SDK_API_Time", timeTaken.toString())
            }
            
            keysSuccess = keysSuccess && setCustomKeyWithVerification(crashlytics,"SDK_API_StatusCode", statusCode.toString())
            
            val formattedTimestamp = getFormattedTimestamp()
            keysSuccess = keysSuccess && setCustomKeyWithVerification(crashlytics,"SDK_timestamp", formattedTimestamp)
            
            // Записываем исключение с проверкой
            val recordSuccess = keysSuccess && recordExceptionWithVerification(crashlytics, exception)
            
            // Логируем информацию с проверкой
            val logMessageSuccess = recordSuccess && logMessageWithVerification(crashlytics, "SDK_Exception_logged: $submissionId")
            
            // Each flag already includes the ones before it, so this equals logMessageSuccess.
            val overallSuccess = keysSuccess && recordSuccess && logMessageSuccess
            
            // Сохраняем результат в tracker
            submissionTracker[submissionId] = overallSuccess
            
            if (overallSuccess) {
                TraceUtils.logE(_DEBUG_TICK, "Crashlytics submission successful: $submissionId")
                TraceUtils.logE(_DEBUG_TICK, "Details: API=$urlKey, Exception=${exception.message}, Time=${timeTaken}ms, Status=$statusCode")
            } else {
                TraceUtils.logE(_DEBUG_ALERT, "Crashlytics submission failed: $submissionId")
            }
            
            return overallSuccess
            
        } catch (e: Exception) {
            TraceUtils.logE(_DEBUG_ALERT, "Error in Crashlytics submission: ${e.message}")
            // Stores false so that getSubmissionStatus reports a failure for this id rather than
            // null.
            submissionTracker[submissionId] = false
            return false
        }
    }
    
    /**
     * True only when the reflective call returns normally; an exception thrown inside Crashlytics
     * arrives wrapped in InvocationTargetException and is caught here.
     */
    private fun setCustomKeyWithVerification(crashlytics: FirebaseCrashlyticsState.Available, key: String, value: String): Boolean {
        return try {
            crashlytics.setCustomKeyMethod.invoke(crashlytics.firebaseCrashlytics, key, value)
            customKeys[key] = value
            TraceUtils.logE(_DEBUG_TICK, "Custom key set successfully: $key = $value")
            true
        } catch (e: Exception) {
            TraceUtils.logE(_DEBUG_ALERT, "Failed to set custom key $key: ${e.message}")
            false
        }
    }
    
    /**
     * Same contract as setCustomKeyWithVerification: true only when recordException returns
     * without throwing.
     */
    private fun recordExceptionWithVerification(crashlytics: FirebaseCrashlyticsState.Available, exception: Exception): Boolean {
        return try {
            crashlytics.recordExceptionMethod.invoke(crashlytics.firebaseCrashlytics, exception)
            TraceUtils.logE(_DEBUG_TICK, "Exception recorded successfully: ${exception.message}")
            true
        } catch (e: Exception) {
            TraceUtils.logE(_DEBUG_ALERT, "Failed to record exception: ${e.message}")
            false
        }
    }
    
    /**
     * Same contract: true only when log returns without throwing.
     */
    private fun logMessageWithVerification(crashlytics: FirebaseCrashlyticsState.Available, message: String): Boolean {
        return try {
            crashlytics.logMethod.invoke(crashlytics.firebaseCrashlytics, message)
            TraceUtils.logE(_DEBUG_TICK, "Message logged successfully: $message")
            true
        } catch (e: Exception) {
            TraceUtils.logE(_DEBUG_ALERT, "Failed to log message: ${e.message}")
            false
        }
    }
    
    /**
     * Проверяет, включена ли отправка данных в Crashlytics
     */
    private fun isCrashlyticsCollectionEnabled(crashlytics: FirebaseCrashlyticsState.Available): Boolean {
        // Any doubt resolves to true: a missing method, a result that is not a Boolean, or an
        // exception all let the submission go on.
        return try {
            val method = crashlytics.isCrashlyticsCollectionEnabledMethod
            if (method != null) {
                val result = method.invoke(crashlytics.firebaseCrashlytics) as? Boolean
                TraceUtils.logE("\uD83D\uDD0D DEBUG", "Crashlytics collection enabled: $result")
                result ?: true // По умолчанию считаем, что включено
            } else {
                true // Если метод недоступен, предполагаем, что включено
            }
        } catch (e: Exception) {
            TraceUtils.logE(_DEBUG_ALERT, "Could not check Crashlytics collection status: ${e.message}")
            true // По умолчанию считаем, что включено
        }
    }
    
    /**
     * Builds "crashlytics_", the current epoch milliseconds, "_" and a random number from 0 to
     * 999. Two calls in the same millisecond that draw the same number get the same id, and the
     * later result replaces the earlier one in submissionTracker.
     */
    private fun generateSubmissionId(): String {
        val random = SecureRandom()
        return "crashlytics_${System.currentTimeMillis()}_${random.nextInt(1000)}"
    }
    
    /**
     * Null means this id was never stored, either because it was never generated or because the
     * submission returned before an id was made.
     */
    fun getSubmissionStatus(submissionId: String): Boolean? {
        return submissionTracker[submissionId]
    }
    
    fun getAllSubmissionStatuses(): Map<String, Boolean> {
        // toMap copies the entries, so callers get a snapshot that later submissions do not
        // change.
        return submissionTracker.toMap()
    }
    
    fun forceSendData(): Boolean {
        return when (crashlyticsState) {
            is FirebaseCrashlyticsState.Available -> {
                try {
                    // Пытаемся принудительно отправить накопленные данные
                    val sendMethod = crashlyticsState.firebaseCrashlytics.javaClass
                        .getMethod("sendUnsentReports")
                    sendMethod.invoke(crashlyticsState.firebaseCrashlytics)
                    
                    TraceUtils.logE(_DEBUG_TICK, "Forced Crashlytics to send unsent reports")
                    true
                } catch (e: NoSuchMethodException) {
                    TraceUtils.logE(_DEBUG_ALERT, "sendUnsentReports method not available")
                    false
                } catch (e: Exception) {
                    TraceUtils.logE(_DEBUG_ALERT, "Failed to force send data: ${e.message}")
                    false
                }
            }
            is FirebaseCrashlyticsState.NotAvailable -> {
                TraceUtils.logE(_DEBUG_ALERT, FIREBASE_CRASHLYTICS_NOT_AVAILABLE)
                false
            }
        }
    }
    
    /**
     * Empties only the local mirror; keys already sent to Crashlytics keep their values.
     */
    fun clearCustomKeys() {
        customKeys.clear()
        TraceUtils.logE(_DEBUG_TICK, "Custom keys cleared")
    }
    
    /**
     * Reflects the state fixed at construction, so it never changes for a given tracker.
     */
    val isAvailable: Boolean
        get() = crashlyticsState is FirebaseCrashlyticsState.Available

    /**
     * Overwrites three unprefixed keys with empty strings, which keeps them apart from the SDK_
     * keys that logExceptionWithContext sets. Returns false if any single write failed.
     */
    private fun clearHostAppKeys(crashlytics: FirebaseCrashlyticsState.Available): Boolean {
        return try {
            TraceUtils.logE("\uD83E\uDDF9 DEBUG", "Clearing host app keys...")
            
            val keysToClear = listOf(
                "API_Name",
                "API_StatusCode", 
                "API_Time"
            )
            
            var allSuccess = true
            
            for (key in keysToClear) {
                // A failure on one key is logged and the loop goes on, so the remaining keys are
                // still blanked.
                try {
                    // Устанавливаем пустую строку для очистки
                    crashlytics.setCustomKeyMethod.invoke(crashlytics.firebaseCrashlytics, key, "")
                    TraceUtils.logE("\uD83E\uDDF9 DEBUG", "Cleared key: $key")
                } catch (e: Exception) {
                    TraceUtils.logE(_DEBUG_ALERT, "Could not clear key $key: ${e.message}")
                    allSuccess = false
                }
            }
            
            if (allSuccess) {
                TraceUtils.logE(_DEBUG_TICK, "Successfully cleared all host app keys")
            } else {
                TraceUtils.logE(_DEBUG_ALERT, "Partially cleared host app keys")
            }
            allSuccess
        } catch (e: Exception) {
            TraceUtils.logE(_DEBUG_ALERT, "Error clearing host app keys: ${e.message}")
            false
        }
    }
}
