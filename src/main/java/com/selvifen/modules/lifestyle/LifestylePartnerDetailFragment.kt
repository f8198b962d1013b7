/*
 * Shows a lifestyle partner's detail page. It reads the partner and page name from the arguments,
 * sets the header and shows a shimmer placeholder. It then loads a static page template and asks
 * the activity-scoped view model for partner data, plus banner data when the template has a
 * "banner" section. When a non-null response arrives, the shimmer is hidden and one module is
 * bound into the layout for each template key found in the response: podcast slot content for the
 * PODCAST page, or a map of movie sections for the MOVIES page. Clicks go to DeeplinkHandler,
 * except a join link for guest-like users, which opens a login dialog whose OK and cancel results
 * are matched by request id.
 */
package com.selvifen.modules.lifestyle

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.common.DeeplinkHandler
import com.selvifen.common.StaticModuleObject
import com.selvifen.common.StaticModuleTemplateHelper
import com.selvifen.common.TemplateBinding
import com.selvifen.dataclass.APIObject
import com.selvifen.dataclass.DeeplinkObject
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.MetaAttributes
import com.selvifen.dataclass.Metadata
import com.selvifen.dataclass.NCItem
import com.selvifen.dataclass.SlotContentObject
import com.selvifen.dataclass.SubCategoryData
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.modules.lifestyle.viewmodel.LifestylePartnerViewModel
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.uitemplates.callbacks.TemplateEvent
import com.selvifen.uitemplates.datamodels.TemplateData
import com.selvifen.viewmodels.SharedViewModel
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentLifestylePartnerDetailPageBinding

