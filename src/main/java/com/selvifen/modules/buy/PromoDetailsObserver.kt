package com.selvifen.modules.buy

import androidx.lifecycle.Observer
import com.selvifen.modules.payment.model.Promo
import com.selvifen.modules.payment.model.PromoDetailsData
import com.selvifen.utils.DialogUtils

/**
 * Shows the long description of the promo that PackPaymentMethodFragment asked for, once its
 * details arrive; details of another promo show nothing.
 */
class PromoDetailsObserver(
    val aPromo: Promo,
    val fragment: PackPaymentMethodFragment
) : Observer<PromoDetailsData> {

    override fun onChanged(value: PromoDetailsData) {
        value.channels.firstOrNull { it.promoId == aPromo.promoId }?.let {
            DialogUtils.showPromoLongDesc(fragment.mActivity, it)
        }
    }
}
