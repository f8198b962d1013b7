/*
 * Maps the success key to a dialog display object; the field has no default, so Kotlin callers
 * must pass it, even as null.
 */
package com.selvifen.modules.antispamonboarding.model

import com.selvifen.dialogs.model.CommonDialogDisplayObject
import com.google.gson.annotations.SerializedName

data class AntiProtectionWhatsApp(
    @SerializedName("antispam_v2_whatsapp_success")
    val antispamV2WhatsappSuccess : CommonDialogDisplayObject?
)
