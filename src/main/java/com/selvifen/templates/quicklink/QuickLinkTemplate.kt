/*
 * Renders a grid of quick-link banners into a host LinearLayout and keeps their order in step with
 * pinned modules. bindData reads the template data and metadata. It may skip rendering, hand it to
 * a personalised network request, or pass the template's BannersData straight to
 * renderBannersData, which builds the adapter, grid and click logging. Personalised responses and
 * errors also end in renderBannersData, falling back to the banners saved in mFallbackBannersData.
 * The adapter built there is kept in mAdapter, so updateQuickLinkList can later reorder the same
 * bannerInfo list when the shared view model's dynamic module response changes, and push it back.
 */
package com.selvifen.templates.quicklink

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.VisibleForTesting
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.MainActivity
import com.selvifen.ModulesConstants
import com.selvifen.dataclass.BannerInfo
import com.selvifen.dataclass.BannersData
import com.selvifen.dataclass.BannersObject
import com.selvifen.dataclass.Webview
import com.selvifen.extensions.customReverse
import com.selvifen.modules.myim3.model.dynamicmodule.Modules
import com.selvifen.network.ApiService
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.common.AppSettings
import com.selvifen.network.response.APIOnError
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.uitemplates.databinding.QuickLinkTemplateBinding
import com.selvifen.viewmodels.SharedViewModel

/**
 * The shared view model is optional. Without it the roaming check never hides the template, the
 * personalised body uses defaults, and pinned-module updates do nothing.
 */
class QuickLinkTemplate(aContext: Context, val mSharedViewModel: SharedViewModel?) : BaseTemplate() {
    private var mContext: Context = aContext
    /**
     * Set only once banners have been rendered, so updateQuickLinkList has nothing to refresh
     * before that.
     */
    private var mAdapter: QuickLinkAdapterV1? = null
    /**
     * Category sent with every click event; a non-empty eventCategories in the metadata replaces
     * this default.
     */
    private var mEventCategory = "quickMenu"
    /**
     * Request id passed to ApiService; the callbacks receive it back but do not check it.
     */
    private val mPersonalisationAPIRId = 1
    /**
     * Saved only on the personalization path, so a failed or empty personalised response can still
     * show the template's own banners.
     */
    private var mFallbackBannersData: BannersData? = null

    fun bindData(llContainer: LinearLayout, mSpanCount: Int = 1) {
        // Nothing is inflated or added to the container when the template or its data is missing.
        val templateData = getTemplateData() ?: return
        val data = templateData.data ?: return

        val binding = QuickLinkTemplateBinding.inflate(LayoutInflater.from(mContext))
        var textColor: Int? = null

        // With no metadata at all, the title and see-more views keep their layout defaults;
        // metadata that getMetaObject cannot read hides them instead.
        templateData.metadata?.let { metadata ->
            getMetaObject(metadata)?.let { meta ->
                if (meta.template.equals("roaming", true) && mSharedViewModel != null &&
                    mSharedViewModel.dashBoardData?.packData?.userInRoaming != true
                ) return
                // Color.parseColor throws IllegalArgumentException for a malformed colour string,
                // so colors must be a valid colour or empty.
                textColor = meta.colors?.takeIf { it.isNotEmpty() }?.let { Color.parseColor(it) }
                meta.eventCategories?.takeIf { it.isNotEmpty() }?.let { mEventCategory = it }
                if (meta.title == null) {
                    binding.tvTitle.visibility = View.GONE
                    binding.tvSeeMore.visibility = View.GONE
                } else {
                    binding.tvTitle.text = meta.title
                    binding.tvSeeMore.text = meta.moreTitle
                }
                // This branch returns before the direct render below, so the view is added later
                // from a network callback, or not at all if no banners result.
                if (meta.template.equals("personalization", true) && !meta.url.isNullOrEmpty()) {
                    mFallbackBannersData = data as? BannersData
                    // The endpoint is the configured domain property with meta.url appended.
                    val url = "${AppSettings.getInstance().getPropertyValue("domain")}${meta.url}"
                    callPersonalisationAPI(url, llContainer, mSpanCount, binding, textColor)
                    return
                }
            } ?: run {
                binding.tvTitle.visibility = View.GONE
                binding.tvSeeMore.visibility = View.GONE
            }
        }
        // Assumes data is BannersData; any other type throws ClassCastException here.
        renderBannersData(data as BannersData, llContainer, mSpanCount, binding, textColor)
    }

