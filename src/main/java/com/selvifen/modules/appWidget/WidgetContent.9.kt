package com.selvifen.modules.appWidget

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.glance.ColorFilter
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
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.ContentScale
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxHeight
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.width
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import com.selvifen.dataclass.CommercialPackage
import com.selvifen.dataclass.PackageData
import com.google.gson.Gson

/**
 * ActionParameters keys are identified by their name string, so these strings decide which value
 * the click callback gets back.
 */
@JvmField
val PackDetailsJsonKey = ActionParameters.Key<String>("pack_details_json")

@JvmField
val WidgetEventUserKey = ActionParameters.Key<String>("widget_event_user")

@JvmField
val WidgetEventSizeKey = ActionParameters.Key<String>("widget_event_size")

@JvmField
val WidgetParamVariantKey = ActionParameters.Key<String>("widget_param_variant")
@JvmField
val WidgetParamBalanceKey = ActionParameters.Key<String>("widget_param_balance")
@JvmField
val WidgetParamUsageKey = ActionParameters.Key<String>("widget_param_usage")
@JvmField
val WidgetParamQuotaKey = ActionParameters.Key<String>("widget_param_quota")
@JvmField
val WidgetParamIMPoinKey = ActionParameters.Key<String>("widget_param_impoin")
@JvmField
val WidgetParamMsisdnKey = ActionParameters.Key<String>("widget_param_msisdn")

@JvmField
val WidgetParamTransactionTypeKey = ActionParameters.Key<String>("widget_param_transaction_type")




/**
 * Medium hot-promo widget body. It has a header row, then either a loading or error placeholder,
 * or a three-part pack row: footer description, price, and a tinted ribbon. Tapping the pack row
 * runs HotPromoClickCallback.
 */
