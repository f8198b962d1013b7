/*
 * Gson maps the "simunregistered" JSON key into this nullable dialog content.
 */
package com.selvifen.dialogs.model

import com.google.gson.annotations.SerializedName

data class GetUnSimRegister(

    @SerializedName("simunregistered") val simUnRegistered: CommonDialogDisplayObject?,

    )
