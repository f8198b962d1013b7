package com.selvifen.utils

import com.melrelor.wbcooperation.WBCOOP
import com.selvifen.base.BaseActivity
import com.selvifen.common.constants.Constants
import com.selvifen.modules.ucanallobank.Data

/**
 * The pay-later partner (ucan) beside AllowBankUtils: the terms page's join button starts the
 * partner's SDK (WBCOOP) for the signed-in line, as the older generation's UcanUtils does.
 */
class UcanUtils(val mActivity: BaseActivity) {

    /**
     * A line whose account is already open (NORMAL, ACTIVE_CREDIT_FREEZED, BILL_OVERDUE,
     * BILL_READY, LIMIT) explores it; any other status, or applyNow, applies.
     */
    fun handleUcanClickAction(
        mActivity: BaseActivity,
        ucanObject: Data,
        msisdn: String,
        applyNow: Boolean = false
    ) {
        if (Utils.isInValidContext(mActivity)) {
            return
        }
        if (mActivity.isTelCoUser) {
            mActivity.showGuestAgnosticPopUp()
            return
        }
        val status = ucanObject.status?.trim() ?: ""
        val open = listOf("NORMAL", "ACTIVE_CREDIT_FREEZED", "BILL_OVERDUE", "BILL_READY", "LIMIT")
            .any { it.equals(status, ignoreCase = true) }
        val params = HashMap<String, String>()
        params["scene"] = "HOME"
        params["user_id"] = ucanObject.userId.toString().trim()
        // With no token in the user's data, the current time stands for it, as in the older generation.
        params["token"] = ucanObject.tokenId?.trim()?.ifEmpty { null } ?: "${System.currentTimeMillis()}"
        params["channelId"] = if (open && !applyNow) Constants.UCAN_HOME_PAGE_EXPLORE_CLICK
            else Constants.UCAN_HOME_PAGE_APPLY_NOW_CLICK
        params["locale_lang"] = mActivity.langCode
        if (Constants.deeplinkSource.isNotEmpty()) {
            params["source"] = Constants.deeplinkSource
            params["transid"] = Constants.deeplinkTransId
        }
        try {
            WBCOOP.StartSDK(mActivity, WBCOOP.WBCOOPEnv.WBCOOPEnvRelease, params)
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }
}
