/*
 * Defines the Room database that holds caller records, spam lookups, blocked numbers and calls,
 * WhatsApp call records and pending analytics events, and hands out one process-wide instance
 * through getDatabase. Opening the database runs the 11→12 and 12→13 migrations in turn. The
 * member helpers sit above the DAOs: inserts trim the number, encrypt each text field with
 * AESEncryptionNew and store a shaEncrypt hash in hasMobileNumber, and reads and updates find rows
 * by hashing the number the same way. Writes to the main phone-number table then invalidate the
 * GetLocalCallLog cache, and read or initialisation failures are reported through AppAnalyticsSdk.
 */
package com.selvifen.antispamlib.callmonitor.database

import android.content.Context
import android.database.sqlite.SQLiteException
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.Transaction
import androidx.room.migration.Migration
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteDatabase
import com.selvifen.antispamlib.callmonitor.analytics.AppAnalyticsSdk
import com.selvifen.antispamlib.callmonitor.analytics.EventObject
import com.selvifen.antispamlib.callmonitor.analytics.EventProperties
import com.selvifen.antispamlib.callmonitor.database.dao.BlockedCallDao
import com.selvifen.antispamlib.callmonitor.database.dao.BlockedNumberDao
import com.selvifen.antispamlib.callmonitor.database.dao.PendingAnalyticsEventDao
import com.selvifen.antispamlib.callmonitor.database.dao.PhoneNumberDao
import com.selvifen.antispamlib.callmonitor.database.dao.ScamSpamDao
import com.selvifen.antispamlib.callmonitor.database.dao.ScamSpamVOIPDao
import com.selvifen.antispamlib.callmonitor.database.dao.WhatsAppPhoneNumberDao
import com.selvifen.antispamlib.callmonitor.database.entity.BlockedCallEntity
import com.selvifen.antispamlib.callmonitor.database.entity.BlockedNumberEntity
import com.selvifen.antispamlib.callmonitor.database.entity.PendingAnalyticsEventEntity
import com.selvifen.antispamlib.callmonitor.database.entity.PhoneNumberEntity
import com.selvifen.antispamlib.callmonitor.database.entity.ScamSpamEntity
import com.selvifen.antispamlib.callmonitor.database.entity.ScamSpamVOIPEntity
import com.selvifen.antispamlib.callmonitor.database.entity.WhatsAppPhoneNumberEntity
import com.selvifen.antispamlib.callmonitor.localrepo.phonelookup.data.dao.SpamPhoneNumberDao
import com.selvifen.antispamlib.callmonitor.localrepo.phonelookup.data.entities.SpamPhoneNumberEntity
import com.selvifen.antispamlib.callmonitor.utils.AESEncryptionNew
import com.selvifen.antispamlib.callmonitor.utils.GetLocalCallLog
import com.selvifen.antispamlib.callmonitor.utils.TraceUtils

/**
 * Registers eight entity tables; version 13 is the schema Room expects after migrating, so raising
 * it needs a matching Migration added in getDatabase, or fallbackToDestructiveMigration will drop
 * and recreate the tables. With exportSchema = false no schema file is written, so the migrations
 * below are the only record of earlier schemas.
 */
