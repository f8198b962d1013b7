/*
 * Gson maps the "googleonerevoke" key into googleOneSubscription, a nullable subscription locales
 * object.
 */
package com.selvifen.dialogs.model

import com.selvifen.dataclass.SubscriptionLocalesObject
import com.google.gson.annotations.SerializedName

data class GoogleOneRevoke(

    @SerializedName("googleonerevoke") val googleOneSubscription: SubscriptionLocalesObject?,

    )
