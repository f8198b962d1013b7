/*
 * Shows a referral landing page whose content is a list of server-configured modules rendered
 * through TemplateBinding. onViewCreated sets up the binder and observers before loadData asks the
 * page view model for the module list. Each module is sent, by its datatype, to a
 * PageModulesViewModel fetch. Each result comes back as an (index, data) pair that is bound into
 * llContainer and, for dashboard responses, copied into mData. mData is attached to the delayed
 * screen-view event and to every template event, while scrolling moves the header image and
 * switches the toolbar and status bar styling.
 */
package com.selvifen.modules.platinumreferral

import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.common.TemplateBinding
import com.selvifen.common.constants.BGConstants
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.modules.platinumreferral.model.PlatinumReferralDashboardResponse
import com.selvifen.modules.platinumreferral.viewmodel.PlatinumCircleLandingViewModel
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.uitemplates.callbacks.TemplateEvent
import com.selvifen.uitemplates.datamodels.TemplateData
import com.selvifen.utils.TraceUtils
import com.selvifen.viewmodels.PageModulesViewModel
import com.selvifen.viewmodels.SharedViewModel
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentPlatinumCircleLandingBinding
import com.ixranix.dynamicstrings.AppStrings
import org.json.JSONObject

class PlatinumReferralLandingFragment : BaseFragment(), OnItemClickListener, TemplateEvent {

    private val mViewModel: PlatinumCircleLandingViewModel by viewModels()

    private val mPageModulesViewModel: PageModulesViewModel by viewModels()

    private val mSharedViewModel: SharedViewModel by viewModels()
    var mBinding: FragmentPlatinumCircleLandingBinding? = null
    var mTemplateBinding: TemplateBinding? = null
    var mState: String = "Platinum circle list page"
    var mCategory: String = "Platinum Referral"
    /**
     * One JSONObject is reused for the whole screen: getRewardsData overwrites its keys on each
     * dashboard response, and the screen-view and template events send it as their extra data.
     */
    val mData: JSONObject = JSONObject()
    /**
     * Kept so onDestroyView can cancel the pending screen-view post.
     */
    private var mScreenViewHandler: Handler? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentPlatinumCircleLandingBinding.inflate(layoutInflater)
        mListener?.onFragmentInteraction(
            HeaderTypes.TEXT, com.selvifen.controls.R.drawable.ic_back_button,
            "-1", -1, "", true
        )
        mActivity.updatePostpaidUserStatusBarIcon()
        updateToolbarBgNIconColor()
        mBinding?.incToolbar?.toolbarTitle?.text = AppStrings.getInstance()
            .getString(
                mContext,
                "platinum_circle_landing",
                R.string.platinumreferral
            )
        mActivity.bottomNavigationView?.visibility = View.GONE
        // Non-null here because mBinding was assigned a few lines above.
        return mBinding?.root!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupObservers()
        loadData()
        val mHandler = Handler(Looper.getMainLooper()).also { mScreenViewHandler = it }
        // Header parallax: within the header's height the image moves up one pixel per scrolled
        // pixel. Past that, it stays at minus the full height, so it remains fully scrolled off.
        mBinding?.nsv?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            val headerHeight = (mBinding?.ivMainBlank?.height)

