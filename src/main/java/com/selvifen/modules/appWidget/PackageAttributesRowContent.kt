package com.selvifen.modules.appWidget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.layout.RowScope
import androidx.glance.layout.Spacer
import androidx.glance.layout.width
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import com.selvifen.dataclass.CommercialPackage
import com.ixranix.dynamicstrings.AppStrings
import kotlin.jvm.internal.Ref

internal class PackageAttributesRowContent(
    private val commercialPackage: Ref.ObjectRef<CommercialPackage>,
    private val context: Context,
    private val state: WidgetQuotaState
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {

        val widgetDimens = context.widgetContentDimens()

        val commercialAttribute = commercialPackage.element.commercialAttribute
        // A missing attribute object or a null duration becomes an empty string, so the duration
        // Text is still emitted, only blank.
        val duration = commercialAttribute?.durationMonth ?: ""
        var autoRenew = commercialAttribute?.autoRenew
        // Only the codes "0" and "1" map to labels; null or any other value ends up as the empty
        // string, e.g. "2" gives no renewal label at all.
        if (autoRenew == "0") {
            autoRenew =
                AppStrings.getInstance().getString(
                    context,
                    "widget_one_time",
                    com.selvifen.controls.R.string.onetime
                )
        } else if (autoRenew == "1") {
            autoRenew =
                AppStrings.getInstance().getString(
                    context,
                    "widget_autorenew",
                    com.selvifen.controls.R.string.autorenew
                )
        } else {
            autoRenew = ""
        }
        Text(
            text = duration, style = TextStyle(
                color = context.widgetResourceColor(state.colorBlack22),
                fontSize = widgetDimens.textGlanceLabel10sp.asWidgetSp()
            ), maxLines = 1
        )
        Spacer(modifier = GlanceModifier.width(widgetDimens.space4))
        // With an empty label the row is just duration plus a trailing space4; otherwise it is
        // duration, space4, "|", space4, label.
        if (autoRenew.trim().isNotEmpty()) {
            val dashExists = if (autoRenew.trim()
                    .isNotEmpty()) "|" else ""
            Text(
                text = dashExists, style = TextStyle(
                    color = context.widgetResourceColor(state.colorBlack22),
                    fontSize = widgetDimens.textGlanceLabel10sp.asWidgetSp()
                ), maxLines = 1
            )
            Spacer(modifier = GlanceModifier.width(widgetDimens.space4))
            Text(
                text = autoRenew, style = TextStyle(
                    color = context.widgetResourceColor(state.colorBlack22),
                    fontSize = widgetDimens.textGlanceLabel10sp.asWidgetSp()
                ), maxLines = 1
            )
        }
    }
}
