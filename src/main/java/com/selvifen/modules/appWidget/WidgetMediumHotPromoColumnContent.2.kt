package com.selvifen.modules.appWidget

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.ImageProvider
import androidx.glance.background
import androidx.glance.layout.Column
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.fillMaxHeight
import androidx.glance.layout.fillMaxWidth
import com.selvifen.dataclass.CommercialPackage
import kotlin.jvm.internal.Ref

/**
 * Hot-promo column body. The Ref parameters are shared holders, so their current element is read
 * each time this is composed, not when the object is built.
 */
internal class WidgetMediumHotPromoColumnContent(
    private val footerDescription: String,
    private val bonusBgDrawable: Ref.IntRef,
    private val packAllConerBgDrawable: Ref.IntRef,
    private val isHideMaxHeight: Boolean,
    private val context: Context,
    private val isWidgetRowSize4: Boolean,
    private val packConerBgDrawable: Ref.IntRef,
    private val ribbonBgDrawable: Int,
    private val ribbonBgColor: Ref.ObjectRef<String?>,
    private val packageRibbon: String,
    private val packageRibbon2: String,
    private val commercialPackage: Ref.ObjectRef<CommercialPackage?>,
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
        // With isHideMaxHeight the column takes a weighted share of the parent column's height
        // instead of filling all of it. defaultWeight needs the ColumnScope receiver, hence the
        // with(columnScope).
        val columnModifier = GlanceModifier
            .fillMaxWidth()
            .run { if (isHideMaxHeight) with(columnScope) { defaultWeight() } else fillMaxHeight() }
            .background(ImageProvider(selectedDrawableRes.element))
        Column(
            modifier = columnModifier
        ) {
            // Every ribbon input is passed through unchanged; this column only owns the background
            // and sizing.
            WidgetMediumHotPromoRibbon(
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
            )
        }
    }
}
