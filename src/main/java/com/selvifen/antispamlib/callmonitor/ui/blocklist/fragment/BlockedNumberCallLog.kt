/*
 * Builds, for one blocked number, a synthetic call log entry describing it plus the real call logs
 * that match it, and returns both as a Pair. The entry comes from the saved user detail in the
 * database if one exists, or else from the blocked item itself. In either case a device contact
 * lookup runs first, and a non-empty contact name overrides the category label and forces category
 * 0. The logs are fetched from getLocalCallLog and then narrowed by filterCallLogsOptimized. The
 * function uses the fragment's database, getLocalCallLog and context.
 */
package com.selvifen.antispamlib.callmonitor.ui.blocklist.fragment

import com.selvifen.antispamlib.callmonitor.ui.blocklist.model.BlockedNumberItem
import com.selvifen.antispamlib.callmonitor.ui.calllog.model.CallLogEntryObject
import com.selvifen.antispamlib.callmonitor.utils.TraceUtils
import com.selvifen.antispamlib.callmonitor.utils.Utils

/**
 * Same tag as the filter file, so both parts log under one name.
 */
private const val TAG = "BlockedNumbersFragment"

/**
 * Builds the call log entry for a blocked number together with the call logs
 * that match that number.
 */
private suspend fun BlockedNumbersFragment.buildBlockedCallLogEntry(
    selectedPhoneNumber: String,
    selectedNumber: BlockedNumberItem
): Pair<CallLogEntryObject, ArrayList<CallLogEntryObject>> {
    // Build entry
    val entry = run {
        // A null result means no saved detail exists for this number, and the else branch then
        // builds the entry from the blocked item.
        val userDetail = database.getUserDetail(selectedPhoneNumber)

        if (userDetail != null) {
            TraceUtils.logE(TAG, "Phone number found in PhoneNumberEntity - Category: ${userDetail.category}, ProfileName: ${userDetail.profileName}")

            // Contacts take precedence over the saved category
            TraceUtils.logE(TAG, "Checking contacts for saved contact info...")
            // The first element of the pair is treated as the contact name and the second as the
            // photo URI; a null or empty name counts as not found.
            val contactInfo = lookupContactInfo(selectedPhoneNumber)
            val contactName = contactInfo.first
            val contactPhotoUri = contactInfo.second

            if (!contactName.isNullOrEmpty()) {
                // Contact found - use contact info
                TraceUtils.logE(TAG, "\u2713 Found in contacts: $contactName (overriding database category ${userDetail.category})")
                // Synthetic entry with fixed type 0 and duration "0", dated by the block
                // time rather than a real call.
                CallLogEntryObject(
                    number = userDetail.phoneNumber,
                    type = 0,
                    date = selectedNumber.blockedAt.toString(),
                    convertedDate = Utils.formatConvertedDate(selectedNumber.blockedAt),
                    duration = "0",
                    name = contactName,
                    isInContacts = true,
                    photoUrl = contactPhotoUri ?: userDetail.profileUrl.ifEmpty { "" },
                    category = 0,
                    subCategory = userDetail.subCategory
                )
            } else {
                // Not in contacts - use saved category info from database
                TraceUtils.logE(TAG, "\u2717 Not in contacts, using database details (category: ${userDetail.category})")
                // The name is a category label only while the fragment has a context; without one
                // the name is null. Category and subCategory keep their database values.
                CallLogEntryObject(
                    number = userDetail.phoneNumber,
                    type = 0,
                    date = selectedNumber.blockedAt.toString(),
                    convertedDate = Utils.formatConvertedDate(selectedNumber.blockedAt),
                    duration = "0",
                    name = context?.let { getCategoryLabel(it, userDetail.category, userDetail.profileName) },
                    isInContacts = false,
                    photoUrl = userDetail.profileUrl.ifEmpty { "" },
                    category = userDetail.category,
                    subCategory = userDetail.subCategory
                )
            }
        } else {
            TraceUtils.logE(TAG, "Phone number not found in PhoneNumberEntity, checking contacts...")
            // The same contact lookup as the saved-detail branch, so contacts win here too.
            val contactInfo = lookupContactInfo(selectedPhoneNumber)
            val contactName = contactInfo.first
            val contactPhotoUri = contactInfo.second

            TraceUtils.logE(TAG, "Contact lookup result - Name: $contactName, Photo: $contactPhotoUri")

            val profileUrl: String
            val finalContactName: String?
            val finalCategory: Int
            val finalIsInContacts: Boolean

            if (!contactName.isNullOrEmpty()) {
                // Contact found - use contact name and mark as contact
                TraceUtils.logE(TAG, "\u2713 Found in contacts: $contactName")
                // Without a saved detail there is no profile URL to fall back on, so a missing
                // contact photo becomes an empty string.
                profileUrl = contactPhotoUri ?: ""
                finalContactName = contactName
                finalCategory = 0 // Reset category when saved in contacts
                finalIsInContacts = true
            } else {
                // Contact NOT found - use category labeling
                TraceUtils.logE(TAG, "\u2717 Not found in contacts, using category label")
                // The profile name is passed as empty because no saved detail exists, and the
                // category comes from the blocked item.
                finalContactName = context?.let { getCategoryLabel(it, selectedNumber.category, "") }
                finalCategory = selectedNumber.category
                profileUrl = ""
                finalIsInContacts = false
            }

            TraceUtils.logE(TAG, "Creating CallLogEntry - Name: $finalContactName, Category: $finalCategory, IsInContacts: $finalIsInContacts")

            // subCategory is empty because only a saved detail carries one.
            CallLogEntryObject(
                number = selectedPhoneNumber,
                type = 0,
                date = selectedNumber.blockedAt.toString(),
                convertedDate = Utils.formatConvertedDate(selectedNumber.blockedAt),
                duration = "0",
                name = finalContactName,
                isInContacts = finalIsInContacts,
                photoUrl = profileUrl,
                category = finalCategory,
                subCategory = ""
            )
        }
    }

    // Fetch and filter call logs
    val filteredLogs = run {
        // Fetch all call logs
        val allCallLogs = try {
            // A fetch failure yields an empty list, so the filter finds nothing, but the entry is
            // still returned.
            getLocalCallLog.fetchCallLogsLocal()
        } catch (e: Exception) {
            TraceUtils.logE(TAG, "Error fetching call logs: ${e.message}")
            arrayListOf()
        }

        TraceUtils.logE(TAG, "Total logs to filter: ${allCallLogs.size}")

        // The filter matches a log when its normalized number equals the target's, or when either
        // one ends with the other. It works in chunks of 25, so 260 logs make 11 chunks. It stops
        // after the chunk where 100 matches are reached and returns at most 100, newest first.
        val filtered = filterCallLogsOptimized(allCallLogs, selectedPhoneNumber)

        TraceUtils.logE(TAG, "Filtered logs: ${filtered.size}")
        // The result is copied into an ArrayList to fit the declared return type.
        ArrayList(filtered)
    }

    // The first element is the synthetic entry and the second is the matching logs, which may be
    // empty.
    return Pair(entry, filteredLogs)
}