    private fun callPersonalisationAPI(aUrl: String, llContainer: LinearLayout, aSpanCount: Int, binding: QuickLinkTemplateBinding, textColor: Int?) {
        // Missing dashboard values fall back to 0 and an empty string rather than skipping the
        // call.
        val remainingQuota = mSharedViewModel?.dashBoardData?.summary?.summaryData?.remainingQuota ?: 0L
        val userPackage = mSharedViewModel?.dashBoardData?.packData?.expiredDate ?: ""

        // The request body is a hand-built JSON string: for a remaining quota of 512 and an empty
        // expiry it is {"dataBalance":"512","monetaryBalance":""}.
        val map = "{\"dataBalance\":\"${remainingQuota}\",\"monetaryBalance\":\"${userPackage}\"}"

        val service = ApiService(mContext, object : IResponseHandler {
            override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
                // Falls back to the template's own banners when the personalised
                // response carries no banner info.
                val response = aResults as? BannersObject
                // Only the first BannersData of the response is considered.
                val personalisedData = response?.data?.firstOrNull()
                val bannersData = if (hasNonEmptyBannerInfo(personalisedData)) {
                    personalisedData
                } else {
                    mFallbackBannersData
                } ?: return
                renderBannersData(bannersData, llContainer, aSpanCount, binding, textColor)
            }

            // With no saved fallback, an error leaves the container without this template.
            override fun onError(aOnError: APIOnError) {
                mFallbackBannersData?.let {
                    renderBannersData(it, llContainer, aSpanCount, binding, textColor)
                }
            }

            // Survey and session-expiry callbacks render nothing, so the template stays absent in
            // those cases.
            override fun onCSATSurvey(aSurvey: String) {}

            override fun onSessionExpired(aOnError: APIOnError) {}

        })

