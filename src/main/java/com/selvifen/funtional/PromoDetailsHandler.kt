/*
 * Shows the long-description popup for one promo once promo details arrive. It searches only the
 * first data entry for the channel whose promoId matches the promo's id. It fills that entry with
 * localized text, dates and description, shows it, and then logs a popup view. Empty data or no
 * match shows nothing.
 */
package com.selvifen.funtional

import com.selvifen.callbacks.IDataHandler
import com.selvifen.modules.payment.model.Promo
import com.selvifen.modules.payment.model.PromoDetailsObject
import com.selvifen.network.response.APIOnError
import com.selvifen.utils.DialogUtils

internal class PromoDetailsHandler(private val promo: Promo, private val payment: Payment) : IDataHandler {
    override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
        val promoObject = aResults as PromoDetailsObject
        val data = promoObject.data
        if (data.isNullOrEmpty()) return
        // promoId is matched ignoring case, and the first matching channel wins.
        val details = data[0].channels.firstOrNull { it.promoId.equals(promo.promoId, true) }
        details?.let {
            // When the activity language is id, the texts held under the entry's id field replace
            // the default long description and header.
            if (payment.mActivity.mLanguageId.equals("id", true)) {
                it.longDesc = it.id.longDesc
                it.longDescHeader = it.id.longDescHeader
            }

            it.date = promo.promoEnd
            it.startDate = promo.promoStart
            // A null promo description becomes an empty string.
            it.desc = promo.description ?: ""

            it.aRequestId = 101

            DialogUtils.showPromoLongDesc(payment.mActivity, it)
            // The popup view is logged only after the dialog has been requested.
            payment.logEvent(
                payment.mActivity.getState("payment methods"),
                "popupview",
                "payment method page",
                aCategory = "bottomDrawer_promodetails"
            )
        }
    }

    override fun onDataError(aOnError: APIOnError) {

    }
}
