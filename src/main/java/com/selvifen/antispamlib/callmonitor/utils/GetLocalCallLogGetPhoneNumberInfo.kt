package com.selvifen.antispamlib.callmonitor.utils

/**
 * Fetches phone number information and stores it in the cache
 */
suspend fun getPhoneNumberInfo(
    clazz: GetLocalCallLog,
    possibleFormats: List<String>,
    isInContacts: Boolean,
    phoneNumber: String
): GetLocalCallLog.PhoneNumberInfo {
    // Try each format until we find a match
    for (format in possibleFormats) {
        // Formats are tried in list order. The first database hit wins, and later formats are not
        // queried.
        val dbResult = clazz.searchPhoneNumberInDatabase(format)
        if (dbResult != null) {
            val result = GetLocalCallLog.PhoneNumberInfo(
                category = if (isInContacts) 0 else dbResult.category,
                subCategory = dbResult.subCategory,
                profileUrl = dbResult.profileUrl
            )
            // Cache the result
            clazz.phoneNumberInfoCache[phoneNumber] = result

            // If number is in contacts and category is not 0, update it in database
            if (isInContacts && dbResult.category != 0) {
                // A contact always shows category 0. The stored row is corrected under the
                // database's own number, not under the format that matched.
                clazz.updateCategoryInDatabase(dbResult.phoneNumber, 0)
            }

            return result
        }
    }

    // If no match found, return default and cache it
    val defaultResult = GetLocalCallLog.PhoneNumberInfo(
        category = 0,
        subCategory = "",
        profileUrl = ""
    )
    // Misses are cached too, keyed by the original phoneNumber rather than by any tried format.
    clazz.phoneNumberInfoCache[phoneNumber] = defaultResult
    return defaultResult
}
