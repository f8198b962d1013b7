package com.selvifen.modules.appWidget

import android.content.Context
import android.graphics.Bitmap
import androidx.annotation.ColorRes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.glance.color.ColorProvider
import androidx.glance.unit.ColorProvider
import com.bumptech.glide.Glide
import com.selvifen.datamodels.DashboardData
import com.selvifen.utils.TraceUtils
import com.ixranix.bimatri.R
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.util.Collections
import java.util.WeakHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Weak keys let a Context be collected once nothing else holds it, so the cache never keeps a
 * Context alive. The synchronized wrapper serializes the individual map calls.
 */
internal val widgetContentDimensCache = Collections.synchronizedMap(WeakHashMap<Context, WidgetContentDimens>())

// Widget dimensions are resolved once per context and cached.
internal fun Context.widgetContentDimens(): WidgetContentDimens =
    widgetContentDimensCache.getOrPut(this) {
        // The arguments are positional, so their order must match the WidgetContentDimens
        // constructor exactly. Each number repeats the size named in its resource id.
        WidgetContentDimens(
            widgetDimenDp(com.selvifen.common.R.dimen._1dp, 1f),
            widgetDimenDp(com.selvifen.common.R.dimen._2dp, 2f),
            widgetDimenDp(com.selvifen.common.R.dimen._3dp, 3f),
            widgetDimenDp(com.selvifen.common.R.dimen._4dp, 4f),
            widgetDimenDp(com.selvifen.common.R.dimen._6dp, 6f),
            widgetDimenDp(com.selvifen.common.R.dimen._8dp, 8f),
            widgetDimenDp(com.selvifen.common.R.dimen._9dp, 9f),
            widgetDimenDp(com.selvifen.common.R.dimen._10dp, 10f),
            widgetDimenDp(com.selvifen.common.R.dimen._12dp, 12f),
            widgetDimenDp(com.selvifen.common.R.dimen._13dp, 13f),
            widgetDimenDp(com.selvifen.common.R.dimen._14dp, 14f),
            widgetDimenDp(com.selvifen.common.R.dimen._15dp, 15f),
            widgetDimenDp(com.selvifen.common.R.dimen._16dp, 16f),
            widgetDimenDp(com.selvifen.common.R.dimen._20dp, 20f),
            widgetDimenDp(com.selvifen.common.R.dimen._24dp, 24f),
            widgetDimenDp(com.selvifen.common.R.dimen._25dp, 25f),
            widgetDimenDp(com.selvifen.common.R.dimen._26dp, 26f),
            widgetDimenDp(com.selvifen.common.R.dimen._36dp, 36f),
            widgetDimenDp(com.selvifen.common.R.dimen._46dp, 46f),
            widgetDimenDp(com.selvifen.common.R.dimen._80dp, 80f),
            widgetDimenDp(com.selvifen.common.R.dimen._90dp, 90f),
            widgetDimenDp(com.selvifen.common.R.dimen._120dp, 120f),
            widgetDimenDp(com.selvifen.common.R.dimen._140dp, 140f),
            widgetDimenDp(com.selvifen.common.R.dimen._308dp, 308f),
            widgetDimenDp(com.selvifen.common.R.dimen._9sp, 9f),
            widgetDimenDp(com.selvifen.common.R.dimen._11sp, 11f),
            widgetDimenDp(com.selvifen.common.R.dimen._13sp, 13f),
            widgetDimenDp(com.selvifen.common.R.dimen._15sp, 15f),
            widgetDimenDp(com.selvifen.common.R.dimen._16sp, 16f),
        )
    }

private fun Float.asWidgetSp(): TextUnit = this.sp

internal fun Context.widgetResourceColor(@ColorRes colorResId: Int): ColorProvider =
    ColorProvider(
        day = Color(ContextCompat.getColor(this, colorResId)),
        night = Color(ContextCompat.getColor(this, colorResId))
    )

/**
 * The user type is matched case-insensitively. An unrecognised type gets prepaid styling with
 * every alert flag false, and so does a null dashboardData or a null smartAlerts list.
 */
