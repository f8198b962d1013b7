/*
 * Handles the result of an asynchronous geocoder lookup for a fragment. On success it copies the
 * first address's country, locality, feature name and admin area into reference cells that the
 * caller also holds, so the caller can still read the values after the callback. It then shows the
 * current-location card and the toolbar's end icon. The failure callback only logs.
 */
package com.selvifen.modules.networkcoverage

import android.location.Address
import android.location.Geocoder
import android.view.View
import com.selvifen.utils.TraceUtils
import kotlin.jvm.internal.Ref

class NetworkCoverage5GFragmentCurrentLocationListener(val fragment: NetworkCoverage5GFragment, val countryName: Ref.ObjectRef<String?>, val locality: Ref.ObjectRef<String?>, val featureName: Ref.ObjectRef<String?>, val adminArea: Ref.ObjectRef<String?>) : Geocoder.GeocodeListener {
    override fun onGeocode(addresses: MutableList<Address>) {
        // Fills the current-location card from the first geocoded address on the UI thread.
        fragment.mActivity.runOnUiThread(java.lang.Runnable {
            try {
                TraceUtils.logE("NetworkCoverage5GFragment------->", "getCurrentLocationDetails 1")
                // An empty address list makes addresses[0] throw; the catch below logs it, and the
                // card stays as it was.
                countryName.element = (addresses[0].countryName) ?: ""
                locality.element = addresses[0].locality ?: ""
                featureName.element = addresses[0].featureName ?: ""
                adminArea.element = addresses[0].adminArea ?: ""
                fragment.mBinding?.run {
                    mcvCurrentLocation1.visibility = View.VISIBLE
                    // Missing fields become blank, so a null locality yields text like "Park, ,
                    // State, Country".
                    mcvCurrentLocation1.setLocationDetails(
                        featureName.element.plus(", ")
                            .plus(locality.element)
                            .plus(", ")
                            .plus(adminArea.element)
                            .plus(", ")
                            .plus(countryName.element)
                    )
                    incToolbar.ivEnd.visibility = View.VISIBLE
                }
            } catch (e: Exception) {
                TraceUtils.logException(e)
            }
        })
    }

    override fun onError(errorMessage: String?) {
        // Keeps the interface's default error handling before logging; a null message is logged as
        // "null".
        super.onError(errorMessage)
        TraceUtils.logE("Error", errorMessage.toString())
    }
}
