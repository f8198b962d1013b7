/*
 * Builds a weekly summary for the requested type and hands it to the callback on the main thread.
 * The calls type reads preference counters, the whatsapp type reads the first value of four
 * database flows, and any other type or error gives null. The initializer's weekly date range is
 * attached to both stat objects. Callers must cast the Any? result to CallSummaryStats or
 * WhatsAppSummaryStats.
 */
package com.selvifen.antispamlib.callmonitor

import android.content.Context

import com.selvifen.antispamlib.callmonitor.database.AppDatabase
import com.selvifen.antispamlib.callmonitor.model.CallSummaryStats
import com.selvifen.antispamlib.callmonitor.model.WhatsAppSummaryStats
import com.selvifen.antispamlib.callmonitor.storage.AppPreference
import com.selvifen.antispamlib.callmonitor.utils.TraceUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

internal suspend fun getWeeklySummary(
    context: Context, initializer: AntiSpamInitializer, type: String, callback: (Any?) -> Unit
) {
    try {
        val database = AppDatabase.getDatabase(context)
        val weeklyDateRange = initializer.getWeeklyDateRange()

        // Matching ignores case, because lowercase() uses the root locale, so "Calls" and
        // "WHATSAPP" select the same branches.
        val result = when (type.lowercase()) {
             "calls" -> {
                // Get Voice Digest counts from AppPreference
                val appPreference = AppPreference.getInstance(context)
                // Each counter falls back to 0 when its key is absent, so missing data reports
                // zeros rather than failing.
                val scamVoice = appPreference.getIntegerFromStore(
                    "voice_digest_week_scam_count", 0
                )
                val spamVoice = appPreference.getIntegerFromStore(
                    "voice_digest_week_spam_count", 0
                )
                val reported = appPreference.getIntegerFromStore(
                    "voice_digest_week_report_count", 0
                )
                val feedback = appPreference.getIntegerFromStore(
                    "voice_digest_week_feedback_count", 0
                )
                CallSummaryStats(scamVoice, spamVoice, reported, feedback, weeklyDateRange)
            }

            "whatsapp" -> {
                // WhatsApp counts from database
                val scamVoice = database.scamSpamVOIPDao().getThisWeekScamVoiceCount().first()
                // first() takes only the first emitted value and stops collecting. The four counts
                // come from separate calls made one after another, not from one snapshot.
                val spamVoice = database.scamSpamVOIPDao().getThisWeekSpamVoiceCount().first()
                val scamVideo = database.scamSpamVOIPDao().getThisWeekScamVideoCount().first()
                val spamVideo = database.scamSpamVOIPDao().getThisWeekSpamVideoCount().first()
                WhatsAppSummaryStats(scamVoice, spamVoice, scamVideo, spamVideo, weeklyDateRange)
            }

            else -> {
                TraceUtils.logE(
                    "AntiSpamInitializer", "Unknown type: $type. Supported types: calls, whatsapp"
                )
                // An unsupported type still reaches the callback with null, the same value an
                // exception produces, so callers cannot tell the two apart.
                null
            }
        }

        // Return result on main thread
        withContext(Dispatchers.Main) {
            // Only the callback moves to the main thread, while the reads above run on the
            // caller's dispatcher.
            callback(result)
        }
    } catch (e: Exception) {
        TraceUtils.logE("AntiSpamInitializer", "Error fetching summary stats: ${e.message}")
        TraceUtils.logException(e)
        withContext(Dispatchers.Main) {
            callback(null)
        }
    }
}
