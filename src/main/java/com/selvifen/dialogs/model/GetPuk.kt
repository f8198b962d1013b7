/*
 * Gson maps the "puk" JSON key into this nullable dialog content.
 */
package com.selvifen.dialogs.model

import com.google.gson.annotations.SerializedName

data class GetPuk(

    @SerializedName("puk") val puk: CommonDialogDisplayObject?,

    )
