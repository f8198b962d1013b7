/*
 * Shows the quota entry of the prepaid 4x1 row through WidgetPrepaid4By1DataItem, with a globe
 * icon. The single isLowQuota.element value picks the label and also sets isLowState, and
 * quotaValue.element is read for display when this composes.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.ixranix.bimatri.R
import com.ixranix.dynamicstrings.AppStrings
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref

// Helper composable for prepaid 4x1 quota item
internal class WidgetPrepaidQuotaItemContent(
    private val context: Context,
    val isLowQuota: Ref.BooleanRef,
    val quotaValue: Ref.ObjectRef<String>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        WidgetPrepaid4By1DataItem(
            context = context,
            icon = R.drawable.ic_globe,
            label = if (isLowQuota.element) {
                // The low-quota label is fetched from AppStrings by the key "widget_low_quota",
                // with R.string.lowquota also passed.
                AppStrings.getInstance().getString(
                    context,
                    "widget_low_quota",
                    R.string.lowquota
                )
            } else {
                // Otherwise the label uses the key "widget_total_quota", with R.string.totalquota
                // also passed.
                AppStrings.getInstance().getString(
                    context,
                    "widget_total_quota",
                    R.string.totalquota
                )
            },
            value = quotaValue.element,
            isLowState = isLowQuota.element
        )
    }
}
