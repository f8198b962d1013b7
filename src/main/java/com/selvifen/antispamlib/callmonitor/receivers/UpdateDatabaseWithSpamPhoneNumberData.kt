/*
 * Merges a caller's spam-directory data into the stored analyze record for that number: it reads
 * the existing row, builds one record from both, then inserts or updates depending on whether a
 * row was found. CallReceiverNew calls it from a coroutine launched in its IO scope. Any failure
 * is logged and swallowed, so the caller never sees an exception.
 */
package com.selvifen.antispamlib.callmonitor.receivers

import android.content.Context

import com.selvifen.antispamlib.callmonitor.database.AppDatabase
import com.selvifen.antispamlib.callmonitor.database.entity.PhoneNumberEntity
import com.selvifen.antispamlib.callmonitor.utils.TraceUtils
import com.selvifen.antispamlib.callmonitor.utils.Utils

/**
 * Update PhoneNumberEntity records with SpamPhoneNumberDao data
 */
suspend fun updateDatabaseWithSpamPhoneNumberData(
    context: Context,
    phoneNumber: String,
    cachedCallInfo: CallReceiverNew.CachedCallInfo
) {
    try {
        val db = AppDatabase.getDatabase(context)

        // Get existing PhoneNumberEntity record
        val userDetail = db.getUserDetail(phoneNumber)
        // The record's time stamp is the write time, which handleDataAvailableInDatabase measures
        // its five-minute age from.
        val timestamp = Utils.formatTimestampForDB()

        // Category, place, country and profile come from the directory. Sub-category, feedback,
        // report and both block flags are kept from an existing row, else default to empty, 0, 0,
        // "false" and "false".
        val record = PhoneNumberEntity(
            phoneNumber = phoneNumber,
            category = cachedCallInfo.category,
            subCategory = userDetail?.subCategory.orEmpty(),
            country = cachedCallInfo.country,
            place = cachedCallInfo.place,
            feedback = userDetail?.feedback ?: 0,
            report = userDetail?.report ?: 0,
            hasMobileNumber = phoneNumber,
            profileUrl = cachedCallInfo.profileUrl,
            profileName = cachedCallInfo.profileName,
            timeStamp = timestamp,
            isBlocked = userDetail?.isBlocked ?: "false",
            isManualBlocked = userDetail?.isManualBlocked ?: "false"
        )


        // The encrypted insert and the update take the same twelve fields in the same order;
        // hasMobileNumber is built into the record but passed to neither.
        if (userDetail == null) {
            // Insert new PhoneNumberEntity record
            db.insertPhoneNumberEncrypted(
                record.phoneNumber,
                record.category,
                record.subCategory,
                record.country,
                record.place,
                record.feedback,
                record.report,
                record.profileUrl,
                record.profileName,
                record.timeStamp,
                record.isBlocked,
                record.isManualBlocked
            )
            TraceUtils.logE("CallReceiver", "✓ Inserted new PhoneNumberEntity with SpamPhoneNumberDao data - timestamp: $timestamp")
        } else {
            // Update existing PhoneNumberEntity record
            db.updateUserDetail(
                record.phoneNumber,
                record.category,
                record.subCategory,
                record.country,
                record.place,
                record.feedback,
                record.report,
                record.profileUrl,
                record.profileName,
                record.timeStamp,
                record.isBlocked,
                record.isManualBlocked
            )
            TraceUtils.logE("CallReceiver", "✓ Updated PhoneNumberEntity with SpamPhoneNumberDao data - timestamp: $timestamp")
        }

        TraceUtils.logE("CallReceiver", "✓ PhoneNumberEntity updated successfully for: $phoneNumber from SpamPhoneNumberDao")

    } catch (e: Exception) {
        // e.message may be null and then shows as "null"; the full trace is logged next.
        TraceUtils.logE("CallReceiver", "✗ Error updating PhoneNumberEntity with SpamPhoneNumberDao data: ${e.message}")
        TraceUtils.logException(e)
    }
}
