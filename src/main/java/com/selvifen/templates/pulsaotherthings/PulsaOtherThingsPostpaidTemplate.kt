/*
 * Builds one home-screen section from a module: `bindData` inflates the layout, fills the header
 * from metadata and attaches an adapter. After a 200 ms delay it sends a request for each
 * sub-module with an IM store or VAS package ID. Each reply goes through `setDataOnAdapter`, which
 * adds it to two stored lists, interleaves them into the adapter's items and inserts the section
 * into the container on the first non-empty result. The adapter, item lists, `isViewAdded` flag
 * and event category are shared between the click handlers and these response callbacks.
 */
package com.selvifen.templates.pulsaotherthings

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.selvifen.ModulesConstants
import com.selvifen.base.BaseActivity
import com.selvifen.common.DeeplinkHandler
import com.selvifen.dataclass.APIObject
import com.selvifen.dataclass.CommercialPackage
import com.selvifen.dataclass.DeeplinkObject
import com.selvifen.dataclass.MetaAttributes
import com.selvifen.dataclass.NCItem
import com.selvifen.dataclass.NativeContentObject
import com.selvifen.dataclass.PackagesObject
import com.selvifen.network.ApiService
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.common.AppSettings
import com.selvifen.network.response.APIOnError
import com.selvifen.templates.imstorevas.ImStoreVASObject
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.uitemplates.databinding.PulsaOtherThingsPostpaidTemplateBinding
import com.selvifen.utils.JavaUtils
import com.selvifen.viewmodels.SharedViewModel
import com.ixranix.bimatri.R

/**
 * `aContext` is cast to `BaseActivity` when a package item is clicked, so the template must be
 * built with an activity of that type.
 */