@Database(
    entities =
        [
            PhoneNumberEntity::class,
            ScamSpamEntity::class,
            PendingAnalyticsEventEntity::class,
            SpamPhoneNumberEntity::class,
            BlockedNumberEntity::class,
            BlockedCallEntity::class,
            WhatsAppPhoneNumberEntity::class,
            ScamSpamVOIPEntity::class,
        ],
    version = 13,
    exportSchema = false,
)
/**
 * Room generates the concrete subclass; each abstract accessor returns the DAO for one group of
 * tables, and the suspend helpers further down build encrypted reads and writes on top of those
 * DAOs.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun phoneNumberDao(): PhoneNumberDao

    abstract fun scamSpamDao(): ScamSpamDao

    abstract fun pendingAnalyticsEventDao(): PendingAnalyticsEventDao

    abstract fun spamPhoneNumberDao(): SpamPhoneNumberDao

    abstract fun blockedNumberDao(): BlockedNumberDao

    abstract fun blockedCallDao(): BlockedCallDao

    abstract fun whatsAppPhoneNumberDao(): WhatsAppPhoneNumberDao

    abstract fun scamSpamVOIPDao(): ScamSpamVOIPDao

    companion object {
        @Volatile
        private var INSTANCE: AppDatabase? = null
        private const val TAG = "AppDatabase"

        /**
         * Each step is written to tolerate a database that already has the change: columns are
         * added and duplicate-column errors ignored, tables are created with IF NOT EXISTS, and
         * two tables are probed for and created if missing. Steps run in the order shown; any
         * other SQLiteException is rethrown, and the outer catch logs and rethrows it again.
         */
        private val MIGRATION_12_13 =
            object : Migration(12, 13) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    try {
                        TraceUtils.logE(
                            TAG, "Starting consolidated migration from version 12 to 13"
                        )

                        // ========== CHANGE 1: Add isManualBlocked column ==========
                        try {
                            // DEFAULT '' fills the new column with an empty string for every
                            // existing row; getUserDetail reads an empty isManualBlocked as
                            // "false", so old records come back as not manually blocked without
                            // being rewritten.
                            database.execSQL(
                                "ALTER TABLE user_phone_numbers ADD COLUMN isManualBlocked TEXT NOT NULL DEFAULT ''"
                            )
                            TraceUtils.logE(
                                TAG, "Successfully added isManualBlocked column to user_phone_numbers table"
                            )
                        } catch (e: android.database.sqlite.SQLiteException) {
                            // The error is recognised only by the text of the SQLite message; a
                            // match means the column was added earlier, so the step is skipped and
                            // the migration moves on.
                            if (e.message?.contains("duplicate column") == true) {
                                TraceUtils.logE(TAG, "isManualBlocked column already exists - skipping")
                            } else {
                                TraceUtils.logE(TAG, "Error adding isManualBlocked column: ${e.message}")
                                throw e
                            }
                        }

                        // ========== CHANGE 2: Verify additionalData column ==========
                        try {
                            // Check if table exists first
                            val cursor =
                                database.query("SELECT COUNT(*) FROM phone_numbers")
                            // The COUNT(*) query is only an existence probe: when phone_numbers is
                            // missing it throws "no such table", which jumps to the outer catch
                            // that creates the table. Its result is never read, only the cursor
                            // closed.
                            cursor.close()

                            // Table exists, try to add column
                            try {
                                database.execSQL(
                                    "ALTER TABLE phone_numbers ADD COLUMN additionalData TEXT"
                                )
                                TraceUtils.logE(
                                    TAG, "Successfully added additionalData column to phone_numbers table"
                                )
                            } catch (e: android.database.sqlite.SQLiteException) {
                                // A missing table at this point is only logged and not created;
                                // creation happens solely in the outer catch, reached when the
                                // probe above throws.
                                if (e.message?.contains("duplicate column") == true) {
                                    TraceUtils.logE(TAG, "additionalData column already exists - skipping")
                                } else if (e.message?.contains("no such table") == true) {
                                    // Table doesn't exist - this shouldn't happen, but handle it
                                    TraceUtils.logE(TAG, "phone_numbers table does not exist - will create it")
                                } else {
                                    // The rethrown error lands in the outer catch, which rethrows
                                    // it once more because it only handles messages containing "no
                                    // such table".
                                    throw e
                                }
                            }
                        } catch (e: android.database.sqlite.SQLiteException) {
                            // Only a missing-table error leads to creating the table; any other
                            // failure of the probe or of the ALTER is rethrown.
                            if (e.message?.contains("no such table") == true) {
                                // Table doesn't exist - create it with the final schema
                                TraceUtils.logE(
                                    TAG,
                                    "phone_numbers table does not exist - creating it with final schema"
                                )
                                // The table is created with mobileNumber declared UNIQUE, and the
                                // named unique index that follows uses IF NOT EXISTS, so rerunning
                                // this branch does not fail.
                                database.execSQL(
                                    """
                            CREATE TABLE IF NOT EXISTS `phone_numbers` (
                                `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                                `mobileNumber` TEXT NOT NULL UNIQUE,
                                `category` TEXT,
                                `name` TEXT,
                                `icon` TEXT
                            )
                        """
                                )
                                // Create unique index
                                database.execSQL(
                                    "CREATE UNIQUE INDEX IF NOT EXISTS `index_phone_numbers_mobileNumber` " +
                                            "ON `phone_numbers`(`mobileNumber`)"
                                )
                                TraceUtils.logE(
                                    TAG, "Created phone_numbers table with final schema and unique index"
                                )
                            } else {
                                throw e
                            }
                        }

                        // ========== CHANGE 3: Verify blocked_calls table ==========
                        database.execSQL(
                            """
                                        CREATE TABLE IF NOT EXISTS `blocked_calls` (
                                            `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                                            `phoneNumber` TEXT NOT NULL,
                                            `category` INTEGER NOT NULL,
                                            `blockedAt` INTEGER NOT NULL,
                                            `timestamp` TEXT NOT NULL
                                        )
                                    """.trimIndent()
                        )
                        // The CREATE statement just before this log does nothing when
                        // blocked_calls already exists, so it neither checks nor alters the
                        // columns of an existing table; the same holds for blocked_numbers and
                        // scam_spam_voip_phone_numbers below.
                        TraceUtils.logE(TAG, "Ensured blocked_calls table exists")

                        // ========== CHANGE 4: Verify blocked_numbers table ==========
                        database.execSQL(
                            """
                        CREATE TABLE IF NOT EXISTS `blocked_numbers` (
                            `phoneNumber` TEXT PRIMARY KEY NOT NULL,
                            `category` INTEGER NOT NULL,
                            `source` TEXT NOT NULL,
                            `blockedAt` INTEGER NOT NULL
                        )
                    """
                        )
                        TraceUtils.logE(TAG, "Ensured blocked_numbers table exists")

                        // Same probe-then-alter pattern as for phone_numbers: an existing
                        // whatsapp_user_phone_numbers table gains callDuration with 0 for its old
                        // rows, and a missing one is created with callDuration already in place.
                        try {
                            // Check if table exists first
                            val cursor =
                                database.query("SELECT COUNT(*) FROM whatsapp_user_phone_numbers")
                            cursor.close()

                            // Table exists, try to add column
                            try {
                                database.execSQL(
                                    "ALTER TABLE whatsapp_user_phone_numbers ADD COLUMN callDuration INTEGER NOT NULL DEFAULT 0"
                                )
                                TraceUtils.logE(
                                    TAG,
                                    "Successfully added callDuration column to whatsapp_user_phone_numbers table"
                                )
                            } catch (e: android.database.sqlite.SQLiteException) {
                                if (e.message?.contains("duplicate column") == true) {
                                    TraceUtils.logE(TAG, "callDuration column already exists - skipping")
                                } else {
                                    throw e
                                }
                            }
                        } catch (e: android.database.sqlite.SQLiteException) {
                            // The inner catch here does not handle "no such table", so that case
                            // arrives only from the probe; every other message is rethrown.
                            if (e.message?.contains("no such table") == true) {
                                // Table doesn't exist - create it with the final schema (including
                                // callDuration)
                                TraceUtils.logE(
                                    TAG,
                                    "whatsapp_user_phone_numbers table does not exist - creating it with final schema"
                                )
                                // The callType and callState defaults of 1 and 0 match the
                                // defaults of the callType and callState parameters of
                                // insertWhatsAppPhoneNumberEncrypted.
                                database.execSQL(
                                    """
                            CREATE TABLE IF NOT EXISTS `whatsapp_user_phone_numbers` (
                                `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                                `phoneNumber` TEXT NOT NULL,
                                `category` INTEGER NOT NULL,
                                `subCategory` TEXT NOT NULL,
                                `country` TEXT NOT NULL,
                                `place` TEXT NOT NULL,
                                `feedback` INTEGER NOT NULL,
                                `report` INTEGER NOT NULL,
                                `hasMobileNumber` TEXT NOT NULL,
                                `profileUrl` TEXT NOT NULL,
                                `profileName` TEXT NOT NULL,
                                `timeStamp` TEXT NOT NULL,
                                `callType` INTEGER NOT NULL DEFAULT 1,
                                `callState` INTEGER NOT NULL DEFAULT 0,
                                `callDuration` INTEGER NOT NULL DEFAULT 0
                            )
                        """
                                )
                                TraceUtils.logE(
                                    TAG, "Created whatsapp_user_phone_numbers table with final schema"
                                )
                            } else {
                                throw e
                            }
                        }

                        // ========== CHANGE 6: Verify scam_spam_voip_phone_numbers table ==========
                        database.execSQL(
                            """
                        CREATE TABLE IF NOT EXISTS `scam_spam_voip_phone_numbers` (
                            `category` INTEGER NOT NULL,
                            `subCategory` TEXT NOT NULL,
                            `timeStamp` TEXT NOT NULL PRIMARY KEY,
                            `type` INTEGER NOT NULL
                        )
                    """
                        )
                        // timeStamp is the primary key of scam_spam_voip_phone_numbers, so two
                        // rows with the same timestamp string cannot both be stored.
                        TraceUtils.logE(TAG, "Ensured scam_spam_voip_phone_numbers table exists")

                        TraceUtils.logE(
                            TAG, "Consolidated migration from version 12 to 13 completed successfully"
                        )
                    } catch (e: Exception) {
                        TraceUtils.logE(TAG, "Error during migration 12->13: ${e.message}")
                        throw e
                    }
                }
            }

            /**
             * Adds the pending_analytics_events table behind PendingAnalyticsEventEntity; IF NOT
             * EXISTS lets it run on a database that already has the table.
             */
            private val MIGRATION_11_12 =
            object : Migration(11, 12) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    try {
                        // createdAt defaults to the current epoch time in milliseconds:
                        // strftime('%s','now') gives whole seconds, so 5 seconds would be stored
                        // as 5000, and rows inserted without createdAt still receive a value.
                        TraceUtils.logE(TAG, "Starting migration from version 11 to 12")

                        // Create pending_analytics_events table
                        database.execSQL(
                            """
                        CREATE TABLE IF NOT EXISTS `pending_analytics_events` (
                            `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                            `eventType` TEXT NOT NULL,
                            `state` TEXT NOT NULL,
                            `category` TEXT NOT NULL,
                            `subCategory` TEXT NOT NULL,
                            `eventName` TEXT NOT NULL,
                            `propertiesJson` TEXT NOT NULL,
                            `paramsJson` TEXT NOT NULL,
                            `additionalDataJson` TEXT,
                            `timestamp` INTEGER NOT NULL,
                            `createdAt` INTEGER NOT NULL DEFAULT (strftime('%s', 'now') * 1000)
                        )
                    """
                        )

                        TraceUtils.logE(TAG, "Successfully created pending_analytics_events table")
                    } catch (e: Exception) {
                        TraceUtils.logE(TAG, "Error during migration 11->12: ${e.message}")
                        throw e
                    }
                }
            }

        /**
         * Returns the shared instance and builds it at most once: the first unlocked check skips
         * locking once INSTANCE is set, and the second check inside synchronized stops two threads
         * that both saw null from building two databases. If building throws, INSTANCE stays null,
         * the failure is reported to analytics and rethrown, and the next call tries again.
         */
        fun getDatabase(context: Context): AppDatabase =
            INSTANCE
                ?: synchronized(this) {
                    INSTANCE ?: try {
                        // applicationContext keeps the long-lived singleton from holding an
                        // Activity. Room opens the file lazily, so migration errors surface on the
                        // first query rather than in the catches below. Versions 11 and 12 upgrade
                        // step by step; a starting version below 11 has no path and is dropped and
                        // recreated by fallbackToDestructiveMigration.
                        Room.databaseBuilder(
                            context.applicationContext,
                            AppDatabase::class.java,
                            "phone_number_database",
                        )
                            .addMigrations(MIGRATION_11_12, MIGRATION_12_13)
                            .fallbackToDestructiveMigration()
                            .build()
                            .also { INSTANCE = it }
                    }
                    catch (e: SQLiteException) {
                        logNegativeEvents(
                            "EXCEPTION_IN_DB_INIT",
                            "SQL Exception : " + e.message,
                        )
                        TraceUtils.logException(e)
                        throw e
                    } catch (ex: Exception) {
                        logNegativeEvents(
                            "EXCEPTION_IN_DB_INIT",
                            "Exception : " + ex.message,
                        )
                        TraceUtils.logException(ex)
                        throw ex
                    }
                }

        /**
         * Wraps a state name and message into an EventObject and passes it to the analytics SDK.
         * Its own exceptions are only logged, so reporting a failure never replaces the exception
         * the caller is about to rethrow or the null it is about to return.
         */
        fun logNegativeEvents(
            aState: String,
            aAPIErrorMsg: String,
        ) {
            try {
                val undoEventObject =
                    EventObject(
                        state = aState,
                        properties =
                            EventProperties(
                                label = aAPIErrorMsg,
                            ),
                    )
                AppAnalyticsSdk.getAnalyticsInstance().logNegativeEvents(undoEventObject)
            } catch (e: Exception) {
                TraceUtils.logException(e)
            }
        }
    }

    /**
     * Stores one ScamSpamEntity with only subCategory encrypted; category and the dateTime string
     * are stored as given. Errors are logged and rethrown, leaving the caller to decide how a
     * failed insert is handled.
     */
    suspend fun insertIncomingCallEncrypted(
        category: Int,
        subCategory: String,
        dateTime: String,
    ) {
        try {
            val aesen = AESEncryptionNew()
            // Encrypted values stored in DB
            val encryptedSubCategory = aesen.encrypt(subCategory)

            val callEntity =
                ScamSpamEntity(
                    category = category,
                    subCategory = encryptedSubCategory,
                    timeStamp = dateTime,
                )

            scamSpamDao().insertIncomingCall(callEntity)

            TraceUtils.logE(
                TAG,
                "Inserted call record - Category: $category, Timestamp: $dateTime",
            )
        } catch (e: SQLiteException) {
            TraceUtils.logE(TAG, "SQLite error inserting encrypted incoming call: ${e.message}")
            throw e
        } catch (e: Exception) {
            TraceUtils.logE(TAG, "Error inserting encrypted incoming call: ${e.message}")
            throw e
        }
    }

    /**
     * Stores a new phone-number record. The number is trimmed and passed through
     * normalizePhoneNumber, then kept twice: encrypted in phoneNumber and as the shaEncrypt hash
     * in hasMobileNumber, the key getUserDetail and updateUserDetail search by. Text fields are
     * encrypted, while category, feedback and report stay plain integers. The GetLocalCallLog
     * cache is invalidated only after a successful insert; on failure the exception is rethrown
     * and the cache left alone.
     */
    @Transaction
    suspend fun insertPhoneNumberEncrypted(
        phoneNumber: String,
        category: Int,
        subCategory: String,
        country: String = "",
        place: String = "",
        feedback: Int,
        report: Int,
        profileUrl: String,
        profileName: String,
        timestamp: String,
        isBlocked: String,
        isManualBlocked: String,
    ) {
        try {
            val aesen = AESEncryptionNew()
            // Normalize phone number before encryption/hashing
            val normalizedPhoneNumber = normalizePhoneNumber(phoneNumber.trim())

            // Encrypted values stored in DB
            val encryptedPhoneNumber = aesen.encrypt(normalizedPhoneNumber) // Reversible
            val encryptedSubCategory = aesen.encrypt(subCategory)
            val encryptedLocation = aesen.encrypt(country)
            val encryptedPlace = aesen.encrypt(place)
            val encryptedProfileUrl = aesen.encrypt(profileUrl)

            // The hash is taken from the trimmed number, so a later lookup must pass the same
            // trimmed form: " 98765" is hashed as "98765".
            val hasMobileNumberHash = aesen.shaEncrypt(normalizedPhoneNumber) // Irreversible hash for lookups
            val encryptedProfileName = aesen.encrypt(profileName)
            val encryptedTimeStamp = aesen.encrypt(timestamp)
            val encryptedIsBlocked = aesen.encrypt(isBlocked)
            val encryptedIsManualBlocked = aesen.encrypt(isManualBlocked)

            val phoneNumberEntity =
                PhoneNumberEntity(
                    phoneNumber = encryptedPhoneNumber,
                    category = category,
                    subCategory = encryptedSubCategory,
                    country = encryptedLocation,
                    place = encryptedPlace,
                    feedback = feedback,
                    report = report,
                    hasMobileNumber = hasMobileNumberHash,
                    profileUrl = encryptedProfileUrl,
                    profileName = encryptedProfileName,
                    timeStamp = encryptedTimeStamp,
                    isBlocked = encryptedIsBlocked,
                    isManualBlocked = encryptedIsManualBlocked,
                )

            phoneNumberDao().insertPhoneNumber(phoneNumberEntity)
            TraceUtils.logE(TAG, "Inserted encrypted phone number: ${normalizedPhoneNumber}")

            // Clear cache when new phone number is inserted
            clearPhoneNumberCache()
        } catch (e: SQLiteException) {
            TraceUtils.logE(TAG, "SQLite error inserting encrypted phone number: ${e.message}")
            throw e
        } catch (e: Exception) {
            TraceUtils.logE(TAG, "Error inserting encrypted phone number: ${e.message}")
            throw e
        }
    }

    /**
     * Rewrites an existing record found through the hash of the trimmed number; when no row
     * matches it returns without inserting, so it can never create a record. Every field except
     * the stored encrypted phone number is replaced with the encrypted new value, and the cache is
     * invalidated only after the update returns.
     */
    @Transaction
    suspend fun updateUserDetail(
        phoneNumber: String,
        category: Int,
        subCategory: String,
        country: String = "",
        place: String = "",
        feedback: Int,
        report: Int,
        profileUrl: String,
        profileName: String,
        timestamp: String,
        isBlocked: String,
        isManualBlocked: String,
        context: Context? = null,
    ) {
        try {
            val aesen = AESEncryptionNew()
            // Normalize phone number before encryption/hashing
            val normalizedPhoneNumber = normalizePhoneNumber(phoneNumber.trim())
            val hasMobileNumberHash = aesen.shaEncrypt(normalizedPhoneNumber) // Irreversible hash for lookups

            val dao = phoneNumberDao()
            val existingEntity = dao.getUserDetail(hasMobileNumberHash)

            if (existingEntity == null) {
                TraceUtils.logE(TAG, "No existing record found for phone number: ${normalizedPhoneNumber}")
                return
            }

            // Create updated entity
            val updatedEntity =
                PhoneNumberEntity(
                    phoneNumber = existingEntity.phoneNumber, // Encrypted phone number (kept as is)
                    category = category,
                    subCategory = aesen.encrypt(subCategory), // Update subCategory
                    country = aesen.encrypt(country), // Update country
                    place = aesen.encrypt(place), // Update place
                    feedback = feedback, // Update feedback
                    report = report, // Update report
                    hasMobileNumber = hasMobileNumberHash, // Hash for lookups
                    profileUrl = aesen.encrypt(profileUrl), // Update profileUrl
                    profileName = aesen.encrypt(profileName), // Update profileName
                    timeStamp = aesen.encrypt(timestamp), // Update timeStamp
                    isBlocked = aesen.encrypt(isBlocked), // Update isBlocked
                    isManualBlocked = aesen.encrypt(isManualBlocked)
                )

            phoneNumberDao().updateUserDetails(updatedEntity)
            TraceUtils.logE(TAG, "Updated encrypted phone number: ${normalizedPhoneNumber}")

            // Clear cache when phone number is updated
            clearPhoneNumberCache()
        } catch (e: SQLiteException) {
            TraceUtils.logE(TAG, "SQLite error updating encrypted phone number: ${e.message}")
            throw e
        } catch (e: Exception) {
            TraceUtils.logE(TAG, "Error updating encrypted phone number: ${e.message}")
            throw e
        }
    }

    /**
     * Clear phone number cache when database is updated
     * Invalidates the cache so next query will refresh from database
     */
    private fun clearPhoneNumberCache() =
        try {
            // Exceptions from invalidation are only logged, so a write that already succeeded is
            // not reported as failed just because the cache could not be cleared.
            GetLocalCallLog.invalidateCache()
            TraceUtils.logE(TAG, "Cache invalidation triggered for all GetLocalCallLog instances")
        } catch (e: Exception) {
            TraceUtils.logE(TAG, "Error clearing phone number cache: ${e.message}")
        }

    /**
     * Returns the phone number unchanged; applied before encryption and hashing
     */
    private fun normalizePhoneNumber(phoneNumber: String): String = phoneNumber

    /**
     * Finds a record by hashing mobileNumber exactly as given and returns a copy with every
     * encrypted field decrypted. Null covers three different cases: no matching row, a decryption
     * failure in any field except isManualBlocked, or a database error, the last also reported to
     * analytics as EXCEPTION_IN_READ_DB_DATA.
     */
    suspend fun getUserDetail(mobileNumber: String): PhoneNumberEntity? {
        return try {
            val aesen = AESEncryptionNew()

            val dao = phoneNumberDao()
            // Unlike the insert paths this does not trim, so a number stored from " 98765" is
            // found with "98765" but not with " 98765".
            val hasMobileNumberHash = aesen.shaEncrypt(mobileNumber) // Irreversible hash for lookups
            val entity = dao.getUserDetail(hasMobileNumberHash)
            if (entity == null) {
                return null
            }
            try {
                // Decrypt with error handling for backward compatibility
                val decryptedPhoneNumber = aesen.decrypt(entity.phoneNumber)
                // Handle backward compatibility for old records where isManualBlocked might be empty
                val decryptedIsManualBlocked = try {
                    // Rows that got isManualBlocked from the 12→13 migration hold '' rather than
                    // ciphertext; those, and values that fail to decrypt, are read as "false"
                    // instead of failing the whole record.
                    val manualBlockedValue = entity.isManualBlocked
                    if (manualBlockedValue.isNullOrEmpty()) {
                        "false" // Default value for old records before migration
                    } else {
                        aesen.decrypt(manualBlockedValue)
                    }
                } catch (e: Exception) {
                    TraceUtils.logE(TAG, "Failed to decrypt isManualBlocked, using default: ${e.message}")
                    "false" // Default value if decryption fails
                }
                // hasMobileNumber is recomputed from the decrypted number rather than copied from
                // the row, using the same shaEncrypt call the lookup used.
                PhoneNumberEntity(
                    phoneNumber = decryptedPhoneNumber,
                    category = entity.category,
                    subCategory = aesen.decrypt(entity.subCategory),
                    country = aesen.decrypt(entity.country),
                    place = aesen.decrypt(entity.place),
                    feedback = entity.feedback,
                    report = entity.report,
                    hasMobileNumber = aesen.shaEncrypt(decryptedPhoneNumber),
                    profileUrl = aesen.decrypt(entity.profileUrl),
                    profileName = aesen.decrypt(entity.profileName),
                    timeStamp = aesen.decrypt(entity.timeStamp),
                    isBlocked = aesen.decrypt(entity.isBlocked),
                    isManualBlocked = decryptedIsManualBlocked,
                )
            } catch (e: Exception) {
                // A failure in any other decrypt discards the whole record instead of returning
                // partly decrypted fields.
                TraceUtils.logE(TAG, "Error decrypting user details: ${e.message}")
                null // Return null on decryption failure
            }
        }
        catch (e: SQLiteException) {
            logNegativeEvents(
                "EXCEPTION_IN_READ_DB_DATA",
                "SQL Exception : " + e.message,
            )
            TraceUtils.logException(e)
            null
        } catch (ex: Exception) {
            logNegativeEvents(
                "EXCEPTION_IN_READ_DB_DATA",
                "Exception : " + ex.message,
            )
            TraceUtils.logException(ex)
            null
        }
    }

    /**
     * Clears the tables behind seven of the eight DAOs inside one withTransaction block, so a
     * failure rolls every delete back instead of leaving only some tables cleared.
     * pendingAnalyticsEventDao is not called here.
     */
    @Transaction
    suspend fun clearAllData() {
        try {
            withTransaction {
                phoneNumberDao().deleteAllPhoneNumbers()
                scamSpamDao().deleteAllScamSpam()
                scamSpamVOIPDao().deleteAllScamSpamVOIP()
                whatsAppPhoneNumberDao().deleteAllWhatsAppPhoneNumbers()
                spamPhoneNumberDao().deletePhoneNumbers()
                blockedNumberDao().deleteAllBlockedNumbers()
                blockedCallDao().deleteAllBlockedCalls()
                blockedCallDao().deleteAllBlockedCalls()
            }

            // Clear phone number cache when all data is deleted
            clearPhoneNumberCache()
            // Reached only after the transaction has committed; any exception skips the cache
            // invalidation above and is logged and rethrown.
            TraceUtils.logE(TAG, "Database cleared successfully on user logout")
        } catch (e: SQLiteException) {
            TraceUtils.logE(TAG, "SQLite error clearing database: ${e.message}")
            throw e
        } catch (e: Exception) {
            TraceUtils.logE(TAG, "Error clearing database: ${e.message}")
            throw e
        }
    }

    /**
     * Adds a WhatsApp call record and returns the row id from the DAO. The number is trimmed,
     * encrypted and hashed as in insertPhoneNumberEncrypted; callType and callState default to 1
     * and 0, and callDuration is not passed here. Unlike the phone-number writes, it does not
     * invalidate the GetLocalCallLog cache.
     */
    @Transaction
    suspend fun insertWhatsAppPhoneNumberEncrypted(
        phoneNumber: String,
        category: Int,
        subCategory: String,
        country: String = "",
        place: String = "",
        feedback: Int,
        report: Int,
        profileUrl: String,
        profileName: String,
        timestamp: String,
        callType: Int = 1,
        callState: Int = 0,
    ): Long {
        try {
            val aesen = AESEncryptionNew()
            // Normalize phone number before encryption/hashing
            val normalizedPhoneNumber = normalizePhoneNumber(phoneNumber.trim())

            // Required Encryption => Store in DB
            val encryptedPhoneNumber = aesen.encrypt(normalizedPhoneNumber)
            val encryptedSubCategory = aesen.encrypt(subCategory)
            val encryptedCountry = aesen.encrypt(country)
            val encryptedPlace = aesen.encrypt(place)
            val encryptedProfileUrl = aesen.encrypt(profileUrl)

            val hasMobileNumberHash = aesen.shaEncrypt(normalizedPhoneNumber) // Irreversible hash for lookups
            val encryptedProfileName = aesen.encrypt(profileName)
            val encryptedTimeStamp = aesen.encrypt(timestamp)

            // id = 0L leaves the key to the AUTOINCREMENT column declared for this table, and the
            // generated id comes back from insertPhoneNumber.
            val whatsAppPhoneNumberEntity =
                WhatsAppPhoneNumberEntity(
                    id = 0L,
                    phoneNumber = encryptedPhoneNumber,
                    category = category,
                    subCategory = encryptedSubCategory,
                    country = encryptedCountry,
                    place = encryptedPlace,
                    feedback = feedback,
                    report = report,
                    hasMobileNumber = hasMobileNumberHash,
                    profileUrl = encryptedProfileUrl,
                    profileName = encryptedProfileName,
                    timeStamp = encryptedTimeStamp,
                    callType = callType,
                    callState = callState,
                )

            val insertedId = whatsAppPhoneNumberDao().insertPhoneNumber(whatsAppPhoneNumberEntity)
            TraceUtils.logE(
                TAG,
                "Inserted encrypted WhatsApp phone number: ${normalizedPhoneNumber} with ID: $insertedId, callState: $callState",
            )
            return insertedId
        } catch (e: Exception) {
            TraceUtils.logE(TAG, "Error inserting encrypted WhatsApp phone number: ${e.message}")
            throw e
        }
    }

    /**
     * Rewrites the record the DAO returns for the hash of phoneNumber, which is hashed without
     * trimming, so callers must pass the trimmed form used at insert. A missing row makes it
     * return without inserting. id, the encrypted number, callState and callDuration are kept from
     * the stored row; callType is always overwritten, so omitting it turns a stored 2 into the
     * default 1.
     */
    @Transaction
    suspend fun updateWhatsAppPhoneNumberEncrypted(
        phoneNumber: String,
        category: Int,
        subCategory: String,
        country: String = "",
        place: String = "",
        feedback: Int,
        report: Int,
        profileUrl: String,
        profileName: String,
        timestamp: String,
        callType: Int = 1,
    ) {
        try {
            val aesen = AESEncryptionNew()
            val hasMobileNumberHash = aesen.shaEncrypt(phoneNumber) // Irreversible hash for lookups

            val dao = whatsAppPhoneNumberDao()
            val existingEntity = dao.getUserDetail(hasMobileNumberHash)

            if (existingEntity == null) {
                TraceUtils.logE(TAG, "No existing record found for WhatsApp phone number: $phoneNumber")
                return
            }

            // Create updated entity
            val updatedEntity =
                WhatsAppPhoneNumberEntity(
                    id = existingEntity.id,
                    phoneNumber = existingEntity.phoneNumber, // Encrypted phone number (kept as is)
                    category = category,
                    subCategory = aesen.encrypt(subCategory),
                    country = aesen.encrypt(country),
                    place = aesen.encrypt(place),
                    feedback = feedback,
                    report = report,
                    hasMobileNumber = hasMobileNumberHash, // Hash for lookups
                    profileUrl = aesen.encrypt(profileUrl),
                    profileName = aesen.encrypt(profileName),
                    timeStamp = aesen.encrypt(timestamp),
                    callType = callType,
                    callState = existingEntity.callState,
                    callDuration = existingEntity.callDuration,
                )

            whatsAppPhoneNumberDao().updateUserDetails(updatedEntity)
            TraceUtils.logE(TAG, "Updated encrypted WhatsApp phone number: ${phoneNumber}")
        } catch (e: SQLiteException) {
            TraceUtils.logE(TAG, "SQLite error updating encrypted WhatsApp phone number: ${e.message}")
            throw e
        } catch (e: Exception) {
            TraceUtils.logE(TAG, "Error updating encrypted WhatsApp phone number: ${e.message}")
            throw e
        }
    }
}
