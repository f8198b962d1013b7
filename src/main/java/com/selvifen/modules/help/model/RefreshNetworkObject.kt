/*
 * Gson model that wraps the "refresh_network" JSON object in a single RefreshNetwork field.
 */
package com.selvifen.modules.help.model

import com.google.gson.annotations.SerializedName

data class RefreshNetworkObject (
    @SerializedName("refresh_network") val refreshNetwork: RefreshNetwork
)
