/*
 * Builds the list of action entries for the call history detail screen and hands it to
 * setupSupportAdapter on the main thread. It resolves the caller's record with the same
 * main-then-WhatsApp fallback, reads the block state and a stored preference flag, then appends
 * SupportObject entries in a fixed order: report, call, SMS, save, block or unblock, and block on
 * WhatsApp. The call entry is added on every run that gets past the lookups, and each other entry
 * depends on its own condition. supportData is appended to and never cleared, so a second call on
 * the same list adds a second set of entries.
 */
package com.selvifen.antispamlib.callmonitor.ui.calllog.activity

import com.selvifen.antispamlib.R
import com.selvifen.antispamlib.callmonitor.database.AppDatabase
import com.selvifen.antispamlib.callmonitor.database.entity.WhatsAppPhoneNumberEntity
import com.selvifen.antispamlib.callmonitor.storage.AppPreference
import com.selvifen.antispamlib.callmonitor.ui.calllog.model.CallLogEntryObject
import com.selvifen.antispamlib.callmonitor.ui.calllog.model.SupportObject
import com.selvifen.antispamlib.callmonitor.utils.AESEncryptionNew
import com.selvifen.antispamlib.callmonitor.utils.CallBlocker
import com.selvifen.antispamlib.callmonitor.utils.PackageUtils
import com.selvifen.antispamlib.callmonitor.utils.TraceUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadSupportOptions(
    database: AppDatabase,
    callLogEntry: CallLogEntryObject,
    supportData: ArrayList<SupportObject>,
    activity: CallHistoryDetailActivity,
) {
    try {
        val userDetail = database.getUserDetail(callLogEntry.number)
        var whatsAppUserDetail: WhatsAppPhoneNumberEntity? = null
        if (userDetail == null) {
            // Fall back to the WhatsApp table, keyed by the hashed number
            val encryptionNew = AESEncryptionNew()
            val number = encryptionNew.shaEncrypt(callLogEntry.number)
            whatsAppUserDetail = database.whatsAppPhoneNumberDao().getUserDetail(number)
        }
        // The block check uses the raw number, not the hashed form used for the WhatsApp lookup.
        val isNumberBlocked = CallBlocker.isNumberBlocked(callLogEntry.number)
        // The value defaults to 0 when no usable report is found. For example, a main record with
        // a null report gives 0, because the WhatsApp table was not queried in that case.
        val report = userDetail?.report ?: whatsAppUserDetail?.report ?: 0
        // categoryReport is 1 when either record has a non-null category, and 0 when neither
        // record exists.
        val categoryReport =
            if (userDetail?.category != null || whatsAppUserDetail?.category != null) 1 else 0
        // A report of 0 gives the clickable "report" entry. Any other value, such as 3, gives the
        // "reported" entry with its click flag set to false.
        val (title, icon, clickListener) =
            if (report == 0) Triple(R.string.report, R.drawable.ic_report_sdk, true)
            else Triple(R.string.reported, R.drawable.ic_reported_sdk, false)
        // The report value is used only when a stored category exists. Otherwise no report entry
        // is added at all.
        if (1 == categoryReport) {
            supportData.add(
                SupportObject(
                    activity.resources.getString(title),
                    icon,
                    activity.reportUser,
                    clickListener,
                ),
            )
        }

        // This entry passes no click flag, unlike the report entry.
        supportData.add(
            SupportObject(
                activity.resources.getString(R.string.call),
                R.drawable.ic_phone_sdk,
                activity.callToUser,
            ),
        )
        // The SMS entry is added only when the notification-service check returns false.
        if (!PackageUtils.isNotificationServiceEnabled(activity.mActivity)) {
            supportData.add(
                SupportObject(
                    activity.resources.getString(R.string.sms),
                    R.drawable.ic_chat_sdk,
                    activity.smsToUser,
                ),
            )
        }

        // Add save option for categorised or unverified callers
        if (callLogEntry.category != 0 || callLogEntry.name == activity.resources.getString(R.string.unverifiedcaller)) {
            supportData.add(
                SupportObject(
                    activity.resources.getString(R.string.save),
                    R.drawable.ic_save_profile_sdk,
                    activity.saveUserProfile,
                ),
            )
        }

        // The flag reads "manualblockapienabled" and is treated as true when nothing is stored. It
        // gates both the block/unblock entry and the WhatsApp block entry.
        val appPreference = AppPreference.getInstance(activity)
        val isManualApiCallAllowed =
            appPreference.getBooleanFromStore("manualblockapienabled", true)
        if (isManualApiCallAllowed) {
            // The entry offers the opposite of the current state: a blocked number gets unblock,
            // and any other number gets block.
            val (blockUnblockText, icon, blockUnblockAction) =
                if (isNumberBlocked) Triple(
                    activity.resources.getString(R.string.unblock_sdk),
                    R.drawable.ic_unblock_profile_sdk,
                    activity.unblockNumber
                )
                else Triple(
                    activity.resources.getString(R.string.block_sdk),
                    R.drawable.ic_block_profile_sdk,
                    activity.blockNumber
                )
            // Category 4 entries get no block or unblock entry, but the WhatsApp block entry below
            // is still added when the flag is on.
            if (callLogEntry.category != 4) {
                supportData.add(
                    SupportObject(
                        blockUnblockText,
                        icon,
                        blockUnblockAction,
                    ),
                )
            }
        }

        // Add block on whatsapp
        if (isManualApiCallAllowed) {
            supportData.add(
                SupportObject(
                    activity.resources.getString(R.string.block_on_whatsapp_sdk),
                    R.drawable.ic_whatsapp_sdk,
                    activity.blockOnWhatsapp,
                ),
            )
        }

        // Update support views on main thread
        withContext(Dispatchers.Main) {
            // Only the adapter setup is switched to the main thread. The lookups above run on the
            // caller's dispatcher.
            setupSupportAdapter(activity, supportData)
        }
    } catch (e: Exception) {
        // On failure, supportData may hold some entries, and setupSupportAdapter is not called.
        TraceUtils.logException(e)
    }
}
