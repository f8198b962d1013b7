/*
 * Fills one incoming-call overlay view for a single call. It can put a custom background image on
 * the plus icon, then shows either a VoIP call label or the place and country line, and finally
 * passes the view and caller data to OverlayManager.configUIIncomingCall. All call data is fixed
 * at construction, and invoke applies it to whatever view it is given.
 */
package com.selvifen.antispamlib.callmonitor.utils

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.selvifen.antispamlib.R
import com.selvifen.antispamlib.callmonitor.storage.AppPreference

/**
 * Implements (View) -> Unit, so an instance can be passed anywhere a plain view callback is
 * expected and applied to the view found there.
 */
internal class IncomingCallOverlayBinder(
    private val phoneNumber: String?,
    private val overlayManager: OverlayManager,
    private val isVoipCall: Boolean,
    private val isVoipCallType: String,
    private val place: String,
    private val country: String,
    private val labelId: Int,
    private val verifiedIcon: String?,
    private val callerName: String?

) : (View) -> Unit {

    override fun invoke(matchedView: View) {
        // With a null phoneNumber the whole binding is skipped, including configUIIncomingCall,
        // and the view is left untouched.
        if (phoneNumber != null) {
            val topoverlay = matchedView.findViewById<View>(R.id.topoverlay)
            val iconPlus = topoverlay?.findViewById<AppCompatImageView>(R.id.plus_icon)
            val popupBg = AppPreference.getInstance(overlayManager.context).getFromStore("popupbg")
            // The custom image and the icon resize only happen when a non-empty "popupbg" value is
            // stored, and otherwise the icon keeps its layout size.
            if (!popupBg.isNullOrEmpty()) {
                // Resize the icon to the viewport-relative size before loading the custom background
                if (iconPlus != null) {
                    // Both sizes go through getSizeByViewport, 151 for the width and 40 for the
                    // height, and are written back via layoutParams so the view relayouts.
                    val width = overlayManager.mJavaUtils.getSizeByViewport("151".toInt(), overlayManager.context)
                    val height = overlayManager.mJavaUtils.getSizeByViewport(40, overlayManager.context)
                    val layoutParams = iconPlus.layoutParams
                    layoutParams.width = width
                    layoutParams.height = height
                    iconPlus.layoutParams = layoutParams
                }
                ImageUtils().loadImage(
                    overlayManager.context,
                    iconPlus,
                    AppPreference.getInstance(overlayManager.context).getFromStore("popupbg"),
                    -1
                )
            }

            // The !! means a matched view lacking location_text or tvWhatsapp throws
            // NullPointerException before any text is set.
            val locationText = matchedView.findViewById<TextView>(R.id.location_text)!!
            val tvWhatsapp = matchedView.findViewById<TextView>(R.id.tvWhatsapp)!!
            // VoIP takes precedence over location: the location line is hidden even if place or
            // country is set.
            if (isVoipCall) {
                locationText.visibility = View.GONE
                tvWhatsapp.visibility = View.VISIBLE
                val localized =
                    OverlayManager.getLocalizedContext(overlayManager.context)
                // The type is matched case-insensitively, so "Voice" or "VIDEO" also match. Any
                // other type leaves tvWhatsapp visible with its existing text.
                if (isVoipCallType.equals("voice", true)) {
                    tvWhatsapp.text =
                        localized.resources.getString(
                            R.string.wvoicec_sdk
                        )
                } else if (isVoipCallType.equals("video", true)) {
                    tvWhatsapp.text =
                        localized.resources.getString(
                            R.string.wvideoc_sdk
                        )
                }
            } else if (place.isNotEmpty() || country.isNotEmpty()) {
                // This branch runs only when at least one of place or country is non-empty. If
                // both are empty, neither view's visibility is changed here.
                locationText.visibility = View.VISIBLE
                tvWhatsapp.visibility = View.GONE
                locationText.text = overlayManager.getPlaceCountry(
                    place,
                    country
                )
            }
            // Runs last on every non-null-number path, after the location or VoIP views are set.
            overlayManager.configUIIncomingCall(
                matchedView,
                phoneNumber,
                labelId,
                verifiedIcon,
                callerName
            )
        }
    }
}
