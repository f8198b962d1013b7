/*
 * Shows a warning banner on the call history detail screen when the stored feedback for the
 * caller's number is exactly 0. It looks up the number in the main user table and queries the
 * WhatsApp table only when that lookup returns null. The feedback is then taken from whichever
 * record was found. The banner says "scam" by default, and switches to "spam" with a yellow tint
 * and dark text and icon colours when the log entry's category is 2. Any exception is logged, and
 * the banner keeps whatever state it had reached.
 */
package com.selvifen.antispamlib.callmonitor.ui.calllog.activity

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import com.selvifen.antispamlib.R
import com.selvifen.antispamlib.callmonitor.database.AppDatabase
import com.selvifen.antispamlib.callmonitor.database.entity.WhatsAppPhoneNumberEntity
import com.selvifen.antispamlib.callmonitor.ui.calllog.model.CallLogEntryObject
import com.selvifen.antispamlib.callmonitor.utils.AESEncryptionNew
import com.selvifen.antispamlib.callmonitor.utils.TraceUtils
import com.selvifen.antispamlib.databinding.ActivityCallHistoryDetailBinding

suspend fun  applyFeedbackAlert(
    database: AppDatabase,
    userDetail: CallLogEntryObject,
    activity: CallHistoryDetailActivity,
    binding: ActivityCallHistoryDetailBinding
) {
    try {
        val phoneNumberEntity = database.getUserDetail(userDetail.number)
        var whatsAppEntity: WhatsAppPhoneNumberEntity? = null
        if (phoneNumberEntity == null) {
            // Fall back to the WhatsApp table, keyed by the hashed number
            val encryptionNew = AESEncryptionNew()
            val number = encryptionNew.shaEncrypt(userDetail.number)
            whatsAppEntity = database.whatsAppPhoneNumberDao().getUserDetail(number)
        }
        // If a main record exists but its feedback is null, the WhatsApp record was never queried,
        // so the result is null. It falls back to WhatsApp feedback only when no main record
        // exists, for example no main row and WhatsApp feedback 0 gives 0.
        val feedback = phoneNumberEntity?.feedback ?: whatsAppEntity?.feedback
        // A null feedback (no record found) or any non-zero value leaves clAlert's visibility
        // untouched.
        if (feedback != null && feedback == 0) {
            var type: String = activity.mActivity.resources.getString(R.string.scam)
            binding.clAlert.visibility = View.VISIBLE
            // A null callLogEntry or any category other than 2 keeps the scam wording, and no
            // colours are changed here.
            if (activity.callLogEntry?.category == 2) {
                type = activity.mActivity.resources.getString(R.string.spam)
                binding.clAlert.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(activity.mActivity, R.color.spam_yellow_sdk),
                )
                binding.tvDescription.setTextColor(
                    ContextCompat.getColor(activity.mActivity, R.color.black1f_sdk)
                )
                binding.ivYes.imageTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(activity.mActivity, R.color.black2a_sdk)
                )
                binding.ivNo.imageTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(activity.mActivity, R.color.black2a_sdk)
                )
                binding.tvYes.setTextColor(
                    ColorStateList.valueOf(ContextCompat.getColor(activity.mActivity, R.color.black1f_sdk)
                )
                )
                binding.tvNo.setTextColor(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(activity.mActivity, R.color.black1f_sdk)
                    )
                )
            }
            // Every occurrence of "[type]" in the string is replaced, so the text reads with
            // either the scam or the spam word.
            binding.tvDescription.text =
                activity.mActivity.resources.getString(R.string.wosac).replace("[type]", type)
        }
    } catch (e: Exception) {
        // A failure partway through may leave the banner visible but only partly styled.
        TraceUtils.logException(e)
    }
}
