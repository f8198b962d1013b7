/*
 * Switches the roaming details fragment to the commercial package under a newly selected tab. It
 * records the tab index, makes the content views visible, hides the no-data and anti-protection
 * views, starts the shimmer loader and then passes the matching package to initialObject.
 * Reselecting or leaving a tab does nothing.
 */
package com.selvifen.modules.roaming.ui

import android.view.View
import androidx.core.view.isVisible
import com.selvifen.controls.CustomListPackDetailControl
import com.selvifen.dataclass.CommercialPackage
import com.google.android.material.tabs.TabLayout

class PackTabSelectedListener(
    private val listPacks: List<CommercialPackage>,
    private val fragment: RoamingDetailsV2Fragment
): CustomListPackDetailControl.RoamingTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.position?.let {
            // A position at or past the end of listPacks is ignored, so a tab with no matching
            // package changes nothing.
            if (it < listPacks.size) {
                fragment.mSelectedTab = it
                with(fragment) {
                    handleViewVisibility(View.VISIBLE)
                    binding.flNoData.isVisible = false
                    binding.ivAntiProtection.isVisible = false
                    binding.sfAntiProtection.isVisible = false
                    binding.pmc.showShimmerLoading()

                    mPackType = 1
                    initialObject(listPacks[it])
                }
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }
}
