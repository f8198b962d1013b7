/*
 * Shows a partner's lifestyle content in a two-column grid, filled either from a list passed in
 * the arguments or, when type is 4, from partner details fetched through the view model. onCreate
 * reads the arguments and prepares the template binding. onViewCreated builds the grid and
 * adapter, picks the data path and registers the observer in handleSuccessResponse, which fills
 * the adapter when the fetch returns. A shimmer placeholder stands in for the grid while data is
 * pending. Clicks from grid items and template banners all go to the activity's lifestyle click
 * handler and are logged as analytics events.
 */
package com.selvifen.modules.lifestyle.partners

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.common.TemplateBinding
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dataclass.MetaAttributes
import com.selvifen.dataclass.Metadata
import com.selvifen.dataclass.NCItem
import com.selvifen.materialintro.utils.TraceUtils
import com.selvifen.modules.lifestyle.categories.podcast.fragments.podcastdetail.viewmodel.PodcastDetailViewModel
import com.selvifen.templates.partners.PartnerContentMoreListAdapter
import com.selvifen.uitemplates.GridSpacingItemDecoration
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.uitemplates.callbacks.TemplateEvent
import com.selvifen.uitemplates.datamodels.TemplateData
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentPartnerContentMoreBinding

/**
 * Implements OnItemClickListener and TemplateEvent so that the template module bound in
 * showMovieBanners can send clicks and events back here.
 */
class PartnerContentMoreFragment : BaseFragment(), OnItemClickListener, TemplateEvent {

    private lateinit var binding: FragmentPartnerContentMoreBinding
    /**
     * Created in onViewCreated, so it is null before the view exists; its click listener is set
     * again on each data path.
     */
    private var mNewsAdapter: PartnerContentMoreListAdapter<NCItem>? = null
    private var mTemplateBinding: TemplateBinding? = null
    private var showPartner: Boolean = false

    private var mUrl = ""
    private var mTemplate: String? = ""
    private var mTitle: String? = ""
    private var partnerUrl: String? = ""
    /**
     * Defaults to 0 when the argument is missing; only the value 4 switches to the server fetch
     * path.
     */
    private var mType: Int? = 0
    private var mNCItemList: ArrayList<NCItem>? = null
    private val mViewModel: PodcastDetailViewModel by viewModels()
    /**
     * Stays -1 when the argument is missing and is passed unchanged with every click, whatever
     * value the click source supplies.
     */
    var mAccessControl = -1

