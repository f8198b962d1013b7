/*
 * Shows a titled list of up to six commercial packages and reports taps on them. bindData reads a
 * PackagesObject from the template data, trims its package list and fills a custom recycler
 * through a PackListAdapter that uses this class as its click listener. The binding and adapter
 * are stored in fields so that onClick can map a tapped view back to its package. onClick builds
 * an analytics JSON payload and logs a "click_product" event with a 1-based position, then
 * forwards the package to mItemClickListener. The TemplateEvent logEvent callback is passed
 * straight to the activity.
 */
package com.selvifen.templates.welcomerewards

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.view.updateLayoutParams

import com.selvifen.MainActivity
import com.selvifen.dataclass.CommercialPackage
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dataclass.PackagesObject
import com.selvifen.funtional.AntiProtection
import com.selvifen.modules.buy.adapter.PackListAdapter
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.uitemplates.callbacks.TemplateEvent
import com.selvifen.uitemplates.databinding.TemplateAntiProtectionPackageBinding
import com.selvifen.utils.JavaUtils

import org.json.JSONObject

class WelcomeRewardsPackageTemplate(var aContext: Context) : BaseTemplate(), View.OnClickListener, TemplateEvent {

    private var mActivity: MainActivity = aContext as MainActivity
    private var mJavaUtils = JavaUtils()
    private var mAdapter: PackListAdapter? = null
    private var mBinding: TemplateAntiProtectionPackageBinding? = null

