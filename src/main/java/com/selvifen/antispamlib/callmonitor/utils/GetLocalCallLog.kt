/*
 * Turns the device call log, the contacts provider and the app's Room tables of AES-encrypted
 * numbers into CallLogEntryObject rows for display: all at once, by page, for one number, or
 * merged with WhatsApp rows. Device-log fetches first decrypt the whole phone-number table into
 * decryptedPhoneNumberCache and load contact photos. They then read each row inside the window
 * from getStartDateMillis and give it a name, a category from getPhoneNumberInfo, a label from
 * setUserName, a photo and a SIM slot. Lookup results are kept in per-instance maps. A
 * process-wide flag, set by invalidateCache and by category updates, makes the next fetch clear
 * those maps before it loads again.
 */
package com.selvifen.antispamlib.callmonitor.utils

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.CallLog
import android.provider.ContactsContract
import android.telephony.SubscriptionManager
import com.selvifen.antispamlib.R
import com.selvifen.antispamlib.callmonitor.database.AppDatabase
import com.selvifen.antispamlib.callmonitor.database.entity.PhoneNumberEntity
import com.selvifen.antispamlib.callmonitor.database.entity.WhatsAppPhoneNumberEntity
import com.selvifen.antispamlib.callmonitor.storage.AppPreference
import com.selvifen.antispamlib.callmonitor.ui.calllog.model.CallLogEntryObject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Every cache lives in the instance, so a new instance starts empty and repeats the decrypt
 * preload and the contact scans on its first fetch.
 */
class GetLocalCallLog(private val context: Context) {

    /**
     * Room handle used in two ways: the phone-number DAO feeds the decrypt preload and the
     * searches, and the WhatsApp DAO feeds the merged and per-number fetches.
     */
    private val database = AppDatabase.getDatabase(context)
    /**
     * Holds two kinds of keys: contact IDs from preloadContactPhotos and raw phone numbers from
     * getContactPhotoUri. Number entries do not stop preloadContactPhotos from loading the IDs. ID
     * lookups in getUserProfilePicture only find what the ID preload put there.
     */
    private val contactPhotoCache: MutableMap<String, String?> = mutableMapOf()
    /**
     * Set only after a contacts query that returned a cursor. A null cursor leaves it false, so
     * the next call queries again.
     */
    private var contactPhotosPreloaded = false
    /**
     * Keyed by the number string exactly as the call-log row gives it, not normalized, so
     * "+1234567890" and "1234567890" get separate entries. To drop an entry, refreshCacheForNumber
     * must be given that same raw string.
     */
    val phoneNumberInfoCache: MutableMap<String, PhoneNumberInfo> = mutableMapOf()
    /**
     * Keyed by exact epoch millis. An entry keeps the relative text computed when it was added
     * until clearAllCaches empties the map.
     */
    private val dateFormatCache: MutableMap<Long, String> = mutableMapOf()
    /**
     * Decrypted entities stored under every variant from getPossibleNumberFormats, so a lookup by
     * any variant of a stored number finds it. Values can be null, because
     * searchPhoneNumberInDatabase stores null under a searched string that matched nothing.
     */
    private val decryptedPhoneNumberCache: MutableMap<String, PhoneNumberEntity?> = mutableMapOf()
    /**
     * Set only when preloadDecryptedPhoneNumbers caches at least one row. While it is false,
     * getPhoneNumberInfo falls back to a blocking search for each number.
     */
    private var decryptedCachePreloaded = false
    /**
     * Keyed by normalized number. A false stored after a denied or failed contacts query stays
     * until clearAllCaches or clearContactCaches runs.
     */
    private val contactExistenceCache: MutableMap<String, Boolean> = mutableMapOf()
    /**
     * Removes every character that is not a digit. getUserProfilePicture uses it for its
     * digit-only comparisons.
     */
    private val digitOnlyRegex = Regex("[^0-9]")
    /**
     * Keeps digits and '+' only, so spaces, dashes and brackets are gone before the prefix rules
     * in normalizePhoneNumber run.
     */
    private val nonDigitRegex = Regex("[^0-9+]")
    private val coroutineScope = CoroutineScope(Dispatchers.IO)

    /**
     * The flag lives in the companion, so every instance in the process shares it. The first
     * instance whose fetch or preload sees it set clears its own caches and resets it; after that,
     * other instances read false.
     */
    companion object {
        // Default page length for the offset-paged and page-number-paged fetches.
        const val PAGE_SIZE = 20

        // Cache invalidation flag
        @Volatile
        private var cacheInvalidated = false

        // Only sets the flag; no map is cleared here. @Volatile makes a write from the IO
        // coroutine in updateCategoryInDatabase visible to the thread that runs the next fetch.
        fun invalidateCache() {
            cacheInvalidated = true
            TraceUtils.logE("GetLocalCallLog", "Cache invalidation requested")
        }

        // Only the fetch and preload paths call this, right after clearAllCaches.
        private fun resetInvalidationFlag() {
            cacheInvalidated = false
        }

        // Returns whether the cache has been invalidated
        fun isCacheInvalidated(): Boolean = cacheInvalidated
    }

    /**
     * Enhanced phone number normalization with better country code handling
     */
    private fun normalizePhoneNumber(number: String): String {
        if (number.isEmpty()) return ""

        // Worked example: "(012) 345-67890" keeps "01234567890". It does not start with "00", and
        // it has 11 characters and no '+', so it becomes "+01234567890". The zero after '+' is
        // then dropped, giving "+1234567890". An input such as "0012345678901" turns its "00" into
        // '+' and gives "+12345678901".
        var normalized = number.replace(nonDigitRegex, "")

        // Handle international formats
        if (normalized.startsWith("00")) {
            normalized = "+" + normalized.substring(2)
        }

        // Add + for numbers that look international but don't have it
        if (normalized.length > 10 && !normalized.startsWith("+")) {
            // Only strings longer than 10 characters get a '+'. A 10-digit "1234567890" stays
            // without a prefix.
            normalized = "+$normalized"
        }

        // Remove a leading 0 after the country code prefix
        if (normalized.startsWith("+") && normalized.substring(1).startsWith("0")) {
            // Drops exactly one zero: "+001" becomes "+01", not "+1".
            normalized = "+" + normalized.substring(1).substring(1)
        }

        return normalized
    }

    fun normalizePhoneNumberLocal(number: String): String {
       return normalizePhoneNumber(number)
    }

    /**
     * Enhanced number format matching
     */
    private fun getPossibleNumberFormats(number: String): List<String> {
        // Worked example: for "+1234567890" the candidates are "+1234567890", then "1234567890"
        // twice (once without '+', once more with leading zeros stripped), then "1234567890" as
        // the last 10 characters and "34567890" as the last 8. distinct() leaves three. The length
        // checks count the '+'. As a result, any two numbers with the same last 8 digits share a
        // variant, and every cache and contact match built on this list treats them as the same
        // number.
        val normalized = normalizePhoneNumber(number)
        val possibleFormats = mutableListOf<String>()

        // Add normalized version
        possibleFormats.add(normalized)

        // Add with different country code formats
        if (normalized.startsWith("+")) {
            // Without +
            possibleFormats.add(normalized.substring(1))

            // Without + and without leading 0
            possibleFormats.add(normalized.substring(1).replaceFirst("^0+".toRegex(), ""))
        }

        // Add last 10/8 digits versions (for matching without country code)
        if (normalized.length >= 10) {
            possibleFormats.add(normalized.takeLast(10))
        }
        if (normalized.length >= 8) {
            possibleFormats.add(normalized.takeLast(8))
        }

        return possibleFormats.distinct()
    }

