package com.selvifen.modules.appWidget

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.action.ActionParameters
import androidx.glance.action.actionParametersOf
import androidx.glance.action.clickable
import androidx.glance.appwidget.ImageProvider
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.ContentScale
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxHeight
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import com.selvifen.modules.myim3.model.ImPointData
import com.ixranix.bimatri.R
import java.util.Locale

// Keys for the parameters passed to the widget card click callback.
public val DeeplinkUrlKey: ActionParameters.Key<String> = ActionParameters.Key<String>("deeplink_url")
public val WidgetEventNameKey: ActionParameters.Key<String> = ActionParameters.Key<String>("widget_event_name")
public val WidgetEventLabelKey: ActionParameters.Key<String> = ActionParameters.Key<String>("widget_event_label")
public val WidgetEventSizeKey: ActionParameters.Key<String> = ActionParameters.Key<String>("widget_event_size")
public val WidgetEventUserKey: ActionParameters.Key<String> = ActionParameters.Key<String>("widget_event_user")
public val WidgetParamBalanceKey: ActionParameters.Key<String> = ActionParameters.Key<String>("widget_param_balance")
public val WidgetParamUsageKey: ActionParameters.Key<String> = ActionParameters.Key<String>("widget_param_usage")
public val WidgetParamQuotaKey: ActionParameters.Key<String> = ActionParameters.Key<String>("widget_param_quota")
public val WidgetParamIMPoinKey: ActionParameters.Key<String> = ActionParameters.Key<String>("widget_param_impoin")
public val WidgetParamVariantKey: ActionParameters.Key<String> = ActionParameters.Key<String>("widget_param_variant")
public val WidgetParamProductNameKey: ActionParameters.Key<String> = ActionParameters.Key<String>("widget_param_product_name")
public val WidgetParamProductIdKey: ActionParameters.Key<String> = ActionParameters.Key<String>("widget_param_product_id")
public val WidgetParamTransactionTypeKey: ActionParameters.Key<String> = ActionParameters.Key<String>("widget_param_transaction_type")
public val WidgetParamMsisdnKey: ActionParameters.Key<String> = ActionParameters.Key<String>("widget_param_msisdn")

/**
 * Widget card for point status: a refresh row, then loading or error content, the tier card, or a
 * join image.
 */
@Composable
public fun LmsPointStatusView(
  userType: String,
  context: Context,
  lmsPointData: ImPointData?,
  isImPoinLoading: Boolean,
  isImPoinRefreshing: Boolean = false,
  isError: Boolean,
  refreshType: String? = "impoin_lms",
  impoinNonJoinedIconUri: Uri? = null,
  paramBalance: String? = null,
  paramUsage: String? = null,
  paramQuota: String? = null,
  paramIMPoin: String? = null,
  paramMsisdn: String? = null
): Unit {
  // No dashboard data is passed, so the state depends only on the user type.
  val state = getWidgetQuotaState(dashboardData = null, userType = userType)
  // The whole card is one click target. Null tracking values are sent as empty strings, and the
  // product fields are always empty for this variant.
  Column(modifier = GlanceModifier
      .padding(horizontal = context.widgetContentDimens().space8)
      .clickable(onClick = actionRunCallback<WidgetCardClickCallback>(parameters = actionParametersOf(
      DeeplinkUrlKey.to(value = "REWARDS"), WidgetEventNameKey.to(value =
      "click_card"), WidgetEventLabelKey.to(value = "Impoin"), WidgetEventSizeKey.to(value =
      "4x2"), WidgetEventUserKey.to(value = userType.lowercase(Locale.ROOT)),
      WidgetParamBalanceKey.to(value = paramBalance ?: ""), WidgetParamUsageKey.to(value =
      paramUsage ?: ""), WidgetParamQuotaKey.to(value = paramQuota ?: ""), WidgetParamIMPoinKey.to(value =
      paramIMPoin ?: ""), WidgetParamVariantKey.to(value = "impoin"), WidgetParamProductNameKey.to(value =
      ""), WidgetParamProductIdKey.to(value = ""), WidgetParamTransactionTypeKey.to(value =
      ""), WidgetParamMsisdnKey.to(value = paramMsisdn ?: ""))))) {
    Row(modifier = GlanceModifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Horizontal.Start,
        verticalAlignment = Alignment.Vertical.CenterVertically) {
        lmsPointStatusRowContent(state = state, context = context,
            isImPoinLoading = isImPoinLoading, isImPoinRefreshing = isImPoinRefreshing,
            refreshType = refreshType) }
    Spacer(modifier = GlanceModifier.height(context.widgetContentDimens().space8))
    // Show the error view only when no point data exists, so data from an earlier load stays
    // visible even if the latest refresh failed.
    val hasError = isError && lmsPointData == null
    // While loading, or on error without data, the framed loading content is drawn. When not
    // loading, with no error and no data, nothing is drawn below the spacer.
    if (isImPoinLoading.not() && hasError.not()) {
      if (lmsPointData != null) {
        // Only a return code of "0", in any case, counts as joined. Any other code shows the join
        // image instead of the tier card.
        val isJoined = lmsPointData.returnCode.equals("0", ignoreCase = true)
        // A missing redeemable count is shown as "0".
        val redeemable = lmsPointData.redeemablePoints ?: "0"
        if (isJoined) {
          val tier = lmsPointData.tierLevel
          // A null or unrecognised tier falls back to the red color.
          val borderResId = when(tier?.lowercase()) {
            "silver" -> R.color.impoin_c2_silver
            "gold" -> R.color.impoin_c2_gold
            "platinum" -> R.color.impoin_c2_platinum
            else -> R.color.impoin_c2_red
          }
          // The border drawable behind a space1 padding leaves a thin frame around the tier
          // content.
          Column(modifier = GlanceModifier
            .background(imageProvider = ImageProvider(resId = state.widgetLoadingErrorBorderDrawable))
            .padding(context.widgetContentDimens().space1)
          ) {
            lmsPointTierContent(state = state, context = context,
                borderResId = borderResId, redeemable = redeemable,
                imPoinData = lmsPointData) }
        } else {
          // A remote icon takes precedence over the bundled, language-specific join image
          Image(provider = if (impoinNonJoinedIconUri != null) {
            ImageProvider(uri = impoinNonJoinedIconUri)
          } else {
            // Only a trimmed "id" language, in any case, picks the Indonesian image. Every other
            // language gets the English one.
            ImageProvider(resId = if (getUserLanguage(context).trim().equals("id", ignoreCase =
                true)) state.widgetJoinImpoinIconDrawableID else state.widgetJoinImpoinIconDrawableEn)
          },
              contentDescription = "widget_impoin",
              modifier = GlanceModifier.fillMaxWidth().fillMaxHeight(),
              contentScale = ContentScale.FillBounds)
        }
      }
    } else {
      Column(
          verticalAlignment = Alignment.Vertical.CenterVertically,
          horizontalAlignment = Alignment.Horizontal.CenterHorizontally,
          modifier = GlanceModifier
              .fillMaxWidth()
              .padding(context.widgetContentDimens().space8)
              .fillMaxHeight()
              .background(imageProvider = ImageProvider(resId = state.widgetLoadingErrorBorderDrawable))){
          lmsPointLoadingContent(isImPoinLoading = isImPoinLoading,
              state = state, context = context) }
    }
  }
}
