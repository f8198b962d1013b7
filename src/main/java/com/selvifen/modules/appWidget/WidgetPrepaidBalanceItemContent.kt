/*
 * Shows the balance entry of the prepaid 4x1 row through WidgetPrepaid4By1DataItem, with a wallet
 * icon. The single isLowBalance.element value picks the label and also sets isLowState, so the two
 * always agree.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.ixranix.bimatri.R
import com.ixranix.dynamicstrings.AppStrings
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref

// Helper composable for prepaid 4x1 balance item
internal class WidgetPrepaidBalanceItemContent(
    private val context: Context,
    val isLowBalance: Ref.BooleanRef,
    val balanceValue: String
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        WidgetPrepaid4By1DataItem(
            context = context,
            icon = R.drawable.ic_wallet,
            label = if (isLowBalance.element) {
                // The low-balance label is fetched from AppStrings by the key
                // "widget_low_balance", with R.string.lowbalance also passed.
                AppStrings.getInstance().getString(
                    context,
                    "widget_low_balance",
                    R.string.lowbalance
                )
            } else {
                // Otherwise the label uses the key "widget_balance", with R.string.balance also
                // passed.
                AppStrings.getInstance().getString(
                    context,
                    "widget_balance",
                    R.string.balance
                )
            },
            value = balanceValue,
            isLowState = isLowBalance.element
        )
    }
}