    /**
     * Maps each contact's _ID, as text, to its PHOTO_URI, or to null where there is no photo.
     * getUserProfilePicture reads these entries back by the CONTACT_ID of a phone row.
     */
    private fun preloadContactPhotos() {
        // Skips the reload once it has loaded. clearAllCaches or clearContactCaches makes it
        // run again.
        if (contactPhotosPreloaded) return

        // There is no try here. A failed contacts query, a missing permission included, throws out
        // of the preload and out of any device-log fetch that runs it before its own try.
        // getUserProfilePicture calls it inside its try.
        val contentResolver: ContentResolver = context.contentResolver
        val uri = ContactsContract.Contacts.CONTENT_URI
        val projection = arrayOf(
            ContactsContract.Contacts._ID,
            ContactsContract.Contacts.PHOTO_URI,
        )

        contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
            val idIndex = cursor.getColumnIndex(ContactsContract.Contacts._ID)
            val photoUriIndex = cursor.getColumnIndex(ContactsContract.Contacts.PHOTO_URI)

            while (cursor.moveToNext()) {
                val contactId = cursor.getLong(idIndex)
                val photoUri =
                    if (photoUriIndex != -1) cursor.getString(photoUriIndex) else null
                contactPhotoCache[contactId.toString()] = photoUri
            }
            contactPhotosPreloaded = true
        }
    }

    /**
     * Gives second-precision text in the default locale. The merged fetches parse this text back
     * with the same pattern to sort rows, so the two patterns must stay identical.
     */
    private fun formatConvertedDate(dateMillis: Long): String {
        val format = SimpleDateFormat("dd-MM-yy HH:mm:ss", Locale.getDefault())
        return format.format(Date(dateMillis))
    }

    private fun formatCallDate(dateMillis: Long): String {
        dateFormatCache[dateMillis]?.let { return it }

        val today = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        val todayMillis = today.timeInMillis

        val callDate = Calendar.getInstance().apply {
            timeInMillis = dateMillis
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        val callDateMillis = callDate.timeInMillis
        // Both dates are cut to local midnight first, so the difference counts calendar days, not
        // 24-hour spans. Math.round absorbs days of 23 or 25 hours. A call at 23:50 yesterday,
        // viewed at 00:10 today, gives 1.
        val diffInDays = Math.round((todayMillis - callDateMillis).toDouble() / TimeUnit.DAYS.toMillis(1))

        val originalCalendar = Calendar.getInstance().apply { timeInMillis = dateMillis }

        // A difference of 0 gives the clock time, 1 gives "Yesterday", 2 gives the weekday name.
        // Anything else, including a negative difference for a future date, gives dd/MM/yy.
        val res = when {
            diffInDays == 0L -> {
                val format = SimpleDateFormat("h:mm a", Locale.getDefault())
                format.format(Date(dateMillis))
            }

            diffInDays == 1L -> "Yesterday"
            diffInDays == 2L -> {
                val format = SimpleDateFormat("EEEE", Locale.getDefault())
                format.format(Date(dateMillis))
            }

            else -> {
                val format = SimpleDateFormat("dd/MM/yy", Locale.getDefault())
                format.format(Date(dateMillis))
            }
        }
        dateFormatCache[dateMillis] = res
        return res
    }

    /**
     * Lookup order: the info cache by raw number; then the decrypted cache by each variant; then,
     * only while no preload has completed, a blocking database search per variant; and finally a
     * default with category 0 and empty strings. Before the cache search, the number is checked
     * against the contacts. That result is cached per normalized number, so the full contacts scan
     * runs once per distinct number. A contact match forces category 0 on a database hit. The
     * default is cached as well, so a number that enters the database later stays unknown here
     * until the cache is cleared.
     */
    private fun getPhoneNumberInfo(number: String): PhoneNumberInfo {
        // Check cache first
        phoneNumberInfoCache[number]?.let { return it }

        val normalizedNumber = normalizePhoneNumber(number)
        val possibleFormats = getPossibleNumberFormats(normalizedNumber)

        // Check if number exists in contacts first
        val isInContacts = checkIfNumberExistsInContacts(normalizedNumber, possibleFormats)

        // Search in cache by multiple formats
        for (format in possibleFormats) {
            // Variants are tried in list order (full normalized, without '+', last 10, last 8),
            // and the first entry found wins.
            decryptedPhoneNumberCache[format]?.let { phoneEntity ->
                val result = PhoneNumberInfo(
                    category = if (isInContacts) 0 else phoneEntity.category,
                    subCategory = phoneEntity.subCategory,
                    profileUrl = phoneEntity.profileUrl,
                    profileName = phoneEntity.profileName
                )
                phoneNumberInfoCache[number] = result

                // If number is in contacts but database says otherwise, update database
                if (isInContacts && phoneEntity.category != 0) {
                    // Writes category 0 back through updateCategoryInDatabase using the decrypted
                    // number. That call finishes later on an IO coroutine and then sets the shared
                    // flag, so the next fetch clears all caches.
                    updateCategoryInDatabase(phoneEntity.phoneNumber, 0)
                }

                return result
            }
        }

        // If the cache was not preloaded, try to fetch directly from database
        if (!decryptedCachePreloaded) {
            // The direct database search runs only when no preload has filled the cache. After a
            // preload, a number missing from it gets the default info with no
            // database query. This path does not write the contact override back to the database.
            var phoneEntity: PhoneNumberEntity? =
                runBlocking { possibleFormats.firstNotNullOfOrNull { searchPhoneNumberInDatabase(it) } }

            if (phoneEntity != null) {
                val result = PhoneNumberInfo(
                    category = if (isInContacts) 0 else phoneEntity.category,
                    subCategory = phoneEntity.subCategory,
                    profileUrl = phoneEntity.profileUrl,
                    profileName = phoneEntity.profileName
                )
                phoneNumberInfoCache[number] = result
                return result
            }
        }

        // Reached when nothing matched. It is also reached after a completed preload for any
        // number the preload did not contain. Category 0 makes setUserName fall through to the
        // phone name.
        val result = PhoneNumberInfo(
            category = 0,
            subCategory = "",
            profileUrl = "",
            profileName = ""
        )
        phoneNumberInfoCache[number] = result
        return result
    }

    /**
     * Decrypts every row of the phone-number table once and stores each row under all of its
     * number variants. An empty table, a table where every row fails, or a DAO error returns early
     * and leaves decryptedCachePreloaded false, so lookups keep searching the database per number.
     */
    private suspend fun preloadDecryptedPhoneNumbers() {
        // Check if we need to refresh the cache
        if (cacheInvalidated) {
            TraceUtils.logE(
                "GetLocalCallLog",
                "Cache invalidation detected during preload, clearing cache first"
            )
            clearAllCaches()
            resetInvalidationFlag()
        }

        // Any entry counts as loaded, including entries written by searchPhoneNumberInDatabase.
        // After such a search, this returns without setting decryptedCachePreloaded.
        if (decryptedPhoneNumberCache.isNotEmpty()) {
            TraceUtils.logE(
                "GetLocalCallLog",
                "Cache already loaded with ${decryptedPhoneNumberCache.size} entries"
            )
            return
        }

        val startTime = System.currentTimeMillis()
        TraceUtils.logE("GetLocalCallLog", "=== Starting phone number preload ===")

        try {
            // One AESEncryptionNew instance decrypts every field of every row in this pass.
            val aesen = AESEncryptionNew()
            // first() takes the table's current snapshot from the DAO Flow and stops collecting.
            val encryptedPhoneNumbers =
                database.phoneNumberDao().getAllPhoneNumbers().first()
            TraceUtils.logE(
                "GetLocalCallLog",
                "Found ${encryptedPhoneNumbers.size} encrypted phone numbers to decrypt"
            )

            if (encryptedPhoneNumbers.isEmpty()) {
                TraceUtils.logE(
                    "GetLocalCallLog",
                    "⚠️ CRITICAL: No encrypted entities found in database!"
                )
                return
            }

            val decryptedMap = mutableMapOf<String, PhoneNumberEntity>()
            var successCount = 0
            var errorCount = 0

            // Decrypt all phone numbers
            encryptedPhoneNumbers.forEach { entity ->
                try {
                    val decryptedNumber = aesen.decrypt(entity.phoneNumber)
                    val decryptedSubCategory = aesen.decrypt(entity.subCategory)
                    val decryptedCountry = aesen.decrypt(entity.country)
                    val decryptedPlace = aesen.decrypt(entity.place)
                    val decryptedProfileUrl = aesen.decrypt(entity.profileUrl)
                    val decryptedProfileName = aesen.decrypt(entity.profileName)
                    val decryptedTimeStamp = aesen.decrypt(entity.timeStamp)
                    val decryptedIsBlocked = aesen.decrypt(entity.isBlocked)
                    // Only isManualBlocked has a fallback: a null, empty or undecryptable value
                    // becomes "false" and the row is kept. A failure on any other field drops the
                    // whole row through the outer catch and adds to errorCount.
                    val decryptedIsManualBlocked = try {
                        if (!entity.isManualBlocked.isNullOrEmpty()) {
                            aesen.decrypt(entity.isManualBlocked)
                        } else {
                            "false" // Default value if null
                        }
                    } catch (e: Exception) {
                        TraceUtils.logE("GetLocalCallLog", "Failed to decrypt isManualBlocked (value: '${entity.isManualBlocked}'), using default: ${e.message}")
                        "false" // Fallback to default if decryption fails
                    }

                    TraceUtils.logE(
                        "GetLocalCallLog",
                        "✅ Decrypted: $decryptedNumber, category: ${entity.category}"
                    )

                    val decryptedEntity = PhoneNumberEntity(
                        phoneNumber = decryptedNumber,
                        category = entity.category,
                        subCategory = decryptedSubCategory,
                        country = decryptedCountry,
                        place = decryptedPlace,
                        feedback = entity.feedback,  // Already Int (preserved from DB)
                        report = entity.report,      // Already Int (preserved from DB)
                        hasMobileNumber = entity.hasMobileNumber,
                        profileUrl = decryptedProfileUrl,
                        profileName = decryptedProfileName,
                        timeStamp = decryptedTimeStamp,
                        isBlocked = decryptedIsBlocked,
                        isManualBlocked = decryptedIsManualBlocked
                    )

                    // Keyed by the decrypted number, so when two rows hold the same plain number,
                    // the later row is kept.
                    decryptedMap[decryptedNumber] = decryptedEntity
                    successCount++

                } catch (e: Exception) {
                    errorCount++
                    TraceUtils.logE(
                        "GetLocalCallLog",
                        "❌ Failed to decrypt: ${e.javaClass.simpleName} - ${e.message}"
                    )
                    TraceUtils.logException(e);
                }
            }

            TraceUtils.logE(
                "GetLocalCallLog",
                "Decryption Summary - Success: $successCount, Errors: $errorCount, Unique: ${decryptedMap.size}"
            )

            if (decryptedMap.isEmpty()) {
                TraceUtils.logE(
                    "GetLocalCallLog",
                    "⚠️⚠️⚠️ CRITICAL: No phone numbers decrypted successfully! All decryptions failed!"
                )
                return
            }

            // Now build the cache with all possible format variations
            var cachedFormatCount = 0
            // mutableMapOf keeps insertion order. When two numbers share a variant, such as the
            // same last 8 digits, the number iterated later overwrites that variant key.
            decryptedMap.forEach { (originalNumber, entity) ->
                // Get ALL possible format variations for this number
                val possibleFormats = getPossibleNumberFormats(originalNumber)

                TraceUtils.logE(
                    "GetLocalCallLog",
                    "Caching $originalNumber (cat: ${entity.category}) -> formats: $possibleFormats"
                )

                // Store this entity in cache under ALL possible formats
                possibleFormats.forEach { format ->
                    decryptedPhoneNumberCache[format] = entity
                    cachedFormatCount++
                }
            }
            // Reached only after at least one entity has been cached under its variants.
            decryptedCachePreloaded = true

            val totalTime = System.currentTimeMillis() - startTime
            TraceUtils.logE("GetLocalCallLog", "=== Preload completed in ${totalTime}ms ===")
            TraceUtils.logE(
                "GetLocalCallLog",
                "Successfully decrypted: $successCount, Errors: $errorCount"
            )
            TraceUtils.logE("GetLocalCallLog", "Unique phone numbers: ${decryptedMap.size}")
            TraceUtils.logE(
                "GetLocalCallLog",
                "Total cached formats: ${decryptedPhoneNumberCache.size} (added $cachedFormatCount)"
            )

            // Verify cache is populated
            if (decryptedPhoneNumberCache.isEmpty()) {
                TraceUtils.logE(
                    "GetLocalCallLog",
                    "⚠️⚠️⚠️ CRITICAL ERROR: Cache is EMPTY after preload! This will cause all calls to show as unknown!"
                )
            } else {
                TraceUtils.logE(
                    "GetLocalCallLog",
                    "✅ Cache populated successfully with ${decryptedPhoneNumberCache.size} format entries"
                )
            }

        } catch (e: Exception) {
            // A DAO or Flow failure ends up here, which leaves decryptedCachePreloaded false and
            // the cache as it was.
            TraceUtils.logE(
                "GetLocalCallLog",
                "❌ CRITICAL ERROR in preload: ${e.javaClass.simpleName} - ${e.message}"
            );TraceUtils.logException(e)

        }
    }

    /**
     * Looks up one number string. The steps are: the decrypted cache, where only a non-null entry
     * returns and a stored null falls through to a new search; then an exact DAO match on the
     * string as given; then a scan that decrypts every row and compares raw and normalized forms.
     * A hit is cached under all variants of its decrypted number. A miss stores null under the
     * searched string. Any error is logged and gives null.
     */
    suspend fun searchPhoneNumberInDatabase(searchNumber: String): PhoneNumberEntity? {
        // Check cache first
        decryptedPhoneNumberCache[searchNumber]?.let { return it }

        // Search directly in database
        try {
            // The searched string goes to getLatestCategoryByNumber unchanged. Every field of a
            // returned row is then decrypted, and only isManualBlocked is allowed to fail.
            val phoneDao = database.phoneNumberDao()

            // Try to get by exact match first
            val exactMatch = phoneDao.getLatestCategoryByNumber(searchNumber)
            if (exactMatch != null) {
                val aesen = AESEncryptionNew()
                val decryptedNumber = aesen.decrypt(exactMatch.phoneNumber)
                val decryptedSubCategory = aesen.decrypt(exactMatch.subCategory)
                val decryptedCountry = aesen.decrypt(exactMatch.country)
                val decryptedPlace = aesen.decrypt(exactMatch.place)
                val decryptedProfileUrl = aesen.decrypt(exactMatch.profileUrl)
                val decryptedProfileName = aesen.decrypt(exactMatch.profileName)
                val decryptedTimeStamp = aesen.decrypt(exactMatch.timeStamp)
                val decryptedIsBlocked = aesen.decrypt(exactMatch.isBlocked)
                val decryptedIsManualBlocked = try {
                    if (!exactMatch.isManualBlocked.isNullOrEmpty()) {
                        aesen.decrypt(exactMatch.isManualBlocked)
                    } else {
                        "false"
                    }
                } catch (e: Exception) {
                    TraceUtils.logE("GetLocalCallLog", "Failed to decrypt isManualBlocked, using default: ${e.message}")
                    "false"
                }

                val decryptedEntity = PhoneNumberEntity(
                    phoneNumber = decryptedNumber,
                    category = exactMatch.category,
                    subCategory = decryptedSubCategory,
                    country = decryptedCountry,
                    place = decryptedPlace,
                    feedback = exactMatch.feedback,
                    report = exactMatch.report,
                    hasMobileNumber = exactMatch.hasMobileNumber,
                    profileUrl = decryptedProfileUrl,
                    profileName = decryptedProfileName,
                    timeStamp = decryptedTimeStamp,
                    isBlocked = decryptedIsBlocked,
                    isManualBlocked = decryptedIsManualBlocked
                )

                // Cache for all possible formats
                getPossibleNumberFormats(decryptedNumber).forEach {
                    decryptedPhoneNumberCache[it] = decryptedEntity
                }

                return decryptedEntity
            }

            // If exact match not found, search all numbers
            val aesen = AESEncryptionNew()
            // The full scan reads the whole table and decrypts rows in table order, stopping at
            // the first match. Here isManualBlocked has no fallback, so a row whose flag fails to
            // decrypt is skipped like any other failing row.
            val allNumbers = database.phoneNumberDao().getAllPhoneNumbers().first()

            // Try to find by comparing normalized numbers
            val found = allNumbers.firstNotNullOfOrNull { entity ->
                try {
                    val decryptedNumber = aesen.decrypt(entity.phoneNumber)
                    val decryptedSubCategory = aesen.decrypt(entity.subCategory)
                    val decryptedCountry = aesen.decrypt(entity.country)
                    val decryptedPlace = aesen.decrypt(entity.place)
                    val decryptedProfileUrl = aesen.decrypt(entity.profileUrl)
                    val decryptedProfileName = aesen.decrypt(entity.profileName)
                    val decryptedTimeStamp = aesen.decrypt(entity.timeStamp)
                    val decryptedIsBlocked = aesen.decrypt(entity.isBlocked)
                    val decryptedIsManualBlocked = aesen.decrypt(entity.isManualBlocked)
                    // Check if numbers match or if normalized versions match
                    if (decryptedNumber == searchNumber ||
                        normalizePhoneNumber(decryptedNumber) == normalizePhoneNumber(searchNumber)
                    ) {
                        // Example: a stored "01234567890" and a searched "+1234567890" both
                        // normalize to "+1234567890", so they match.
                        PhoneNumberEntity(
                            phoneNumber = decryptedNumber,
                            category = entity.category,
                            subCategory = decryptedSubCategory,
                            country = decryptedCountry,
                            place = decryptedPlace,
                            feedback = entity.feedback,
                            report = entity.report,
                            hasMobileNumber = entity.hasMobileNumber,
                            profileUrl = decryptedProfileUrl,
                            profileName = decryptedProfileName,
                            timeStamp = decryptedTimeStamp,
                            isBlocked = decryptedIsBlocked,
                            isManualBlocked = decryptedIsManualBlocked
                        )
                    } else null
                } catch (e: Exception) {
                    TraceUtils.logE("GetLocalCallLog", "Failed to decrypt phone number: ${e.message}")
                    null
                }
            }

            // Update cache with found entity
            found?.let { entity ->
                getPossibleNumberFormats(entity.phoneNumber).forEach {
                    decryptedPhoneNumberCache[it] = entity
                }
            }

            // Cache null if not found
            if (found == null) {
                // Only the searched string is marked; its other variants stay absent.
                decryptedPhoneNumberCache[searchNumber] = null
            }

            return found

        } catch (e: Exception) {
            TraceUtils.logE(
                "GetLocalCallLog",
                "Error searching phone number in database: ${e.message}"
            )
        }

        return null
    }

    /**
     * Scans every phone row of the contacts provider, with no selection, until one matches. A row
     * matches when its normalized number equals the argument, or when any of the caller's variants
     * appears among the row's variants. Example: a contact saved as "34567890" matches
     * "+1234567890", because both lists contain "34567890".
     */
    private fun checkIfNumberExistsInContacts(
        normalizedNumber: String,
        possibleFormats: List<String>
    ): Boolean {
        // Empty input gives false without querying or caching.
        if (normalizedNumber.isEmpty()) return false

        // Check cache first
        contactExistenceCache[normalizedNumber]?.let { return it }

        try {
            val contentResolver = context.contentResolver
            val uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI
            val projection = arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER)

            val cursor = contentResolver.query(uri, projection, null, null, null)
            var exists = false

            cursor?.use {
                val numberColumnIndex = it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                while (it.moveToNext()) {
                    val contactNumber = it.getString(numberColumnIndex)
                    val normalizedContactNumber = normalizePhoneNumber(contactNumber)

                    // Check exact match
                    if (normalizedContactNumber == normalizedNumber) {
                        TraceUtils.logE(
                            "GetLocalCallLog",
                            "Number $normalizedNumber found in contacts (exact match)"
                        )
                        exists = true
                        break
                    }

                    // Check possible formats
                    val contactFormats = getPossibleNumberFormats(contactNumber)
                    for (format in possibleFormats) {
                        if (contactFormats.contains(format)) {
                            TraceUtils.logE(
                                "GetLocalCallLog",
                                "Number $normalizedNumber found in contacts (format match)"
                            )
                            exists = true
                            break
                        }
                    }

                    if (exists) break
                }
            }

            if (!exists) {
                TraceUtils.logE(
                    "GetLocalCallLog",
                    "Number $normalizedNumber not found in contacts"
                )
            }

            // Cache the result
            contactExistenceCache[normalizedNumber] = exists
            return exists

        } catch (e: SecurityException) {
            TraceUtils.logE(
                "GetLocalCallLog",
                "SecurityException: Need READ_CONTACTS permission. ${e.message}"
            )
            contactExistenceCache[normalizedNumber] = false
            return false
        } catch (e: Exception) {
            TraceUtils.logE("GetLocalCallLog", "Error checking contacts: ${e.message}")
            contactExistenceCache[normalizedNumber] = false
            return false
        }
    }

    /**
     * Reads one page of device-log rows, newest first, by running the full window query and
     * skipping to the offset. Both preloads run only when offset is 0, so later pages use the
     * caches that the first page filled. If a fresh instance starts at a nonzero offset,
     * decryptedCachePreloaded stays false and lookups go to the database one number at a time.
     */
    fun fetchCallLogsPaginated(
        offset: Int,
        limit: Int = PAGE_SIZE
    ): CallLogPage {
        // Read first; its text becomes the window start through getStartDateMillis.
        val installedDate = AppPreference.getInstance(context)
            .getFromStore("installed_date")

        // Check if cache needs refresh
        if (cacheInvalidated) {
            TraceUtils.logE("GetLocalCallLog", "Cache invalidation detected, clearing all caches")
            // Runs before any lookup, so the preload below starts from empty maps.
            clearAllCaches()
            resetInvalidationFlag()
        }

        val callLogs = ArrayList<CallLogEntryObject>()
        val contentResolver = context.contentResolver
        val uri = CallLog.Calls.CONTENT_URI
        var cursor: Cursor? = null

        // ONLY preload ONCE at the beginning for offset 0
        if (offset == 0) {
            // Blocks the calling thread until the whole table is decrypted and the contact photos
            // are loaded.
            runBlocking {
                preloadDecryptedPhoneNumbers()
                preloadContactPhotos()
                TraceUtils.logE(
                    "GetLocalCallLog",
                    "Cache size immediately after preload: ${decryptedPhoneNumberCache.size}"
                )
                if (decryptedPhoneNumberCache.isEmpty()) {
                    TraceUtils.logE(
                        "GetLocalCallLog",
                        "⚠️⚠️⚠️ WARNING: Cache is empty after preload! This indicates a problem."
                    )
                }
            }
        }

        // The window is from the start date to now, inclusive at both ends. It is recomputed on
        // every page request.
        val startDateMillis = getStartDateMillis(installedDate.toString())
        val currentTimeMillis = System.currentTimeMillis()

        TraceUtils.logE(
            "GetLocalCallLog",
            "Fetching paginated call logs - Offset: $offset, Limit: $limit"
        )

        val projection = arrayOf(
            CallLog.Calls.NUMBER,
            CallLog.Calls.TYPE,
            CallLog.Calls.DATE,
            CallLog.Calls.DURATION,
            CallLog.Calls.CACHED_NAME,
            CallLog.Calls.PHONE_ACCOUNT_ID
        )

        // Bound as text to the two placeholders, in order: start, then now.
        val selectionArgs = arrayOf(startDateMillis.toString(), currentTimeMillis.toString())
        var totalCount = 0
        var hasMore = false

        try {
            cursor = contentResolver.query(
                uri,
                projection,
                "${CallLog.Calls.DATE} >= ? AND ${CallLog.Calls.DATE} <= ?",
                selectionArgs,
                "${CallLog.Calls.DATE} DESC"
            )

            cursor?.let {
                // Counts every row in the window, not only this page. It is returned as totalCount
                // and drives hasMore.
                totalCount = it.count
                TraceUtils.logE("GetLocalCallLog", "Total call logs found: $totalCount")

                // Calculate pagination
                val numberColumnIndex = it.getColumnIndex(CallLog.Calls.NUMBER)
                val typeColumnIndex = it.getColumnIndex(CallLog.Calls.TYPE)
                val dateColumnIndex = it.getColumnIndex(CallLog.Calls.DATE)
                val durationColumnIndex = it.getColumnIndex(CallLog.Calls.DURATION)
                val cachedNameColumnIndex = it.getColumnIndex(CallLog.Calls.CACHED_NAME)

                // Move cursor to offset
                if (offset > 0) {
                    // Moves to the row before offset, so the loop's first moveToNext lands on it.
                    // Example: offset 20 moves to position 19, and with limit 20 the loop reads
                    // rows 20 to 39. An offset at or past the count leaves the cursor past the
                    // end, and the page is empty.
                    it.moveToPosition(offset - 1)
                }

                var itemsProcessed = 0
                while (it.moveToNext() && itemsProcessed < limit) {
                    val phoneNumber = it.getString(numberColumnIndex)
                    val callType = it.getInt(typeColumnIndex)
                    val dateMillis = it.getLong(dateColumnIndex)
                    val duration = it.getString(durationColumnIndex)
                    val phoneName = it.getString(cachedNameColumnIndex)

                    // Read while the cursor is on this row. getSimSlotFromCallLog describes the
                    // order of columns it tries.
                    val simSlot = getSimSlotFromCallLog(it)

                    // The name comes from the log's cached name, then a contacts lookup across
                    // number variants, then the unverifiedcaller string. It only feeds
                    // setUserName, which replaces it for categories 1 to 4.
                    val finalPhoneName = if (phoneName.isNullOrEmpty()) {
                        val contactName = getContactNameWithMultipleFormats(phoneNumber)
                        if (contactName.isNullOrEmpty()) {
                            context.resources.getString(R.string.unverifiedcaller)
                        } else {
                            contactName
                        }
                    } else {
                        phoneName
                    }

                    val displayDate = formatCallDate(dateMillis)
                    val phoneNumberInfo = getPhoneNumberInfo(phoneNumber)
                    val userName = setUserName(
                        phoneNumberInfo.profileName,
                        phoneNumberInfo.category,
                        finalPhoneName
                    )
                    // A photo from the database entry wins. Otherwise the contacts provider is
                    // asked with country-prefix variants, which can give null.
                    val profileUrl = if (phoneNumberInfo.profileUrl.isNotEmpty()) {
                        phoneNumberInfo.profileUrl
                    } else {
                        getContactPhotoWithMultipleFormats(phoneNumber)
                    }
                    val convertedDate = formatConvertedDate(dateMillis)

                    callLogs.add(
                        CallLogEntryObject(
                            number = phoneNumber,
                            type = callType,
                            date = displayDate,
                            convertedDate = convertedDate,
                            duration = duration,
                            name = userName,
                            simSlot = simSlot,
                            photoUrl = profileUrl,
                            category = phoneNumberInfo.category,
                            subCategory = phoneNumberInfo.subCategory
                        )
                    )

                    itemsProcessed++
                }
            }
        } catch (e: SecurityException) {
            // A missing READ_CALL_LOG permission lands here. If the query itself failed, the page
            // has no rows, totalCount 0 and hasMore false.
            TraceUtils.logE("SecurityException:", " Need READ_CALL_LOG permission. ${e.message}")
        } catch (e: Exception) {
            TraceUtils.logE("GetLocalCallLog", "Error in fetchCallLogsPaginated: ${e.message}");TraceUtils.logException(e)
        } finally {
            cursor?.close()
        }

        // Example: 45 rows, offset 40, limit 20. 60 < 45 is false, so this is the last page and it
        // holds 5 rows. The value is computed after the try, so an error in the middle of the loop
        // still reports the cursor's total.
        hasMore = offset + limit < totalCount
        TraceUtils.logE(
            "GetLocalCallLog",
            "Processed ${callLogs.size} call log entries (Page: ${offset / limit + 1})"
        )
        TraceUtils.logE("GetLocalCallLog", "Total count: $totalCount, Has more: $hasMore")

        return CallLogPage(
            callLogs = ArrayList(callLogs),
            hasMore = hasMore,
            totalCount = totalCount
        )
    }

    /**
     * Picks the display name by category. 1, 2 and 3 give the potentialscam, potentialspam and
     * unverifiedcaller strings whatever the names are. 4 gives the profile name, or the
     * verified_caller string when that is empty. Any other category, 0 included, gives phoneName,
     * or an empty string when it is null.
     */
    private fun setUserName(
        profileName: String, category: Int,
        phoneName: String? = null
    ): String {
        return when (category) {
            1 -> context.resources.getString(R.string.potentialscam)
            2 -> context.resources.getString(R.string.potentialspam)
            3 -> context.resources.getString(R.string.unverifiedcaller)
            4 -> (profileName.ifEmpty(){context.resources.getString(R.string.verified_caller)})
            else -> phoneName ?: ""
        }
    }

    /**
     * Loads every row through fetchCallLogs on each call and slices the result in memory; pages
     * count from 0. Example: 45 rows, page 2, size 20 gives indices 40 to 45, so five rows and
     * hasMore false. A page past the end gives an empty list.
     */
    suspend fun fetchCallLogsWithManualPagination(
        page: Int = 0,
        pageSize: Int = PAGE_SIZE
    ): CallLogPage {
        val allCallLogs = fetchCallLogs()

        val startIndex = page * pageSize
        val endIndex = minOf(startIndex + pageSize, allCallLogs.size)
        val totalCount = allCallLogs.size

        val pageCallLogs = if (startIndex < totalCount) {
            ArrayList(allCallLogs.subList(startIndex, endIndex))
        } else {
            ArrayList()
        }

        val hasMore = endIndex < totalCount

        TraceUtils.logE(
            "GetLocalCallLog",
            "Manual pagination - Page: $page, Items: ${pageCallLogs.size}, Total: $totalCount"
        )

        return CallLogPage(
            callLogs = pageCallLogs,
            hasMore = hasMore,
            totalCount = totalCount
        )
    }


    /**
     * Combines device rows with every WhatsApp table row, sorts them newest first, then slices by
     * page number. Both sources are reloaded, decrypted and sorted on every call.
     */
    suspend fun fetchMergedCallLogsWithManualPagination(
        page: Int = 0,
        pageSize: Int = PAGE_SIZE
    ): CallLogPage {
        // Check if cache needs refresh
        if (cacheInvalidated) {
            TraceUtils.logE("GetLocalCallLog", "Cache invalidation detected, clearing all caches")
            clearAllCaches()
            resetInvalidationFlag()
        }

        // Fetch both types of calls
        val deviceCalls = fetchDeviceCallLogsForMerging()
        TraceUtils.logE("GetLocalCallLog", "Device call logs fetched: ${deviceCalls.size}")
        val whatsAppCalls = fetchWhatsAppCallLogsForMerging()
        TraceUtils.logE("GetLocalCallLog", "WhatsApp call logs fetched: ${whatsAppCalls.size}")

        // Merge and sort by timestamp (most recent first)
        val mergedCalls = ArrayList<CallLogEntryObject>().apply {
            addAll(deviceCalls)
            addAll(whatsAppCalls)
        }
        // Sorts on convertedDate parsed back to millis, so order is only to the second. The sort
        // is stable: rows in the same second keep device rows ahead of WhatsApp rows.
        mergedCalls.sortByDescending {
            SimpleDateFormat("dd-MM-yy HH:mm:ss", Locale.getDefault()).parse(it.convertedDate)?.time ?: 0L
        }

        // Apply manual pagination
        val startIndex = page * pageSize
        val endIndex = minOf(startIndex + pageSize, mergedCalls.size)
        val totalCount = mergedCalls.size

        // The startIndex < endIndex test also covers an empty merged list.
        val pageCallLogs = if (startIndex < endIndex) {
            ArrayList(mergedCalls.subList(startIndex, endIndex))
        } else {
            ArrayList()
        }

        val hasMore = endIndex < totalCount

        TraceUtils.logE(
            "GetLocalCallLog",
            "Merged manual pagination - Page: $page, Items: ${pageCallLogs.size}, Total: $totalCount, HasMore: $hasMore"
        )
        TraceUtils.logE(
            "GetLocalCallLog",
            "Device calls: ${deviceCalls.size}, WhatsApp calls: ${whatsAppCalls.size}, Merged: ${mergedCalls.size}"
        )

        return CallLogPage(
            callLogs = pageCallLogs,
            hasMore = hasMore,
            totalCount = totalCount
        )
    }

    /**
     * Runs the same per-row steps as fetchCallLogsPaginated, but reads every row in the window and
     * always runs both preloads first. Rows collected before an error are still returned.
     */
    private fun fetchCallLogs(): ArrayList<CallLogEntryObject> {
        val installedDate = AppPreference.getInstance(context)
            .getFromStore("installed_date")

        // Check if cache needs refresh
        if (cacheInvalidated) {
            TraceUtils.logE("GetLocalCallLog", "Cache invalidation detected, clearing all caches")
            clearAllCaches()
            resetInvalidationFlag()
        }

        val callLogs = ArrayList<CallLogEntryObject>()
        val contentResolver = context.contentResolver
        val uri = CallLog.Calls.CONTENT_URI
        var cursor: Cursor? = null

        // Blocks the calling thread. The decrypt preload suspends while it collects the DAO Flow.
        runBlocking {
            preloadDecryptedPhoneNumbers()
            preloadContactPhotos()
        }

        val startDateMillis = getStartDateMillis(installedDate.toString())
        val currentTimeMillis = System.currentTimeMillis()

        TraceUtils.logE("GetLocalCallLog", "Installed date: $installedDate")
        TraceUtils.logE(
            "GetLocalCallLog",
            "Fetching call logs from: $startDateMillis to: $currentTimeMillis"
        )

        val projection = arrayOf(
            CallLog.Calls.NUMBER,
            CallLog.Calls.TYPE,
            CallLog.Calls.DATE,
            CallLog.Calls.DURATION,
            CallLog.Calls.CACHED_NAME,
            CallLog.Calls.PHONE_ACCOUNT_ID
        )

        val selectionArgs = arrayOf(startDateMillis.toString(), currentTimeMillis.toString())

        try {
            cursor = contentResolver.query(
                uri,
                projection,
                "${CallLog.Calls.DATE} >= ? AND ${CallLog.Calls.DATE} <= ?",
                selectionArgs,
                "${CallLog.Calls.DATE} DESC"
            )

            cursor?.let {
                val numberColumnIndex = it.getColumnIndex(CallLog.Calls.NUMBER)
                val typeColumnIndex = it.getColumnIndex(CallLog.Calls.TYPE)
                val dateColumnIndex = it.getColumnIndex(CallLog.Calls.DATE)
                val durationColumnIndex = it.getColumnIndex(CallLog.Calls.DURATION)
                val cachedNameColumnIndex = it.getColumnIndex(CallLog.Calls.CACHED_NAME)

                while (it.moveToNext()) {
                    val phoneNumber = it.getString(numberColumnIndex)
                    val callType = it.getInt(typeColumnIndex)
                    val dateMillis = it.getLong(dateColumnIndex)
                    val duration = it.getString(durationColumnIndex)
                    var phoneName = it.getString(cachedNameColumnIndex)

                    val simSlot = getSimSlotFromCallLog(it)

                    if (phoneName.isNullOrEmpty()) {
                        phoneName = getContactNameWithMultipleFormats(phoneNumber)
                        if (phoneName.isNullOrEmpty()) {
                            phoneName = context.resources.getString(R.string.unverifiedcaller)
                        }
                        TraceUtils.logE(
                            "GetLocalCallLog",
                            "Retrieved contact name for $phoneNumber: $phoneName"
                        )
                    }

                    val displayDate = formatCallDate(dateMillis)
                    val phoneNumberInfo = getPhoneNumberInfo(phoneNumber)
                    val userName = setUserName(
                        phoneNumberInfo.profileName,
                        phoneNumberInfo.category,
                        phoneName
                    )

                    val profileUrl = if (phoneNumberInfo.profileUrl.isNotEmpty()) {
                        phoneNumberInfo.profileUrl
                    } else {
                        getContactPhotoWithMultipleFormats(phoneNumber)
                    }

                    val convertedDate = formatConvertedDate(dateMillis)

                    callLogs.add(
                        CallLogEntryObject(
                            number = phoneNumber,
                            type = callType,
                            date = displayDate,
                            convertedDate = convertedDate,
                            duration = duration,
                            name = userName,
                            simSlot = simSlot,
                            photoUrl = profileUrl,
                            category = phoneNumberInfo.category,
                            subCategory = phoneNumberInfo.subCategory
                        )
                    )
                }
            }
        } catch (e: SecurityException) {
            TraceUtils.logE("SecurityException:", " Need READ_CALL_LOG permission. ${e.message}")
        } catch (e: Exception) {
            TraceUtils.logException(e)
        } finally {
            cursor?.close()
        }

        TraceUtils.logE("GetLocalCallLog", "Processed ${callLogs.size} call log entries")
        TraceUtils.logE(
            "GetLocalCallLog",
            "Cache status - Phone numbers: ${decryptedPhoneNumberCache.size}, Categories: ${phoneNumberInfoCache.size}, Photos: ${contactPhotoCache.size}"
        )
        return ArrayList(callLogs)
    }

    /**
     * Public entry to the full device-log fetch. It blocks the caller while the preloads run.
     */
    fun fetchCallLogsLocal(): ArrayList<CallLogEntryObject> {
        return fetchCallLogs()
    }

    /**
     * Returns the later of the install time and now minus 30 days (2,592,000,000 ms). Example:
     * installed 10 days ago gives the install time; installed 45 days ago gives now minus 30 days.
     * Empty text, text that cannot be parsed, or any other failure also gives now minus 30 days.
     */
    private fun getStartDateMillis(installedDateString: String?): Long {
        return try {
            val thirtyDaysAgo = System.currentTimeMillis() - (30L * 24 * 60 * 60 * 1000)

            if (installedDateString.isNullOrEmpty()) {
                TraceUtils.logE("GetLocalCallLog", "No installed date found, using 30 days ago")
                return thirtyDaysAgo
            }

            // Must match the pattern the installed_date value was stored with. parse throws on
            // text it cannot read, and the catch turns that into the 30-day default.
            val dateFormat = SimpleDateFormat("dd-MM-yy HH:mm:ss", Locale.getDefault())
            val installedDateMillis = dateFormat.parse(installedDateString)?.time

            if (installedDateMillis == null) {
                TraceUtils.logE("GetLocalCallLog", "Failed to parse installed date, using 30 days ago")
                return thirtyDaysAgo
            }

            if (installedDateMillis >= thirtyDaysAgo) {
                TraceUtils.logE(
                    "GetLocalCallLog",
                    "Installed date is within 30 days, using installed date and time: $installedDateString"
                )
                installedDateMillis
            } else {
                TraceUtils.logE(
                    "GetLocalCallLog",
                    "Installed date is more than 30 days ago, using most recent 30 days"
                )
                thirtyDaysAgo
            }
        } catch (e: Exception) {
            TraceUtils.logE(
                "GetLocalCallLog",
                "Error calculating start date: ${e.message}, using 30 days ago"
            )
            System.currentTimeMillis() - (30L * 24 * 60 * 60 * 1000)
        }
    }

    /**
     * Clears this instance only; the shared flag is left as it is.
     */
    fun clearPhoneNumberCache() {
        clearAllCaches()
        TraceUtils.logE("GetLocalCallLog", "Phone number cache cleared")
    }

    /**
     * Clears this instance now and also sets the shared flag. Whichever instance fetches next,
     * this one included, clears its caches once more and consumes the flag.
     */
    fun forceRefresh() {
        clearAllCaches()
        invalidateCache()
        TraceUtils.logE("GetLocalCallLog", "Force refresh triggered")
    }

    /**
     * Drops the info entry for the exact string given and the decrypted entries for its variants;
     * contact-existence and photo entries stay. On the next lookup for that number, the database
     * is searched again if no preload has completed. If one has, the lookup gets the default info.
     */
    fun refreshCacheForNumber(phoneNumber: String) {
        phoneNumberInfoCache.remove(phoneNumber)
        getPossibleNumberFormats(normalizePhoneNumber(phoneNumber)).forEach {
            decryptedPhoneNumberCache.remove(it)
        }
        TraceUtils.logE("GetLocalCallLog", "Cache refreshed for number: $phoneNumber")
    }

    /**
     * Runs only an exact DAO lookup on the string as given, with no normalization and no cache.
     * Any error counts as false.
     */
    suspend fun checkNumberExists(phoneNumber: String): Boolean {
        try {
            val phoneDao = database.phoneNumberDao()
            val exists = phoneDao.getLatestCategoryByNumber(phoneNumber)
            TraceUtils.logE(
                "GetLocalCallLog",
                "Number $phoneNumber exists in database: ${exists != null}"
            )
            return exists != null
        } catch (e: Exception) {
            TraceUtils.logE("GetLocalCallLog", "Error checking if number exists: ${e.message}")
        }
        return false
    }

    /**
     * Normalizes, builds the variants and goes through the cached contacts scan, so a repeated
     * call does not query again.
     */
    fun isNumberInContacts(phoneNumber: String): Boolean {
        val normalized = normalizePhoneNumber(phoneNumber)
        return checkIfNumberExistsInContacts(normalized, getPossibleNumberFormats(normalized))
    }

    /**
     * Empties every map and resets both preload flags, so the next fetch decrypts the table and
     * reloads the photos from scratch.
     */
    private fun clearAllCaches() {
        contactPhotoCache.clear()
        contactPhotosPreloaded = false
        decryptedCachePreloaded = false
        phoneNumberInfoCache.clear()
        dateFormatCache.clear()
        decryptedPhoneNumberCache.clear()
        contactExistenceCache.clear()
        TraceUtils.logE("GetLocalCallLog", "All caches cleared")
    }

    /**
     * Keeps the decrypted-number and date caches, so no decryption runs again. Info entries are
     * cleared because their category depends on the contacts check.
     */
    fun clearContactCaches() {
        contactPhotoCache.clear()
        contactPhotosPreloaded = false
        contactExistenceCache.clear()
        phoneNumberInfoCache.clear()
        TraceUtils.logE("GetLocalCallLog", "Contact caches cleared")
    }

    /**
     * Returns rows for one number, matched by exact string equality on the NUMBER column, within
     * the same date window as the other fetches. The preload runs to completion before any row is
     * read. If it loads nothing, getPhoneNumberInfo queries the database per number. These rows
     * carry no SIM slot and no contact-photo fallback.
     */
    fun getProfileDetail(mobileNumber: String): ArrayList<CallLogEntryObject> {

        val installedDate = AppPreference.getInstance(context)
            .getFromStore("installed_date")

        // Check if cache needs refresh
        if (cacheInvalidated) {
            TraceUtils.logE("GetLocalCallLog", "Cache invalidation detected, clearing all caches")
            clearAllCaches()
            resetInvalidationFlag()
        }

        val callLogs = ArrayList<CallLogEntryObject>()
        val contentResolver: ContentResolver = context.contentResolver
        val uri = CallLog.Calls.CONTENT_URI
        var cursor: Cursor? = null

        // The preload finishes before any row is read, so only this thread touches the caches.
        runBlocking {
            preloadDecryptedPhoneNumbers()
        }

        val startDateMillis = getStartDateMillis(installedDate.toString())
        val currentTimeMillis = System.currentTimeMillis()

        TraceUtils.logE("GetLocalCallLog", "Fetching profile details for $mobileNumber from installed date: $installedDate ($startDateMillis) to current date ($currentTimeMillis)")

        val projection = arrayOf(
            CallLog.Calls.NUMBER,
            CallLog.Calls.TYPE,
            CallLog.Calls.DATE,
            CallLog.Calls.DURATION,
            CallLog.Calls.CACHED_NAME
        )

        // Three values in placeholder order: window start, now, and the number compared exactly
        // with NUMBER.
        val selectionArgs = arrayOf(
            startDateMillis.toString(),
            currentTimeMillis.toString(),
            mobileNumber
        )

        try {
            cursor = contentResolver.query(
                uri,
                projection,
                "${CallLog.Calls.DATE} >= ? AND ${CallLog.Calls.DATE} <= ? AND ${CallLog.Calls.NUMBER} = ?",
                selectionArgs,
                "${CallLog.Calls.DATE} DESC"
            )

            cursor?.let {
                val numberColumnIndex = it.getColumnIndex(CallLog.Calls.NUMBER)
                val typeColumnIndex = it.getColumnIndex(CallLog.Calls.TYPE)
                val dateColumnIndex = it.getColumnIndex(CallLog.Calls.DATE)
                val durationColumnIndex = it.getColumnIndex(CallLog.Calls.DURATION)
                val cachedNameColumnIndex = it.getColumnIndex(CallLog.Calls.CACHED_NAME)

                while (it.moveToNext()) {
                    val phoneNumber = it.getString(numberColumnIndex)
                    val callType = it.getInt(typeColumnIndex)
                    val dateMillis = it.getLong(dateColumnIndex)
                    val duration = it.getString(durationColumnIndex)
                    var phoneName = it.getString(cachedNameColumnIndex)

                    if (phoneName.isNullOrEmpty()) {
                        phoneName = getContactNameWithMultipleFormats(phoneNumber)
                        if (phoneName.isNullOrEmpty()) {
                            phoneName = context.resources.getString(R.string.unverifiedcaller)
                        }
                        TraceUtils.logE(
                            "GetLocalCallLog",
                            "Retrieved contact name for $phoneNumber: $phoneName"
                        )
                    }

                    val displayDate = formatCallDate(dateMillis)
                    val phoneNumberInfo = getPhoneNumberInfo(phoneNumber)
                    val userName = setUserName(
                        phoneNumberInfo.profileName,
                        phoneNumberInfo.category,
                        phoneName
                    )

                    val convertedDate = formatConvertedDate(dateMillis)

                    // Cache contains valid data (empty if no record found in DB)
                    callLogs.add(
                        CallLogEntryObject(
                            number = phoneNumber,
                            type = callType,
                            date = displayDate,
                            convertedDate = convertedDate,
                            duration = duration,
                            name = userName,
                            photoUrl = phoneNumberInfo.profileUrl,
                            category = phoneNumberInfo.category,
                            subCategory = phoneNumberInfo.subCategory
                        )
                    )
                }
            }
        } catch (se: SecurityException) {
            TraceUtils.logE("SecurityException:", "Need READ_CALL_LOG permission. ${se.message}")
        } catch (e: Exception) {
            TraceUtils.logException(e)
        } finally {
            cursor?.close()
        }

        // Optional verification logging
        TraceUtils.logE(
            "GetLocalCallLog",
            "Processed ${callLogs.size} call log entries for mobile number: $mobileNumber"
        )
        TraceUtils.logE(
            "GetLocalCallLog",
            "Cache status - Phone numbers: ${decryptedPhoneNumberCache.size}, Categories: ${phoneNumberInfoCache.size}"
        )

        // Return completed callLogs
        return ArrayList(callLogs)
    }

    /**
     * One page of entries, the total across all pages, and whether rows remain after this page.
     */
    data class CallLogPage(
        val callLogs: ArrayList<CallLogEntryObject>,
        val hasMore: Boolean,
        val totalCount: Int
    )

    /**
     * What a lookup hands to the row builders. Category 0 with empty strings is what unknown
     * numbers get; contacts found in the database also get category 0.
     */
    data class PhoneNumberInfo(
        val category: Int,
        val subCategory: String,
        val profileUrl: String,
        val profileName: String = ""
    )

    data class ContactInfo(val photoUri: String?)

    /**
     * Walks every contacts phone row in provider order and returns the photo of the first match. A
     * row matches by shared variant, by suffix, by equal digits, or when one digit string contains
     * the other (suffix and containment need at least 7 characters on both sides). Photos come
     * from the ID-keyed entries of contactPhotoCache; a match whose ID is not there gives "". Any
     * failure, missing permission included, returns "".
     */
    fun getUserProfilePicture(mobileNumber: String): String {
        try {
            if (mobileNumber.isNullOrEmpty()) {
                TraceUtils.logE("GetLocalCallLog", "Mobile number is null or empty")
                return ""
            }

            // Preload contact photos if not already loaded
            preloadContactPhotos()

            val contentResolver = context.contentResolver
            val uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI
            val projection = arrayOf(
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID
            )

            // Try different number formats for matching
            val possibleNumberFormats = getPossibleNumberFormats(mobileNumber)

            // A full scan of the contacts phone table on every call. The result itself is not
            // cached.
            val cursor = contentResolver.query(uri, projection, null, null, null)

            cursor?.use {
                val numberColumnIndex = it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                val contactIdColumnIndex = it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID)

                while (it.moveToNext()) {
                    val contactNumber = it.getString(numberColumnIndex)
                    val contactId = it.getLong(contactIdColumnIndex)

                    val normalizedContactNumber = normalizePhoneNumber(contactNumber)
                    val contactNumberFormats = getPossibleNumberFormats(contactNumber)

                    // Check all possible combinations
                    for (targetFormat in possibleNumberFormats) {
                        if (contactNumberFormats.contains(targetFormat)) {
                            // CONTACT_ID from the phone row is the same ID the preload used as a
                            // key. A hit returns that contact's PHOTO_URI, or "" when the contact
                            // has none.
                            val photoUri = contactPhotoCache[contactId.toString()]
                            TraceUtils.logE("GetLocalCallLog", "Found profile picture for number: $mobileNumber")
                            return photoUri ?: ""
                        }
                    }

                    // Check partial matches (one number ends with the other, both 7 characters or more)
                    if (minOf(normalizedContactNumber.length, mobileNumber.length) >= 7 &&
                        (normalizedContactNumber.endsWith(mobileNumber) ||
                        mobileNumber.endsWith(normalizedContactNumber))) {
                        val photoUri = contactPhotoCache[contactId.toString()]
                        TraceUtils.logE("GetLocalCallLog", "Found profile picture for number: $mobileNumber (partial match)")
                        return photoUri ?: ""
                    }

                    // Check if numbers are similar when cleaned of + and spaces
                    val cleanedTarget = mobileNumber.replace(digitOnlyRegex, "")
                    val cleanedContact = contactNumber.replace(digitOnlyRegex, "")

                    // Example: "+1 234 567 8901" and "1-234-567-8901" both clean to "12345678901"
                    // and match here.
                    if (cleanedTarget == cleanedContact) {
                        val photoUri = contactPhotoCache[contactId.toString()]
                        TraceUtils.logE("GetLocalCallLog", "Found profile picture for number: $mobileNumber (digits match)")
                        return photoUri ?: ""
                    }

                    // Containment works in both directions, when both have at least 7 digits. A
                    // short contact number, such as a 3-digit code, or one with no digits, does not
                    // match a longer argument that contains it.
                    if (minOf(cleanedTarget.length, cleanedContact.length) >= 7 &&
                        (cleanedTarget.contains(cleanedContact) ||
                        cleanedContact.contains(cleanedTarget))) {
                        val photoUri = contactPhotoCache[contactId.toString()]
                        TraceUtils.logE("GetLocalCallLog", "Found profile picture for number: $mobileNumber (contained match)")
                        return photoUri ?: ""
                    }
                }
            }

            TraceUtils.logE("GetLocalCallLog", "No profile picture found for number: $mobileNumber")
            return ""

        } catch (se: SecurityException) {
            TraceUtils.logE("SecurityException:", "Need READ_CONTACTS permission. ${se.message}")
            return ""
        } catch (e: Exception) {
            TraceUtils.logException(e)
            return ""
        }
    }

    /**
     * Update category in database for a specific phone number
     */
    fun updateCategoryInDatabase(phoneNumber: String, newCategory: Int) {
        // Returns at once. The update runs on a new IO coroutine that the caller has no handle to,
        // so the caller cannot wait for it. After a successful update the shared flag is set. A
        // failed update is only logged and leaves every cache as it is.
        try {
            // Run in background thread
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val phoneDao = database.phoneNumberDao()

                    // Update category
                    phoneDao.updateCategoryByPhoneNumber(phoneNumber, newCategory)
                    TraceUtils.logE(
                        "GetLocalCallLog",
                        "Updated category to $newCategory for number: $phoneNumber"
                    )
                    // Invalidate the whole cache
                    invalidateCache()

                } catch (e: Exception) {
                    TraceUtils.logE(
                        "GetLocalCallLog",
                        "Error updating category in database: ${e.message}"
                    )
                }
            }
        } catch (e: Exception) {
            TraceUtils.logE("GetLocalCallLog", "Error launching database update: ${e.message}")
        }
    }

    /**
     * Asks PhoneLookup, which matches numbers inside the provider, and takes the display name from
     * the first row. No match, an empty name, a denied permission or any other error gives null.
     */
    private fun getContactNameFromNumber(phoneNumber: String): String? {
        if (phoneNumber.isNullOrEmpty()) return null

        try {
            // Use PhoneLookup for efficient number-to-name mapping
            val contentResolver = context.contentResolver
            val uri = Uri.withAppendedPath(
                ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                Uri.encode(phoneNumber)
            )

            val projection = arrayOf(ContactsContract.PhoneLookup.DISPLAY_NAME)

            val cursor = contentResolver.query(uri, projection, null, null, null)

            cursor?.use {
                if (it.moveToFirst()) {
                    val nameColumnIndex = it.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME)
                    if (nameColumnIndex != -1) {
                        val contactName = it.getString(nameColumnIndex)
                        if (!contactName.isNullOrEmpty()) {
                            TraceUtils.logE("GetLocalCallLog", "Found contact name for $phoneNumber: $contactName")
                            return contactName
                        }
                    }
                }
            }

            TraceUtils.logE("GetLocalCallLog", "No contact name found for $phoneNumber")
            return null

        } catch (e: SecurityException) {
            TraceUtils.logE("GetLocalCallLog", "SecurityException getting contact name: ${e.message}")
            return null
        } catch (e: Exception) {
            TraceUtils.logE("GetLocalCallLog", "Error getting contact name: ${e.message}")
            return null
        }
    }

    /**
     * Tries the number as given, then its normalized form, then each remaining variant, with one
     * provider query each, and stops at the first name. Example: "01234567890" tries itself,
     * "+1234567890", "1234567890" and "34567890". Nothing here is cached.
     */
    private fun getContactNameWithMultipleFormats(phoneNumber: String): String? {
        if (phoneNumber.isNullOrEmpty()) return null

        // Try exact number first
        var contactName = getContactNameFromNumber(phoneNumber)
        if (!contactName.isNullOrEmpty()) return contactName

        // Try normalized number
        val normalizedNumber = normalizePhoneNumber(phoneNumber)
        if (normalizedNumber != phoneNumber) {
            contactName = getContactNameFromNumber(normalizedNumber)
            if (!contactName.isNullOrEmpty()) return contactName
        }

        // Try different number formats
        val possibleFormats = getPossibleNumberFormats(phoneNumber)
        for (format in possibleFormats) {
            if (format != phoneNumber && format != normalizedNumber) {
                contactName = getContactNameFromNumber(format)
                if (!contactName.isNullOrEmpty()) return contactName
            }
        }

        return null
    }

    /**
     * The two-digit prefix is chosen by Utils.getRegionCode. Example with prefix "91" and
     * "1234567890": the number itself, then "+911234567890", then "911234567890". The stripped
     * form is skipped because nothing was removed. Each try goes through getContactPhotoUri, so
     * each string tried gets its own cache entry.
     */
    private fun getContactPhotoWithMultipleFormats(phoneNumber: String): String? {
        val countryCode = if (Utils.getRegionCode().equals("IN", true)) "91" else "62"

        // Try exact number
        var photoUri: String? = getContactPhotoUri(phoneNumber)
        if (!photoUri.isNullOrEmpty()) return photoUri

        // Try without country code
        val withoutCountryCode = phoneNumber.removePrefix("+$countryCode").removePrefix(countryCode)
        if (withoutCountryCode != phoneNumber) {
            photoUri = getContactPhotoUri(withoutCountryCode)
            if (!photoUri.isNullOrEmpty()) return photoUri
        }

        // Try with country code
        if (!phoneNumber.startsWith("+$countryCode") && !phoneNumber.startsWith(countryCode)) {
            photoUri = getContactPhotoUri("+$countryCode$phoneNumber")
            if (!photoUri.isNullOrEmpty()) return photoUri
        }

        // Try with country code but without +
        if (!phoneNumber.startsWith(countryCode)) {
            val withCountryCode = "$countryCode$phoneNumber"
            photoUri = getContactPhotoUri(withCountryCode)
            if (!photoUri.isNullOrEmpty()) return photoUri
        }

        return null
    }

    /**
     * Remembers the result per exact string, misses and errors included, so a number without a
     * photo is queried only once until a cache clear. The full photo URI is preferred, and the
     * thumbnail is used when it is null.
     */
    private fun getContactPhotoUri(phoneNumber: String): String? {
        // Check cache first
        if (contactPhotoCache.containsKey(phoneNumber)) {
            return contactPhotoCache[phoneNumber]
        }

        val contentResolver = context.contentResolver
        try {
            val cursor = contentResolver.query(
                Uri.withAppendedPath(
                    ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                    Uri.encode(phoneNumber)
                ),
                arrayOf(ContactsContract.Contacts._ID, ContactsContract.Contacts.PHOTO_URI, ContactsContract.Contacts.PHOTO_THUMBNAIL_URI),
                null, null, null
            )

            var photoUri: String? = null
            cursor?.use {
                if (it.moveToFirst()) {
                    val photoUriColumn = it.getColumnIndex(ContactsContract.Contacts.PHOTO_URI)
                    val photoThumbUriColumn = it.getColumnIndex(ContactsContract.Contacts.PHOTO_THUMBNAIL_URI)
                    photoUri = it.getString(photoUriColumn) ?: it.getString(photoThumbUriColumn)
                }
            }

            // Cache the result (even if null)
            contactPhotoCache[phoneNumber] = photoUri
            return photoUri

        } catch (e: Exception) {
            TraceUtils.logE("GetContactPhoto", "Error getting photo for $phoneNumber: ${e.message}")
            contactPhotoCache[phoneNumber] = null
            return null
        }
    }

    /**
     * Returns a 1-based SIM number. It tries subscription-ID columns, then slot-index columns,
     * then the phone account ID text, and falls back to 1. A column the cursor lacks gives index
     * -1 and is skipped; a read error moves on to the next column.
     */
    private fun getSimSlotFromCallLog(cursor: Cursor): Int {
        // First, try subscription ID columns
        val subscriptionColumns = listOf("subscription_id", "sub_id", "subId")
        for (col in subscriptionColumns) {
            try {
                val idx = cursor.getColumnIndex(col)
                if (idx >= 0) {
                    val subId = cursor.getLong(idx)
                    // A positive subscription ID maps to the active subscription's slot plus one.
                    // Without an active subscription, ID 2 gives 2 and any other ID gives 1.
                    if (subId > 0) {
                        // Try to get actual SIM slot from SubscriptionManager
                        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                            val subManager = context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as? SubscriptionManager
                            val subscriptionInfo = subManager?.getActiveSubscriptionInfo(subId.toInt())
                            subscriptionInfo?.simSlotIndex?.plus(1) ?: when(subId.toInt()) {
                                1 -> 1
                                2 -> 2
                                else -> 1
                            }
                        } else {
                            when(subId.toInt()) {
                                1 -> 1
                                2 -> 2
                                else -> 1
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                continue
            }
        }

        // Try slot index columns
        val slotColumns = listOf("sim_id", "simid", "sim_slot_index", "slot_id")
        for (col in slotColumns) {
            try {
                val idx = cursor.getColumnIndex(col)
                if (idx >= 0) {
                    val slotValue = cursor.getInt(idx)
                    // Slot values are 0-based, so 0 gives 1 and 1 gives 2. A negative value
                    // returns -1 at once, without trying later columns.
                    return if (slotValue >= 0) slotValue + 1 else -1
                }
            } catch (e: Exception) {
                continue
            }
        }

        // For API 24+ (Android 7.0+) - parse subscription_id as phone account string
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                val phoneAccountIdx = cursor.getColumnIndex(CallLog.Calls.PHONE_ACCOUNT_ID)
                if (phoneAccountIdx >= 0) {
                    val phoneAccount = cursor.getString(phoneAccountIdx)
                    if (!phoneAccount.isNullOrEmpty()) {
                        // Errors raised in parseSimSlotFromPhoneAccount outside its own try, such
                        // as a trailing digit run too long for Int, are caught below, and the slot
                        // falls back to 1.
                        return parseSimSlotFromPhoneAccount(phoneAccount)
                    }
                }
            } catch (e: Exception) {
                TraceUtils.logE("GetLocalCallLog", "Error reading phone account: ${e.message}")
            }
        }

        // Default to SIM 1
        return 1
    }

    /**
     * Example: "x:2" returns 2 at once. "x:7" looks up subscription 7 and returns its slot plus
     * one when it is active; otherwise the text patterns decide, and a text ending in "/1" gives
     * 2. Patterns are checked in order, so an ID containing both "SIM1" and "SLOT2" gives 1.
     */
    private fun parseSimSlotFromPhoneAccount(phoneAccountId: String): Int {
        TraceUtils.logE("GetLocalCallLog", "Parsing phone account: $phoneAccountId")

        // Check for numeric ID at end
        val numericPattern = ":(\\d+)$".toRegex()
        val numericMatch = numericPattern.find(phoneAccountId)
        if (numericMatch != null) {
            val id = numericMatch.groupValues[1].toInt()
            if (id in 1..2) return id

            // Try to map to slot index if on newer Android
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                try {
                    val subManager = context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as? SubscriptionManager
                    val subscriptionInfo = subManager?.getActiveSubscriptionInfo(id)
                    if (subscriptionInfo != null) return subscriptionInfo.simSlotIndex + 1
                } catch (e: Exception) {
                    // Continue with other methods
                }
            }
        }

        // Check common patterns
        return when {
            phoneAccountId.contains("SIM1", ignoreCase = true) -> 1
            phoneAccountId.contains("SIM2", ignoreCase = true) -> 2
            phoneAccountId.contains("SLOT1", ignoreCase = true) -> 1
            phoneAccountId.contains("SLOT2", ignoreCase = true) -> 2
            phoneAccountId.contains("SUB1", ignoreCase = true) -> 1
            phoneAccountId.contains("SUB2", ignoreCase = true) -> 2

            // Check for suffixes
            phoneAccountId.endsWith("/0") -> 1
            phoneAccountId.endsWith("/1") -> 2

            // Default to SIM 1
            else -> 1
        }
    }

