/*
 * Keeps a foreground service running for call monitoring, shown by a single silent, ongoing
 * notification. Callers start it through the companion's startService. onCreate then creates the
 * notification channel and puts the service in the foreground at once with a plain notification.
 * Next it passes the application context to AntiSpamInitializer and finally replaces that
 * notification with a localized, branded one under the same id. Every notification is posted to
 * CHANNEL_ID, so the channel has to be created first, and each stage logs its failures through
 * TraceUtils and tries a fallback instead of crashing.
 */
package com.selvifen.antispamlib.callmonitor.services

import android.app.ForegroundServiceStartNotAllowedException
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.content.res.Resources
import android.os.Build
import android.os.IBinder
import android.os.LocaleList
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import com.selvifen.antispamlib.R
import com.selvifen.antispamlib.callmonitor.AntiSpamInitializer
import com.selvifen.antispamlib.callmonitor.analytics.AppAnalyticsSdk
import com.selvifen.antispamlib.callmonitor.analytics.EventObject
import com.selvifen.antispamlib.callmonitor.analytics.EventProperties
import com.selvifen.antispamlib.callmonitor.storage.AppPreference
import com.selvifen.antispamlib.callmonitor.ui.calllog.activity.NotificationRouterActivity
import com.selvifen.antispamlib.callmonitor.utils.TraceUtils
import java.util.Locale

class CallMonitorService : Service() {

    /**
     * Every startForeground call passes this id, so each later call replaces the shown
     * notification instead of adding a second one.
     */
    @JvmField
    val NOTIFICATION_ID = 1001
    /**
     * Must match the id used when the channel is created in createNotificationChannel; from
     * Android O on, a notification posted to a channel that does not exist is not shown.
     */
    @JvmField
    val CHANNEL_ID = "CallMonitorChannel"

