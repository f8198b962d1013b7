package com.selvifen.modules.payment.model

import com.google.gson.annotations.SerializedName
import com.selvifen.datamodels.SmartAlert
import com.selvifen.modules.inbox.model.TebusPromo

/**
 * The data of a payment status check. checkStatusResp has no default, so Gson bypasses the
 * constructor; the other keys are optional and stay null when absent.
 */
data class CheckStatusData(
    val checkStatusResp: CheckStatusResp,
    @SerializedName("hotpromogame")
    val hotPromoGame: HotPromoGame? = null,
    @SerializedName("tebuspromo")
    val teBusPromo: TebusPromo? = null,
    val tokenization: SmartAlert? = null,
    @SerializedName("welcomerewardspopup")
    val welcomeRewardsPopup: WelcomeRewardsPopupObject? = null,
    @SerializedName("vocedata")
    val voceData: Any? = null
)