            if (headerHeight != null) {
                // Example: header 300px, scrollY 120 gives translationY -120, and scrollY 450
                // falls to the else branch and gives -300.
                if (scrollY <= headerHeight) {
                    // Move the header up along with the scroll
                    mBinding?.ivMainBlank?.translationY = -scrollY.toFloat()

                    // Only scrollY 0 restores the top-of-page style (position 1). Any other
                    // in-header offset applies the scrolled style (position 2) unless the
                    // activity's mUpdatedStatus is already true, and scrolling past the header
                    // leaves styling untouched.
                    if (scrollY == 0) {
                        mActivity.apply {
                            // Stored on the activity so onResume can reapply the matching toolbar
                            // style.
                            mPagScrolledPosition = 1
                            updateStatusBarBgColor(
                                1,
                                statusBarViewId
                            )
                            updatePostpaidUserStatusBarIcon()
                            updateToolbarBgNIconColor()
                        }
                    } else {
                        if (!mActivity.mUpdatedStatus) {
                            mActivity.apply {
                                mPagScrolledPosition = 2
                                updateStatusBarBgColor(
                                    3,
                                    statusBarViewId
                                )
                                updateStatusBarIconColor(true)
                                updateToolbarBgNIconColor(2)
                            }
                        }
                    }
                } else {
                    mBinding?.ivMainBlank?.translationY = -headerHeight.toFloat()
                }
            }
        })
        // The event fires 2000 ms later, and mData is read when the post runs, so reward fields
        // appear only if a dashboard response was bound within that delay.
        mHandler.postDelayed({
            val mEventObj = EventObject(
                mState,
                mCategory,
                label = null,
                "screenview",
                EventProperties(null, 1, 0, 1)
            )
            mActivity.logEvent(mEventObj, 2, mData)
        }, 2000)

    }


    private fun setupUI() {
        // Must run before setupObservers, because the template observer calls bindModule on this
        // instance. Passing this routes template callbacks to onItemClick and logEvent below.
        mTemplateBinding = TemplateBinding(mContext, mState, this).apply {
            setLanguage(mActivity.mLanguageId)
            val data = mActivity.getDefaultPackNFooterBgColor()
            setDefaultPackBg(data.first)
            setDefaultFooterBg(data.second)
        }
    }

    private fun setupObservers() {
        // The first delivery hides the shimmer, then starts one fetch per module. Modules without
        // sourceId, method (api types only) or datasource are skipped, and position defaults to 0.
        mViewModel.mPageModules.observe(viewLifecycleOwner) {
            hideShimmerLoading()

            // Cleared before new fetches so the template observer, which ignores null, does not
            // re-bind a pair left from before.
            mPageModulesViewModel.mTemplateData.value = null
            it?.let {
                it.forEach { module ->
                    when (module.datatype?.lowercase()) {
                        "api", "slots", "dynamic" -> {
                            val mSourceId = module.sourceId?.toInt()
                            if (mSourceId != null) {
                                module.method?.let { mMethod ->
                                    module.datasource?.let { model ->
                                        mPageModulesViewModel.getAPIData(
                                            mContext,
                                            module.position ?: 0,
                                            mMethod,
                                            model,
                                            mSourceId
                                        )
                                    }
                                }
                            }
                        }

                        "banners", "banners.json" -> {
                            val mSourceId = module.sourceId?.toInt()
                            if (mSourceId != null) {
                                module.datasource?.let { model ->
                                    mPageModulesViewModel.getBanners(
                                        module.position ?: 0,
                                        mSourceId, model
                                    )
                                }
                            }
                        }

                        "datacollection" -> {
                            val mSourceId = module.sourceId?.toInt()
                            if (mSourceId != null) {
                                module.datasource?.let { model ->
                                    mPageModulesViewModel.getDataCollections(
                                        module.position ?: 0,
                                        mSourceId, model
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // Dropping the observer after the first list means the modules are dispatched once per
            // view, even if mPageModules emits again.
            mViewModel.mPageModules.removeObservers(viewLifecycleOwner)
        }
        // Each non-null emission binds one module.
        mPageModulesViewModel.mTemplateData.observe(viewLifecycleOwner) {
            it?.let { it1 ->
                hideShimmerLoading()

                (mViewModel.mPageModules.value)?.let {
                    TraceUtils.logE("The pair PlatinumRefferalLandingFrag", (it1.first).toString())

                    // The pair's first element is used directly as an index into the current
                    // module list, so it must lie inside that list's range.
                    val mModule = it[(it1.first)]
                    val mTemplateData = TemplateData()
                    mModule.apply {
                        mTemplateData.apply {
                            // Unlike the fetch calls above, a missing position defaults to 1 here.
                            positionId = position ?: 1
                            moduleId = mModule.moduleId
                            title = name
                            data = it1.second
                            pin = mModule.pin
                            pageid = mModule.pageid
                            metadata = mModule.metadata
                            accessControl = mModule.accessControl
                            moduleUniqueId = mModule.id
                        }
                    }
                    // If the binding is gone the observer returns without binding or updating
                    // mData.
                    mTemplateBinding?.bindModule(
                        mBinding?.llContainer
                            ?: return@observe, mTemplateData, this, mSharedViewModel
                    )
                    // Called only for its effect on mData; the returned object is ignored.
                    getRewardsData(mTemplateData)
                }

            }
        }
        mViewModel.apiError.observe(viewLifecycleOwner) {

        }
    }

    /**
     * The shimmer stays visible until the first module list or bound template arrives.
     */
    private fun loadData() {
        showShimmerLoading()

        mViewModel.getPageModules(
            "postpaid-platinum-circle",
            mActivity
        )
    }

    private fun showShimmerLoading() {
        mBinding?.shimmerView?.apply {
            startShimmer()
            visibility = View.VISIBLE
        }
    }

    private fun hideShimmerLoading() {
        mBinding?.shimmerView?.apply {
            stopShimmer()
            visibility = View.GONE
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() =
            PlatinumReferralLandingFragment()
    }

    override fun onItemClick(
        view: View,
        position: Int,
        customObject: Any?,
        accessControl: Int
    ) {
        // Clicks are handled entirely by the activity.
        mActivity.onItemClickForLifeStyle(position, customObject, accessControl)
    }

    override fun onDestroyView() {
        // Removing the pending screen-view post stops it from logging after the view is destroyed.
        mScreenViewHandler?.removeCallbacksAndMessages(null)
        mTemplateBinding?.onDestroyView()
        super.onDestroyView()
    }

    /**
     * The template's own payload aAny is replaced by mData, so template events carry the reward
     * fields instead.
     */
    override fun logEvent(aEventObject: EventObject, aType: Int, aAny: Any?) {
        mActivity.logEvent(aEventObject, aType, mData)
    }


    /**
     * Reapplies the page look each time it returns to the foreground: background image, status bar
     * spacer sized to the activity's status bar height, and white back icon and title. It then
     * restores the scroll-dependent toolbar style from mPagScrolledPosition.
     */
    override fun onResume() {
        super.onResume()
        mBinding?.apply {
            showBackgroundImage(BGConstants.PLATINUM_LANDING_BG, ivMainBlank)
            statusBarViewId?.apply {
                layoutParams.height = mActivity.mStatusBarHeight
                visibility = View.VISIBLE
                setBackgroundColor(
                    ContextCompat.getColor(
                        mActivity,
                        R.color.transparent
                    )
                )
            }
            incToolbar.ivBack.imageTintList =
                ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.white1))
            incToolbar.toolbarTitle.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.white1
                )
            )
            incToolbar.toolbarTitle.text = AppStrings.getInstance().getString(
                mContext,
                "platinum_circle_landing",
                R.string.platinumreferral
            )
            // The back click logs with type -1 and no extra data, unlike the screen-view event.
            incToolbar.ivBack.setOnClickListener {
                val mEventObj = EventObject(
                    mState,
                    mCategory,
                    label = null,
                    "click_back",
                    EventProperties(null, 1, 0, 1, subject = "Back")
                )
                mActivity.logEvent(mEventObj, -1, null)
                mActivity.back()
            }
        }
        mActivity.removeTopPadding()
        mActivity.updateStatusBarToolBarColor()
        updateToolbarBgNIconColor(mActivity.mPagScrolledPosition)
    }

    /**
     * Top padding is restored only while the activity is valid, but the page-scrolled flag is set
     * either way.
     */
    override fun onPause() {
        super.onPause()
        if (isActivityValid()) {
            mActivity.setTopPadding()
        }
        mActivity.setPageScrolled(true)
    }

    /**
     * Type 2 gives a white bar with dark icon and title and 20dp elevation. Any other value keeps
     * the transparent bar with white icon and no elevation, and users who are not postpaid get no
     * change at all. For example, onResume with mPagScrolledPosition 2 shows the white bar.
     */
    private fun updateToolbarBgNIconColor(mType: Int = 1) {
        var toolbarIconColor = ContextCompat.getColor(
            mActivity,
            R.color.white1
        )
        var toolbarColor = ContextCompat.getColor(
            mActivity,
            R.color.transparent
        )
        var toolbarElevation = 0F
        if (mActivity.isPostPaidUser()) {
            if (mType == 2) {
                toolbarIconColor =
                    ContextCompat.getColor(mActivity, R.color.back_black)
                toolbarColor = ContextCompat.getColor(mActivity, R.color.white1)
                toolbarElevation = resources.getDimension(com.selvifen.common.R.dimen._20dp)
            }

            mBinding?.incToolbar?.apply {
                toolbarTitle.setTextColor(toolbarIconColor)
                root.elevation = toolbarElevation
                ivBack.imageTintList = ColorStateList.valueOf(toolbarIconColor)
                toolbar.setBackgroundColor(toolbarColor)
            }
        }

    }

    /**
     * Has an effect only when the bound data is a PlatinumReferralDashboardResponse; other data
     * leaves mData as it was. String templates turn null fields into the text "null": currAmount
     * 150 and totalAmount 500 give "150/500", while a missing voucher count gives "null/10".
     */
    private fun getRewardsData(mTemplateData: TemplateData): JSONObject {
        if (mTemplateData.data is PlatinumReferralDashboardResponse) {
            val mDashboardData = (mTemplateData.data as PlatinumReferralDashboardResponse).data
            val mReferralCode = (mDashboardData?.referralCode)
            val mReward = "${mDashboardData?.currAmount}/${mDashboardData?.totalAmount}"
            // The referee count is the size of the referees list, and the maximum falls back to 0.
            // For example, 2 referees with maxRefree 5 gives "2/5".
            val mRefereeCount = mDashboardData?.referees?.size
            val mMaxRefree = mDashboardData?.maxRefree ?: 0
            val mVoucherCount = mDashboardData?.voucherCount
            val mMaxVoucher = mDashboardData?.totalVoucher
            mData.apply {
                // With org.json, putting a null value removes the key, so a missing referral code
                // clears any earlier one.
                put("Referral code", mReferralCode)
                put("Reward", mReward)
                put("Voucher", "$mVoucherCount/$mMaxVoucher")
                put(
                    "Referee count",
                    "${mRefereeCount}/$mMaxRefree"
                )
            }

        }
        return mData
    }

    /**
     * Read by the scroll listener when it updates the status bar and by onResume; it is null once
     * the binding is gone.
     */
    private val statusBarViewId: View?
        get() {
            return mBinding?.viewStatus
        }
}
