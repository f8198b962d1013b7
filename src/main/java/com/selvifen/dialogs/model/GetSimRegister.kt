/*
 * Gson maps the "simregistered" JSON key into this nullable dialog content.
 */
package com.selvifen.dialogs.model

import com.google.gson.annotations.SerializedName

data class GetSimRegister(

    @SerializedName("simregistered") val simRegistered: CommonDialogDisplayObject?,

    )
