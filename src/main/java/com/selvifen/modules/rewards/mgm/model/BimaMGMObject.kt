/*
 * Holds the object found under the mgm JSON key; it is null when that key is absent.
 */
package com.selvifen.modules.rewards.mgm.model

import com.google.gson.annotations.SerializedName

class BimaMGMObject(
    @SerializedName("mgm")
    val mgmDetailObject: MGMDetailObject?
)
