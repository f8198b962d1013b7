/*
 * Builds a partner content screen from one of several argument shapes and then binds its sections
 * as template modules. onCreate reads the argument bundle, and the "NavScreen" value decides which
 * key it reads: "1" reads a category list, "3" a partner URL, "4" a ready partner object, and any
 * other value an episode list. onViewCreated either asks PodcastDetailViewModel to fetch partner
 * details by URL (mode "3") or binds the passed partner object right away (mode "4"). In every
 * mode it then observes the view model's partnerObject. Each show method fills a TemplateData and
 * hands it to TemplateBinding with llContainer, while a shimmer placeholder runs until data
 * arrives.
 */
package com.selvifen.modules.lifestyle.partners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.common.DeeplinkHandler
import com.selvifen.common.TemplateBinding
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.MetaAttributes
import com.selvifen.dataclass.Metadata
import com.selvifen.dataclass.NCItem
import com.selvifen.dataclass.PartnerContentData
import com.selvifen.dataclass.PartnerContentObject1
import com.selvifen.dataclass.SubCategoryData
import com.selvifen.materialintro.utils.TraceUtils
import com.selvifen.modules.lifestyle.categories.podcast.fragments.podcastdetail.viewmodel.PodcastDetailViewModel
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.uitemplates.callbacks.TemplateEvent
import com.selvifen.uitemplates.datamodels.TemplateData
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentPartnerDetailsBinding

/**
 * Item clicks come back through OnItemClickListener and template events through TemplateEvent,
 * because this fragment passes itself to TemplateBinding and to every bindModule call.
 */
class PartnerDetailsFragment : BaseFragment(), OnItemClickListener, TemplateEvent {

    private lateinit var binding: FragmentPartnerDetailsBinding
    private var mTitle = ""
    private var mTemplate: String? = ""
    private var categoryData: ArrayList<SubCategoryData>? = null
    private var ncItem: ArrayList<NCItem>? = null
    private var partnerData: PartnerContentObject1? = null
    private var mTemplateBinding: TemplateBinding? = null
    var currentTabPos = 0
    private var mSourceId: Int = 0
    private var mPartnerUrl: String? = null
    var mSelectedPos: Int = 0
    var deviceWidth = 0
    var tabLeft: Int = 0
    var tabRight: Int = 0

    private val mViewModel: PodcastDetailViewModel by viewModels()
    /**
     * Holds the mode as a string: "0" before onCreate, and "" when the bundle has no "NavScreen"
     * entry.
     */
    var mRequestId = "0"
    /**
     * Stays -1 unless the bundle gives "accessControl", and is copied into every TemplateData this
     * fragment builds.
     */
    private var mAccessControl = -1


    companion object {
        @JvmStatic
        fun newInstance(aStatus: String) =
            PartnerDetailsFragment().apply {
                arguments = Bundle().also {
                    it.putString("status", aStatus)
                }
            }

        /**
         * The bundle is used as given, so the caller must put in the keys that onCreate reads for
         * the chosen mode.
         */
        @JvmStatic
        fun newInstance(bundle: Bundle) =
            PartnerDetailsFragment().apply {
                arguments = bundle
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created in onCreate, before any view exists, so every show method can use it later; the
        // activity's colour pair supplies the pack background first and the footer background
        // second.
        mTemplateBinding = TemplateBinding(mContext, "Partner", this)
        mTemplateBinding?.setLanguage(mActivity.mLanguageId)
        val colorsStatBright = mActivity.defaultPackNFooterBgColor
        mTemplateBinding?.setDefaultPackBg(colorsStatBright.first)
        mTemplateBinding?.setDefaultFooterBg(colorsStatBright.second)

        arguments?.let {
            // A missing "NavScreen" gives "", which matches none of the checks below and so reads
            // "episodeDetails".
            mRequestId = it.getString("NavScreen") ?: ""
            mTitle = it.getString("title") ?: ""
            mTemplate = it.getString("template")
            mSourceId = it.getInt("sourceId")
            mPartnerUrl = it.getString("partnerUrl")
            mSelectedPos = it.getInt("selectedPos", 0)
            mAccessControl = it.getInt("accessControl", -1)
            if (mRequestId == "1")
                // From API 33 the typed getter is used; older versions fall back to the untyped
                // form with the same key.
                categoryData = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU)
                    it.getParcelableArrayList(
                        "catDetails",
                        SubCategoryData::class.java
                    ) as ArrayList<SubCategoryData>
                else
                    it.getParcelableArrayList("catDetails")
            else if (mRequestId == "3")
                // Reads the URL again with a "" fallback, so in mode "3" the value passed to the
                // fetch is never null, unlike the read above.
                mPartnerUrl = it.getString("partnerUrl") ?: ""
            else if (mRequestId == "4") {
                partnerData = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU)
                    it.getParcelable(
                        "partnerDetails",
                        PartnerContentObject1::class.java
                    ) as PartnerContentObject1?
                else
                    it.getParcelable("partnerDetails")

            } else
                ncItem = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU)
                    it.getParcelableArrayList(
                        "episodeDetails",
                        NCItem::class.java
                    ) as ArrayList<NCItem>?
                else
                    it.getParcelableArrayList("episodeDetails")

            TraceUtils.logE("categeory", "" + categoryData)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPartnerDetailsBinding.inflate(layoutInflater)