    fun bindData(llContainer: LinearLayout) {

        val mTemplateData = getTemplateData()

        // This call runs before any null check, so it happens even when the template then returns
        // without drawing.
        AntiProtection(mActivity).getAntiProtectionPlan()

        // Each missing level returns early, before anything is inflated, so the container is left
        // untouched.
        mTemplateData ?: return
        val mPackagesObject = mTemplateData.data ?: return
        // The cast throws if the template's data is not a PackagesObject.
        val mData = (mPackagesObject as PackagesObject).data ?: return
        val commercialPackage = mData.commercialPackage ?: return

        // Each bind replaces the stored binding, so onClick always resolves positions against the
        // most recent list.
        mBinding = TemplateAntiProtectionPackageBinding.inflate(LayoutInflater.from(mActivity))

        mBinding?.apply {
            clAntiScamPeace.setPadding(0, 0, 0, 0)

            val pixel8 = mJavaUtils.getSizeByViewport(8, mActivity)
            rvPackList.setPadding(0, 0, 0, pixel8)

            val pixel24 = mJavaUtils.getSizeByViewport(24, mActivity)
            tvTitle.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = pixel24
            }

            btnExplorePackage.visibility = View.GONE

            // If getMetaObject returns null, the layout's own title text is kept.
            mTemplateData.metadata?.let {
                getMetaObject(it)?.let { aMetaObject ->
                    tvTitle.text = aMetaObject.title
                }
            }


            // With an empty package list, the view is never tagged or added to llContainer.
            if (commercialPackage.isNotEmpty()) {

                // The cast does not copy the list, so clearing the subList removes entries from
                // the template data's own list. For example, 9 packages become the first 6. A list
                // that is not an ArrayList makes the cast throw.
                var tempList = commercialPackage as ArrayList<CommercialPackage>
                if (tempList.size > 6) {
                    tempList.subList(
                        6, tempList.size
                    ).clear()
                }
                rvPackList.recyclerLayoutType(3)

                rvPackList.getRvCustomList()?.setHasFixedSize(false)
                val adapter = PackListAdapter(mActivity).also {
                    it.setLayoutType(2)
                    val pair = mActivity.getDefaultPackNFooterBgColor()
                    it.setDefaultPackBg(pair.first)
                    it.setDefaultFooterBg(pair.second)
                    // Item views report taps to onClick below.
                    it.setOnClickListener(this@WelcomeRewardsPackageTemplate)
                    it.setItems(tempList)
                    // Each card is 158 by 190 viewport units, converted to pixels.
                    it.setMWidth(mJavaUtils.getSizeByViewport(158, mActivity))
                    it.setMHeight(mJavaUtils.getSizeByViewport(190, mActivity))
                }
                mAdapter = adapter

                rvPackList.setAdapter(adapter)

                root.tag = mTemplateData.moduleUniqueId
                // With a null positionId, the list is built but never added to the container.
                mTemplateData.positionId?.let {
                    positionTheView(llContainer, it, root)
                }
            }
        }
    }

    /**
     * The tap is ignored unless the view, binding, adapter and inner recycler all exist, which
     * means bindData must have built a non-empty list first.
     */
    override fun onClick(v: View?) {
        v?.let { view ->
            mBinding?.let {
                mAdapter?.let { adapter ->
                    it.rvPackList.getRvCustomList()?.let { rvCustomList ->

                        val position = rvCustomList.getChildAdapterPosition(view)
                        // A negative position means the view has no adapter position, so the tap
                        // is dropped.
                        if (position < 0) return
                        val item = adapter.getItems()[position] as CommercialPackage
                        val mJSONObject = JSONObject()
                        // Whitespace-only ribbons count as empty. For example, "Hot" and "New"
                        // give "Hot - New", only "New" gives "New", and neither leaves out the
                        // "ribbon" key.
                        var ribbon = item.packageRibbon ?: ""
                        ribbon = if (ribbon.trim().isNotEmpty()) ribbon else ""
                        var ribbon2 = item.commercialAttribute?.packageRibbon2 ?: ""
                        ribbon2 = if (ribbon2.trim().isNotEmpty()) ribbon2 else ""

                        if (ribbon.trim().isNotEmpty() && ribbon2.trim().isNotEmpty()) {
                            ribbon = "$ribbon - $ribbon2"
                        } else if (ribbon.trim().isNotEmpty().not() && ribbon2.trim()
                                .isNotEmpty()
                        ) {
                            ribbon = ribbon2
                        }

                        if (ribbon.trim().isNotEmpty()) {
                            mJSONObject.put("ribbon", ribbon)
                        }

                        mJSONObject.put("product_name", item.packageName)
                        mJSONObject.put("product_id", item.pvrCode)

                        val offerType = item.offerType
                        // A non-null but blank offerType is sent as "packages", a null one as an
                        // empty string, and any other value unchanged.
                        mJSONObject.put(
                            "transaction_type",
                            if (offerType != null && offerType.trim().length == 0) "packages" else item.offerType
                                ?: ""
                        )

                        val bonus = item.packageFooterDesc ?: ""
                        // The bonus key is added only when the footer text has a non-space
                        // character.
                        if (bonus.isNotEmpty() && bonus.trim().isNotEmpty()) {
                            mJSONObject.put("bonus", bonus)
                        }

                        // Analytics uses a 1-based position. The label falls back from packageName
                        // to the attribute title, then to an empty string.
                        logPackageEvent(
                            aPosition = position + 1,
                            aLabel = item.packageName
                                ?: item.commercialAttribute?.title ?: "",
                            aAny = mJSONObject
                        )

                        // The listener gets the 0-based adapter position and the tapped package
                        // itself.
                        mItemClickListener?.onItemClick(
                            view,
                            position,
                            item
                        )
                    }
                }
            }
        }
    }

    override fun logEvent(aEventObject: EventObject, aType: Int, aAny: Any?) {
        mActivity.logEvent(aEventObject, aType, aAny)
    }

    private fun logPackageEvent(
        aPosition: Int = 1,
        aLabel: String = "",
        aAny: Any? = null
    ) {
        // Category, event name and next_state are fixed for every package click. Only the
        // position, label and JSON payload change between taps.
        val mEventObject = EventObject(
            current_screen = getScreenName(),
            category = "Welcome Reward product",
            event_name = "click_product",
            event_properties = EventProperties(
                module_id = getTemplateData()?.moduleId.toString(),
                position = aPosition,
                next_state = "Package detail page",
                label = aLabel
            )
        )
        logEvent(mEventObject, 2, aAny)
    }
}
