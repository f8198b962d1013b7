package com.selvifen.modules.appWidget

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.glance.ImageProvider
import androidx.glance.appwidget.ImageProvider
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import kotlin.jvm.Throws
import kotlinx.coroutines.delay

private const val TAG = "WidgetContent"

/** Downloads the banner URL into the cache, retrying with a growing delay. */
suspend fun downloadLargeWidgetBannerToCache(
    context: Context,
    imageUrl: String,
    appWidgetId: Int,
    maxAttempts: Int = 3
): String? {
    val fileName = largeWidgetBannerCacheFileName(appWidgetId)
    logWidgetLargeBanner(
        "downloadLargeWidgetBannerToCache",
        "start url=$imageUrl fileName=$fileName maxAttempts=$maxAttempts",
        appWidgetId
    )

    repeat(maxAttempts) { attemptIndex ->
        if (attemptIndex > 0) {
            // No wait before the first attempt, then 500 ms times the attempt index. With the
            // default of 3 attempts the waits are 0, 500 and 1000 ms, 1.5 s in total.
            delay(500L * attemptIndex)
        }
        logWidgetLargeBanner(
            "downloadLargeWidgetBannerToCache",
            "glide attempt=${attemptIndex + 1}/$maxAttempts",
            appWidgetId
        )
        val appContext = context.applicationContext
        val bitmap = loadBitmapWithGlide(appContext, imageUrl)
        if (bitmap != null) {
            // This return leaves the whole function, not just the current attempt. A save failure
            // therefore returns null at once without retrying; only a null bitmap from Glide leads
            // to another attempt.
            return try {
                val file = saveWidgetBannerBitmap(appContext, bitmap, fileName)
                // The bitmap is recycled only after its pixels have been written to the file.
                bitmap.recycle()
                logWidgetLargeBanner(
                    "downloadLargeWidgetBannerToCache",
                    "saved path=${file.absolutePath} size=${file.length()} exists=${file.exists()}",
                    appWidgetId
                )
                file.absolutePath
            } catch (e: Exception) {
                logWidgetLargeBanner(
                    "downloadLargeWidgetBannerToCache",
                    "save failed",
                    appWidgetId,
                    e
                )
                null
            }
        } else {
            logWidgetLargeBanner(
                "downloadLargeWidgetBannerToCache",
                "glide returned null attempt=${attemptIndex + 1}/$maxAttempts",
                appWidgetId
            )
        }
    }
    logWidgetLargeBanner(
        "downloadLargeWidgetBannerToCache",
        "all attempts failed",
        appWidgetId
    )
    return null
}

/**
 * Grants READ on the banner URI to every home-screen host; returns the number of packages granted.
 */
fun grantUriPermissionForWidgetHosts(
    context: Context,
    uri: Uri?,
    appWidgetId: Int? = null
): Int {
    if (uri == null) return 0
    val appContext = context.applicationContext
    // The set makes each package get one grant even when it appears in both lookups below, and
    // keeps lookup order for the log. The returned count includes packages whose grant threw.
    val packageSet = linkedSetOf<String>()
    try {
        val homeIntent = Intent(Intent.ACTION_MAIN)
            .addCategory(Intent.CATEGORY_HOME)
        appContext.packageManager.queryIntentActivities(
            homeIntent,
            PackageManager.MATCH_DEFAULT_ONLY
        ).forEach { resolved ->
            resolved.activityInfo?.packageName
                ?.takeIf { it.isNotBlank() }
                ?.let { pkg ->
                    if (packageSet.add(pkg)) {
                        // Each host has its own catch, so one rejected grant does not stop the
                        // remaining hosts.
                        try {
                            appContext.grantUriPermission(
                                pkg,
                                uri,
                                Intent.FLAG_GRANT_READ_URI_PERMISSION
                            )
                        } catch (e: Exception) {
                            logWidgetException(context, TAG, TAG, e)
                        }
                    }
                }
        }
        // Also covers the default home app, which the query above may not list. A grant failure
        // here is handled by the outer catch.
        appContext.packageManager.resolveActivity(
            homeIntent,
            PackageManager.MATCH_DEFAULT_ONLY
        )?.activityInfo?.packageName
            ?.takeIf { it.isNotBlank() }
            ?.let { pkg ->
                if (packageSet.add(pkg)) {
                    appContext.grantUriPermission(
                        pkg,
                        uri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION
                    )
                }
            }
    } catch (e: Exception) {
        logWidgetException(context, TAG, TAG, e)
    }
    logWidgetLargeBanner(
        "grantUriPermissionForWidgetHosts",
        "grantedTo=${packageSet.joinToString()} uri=$uri",
        appWidgetId
    )
    return packageSet.size
}

