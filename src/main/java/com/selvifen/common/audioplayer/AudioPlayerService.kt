package com.selvifen.common.audioplayer

import android.app.Notification
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import androidx.media3.common.util.UnstableApi
import androidx.media3.session.MediaSession
import androidx.media3.ui.PlayerNotificationManager
import com.ixranix.bimatri.R
import java.security.SecureRandom

/**
 * Background service responsible for keeping podcast playback alive
 * when the app UI is no longer in the foreground.
 *
 * - Creates and attaches a [MediaSessionCompat] for OS-level playback control.
 * - Wires the ExoPlayer (via [AudioPlayerManager]) to the [MediaNotificationManager],
 *   showing the player notification.
 * - Promotes itself to the foreground when the notification is posted.
 * - Marks itself as running via [isServiceRunning] so [AudioPlayerView]
 *   can avoid redundant restarts.
 */
@UnstableApi
class AudioPlayerService : Service()
{
    /**
     * Set only in onCreate and cleared only in onDestroy, so it is true exactly while an instance
     * exists. AudioPlayerView skips starting the service while it is true.
     */
    companion object {
        /** `true` while the service is alive; checked by [AudioPlayerView] before starting the service. */
        var isServiceRunning = false
    }

    /** OS-level media session that enables lock-screen and Bluetooth media controls. */
    private var mediaSessionCompat: MediaSessionCompat? = null

    /** Media3 [MediaSession] that bridges controls to the ExoPlayer. */
    private var mediaSessionConnector: MediaSession? = null

    /** Custom notification manager that renders the player notification. */
    private var playerNotificationManager: MediaNotificationManager? = null



    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Runs on every start command, so each start replaces mediaSessionCompat with a newly
        // created session.
        initMediaSession()
        // If the process is killed, the system does not recreate the service. It starts again only
        // through another explicit start.
        return START_NOT_STICKY
    }

    override fun onCreate() {
        super.onCreate()
        isServiceRunning = true
    }

    /**
     * Creates the [MediaSessionCompat], builds a [MediaSession] from the
     * currently available ExoPlayer instance, and shows the player notification.
     *
     * If the player is not yet available, the ExoPlayer-dependent setup is skipped.
     */
    private fun initMediaSession() {
        /** App name used as the media-session tag. */
        val notificationTitle = applicationContext.resources.getString(R.string.app_name)

        mediaSessionCompat?.release()
        mediaSessionCompat = MediaSessionCompat(this, notificationTitle)
        mediaSessionCompat?.isActive = true

        mediaSessionCompat?.setMetadata(
            MediaMetadataCompat.Builder().putString(
                MediaMetadataCompat.METADATA_KEY_TITLE, "title"
            )
                .putString(
                    MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION, "description"
                )
                .build()
        )
        // With no player yet, only the compat session is set up. No notification is posted, so
        // onNotificationPosted never calls startForeground.
        AudioPlayerManager.getPlayer()?.apply {
            // Media3 rejects a second session with an id already used in the process, so each call
            // takes a fresh random id. The value only names the session and may be negative.
            val notificationId = SecureRandom().nextInt()
            mediaSessionConnector?.release()
            mediaSessionConnector =
                MediaSession.Builder(applicationContext, this).setId(notificationId.toString())
                    .build()
            playerNotificationManager =
                MediaNotificationManager(applicationContext, this, notificationListener)
            playerNotificationManager?.showNotificationForPlayer(this)
        }
    }

    /** Receives notification lifecycle callbacks to manage foreground state and user-initiated dismissal. */
    private val notificationListener = object : PlayerNotificationManager.NotificationListener {
        /**
         * Called when the system cancels or the user swipes away the notification.
         *
         * @param notificationId Unique identifier of the cancelled notification.
         * @param dismissedByUser `true` if the user explicitly swiped the notification away.
         */
        override fun onNotificationCancelled(notificationId: Int, dismissedByUser: Boolean) {
            // Playback is paused whenever the notification goes away, so audio never keeps playing
            // without its controls.
            if (AudioPlayerManager.isPlaying()) {
                AudioPlayerManager.pausePlayer()
            }

            if (dismissedByUser) {
                playerNotificationManager?.hideNotification()
            }

            super.onNotificationCancelled(notificationId, dismissedByUser)
        }

        /**
         * Called when a new notification is posted. Promotes the service to the
         * foreground with the posted notification.
         *
         * @param notificationId Unique identifier of the posted notification.
         * @param notification The [Notification] object being displayed.
         * @param ongoing Whether this is an ongoing notification.
         */
        override fun onNotificationPosted(
            notificationId: Int, notification: Notification, ongoing: Boolean
        ) {
            super.onNotificationPosted(notificationId, notification, ongoing)
            // Runs after the manager has posted the notification, reusing its id, so the
            // foreground notification is the player notification.
            startForeground(notificationId, notification)
        }
    }

    /**
     * Tears down the player, hides the notification, and releases all resources
     * when the service is destroyed.
     *
     * Releases the player via [AudioPlayerManager.releasePlayer], on API 24+ detaches
     * the foreground state via [Service.stopForeground], and calls [Service.stopSelf].
     */
    override fun onDestroy() {
        // Cleared first, so a later start from AudioPlayerView creates a new instance instead of
        // being skipped.
        isServiceRunning = false
        // Playback stops before the session and player are released below.
        if (AudioPlayerManager.isPlaying()) AudioPlayerManager.stopPlayer()
        playerNotificationManager?.hideNotification()
        mediaSessionCompat?.isActive = false
        mediaSessionCompat?.release()
        mediaSessionConnector?.release()
        mediaSessionConnector = null
        AudioPlayerManager.releasePlayer()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // STOP_FOREGROUND_DETACH exists only from API 24. On older versions the foreground
            // state ends with the service itself.
            stopForeground(STOP_FOREGROUND_DETACH)
        }
        stopSelf()
        super.onDestroy()
    }

    /**
     * Called when the user removes the app's task from the recents screen.
     * Hides the notification to avoid leaving a stale playing indicator.
     *
     * @param rootIntent The original root Intent used to (re)start this task.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        // Playback is not paused or stopped here, only the notification is hidden.
        playerNotificationManager?.hideNotification()
        super.onTaskRemoved(rootIntent)
    }
}