@Composable
fun WidgetMediumHotPromo(
    context: Context,
    userType: String,
    isHotPromoLoading: Boolean,
    isHotPromoRefreshing: Boolean = false,
    isError: Boolean,
    hotPromoData: PackageData? = null,
    footerIconUri: Uri? = null,
    refreshType: String = "medium_hot_promo",
    eventSize: String? = null,
    eventVariant: String? = null,
    paramBalance: String? = null,
    paramUsage: String? = null,
    paramQuota: String? = null,
    paramIMPoin: String? = null,
    paramMsisdn: String? = null,
    isHideMaxHeight: Boolean = false,
    isWidgetRowSize4: Boolean = false,
    refreshClickParameters: ActionParameters? = null,
    ) {
    val widgetQuotaState = getWidgetQuotaState(
        null, userType
    )

    Column(
        modifier = GlanceModifier
            .fillMaxSize()
            .padding(horizontal = context.widgetContentDimens().space8),
    ) {
        Row(
            modifier = GlanceModifier.fillMaxWidth(),
            horizontalAlignment = Alignment.Horizontal.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            hotPromoRowContent(
                context,
                widgetQuotaState,
                isHotPromoLoading,
                isHotPromoRefreshing,
                refreshClickParameters,
                refreshType
            )
        }
        Spacer(modifier = GlanceModifier.height(context.widgetContentDimens().space8))

        // The placeholder shows while loading, or on error when there is no data. An error that
        // arrives with earlier data still present renders that data instead.
        if (isHotPromoLoading || (isError && hotPromoData == null)) {
            Column(
                modifier = GlanceModifier
                    .fillMaxWidth()
                    .then(if (isHideMaxHeight)GlanceModifier.defaultWeight() else GlanceModifier.fillMaxHeight())
                    .padding(context.widgetContentDimens().space8)
                    .background(ImageProvider(widgetQuotaState.widgetLoadingErrorBorderDrawable)),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalAlignment = Alignment.CenterVertically
            ) {
                hotPromoLoadingContent(isHotPromoLoading, widgetQuotaState, context)
            }

        } else {
            var footerBorderBackground = widgetQuotaState.widgetGrayStrokeBorderDrawable
            var spacePadding: Dp = context.widgetContentDimens().space1
            var footerTopBackground = widgetQuotaState.widgetPrepaidBonusBackgroundDrawable
            var footerBottomBackground =
                widgetQuotaState.widgetPrepaidPackAllCornerBackgroundDrawable
            var footerSpaceBackground =
                widgetQuotaState.widgetPrepaidPackBackgroundDrawable
            var footerRibbonCornerBackground =
                widgetQuotaState.widgetRibbonCornerDrawable
            var footerRibbonColor = widgetQuotaState.colorRibbonTwo
            // Postpaid swaps the border and the pack backgrounds only. The ribbon corner drawable
            // and its tint stay the same for both user types.
            if (widgetQuotaState.isPostPaid) {
                footerBorderBackground = widgetQuotaState.widgetLightBlackStrokeBorderDrawable
                footerTopBackground = widgetQuotaState.widgetPostpaidBonusBackgroundDrawable
                footerBottomBackground = widgetQuotaState.widgetPostpaidPackAllCornerBackgroundDrawable
                footerSpaceBackground = widgetQuotaState.widgetPostpaidPackBackgroundDrawable
            }
            // When the package list is null or empty, an empty CommercialPackage stands in, so
            // every field below falls back to its default. Only the first package is ever shown.
            var packageData = CommercialPackage()
            hotPromoData?.commercialPackage?.let {
                if (it.isNotEmpty()){
                    packageData = it[0]
                }
            }

            var footerDescription = packageData.packageFooterDesc?:""
            var ribbonPrimaryText = packageData.packageRibbon?:""
            var ribbonSecondaryText = packageData.commercialAttribute?.packageRibbon2 ?: ""
            var colorHex = packageData.commercialAttribute?.antiSpamColor ?: ""
            if (colorHex.trim().isNotEmpty()) {
                colorHex.split(",")
                // Only the first entry of the comma-separated antiSpamColor is used, trimmed. A
                // blank attribute keeps colorRibbonTwo. The result goes straight to parseColor for
                // the ribbon tint.
                footerRibbonColor  = colorHex.split(",").firstOrNull()?.trim()?:widgetQuotaState.colorRibbonTwo

            }
            var footerRibbonCornerSecondaryTextColor = widgetQuotaState.colorWhite1
            // antiSpamType is matched without regard to case. Only BASIC switches the secondary
            // ribbon text to secondaryTextColor. Any other value, or a missing one, keeps
            // colorWhite1.
            packageData.commercialAttribute?.antiSpamType?.let {attributeValue->
                when (attributeValue.uppercase()) {
                    "BASIC" -> footerRibbonCornerSecondaryTextColor = widgetQuotaState.secondaryTextColor
                    "PLUS" -> footerRibbonCornerSecondaryTextColor = widgetQuotaState.colorWhite1
                    else ->  footerRibbonCornerSecondaryTextColor = widgetQuotaState.colorWhite1
                }
            }

            // The ribbon fits about 18 characters across both lines, with at most 13 for the
            // primary line and 5 for the secondary line when the primary one is too long.
            // Truncation only ever shortens the secondary text, except when the primary text is
            // longer than 13.
            val totalCharacterCountPermissible = 18
            val totalCharacterCountRibbonOnePermissible = 13
            val totalCharacterCountRibbonSecondPermissible = 5

            // Combined length under 18: only a secondary text longer than 12 is cut, to 9
            // characters plus "...". For example, 3 + 14 = 17 gives a 12-character secondary.
            if ((ribbonPrimaryText.length + ribbonSecondaryText.length) < totalCharacterCountPermissible){
                if (ribbonSecondaryText.length > 12){
                    ribbonSecondaryText =
                        ribbonSecondaryText.take(9) + "..."
                }
            }else{
                // Primary longer than 13: it becomes 8 characters plus "..." (11 in all). A
                // secondary longer than 5 becomes 5 characters plus "..", so a 15 + 10 pair
                // becomes 11 + 7.
                if (ribbonPrimaryText.length > totalCharacterCountRibbonOnePermissible){
                    ribbonPrimaryText = ribbonPrimaryText.take(8) + "..."
                    if (ribbonSecondaryText.length > totalCharacterCountRibbonSecondPermissible){
                        ribbonSecondaryText =
                            ribbonSecondaryText.take(totalCharacterCountRibbonSecondPermissible) + ".."
                    }
                }else{
                    // Here the primary has at most 13 characters, so remainingLimit is at least 5
                    // and take(remainingLimit - 2) never gets a negative count. For example,
                    // primary 10 and secondary 12 gives a limit of 8, and the secondary becomes 6
                    // characters plus "..", for 18 in total.
                    val remainingLimit = totalCharacterCountPermissible - ribbonPrimaryText.length
                    if (ribbonSecondaryText.length > remainingLimit){
                        ribbonSecondaryText =
                            ribbonSecondaryText.take(remainingLimit - 2) + ".."
                    }
                }
            }

            Column(
                modifier = GlanceModifier
                    .fillMaxWidth()
                    .then( if (isHideMaxHeight)GlanceModifier.defaultWeight() else GlanceModifier.fillMaxHeight())
                    .background(ImageProvider(footerBorderBackground)).
                    padding(spacePadding).clickable(
                    actionRunCallback<HotPromoClickCallback>(
                        actionParametersOf(
                            PackDetailsJsonKey to Gson().toJson(packageData),
                            WidgetEventUserKey to (userType.lowercase()),
                            WidgetEventSizeKey to (eventSize?:"4x2"),
                            WidgetParamVariantKey to (eventVariant?:"hot_promo"),
                            WidgetParamBalanceKey to (paramBalance?:""),
                            WidgetParamUsageKey to (paramUsage?:""),
                            WidgetParamQuotaKey to (paramQuota?:""),
                            WidgetParamIMPoinKey to (paramIMPoin?:""),
                            WidgetParamMsisdnKey to (paramMsisdn?:""),
                            WidgetParamTransactionTypeKey to (if(userType.equals("POSTPAID", true)) "package" else "reload"),
                        )
                    )
                )
            ){
                Row(
                    modifier = GlanceModifier.fillMaxWidth()
                        .then(if (isHideMaxHeight) GlanceModifier.defaultWeight() else GlanceModifier.fillMaxHeight())
                        .padding(spacePadding),
                    horizontalAlignment = Alignment.Horizontal.Start,
                    verticalAlignment = Alignment.CenterVertically
                ){
                    Box(
                        modifier = GlanceModifier.fillMaxHeight()
                            .then(if (isWidgetRowSize4) GlanceModifier.width(context.widgetContentDimens().hotPromoWidth4X4) else GlanceModifier.width(context.widgetContentDimens().hotPromoWidth))
                            .background(ImageProvider(footerTopBackground))
                            .padding(top = spacePadding, start = spacePadding, end = spacePadding),
                        contentAlignment = Alignment.BottomCenter

                    ) {
                        Column(
                            horizontalAlignment = Alignment.CenterHorizontally,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = footerDescription,
                                style = TextStyle(
                                    color = ColorProvider(widgetQuotaState.secondaryTextColor),
                                    fontSize = context.widgetContentDimens().packMainFontSize,
                                ),
                                maxLines = 1, // Ensure one line only
                                modifier = GlanceModifier.fillMaxSize()
                                    .background(ImageProvider(footerBottomBackground))
                                    .padding(spacePadding)
                            )

                        }
                    }

                    // Middle part
                    Box(
                        modifier = GlanceModifier.defaultWeight().fillMaxHeight()
                            .background(ImageProvider(footerSpaceBackground)).padding(spacePadding),
                        contentAlignment = Alignment.BottomStart
                    ) {
                        Text(
                            text = (packageData.commercialProdPrice?:"0") + " " + (packageData.commercialProdPriceCurrency?:""),
                            style = TextStyle(
                                color = ColorProvider(widgetQuotaState.primaryTextColor),
                                fontSize = context.widgetContentDimens().packDescriptionFontSize,
                                fontWeight = FontWeight.Bold
                            ),
                            maxLines = 2,
                            modifier = GlanceModifier.fillMaxWidth().padding(
                                start = context.widgetContentDimens().space4,
                                top = context.widgetContentDimens().space4,
                                bottom = context.widgetContentDimens().space4,
                                end = context.widgetContentDimens().space8b)

                        )

                        // With no footer icon, the price text is the only content of the middle
                        // box.
                        footerIconUri?.let {
                            Image(
                                provider = ImageProvider(it),
                                contentDescription = "Footer Icon",
                                modifier = GlanceModifier
                                    .width(context.widgetContentDimens().spaceH24)
                                    .height(context.widgetContentDimens().spaceH24)
                                    .padding(end = context.widgetContentDimens().space4),
                                contentScale = ContentScale.Fit
                            )

                        }
                    }

                    // right Part
                    Box(
                        modifier = GlanceModifier.fillMaxHeight()
                            .then(if (isWidgetRowSize4) GlanceModifier.width(context.widgetContentDimens().hotPromoWidth4X4) else GlanceModifier.width(context.widgetContentDimens().hotPromoWidth))
                            .background(
                                ImageProvider(footerRibbonCornerBackground),
                                colorFilter = ColorFilter.tint(
                                    ColorProvider(Color(android.graphics.Color.parseColor(footerRibbonColor)))
                                )
                            ).padding(spacePadding),
                        contentAlignment = Alignment.TopCenter

                    ) {
                        Column(
                            horizontalAlignment = Alignment.CenterHorizontally,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = ribbonPrimaryText + if(ribbonPrimaryText.isNotEmpty()) "\n" else "",
                                style = TextStyle(
                                    color = ColorProvider(widgetQuotaState.colorWhite1),
                                    fontSize = context.widgetContentDimens().packDescriptionFontSize,
                                    textAlign = TextAlign.Center,
                                    fontWeight = FontWeight.Bold
                                ),
                                maxLines = 2,
                            )
                            Text(
                                text = ribbonSecondaryText,
                                style = TextStyle(
                                    color = ColorProvider(footerRibbonCornerSecondaryTextColor),
                                    fontSize = context.widgetContentDimens().packMainFontSize,
                                    textAlign = TextAlign.Center,
                                    fontWeight = FontWeight.Normal
                                ),
                                maxLines = 2,
                            )
                        }


                    }

                }
            }
        }
    }
}