        // Mode "4" leaves the header alone; every other mode pushes a back-arrow header with the
        // title through mListener.
        if (mRequestId != "4") {
            mListener?.onFragmentInteraction(
                HeaderTypes.IMAGE_TEXT,
                R.drawable.ic_arrow_left,
                mTitle,
                -1, "",
                true
            )
        }
        // Hidden again only in mode "4" with a non-null partnerData, or when the observer below
        // gets a non-null result.
        showShimmerLoading()
        return binding.root
    }

    private fun showShimmerLoading() {
        binding.shimmerView.startShimmer()
        binding.shimmerView.visibility = View.VISIBLE
    }

    private fun hideShimmerLoading() {
        binding.shimmerView.stopShimmer()
        binding.shimmerView.visibility = View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (mRequestId == "3")
            mViewModel.getPartnerDetails(mContext, mPartnerUrl)
        else if (mRequestId == "4") {
            partnerData?.let { partnerData ->
                hideShimmerLoading()
                partnerData.data?.let { partnerContent ->
                    if (partnerContent.containsKey("tv"))
                        // The "tv" entry is bound on its own first, and then the whole map, with
                        // "tv" still in it, goes to showCategories1.
                        showTVList(partnerContent["tv"] as ArrayList<NCItem>)
                    showCategories1(partnerContent)
                }
            }
        }

        // Registered in every mode, but only mode "3" starts a fetch here, and a null result is
        // ignored.
        handleSuccessResponse()
    }

    private fun handleSuccessResponse() {
        mViewModel.partnerObject.observeOnce(viewLifecycleOwner, Observer {
            it?.let { partnerContent ->
                hideShimmerLoading()
                TraceUtils.logE(
                    "PARTNER CONTENT",
                    "PARTNER CONTENT: object TV: " + partnerContent.tv + ", MOVIE: " + partnerContent.movie +
                            ", SERIES: " + partnerContent.series
                )
                // Sections are bound in this order: featured banners, then the TV list, then the
                // categories.
                val featuredList: List<NCItem> = getFeaturedBanners(partnerContent)
                if (featuredList.isNotEmpty())
                    showMovieBanners(featuredList.toList())
                partnerContent.tv?.tv?.let { tvList ->
                    if (tvList.isNotEmpty())
                        showTVList(tvList.toList())
                }

                showCategories(partnerContent)
                TraceUtils.logE(
                    "PARTNER CONTENT", "Featured list SIZE: "
                            + featuredList.size
                )
            }
        })
    }

    /**
     * Every click sends customObject to DeeplinkHandler; position and accessControl are not used.
     */
    override fun onItemClick(view: View, position: Int, customObject: Any?, accessControl: Int) {
        DeeplinkHandler.redirectToPage(mActivity, customObject)
    }

    private fun showMovieBanners(it: List<NCItem>) {
        // The show methods differ mainly in moduleId (9000, 9001, 9002), sourceId and metadata;
        // each one calls bindModule with llContainer.
        val data = TemplateData()
        data.positionId = 1
        data.moduleId = 9000
        data.data = it
        val metaObject = MetaAttributes(screenName = "")
        data.metadata = Metadata(metaObject)
        data.accessControl = mAccessControl
        mTemplateBinding?.bindModule(binding.llContainer, data, this, null)
    }

    private fun showTVList(it: List<NCItem>) {
        val data = TemplateData()
        data.positionId = 1
        data.moduleId = 9001
        data.data = it
        // sourceId is the mode parsed as an integer, for example "3" becomes 3.
        data.sourceId = mRequestId.toInt()
        // In mode "4" metadata is left unset; other modes give both attributes the streamingtv
        // screen name.
        if (mRequestId != "4") {
            data.metadata = (
                Metadata(
                    MetaAttributes(screenName = getString(R.string.streamingtv)),
                    MetaAttributes(screenName = getString(R.string.streamingtv))
                )
            )
        }
        data.accessControl = mAccessControl
        mTemplateBinding?.bindModule(binding.llContainer, data, this, null)
    }

    private fun showCategories(partnerContent: PartnerContentData) {
        val data = TemplateData()
        data.positionId = 1
        data.moduleId = 9002
        data.data = partnerContent
        data.sourceId = mRequestId.toInt()
        data.metadata = (
            Metadata(
                MetaAttributes(screenName = ""),
                MetaAttributes(screenName = "")
            )
        )
        data.accessControl = mAccessControl
        mTemplateBinding?.bindModule(binding.llContainer, data, this, null)
    }

    /**
     * Uses the same module id as showCategories but takes the raw map from mode "4" with a single
     * MetaAttributes.
     */
    private fun showCategories1(partnerContent: Map<String, List<NCItem>>) {
        val data = TemplateData()
        data.positionId = 1
        data.moduleId = 9002
        data.data = partnerContent
        data.sourceId = mRequestId.toInt()
        data.metadata = (
            Metadata(
                MetaAttributes(screenName = ""),
            )
        )
        data.accessControl = mAccessControl
        mTemplateBinding?.bindModule(binding.llContainer, data, this, null)
    }

    // Collects movie and series items that have a featured banner, at most five of them
    private fun getFeaturedBanners(partnerContentData: PartnerContentData): List<NCItem> {
        var featuredList: List<NCItem> = ArrayList()
        // Requires movie to be non-null, while a null series is skipped; null lists inside either
        // map are skipped too.
        for ((_, value) in partnerContentData.movie!!) {
            if (value != null)
                featuredList = featuredList + value.filter { item -> item.featuredBanner != "" }
        }
        partnerContentData.series?.let { series ->
            for ((_, value) in series) {
                if (value != null)
                    featuredList = featuredList + value.filter { item -> item.featuredBanner != "" }
            }
        }
        // Movie items come before series items, so 3 featured movies and 4 featured series give 7
        // items, trimmed to the 3 movies and the first 2 series.
        return if (featuredList.size > 5) featuredList.subList(0, 5) else featuredList
    }

    /**
     * Template events reach this fragment but are dropped with no action.
     */
    override fun logEvent(aEventObject: EventObject, aType: Int, aAny: Any?) {
    }
}
