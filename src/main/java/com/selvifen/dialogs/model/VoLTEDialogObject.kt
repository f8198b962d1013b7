package com.selvifen.dialogs.model

import android.os.Parcelable
import com.selvifen.modules.siminformation.model.VoLTEData
import kotlinx.parcelize.Parcelize

/**
 * Content of VoLTE4GDialog. aType 1 shows the VoLTE support sheet and 2 the 4G+ support sheet.
 * aIs4GSupported tells whether the SIM card supports 4G.
 */
@Parcelize
data class VoLTEDialogObject(
    var aRequestId: Int = -1,
    var aType: Int = 1,
    var aVoLTEData: VoLTEData? = null,
    var aIs4GSupported: Boolean = false
) : Parcelable {

    fun is4GSupported(): Boolean = aIs4GSupported
}
