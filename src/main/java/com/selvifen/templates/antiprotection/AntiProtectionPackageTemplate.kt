/*
 * Builds a section that offers anti-protection packages when the stored plan is set and is not the
 * plus tier. bindData checks the template data, posts a request to the configured domain plus the
 * template's method, and only on a non-null successful response inflates the binding, fills an
 * adapter with up to six packages and positions the root in the container. Item clicks come back
 * through onClick, which logs pack details and forwards the item to mItemClickListener. mBinding
 * and mAdapter stay null until a response arrives, so onClick does nothing before then.
 */
package com.selvifen.templates.antiprotection

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.selvifen.MainActivity
import com.selvifen.common.DeeplinkHandler
import com.selvifen.dataclass.CommercialPackage
import com.selvifen.dataclass.DeeplinkObject
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dataclass.PackagesObject
import com.selvifen.funtional.AntiProtection
import com.selvifen.modules.buy.adapter.PackListAdapter
import com.selvifen.network.ApiService
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.common.AppSettings
import com.selvifen.network.response.APIOnError
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.uitemplates.callbacks.TemplateEvent
import com.selvifen.uitemplates.databinding.TemplateAntiProtectionPackageBinding
import com.selvifen.utils.JavaUtils
import com.ixranix.bimatri.R
import com.ixranix.dynamicstrings.AppStrings
import org.json.JSONObject