class LifestylePartnerDetailFragment : BaseFragment(), OnItemClickListener, IDialogCallbacks,
    TemplateEvent {

    /**
     * Scoped to the activity, so a partner response already held from an earlier request may be
     * delivered as soon as this fragment starts observing.
     */
    private val mLifeStylePartnerViewModel: LifestylePartnerViewModel by activityViewModels()
    private val mSharedViewModel: SharedViewModel by activityViewModels()
    var partnerData: SubCategoryData? = null
    var mStaticJsonPageName: String? = null
    lateinit var mBinding: FragmentLifestylePartnerDetailPageBinding
    var mTitle: String = ""
    private var mTemplateBinding: TemplateBinding? = null
    private var mPageTemplate: Map<String, StaticModuleObject>? = null
    /**
     * onOK and onCancel act only when the dialog reports this id; any other id is ignored.
     */
    private val mGuestLoginDRId = 200
    /**
     * Collects at most 7 featured podcast items across all slots; it is cleared at the start of
     * each PODCAST response so repeated deliveries do not pile up.
     */
    private var mBannerList: ArrayList<NCItem> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // API 33 and later use the typed getParcelable overload; older releases use the
            // untyped call. If the key is absent, partnerData stays null and no partner request is
            // made.
            partnerData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("partnerData", SubCategoryData::class.java)
            } else {
                it.getParcelable("partnerData")
            }
            // When absent, no template is loaded, so no modules or banner request follow.
            mStaticJsonPageName = it.getString("pageName", null)
        }

        // Created before the view exists so the response observer can bind modules into the
        // containers as soon as data arrives.
        mTemplateBinding = TemplateBinding(mContext, "Blank", this)
        mTemplateBinding?.setLanguage(mActivity.getMLanguageId())

        // The first value of the pair is the pack background and the second is the footer
        // background.
        val gradib = mActivity.getDefaultPackNFooterBgColor()
        mTemplateBinding?.setDefaultPackBg(gradib.first)
        mTemplateBinding?.setDefaultFooterBg(gradib.second)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        mBinding = FragmentLifestylePartnerDetailPageBinding.inflate(layoutInflater)
        mBinding.nsv.isNestedScrollingEnabled = false
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The header and the shimmer are set up before any request is issued, so the loading state
        // shows until a response arrives.
        setHeaderView()
        showShimmerLoading()

        // load the page template and, if it has a banner section, the banner data
        mStaticJsonPageName?.let {
            // The template maps section keys to module settings; these keys are later matched
            // against the keys in the response.
            mPageTemplate = StaticModuleTemplateHelper.getTemplateDetail(requireContext(), it)
            mPageTemplate?.let { keys ->
                if (keys.keys.contains("banner"))
                    // The banner request is made only when the template declares a "banner"
                    // section.
                    mLifeStylePartnerViewModel.getBannerData(requireContext(), 1)
            }
        }

        partnerData?.let {
            mLifeStylePartnerViewModel.getPartnerData(
                requireContext(),
                it.url,
                mStaticJsonPageName!!
            )
        }

        // Registering after the requests is fine because the observer still receives a value set
        // later, or one that is already held.
        handleSuccessAPIResponse()
        handleFailureAPIResponse()
    }

    private fun handleSuccessAPIResponse() {
        // Null values are ignored, leaving the shimmer visible. The observer is tied to the view
        // lifecycle, so it stops when the view is destroyed.
        mLifeStylePartnerViewModel.mPartnerApiReponse.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                hideShimmerLoading()
                // Only the argument is uppercased, so "podcast" and "Podcast" both reach the same
                // comparison with the enum's page value.
                val contentKey = mStaticJsonPageName?.uppercase()
                if (contentKey == StaticModuleTemplateHelper.StaticModulePageName.PODCAST.page && it is SlotContentObject) {
                    mPageTemplate?.let { keys ->

                        mBannerList.clear()
                        // The template's iteration order sets the order in which modules are
                        // appended to llContainer; template keys with no matching slot produce
                        // nothing.
                        keys.entries.forEach { template ->
                            val key: String = template.key
                            val stoObj: StaticModuleObject = template.value
                            // Worked example: with 5 featured items in the first matching slot and
                            // 4 in the next, the banner takes all 5 and then 2 more. An item whose
                            // url is rewritten to "podcastdetails##42" carries that url on click,
                            // both in the banner and in the slot list, because the same object is
                            // shared.
                            if (it.data.slots.containsKey(key)) {
                                // collect up to 7 featured items for the banner section
                                it.data.slots[key]!!.forEach { data ->
                                    if (mBannerList.size < 7 && data.featuredBanner.isNotEmpty()) {
                                        data.url = "podcastdetails##${data.id}"
                                        mBannerList.add(data)
                                    }
                                }

                                val templateObj = TemplateData()
                                // List sections use positionId 1, and the banner uses 0.
                                templateObj.positionId = 1
                                templateObj.moduleId = stoObj.moduleId
                                templateObj.data = it.data.slots[key]
                                // The same values fill both attributes and categoryFilter.
                                templateObj.metadata = Metadata(
                                    attributes = MetaAttributes(
                                        more_title = stoObj.moreTitle,
                                        more_url = stoObj.moreUrl,
                                        title = stoObj.title,
                                        subtitle = stoObj.title
                                    ),
                                    categoryFilter = MetaAttributes(
                                        more_title = stoObj.moreTitle,
                                        more_url = stoObj.moreUrl,
                                        title = stoObj.title,
                                        subtitle = stoObj.title
                                    )
                                )
                                mTemplateBinding?.bindModule(
                                    mBinding.llContainer, templateObj, this, mSharedViewModel
                                )
                            }
                        }

                        // banner
                        if (keys.keys.contains("banner")) {
                            // The banner is bound after the loop because mBannerList is complete
                            // only once every slot has been scanned. It goes into its own
                            // container and is bound even if no item qualified, in which case the
                            // list is empty.
                            val templateObj = TemplateData()
                            templateObj.positionId = 0
                            templateObj.moduleId = keys["banner"]!!.moduleId
                            templateObj.data = mBannerList
                            templateObj.metadata = Metadata(
                                attributes = MetaAttributes(
                                    title = ""
                                )
                            )
                            mTemplateBinding?.bindModule(
                                mBinding.llBannerContainer, templateObj, this, mSharedViewModel
                            )
                        }
                    }
                }

                val contentMKey = mStaticJsonPageName?.uppercase()
                // For MOVIES, the response data is read as a map from section key to section data.
                // Each section gets a localized "see all" link pointing to "self" instead of the
                // template's values.
                if (contentMKey == StaticModuleTemplateHelper.StaticModulePageName.MOVIES.page && it is APIObject) {
                    mPageTemplate?.let { keys ->
                        keys.entries.forEach { template ->
                            val key: String = template.key
                            val stoObj: StaticModuleObject = template.value
                            if ((it.data as Map<String, Any>).containsKey(key)) {

                                // list
                                val templateObj = TemplateData()
                                templateObj.positionId = 1
                                templateObj.moduleId = stoObj.moduleId
                                templateObj.data = (it.data as Map<String, Any>)[key]
                                templateObj.metadata = Metadata(
                                    attributes = MetaAttributes(
                                        more_title = context?.getString(R.string.see_all),
                                        more_url = "self"
                                    ),
                                    categoryFilter = MetaAttributes(
                                        more_title = context?.getString(R.string.see_all),
                                        more_url = "self"
                                    )
                                )
                                mTemplateBinding?.bindModule(
                                    mBinding.llContainer, templateObj, this, mSharedViewModel
                                )
                            }
                        }
                    }
                }
            }
        })
    }

    private fun handleFailureAPIResponse() {

    }

    private fun setHeaderView() {
        // If partnerData is null, this yields the text "null" as the title.
        mTitle = partnerData?.name.toString()
        // If mListener is null, no header is set.
        mListener?.onFragmentInteraction(
            HeaderTypes.IMAGE_TEXT_IMAGE, R.drawable.ic_arrow_left, mTitle, -1, "", true
        )
    }

    private fun showShimmerLoading() {
        // Starting the animation and making the view visible go together; hideShimmerLoading
        // reverses both.
        with(mBinding.shimmerView) {
            startShimmer()
            visibility = View.VISIBLE
        }
    }

    private fun hideShimmerLoading() {
        with(mBinding.shimmerView) {
            stopShimmer()
            visibility = View.GONE
        }
    }

    override fun onItemClick(view: View, position: Int, customObject: Any?, accessControl: Int) {
        // The url check ignores case. For a join link, the return skips redirection for every user
        // type; only TELCOAGNOSTIC or GUEST users see the login dialog, with this fragment
        // receiving its callbacks.
        if (customObject is DeeplinkObject && customObject.url.equals("IMPOIN_JOIN", true)) {
            val userType = mActivity.getMUserType().uppercase()
            if (userType == "TELCOAGNOSTIC" || userType == "GUEST") {
                mActivity.getLoginDialogData(this)
            }
            return
        }
        // Every other click, including banner items with rewritten urls, passes its object
        // unchanged to the deeplink handler.
        DeeplinkHandler.redirectToPage(mActivity, customObject)
    }

    override fun onOK(aRequestId: Int, obj: Any?) {
        when (aRequestId) {
            mGuestLoginDRId -> {
                // Confirming the guest login dialog sends the user to the LOGIN page.
                DeeplinkHandler.redirectToPage(mActivity, "LOGIN", null)
            }
        }
    }

    override fun onCancel(aRequestId: Int, obj: Any?) {
        when (aRequestId) {
            mGuestLoginDRId -> {
                // Cancelling the guest login dialog opens the guest learn-more screen instead.
                mActivity.openGuestUserLearnMore()
            }
        }
    }

    /**
     * Template events are accepted and ignored.
     */
    override fun logEvent(aEventObject: EventObject, aType: Int, aAny: Any?) {}
}
