/*
 * Styles a TabLayout's custom tabs from a parallel list of TabObject entries, reading each entry's
 * count field as a tab-type code, and keeps a ViewPager2 on the tab's position. A tab's position
 * indexes into the list set by arrayListTabObject, and positions past the end of the list fall
 * back to the default look. Selecting certain tab types records a per-user flag in AppPreference.
 * The BADGE type shows a red dot in both the selected and the unselected state.
 */
package com.selvifen.controls.customtabs.callbacks

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.selvifen.controls.CustomTextView
import com.selvifen.controls.R
import com.selvifen.controls.model.TabObject
import com.selvifen.storage.AppPreference
import com.google.android.material.tabs.TabLayout

class CustomTabTypeThirteen : TabLayout.OnTabSelectedListener {

    /**
     * Indexed by tab position; it may be shorter than the tab count, so every lookup checks the
     * bounds first.
     */
    private var mTabs: ArrayList<TabObject>? = null

    private var mViewPager2: ViewPager2? = null

    fun setViewPager(aViewPager2: ViewPager2) {
        mViewPager2 = aViewPager2
    }

    fun arrayListTabObject(aTabs: ArrayList<TabObject>) {
        mTabs = aTabs
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let { it ->
            it.customView?.let { pView ->
                var pTabDrawable = R.drawable.tab_white_solid_radius_40
                var pColor = R.color.pigment_red
                var isDot = false
                // All code comparisons ignore case, so a count of "platinum_sa" matches like
                // "PLATINUM_SA"; the size check runs first, so a tab past the end of the list
                // never indexes it.
                mTabs?.let { pTabObjects ->
                    if ((it.position < pTabObjects.size) && (pTabObjects[it.position].count.equals(
                            "PLATINUM_SA", true
                        ) || pTabObjects[it.position].count.equals(
                            "PLATINUM_REFERRAL",
                            true
                        ) || pTabObjects[it.position].count.equals("CONTRACT_RENEWAL", true))
                    ) {
                        pTabDrawable = R.drawable.tab_platinum_smart_alert
                        pColor = R.color.white1
                    }

                    // These four types have their flag stored whenever they are selected; this
                    // check is independent of the platinum check above.
                    if (it.position < pTabObjects.size && (pTabObjects[it.position].count.equals(
                            "HYGIENE_RECO", true
                        )
                                || pTabObjects[it.position].count.equals(
                            "HYGIENE_DEVICE", true
                        )
                                ||pTabObjects[it.position].count.equals(
                            "SATSPAM_ACTIVATION", true
                        )
                                || pTabObjects[it.position].count.equals(
                            "BADGE", true
                        ))
                    ) {
                        // Store a flag keyed by the user's number and the tab type
                        AppPreference.getInstance(pView.context).addBooleanToStore(
                            AppPreference.getInstance(pView.context)
                                .getFromStore("msisdn") + "_" + pTabObjects[it.position].count,
                            true
                        )
                        // Of the four types, only BADGE shows the dot; for example, a
                        // HYGIENE_DEVICE tab stores its flag but keeps the dot hidden.
                        isDot = pTabObjects[it.position].count.equals(
                            "BADGE", true
                        )
                    }
                }

                // Styling is applied after both checks, so a tab that matches neither keeps the
                // white drawable and red text set above.
                pView.findViewById<ConstraintLayout>(R.id.llTab)?.let { pLLTab->
                    pLLTab.background = ContextCompat.getDrawable(pView.context, pTabDrawable)
                    pLLTab.findViewById<CustomTextView>(R.id.tvTab)?.setTextColor(
                        ContextCompat.getColor(
                            pView.context,
                            pColor
                        )
                    )
                    // GONE rather than INVISIBLE, so a hidden dot takes no space in the layout.
                    pLLTab.findViewById<View>(R.id.ivRedDot)?.visibility = if (isDot) VISIBLE else GONE
                }
            }

            mViewPager2?.setCurrentItem(it.position)
        }
    }

    /**
     * Every unselected tab gets the same white-stroke background and white text regardless of its
     * type; only the dot depends on the list.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.let {
            it.customView?.let { pView ->
                var isDot = false
                mTabs?.let { pTabObjects ->
                    if ((it.position < pTabObjects.size)) {
                        // A BADGE tab keeps its dot while unselected, and no preference flag is
                        // written here.
                        isDot = pTabObjects[it.position].count.equals(
                            "BADGE", true
                        )
                    }
                }
                pView.findViewById<ConstraintLayout>(R.id.llTab)?.let { pLLTab->
                    pLLTab.background = ContextCompat.getDrawable(pLLTab.context, R.drawable.tab_white_stroke_radius_40)
                    pLLTab.findViewById<CustomTextView>(R.id.tvTab)?.setTextColor(
                        ContextCompat.getColor(
                            pView.context, R.color.white1
                        )
                    )
                    pLLTab.findViewById<View>(R.id.ivRedDot)?.visibility = if (isDot) VISIBLE else GONE
                }

            }

            mViewPager2?.setCurrentItem(it.position)
        }
    }

    /**
     * Reselecting a tab changes neither its styling nor the pager.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {

    }
}
