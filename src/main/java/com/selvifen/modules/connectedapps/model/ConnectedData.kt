/*
 * A single connected partner app as Gson reads it, with each JSON key given by @SerializedName.
 * The adapter reformats connected_since as a date and treats an empty username as having no user.
 */
package com.selvifen.modules.connectedapps.model

import com.google.gson.annotations.SerializedName

data class ConnectedData(
    @SerializedName("homepageurl")
    val homePageUrl: String,
    @SerializedName("connected_since")
    val connectedSince: String,
    @SerializedName("partnername")
    val partnerName: String,
    @SerializedName("imageurl")
    val imageUrl: String,
    @SerializedName("userid")
    val userId: String,
    @SerializedName("partnerid")
    val partnerId: String,
    @SerializedName("client_id")
    val clientId: String,
    @SerializedName("username")
    val userName: String
)