class AntiProtectionPackageTemplate(var aContext: Context
) : BaseTemplate(), View.OnClickListener, TemplateEvent {
    private var mBinding : TemplateAntiProtectionPackageBinding? = null
    private var mAdapter : PackListAdapter? = null
    /**
     * The cast fails with ClassCastException at construction when the context is not a
     * MainActivity.
     */
    private var mActivity : MainActivity = aContext as MainActivity
    private val mJavaUtils = JavaUtils()

    /**
     * Nothing is shown when template data is missing, the plan is blank or equals
     * "ANTI_PROTECTION_PLUS" ignoring case, the method is null or blank, or sourceId is null. The
     * view is added later from the response callback, and each call issues a new request that
     * replaces mBinding and mAdapter.
     */
    fun bindData(llContainer : LinearLayout) {
        getTemplateData()?.let { templateData ->
            val selectedPlan = AntiProtection(mActivity).getAntiProtectionPlan()
            if (selectedPlan.trim().isNotEmpty() && !selectedPlan.equals("ANTI_PROTECTION_PLUS", true)
                && !templateData.method?.trim().isNullOrEmpty() && templateData.sourceId != null) {
                val sourceId = templateData.sourceId!!
                val url = AppSettings.getInstance().getPropertyValue("domain") + templateData.method!!

                // The request body is a JSON object with a single sourceid string field.
                val params = "{\"sourceid\":\"$sourceId\"}"

                val request = ApiService(mActivity, object : IResponseHandler {
                    override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
                        // A null result or a null commercialPackage list leaves the section
                        // unattached.
                        if (aResults != null) {
                            (aResults as PackagesObject).data.commercialPackage?.let { commercialPackageList ->
                                mBinding = TemplateAntiProtectionPackageBinding.inflate(LayoutInflater.from(mActivity))
                                mBinding?.run {
                                    val params = tvTitle.layoutParams as ViewGroup.MarginLayoutParams
                                    params.topMargin = mJavaUtils.getSizeByViewport(24, mActivity)
                                    tvTitle.layoutParams = params

                                    val meta = templateData.metadata?.let { getMetaObject(it) }
                                    meta?.let { metaObject ->
                                        tvTitle.text = metaObject.title
                                        // The button stays hidden when moreTitle is null, and a
                                        // blank moreTitle falls back to the localized default
                                        // label.
                                        metaObject.moreTitle?.let { moreTitle ->
                                            btnExplorePackage.run {
                                                visibility = View.VISIBLE
                                                text = if (moreTitle.trim().isEmpty())
                                                    AppStrings.getInstance().getString(mActivity, "anti_protection_explore_packages", R.string.eap)
                                                else moreTitle

                                                // The click is logged at position 1 with moreURL, or
                                                // an empty string when it is missing, and then the
                                                // same URL is opened as a deeplink.
                                                setOnClickListener {
                                                    logPackageEvent("click_btn_primary", 1, metaObject.moreURL ?: "", moreTitle, AntiProtection(mActivity).getProtectionTypeObject())
                                                    DeeplinkHandler.redirectToPage(mActivity, DeeplinkObject(metaObject.moreURL ?: ""))
                                                }
                                            }
                                        }
                                    }

                                    // An empty list means the inflated view is never attached, so
                                    // neither title nor button appears.
                                    if (commercialPackageList.isNotEmpty()) {
                                        // The cast needs the response list to be an ArrayList, and
                                        // subList().clear() trims that same list in place: with 9
                                        // packages, indices 6 to 8 are removed, leaving 6.
                                        val packageList = commercialPackageList as ArrayList<CommercialPackage>
                                        // Show at most six packages
                                        if (packageList.size > 6) packageList.subList(6, packageList.size).clear()
                                        rvPackList.recyclerLayoutType(3)
                                        rvPackList.getRvCustomList()?.setHasFixedSize(false)
                                        PackListAdapter(mActivity).apply {
                                            setLayoutType(2)
                                            setPackageDrawable(mActivity.getPackageDrawable())
                                            val defaultPackNFooterBgColor = mActivity.getDefaultPackNFooterBgColor()
                                            setDefaultPackBg(defaultPackNFooterBgColor.first)
                                            setDefaultFooterBg(defaultPackNFooterBgColor.second)
                                            // Registering the template as listener routes item
                                            // clicks into onClick below.
                                            setOnClickListener(this@AntiProtectionPackageTemplate)
                                            items = packageList
                                            mWidth = mJavaUtils.getSizeByViewport(158, mActivity)
                                            mHeight = mJavaUtils.getSizeByViewport(190, mActivity)

                                            // mAdapter is stored because onClick reads the clicked
                                            // item from it by position.
                                            mAdapter = this
                                            rvPackList.adapter = mAdapter
                                        }
                                        // The root is tagged with moduleUniqueId before
                                        // positionTheView places it by positionId.
                                        root.tag = templateData.moduleUniqueId
                                        positionTheView(llContainer, templateData.positionId, root)
                                    }
                                }
                            }
                        }
                    }

                    // Errors, surveys and session expiry are ignored, so the section simply never
                    // appears.
                    override fun onError(aOnError: APIOnError) {}

                    override fun onCSATSurvey(aSurvey: String) {}

                    override fun onSessionExpired(aOnError: APIOnError) {}
                })
                request.disableProgress()
                // Request id 1 is sent with the params body and PackagesObject as the response
                // type.
                request.initRequest(1, url, params, PackagesObject::class.java, "")
            }
        }
    }

    override fun onClick(v: View?) {
        if (null != v && null != mBinding && null != mAdapter) {
            mBinding?.rvPackList?.getRvCustomList()?.let { rvCustom ->
                val pos = rvCustom.getChildAdapterPosition(v)
                if (pos < 0) return
                val item = mAdapter?.getItems()?.get(pos) as CommercialPackage
                val packDetailJson = JSONObject()
                // Each ribbon is reduced to an empty string when null or blank so the two can be
                // joined below.
                var ribbon = item.packageRibbon
                ribbon = if (!ribbon.isNullOrEmpty() && ribbon.trim().isNotEmpty())
                    ribbon
                else ""

                var packageRibbon2 = item.commercialAttribute?.packageRibbon2
                packageRibbon2 = if (!packageRibbon2.isNullOrEmpty() && packageRibbon2.trim().isNotEmpty())
                    packageRibbon2
                else ""

                // Ribbons "Best" and "New" give "Best - New"; if only one is non-blank, that one
                // is used, and if both are blank the ribbon key is left out.
                ribbon = if (ribbon.trim().isNotEmpty() && packageRibbon2.trim().isNotEmpty()) {
                    "$ribbon - $packageRibbon2"
                } else if (ribbon.trim().isNotEmpty()) {
                    ribbon
                } else packageRibbon2

                if (ribbon.trim().isNotEmpty()) {
                    packDetailJson.put("ribbon", ribbon)
                }
                packDetailJson.put("product_name", item.packageName)
                packDetailJson.put("product_id", item.pvrCode)
                // "packages" is used only when offerType is non-null but blank; a null offerType
                // becomes an empty string, and any other value passes through.
                packDetailJson.put("transaction_type", if (item.offerType != null && item.offerType?.trim()?.isEmpty() == true) "packages"
                else item.offerType ?: "")

                // bonus is added only when the footer text is non-blank.
                if (!item.packageFooterDesc.isNullOrEmpty() && item.packageFooterDesc?.trim()?.isNotEmpty() == true)
                    packDetailJson.put("bonus", item.packageFooterDesc)

                // The label falls back to the commercial title, then to an empty string.
                val packageName = item.packageName ?: (item.commercialAttribute?.title ?: "")
                // The logged position is 1-based, so the first card logs 1.
                logPackageEvent("click_product", pos + 1, destState = "Package detail page", label = packageName, packDetailJson)

                // The item is forwarded only after the event is logged.
                mItemClickListener?.onItemClick(v, pos, item)
            }
        }
    }

    /**
     * Events are handed straight to the activity, along with the type and extra payload.
     */
    override fun logEvent(aEventObject: EventObject, aType: Int, aAny: Any?) {
        mActivity.logEvent(aEventObject, aType, aAny)
    }

    /**
     * Each event uses the screen name, the fixed category "Anti spam product" and the moduleId as
     * a string, which becomes "null" when template data or moduleId is missing. It is sent with
     * type 2, and the optional pack-detail JSON goes through as the extra payload.
     */
    private fun logPackageEvent(aEventName : String, position : Int = 1, destState : String = "",
                                label : String = "", more : Any? = null) {
        logEvent(EventObject(getScreenName(), "Anti spam product",
            null, aEventName,
            EventProperties(getTemplateData()?.moduleId.toString(), 0, 0,
                position, destState, null, null, label),
            null, null, null), 2, more)
    }
}
