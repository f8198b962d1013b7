package com.selvifen.modules.payment.model

import android.os.Parcel
import android.os.Parcelable
import com.selvifen.dataclass.DeeplinkObject
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

/**
 * The low-balance alert attached to a payment channel: message, action label and the page the
 * action opens. DeeplinkObject is not Parcelable, so the parceler writes its url and title.
 */
@Parcelize
data class LowBalanceObject(
    var message: String? = null,
    var actionText: String? = null,
    var deepLink: DeeplinkObject? = null
) : Parcelable {

    private companion object : Parceler<LowBalanceObject> {

        override fun LowBalanceObject.write(parcel: Parcel, flags: Int) {
            parcel.writeString(message)
            parcel.writeString(actionText)
            parcel.writeString(deepLink?.url)
            parcel.writeString(deepLink?.webTitle)
        }

        override fun create(parcel: Parcel): LowBalanceObject {
            val message = parcel.readString()
            val actionText = parcel.readString()
            val url = parcel.readString()
            val title = parcel.readString()
            return LowBalanceObject(message, actionText, url?.let { DeeplinkObject(it, title ?: "") })
        }
    }
}