internal fun getWidgetQuotaState(dashboardData: DashboardData?, userType: String): WidgetQuotaState {
    val upperCaseType = userType.uppercase()

    // Default values for both Prepaid and Postpaid
    var lowBalance: Boolean
    var outOfQuota: Boolean
    var billReady = false
    var billOverdue = false
    var dueDate = false
    var softBlock = false
    // Each when branch must assign every one of these vals exactly once, so a new branch has to
    // set all of them.
    val isPostpaid: Boolean

    // UI Variables
    val bgDrawable: Int
    val bgAlphaDrawable: Int
    val titleColor: Int
    val subtitleColor: Int
    val bodyColor: Int

    when (upperCaseType) {
        "PREPAID" -> {
            isPostpaid = false
            bgDrawable = R.drawable.bg_app_widget_white_16_radius
            bgAlphaDrawable = R.drawable.bg_app_widget_white_16_radius
            titleColor = R.color.red1
            subtitleColor = R.color.black_5
            bodyColor = R.color.black22

            val smartAlerts = dashboardData?.smartAlerts
            if (smartAlerts != null) {
                // Initialize flags
                lowBalance = false
                outOfQuota = false

                // A flag turns true if any alert in the list matches, so alert order and duplicate
                // alerts do not change the result.
                for (alert in smartAlerts) {
                    // "LOWBALANCE" or "EMG_SERVICE" both count as low balance
                    if (alert.rule.equals("LOWBALANCE", ignoreCase = true) ||
                        alert.rule.equals("EMG_SERVICE", ignoreCase = true)
                    ) {
                        lowBalance = true
                    }
                    if (alert.rule.equals("OUT_OF_QUOTA", ignoreCase = true)) {
                        outOfQuota = true
                    }
                }
            } else {
                lowBalance = false
                outOfQuota = false
            }
        }

        "POSTPAID" -> {
            isPostpaid = true
            // Postpaid Specific Logic
            bgDrawable = R.drawable.ic_widget_postpaid_large
            bgAlphaDrawable = R.drawable.bg_app_widget_white_16_radius_postpaid
            titleColor = R.color.white1
            subtitleColor = R.color.white1
            bodyColor = R.color.white1

            val smartAlerts = dashboardData?.smartAlerts
            if (smartAlerts != null) {
                // Initialize flags
                outOfQuota = false
                billReady = false
                billOverdue = false
                dueDate = false
                softBlock = false

                for (alert in smartAlerts) {
                    if (alert.rule.equals("POSTPAID_BILL_READY", ignoreCase = true)) {
                        billReady = true
                    }
                    if (alert.rule.equals("POSTPAID_DUEDATE", ignoreCase = true)) {
                        dueDate = true
                    }
                    if (alert.rule.equals("BILL_OVER_DUE", ignoreCase = true)) {
                        billOverdue = true
                    }
                    if (alert.rule.equals("SOFTBLOCK", ignoreCase = true) ||
                        alert.rule.equals("SOFTBLOCK_TODAY", ignoreCase = true)
                    ) {
                        softBlock = true
                    }
                    if (alert.rule.equals("OUT_OF_QUOTA", ignoreCase = true)) {
                        outOfQuota = true
                    }
                }
            } else {
                outOfQuota = false
            }
            // Postpaid never reports low balance, even when a LOWBALANCE or EMG_SERVICE alert is
            // present.
            lowBalance = false
        }

        else -> {
            isPostpaid = false
            // Default to Prepaid style if unknown type
            bgDrawable = R.drawable.bg_app_widget_white_16_radius
            bgAlphaDrawable = R.drawable.bg_app_widget_white_16_radius
            titleColor = R.color.red1
            subtitleColor = R.color.black_5
            bodyColor = R.color.black22
            lowBalance = false
            outOfQuota = false
        }
    }

    // Define border based on type
    val borderDrawable = if (isPostpaid)
        R.drawable.bg_app_widget_black_stoke_16_radius_border
    else
        R.drawable.bg_app_widget_gray_stoke_16_radius_border

    // Define large widget background and border
    val largeBgDrawable = if (isPostpaid)
        R.drawable.ic_widget_postpaid_4_1
    else
        R.drawable.bg_app_widget_white_16_radius

    val largeBorderDrawable = if (isPostpaid)
        R.drawable.bg_app_widget_black_stoke_16_radius_border
    else
        R.drawable.bg_app_widget_grey_border_16_radius

    // Some flag names differ from their alert meaning: isQuota is out of quota, isNotification is
    // bill ready, isOverdueNotifiction is bill overdue, and isTyphoon is soft block.
    return WidgetQuotaState(
        bg = bgDrawable,
        bgAlphaBg = bgAlphaDrawable,
        alertIcon = R.drawable.ic_widget_myim3_logo,
        isLowQuota = lowBalance,
        isQuota = outOfQuota,
        isNotification = billReady,
        isOverdueNotifiction = billOverdue,
        isDueDate = dueDate,
        isTyphoon = softBlock,
        refreshIcon = R.drawable.ic_refresh_grey,
        statusTitleColor = titleColor,
        subTitleColor = subtitleColor,
        textDescColor = bodyColor,
        isPostPaid = isPostpaid,
        dateColor = R.color.red1,
        btnBgTint = R.color.black_5,
        textBtnColor = R.color.black22,
        headerColor = R.color.gray8,
        timeColor = R.color.gray89,
        myIm3LogoColor = R.color.white1,
        aboutIdColor = R.color.black50,
        bannerBgColor = R.color.red1,
        switchTrackColor = R.color.transparent,
        borderResId = borderDrawable,
        largeWidgetBackground = largeBgDrawable,
        largeWidgetBorder = largeBorderDrawable
    )
}

