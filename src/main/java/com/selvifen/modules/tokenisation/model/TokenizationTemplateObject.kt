package com.selvifen.modules.tokenisation.model

/**
 * One payment-method card of TokenizationTemplate, built from a module's metadata and then updated
 * in place as its balance or dashboard answer arrives. channelName, balance and defaultChannel are
 * passed as null and read by no one. amount and status start empty; status is one of
 * "connected", "low_balance", "not_connected", "failed" or "" (maintenance).
 */
data class TokenizationTemplateObject(
    var title: String,
    val desc: String,
    var icon: String,
    var position: Int,
    val moduleId: Int,
    val channelId: String,
    val cardBg: String,
    var connectedTitleText: String,
    var buttonConnectedText: String,
    var buttonConnectedIcon: Int,
    val buttonNotConnectedText: String,
    val buttonRetryText: String,
    val buttonConnectedBgColor: String,
    val buttonNotConnectedBgColor: String,
    var msisdn: String?,
    val retryDesc: String,
    var isDefault: Boolean,
    val maintenanceDesc: String,
    val cardMaintenanceBg: String,
    var info: Info?,
    val channelName: String?,
    var maintenance: Boolean,
    var isLoading: Boolean,
    var retryLoading: Boolean,
    val method: String,
    val sourceId: Int,
    var url: String,
    var bgFloat: Float,
    val balance: Balance?,
    val defaultChannel: Boolean?,
    val postPaidIcon: String,
    val postPaidConnectedText: String,
    val postPaidUrl: String
) {
    var amount: String = ""
    var status: String = ""

    val isMaintenance: Boolean
        get() = maintenance
}
