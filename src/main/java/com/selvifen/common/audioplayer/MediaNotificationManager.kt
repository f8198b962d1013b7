/*
 * Builds a Media3 player notification for the given player and feeds it through an inner
 * description adapter. The adapter supplies the title and text from the current media item. A tap
 * reopens MainActivity carrying the "songItem" parcelable, and artwork is loaded in the background
 * with Glide. Artwork state (currentIconUri, currentBitmap) is cached per URI and is written by
 * both getCurrentLargeIcon and the coroutine it launches. The init block attaches mPlayer at once;
 * hideNotification detaches it, and showNotificationForPlayer attaches any player again.
 */
package com.selvifen.common.audioplayer

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.annotation.OptIn
import androidx.core.app.NotificationCompat
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.PlayerNotificationManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.selvifen.MainActivity
import com.selvifen.modules.lifestyle.categories.podcast.fragments.podcastdetail.model.PodcastData
import com.selvifen.utils.TraceUtils
import com.ixranix.bimatri.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@OptIn(UnstableApi::class)
class MediaNotificationManager(
    private val context: Context,
    private val mPlayer: Player,
    notificationListener: PlayerNotificationManager.NotificationListener
) {
    /**
     * SupervisorJob keeps one failed artwork job from cancelling the scope's other jobs.
     */
    private val serviceJob = SupervisorJob()
    /**
     * Coroutine bodies run on Main; only the Glide fetch switches to IO.
     */
    private val serviceScope = CoroutineScope(Dispatchers.Main + serviceJob)
    private val notificationManager: PlayerNotificationManager

    init {
        // The arguments are the notification id and the notification channel id; the app name
        // serves as both channel name and description.
        val builder = PlayerNotificationManager.Builder(
            context,
            45881,
            "media.NOW_PLAYING",
        )
        builder.setChannelNameResourceId(R.string.app_name)
        builder.setChannelDescriptionResourceId(R.string.app_name)
        builder.setMediaDescriptionAdapter(DescriptionAdapter())
        builder.setNotificationListener(notificationListener)
        builder.setSmallIconResourceId(R.mipmap.ic_launcher)
        notificationManager = builder.build()
        // Priority only takes effect on Android versions that predate notification channels.
        notificationManager.setPriority(NotificationCompat.PRIORITY_MAX)
        notificationManager.setPlayer(mPlayer)
        notificationManager.setColorized(true)
        // Previous and next buttons are left out of the notification.
        notificationManager.setUsePreviousAction(false)
        notificationManager.setUseNextAction(false)
    }

    fun hideNotification() {
        // Detaching the player makes the manager cancel its notification.
        notificationManager.setPlayer(null)
    }

    fun showNotificationForPlayer(player: Player) {
        // May attach a different player than the one passed to the constructor.
        notificationManager.setPlayer(player)
    }

    inner class DescriptionAdapter : PlayerNotificationManager.MediaDescriptionAdapter {
        /**
         * The URI whose bitmap is cached or being loaded; later checks compare against it.
         */
        var currentIconUri: Uri? = null
        var currentBitmap: Bitmap? = null

        override fun createCurrentContentIntent(player: Player): PendingIntent? {
            val intent = Intent(context, MainActivity::class.java)
            // If MainActivity is already on top, it receives the intent instead of a new instance
            // starting.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)

            val mediaItem =
                player.mediaMetadata
            // API 33+ needs the typed getParcelable overload. Missing extras give null, which is
            // still put under "songItem".
            val podcastItem =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)mediaItem.extras?.getParcelable("songItem", PodcastData::class.java) else {
                    mediaItem.extras?.getParcelable("songItem")
                }

            val bundle = Bundle()
            bundle.putParcelable("songItem", podcastItem)
            intent.putExtras(bundle)
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The request code is fixed, so with FLAG_UPDATE_CURRENT each call replaces the
                // extras of the same PendingIntent.
                PendingIntent.getActivity(
                    context,
                    23232,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            } else {
                PendingIntent.getActivity(
                    context,
                    23232,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            }

        }

        override fun getCurrentContentText(player: Player): CharSequence {
            // Falls back to an empty string when there is no current item or description.
            return player.currentMediaItem?.mediaMetadata?.description ?: ""
        }

        override fun getCurrentContentTitle(player: Player): CharSequence {
            return player.currentMediaItem?.mediaMetadata?.title ?: ""
        }

        override fun getCurrentLargeIcon(player: Player, callback: PlayerNotificationManager.BitmapCallback): Bitmap? {
            val mediaItem = player.currentMediaItem
            val iconUri = mediaItem?.mediaMetadata?.artworkUri
            // Example: the first call for URI A starts a load and returns null; later calls for A
            // return the cache. If the load yields null, the next call loads again.
            if (currentIconUri != iconUri || currentBitmap == null) {
                currentIconUri = iconUri
                // Clears any previous track's bitmap so it is never shown for the new URI.
                currentBitmap = null
                serviceScope.launch {
                    // A null URI yields no bitmap and no callback.
                    val bitmap = iconUri?.let {
                        resolveUriAsBitmap(iconUri)
                    }
                    // A newer track's artwork was requested meanwhile; drop this result.
                    if (currentIconUri != iconUri) return@launch
                    currentBitmap = bitmap
                    currentBitmap?.let {
                        callback.onBitmap(it)
                    }
                }
                // The bitmap is delivered later through the callback
                return null
            }
            return currentBitmap
        }

        private suspend fun resolveUriAsBitmap(uri: Uri): Bitmap? {
            return withContext(Dispatchers.IO) {
                // Block on downloading artwork.
                try {
                    // Glide's submit().get() blocks, hence IO; SIZE_ORIGINAL keeps full size. Any
                    // failure is logged and returns null.
                    Glide.with(context)
                        .asBitmap()
                        .load(uri)
                        .apply(RequestOptions().placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher))
                        .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .get()
                } catch (e: Exception) {
                    TraceUtils.logException(e)
                    null
                }
            }
        }
    }
}
