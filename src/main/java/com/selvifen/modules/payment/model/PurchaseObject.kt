package com.selvifen.modules.payment.model

import android.os.Parcelable
import com.selvifen.dataclass.CommercialPackage
import com.selvifen.datamodels.KeyValueData
import com.selvifen.modules.reloadbalance.model.AdditionalInfo
import com.selvifen.modules.reloadbalance.model.Bonus
import kotlinx.parcelize.Parcelize

/**
 * @Class Purchase Object - Used to hold all object variable of purchase request
 **/

@Parcelize
data class PurchaseObject(
    var offerType: String = "",
    var transType: String = "",
    var packCode: String = "",
    val transId: String = "",
    var keyword: String? = null,
    var shortcode: String? = null,
    var packageName: String = "",
    var originalTariff: Double = 0.0,
    var tariff: Double = 0.0,
    var discountPrice: String = "",
    var discountPercentage: String = "",
    val additionalInfo: AdditionalInfo? = null,
    var displayMSISDN: String = "",
    var displayName: String = "",
    var MSISDN: String = "",
    var toMSISDN: String = "",
    var walletMSISDN: String = "",
    val contractEnd: String = "",
    val currentPackage: String = "",
    var supportedPaymentChannels: String = "",
    var channelId: String = "",
    var channelName: String = "",
    var paymentGW: String = "",
    var bonus: String = "",
    var mSelectedPack: CommercialPackage? = null,
    var billReference: String? = null,
    var byopQuota: String? = null,
    var byopValidity: String? = null,
    var due: Double? = null,
    var balanceReceive: Double? = null,
    val dueDate: String? = null,
    var bonusList: ArrayList<Bonus>? = null,
    var status: String = "",
    var recommended: Boolean = false,
    var activePeriod: String? = null,
    var packValidity: String? = null,
    var channelIcon: String? = null,
    var mKeyValueList: ArrayList<KeyValueData>? = null,
    var tokenizationMsisdn: String = "",
    var voucherCode: String? = null,
    var voucherDesc: String = "",
    var month: String = "",
    var mPaymentchannels: String = "",
    var mFooterKiosTopUp: String = "",
) : Parcelable