    companion object {

        @JvmStatic
        fun startService(context: Context) {
            val intent = Intent(context, CallMonitorService::class.java)
            // From O on, a background start must use startForegroundService, and the service must
            // then call startForeground soon, which onCreate does first. If the system refuses the
            // start, the exception is only logged and the service stays unstarted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    context.startForegroundService(intent)
                } catch (e: Exception) {
                    TraceUtils.logException(e)
                }
            } else {
                context.startService(intent)
            }
        }

        /**
         * Stops the service however it was started; onDestroy then only logs.
         */
        fun stopService(context: Context) {
            context.stopService(Intent(context, CallMonitorService::class.java))
        }
    }

    /**
     * The order matters: the channel is created first, then startForeground runs with a
     * notification that needs no app resources or preferences, so the foreground deadline is met
     * before any slower work. On Android 14 and later the phone-call service type is requested,
     * and if it is refused the call is repeated without a type.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    override fun onCreate() {
        super.onCreate()
        try {
            createNotificationChannel()

            // Call startForeground immediately with a minimal notification
            val minimalNotification = createImmediateMinimalNotification()

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                try {
                    startForeground(NOTIFICATION_ID, minimalNotification, ServiceInfo.FOREGROUND_SERVICE_TYPE_PHONE_CALL)
                } catch (e: ForegroundServiceStartNotAllowedException) {
                    // Fallback to basic startForeground for restricted environments
                    startForeground(NOTIFICATION_ID, minimalNotification)
                } catch (e: Exception) {
                    // Fallback for any other exceptions
                    startForeground(NOTIFICATION_ID, minimalNotification)
                }
            } else {
                startForeground(NOTIFICATION_ID, minimalNotification)
            }
        } catch (e: Exception) {
            // Reached when creating the channel, building the minimal notification or every
            // startForeground attempt above threw; the same plain notification is rebuilt and
            // tried once more without a type.
            try {
                // Ultra-safe fallback
                val fallbackNotification = NotificationCompat.Builder(this, CHANNEL_ID)
                    .setContentTitle("Anti-Spam Protection Active")
                    .setContentText("Monitoring calls to protect against spam and scams")
                    .setSmallIcon(android.R.drawable.ic_menu_call) // Use safest icon
                    .setSilent(true)
                    .setOngoing(true)
                    .setPriority(NotificationCompat.PRIORITY_MIN)
                    .build()

                startForeground(NOTIFICATION_ID, fallbackNotification)
            } catch (fallbackException: Exception) {
                // A third, identical attempt follows; its failure is only logged, and onCreate
                // still goes on to the initialisation below.
                TraceUtils.logException(fallbackException)
                // Even if foreground service fails, try to continue
                try {
                    val basicNotification = NotificationCompat.Builder(this, CHANNEL_ID)
                        .setSmallIcon(android.R.drawable.ic_menu_call)
                        .setContentTitle("Anti-Spam Protection Active")
                        .setContentText("Monitoring calls to protect against spam and scams")
                        .setSilent(true)
                        .setOngoing(true)
                        .setPriority(NotificationCompat.PRIORITY_MIN)
                        .build()
                    startForeground(NOTIFICATION_ID, basicNotification)
                } catch (finalException: Exception) {
                    TraceUtils.logException(finalException)
                }
            }
        }

        // Runs whether or not the service reached the foreground state.
        try{
            TraceUtils.logE("SDK_SERVICE_STARTED", "Service started onCreate")
            AntiSpamInitializer.getInstance().updateContextIfAvailable(applicationContext);

            // Replace the minimal notification with the full one
            updateNotificationWithFullContent()
        } catch (e: Exception) {
            TraceUtils.logException(e);
            // Reports the failure as a negative analytics event, using the exception message or a
            // fixed text when the message is null.
            logNegativeEvents("Failed_to_initialise_call_receiver", "", "", e.message ?: "Failed to initialise call receiver")
        }
    }

    /**
     * START_STICKY asks the system to recreate the service after its process is killed; the intent
     * is never read, so a restart with a null intent behaves the same.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        TraceUtils.logE("SDK_SERVICE_STARTED", "Service started onStartCommand")
        return START_STICKY
    }

    /**
     * Returning null means the service cannot be bound and lives only through start and stop
     * calls.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        super.onDestroy()
        TraceUtils.logE("SDK_SERVICE_onDestroy", "Service onDestroy")
    }

    /**
     * Low importance, no badge, no sound and no vibration keep the ongoing notification quiet.
     * Running this on every onCreate is harmless, because creating an existing channel again does
     * not change its importance; below O nothing is created.
     */
    private fun createNotificationChannel() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(
                    CHANNEL_ID,
                    "Call Monitor Service",
                    NotificationManager.IMPORTANCE_LOW
                ).apply {
                    description = "Monitors call activity for anti-spam protection"
                    setShowBadge(false)
                    setSound(null, null)
                    enableVibration(false)
                }

                // The nullable result is forced with !!, so a missing manager throws into the
                // catch below, which logs it and skips the channel.
                getSystemService(NotificationManager::class.java)!!
                    .createNotificationChannel(channel)
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    /**
     * Tapping the result opens NotificationRouterActivity; it stays ongoing, and VISIBILITY_SECRET
     * hides it on the lock screen. On any failure, createUltimateFallbackNotification supplies the
     * same text and icon but no tap action or visibility setting.
     */
    private fun createNotification(): Notification {
        try {
            val intent = Intent(this, NotificationRouterActivity::class.java)
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across calls;
            // FLAG_IMMUTABLE is required when targeting Android 12 and later.
            val pendingIntent = PendingIntent.getActivity(
                this,
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            // The default logo stays unless the stored clientId matches the fixed value below,
            // ignoring case. A missing key reads as an empty string and keeps the default logo.
            var icon = R.drawable.myim3_sdk_logo
            if(AppPreference.getInstance(applicationContext).getFromStore("clientId","").equals("bima",true))
                icon = R.drawable.bima_sdk_logo
            // Strings are read through a context set to the stored language, so the text follows
            // the app's language setting rather than the device's.
            val localizedContext = getLocalizedContext()
            return NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle(localizedContext.resources.getString(R.string.aspa))
                .setContentText(localizedContext.resources.getString(R.string.mctpasna))
                .setSmallIcon(icon)
                .setContentIntent(pendingIntent)
                .setSilent(true)
                .setOngoing(true)
                .setAutoCancel(false)
                .setVisibility(NotificationCompat.VISIBILITY_SECRET)
                .setPriority(NotificationCompat.PRIORITY_MIN)
                .build()
        }catch (e: Exception){
            TraceUtils.logException(e)
            return createUltimateFallbackNotification()
        }
    }

    private fun logNegativeEvents(aState: String, aCategory: String, aSubCategory: String, aAPIErrorMsg: String){
        try {
            // Fills the event with the given state, category, subcategory and error message,
            // leaving every other field empty or zero; any failure while reporting is logged so it
            // cannot escape to the caller.
            val aEventObj = EventObject(aState, aCategory, aSubCategory,"",
                EventProperties("",0,0,0,"",
                    "","",aAPIErrorMsg))
            AppAnalyticsSdk.getAnalyticsInstance().logNegativeEvents(aEventObj)
        }catch (e: Exception){
            TraceUtils.logException(e)
        }
    }

    /**
     * This method has no try block, so an exception here passes through createNotification to
     * updateNotificationWithFullContent, which logs it and keeps the minimal notification.
     */
    private fun createUltimateFallbackNotification(): Notification {
        val localizedContext = getLocalizedContext()
        var icon = R.drawable.myim3_sdk_logo
        if (AppPreference.getInstance(applicationContext).getFromStore(
                "clientId",
                ""
            ).equals("bima", true)
        )
            icon = R.drawable.bima_sdk_logo
        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle(localizedContext.resources.getString(R.string.aspa))
            .setContentText(localizedContext.resources.getString(R.string.mctpasna))
            .setSmallIcon(icon)
            .setSilent(true)
            .setOngoing(true)
            .build()
    }

    /**
     * The process's default locale is changed only while the context is built, and restored
     * afterwards.
     */
    private fun getLocalizedContext(): Context {
        // Saved before any change so that the finally block can restore it, even when a return
        // inside the try leaves early.
        val previousLocale = Locale.getDefault()
        return try {
            // Uses the stored language code, or "en" when none is saved; for example, "fr" gives
            // Locale("fr").
            val lang = AppPreference.getInstance(this).getFromStore("language", "en")
            val locale = Locale(lang)
            Locale.setDefault(locale)
            val res: Resources = resources
            val config = res.configuration
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                config.setLocales(LocaleList(locale))
                // From N on, createConfigurationContext returns a separate context carrying this
                // locale.
                return createConfigurationContext(config)
            } else {
                // Before N the service's own resources are updated in place and the service itself
                // is returned, so this language change outlasts the method, unlike the default
                // locale.
                config.locale = locale
                res.updateConfiguration(config, res.displayMetrics)
                return this
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
            // On failure the service's current resources are used, in whatever language they
            // already have.
            this
        } finally {
            Locale.setDefault(previousLocale)
        }
    }

    /**
     * Built only from literal strings and a system icon, with no app resources or preferences, so
     * it is ready immediately in onCreate.
     */
    private fun createImmediateMinimalNotification(): Notification {
        // Ultra-minimal notification for immediate startForeground call
        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle("Anti-Spam Protection Active") // Basic title
            .setContentText("Monitoring calls to protect against spam and scams") // Minimal text
            .setSmallIcon(android.R.drawable.ic_menu_call) // Use safest system icon
            .setSilent(true)
            .setOngoing(true)
            .setPriority(NotificationCompat.PRIORITY_MIN)
            .build()
    }

    /**
     * Calling startForeground again with the same NOTIFICATION_ID replaces the minimal
     * notification in place, applying the phone-call type on Android 14 and later with the same
     * untyped retry as onCreate.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun updateNotificationWithFullContent() {
        try {
            val fullNotification = createNotification()

            // Update the foreground notification
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                try {
                    startForeground(NOTIFICATION_ID, fullNotification, ServiceInfo.FOREGROUND_SERVICE_TYPE_PHONE_CALL)
                } catch (e: ForegroundServiceStartNotAllowedException) {
                    // Fallback to basic startForeground for restricted environments
                    startForeground(NOTIFICATION_ID, fullNotification)
                } catch (e: Exception) {
                    TraceUtils.logException(e)
                    // Fallback for any other exceptions
                    startForeground(NOTIFICATION_ID, fullNotification)
                }
            } else {
                startForeground(NOTIFICATION_ID, fullNotification)
            }
            TraceUtils.logE("CallMonitorService", "Notification updated with full content")
        } catch (e: Exception) {
            // If anything here fails, the notification shown from onCreate stays in place.
            TraceUtils.logException(e)
            // If updating notification fails, keep the minimal one
            TraceUtils.logE("CallMonitorService", "Failed to update notification with full content: ${e.message}")
        }
    }
}
