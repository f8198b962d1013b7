/*
 * Writes the outcome of a call-analysis API response for one phone number into AppDatabase. It
 * first reads any existing row. It then builds a PhoneNumberEntity that takes category, location,
 * icon URL and name from the result, keeps subCategory, feedback and report from the old row, and
 * stamps a new timestamp. The entity's fields go to insertPhoneNumberEncrypted when no row exists,
 * or to updateUserDetail otherwise.
 */
package com.selvifen.antispamlib.callmonitor.receivers

import android.content.Context
import com.selvifen.antispamlib.callmonitor.database.AppDatabase
import com.selvifen.antispamlib.callmonitor.database.entity.PhoneNumberEntity
import com.selvifen.antispamlib.callmonitor.modules.callanalyze.model.CallAnalyzeObject
import com.selvifen.antispamlib.callmonitor.utils.TraceUtils
import com.selvifen.antispamlib.callmonitor.utils.Utils

/**
 * isBlocked and isManualBlocked are stored exactly as passed; the function returns nothing and
 * signals failure only through the log.
 */
suspend fun CallReceiverNew.updateDatabaseWithAPIResult(
    context: Context,
    phoneNumber: String,
    isBlocked: String,
    isManualBlocked: String,
    result: CallAnalyzeObject
) {
    try {
        val db = AppDatabase.getDatabase(context)

        // Always update database with fresh timestamp from API
        val existingNumber = db.getUserDetail(phoneNumber)

        // Generate fresh timestamp when API returns
        val freshTimestamp = Utils.formatTimestampForDB()

        // Null result fields fall back to defaults: for example, labelId null with no location
        // gives category 0 and empty country and place.
        val userEntity = PhoneNumberEntity(
            phoneNumber = phoneNumber,
            category = result.labelId ?: 0,
            subCategory = existingNumber?.subCategory ?: "",
            country = result.location?.country ?: "",
            place = result.location?.place ?: "",
            feedback = existingNumber?.feedback ?: 0,
            report = existingNumber?.report ?: 0,
            hasMobileNumber = phoneNumber,
            profileUrl = result.verifiedIconURL ?: "",
            profileName = result.callerName ?: "",
            timeStamp = freshTimestamp, // Always use fresh timestamp from API
            isBlocked = isBlocked,
            isManualBlocked = isManualBlocked
        )

        // Insert a new record or update the existing one so the timestamp is current
        if (existingNumber == null) {
            // Only these twelve fields reach the database; hasMobileNumber is set on the entity
            // but is not passed here or to the update.
            db.insertPhoneNumberEncrypted(
                userEntity.phoneNumber,
                userEntity.category,
                userEntity.subCategory,
                userEntity.country,
                userEntity.place,
                userEntity.feedback,
                userEntity.report,
                userEntity.profileUrl,
                userEntity.profileName,
                userEntity.timeStamp,
                userEntity.isBlocked,
                userEntity.isManualBlocked
            )
            TraceUtils.logE("CallReceiver", "✓ Inserted new database record with timestamp: $freshTimestamp")
        } else {
            db.updateUserDetail(
                userEntity.phoneNumber,
                userEntity.category,
                userEntity.subCategory,
                userEntity.country,
                userEntity.place,
                userEntity.feedback,
                userEntity.report,
                userEntity.profileUrl,
                userEntity.profileName,
                userEntity.timeStamp,
                userEntity.isBlocked,
                userEntity.isManualBlocked
            )
            TraceUtils.logE("CallReceiver", "✓ Updated existing database record with fresh timestamp: $freshTimestamp")
        }

        TraceUtils.logE("CallReceiver", "✓ Database updated successfully for: $phoneNumber with fresh API data")
    } catch (e: Exception) {
        // Any exception from the lookup, insert or update is logged by message only and not
        // rethrown, so callers cannot tell a failed write from a successful one.
        TraceUtils.logE("CallReceiver", "✗ Error updating database: ${e.message}")
    }
}
