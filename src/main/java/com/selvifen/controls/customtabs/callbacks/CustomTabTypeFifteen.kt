/*
 * Switches a text-only tab between a red-outlined selected look and a grey-outlined unselected
 * look by changing the background and text colour of its tvTab view. It keeps no state and drives
 * no pager or listener, and reselection does nothing.
 */
package com.selvifen.controls.customtabs.callbacks

import androidx.core.content.ContextCompat

import com.selvifen.controls.CustomTextView
import com.selvifen.controls.R
import com.google.android.material.tabs.TabLayout

class CustomTabTypeFifteen : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let { tabView ->
            tabView.customView?.let { customView ->
                val llMain = customView.findViewById<CustomTextView>(R.id.tvTab)!!
                llMain.background = ContextCompat.getDrawable(
                    customView.context,
                    R.drawable.tab_red_stroke_white_bg_solid
                )
                // View.findViewById returns the view itself when its own id matches, so this
                // lookup resolves to llMain.
                llMain.findViewById<CustomTextView>(R.id.tvTab)!!
                    .setTextColor(ContextCompat.getColor(customView.context, R.color.pigment_red))
            }
        }
    }

    /**
     * Tabs without a custom view are left untouched; a custom view lacking tvTab throws on the !!
     * assertion.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.let { tabView ->
            tabView.customView?.let { customView ->
                val llMain = customView.findViewById<CustomTextView>(R.id.tvTab)!!
                llMain.background =
                    ContextCompat.getDrawable(llMain.context, R.drawable.tab_gray_stroke_white_solid)

                llMain.findViewById<CustomTextView>(R.id.tvTab)!!
                    .setTextColor(
                        ContextCompat.getColor(
                            customView.context,
                            R.color.tab3_unsel_gray_89
                        )
                    )
            }
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }
}
