/*
 * Gson maps the "removenumber" JSON key into this nullable dialog content.
 */
package com.selvifen.dialogs.model

import com.google.gson.annotations.SerializedName

data class GetRemoveNumberPopup(

    @SerializedName("removenumber") val removenumber: CommonDialogDisplayObject?,

    )