fun bannerFileUriForWidget(
    context: Context,
    filePath: String?,
    appWidgetId: Int? = null
): Uri? {
    if (filePath.isNullOrBlank()) {
        logWidgetLargeBanner("bannerFileUriForWidget", "skip: empty path", appWidgetId)
        return null
    }
    val file = File(filePath)
    if (!file.exists()) {
        logWidgetLargeBanner(
            "bannerFileUriForWidget",
            "skip: file missing path=$filePath",
            appWidgetId
        )
        return null
    }
    return try {
        // The authority must match the FileProvider declared for this package. getUriForFile
        // throws for a file outside the provider's configured paths; that case returns null below.
        val uri = FileProvider.getUriForFile(
            context.applicationContext,
            context.applicationContext.packageName + ".provider",
            file
        )
        val grantCount = grantUriPermissionForWidgetHosts(context, uri, appWidgetId)
        logWidgetLargeBanner(
            "bannerFileUriForWidget",
            "ok path=$filePath size=${file.length()} uri=$uri grantCount=$grantCount",
            appWidgetId
        )
        uri
    } catch (e: Exception) {
        logWidgetLargeBanner(
            "bannerFileUriForWidget",
            "FileProvider failed path=$filePath",
            appWidgetId,
            e
        )
        null
    }
}

/**
 * Prefers a file [Uri]; falls back to a decoded [Bitmap] only when no URI can be issued.
 */
fun resolveLargeWidgetBannerImageProvider(
    context: Context,
    filePath: String?,
    appWidgetId: Int? = null
): ImageProvider? {
    logWidgetLargeBanner(
        "resolveLargeWidgetBannerImageProvider",
        "path=$filePath readable=${largeWidgetBannerFileReadable(filePath)}",
        appWidgetId
    )
    if (!largeWidgetBannerFileReadable(filePath)) {
        return null
    }
    val uri = bannerFileUriForWidget(context, filePath!!, appWidgetId)
    if (uri != null) {
        logWidgetLargeBanner(
            "resolveLargeWidgetBannerImageProvider",
            "using ImageProvider(Uri)",
            appWidgetId
        )
        return ImageProvider(uri)
    }
    // Reached only when no content URI could be issued. The decoded bitmap is handed to the widget
    // directly instead of a URI.
    return try {
        val bitmap = BitmapFactory.decodeFile(filePath)
        if (bitmap == null) {
            logWidgetLargeBanner(
                "resolveLargeWidgetBannerImageProvider",
                "BitmapFactory.decodeFile returned null",
                appWidgetId
            )
            null
        } else {
            logWidgetLargeBanner(
                "resolveLargeWidgetBannerImageProvider",
                "uri unavailable; using ImageProvider(Bitmap) ${bitmap.width}x${bitmap.height}",
                appWidgetId
            )
            ImageProvider(bitmap)
        }
    } catch (e: Exception) {
        logWidgetLargeBanner(
            "resolveLargeWidgetBannerImageProvider",
            "decode failed",
            appWidgetId,
            e
        )
        null
    }
}

@Throws(FileNotFoundException::class)
fun saveBitmap(
    context: Context,
    bitmap: Bitmap,
    fileName: String = "widget_image.png"
): File {
    // The file is overwritten on every call with the same name. Callers that keep separate images
    // must pass distinct file names.
    val file = File(context.cacheDir, fileName)
    FileOutputStream(file).use {
        // PNG is lossless, so the quality argument of 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
    }
    return file
}

/** Downloads a guest icon into the cache and returns its path. */
suspend fun loadGuestIconToCache(
    context: Context,
    iconUrl: String,
    fileName: String = "widget_guest_icon.png"
): String? =
    try {
        // The elvis return exits the function with null when Glide yields no bitmap. Nothing is
        // written in that case.
        val bitmap = loadBitmapWithGlide(context, iconUrl) ?: return null
        val file = saveBitmap(context, bitmap, fileName)
        bitmap.recycle()
        file.absolutePath
    } catch (e: Exception) {
        logWidgetException(context, TAG, TAG, e)
        null
    }
