/*
 * Draws a Glance column area in one of three forms: a loading image, an error label, or a promo
 * pack. The primary constructor chooses between loading and error through isHotPromoLoading, while
 * the secondary constructor passes false and builds a nested PackColumn whose presence overrides
 * both. When set, invoke hands control to PackColumn, which sizes a Column, gives it a background
 * and passes its scope to PromoFooterColumnContent along with the pack's ribbons, package and
 * footer data. Ref holders are forwarded unread, so their contents at composition time are what
 * gets drawn.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.background
import androidx.glance.layout.Column
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.fillMaxHeight
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.size
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import com.ixranix.dynamicstrings.AppStrings
import com.selvifen.dataclass.CommercialPackage
import kotlin.jvm.internal.Ref

internal class WidgetMediumHotPromoColumnContent(
    private val isHotPromoLoading: Boolean,
    private val state: WidgetQuotaState,
    private val context: Context
) {
    /**
     * Stays null for the primary constructor and is set only by the secondary one; when non-null
     * it alone decides what invoke draws.
     */
    private var packColumn: PackColumn? = null

    /**
     * The pack form: draws the hot promo pack instead of the loading image or the error label.
     */
    constructor(
        footerDescription: String,
        bonusBgDrawable: Ref.IntRef,
        packAllConerBgDrawable: Ref.IntRef,
        isHideMaxHeight: Boolean,
        context: Context,
        isWidgetRowSize4: Boolean,
        packConerBgDrawable: Ref.IntRef,
        ribbonBgDrawable: Int,
        ribbonBgColor: Ref.ObjectRef<String>,
        packageRibbon: String,
        packageRibbon2: String,
        commercialPackage: Ref.ObjectRef<CommercialPackage>,
        state: WidgetQuotaState,
        ribbonTwoTextColor: Ref.IntRef,
        footerIconUri: Uri?
    ) : this(false, state, context) {
        // isHotPromoLoading is fixed to false here, but it is never consulted, because packColumn
        // is non-null from this point.
        packColumn = PackColumn(
            footerDescription, bonusBgDrawable, packAllConerBgDrawable, isHideMaxHeight, context, isWidgetRowSize4,
            packConerBgDrawable, ribbonBgDrawable, ribbonBgColor, packageRibbon, packageRibbon2, commercialPackage,
            state, ribbonTwoTextColor, footerIconUri
        )
    }

    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // The early return hands off to the pack and skips both the dimension lookup and the
        // loading/error branch.
        packColumn?.let { return it(columnScope) }

        val widgetDimens = context.widgetContentDimens()

        // While loading, a space24-square image from the state's loading drawable is shown;
        // otherwise the error text is shown, centred in the secondary text colour.
        if (isHotPromoLoading) {
            Image(
                provider = ImageProvider(state.widgetLoadingIndicatorDrawable),
                contentDescription = "Refresh",
                modifier = GlanceModifier.size(widgetDimens.space24)
            )
        } else {
            // The text is fetched from AppStrings under the key widget_error_loading_data, with a
            // string resource id passed alongside.
            val errorText = AppStrings.getInstance().getString(
                context,
                "widget_error_loading_data",
                com.ixranix.bimatri.R.string.ftfdpta
            )

            Text(
                text = errorText,
                style = TextStyle(
                    color = context.widgetResourceColor(state.secondaryTextColor),
                    fontSize = widgetDimens.textGlanceLabel10sp.asWidgetSp(),
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center
                )
            )
        }
    }

    /**
     * Holds every input of the pack form; apart from the background choice and the height mode,
     * its values are forwarded unchanged to PromoFooterColumnContent.
     */
    private class PackColumn(
        private val footerDescription: String,
        private val bonusBgDrawable: Ref.IntRef,
        private val packAllConerBgDrawable: Ref.IntRef,
        private val isHideMaxHeight: Boolean,
        private val context: Context,
        private val isWidgetRowSize4: Boolean,
        private val packConerBgDrawable: Ref.IntRef,
        private val ribbonBgDrawable: Int,
        private val ribbonBgColor: Ref.ObjectRef<String>,
        private val packageRibbon: String,
        private val packageRibbon2: String,
        private val commercialPackage: Ref.ObjectRef<CommercialPackage>,
        private val state: WidgetQuotaState,
        private val ribbonTwoTextColor: Ref.IntRef,
        private val footerIconUri: Uri?
    ) {
        @Composable
        operator fun invoke(
            columnScope: ColumnScope
        ) {
            // The bonus background is used while a footer description is shown.
            val selectedDrawableRes = if (footerDescription.length > 0) bonusBgDrawable else packAllConerBgDrawable
            // With isHideMaxHeight the column takes the space left after its unweighted siblings
            // in the parent ColumnScope via defaultWeight; otherwise it fills the full height. The
            // background reads the chosen holder's element now, e.g. an empty footerDescription
            // uses packAllConerBgDrawable.
            val columnModifier = GlanceModifier
                .fillMaxWidth()
                .run { if (isHideMaxHeight) with(columnScope) { defaultWeight() } else fillMaxHeight() }
                .background(ImageProvider(selectedDrawableRes.element))
            Column(
                modifier = columnModifier
            ) {
                // The Column's own scope, this, is passed rather than the outer columnScope, so
                // the footer content lays out inside this background.
                PromoFooterColumnContent(
                    context = context,
                    isWidgetRowSize4 = isWidgetRowSize4,
                    footerDescription = footerDescription,
                    packConerBgDrawable = packConerBgDrawable,
                    ribbonBgDrawable = ribbonBgDrawable,
                    ribbonBgColor = ribbonBgColor,
                    packageRibbon = packageRibbon,
                    packageRibbon2 = packageRibbon2,
                    commercialPackage = commercialPackage,
                    state = state,
                    ribbonTwoTextColor = ribbonTwoTextColor,
                    footerIconUri = footerIconUri,
                ).invoke(this)
            }
        }
    }
}
