/*
 * Decides from the stored expiry times, in seconds, whether to fetch a new auth token, refresh the
 * access token or do nothing. The network work is delegated to the supplied CallReceiverNew, and
 * the outcome is returned as a Boolean.
 */
package com.selvifen.antispamlib.callmonitor.receivers

import android.content.Context
import com.selvifen.antispamlib.callmonitor.storage.AppPreference
import com.selvifen.antispamlib.callmonitor.utils.TraceUtils
import com.selvifen.antispamlib.callmonitor.utils.Utils

class CallReceiverNewEnsureValidTokens(
    private val context: Context,
    private val callReceiver: CallReceiverNew
) {

    /**
     * Ensures we have valid tokens: fetches a new auth token when the refresh token is expired
     * or within 60 seconds of expiry, otherwise refreshes the access token under the same rule.
     */
    suspend operator fun invoke(): Boolean {
        return try {
            // Missing keys default to 0, so with no stored expiry the remaining time is large and
            // negative and the first branch fetches a new auth token.
            val accessTokenExpiry =
                AppPreference.getInstance(context).getIntegerFromStore("accessTokenExpiry", 0)
            val refreshTokenExpiry =
                AppPreference.getInstance(context).getIntegerFromStore("refreshTokenExpiry", 0)
            val currentTime = Utils.getCurrentTimeInSeconds()

            val refreshTimeRemaining = refreshTokenExpiry - currentTime
            val accessTimeRemaining = accessTokenExpiry - currentTime

            // Branches are tested in order, so the refresh token wins: with refresh 30s from
            // expiry and access already expired, only getToken runs. The chosen call's result
            // becomes the return value.
            when {
                refreshTimeRemaining <= 0 -> {
                    TraceUtils.logE("CallReceiver", "Refresh token expired - getting new auth token")
                    callReceiver.getToken(context)
                }

                refreshTimeRemaining <= 60 -> {
                    TraceUtils.logE("CallReceiver", "Refresh token expiring - getting new auth token")
                    callReceiver.getToken(context)
                }

                accessTimeRemaining <= 0 -> {
                    TraceUtils.logE("CallReceiver", "Access token expired - refreshing token")
                    callReceiver.refreshToken()
                }

                accessTimeRemaining <= 60 -> {
                    TraceUtils.logE("CallReceiver", "Access token expiring - refreshing token")
                    callReceiver.refreshToken()
                }

                else -> {
                    TraceUtils.logE("CallReceiver", "Tokens are valid")
                    true
                }
            }
        } catch (e: Exception) {
            // Any exception, including one thrown by the delegated calls, is logged and reported
            // as a negative event, then returned as false.
            TraceUtils.logE("CallReceiver", "Error ensuring valid tokens: ${e.message}")
            callReceiver.logNegativeEvents(
                "EXCEPTION_IN_ENSURE_VALID_TOKENS",
                "Error ensuring valid token : ${e.message}"
            )
            false
        }
    }
}
