/*
 * Records one feedback for a phone number by adding 1 to its stored feedback count. It first looks
 * in the main store by the plain number and only checks the WhatsApp store by SHA hash when that
 * misses. If neither has a record, it inserts a fresh main record with feedback 1. Being suspend,
 * it must be called from a coroutine, and it reports failure only through the log.
 */
package com.selvifen.antispamlib.callmonitor.utils

import com.selvifen.antispamlib.callmonitor.database.AppDatabase
import com.selvifen.antispamlib.callmonitor.database.entity.PhoneNumberEntity
import com.selvifen.antispamlib.callmonitor.database.entity.ScamSpamEntity

internal suspend fun insertDBFeedBack(appDatabase: AppDatabase, phoneNumber: String) {
    try {
        // Look up the number in the encrypted database, then fall back to the WhatsApp database
        val existingEncrypted = appDatabase.getUserDetail(phoneNumber)
        // The hash is computed on every call but only used for the WhatsApp lookup.
        val hashedNumber = AESEncryptionNew().shaEncrypt(phoneNumber)
        // Skipping this lookup when the main record exists means the main store wins if both hold
        // the number.
        val existingWhatsApp = if (existingEncrypted == null) {
            appDatabase.whatsAppPhoneNumberDao().getUserDetail(hashedNumber)
        } else null
        ScamSpamEntity(4, "", Utils.formatTimestampForDB())

        // Update feedback based on where the record exists
        if (existingEncrypted != null) {
            // Update encrypted database
            val updatedEncrypted = PhoneNumberEntity(
                phoneNumber = phoneNumber,
                category = existingEncrypted.category,
                subCategory = existingEncrypted.subCategory,
                country = existingEncrypted.country,
                place = existingEncrypted.place,
                feedback = existingEncrypted.feedback + 1,
                report = existingEncrypted.report,
                hasMobileNumber = existingEncrypted.hasMobileNumber,
                profileUrl = existingEncrypted.profileUrl,
                profileName = existingEncrypted.profileName,
                isBlocked = existingEncrypted.isBlocked,
                isManualBlocked = existingEncrypted.isManualBlocked,
                timeStamp = existingEncrypted.timeStamp
            )

            // Every other field is copied unchanged, so only the count moves, for example feedback
            // 3 becomes 4.
            appDatabase.updateUserDetail(
                updatedEncrypted.phoneNumber,
                updatedEncrypted.category,
                updatedEncrypted.subCategory,
                updatedEncrypted.country,
                updatedEncrypted.place,
                updatedEncrypted.feedback,
                updatedEncrypted.report,
                updatedEncrypted.profileUrl,
                updatedEncrypted.profileName,
                updatedEncrypted.timeStamp,
                updatedEncrypted.isBlocked,
                updatedEncrypted.isManualBlocked
            )
        } else if (existingWhatsApp == null) {
            // Create new record with default values but feedback count of 1
            val currentTimestamp = Utils.formatTimestampForDB()
            // Reached only when both lookups returned null: category 0, empty strings, report 0,
            // both block flags "false", feedback 1.
            appDatabase.insertPhoneNumberEncrypted(
                phoneNumber = phoneNumber,
                category = 0,
                subCategory = "",
                country = "",
                place = "",
                feedback = 1,
                report = 0,
                profileUrl = "",
                profileName = "",
                isBlocked = "false",
                timestamp = currentTimestamp,
                isManualBlocked = "false"
            )
        } else {
            // Update existing WhatsApp record
            appDatabase.updateWhatsAppPhoneNumberEncrypted(
                phoneNumber,
                existingWhatsApp.category,
                existingWhatsApp.subCategory,
                existingWhatsApp.country,
                existingWhatsApp.place,
                existingWhatsApp.feedback + 1,
                existingWhatsApp.report,
                existingWhatsApp.profileUrl,
                existingWhatsApp.profileName,
                existingWhatsApp.timeStamp,
                existingWhatsApp.callType
            )
            TraceUtils.logE("OverlayManager", "✓ Updated WhatsApp database with feedback for: $phoneNumber")
        }
    } catch (e: Exception) {
        // Any exception from a lookup, hash or write is logged and swallowed, so the caller cannot
        // tell whether the count changed.
        TraceUtils.logException(e)
    }
}
