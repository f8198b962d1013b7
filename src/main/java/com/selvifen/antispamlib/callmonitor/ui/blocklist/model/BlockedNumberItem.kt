/*
 * Holds one row of the blocked-number list and maps its numeric category to a label from string
 * resources.
 */
package com.selvifen.antispamlib.callmonitor.ui.blocklist.model

import android.content.Context
import com.selvifen.antispamlib.R

data class BlockedNumberItem(
    val phoneNumber: String,
    val displayName: String,
    val category: Int,
    val source: String,
    val blockedAt: Long
) {
    val formattedPhoneNumber: String
        get() = phoneNumber

    fun getCategoryLabel(context: Context): String {
        // Categories 1 to 3 ignore displayName. Category 0, the default when no stored entry
        // exists, takes the else branch.
        return when (category) {
            1 -> context.getString(R.string.potentialscam)
            2 -> context.getString(R.string.potentialspam)
            3 -> context.getString(R.string.unverifiedcaller)
            4 -> {
                // Category 4 shows the contact name when one is known, and otherwise the generic
                // verified caller text.
                if (displayName.isEmpty()) context.getString(R.string.verified_caller)
                else displayName
            }
            // Unknown categories fall back to the contact name, then the number
            else -> if (displayName.isEmpty()) phoneNumber else displayName
        }
    }
}
