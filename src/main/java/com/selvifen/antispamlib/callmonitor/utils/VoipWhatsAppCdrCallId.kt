/*
 * Keeps one WhatsApp VoIP call id in AppPreference under a single key. getOrCreate builds it from
 * the remote party, the initializer's mobile number and the landing time, then stores it. clear
 * deletes it, so the next getOrCreate builds a new one. buildEphemeral makes the same format
 * without storing it.
 */
package com.selvifen.antispamlib.callmonitor.utils

import android.content.Context
import com.selvifen.antispamlib.callmonitor.AntiSpamInitializer
import com.selvifen.antispamlib.callmonitor.storage.AppPreference

/** Stable call id for WhatsApp VoIP CDR rows (`epochSeconds-remoteParty-userMobile`), kept in preferences until cleared. */
object VoipWhatsAppCdrCallId {

    fun getOrCreate(context: Context, remoteParty: String, landingTimeMillis: Long): String {
        val prefs = AppPreference.getInstance(context)
        val existing = prefs.getFromStore("voip_whatsapp_cdr_call_id", "")
        // Once an id is stored, later calls ignore their remoteParty and landingTimeMillis until
        // clear runs.
        if (existing.isNotEmpty()) {
            return existing
        }
        val mobile = AntiSpamInitializer.getInstance().mobileNumber
        val id = buildCallId(remoteParty, mobile, landingTimeMillis)
        prefs.addToStore("voip_whatsapp_cdr_call_id", id)
        return id
    }

    fun peekStored(context: Context): String =
        AppPreference.getInstance(context).getFromStore("voip_whatsapp_cdr_call_id", "")

    fun clear(context: Context) {
        AppPreference.getInstance(context).removeFromStore("voip_whatsapp_cdr_call_id")
    }

    fun buildEphemeral(remoteParty: String, userMobile: String, landingTimeMillis: Long): String =
        buildCallId(remoteParty, userMobile, landingTimeMillis)

    private fun buildCallId(remoteParty: String, userMobile: String, landingTimeMillis: Long): String {
        // Blank parts become "unknown". For example, 1700000123456 ms with party " " and user "98"
        // gives "1700000123-unknown-98", since the integer division drops the milliseconds.
        val party = remoteParty.trim().ifEmpty { "unknown" }
        val user = userMobile.trim().ifEmpty { "unknown" }
        val epochSeconds = landingTimeMillis / 1000L
        return "$epochSeconds-$party-$user"
    }
}