        service.disableProgress()
        // The progress call comes before initRequest so it applies to this request.
        service.initRequest(mPersonalisationAPIRId, aUrl, map, BannersObject::class.java, "")
    }

    private fun hasNonEmptyBannerInfo(aBannersData: BannersData?): Boolean {
        return !aBannersData?.bannerInfo.isNullOrEmpty()
    }

    private fun renderBannersData(aBannersData: BannersData, llContainer: LinearLayout, aSpanCount: Int, binding: QuickLinkTemplateBinding, textColor: Int?) {
        val moduleResponse = getTemplateData() ?: return
        // An empty banner list adds no view, so the container never gets an empty grid.
        if (aBannersData.bannerInfo.isNullOrEmpty() == true) return

        val adapter = QuickLinkAdapterV1(mContext)
        adapter.setTextColor(textColor)
        // The cast requires bannerInfo to be an ArrayList at runtime; a different List type
        // throws.
        adapter.setItems(aBannersData.bannerInfo as ArrayList)

        val layoutManager = GridLayoutManager(mContext, aSpanCount, RecyclerView.HORIZONTAL, false)
        // Normally a horizontal grid with aSpanCount rows; the QUICK_LINKS_2_MFS module gets a
        // vertical grid of four columns instead.
        val lManager = if (moduleResponse.moduleId == ModulesConstants.QUICK_LINKS_2_MFS) GridLayoutManager(mContext, 4) else layoutManager
        binding.rvQuickLink.layoutManager = lManager
        binding.rvQuickLink.adapter = adapter
        mAdapter = adapter

        adapter.setModuleUniqueID(moduleUniqueId = moduleResponse.moduleUniqueId)
        adapter.setOnClickListener { view ->
            val position = binding.rvQuickLink.getChildAdapterPosition(view)
            // A negative position means the clicked view is not bound to an adapter item, so the
            // click is ignored.
            if (position < 0) return@setOnClickListener

            val data = adapter.items[position]
            val bannerInfo = data as BannerInfo
            // position + 1 makes the logged slot one-based: the first tile logs 1.
            logEvent("click_quicklink", mEventCategory, 2, position + 1, bannerInfo.url, bannerInfo.title, data)
            mItemClickListener?.onItemClick(view, position, data as Any?)
        }

        binding.root.tag = moduleResponse.moduleUniqueId
        // The tag lets the module's view be found by its unique id; positionTheView places it in
        // the container using positionId.
        positionTheView(llContainer, moduleResponse.positionId, binding.root)
    }

    @VisibleForTesting
    internal fun callPersonalisationAPIForTest(aUrl: String, llContainer: LinearLayout, aSpanCount: Int, binding: QuickLinkTemplateBinding, textColor: Int?) {
        callPersonalisationAPI(aUrl, llContainer, aSpanCount, binding, textColor)
    }

    private fun dynamicModuleResponse() {
        // The cast makes this valid only when the context is a MainActivity, which serves as the
        // lifecycle owner, and each new value re-runs updateQuickLinkList.
        mSharedViewModel?.dynamicModuleResponse?.observe(mContext as MainActivity) {
            updateQuickLinkList()
        }
    }

    // Moves the banners of pinned modules to the front of the quick link list.
    private fun updateQuickLinkList() {
        val pinnedModuleList = ArrayList<Modules>()

        mSharedViewModel?.dynamicModuleResponse?.value?.let { response ->
            response.data?.pinnedPages?.forEach { pinnedModule ->
                pinnedModule.module.forEach { module ->
                    if (!module.banner.isNullOrEmpty()) {
                        // Records which pinned page the module came from; it later becomes the
                        // banner's section.
                        module.page = pinnedModule.page
                        pinnedModuleList.add(module)
                    }
                }
            }

            val templateData = getTemplateData()
            // Throws if the template data is missing or is not BannersData.
            val banners = templateData?.data as BannersData
            if (pinnedModuleList.isNotEmpty()) {
                // index is the module's place in the list returned by customReverse, and only
                // indexes 0 and 1 are placed below.
                pinnedModuleList.customReverse().forEachIndexed { index, modules ->
                    val pinnedBanner = banners.bannerInfo?.firstOrNull { modules.banner != null && it.bannerId == modules.banner?.toInt() }
                    // The !! below holds because only modules with a non-empty banner were
                    // collected.
                    if (pinnedBanner == null) {
                        val webview = Webview("", "", "", "")
                        val newBanner = BannerInfo(
                            modules.banner!!.toInt(),
                            "pinned",
                            false,
                            "",
                            index.toString(),
                            modules.icon.toString(),
                            modules.name.toString(),
                            modules.url.toString(),
                            webview,
                            "",
                            "",
                            pageId = modules.moduleid?.toString() ?: "",
                            section = modules.page ?: "",
                            state = modules.group ?: "",
                            templateId = templateData?.moduleUniqueId.toString()
                        )
                        // Inserts after the first item, leaving slot 0 unchanged: [A, B, C] with
                        // index 0 becomes [A, P, B, C]. For index 1 the banner goes to slot 2, and
                        // the when has no other branch, so later entries add nothing.
                        when (index) {
                            0 -> (banners.bannerInfo as ArrayList<BannerInfo>).add(1, newBanner)
                            1 -> (banners.bannerInfo as ArrayList<BannerInfo>).add(2, newBanner)
                        }
                    } else {
                        // The existing banner is removed and then re-added at its pinned slot,
                        // which keeps it from appearing twice.
                        val origin = (banners.bannerInfo as ArrayList<BannerInfo>).indexOf(pinnedBanner)
                        (banners.bannerInfo as ArrayList<BannerInfo>).removeAt(origin)
                        pinnedBanner.description = "pinned"
                        pinnedBanner.accessControl = 1
                        when (index) {
                            0 -> (banners.bannerInfo as ArrayList<BannerInfo>).add(1, pinnedBanner)
                            1 -> (banners.bannerInfo as ArrayList<BannerInfo>).add(2, pinnedBanner)
                        }
                    }
                }
            }
            // The same list object is pushed even when nothing was pinned, so the adapter shows
            // every change made above.
            mAdapter?.setItems(banners.bannerInfo as ArrayList<BannerInfo>)
        }
    }
}
