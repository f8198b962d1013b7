package com.selvifen.modules.appWidget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.action.ActionParameters
import androidx.glance.action.actionParametersOf
import androidx.glance.appwidget.CircularProgressIndicator
import androidx.glance.appwidget.ImageProvider
import androidx.glance.appwidget.action.ActionCallback
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.ContentScale
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.layout.width
import androidx.glance.text.FontFamily
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle

/** The dynamic-string key of the special quota widget's empty state (R.string.sq_empty). */
const val STR_SQ_EMPTY = "sq_empty"

/** The semi-bold face of the feature game captions. */
internal val widgetFontSemiBold = FontFamily("sans-serif-medium")

/** Sizes of the feature game loading and error views, from the widget dimensions. */
internal class WidgetSize(
    val progressBareSmall: Dp,
    val textSizeXS: TextUnit,
    val space2: Dp,
    val space4: Dp,
    val space8: Dp
)

internal fun Context.widgetSize(): WidgetSize = widgetContentDimens().let {
    WidgetSize(it.space24, it.textSp10.value.sp, it.space2, it.space4, it.space8)
}

/** A size in dp scaled to the screen, as getWidgetBySizeViewByPort does. */
internal fun Int.dp(context: Context): Dp = getWidgetBySizeViewByPort(context)

/** An image drawn by its modifier's background alone. */
@Composable
internal fun GlanceAppImage(modifier: GlanceModifier) {
    Box(modifier = modifier) {}
}

/** The image at [imagePath] scaled into the box, or the placeholder while there is none. */
@Composable
internal fun FitBoxImage(
    imagePath: android.net.Uri?,
    modifier: GlanceModifier,
    dimens: WidgetContentDimens,
    placeholderDrawableRes: Int,
    contentScaling: ContentScale
) {
    Image(
        provider = imagePath?.let { ImageProvider(it) } ?: ImageProvider(placeholderDrawableRes),
        contentDescription = null,
        modifier = modifier,
        contentScale = contentScaling
    )
}

/** A loading view: the loading drawable when [gifLoadingStatus] is set, else a spinner. */
@Composable
internal fun WidgetPlaceHolder(
    loadingDrawable: Int,
    modifier: GlanceModifier,
    progressBarSize: Dp,
    gifLoadingStatus: Boolean
) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        if (gifLoadingStatus) {
            Image(ImageProvider(loadingDrawable), "Loading", GlanceModifier.size(progressBarSize))
        } else {
            CircularProgressIndicator(GlanceModifier.size(progressBarSize))
        }
    }
}

/** An error view: the warning icon and detail text, and below them the package button. */
@Composable
internal fun WidgetLoadingOrError(
    inactiveUserWarningDrawable: Int,
    packageDrawable: Int,
    buyButtonBgDrawable: Int,
    colorText: Int,
    textErrorDetail: String,
    textErrorButton: String,
    errorDrawableSize: Dp,
    textErrorSize: TextUnit,
    buyButtonSize: Dp,
    iconSize: Dp,
    textBuyPackSize: TextUnit,
    textErrorPadSize: Dp,
    textBuyPadStartSize: Dp,
    textBuyPadEndSize: Dp,
    modifier: GlanceModifier,
    errorDrawableOffset: Dp,
    errorContainerBg: Int,
    isActionBar: Boolean
) {
    Column(
        modifier = modifier.background(ImageProvider(errorContainerBg)).padding(errorDrawableOffset),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(ImageProvider(inactiveUserWarningDrawable), null, GlanceModifier.size(errorDrawableSize))
        Text(
            text = textErrorDetail,
            modifier = GlanceModifier.padding(vertical = textErrorPadSize),
            style = TextStyle(fontSize = textErrorSize, textAlign = TextAlign.Center)
        )
        Row(
            modifier = GlanceModifier.height(buyButtonSize).background(ImageProvider(buyButtonBgDrawable))
                .padding(start = textBuyPadStartSize, end = textBuyPadEndSize)
                .let { if (isActionBar) it.fillMaxWidth() else it },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(ImageProvider(packageDrawable), null, GlanceModifier.size(iconSize))
            Spacer(GlanceModifier.width(textErrorPadSize))
            Text(
                text = textErrorButton,
                style = TextStyle(
                    color = androidx.glance.unit.ColorProvider(colorText),
                    fontSize = textBuyPackSize,
                    fontWeight = FontWeight.Bold
                )
            )
        }
    }
}

/** Refreshes the special quota section of the widget, as its refresh icon asks. */
class RefreshSpecialQuotaAction : ActionCallback {
    override suspend fun onAction(context: Context, glanceId: GlanceId, parameters: ActionParameters) {
        WidgetRefreshCallback().onAction(context, glanceId, actionParametersOf(RefreshTypeKey to REFRESH_TYPE_SPECIAL_QUOTA))
    }
}
