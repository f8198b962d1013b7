package com.selvifen.modules.appWidget

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.ImageProvider
import androidx.glance.action.ActionParameters
import androidx.glance.action.actionParametersOf
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.ContentScale
import androidx.glance.layout.fillMaxHeight
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import com.selvifen.R
import com.intuit.ssp.R as SDKR

/**
 * Parameters are looked up by these key objects, so the composable and its callback must share the
 * same keys rather than re-created names.
 */
val bannerTitleKey = ActionParameters.Key<String>("banner_title")
val bannerUrlKey = ActionParameters.Key<String>("banner_url")

// Event tracking params
val WidgetEventSizeKey = ActionParameters.Key<String>("widget_event_size")
val WidgetEventUserKey = ActionParameters.Key<String>("widget_event_user")
val WidgetParamBalanceKey = ActionParameters.Key<String>("widget_param_balance")
val WidgetParamUsageKey = ActionParameters.Key<String>("widget_param_usage")
val WidgetParamQuotaKey = ActionParameters.Key<String>("widget_param_quota")
val WidgetParamIMPoinKey = ActionParameters.Key<String>("widget_param_impoin")
val WidgetParamContentKey = ActionParameters.Key<String>("widget_param_content")
val WidgetParamBannerSlotKey = ActionParameters.Key<String>("widget_param_banner_slot")
val WidgetParamMsisdnKey = ActionParameters.Key<String>("widget_param_msisdn")

// ── Shared Feature Game Banner ────────────────────────────────────────────────

@Composable
private fun FeatureGameBanner(
    context: Context,
    imageUri: Uri,
    text: String,
    placeholderDrawableRes: Int,
    overlayBgDrawableRes: Int,
    textColorRes: Int,
    columnModifier: GlanceModifier = GlanceModifier.fillMaxHeight(),
    clickUrl: String = "",
    // Gamification params for GamificationGameClickCallback
    gamificationSlot: String = "0",
    gamificationContentId: String? = null,
    gamificationBalance: String? = null,
    gamificationUsage: String? = null,
    gamificationQuota: String? = null,
    gamificationIMPoin: String? = null,
    gamificationUserType: String? = null,
    gamificationMsisdn: String? = null,
    // Banner params for BannerClickCallback
    paramBalance: String? = null,
    paramUsage: String? = null,
    paramQuota: String? = null,
    paramIMPoin: String? = null,
    paramMsisdn: String? = null,
    paramUserType: String? = null
) {
    // A blank or whitespace-only clickUrl leaves the banner with no click action, and no
    // parameters are built.
    val widgetModifier =
        if (clickUrl.isNotBlank()) {
            val params =
                when {
                    // Gamification banners use GamificationGameClickCallback with full params
                    gamificationContentId != null || gamificationBalance != null -> {
                        // The size is always "4x2" here, and the slot defaults to "0". A missing
                        // user type is reported as "prepaid", lowercased like any given type.
                        actionParametersOf(
                            bannerTitleKey to text,
                            bannerUrlKey to clickUrl,
                            WidgetEventSizeKey to "4x2",
                            WidgetParamBannerSlotKey to gamificationSlot,
                            WidgetEventUserKey to (gamificationUserType?.lowercase() ?: "prepaid"),
                            WidgetParamBalanceKey to (gamificationBalance ?: ""),
                            WidgetParamUsageKey to (gamificationUsage ?: ""),
                            WidgetParamQuotaKey to (gamificationQuota ?: ""),
                            WidgetParamIMPoinKey to (gamificationIMPoin ?: ""),
                            WidgetParamContentKey to (gamificationContentId ?: ""),
                            WidgetParamMsisdnKey to (gamificationMsisdn ?: "")
                        )
                    }
                    // Other banners use BannerClickCallback, with user params when any are given
                    paramUserType != null ||
                        paramBalance != null ||
                        paramUsage != null ||
                        paramQuota != null ||
                        paramIMPoin != null ||
                        paramMsisdn != null -> {
                        // This branch is taken when any single user param is present. A missing
                        // user type becomes "guest" here, not "prepaid".
                        actionParametersOf(
                            bannerTitleKey to text,
                            bannerUrlKey to clickUrl,
                            WidgetEventUserKey to (paramUserType?.lowercase() ?: "guest"),
                            WidgetParamBalanceKey to (paramBalance ?: ""),
                            WidgetParamUsageKey to (paramUsage ?: ""),
                            WidgetParamQuotaKey to (paramQuota ?: ""),
                            WidgetParamIMPoinKey to (paramIMPoin ?: ""),
                            WidgetParamMsisdnKey to (paramMsisdn ?: "")
                        )
                    }
                    else -> {
                        // With no user params, only the title and URL are passed.
                        actionParametersOf(
                            bannerTitleKey to text,
                            bannerUrlKey to clickUrl
                        )
                    }
                }
            val callbackClass =
                if (gamificationContentId != null || gamificationBalance != null) {
                    GamificationGameClickCallback::class.java
                } else {
                    BannerClickCallback::class.java
                }
            columnModifier.clickable(actionRunCallback(callbackClass, params))
        } else {
            columnModifier
        }
    Column(
        modifier = widgetModifier,
        verticalAlignment = Alignment.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The corner radius clips the stretched image. BottomStart puts the caption at the bottom
        // edge.
        Box(
            modifier =
                GlanceModifier
                    .fillMaxHeight()
                    .fillMaxWidth()
                    .cornerRadius(widgetContentDimens(context).space12),
            contentAlignment = Alignment.BottomStart
        ) {
            // FillBounds stretches the image to the box and ignores its aspect ratio.
            FitBoxImage(
                imagePath = imageUri,
                modifier = GlanceModifier.fillMaxHeight().fillMaxWidth(),
                dimens = widgetContentDimens(context),
                placeholderDrawableRes = R.drawable.gradient_feature_game_banner,
                contentScaling = ContentScale.FillBounds
            )
            // The caption is one line on a gradient strip, padded 12 start, 8 top, 12 end and 12
            // bottom.
            Text(
                text = text,
                style =
                    TextStyle(fontFamily = widgetFontSemiBold, textAlign = TextAlign.Start).copy(
                        fontSize = context.resources.getDimension(SDKR.dimen._10ssp).sp,
                        color = ColorProvider(Color(context.getColor(textColorRes)))
                    ),
                maxLines = 1,
                modifier =
                    GlanceModifier
                        .fillMaxWidth()
                        .background(ImageProvider(R.drawable.gradient_banner_text_bg))
                        .padding(
                            12.dp(context),
                            8.dp(context),
                            12.dp(context),
                            12.dp(context)
                        )
            )
        }
    }
}
