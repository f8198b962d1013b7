package com.selvifen.dialogs.model

import com.selvifen.dataclass.SubscriptionLocalesObject

/**
 * The Google One subscription entries of "appconfig.json", in English and Indonesian.
 */
data class SubscriptionGoogleOne(
    val googleOneSubscription: SubscriptionLocalesObject?,
)
