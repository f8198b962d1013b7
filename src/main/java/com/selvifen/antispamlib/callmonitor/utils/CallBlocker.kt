package com.selvifen.antispamlib.callmonitor.utils

import android.content.Context
import com.selvifen.antispamlib.callmonitor.AntiSpamInitializer
import com.selvifen.antispamlib.callmonitor.database.AppDatabase
import com.selvifen.antispamlib.callmonitor.database.entity.BlockedNumberEntity
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Utility class for managing blocked phone numbers in the app.
 * Blocked numbers are stored in the local database and synced with the server.
 */
object CallBlocker {
    const val TAG = "CallBlocker"

    /**
     * Exposed as a plain static field, so Java callers reach the map directly.
     */
    @JvmField
    val blockedNumbers = ConcurrentHashMap<String, Boolean>()

    /**
     * Add a number to the blocked list.
     * Also syncs with server.
     *
     * @param phoneNumber The phone number to block
     * @param category The category of the blocked number (default: 0)
     * @param source The source of the blocked number (default: "unknown")
     */
    fun blockNumber(phoneNumber: String, category: Int = 0, source: String = "unknown") {
        /**
         * Store blocked number in database
         */
        storeBlockedNumberInDatabase(phoneNumber, category, source)
        // Both writes run on their own background coroutines and are not awaited. They may still
        // be pending when the server sync below starts.
        updateManualBlockedStatusInPhoneNumberEntity(phoneNumber, true)

        /**
         * Mark number as blocked for server sync
         */
        BlockListSyncManager.markNumberAsBlocked(phoneNumber)

        /**
         * Sync with server in the background
         */
        BlockListSyncManager.syncWithServer(
            {
                TraceUtils.logE(TAG, "✓ Successfully synced blocked number with server: $phoneNumber")
            },
            { error ->
                TraceUtils.logE(TAG, "✗ Failed to sync blocked number with server: $error")
            }
        )
    }

    /**
     * Update blocked status from API response without triggering server sync.
     *
     * @param phoneNumber The phone number to mark as blocked
     * @param category The category of the blocked number (default: 0)
     * @param source The source of the blocked number (default: "unknown")
     */
    fun updateBlockNumberFromAPI(phoneNumber: String, category: Int = 0, source: String = "unknown") {
        /**
         * Store blocked number in database
         */
        storeBlockedNumberInDatabase(phoneNumber, category, source)
        // Unlike blockNumber, this neither marks the number nor syncs, so data that came from the
        // server is not sent back to it.
        updateManualBlockedStatusInPhoneNumberEntityForBlockNumberAPI(phoneNumber, true)
    }

    /**
     * Blocks the calling thread until the lookup finishes. A missing context or a failed query
     * yields false rather than an exception.
     */
    @Throws(InterruptedException::class)
    fun isNumberBlocked(phoneNumber: String): Boolean {
        /**
         * Check in database synchronously
         */
        return runBlocking {
            withContext(Dispatchers.IO) {
                checkNumberInDatabase(phoneNumber)
            }
        }
    }

