package com.selvifen.modules.appWidget

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.action.ActionParameters
import androidx.glance.action.actionParametersOf
import androidx.glance.action.actionStartActivity
import androidx.glance.action.clickable
import androidx.glance.appwidget.CircularProgressIndicator
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxHeight
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.text.FontStyle
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import com.selvifen.datamodels.WelcomeRewardsData
import com.ixranix.bimatri.R
import com.ixranix.dynamicstrings.AppStrings

@Composable
fun WidgetSpecialQuotaView(
    userType: String,
    context: Context,
    specialQuotaData: WelcomeRewardsData?,
    isSpecialQuotaLoading: Boolean,
    isSpecialQuotaRefreshing: Boolean = false,
    isError: Boolean,
    refreshType: String? = "special_quota",
    specialQuotaDaysCount: String,
    topImageUri: Uri? = null,
    totalQuotaUri: Uri? = null,
    currentMonthQuotaImageUri: Uri? = null,
    impoinNonJoinedIconUri: Uri? = null,
    paramBalance: String? = null,
    paramUsage: String? = null,
    paramQuota: String? = null,
    paramIMPoin: String? = null,
    paramClaimed: String? = null,
    paramEligible: String? = null,
    paramMsisdn: String? = null,
) {
    // Dimensions are resolved from the context on each composition, so they follow the current
    // widget configuration.
    val widgetDimens = widgetContentDimens(context)
    val appStrings = AppStrings.getInstance()
    val widgetQuotaState = getWidgetQuotaState(null, userType)
    // The comparison ignores case, so "postpaid" and "Postpaid" also take the postpaid path.
    val isPostpaid = "POSTPAID".equals(userType, true)
    // actionParametersOf takes non-null String values, so absent params are sent as empty strings.
    // The product, transaction and content fields are always empty for this card.
    val specialQuotaCardClickParams = actionParametersOf(
        DeeplinkUrlKey to "MYIM3-REWARDS-SPECIAL-QUOTA",
        WidgetEventNameKey to "click_card",
        WidgetEventLabelKey to "Special quota",
        WidgetEventSizeKey to "4x2",
        WidgetEventUserKey to userType.lowercase(),
        WidgetParamBalanceKey to (paramBalance ?: ""),
        WidgetParamUsageKey to (paramUsage ?: ""),
        WidgetParamQuotaKey to (paramQuota ?: ""),
        WidgetParamIMPoinKey to (paramIMPoin ?: ""),
        WidgetParamVariantKey to "special_quota",
        WidgetParamProductNameKey to "",
        WidgetParamProductIdKey to "",
        WidgetParamTransactionTypeKey to "",
        WidgetParamContentKey to "",
        WidgetParamClaimedKey to (paramClaimed ?: ""),
        WidgetParamEligibleKey to (paramEligible ?: ""),
        WidgetParamMsisdnKey to (paramMsisdn ?: "")
    )
    Column(
        modifier = GlanceModifier.padding(horizontal = widgetDimens.space8)
    ) {
        Row(
            modifier = GlanceModifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalAlignment = Alignment.Horizontal.Start
        ) {
            // Refresh control of the section, not shown for postpaid users
            if (!isPostpaid) {
                // The spinner appears only when the refresh in progress belongs to this section.
                // refreshType defaults to "special_quota", and any other value keeps the refresh
                // icon clickable.
                if ((isSpecialQuotaLoading || isSpecialQuotaRefreshing) && refreshType == "special_quota") {
                    CircularProgressIndicator(
                        modifier = GlanceModifier.size(widgetDimens.space12),
                        color = widgetQuotaState.tabulatorMaskLoader
                    )
                } else {
                    Image(
                        modifier = GlanceModifier
                            .clickable(
                                onClick = actionRunCallback<RefreshSpecialQuotaAction>()
                            )
                            .size(widgetDimens.space24),
                        provider = ImageProvider(R.drawable.ic_refresh),
                        contentDescription = null
                    )
                }
            }
        }
        // The space8 gap keeps the header row apart from the card, whichever branch renders below.
        Spacer(modifier = GlanceModifier.height(widgetDimens.space8))
        if (isPostpaid) {
            SpecialQuotaNonEligibleNNonJoined(
                context,
                widgetQuotaState,
                appStrings.getString(context, "explore_myim3", R.string.explore_myim3),
                appStrings.getString(context, "see_special_offer_only_for_you", R.string.ssoofu),
                appStrings.getString(context, "open_myim3", R.string.open_myim3),
                "HOME"
            )
            // Postpaid users always get the explore card that opens HOME. Returning here skips
            // every special-quota state below, and the refresh row above stays empty for them.
            return@Column
        }

        // Kotlin binds && tighter than ||, so this reads as loading OR (error AND no data).
        // Loading always shows the placeholder, even over stale data. An error shows it only when
        // nothing was loaded before.
        if (isSpecialQuotaLoading || isError && specialQuotaData == null) {
            Column(
                modifier = GlanceModifier
                    .fillMaxWidth()
                    .padding(widgetDimens.space8)
                    .fillMaxHeight()
                    .background(ImageProvider(widgetQuotaState.widgetSpecialQuotaBackgroundDrawable)),
                verticalAlignment = Alignment.CenterVertically,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                if (isSpecialQuotaLoading) {
                    // The spinner size is space24 + space8, which makes it larger than the 24-unit
                    // refresh icon in the header.
                    CircularProgressIndicator(
                        modifier = GlanceModifier.size(widgetDimens.space24 + widgetDimens.space8),
                        color = widgetQuotaState.tabulatorMaskLoader
                    )
                } else {
                    // With two lines at most, the empty-state message is cut off rather than
                    // growing the card.
                    Text(
                        modifier = GlanceModifier.defaultWeight(),
                        maxLines = 2,
                        text = appStrings.getString(context, STR_SQ_EMPTY, R.string.sq_empty),
                        style = TextStyle(
                            color = widgetQuotaState.textTitleColor,
                            fontStyle = FontStyle.Normal,
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.Start
                        )
                    )
                }
            }
        } else if (specialQuotaData?.sts == "0") {
            // The active reward is looked up in the month-sorted list, using the response
            // datetime.
            val reward = sortRewardsByMonth(specialQuotaData?.rewards)
            val activeReward = getActiveReward(reward, specialQuotaData?.datetime)
            // Status "1" uses the same buy-a-package prompt as sts "-1" further down.
            if (activeReward?.status == "1") {
                SpecialQuotaNonEligibleNNonJoined(
                    context,
                    widgetQuotaState,
                    appStrings.getString(context, "special_quota_await", R.string.sqa),
                    appStrings.getString(context, "buy_any_pack_special_quota", R.string.baptgin),
                    appStrings.getString(context, "buypackages", R.string.buypackages),
                    "BUY",
                    "Special quota",
                    userType,
                    paramBalance,
                    paramUsage,
                    paramQuota,
                    paramIMPoin,
                    paramClaimed,
                    paramEligible,
                    paramMsisdn
                )
            } else {
                // These defaults stay in place unless the status is "0", "2" or "3", and that
                // includes a null activeReward.
                var subHeadingText =  appStrings.getString(context, "day_left", R.string.dltc)
                var buttonText = appStrings.getString(context, "claim_bonus", R.string.claim_bonus)
                when(activeReward?.status){
                    "0" -> {
                        // Throws NumberFormatException if specialQuotaDaysCount is not a plain
                        // integer string. A missing daysCount counts as 0. Example: "30" with
                        // daysCount 12 gives 18. The result goes negative if daysCount exceeds the
                        // total.
                        val remainingDays = specialQuotaDaysCount.toInt() - (activeReward?.daysCount ?: 0)
                        subHeadingText =  appStrings.getString(context, "day_left", R.string.dltc).replace("[DAYCOUNT]",remainingDays.toString())
                    }
                    "2" ->{
                        // Statuses "2" and "3" both switch the button to the details label. Only
                        // the subheading tells them apart.
                        subHeadingText =  appStrings.getString(context, "special_quota_claimed", R.string.ywcyb)
                        buttonText = appStrings.getString(context, "special_quota_details", R.string.details)
                    }
                    "3"->{
                        subHeadingText =  appStrings.getString(context, "special_quota_failed_title", R.string.tcphe)
                        buttonText = appStrings.getString(context, "special_quota_details", R.string.details)
                    }
                }
                Column(
                    modifier = GlanceModifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .padding(start = widgetDimens.space6)
                        .background(ImageProvider(widgetQuotaState.widgetSpecialQuotaBackgroundDrawable))
                ) {
                    // specialQuotaDaysCount receives the finished subheading text chosen above,
                    // not a number.
                    SpecialQuotaCardContent(
                        context = context,
                        headerIcon = topImageUri,
                        totalQuotaUri = totalQuotaUri,
                        widgetDimens = widgetDimens,
                        widgetQuotaState = widgetQuotaState,
                        specialQuotaDaysCount = subHeadingText,
                        currQuotaImageUri = currentMonthQuotaImageUri,
                        modifierClickable = GlanceModifier.clickable(
                            actionStartActivity<WidgetDeepLinkActivity>(specialQuotaCardClickParams)
                        ),
                        buttonText = buttonText
                    )
                }
            }
        } else {
            // This branch covers any sts other than "0", including null data when there is no
            // error. Only "-1" leads to the buy prompt. Every other value leads to the explore
            // card.
            if(specialQuotaData?.sts != "-1"){
                val headerText =  appStrings.getString(context, "explore_myim3", R.string.explore_myim3)
                val subHeadingText =  appStrings.getString(context, "see_special_offer_only_for_you", R.string.ssoofu)
                val buttonText = appStrings.getString(context, "open_myim3", R.string.open_myim3)
                SpecialQuotaNonEligibleNNonJoined(
                    context,
                    widgetQuotaState,
                    headerText,
                    subHeadingText,
                    buttonText,
                    "HOME",
                    "Special quota",
                    userType,
                    paramBalance,
                    paramUsage,
                    paramQuota,
                    paramIMPoin,
                    paramClaimed,
                    paramEligible,
                    paramMsisdn
                )
            } else {
                val headerText =  appStrings.getString(context, "special_quota_await", R.string.sqa)
                val subHeadingText =  appStrings.getString(context, "buy_any_pack_special_quota", R.string.baptgin)
                val buttonText = appStrings.getString(context, "buypackages", R.string.buypackages)
                SpecialQuotaNonEligibleNNonJoined(
                    context,
                    widgetQuotaState,
                    headerText,
                    subHeadingText,
                    buttonText,
                    "BUY",
                    "Special quota",
                    userType,
                    paramBalance,
                    paramUsage,
                    paramQuota,
                    paramIMPoin,
                    paramClaimed,
                    paramEligible,
                    paramMsisdn
                )
            }
        }
    }

}

// Keys of the action parameters passed on widget clicks
val DeeplinkUrlKey = ActionParameters.Key<String>("deeplink_url")
/**
 * Values are matched by these name strings, not by the variable names. Renaming a string breaks
 * every reader that looks the value up under the old name.
 */
val WidgetEventNameKey = ActionParameters.Key<String>("widget_event_name")
val WidgetEventLabelKey = ActionParameters.Key<String>("widget_event_label")
val WidgetEventSizeKey = ActionParameters.Key<String>("widget_event_size")
val WidgetEventUserKey = ActionParameters.Key<String>("widget_event_user")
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
