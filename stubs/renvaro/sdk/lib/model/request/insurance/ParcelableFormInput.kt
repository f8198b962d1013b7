package renvaro.sdk.lib.model.request.insurance

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Stand-in for the insurance partner SDK's registration form (the SDK is not served): the part of
 * the form that its device-test screens read, the phone's IMEI, handed on from screen to screen.
 */
@Parcelize
data class ParcelableFormInput(var imei: String? = null) : Parcelable