/**
 * The blocking get() runs on the IO dispatcher, because Glide rejects synchronous loads on the
 * main thread.
 */
internal suspend fun loadBitmapWithGlide(context: Context, url: String): Bitmap? = withContext(Dispatchers.IO) {
    try {
        // The application context keeps the request from being tied to an Activity's lifecycle.
        // The timeout is 30000 ms, which is 30 s.
        Glide.with(context.applicationContext)
            .asBitmap()
            .load(url)
            .timeout(30000)
            .submit()
            .get()
    } catch (e: Exception) {
        // Any failure, including a timeout, is logged and turned into a null bitmap instead of
        // being thrown to the caller.
        context.logWidgetException("AppWidgetLargeBanner", "loadBitmapWithGlide", e, requestName = "Glide image download")
        null
    }
}

internal fun logWidgetLargeBanner(
    step: String,
    message: String,
    appWidgetId: Int? = null,
    throwable: Throwable? = null,
    context: Context? = null,
) {
    // The id segment is empty when no id is given. For example, step "fetch", id 7 and message
    // "ok" give "[fetch] appWidgetId=7 ok".
    val prefix = appWidgetId?.let { " appWidgetId=$it" }.orEmpty()
    val logLine = "[$step]$prefix $message"
    if (throwable != null) {
        TraceUtils.logE("AppWidgetLargeBanner", "$logLine | ${throwable.javaClass.simpleName}: ${throwable.message}")
        (throwable as? Exception)?.let(TraceUtils::logException)
    } else {
        TraceUtils.logE("AppWidgetLargeBanner", logLine)
    }
    // A file log entry needs a context, plus either a throwable or a message that
    // isWidgetFailureLogMessage accepts.
    if (context != null && (throwable != null || isWidgetFailureLogMessage(message))) {
        context.logWidgetApiErrorToFile(
            logKey = "Large",
            trigger = WidgetApiLogTrigger.FIRST_LOAD,
            endpoint = step,
            message = message,
            componentName = "Banner",
            appWidgetId = appWidgetId,
            throwable = throwable,
        )
    }
}

/** Stable banner cache file name per widget instance. */
internal fun largeWidgetBannerCacheFileName(appWidgetId: Int): String =
    "widget_large_banner_$appWidgetId.png"

/**
 * mkdirs is called every time and does nothing when the directory already exists. Files live in
 * the app-private files directory.
 */
internal fun widgetBannerCacheFile(context: Context, fileName: String): File =
    File(context.applicationContext.filesDir, "widget_images").apply { mkdirs() }
        .let { dir -> File(dir, fileName) }

internal fun largeWidgetBannerFileReadable(filePath: String?): Boolean {
    if (filePath.isNullOrBlank()) return false
    val file = File(filePath)
    // A zero-length file counts as unusable, so an empty leftover from a failed write is treated
    // the same as a missing file.
    return file.exists() && file.length() > 0L
}

@Throws(FileNotFoundException::class)
internal fun saveWidgetBannerBitmap(context: Context, bitmap: Bitmap, fileName: String): File {
    val imageFile = widgetBannerCacheFile(context, fileName)
    // An existing file with the same name is overwritten. use closes the stream even if compress
    // throws. PNG is lossless, so the quality value has no effect.
    FileOutputStream(imageFile).use { fos ->
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
    }
    return imageFile
}
