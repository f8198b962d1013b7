package com.selvifen.modules.appWidget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.action.ActionParameters
import androidx.glance.action.actionParametersOf
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxHeight
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.text.FontWeight
import androidx.glance.text.TextAlign
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import com.selvifen.datamodels.WelcomeRewards
import com.selvifen.utils.DateUtils
import com.ixranix.bimatri.R
import java.text.SimpleDateFormat
import java.util.Locale

val DeeplinkUrlKey = ActionParameters.Key<String>("deeplink_url")
val WidgetEventLabelKey = ActionParameters.Key<String>("widget_event_label")
val WidgetEventSizeKey = ActionParameters.Key<String>("widget_event_size")
val WidgetEventUserKey = ActionParameters.Key<String>("widget_event_user")
val WidgetEventNameKey = ActionParameters.Key<String>("widget_event_name")
val WidgetParamBalanceKey = ActionParameters.Key<String>("widget_param_balance")
val WidgetParamUsageKey = ActionParameters.Key<String>("widget_param_usage")
val WidgetParamQuotaKey = ActionParameters.Key<String>("widget_param_quota")
val WidgetParamIMPoinKey = ActionParameters.Key<String>("widget_param_impoin")
val WidgetParamProductNameKey = ActionParameters.Key<String>("widget_param_product_name")
val WidgetParamProductIdKey = ActionParameters.Key<String>("widget_param_product_id")
val WidgetParamTransactionTypeKey = ActionParameters.Key<String>("widget_param_transaction_type")
val WidgetParamVariantKey = ActionParameters.Key<String>("widget_param_variant")
val WidgetParamContentKey = ActionParameters.Key<String>("widget_param_content")
val WidgetParamClaimedKey = ActionParameters.Key<String>("widget_param_claimed")
val WidgetParamEligibleKey = ActionParameters.Key<String>("widget_param_eligible")
val WidgetParamMsisdnKey = ActionParameters.Key<String>("widget_param_msisdn")

/**
 * Matches any single non-digit character. It is used to strip everything but digits from a month
 * label.
 */
const val MONTH_REGEX = "[^0-9]"

@Composable
private fun SpecialQuotaNonEligibleNNonJoined(
    context: Context,
    state: WidgetQuotaState,
    title: String,
    description: String,
    buttonText: String,
    deeplinkUrl: String,
    event_label: String? = null,
    event_user: String? = null,
    param_balance: String? = null,
    param_usage: String? = null,
    param_quota: String? = null,
    param_impoin: String? = null,
    param_claim: String? = null,
    param_eligible: String? = null,
    param_msisdn: String? = null,
) {
    // Without a label only the deeplink is sent. With a label, every tracking key is filled, and
    // absent values become empty strings so the key set stays the same.
    val parameters = if (!event_label.isNullOrBlank()) {
        actionParametersOf(
            DeeplinkUrlKey to deeplinkUrl,
            WidgetEventNameKey to "click_btn",
            WidgetEventLabelKey to event_label,
            WidgetEventSizeKey to "4x2",
            WidgetEventUserKey to (event_user?.lowercase() ?: "guest"),
            WidgetParamBalanceKey to (param_balance ?: ""),
            WidgetParamUsageKey to (param_usage ?: ""),
            WidgetParamQuotaKey to (param_quota ?: ""),
            WidgetParamIMPoinKey to (param_impoin ?: ""),
            WidgetParamVariantKey to "special_quota",
            WidgetParamProductNameKey to "",
            WidgetParamProductIdKey to "",
            WidgetParamTransactionTypeKey to "",
            WidgetParamContentKey to "",
            WidgetParamClaimedKey to (param_claim ?: ""),
            WidgetParamEligibleKey to (param_eligible ?: ""),
            WidgetParamMsisdnKey to (param_msisdn ?: "")
        )
    } else {
        actionParametersOf(DeeplinkUrlKey to deeplinkUrl)
    }

    Column(
        modifier = GlanceModifier
            .fillMaxWidth()
            .fillMaxHeight()
            .padding(horizontal = widgetContentDimens(context).space6)
            .background(ImageProvider(state.widgetSpecialQuotaBackgroundDrawable)),
        verticalAlignment = Alignment.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The equally weighted spacers split the leftover height evenly around the logo, the text
        // block and the button row.
        Spacer(modifier = GlanceModifier.defaultWeight())

        Image(
            provider = ImageProvider(state.launcherIcon),
            contentDescription = "Logo",
            modifier = GlanceModifier
                .size( widgetContentDimens(context).space25)
        )

        Spacer(modifier = GlanceModifier.defaultWeight())

        Text(
            text = title,
            style = TextStyle(
                color = widgetResourceColor(context, state.colorRed),
                fontSize = (widgetContentDimens(context).textGlanceLabel12sp).asWidgetSp(),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            ),
            maxLines = 1
        )

        Text(
            text = description,
            style = TextStyle(
                color = widgetResourceColor(context, R.color.gray8),
                fontSize = (widgetContentDimens(context).textGlanceLabel10sp).asWidgetSp(),
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center
            ),
            maxLines = 1
        )

        Spacer(modifier = GlanceModifier.defaultWeight())

        Row(
            modifier = GlanceModifier
                .fillMaxWidth()
                .padding(top = widgetContentDimens(context).space4),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalAlignment = Alignment.CenterVertically
        ) {
            SpecialQuotaNonEligibleNNonJoinedButton(state, parameters, context, buttonText)
        }

        Spacer(modifier = GlanceModifier.defaultWeight())
    }
}

fun sortRewardsByMonth(rewards: List<WelcomeRewards>?): ArrayList<WelcomeRewards> {
    // Both null and empty input give a fresh empty list, never null.
    if (rewards == null || rewards.isEmpty()) {
        return arrayListOf()
    }
    // A stable sort, so rewards with equal month numbers keep their input order. The result is a
    // new list, and the input is left untouched.
    return ArrayList(
        rewards.sortedWith { item1, item2 ->
            // Ekstraksi angka dan pengubahan ke Int
            val num1 = item1.month?.replace(Regex(MONTH_REGEX), "")?.toIntOrNull() ?: Int.MAX_VALUE
            val num2 = item2.month?.replace(Regex(MONTH_REGEX), "")?.toIntOrNull() ?: Int.MAX_VALUE
            num1.compareTo(num2)
        })
}

/**
 * Returns null when the rewards are null or empty, the date is null or empty, or nothing matches.
 */
fun getActiveReward(rewards : List<WelcomeRewards>?, dateTimeStr: String?) : WelcomeRewards? {
    if(rewards is List<WelcomeRewards> && rewards.isNotEmpty()) {
        if (dateTimeStr != null && dateTimeStr.isNotEmpty()) {
            val formatter = SimpleDateFormat(DateUtils.DATE_FORMAT_10, Locale.getDefault())
            // If any start or end the search reaches fails to parse, the whole lookup returns
            // null, even when a later reward would have matched.
            return try {
                val dateTime = formatter.parse(dateTimeStr)
                // The first reward whose window contains the date wins. Both bounds are strict, so
                // a date exactly equal to a reward's start or end matches neither. Rewards missing
                // start or end are skipped.
                rewards.find { reward ->
                    (reward.start != null && reward.end != null) && (dateTime?.after(
                        formatter.parse(
                            reward.start ?: ""
                        )
                    ) == true && dateTime.before(
                        formatter.parse(
                            reward.end ?: ""
                        )
                    ) == true)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }
    return null
}