    private fun storeBlockedNumberInDatabase(phoneNumber: String, category: Int, source: String) {
        val context = AntiSpamInitializer.getInstance().context
        if (context != null) {
            // Each call starts a new scope that no lifecycle owns. When the context is null, the
            // number is silently not stored.
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val appDatabase = AppDatabase.getDatabase(context)
                    val blockedNumberEntity = BlockedNumberEntity(
                        phoneNumber = phoneNumber,
                        category = category,
                        source = source,
                        blockedAt = System.currentTimeMillis()
                    )
                    // Stores the number in plain form. The phone-number table is keyed by its SHA
                    // hash instead.
                    appDatabase.blockedNumberDao().insertBlockedNumber(blockedNumberEntity)
                    TraceUtils.logE(TAG, "✓ Stored blocked number in database: $phoneNumber from source: $source")
                } catch (e: Exception) {
                    TraceUtils.logE(TAG, "✗ Error storing blocked number in database: ${e.message}")
                }
            }
        }
    }

    /**
     * Checks only the in-memory map. Rows in the blocked-number table are not counted here.
     */
    fun isEmpty(): Boolean {
        return blockedNumbers.isEmpty()
    }

    /**
     * Returns false when the context is null or when the query throws, so callers cannot tell
     * these cases from "not blocked".
     */
    internal suspend fun checkNumberInDatabase(phoneNumber: String): Boolean {
        val context = AntiSpamInitializer.getInstance().context
        if (context == null) {
            TraceUtils.logE(TAG, "✗ Context is null, cannot check database")
            return false
        }

        return try {
            val appDatabase = AppDatabase.getDatabase(context)
            // Looked up by the raw number, so it must match exactly the string passed to
            // blockNumber.
            val blockedNumber = appDatabase.blockedNumberDao().getBlockedNumber(phoneNumber)
            blockedNumber != null
        } catch (e: Exception) {
            TraceUtils.logE(TAG, "✗ Error checking number in database: ${e.message}")
            false
        }
    }

    fun updateManualBlockedStatusInPhoneNumberEntity(phoneNumber: String, isManualBlocked: Boolean) {
        val context = AntiSpamInitializer.getInstance().context
        if (context != null) {
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val appDatabase = AppDatabase.getDatabase(context)
                    val aes = AESEncryptionNew()
                    // Rows in the phone-number table are keyed by this hash, never by the raw
                    // number.
                    val encryptedPhoneNumber = aes.shaEncrypt(phoneNumber)

                    val existingEntity = appDatabase.phoneNumberDao().getUserDetail(encryptedPhoneNumber)

                    if (existingEntity != null) {
                        // Update the isManualBlocked field
                        val updatedEntity = existingEntity.copy(
                            isManualBlocked = aes.encrypt(if (isManualBlocked) "true" else "false")
                        )
                        appDatabase.phoneNumberDao().updateUserDetails(updatedEntity)
                        TraceUtils.logE(TAG, "✓ Updated isManualBlocked status for: $phoneNumber to $isManualBlocked")
                    } else {
                        // A missing row is only logged. No row is created here.
                        TraceUtils.logE(TAG, "✗ No existing entity found for phone number: $phoneNumber")
                    }
                } catch (e: Exception) {
                    TraceUtils.logException(e)
                }
            }
        }
    }

    private fun updateManualBlockedStatusInPhoneNumberEntityForBlockNumberAPI(phoneNumber: String, isManualBlocked: Boolean) {
        val context = AntiSpamInitializer.getInstance().context
        if (context != null) {
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val appDatabase = AppDatabase.getDatabase(context)
                    val aes = AESEncryptionNew()
                    val encryptedPhoneNumber = aes.shaEncrypt(phoneNumber)

                    val existingEntity = appDatabase.phoneNumberDao().getUserDetail(encryptedPhoneNumber)

                    // An existing row keeps its other fields, and only its blocked flag is rewritten.
                    if (existingEntity != null) {
                        val updatedEntity = existingEntity.copy(
                            isManualBlocked = aes.encrypt(if (isManualBlocked) "true" else "false")
                        )
                        appDatabase.phoneNumberDao().updateUserDetails(updatedEntity)
                        TraceUtils.logE(TAG, "✗ entity found for phone number: $phoneNumber")
                    } else {
                        // Inserted only when no row exists for the hash of this number.
                        appDatabase.insertPhoneNumberEncrypted(
                            phoneNumber,
                            0,
                            "",
                            "",
                            "",
                            0,
                            0,
                            "",
                            "",
                            "",
                            "false",
                            "true"
                        )
                        TraceUtils.logE(TAG, "✓ Inserted isManualBlocked status for: $phoneNumber to $isManualBlocked")
                    }
                } catch (e: Exception) {
                    TraceUtils.logException(e)
                }
            }
        }
    }
}
