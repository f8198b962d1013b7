/*
 * Gson maps the "pin" JSON key into this nullable dialog content.
 */
package com.selvifen.dialogs.model

import com.google.gson.annotations.SerializedName

data class GetPin(

    @SerializedName("pin") val pin: CommonDialogDisplayObject?,

    )