// ============ FOR WHATSSAPP CALL LOG ================////////

    /**
     * Fetch device and WhatsApp call logs matching the given number.
     * @param rawNumber the phone number to filter by
     * @return ArrayList<CallLogEntryObject> of matching call logs, newest first
     */
    suspend fun fetchCallLogsForPhoneNumberSimple(rawNumber: String): ArrayList<CallLogEntryObject> {
        val contentResolver = context.contentResolver
        TraceUtils.logE("GetLocalCallLog", "=== fetchCallLogsForPhoneNumberSimple START ===")
        TraceUtils.logE("GetLocalCallLog", "Raw number: $rawNumber")

        // Keeps digits only, so "+1 (234) 567-8901" becomes "12345678901".
        val digits = StringBuilder()
        for (char in rawNumber) {
            if (char.isDigit()) {
                digits.append(char)
            }
        }
        val nonPlus = digits.toString()

        val installedDate = AppPreference.getInstance(context)
            .getFromStore("installed_date", "")
        val startDateMillis = getStartDateMillis(installedDate.toString())
        val currentMillis = System.currentTimeMillis()
        TraceUtils.logE("GetLocalCallLog", "Date range: $startDateMillis to $currentMillis")
        // With 7 or more digits, the provider is asked for numbers that contain the last 7
        // anywhere; the example gives "%5678901%". Shorter input must equal the digit string
        // exactly, so a stored "+123" is not found for "123".
        val selection = if (nonPlus.length >= 7) {
            "number LIKE ? AND date BETWEEN ? AND ?"
        } else {
            "number = ? AND date BETWEEN ? AND ?"
        }

        val selectionArgs = if (nonPlus.length >= 7) {
            arrayOf(
                "%${nonPlus.takeLast(7)}%",
                startDateMillis.toString(),
                currentMillis.toString()
            )
        } else {
            arrayOf(
                nonPlus,
                startDateMillis.toString(),
                currentMillis.toString()
            )
        }

        TraceUtils.logE("GetLocalCallLog", "Selection: $selection")
        TraceUtils.logE("GetLocalCallLog", "SelectionArgs: ${selectionArgs.joinToString(", ")}")

        val projection = arrayOf(
            CallLog.Calls.NUMBER,
            CallLog.Calls.DATE,
            CallLog.Calls.DURATION,
            CallLog.Calls.TYPE,
            CallLog.Calls.COUNTRY_ISO,
            CallLog.Calls.CACHED_NAME

        )

        val callLogs = ArrayList<CallLogEntryObject>()

        // Query device call logs
        try {
            // An error in any row ends the device loop. Rows already added stay, and the WhatsApp
            // part still runs.
            contentResolver.query(
                CallLog.Calls.CONTENT_URI,
                projection,
                selection,
                selectionArgs,
                "${CallLog.Calls.DATE} DESC"
            )?.use { cursor ->
                TraceUtils.logE("GetLocalCallLog", "Query returned ${cursor.count} results")
                while (cursor.moveToNext()) {
                    val callLog = cursorToCallLogEntry(cursor)
                    callLogs.add(callLog)
                    TraceUtils.logE("GetLocalCallLog", "Added call log: ${callLog.number}")
                }
            }
        } catch (e: Exception) {
            TraceUtils.logE("GetLocalCallLog", "Error in query: ${e.message}");TraceUtils.logException(e)
        }

        // Query WhatsApp call logs from phone_number table
        try {
            val aesen = AESEncryptionNew()
            val roomCalls = database.whatsAppPhoneNumberDao()
                .getAllPhoneNumbers().first()
            TraceUtils.logE("GetLocalCallLog", "Found ${roomCalls.size} WhatsApp calls to check")


            // Every WhatsApp row is decrypted so it can be tested. When both sides have at least 7
            // digits, the last 7 digits must be equal. Otherwise the decrypted number must contain
            // the raw argument as typed.
            roomCalls.forEach { call ->
                try {
                    val decodedNumber = aesen.decrypt(call.phoneNumber)
                    val digitsOnly1 = nonPlus
                        .filter { it.isDigit() }
                    val digitsOnly2 = decodedNumber
                        .filter { it.isDigit() }
                    val isMatch = if(digitsOnly1.length >=7 && digitsOnly2.length >= 7) {
                        digitsOnly1.takeLast(7) == digitsOnly2.takeLast(7)
                    }else{
                        decodedNumber.contains(rawNumber) || decodedNumber == rawNumber
                    }

                    if (isMatch) {
                        val decodedSubCategory = aesen.decrypt(call.subCategory)
                        val decodedCountry = aesen.decrypt(call.country)
                        val decodedPlace = aesen.decrypt(call.place)
                        val decodedProfileUrl = aesen.decrypt(call.profileUrl)
                        val decodedProfileName = aesen.decrypt(call.profileName)
                        val decodedTimeStamp = aesen.decrypt(call.timeStamp)

                        // A failed conversion uses the current time, so that row sorts to the top.
                        val dateMillis = try {
                            Utils.convertDBTimeToMilliseconds(decodedTimeStamp)
                        } catch (e: Exception) {
                            System.currentTimeMillis()
                        }

                        // Resolve display name
                        val displayName = if (decodedProfileName.isEmpty()) {
                            getContactName(decodedNumber)
                        } else {
                            decodedProfileName
                        }
                        // Here date holds epoch millis as text and convertedDate holds the
                        // dd-MM-yy text, unlike the paged fetches, where date holds the relative
                        // label. The final sort reads date as a number, and any non-numeric value
                        // counts as 0 and sorts last.
                        val dateStr = dateMillis.toString() //format
                        val displayDate = formatDateForDisplay(dateMillis)
                        val durationStr = call.callDuration.toString()

                        callLogs.add(
                            CallLogEntryObject(
                                number = decodedNumber,
                                type = call.callState,
                                date = dateStr,
                                convertedDate = displayDate,
                                duration = durationStr,
                                name = displayName,
                                photoUrl = decodedProfileUrl,
                                category = call.category,
                                subCategory = decodedSubCategory,
                                isVoipCall = true,
                                callType = call.callType,
                                voipCallState = call.callState
                            )
                        )
                        TraceUtils.logE("GetLocalCallLog", "Added WhatsApp call log: ${decodedNumber}")
                    }
                } catch (e: Exception) {
                    TraceUtils.logE(
                        "GetLocalCallLog",
                        "Error decrypting WhatsApp entity: ${e.message}"
                    )
                }
            }
        } catch (e: Exception) {
            TraceUtils.logE("GetLocalCallLog", "Error fetching WhatsApp calls: ${e.message}");TraceUtils.logException(
                e
            )
        }

        // Sort by date, newest first
        callLogs.sortByDescending { it.date.toLongOrNull() ?: 0L }

        TraceUtils.logE("GetLocalCallLog", "Final result size: ${callLogs.size}")
        TraceUtils.logE("GetLocalCallLog", "=== fetchCallLogsForPhoneNumberSimple END ===")

        return callLogs
    }

    /**
     * Builds a device row for the per-number view. A missing column throws from
     * getColumnIndexOrThrow. Category comes from AppDatabase.getUserDetail, or 0 when that returns
     * null. subCategory is set to an empty string. The photo comes from getUserProfilePicture,
     * which scans all contacts for each row.
     */
    private suspend fun cursorToCallLogEntry(cursor: Cursor): CallLogEntryObject {
        val number = cursor.getString(cursor.getColumnIndexOrThrow(CallLog.Calls.NUMBER)) ?: ""
        val dateMillis = cursor.getLong(cursor.getColumnIndexOrThrow(CallLog.Calls.DATE))
        val durationSeconds =
            cursor.getLong(cursor.getColumnIndexOrThrow(CallLog.Calls.DURATION))
        val callType = cursor.getInt(cursor.getColumnIndexOrThrow(CallLog.Calls.TYPE))
        val cachedName =
            cursor.getString(cursor.getColumnIndexOrThrow(CallLog.Calls.CACHED_NAME)) ?: ""

        // Format date for display
       var displayDate = formatDateForDisplay(dateMillis)
        val phoneNumberEntity = AppDatabase.getDatabase(context).getUserDetail(number)
        val category = phoneNumberEntity?.category ?: 0

        // Resolve display name (use cached name or contact name)
        val displayName = cachedName.ifEmpty {
            getContactName(number)
        }

        val dateStr = dateMillis.toString()
        val durationStr = durationSeconds.toString()

        // Get profile picture
        val profileUrl = getUserProfilePicture(number)

        return CallLogEntryObject(
            number = number,
            type = callType,
            date = dateStr,
            convertedDate = displayDate,
            duration = durationStr,
            name = displayName,
            photoUrl = profileUrl,
            category = category,
            subCategory = ""
        )
    }

    /**
     * Same pattern as formatConvertedDate, so the merged sort can parse either.
     */
    private fun formatDateForDisplay(timestamp: Long): String {
        return SimpleDateFormat("dd-MM-yy HH:mm:ss", Locale.getDefault()).format(Date(timestamp))
    }

    /**
     * Returns the first PhoneLookup display name. No match, a null name or any error gives an
     * empty string, so callers never get null.
     */
    private fun getContactName(phoneNumber: String): String {
        return try {
            val uri = Uri.withAppendedPath(
                ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                Uri.encode(phoneNumber)
            )

            context.contentResolver.query(
                uri,
                arrayOf(ContactsContract.PhoneLookup.DISPLAY_NAME),
                null,
                null,
                null
            )?.use { cursor ->
                if (cursor.moveToFirst()) {
                    cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.PhoneLookup.DISPLAY_NAME))
                        ?: ""
                } else {
                    ""
                }
            } ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Decrypts every WhatsApp row into an entry without touching decryptedPhoneNumberCache. The
     * timestamp is read as epoch-millis text and falls back to now;
     * fetchWhatsAppCallLogsForMerging converts it with Utils.convertDBTimeToMilliseconds instead.
     * Duration is "0", and the name is the stored profile name with no setUserName label. All rows
     * come back as one page with hasMore false; a failing row is counted and skipped.
     */
    suspend fun loadWhatsAppDecryptedPhoneNumbers(): CallLogPage {
        val callLogs = ArrayList<CallLogEntryObject>()
        try {
            val startTime = System.currentTimeMillis()
            TraceUtils.logE("GetLocalCallLog", "Starting phone number preload...")

            val aesen = AESEncryptionNew()
            val encryptedPhoneNumbers =
                database.whatsAppPhoneNumberDao().getAllPhoneNumbers().first()
            TraceUtils.logE(
                "GetLocalCallLog",
                "Found ${encryptedPhoneNumbers.size} encrypted phone numbers to decrypt"
            )

            var successCount = 0
            var errorCount = 0

            encryptedPhoneNumbers.forEach { encryptedEntity ->
                try {
                    val decryptedNumber = aesen.decrypt(encryptedEntity.phoneNumber)
                    val decryptedSubCategory = aesen.decrypt(encryptedEntity.subCategory)
                    val decryptedCountry = aesen.decrypt(encryptedEntity.country)
                    val decryptedPlace = aesen.decrypt(encryptedEntity.place)
                    val decryptedProfileUrl = aesen.decrypt(encryptedEntity.profileUrl)
                    val decryptedProfileName = aesen.decrypt(encryptedEntity.profileName)
                    val decryptedTimeStamp = aesen.decrypt(encryptedEntity.timeStamp)

                    // Convert timestamp
                    val timestamp = try {
                        decryptedTimeStamp.toLongOrNull() ?: System.currentTimeMillis()
                    } catch (e: Exception) {
                        System.currentTimeMillis()
                    }

                    // Goes through dateFormatCache, the same as device rows.
                    val displayDate = formatCallDate(timestamp)

                    // Create decrypted entity copy

                    val displayName = WhatsAppPhoneNumberEntity(
                        phoneNumber = decryptedNumber,
                        category = encryptedEntity.category,
                        subCategory = decryptedSubCategory,
                        country = decryptedCountry,
                        place = decryptedPlace,
                        feedback = encryptedEntity.feedback,
                        report = encryptedEntity.report,
                        hasMobileNumber = encryptedEntity.hasMobileNumber,
                        profileUrl = decryptedProfileUrl,
                        profileName = decryptedProfileName,
                        timeStamp = decryptedTimeStamp,
                        callType = encryptedEntity.callType
                    )



                    // Create call log entry
                    val callLogEntry = CallLogEntryObject(
                        number = displayName.phoneNumber,
                        type = encryptedEntity.callType, // WhatsApp call type
                        date = displayDate,
                        convertedDate = formatConvertedDate(timestamp),
                        duration = "0",
                        name = displayName.profileName,
                        photoUrl = displayName.profileUrl,
                        category = displayName.category,
                        subCategory = displayName.subCategory,
                        isVoipCall = true,
                        callType = displayName.callType
                    )

                    callLogs.add(callLogEntry)
                    successCount++

                } catch (e: Exception) {
                    errorCount++
                    TraceUtils.logE(
                        "GetLocalCallLog",
                        "Failed to decrypt phone number during preload: ${e.message}"
                    )
                }
            }

            TraceUtils.logE(
                "GetLocalCallLog",
                "Preload completed in ${System.currentTimeMillis() - startTime}ms"
            )
            TraceUtils.logE(
                "GetLocalCallLog",
                "Successfully decrypted: $successCount, Errors: $errorCount"
            )
            TraceUtils.logE(
                "GetLocalCallLog",
                "Total cached formats: ${decryptedPhoneNumberCache.size}"
            )

        } catch (e: Exception) {
            TraceUtils.logE(
                "GetLocalCallLog",
                "Error preloading decrypted phone numbers: ${e.message}"
            )
        }
        return CallLogPage(
            callLogs = ArrayList(callLogs),
            hasMore = false,
            totalCount = callLogs.size
        )
    }

    /**
     * Offset-based counterpart of fetchMergedCallLogsWithManualPagination. Both sources are
     * reloaded, merged and sorted on every call, then rows from offset up to offset+limit are
     * returned. Example: 45 rows, offset 40, limit 20: end is 45, so five rows and hasMore false.
     */
    suspend fun fetchMergedCallLogsPaginated(
        offset: Int,
        limit: Int = PAGE_SIZE,
    ): CallLogPage {
        // Check if cache needs refresh
        if (cacheInvalidated) {
            TraceUtils.logE("GetLocalCallLog", "Cache invalidation detected, clearing all caches")
            clearAllCaches()
            resetInvalidationFlag()
        }
        // ✅ Fetch both types of calls
        val allCalls = ArrayList<CallLogEntryObject>()
        // 1. Get device calls (existing logic)
        val deviceCalls = fetchDeviceCallLogsForMerging()
        TraceUtils.logE("GetLocalCallLog", "Device call logs fetched: ${deviceCalls.size}")
        // 2. Get WhatsApp calls from phone_number table
        val whatsAppCalls = fetchWhatsAppCallLogsForMerging()
        TraceUtils.logE("GetLocalCallLog", "WhatsApp call logs fetched: ${whatsAppCalls.size}")
        allCalls.addAll(deviceCalls)
        allCalls.addAll(whatsAppCalls)

        // ✅ Sort by timestamp (newest first)
        allCalls.sortByDescending {
            SimpleDateFormat("dd-MM-yy HH:mm:ss", Locale.getDefault()).parse(it.convertedDate)?.time ?: 0L
        }
        val totalCount = allCalls.size

        // ✅ Apply pagination
        val totalSize = allCalls.size.toLong()

        // Long arithmetic keeps offset plus limit from overflowing Int before minOf clamps the end
        // to the list size.
        val start = offset.toLong()
        val end = minOf(start + limit, totalSize)

        val paginatedCalls = if (start < end) {
            allCalls.subList(start.toInt(), end.toInt())
        } else {
            emptyList()
        }

        val hasMore = end < totalSize

        TraceUtils.logE("GetLocalCallLog", "Merged call logs - Offset: $offset, Limit: $limit, " +
                "Returned: ${paginatedCalls.size}, Total: $totalSize, HasMore: $hasMore")

        return CallLogPage(
            callLogs = ArrayList(paginatedCalls),
            hasMore = hasMore,
            totalCount = totalCount
        )
    }

    /**
     * Fetch call logs from Android CallLog content provider (device calls)
     */
    private suspend fun fetchDeviceCallLogsForMerging(): List<CallLogEntryObject> {
        // Device half of the merged lists. It runs the same per-row steps as fetchCallLogs and
        // marks rows with isVoipCall false. Errors are logged by message only, and the rows read
        // so far are returned.
        val callLogs = mutableListOf<CallLogEntryObject>()
        val contentResolver = context.contentResolver
        val uri = CallLog.Calls.CONTENT_URI
        var cursor: Cursor? = null
        val installedDate = AppPreference.getInstance(context)
            .getFromStore("installed_date")

        // Check if cache needs refresh
        if (cacheInvalidated) {
            TraceUtils.logE(
                "GetLocalCallLog",
                "Cache invalidation detected, clearing all caches"
            )
            clearAllCaches()
            resetInvalidationFlag()
        }

        // runBlocking inside this suspend function blocks the caller's thread until both preloads
        // end.
        runBlocking {
            preloadDecryptedPhoneNumbers()
            preloadContactPhotos()
        }

        val startDateMillis = getStartDateMillis(installedDate.toString())
        val currentTimeMillis = System.currentTimeMillis()



        val projection = arrayOf(
            CallLog.Calls.NUMBER,
            CallLog.Calls.TYPE,
            CallLog.Calls.DATE,
            CallLog.Calls.DURATION,
            CallLog.Calls.CACHED_NAME,
            CallLog.Calls.PHONE_ACCOUNT_ID
        )

        val selectionArgs = arrayOf(startDateMillis.toString(), currentTimeMillis.toString())

        try {
            cursor = contentResolver.query(
                uri,
                projection,
                "${CallLog.Calls.DATE} >= ? AND ${CallLog.Calls.DATE} <= ?",
                selectionArgs,
                "${CallLog.Calls.DATE} DESC"
            )

            cursor?.let {
                val numberColumnIndex = it.getColumnIndex(CallLog.Calls.NUMBER)
                val typeColumnIndex = it.getColumnIndex(CallLog.Calls.TYPE)
                val dateColumnIndex = it.getColumnIndex(CallLog.Calls.DATE)
                val durationColumnIndex = it.getColumnIndex(CallLog.Calls.DURATION)
                val cachedNameColumnIndex = it.getColumnIndex(CallLog.Calls.CACHED_NAME)

                while (it.moveToNext()) {
                    val phoneNumber = it.getString(numberColumnIndex)
                    val callType = it.getInt(typeColumnIndex)
                    val dateMillis = it.getLong(dateColumnIndex)
                    val duration = it.getString(durationColumnIndex)
                    var phoneName = it.getString(cachedNameColumnIndex)
                    TraceUtils.logE(
                        "GetLocalCallLog",
                        "GetLocalCallLog dateMillis::" + dateMillis
                    )

                    val simSlot = getSimSlotFromCallLog(it)

                    if (phoneName.isNullOrEmpty()) {
                        phoneName = getContactNameWithMultipleFormats(phoneNumber)
                        if (phoneName.isNullOrEmpty()) {
                            phoneName = context.resources.getString(R.string.unverifiedcaller)
                        }
                    }

                    val displayDate = formatCallDate(dateMillis)
                    var phoneNumberInfo = getPhoneNumberInfo(phoneNumber)
                    val userName = setUserName(
                        phoneNumberInfo.profileName,
                        phoneNumberInfo.category,
                        phoneName
                    )

                    val profileUrl = if (phoneNumberInfo.profileUrl.isNotEmpty()) {
                        phoneNumberInfo.profileUrl
                    } else {
                        getContactPhotoWithMultipleFormats(phoneNumber)
                    }

                    val convertedDate = formatConvertedDate(dateMillis)

                    callLogs.add(
                        CallLogEntryObject(
                            number = phoneNumber,
                            type = callType,
                            date = displayDate,
                            convertedDate = convertedDate,
                            duration = duration,
                            name = userName,
                            simSlot = simSlot,
                            photoUrl = profileUrl,
                            category = phoneNumberInfo.category,
                            subCategory = phoneNumberInfo.subCategory,
                            isVoipCall = false
                        )
                    )
                }
            }
        } catch (e: SecurityException) {
            TraceUtils.logE(
                "SecurityException:",
                "Need READ_CALL_LOG permission. ${e.message}"
            )
        } catch (e: Exception) {
            TraceUtils.logE(
                "GetLocalCallLog",
                "Error fetching device call logs: ${e.message}"
            )
        } finally {
            cursor?.close()
        }

        return callLogs
    }

    /**
     * Fetch WhatsApp call logs from phone_number table
     */
    private suspend fun fetchWhatsAppCallLogsForMerging(): List<CallLogEntryObject> {
        // Decrypts every WhatsApp row on every call; a row that fails is logged and skipped.
        val callLogs = mutableListOf<CallLogEntryObject>()
        try {
            // Get all WhatsApp numbers from phone_number table
            val aesen = AESEncryptionNew()

            val encryptedNumbers = database.whatsAppPhoneNumberDao().getAllPhoneNumbers().first()

            TraceUtils.logE("GetLocalCallLog", "Found ${encryptedNumbers.size} WhatsApp encrypted phone numbers")

            encryptedNumbers.forEach { encryptedEntity ->
                try {
                    val decryptedNumber = aesen.decrypt(encryptedEntity.phoneNumber)
                    val decryptedSubCategory = aesen.decrypt(encryptedEntity.subCategory)
                    val decryptedCountry = aesen.decrypt(encryptedEntity.country)
                    val decryptedPlace = aesen.decrypt(encryptedEntity.place)
                    val decryptedProfileUrl = aesen.decrypt(encryptedEntity.profileUrl)
                    val decryptedProfileName = aesen.decrypt(encryptedEntity.profileName)
                    val decryptedTimeStamp = aesen.decrypt(encryptedEntity.timeStamp)
                    TraceUtils.logE(
                        "GetLocalCallLog",
                        "GetLocalCallLog decryptedTimestamp::" + decryptedTimeStamp
                    )
                    // A failed conversion uses the current time, which puts that row at the top of
                    // the merged list.
                    val timestamp = try {
                        Utils.convertDBTimeToMilliseconds(decryptedTimeStamp)
                    } catch (e: Exception) {
                        System.currentTimeMillis()
                    }
                    TraceUtils.logE("GetLocalCallLog", "GetLocalCallLog Timestamp::" + timestamp)

                    val displayDate = formatCallDate(timestamp)
                    // This value is a display name, not a category. With an empty phone name,
                    // setUserName gives the category label, the profile name or verified_caller
                    // for category 4, or an empty string otherwise. The entry's name then falls
                    // back to unverifiedcaller. Example: category 2 gives the potentialspam
                    // string, and category 0 gives unverifiedcaller.
                    val category =  setUserName(
                        decryptedProfileName,
                        encryptedEntity.category,
                        ""
                    )

                    // An intermediate copy only. Its country, place, feedback and report values
                    // are not carried into the entry built below.
                    val displayName = WhatsAppPhoneNumberEntity(
                        phoneNumber = decryptedNumber,
                        category = encryptedEntity.category,
                        subCategory = decryptedSubCategory,
                        country = decryptedCountry,
                        place = decryptedPlace,
                        feedback = encryptedEntity.feedback,
                        report = encryptedEntity.report,
                        hasMobileNumber = encryptedEntity.hasMobileNumber,
                        profileUrl = decryptedProfileUrl,
                        profileName = category,
                        timeStamp = decryptedTimeStamp,
                        callType = encryptedEntity.callType,
                        callState = encryptedEntity.callState,
                        callDuration = encryptedEntity.callDuration
                    )

                    callLogs.add(
                    CallLogEntryObject(
                        number = displayName.phoneNumber,
                        type = encryptedEntity.callType, // WhatsApp call type
                        date = displayDate,
                        convertedDate = formatConvertedDate(timestamp),
                        duration =  displayName.callDuration.toString(),
                        name = displayName.profileName.ifEmpty(){context.resources.getString(R.string.unverifiedcaller)},
                        photoUrl = displayName.profileUrl,
                        category = displayName.category,
                        subCategory = displayName.subCategory,
                        isVoipCall = true,
                        callType = displayName.callType,
                        voipCallState = displayName.callState
                        )
                )

                } catch (e: Exception) {
                    TraceUtils.logE("GetLocalCallLog", "Failed to decrypt WhatsApp phone number: ${e.message}")
                }
            }

        } catch (e: Exception) {
            TraceUtils.logE("GetLocalCallLog", "Error fetching WhatsApp call logs: ${e.message}")
        }
        return callLogs
    }


}
