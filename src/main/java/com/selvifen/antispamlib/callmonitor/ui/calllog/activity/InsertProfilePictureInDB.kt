/*
 * Stores a profile picture for a phone number. It reads the existing row first. If a row is found,
 * it writes the whole row back with only the picture URL changed. If no row exists, it inserts a
 * new row with default values, the given picture and name, and a fresh timestamp. Any failure is
 * logged and swallowed, so the caller gets no signal. As a suspend function, it must run inside a
 * coroutine.
 */
package com.selvifen.antispamlib.callmonitor.ui.calllog.activity

import com.selvifen.antispamlib.callmonitor.database.AppDatabase
import com.selvifen.antispamlib.callmonitor.database.entity.PhoneNumberEntity
import com.selvifen.antispamlib.callmonitor.utils.TraceUtils
import com.selvifen.antispamlib.callmonitor.utils.Utils

internal suspend fun insertProfilePictureInDB(
    appDatabase: AppDatabase,
    phoneNumber: String,
    profilePicture: String,
    profileName: String
) {
    try {
        // The result of this lookup decides between the update branch and the insert branch.
        val phoneDetail = appDatabase.getUserDetail(phoneNumber)
        if (phoneDetail != null) {
            // Every stored field is copied except the picture. This includes the stored
            // profileName, so the profileName argument is not used on this path.
            val updatedPhone = PhoneNumberEntity(
                phoneNumber,
                phoneDetail.category,
                phoneDetail.subCategory,
                phoneDetail.country,
                phoneDetail.place,
                phoneDetail.feedback,
                phoneDetail.report,
                phoneDetail.hasMobileNumber,
                profilePicture,
                phoneDetail.profileName,
                phoneDetail.timeStamp,
                phoneDetail.isBlocked,
                phoneDetail.isManualBlocked
            )
            // The update takes the full set of fields, so each one is passed. The old timeStamp is
            // kept, so updating the picture does not refresh it.
            appDatabase.updateUserDetail(
                phoneNumber = updatedPhone.phoneNumber,
                category = updatedPhone.category,
                subCategory = updatedPhone.subCategory,
                country = updatedPhone.country,
                place = updatedPhone.place,
                feedback = updatedPhone.feedback,
                report = updatedPhone.report,
                profileUrl = updatedPhone.profileUrl,
                profileName = updatedPhone.profileName,
                timestamp = updatedPhone.timeStamp,
                isBlocked = updatedPhone.isBlocked,
                isManualBlocked = updatedPhone.isManualBlocked
            )
        } else {
            // A new row starts with category 0, blank strings, zero feedback and report, and block
            // flags stored as the string "false".
            appDatabase.insertPhoneNumberEncrypted(
                phoneNumber = phoneNumber,
                category = 0,
                subCategory = "",
                place = "",
                country = "",
                feedback = 0,
                report = 0,
                profileUrl = profilePicture,
                profileName = profileName,
                timestamp = Utils.formatTimestampForDB(),
                isBlocked = "false",
                isManualBlocked = "false"
            )
        }
    } catch (e: Exception) {
        // Errors from the lookup, the update or the insert end here and are not rethrown.
        TraceUtils.logException(e)
    }
}