    companion object {
        @JvmStatic
        fun newInstance(aTemplate: String? = null, url: String? = null) =
            PartnerContentMoreFragment().apply {
                // Only template and url are set here; title, partnerUrl, type, showPartner,
                // content and accessControl then take the defaults read in onCreate (null, 0,
                // false, null list, -1).
                arguments = Bundle().apply {
                    putString("template", aTemplate)
                    putString("url", url)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must exist before onViewCreated, because showMovieBanners binds its banner module
        // through it.
        mTemplateBinding = TemplateBinding(mContext, "PartnerContentMore", this)
        mTemplateBinding?.setLanguage(mActivity.getMLanguageId())

        val packNFooterPair = mActivity.getDefaultPackNFooterBgColor()
        mTemplateBinding?.setDefaultPackBg(packNFooterPair.first)
        mTemplateBinding?.setDefaultFooterBg(packNFooterPair.second)

        arguments?.let {
            mUrl = it.getString("url") ?: ""
            mTemplate = it.getString("template")
            mTitle = it.getString("title")
            partnerUrl = it.getString("partnerUrl")
            mType = it.getInt("type", 0)
            showPartner = it.getBoolean("showPartner", false)
            // On API 33 and later the typed overload is used; older versions only have the untyped
            // call.
            mNCItemList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableArrayList("content", NCItem::class.java)
            } else {
                it.getParcelableArrayList("content")
            }
            mAccessControl = it.getInt("accessControl", -1)
            TraceUtils.logE("urlcategeory", mUrl)
        }

        // Runs after the arguments are read, because the event's screenCategory comes from mTitle.
        logEvent("screenview", "", "", null)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentPartnerContentMoreBinding.inflate(layoutInflater)

        // The header is set only when a title was passed; with no title the header is left as it
        // was.
        mTitle?.let { mListener?.onFragmentInteraction(HeaderTypes.IMAGE_TEXT, R.drawable.ic_arrow_left, it, -1, "", true) }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val recyclerView = binding.rvCategory
        // The span count of 2 must match the 2 columns given to GridSpacingItemDecoration below,
        // or the spacing is laid out for the wrong column count.
        val gridLayoutManager: RecyclerView.LayoutManager = GridLayoutManager(mContext,
            2, RecyclerView.VERTICAL, false)
        val spacingHeight =
            recyclerView.resources.getDimensionPixelSize(com.selvifen.common.R.dimen._12dp)

        binding.rvCategory.addItemDecoration(
            GridSpacingItemDecoration(2, spacingHeight, false)
        )
        binding.rvCategory.layoutManager = gridLayoutManager

        mNewsAdapter = PartnerContentMoreListAdapter(mContext)
        mNewsAdapter?.showMoviePartner(showPartner)
        mNewsAdapter?.setOnClickListener {
            val position: Int = binding.rvCategory.getChildAdapterPosition(it)
            // getChildAdapterPosition returns -1 for a view that is not bound to a position, and
            // get(-1) would throw.
            if (position < 0) return@setOnClickListener
            logEvent("click_content", mNewsAdapter?.items?.get(position)?.title ?: "", "webview", null)
            mActivity.onItemClickForLifeStyle(
                position,
                mNewsAdapter?.items?.get(position),
                mAccessControl)
        }
        recyclerView.adapter = mNewsAdapter

        // Type 4 loads the partner's content from the server instead of the passed list
        if (mType != 4) {
            mNCItemList?.let {
                // Replaces the listener set above with one that does the same work before the
                // passed list is shown.
                mNewsAdapter?.setOnClickListener { item ->
                    val position: Int = binding.rvCategory.getChildAdapterPosition(item)
                    if (position < 0) return@setOnClickListener
                    logEvent("click_content", mNewsAdapter?.items?.get(position)?.title ?: "", "webview", null)
                    mActivity.onItemClickForLifeStyle(
                        position,
                        mNewsAdapter?.items?.get(position),
                        mAccessControl
                    )
                }
                mNewsAdapter?.setItems(it)
                mNewsAdapter?.notifyDataSetChanged()
            } ?: kotlin.run {
                // With no list and a type other than 4, the shimmer is shown here, but the
                // hideShimmerLoading call at the end of this method hides it again in the same
                // pass, leaving an empty grid.
                showShimmerLoading()
            }
        }
        else {
            showShimmerLoading()
            mViewModel.getParticularPartnerDetails(mContext, partnerUrl)
        }

        // The observer is registered on both paths, but the fetch is only started for type 4.
        handleSuccessResponse()

        if (mType != 4) {
            // Keeps the items whose featuredBanner is not the empty string, so a null banner
            // passes the filter; with 8 matches, only the first 5 become banners.
            mNCItemList?.filter { it.featuredBanner != "" }?.let {
                if(it.isNotEmpty()) {
                    val bannerContent = if (it.size > 5) it.subList(0, 5) else it
                    TraceUtils.logE("Partner content: ", "Partner content: $bannerContent")
                    showMovieBanners(bannerContent)
                }
            }
        }

        // For type 4 the shimmer stays until the partner details response arrives.
        if (mType != 4) hideShimmerLoading()
    }


    private fun handleSuccessResponse() {
        mViewModel.partnersObject.observeOnce(viewLifecycleOwner) { isoCodeResponseObject ->
            isoCodeResponseObject?.let {
                // A null response is skipped, so the shimmer stays up until a non-null value
                // arrives.
                hideShimmerLoading()
                mNewsAdapter?.setOnClickListener { v ->
                    val positionOfItem: Int = binding.rvCategory.getChildAdapterPosition(v)
                    if (positionOfItem < 0) return@setOnClickListener
                    logEvent("click_content", mNewsAdapter?.items?.get(positionOfItem)?.title ?: "", "webview", null)
                    mActivity.onItemClickForLifeStyle(
                        positionOfItem, mNewsAdapter?.items?.get(
                            positionOfItem
                        ),
                        mAccessControl
                    )
                }
                mNewsAdapter?.setItems(it.data as ArrayList<NCItem>)
                // The type is passed to the adapter only on this fetched path; the passed-list
                // path never calls setType.
                mNewsAdapter?.setType(mType)
                mNewsAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * The shimmer and the grid are always toggled together, so only one of them is visible at a
     * time.
     */
    private fun showShimmerLoading() {
        binding.shimmerView.startShimmer()
        binding.shimmerView.visibility = View.VISIBLE

        binding.rvCategory.visibility = View.GONE
    }

    private fun hideShimmerLoading() {
        binding.shimmerView.stopShimmer()
        binding.shimmerView.visibility = View.GONE
        binding.rvCategory.visibility = View.VISIBLE
    }

    private fun showMovieBanners(banners: List<NCItem>) {
        // Wraps the banner items in a template module, which is bound into llContainer with this
        // fragment as its event callback.
        val dummyData = TemplateData()
        dummyData.positionId = 1
        dummyData.moduleId = 9000
        dummyData.data = banners
        dummyData.metadata = Metadata(MetaAttributes(null, null, null, null, null, null, null, null, null, ""))
        mTemplateBinding?.bindModule(binding.llContainer, dummyData, this, null)
    }


    override fun onItemClick(view: View, position: Int, customObject: Any?, accessControl: Int) {

        // The accessControl argument is ignored; the fragment's own mAccessControl is sent
        // instead.
        mActivity.onItemClickForLifeStyle(position, customObject, mAccessControl)

    }

    override fun logEvent(aEventObject: EventObject, aType: Int, aAny: Any?) {
        // Forwards template events to the activity with the caller's type unchanged.
        mActivity.logEvent(aEventObject, aType, aAny)
    }

    private fun logEvent(
        aEventName: String, aLabel: String, aNextState: String, aAny: Any?
    ) {

        // Every event from this screen uses the fixed screen name "lifestyleMovies", with the
        // title, or an empty string if it is null, as the category.
        val objectValue = EventObject(
            screenName = "lifestyleMovies",
            screenCategory = mTitle.orEmpty(),
            eventName = aEventName,
            eventProperties = EventProperties(label = aLabel, nextState = aNextState )
        )

        // Sends the event with type 1, unlike the override above, which passes the caller's type.
        mActivity.logEvent(objectValue, 1, aAny)
    }
}
