/*
 * Gson fills this from the "agnosticlogin" key with shared dialog display content.
 */
package com.selvifen.dialogs.model

import com.google.gson.annotations.SerializedName

data class AgnosticLogin(
    @SerializedName("agnosticlogin")
    val agnosticLogin: CommonDialogDisplayObject?
)
