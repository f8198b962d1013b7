/*
 * Gson maps the "revokeaccess" JSON key into this nullable dialog content.
 */
package com.selvifen.dialogs.model

import com.google.gson.annotations.SerializedName

data class GetRevoke(

    @SerializedName("revokeaccess") val revokeAccess: CommonDialogDisplayObject?,

    )
