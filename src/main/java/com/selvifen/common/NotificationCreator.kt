package com.selvifen.common

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.ixranix.bimatri.R
import com.selvifen.utils.TraceUtils
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicInteger

/**
 * Builds and posts a push notification from a JSON payload ("title", "message", and for
 * "type" image an "imagepath"). A tap opens DeepLinking with the whole payload as the "data"
 * string. From API 26 the notification goes to the app's notification channel, created on first
 * use. Failures are logged, never thrown.
 */
class NotificationCreator(private val mContext: Context) {

    fun render(data: JSONObject) {
        try {
            val manager = mContext.applicationContext
                .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                manager.createNotificationChannel(createChannel())
            }
            val message = data.optString("message")
            // Each push its own id and tap request code, so a later one replaces none that came in the same second.
            val notificationId = sNotificationId.incrementAndGet()
            val builder = NotificationCompat.Builder(mContext, CHANNEL_ID)
                .setSmallIcon(mContext.applicationInfo.icon)
                .setColor(ContextCompat.getColor(mContext, R.color.pinkish_red))
                .setContentTitle(data.optString("title"))
                .setContentText(message)
                .setStyle(NotificationCompat.BigTextStyle().bigText(message))
                .setAutoCancel(true)
                .setShowWhen(true)
                .setWhen(System.currentTimeMillis())
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setContentIntent(createContentIntent(data, notificationId))
            val imageUrl = data.optString("imagepath")
            if (data.optString("type").equals("image", true) && imageUrl.isNotEmpty()) {
                // The picture is fetched off the main thread; the notification is posted once it
                // has arrived, or without it if the fetch fails.
                Thread {
                    try {
                        val bitmap: Bitmap = Glide.with(mContext.applicationContext).asBitmap()
                            .load(imageUrl).submit().get()
                        builder.setLargeIcon(bitmap)
                        builder.setStyle(
                            NotificationCompat.BigPictureStyle().bigPicture(bitmap).setSummaryText(message)
                        )
                    } catch (e: Exception) {
                        TraceUtils.logException(e)
                    }
                    manager.notify(notificationId, builder.build())
                }.start()
            } else {
                manager.notify(notificationId, builder.build())
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    @androidx.annotation.RequiresApi(Build.VERSION_CODES.O)
    private fun createChannel(): NotificationChannel {
        // Creating the channel again with the same id keeps the settings it already has.
        return NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH).apply {
            enableLights(true)
            lightColor = Color.RED
            setShowBadge(true)
            enableVibration(true)
            lockscreenVisibility = android.app.Notification.VISIBILITY_PUBLIC
        }
    }

    private fun createContentIntent(data: JSONObject, requestCode: Int): PendingIntent {
        val intent = Intent(mContext, DeepLinking::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            putExtra("data", data.toString())
        }
        return PendingIntent.getActivity(
            mContext, requestCode, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    companion object {
        private const val CHANNEL_ID = "Notification"
        private const val CHANNEL_NAME = "Notification Channel"
        /** The last id given, counted on from the second the app started (the ids of an earlier run stay apart). */
        private val sNotificationId = AtomicInteger((System.currentTimeMillis() / 1000).toInt())
    }
}