class PulsaOtherThingsPostpaidTemplate(
    val aContext: Context,
    val aSharedViewModel: SharedViewModel
) : BaseTemplate() {

    /**
     * Assigned in `bindData` before any request is queued, so response callbacks always find it
     * set.
     */
    private lateinit var mAdapter: PulsaOtherThingsPostpaidAdapter<ImStoreVASObject>
    /**
     * Native content and package items collected from every response so far; shown code only adds
     * to these lists.
     */
    private var nativeContentItems: ArrayList<ImStoreVASObject> = ArrayList()
    private var packageItems: ArrayList<ImStoreVASObject> = ArrayList()
    /**
     * Handed to the adapter only when it is created in `bindData`, so `setDefaultFooterBg` must be
     * called before `bindData` to take effect.
     */
    private var mDefaultFooterBg: String = ""
    /**
     * Several responses can arrive for one section; this flag makes the binding root get
     * positioned into the container once.
     */
    private var isViewAdded = false
    private var mEventCat: String = ""

    fun setDefaultFooterBg(aDefaultFooterBg: String) {
        mDefaultFooterBg = aDefaultFooterBg
    }

    /**
     * Does nothing when template data or its data list is null; the inflated view is added to
     * `llContainer` later, from a response callback, not here.
     */
    fun bindData(llContainer: LinearLayout) {
        this.getTemplateData()?.let { moduleData ->
            moduleData.data?.let { moduleList ->
                val binding = PulsaOtherThingsPostpaidTemplateBinding.inflate(
                    LayoutInflater.from(aContext)
                )

                moduleData.metadata?.let { metadata ->
                    getMetaObject(metadata)?.let { metaData ->
                        binding.tvPulsaTitle.text = metaData.title
                        // Category for every click event logged by this template; empty when the
                        // metadata has none.
                        mEventCat = metaData.eventCategories ?: ""
                        binding.customTextView.text = metaData.showAllCardText
                        binding.setSeeAll(metaData)

                        // Card click forwards a deeplink built from `showAllCardUrl`, or an empty
                        // URL when it is null, at position 0.
                        InstrumentationCallbacks.setOnClickListenerCalled(binding.mcvSeeAll) {
                            mItemClickListener?.onItemClick(
                                it,
                                0,
                                DeeplinkObject(metaData.showAllCardUrl ?: "", metaData.webTitle)
                            )
                        }
                    }
                }

                // Only this module ID makes the card visible; for other IDs its visibility stays
                // as the layout sets it.
                if (moduleData.moduleId == ModulesConstants.PULSA_OTHER_THINGS_POSTPAID) {
                    binding.mcvSeeAll.setVisibility(View.VISIBLE)
                }

                val listOfModules = moduleList as List<com.selvifen.dataclass.Module>
                mAdapter = PulsaOtherThingsPostpaidAdapter(
                    aContext,
                    listOfModules as java.util.ArrayList<ImStoreVASObject>
                )
                mAdapter.setDefaultFooterBg(mDefaultFooterBg)
                JavaUtils().apply {
                    // Width and image height are both 158 viewport units, so the image area is
                    // square inside a 270-unit tall item.
                    mAdapter.mWidth = getSizeByViewport(158, aContext)
                    mAdapter.mHeight = getSizeByViewport(270, aContext)
                    mAdapter.setImageHeight(getSizeByViewport(158, aContext))
                }
                mAdapter.setOnClickListener {
                    binding.rvPulsaOther.getChildAdapterPosition(it)
                        .apply {
                            // A negative position means the clicked view has no adapter position,
                            // and the click is ignored.
                            if (this < 0) return@apply
                            val data = mAdapter.getItems()[this].data
                            when (data) {
                                is NCItem -> {
                                    // The logged position is 1-based: the item at index 0 is
                                    // reported as 1.
                                    logEvent(
                                        "click_product",
                                        mEventCat,
                                        2,
                                        this + 1,
                                        "product listing page",
                                        data.title ?: "",
                                        data
                                    )
                                    mItemClickListener?.onItemClick(it, this, data)
                                }

                                is CommercialPackage -> {
                                    logEvent(
                                        "click_product",
                                        mEventCat,
                                        2,
                                        this + 1,
                                        "product detail page",
                                        data.packageName ?: "",
                                        data
                                    )
                                    // Packages open the details page directly with the package as
                                    // a parcelable, instead of going through the item click
                                    // listener.
                                    DeeplinkHandler.redirectToPage(
                                        aContext as BaseActivity,
                                        "PACKAGESDETAILS",
                                        Bundle().apply {
                                            putParcelable(
                                                "packDetails",
                                                data
                                            )
                                        })
                                }
                            }
                        }
                }
                binding.rvPulsaOther.adapter = mAdapter
                binding.root.tag = moduleData.moduleUniqueId
                // Requests start 200 ms later on the main thread. Sub-modules with any other ID
                // send no request and never contribute items.
                Handler(Looper.getMainLooper()).postDelayed({
                    listOfModules.forEach { module ->
                        when (module.moduleId) {
                            ModulesConstants.PULSA_OTHER_THINGS_POSTPAID_IMSTORE -> callAPI(module, llContainer, binding, moduleData.positionId)
                            ModulesConstants.PULSA_OTHER_THINGS_POSTPAID_VASPACKAGES -> callAPI(module, llContainer, binding, moduleData.positionId)
                        }
                    }
                }, 200)

            }
        }
    }

    private fun PulsaOtherThingsPostpaidTemplateBinding.setSeeAll(metaData: MetaAttributes) {
        val seeAllText = metaData.moreTitle
        // With an empty or null title the text view keeps its layout visibility and gets no click
        // listener.
        if (seeAllText.isNullOrEmpty()) return

        val moreText = tvSeeAll
        moreText.setVisibility(View.VISIBLE)
        moreText.text = metaData.moreTitle

        InstrumentationCallbacks.setOnClickListenerCalled(moreText) {
            // A click does nothing when `moreURL` is null.
            metaData.moreURL?.let { moreURL ->
                logEvent(
                    "click_showalltitle",
                    mEventCat,
                    2,
                    1,
                    moreURL,
                    tvSeeAll.text.toString(), null
                )
                mItemClickListener?.onItemClick(
                    it,
                    0,
                    DeeplinkObject(moreURL, metaData.webTitle)
                )
            }
        }
    }

    private fun callAPI(
        module: com.selvifen.dataclass.Module,
        llContainer: LinearLayout,
        aBinding: PulsaOtherThingsPostpaidTemplateBinding, aPosition: Int
    ) {
        // The endpoint is the configured domain followed by the module's method path, and the body
        // carries only its source ID.
        val url =
            AppSettings.getInstance().getPropertyValue("domain") + module.method
        val body = "{\"sourceid\":\"${module.sourceId}\"}"
        val apiService = ApiService(aContext, object : IResponseHandler {
            override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
                // Only a successful reply updates the list; the error, session and survey
                // callbacks have empty bodies, so a failed request leaves the section as it is.
                setDataOnAdapter(aResults, llContainer, aBinding, aPosition)
            }

            override fun onCSATSurvey(aSurvey: String) {

            }

            override fun onError(aOnError: APIOnError) {

            }

            override fun onSessionExpired(aOnError: APIOnError) {

            }
        })
        apiService.disableProgress()
        // Matching is case-insensitive; a null or unknown datasource parses as `APIObject`, which
        // `setDataOnAdapter` does not add to either list.
        val responseClass = when (module.datasource?.lowercase()) {
            "nativecontent" -> NativeContentObject::class.java
            "packages" -> {
                PackagesObject::class.java
            }

            else -> {
                APIObject::class.java
            }
        }
        // Every sub-module uses request ID 101, so responses are told apart by their result type,
        // not by ID.
        apiService.initRequest(
            101,
            url,
            body,
            responseClass,
            aContext.getString(R.string.pyr)
        )
    }

    private fun setDataOnAdapter(
        aResults: Any?,
        llContainer: LinearLayout,
        aBinding: PulsaOtherThingsPostpaidTemplateBinding, aPosition: Int
    ) {
        // nativeContentItems and packageItems keep items from earlier responses, so each reply rebuilds the
        // merged list from everything received so far. A result of any other type adds nothing and
        // the merge repeats the current items.
        when (aResults) {
            is NativeContentObject -> {
                aResults.data.items.forEach {
                    nativeContentItems.add(ImStoreVASObject(it))
                }
            }

            is PackagesObject -> {
                aResults.data.commercialPackage?.let {
                    it.forEach { cp ->
                        packageItems.add(ImStoreVASObject(cp))
                    }
                }
            }
        }

        // Alternate native content and packages, then append whatever is left of the longer list
        val finalList = ArrayList<ImStoreVASObject>()
        // Example: 3 native items and 1 package give N0, P0 from the loop, then N1, N2 from the
        // slices below.
        val minSize = minOf(nativeContentItems.size, packageItems.size)

        for (i in 0 until minSize) {
            finalList.add(nativeContentItems[i])
            finalList.add(packageItems[i])
        }

        // The slice is empty for the shorter list, so only the longer list adds anything here.
        finalList.addAll(nativeContentItems.slice(minSize until nativeContentItems.size))
        finalList.addAll(packageItems.slice(minSize until packageItems.size))

        // An empty merged list neither shows the section nor touches the adapter.
        if (finalList.isNotEmpty()) {
            if (!isViewAdded) {
                isViewAdded = true
                aBinding.root.let {
                    // `aPosition` is the section's `positionId` from the module data, passed along
                    // unchanged since `bindData`.
                    positionTheView(llContainer, aPosition, it)
                }

            }
            // Replaces the adapter's whole item list each time, so a later reply reorders earlier
            // items into the new interleaving.
            mAdapter.setItems(finalList)
            mAdapter.notifyDataSetChanged()
        }
    }
}
