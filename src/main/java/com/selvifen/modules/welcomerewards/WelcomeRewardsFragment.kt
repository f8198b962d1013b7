/*
 * Builds a welcome-rewards page from a list of page modules, with a parallax background image, a
 * toolbar that changes color on scroll, and a help icon that scrolls to one module. onViewCreated
 * calls loadData to start the shimmer and request the module list, then initObservers, which
 * routes each module by datatype either straight to showTemplateData or to a ViewModel fetch whose
 * result comes back through mTemplateData. showTemplateData builds TemplateData and binds it
 * through TemplateBinding. For the two welcome-reward module ids it first calls the rewards API
 * and binds only when the response status matches the module. A stored "daysLeft" of "1" switches
 * the toolbar and background to the red variant, and mBinding is nulled in onDestroyView, so every
 * UI step guards it with let.
 */
package com.selvifen.modules.welcomerewards

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.selvifen.ModulesConstants
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.callbacks.IDataHandler
import com.selvifen.common.DeeplinkHandler
import com.selvifen.common.TemplateBinding
import com.selvifen.dataclass.CommercialPackage
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dataclass.Module
import com.selvifen.datamodels.WelcomeRewardsObject
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.network.response.APIOnError
import com.selvifen.storage.AppPreference
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.uitemplates.callbacks.TemplateEvent
import com.selvifen.uitemplates.datamodels.TemplateData
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.TraceUtils
import com.selvifen.viewmodels.PageModulesViewModel
import com.selvifen.viewmodels.SharedViewModel
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentWelcomeRewardsBinding
import com.ixranix.dynamicstrings.AppStrings
import kotlin.math.abs
import kotlin.math.max

/**
 * Passed as the event and click listener to TemplateBinding and bindModule, so clicks on bound
 * modules come back to onItemClick.
 */
class WelcomeRewardsFragment : BaseFragment(),  TemplateEvent, OnItemClickListener {
    //region variable declaration
    private val mSharedViewModel: SharedViewModel by activityViewModels()
    /**
     * Scoped to this fragment, so the module list and its fetched data are per instance, while
     * mSharedViewModel is activity-scoped and keeps the claim flags and reward response across
     * screens.
     */
    private val mPageModulesViewModel: PageModulesViewModel by viewModels()
    var mTemplateBinding: TemplateBinding? = null
    var mBinding: FragmentWelcomeRewardsBinding? = null
    var adjustedTopSpace = 0
    val mJavaUtils = JavaUtils()
    /**
     * Default screen name, replaced in onCreate by the activity's getState and used as aScreenName
     * for every logged event.
     */
    var mState = "welcome offers page"

    //endregion

    //region overriden fun
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the TemplateBinding is created, because that constructor receives the
        // resolved mState.
        mState = getMActivity().getState(mState)
        mTemplateBinding = TemplateBinding(getMContext(), mState, this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with the fragment's own layoutInflater and not attached to container, so the
        // returned root is added by the fragment framework.
        mBinding = FragmentWelcomeRewardsBinding.inflate(layoutInflater)
        // Asks the host to show the image-text header with a left arrow; nothing happens if
        // mListener is null.
        mListener?.onFragmentInteraction(
            HeaderTypes.IMAGE_TEXT,
            R.drawable.ic_arrow_left,
            "-1",
            -1,
            "",
            true,
        )
        mTemplateBinding?.setLanguage(getMActivity().mLanguageId)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // loadData starts the module request before the observers attach; setupUI only wires views
        // and does not depend on module data.
        loadData()
        initObservers()
        setupUI()
    }

    private fun setupUI() {
        mBinding?.let { binding ->
            val rewardsAnimSize = mJavaUtils.getSizeByViewport(360, getMActivity())
            val rewardsAnimHeightSize = mJavaUtils.getSizeByViewport(400, getMActivity())
            val mTitle = AppStrings.getInstance().getString(
                getMActivity(),
                "welcome_rewards_title",
                R.string.specialquota
            )
            var mToolbarTxtClr = R.color.primary_text_color
            var mToolbarIconClr = R.color.black1
            val daysLeft =
                AppPreference.getInstance(getMContext()).getFromStore("daysLeft")
            // The red variant uses white toolbar text and icons, and type 1 keeps the toolbar
            // background transparent over the red image.
            if (daysLeft == "1") {
                mToolbarTxtClr = R.color.white
                mToolbarIconClr = R.color.white
                updateToolbarBgNIconColor(1, binding)
            }

            //Toolbar
            val layoutParams =
                binding.incToolbar.root.layoutParams as ViewGroup.MarginLayoutParams
            // Pushes the toolbar below the status bar, which pairs with removeTopPadding in
            // onResume.
            layoutParams.topMargin = getMActivity().getMStatusBarHeight()
            binding.incToolbar.root.layoutParams = layoutParams
            binding.incToolbar.toolbarTitle.text = mTitle
            // Tapping the title acts as the back button and logs click_back first.
            binding.incToolbar.toolbarTitle.setOnClickListener {
                logEvent(
                    aEventName = "click_back",
                    aLabel = "back"
                )
                getMActivity().back()
            }
            binding.incToolbar.toolbarTitle.setTextColor(
                ContextCompat.getColor(
                    getMActivity(),
                    mToolbarTxtClr
                )
            )
            binding.incToolbar.ivBack.imageTintList =
                ColorStateList.valueOf(ContextCompat.getColor(getMActivity(), mToolbarIconClr))

            //setting up endimage as help icon
            binding.incToolbar.ivEnd.setImageResource(R.drawable.ic_question_mark)
            binding.incToolbar.ivEnd.imageTintList =
                ColorStateList.valueOf(ContextCompat.getColor(getMActivity(), mToolbarIconClr))
            binding.incToolbar.ivEnd.visibility = View.VISIBLE
            binding.incToolbar.ivEnd.setOnClickListener {
                logEvent(
                    aEventName = "click_help",
                    aLabel = "help"
                )
                scrollToFAQSection(binding)
            }

            //welcome rewars bg image parallex
            binding.nsv.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
                val imageHeight = binding.ivRewardsAnimation.height

                // Parallax: the image moves up one pixel per scrolled pixel until it is fully
                // shifted. With a 600 px image, scrollY 200 gives translationY -200, and scrollY
                // 900 clamps to -600 in the else branch.
                if (scrollY <= imageHeight) {
                    binding.ivRewardsAnimation.translationY = (-scrollY).toFloat()

                    when (scrollY) {
                        // Back at the top, the scroll position, status bar and toolbar return to
                        // type 1, which gives a transparent toolbar background.
                        0 -> {
                            getMActivity().setMPagScrolledPosition(1)
                            getMActivity().updateStatusBarBgColor(1)
                            updateToolbarBgNIconColor(binding = binding)
                        }

                        else -> {
                            // Recolors to the scrolled look only while the activity reports
                            // getMUpdatedStatus as false; type 2 gives a white1 toolbar and, in
                            // the red variant, black1 text and icons.
                            if (!getMActivity().getMUpdatedStatus()) {
                                getMActivity().setMPagScrolledPosition(2)
                                getMActivity().updateStatusBarBgColor(3)
                                getMActivity().updateStatusBarIconColor(true)

                                updateToolbarBgNIconColor(mType = 2, binding)
                            }
                        }
                    }

                } else {
                    binding.ivRewardsAnimation.translationY = (-imageHeight).toFloat()
                }
            })

            //ivRewardsAnimation size
            val animLayoutParams = binding.ivRewardsAnimation.layoutParams
            // Mutates the existing params object in place, before the first layout pass.
            animLayoutParams.width = rewardsAnimSize
            animLayoutParams.height = rewardsAnimHeightSize


            //to show/hide different toasts
            if (mSharedViewModel.getCheckingRewardsClaimSuccess()) {
                binding.ctvClaimSuccessMes.visibility = View.VISIBLE
                binding.ctvClaimSuccessMes.setText(AppStrings.getInstance().getString(
                    getMContext(),
                    "specialquota_another_package",
                    R.string.wyrdftbapnm,
                ))
                binding.ctvClaimSuccessMes.autoHide()

                binding.ctSuccessToast.visibility = View.VISIBLE
                binding.ctSuccessToast.setText(AppStrings.getInstance().getString(
                    getMContext(),
                    "spl_quota_reward_claimsuccess",
                    R.string.wyrdftbapnm,
                ))
                binding.ctSuccessToast.autoHide()

                mSharedViewModel.setCheckingRewardsClaimStatus("")
                mSharedViewModel.setCheckingRewardsClaimSuccess(false)
            }
        }
    }

    /**
     * Wraps the arguments in an EventObject with mState as the screen name and sends it to the
     * activity with type 2. Position, module id and order default to 1.
     */
    private fun logEvent(
        aCategory: String = "",
        aEventName: String = "",
        aNextState: String = "",
        aLabel: String = "",
        aPosition: Int = 1,
        aModuleId: Int = 1,
        aOrder: Int = 1,
        aAny: Any? = null
    ) {
        getMActivity().logEvent(
            EventObject(
                aScreenName = mState,
                aCategory = aCategory,
                aEventName = aEventName,
                eventProperties = EventProperties(
                    moduleId = aModuleId.toString(), order = aOrder, position = aPosition,
                    nextState = aNextState,
                    label = aLabel,
                )
            ), 2, aAny
        )

    }

    override fun onResume() {
        super.onResume()
        // The background is reloaded on every resume, so a change in "daysLeft" picks the matching
        // image.
        setWelcomeRewardsBGImage()
        getMActivity().removeTopPadding()
    }

    override fun onPause() {
        super.onPause()
        // setTopPadding runs only when the activity is valid, but setPageScrolled(true) is called
        // in every case.
        if (isActivityValid()) {
            getMActivity().setTopPadding()
        }
        getMActivity().setPageScrolled(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding. Later callbacks, such as image loads or API responses, see null
        // and skip their UI work.
        mBinding = null
    }
    //endregion

    //region private methods
    private fun loadData() {
        // Resets the activity to scroll position 1, the same state the scroll listener sets at
        // scrollY 0.
        getMActivity().setMPagScrolledPosition(1)
        showShimmerLoading()
        // Requests the module list for this page by its fixed JSON name.
        mPageModulesViewModel.getPageModules("myim3-rewards-special-quota.json")
    }

    private fun initObservers() {
        // Handles only the first module list delivered to this view lifecycle.
        observeOnce(
            mPageModulesViewModel.mPageModules,
            viewLifecycleOwner,
        ) {
            // The list index is the key that ties each async result back to its module, because
            // showTemplateData reads mPageModules.value at that index.
            it?.forEachIndexed { index, module ->
                if (module.datatype != null) {
                    // Matching is case-insensitive. Unknown datatypes are ignored, and a module
                    // missing sourceId, datasource or, for api/dynamic, method is skipped with no
                    // fetch.
                    when (module.datatype?.lowercase()) {
                        "text" -> {
                            // Text modules need no fetch, so the module object itself becomes the
                            // template's data.
                            showTemplateData(Pair(index, module))
                        }

                        "banners", "banners.json" -> module.sourceId?.let { sourceId ->
                            module.datasource?.let { datasource ->
                                mPageModulesViewModel.getBanners(index, sourceId.toInt(), datasource)
                            }
                        }

                        "datacollection" -> module.sourceId?.let { sourceId ->
                            module.datasource?.let { datasource ->
                                mPageModulesViewModel.getDataCollections(
                                    index,
                                    sourceId.toInt(),
                                    datasource
                                )
                            }
                        }

                        "api", "dynamic" -> module.sourceId?.let { sourceId ->
                            module.method?.let { method ->
                                module.datasource?.let { datasource ->
                                    mPageModulesViewModel.getAPIData(
                                        getMContext(), index,
                                        method, datasource, sourceId.toInt()
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // Runs right after dispatching the fetches, so the shimmer hides before their results
            // arrive.
            hideShimmerLoading()
        }

        // Each fetch result arrives as a Pair of module index and data; null emissions are
        // ignored.
        mPageModulesViewModel.mTemplateData.observe(viewLifecycleOwner) { data ->
            data?.let {
                showTemplateData(it)
            }
        }
    }

    private fun showShimmerLoading() {
        mBinding?.let { binding ->
            binding.shimmerView.startShimmer()
            binding.shimmerView.visibility = View.VISIBLE
        }
    }

    private fun hideShimmerLoading() {
        mBinding?.let { binding ->
            binding.shimmerView.stopShimmer()
            binding.shimmerView.visibility = View.GONE
        }
    }

    /**
     * aPair.first must be a valid index into the current mPageModules value. If that value is
     * null, nothing is shown.
     */
    private fun showTemplateData(aPair: Pair<Int, Any>) {
        (mPageModulesViewModel.mPageModules.value)?.also {
            TraceUtils.logE("AntiSpamFragment", "MODUEL- ID - PAIR" + aPair.first + " ----- " + aPair.second)
            it[aPair.first].apply module@{
                val data = TemplateData().apply {
                    // Falls back to position 1 when the module has no position.
                    positionId = this@module.position?.toInt() ?: 1
                    moduleId = this@module.moduleId
                    title = this@module.name
                    this.data = aPair.second
                    pin = this@module.pin
                    pageid = this@module.pageid
                    metadata = this@module.metadata
                    accessControl = this@module.accessControl
                    moduleUniqueId = this@module.id
                }
                mBinding?.let { binding ->
                    when (this.moduleId) {
                        // The two welcome-reward module ids are bound only after the rewards API
                        // answers. Every other module is bound into llContainer right away.
                        ModulesConstants.WELCOME_REWARD_NON_JOINED_LP, ModulesConstants.WELCOME_REWARD_JOINED_LP -> showWelcomeRewardsModules(this, data)
                        else -> mTemplateBinding?.bindModule(binding.llContainer, data, this@WelcomeRewardsFragment, mSharedViewModel)
                    }
                }
            }
        }
    }

    //endregion


    override fun logEvent(aEventObject: EventObject, aType: Int, aAny: Any?) {

    }

    //region overriden fun
    override fun onItemClick(view: View, position: Int, customObject: Any?, accessControl: Int) {
        // A CommercialPackage opens the package details page with the package parceled under
        // "packDetails". Any other object, including null, is handed to DeeplinkHandler as it is.
        when (customObject) {
            is CommercialPackage -> {
                val bundle = Bundle().apply {
                    putParcelable("packDetails", customObject)
                }
                DeeplinkHandler.redirectToPage(
                    getMActivity(),
                    "PACKAGESDETAILS",
                    bundle
                )
            }

            else -> {
                DeeplinkHandler.redirectToPage(
                    getMActivity(),
                    customObject,
                )
            }
        }
    }


    /**
     * A "daysLeft" of "1" selects the red background setting. A missing settings object or field
     * gives an empty path.
     */
    private fun setWelcomeRewardsBGImage() {
        mBinding?.let { binding ->
            val showRedTheme =
                AppPreference.getInstance(getMContext())
                    .getFromStore("daysLeft") == "1"
            val mBGPath = if (showRedTheme) {
                mSharedViewModel.getAvailableSettingsObject()?.REWARD_SPECIAL_QUOTA_BG_IMAGE_RED
                    ?: ""
            } else {
                mSharedViewModel.getAvailableSettingsObject()?.REWARD_SPECIAL_QUOTA_BG_IMAGE ?: ""
            }

            // A blank path, such as "" or "  ", hides the placeholder shimmer and skips the image
            // load.
            if (mBGPath.trim().isNotEmpty().not()) {
                hideRewardsBGImage(View.GONE)
                return
            }

            // Use the AppImageUtils to load the image with the listener
            AppImageUtils().loadImageResource(
                getMActivity(),
                binding.ivRewardsAnimation,
                mBGPath,
                object : RequestListener<Drawable> {
                    // On failure the placeholder stays visible with its shimmer stopped. Returning
                    // false lets Glide carry on with its own failure handling.
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                        hideRewardsBGImage(View.VISIBLE)
                        return false
                    }

                    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?,
                        dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        // Returning false lets Glide put the drawable into the view; the
                        // placeholder is then removed.
                        hideRewardsBGImage(View.GONE)
                        return false
                    }
                }
            )
        }
    }

    /**
     * Always stops the placeholder shimmer. The caller picks whether it stays visible or is
     * removed.
     */
    private fun hideRewardsBGImage(viewVisibility: Int) {
        mBinding?.let { binding ->
            with(binding) {
                sfRewardsAnimation.stopShimmer()
                sfRewardsAnimation.visibility = viewVisibility
            }
        }
    }

    /**
     * mType 1 gives a transparent background and any other value gives white1. Text and icon tints
     * change only in the red variant: mType 2 gives black1, and anything else gives white1. For
     * example, in the red variant after scrolling, type 2 gives black1 icons on a white1 bar.
     */
    private fun updateToolbarBgNIconColor(
        mType: Int = 1,
        binding: FragmentWelcomeRewardsBinding,
    ) {
        val daysLeft =
            AppPreference.getInstance(getMContext()).getFromStore("daysLeft")
        if (daysLeft == "1") {
            val mColor = ContextCompat.getColor(
                getMActivity(), when (mType) {
                    1 -> R.color.white1
                    2 -> R.color.black1
                    else -> R.color.white1
                }
            )
            val mColorStateList = ColorStateList.valueOf(mColor)

            binding.incToolbar.toolbarTitle.setTextColor(mColor)
            binding.incToolbar.ivBack.imageTintList = mColorStateList
            binding.incToolbar.ivEnd.imageTintList = mColorStateList
        }
        binding.incToolbar.toolbar.setBackgroundColor(
            when (mType) {
                1 -> ContextCompat.getColor(getMActivity(), R.color.transparent)
                else -> ContextCompat.getColor(getMActivity(), R.color.white1)
            }
        )
    }

    private fun showWelcomeRewardsModules(module: Module, templateData: TemplateData) {

        // Falls back to the built-in path when settings or REWARDS_API_URL are missing.
        val mRewardsPath = mSharedViewModel.getAvailableSettingsObject()?.REWARDS_API_URL ?: "/weloffer/get"
        // Each reward module triggers its own API call, so both reward modules each cause a
        // request.
        mSharedViewModel.getWelcomeRewardsApi(getMActivity(), mRewardsPath, object : IDataHandler {
            override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                aResults?.let { response ->
                    val diamondResponse = response as WelcomeRewardsObject
                    mBinding?.let { binding ->
                        mSharedViewModel.mWelcomeRewardResponse.value = diamondResponse
                        // Status "0" binds only the joined module, and "-1" binds only the
                        // non-joined module and logs a screenview. A null status, any other value
                        // or a mismatched module binds nothing.
                        if (diamondResponse.data?.sts.equals("0").and(module.moduleId == ModulesConstants.WELCOME_REWARD_JOINED_LP)) {
                                mTemplateBinding?.bindModule(binding.llContainer, templateData, this@WelcomeRewardsFragment, mSharedViewModel)
                        }else if (diamondResponse.data?.sts.equals("-1").and(module.moduleId == ModulesConstants.WELCOME_REWARD_NON_JOINED_LP)) {
                            logEvent(aEventName = "screenview")
                            mTemplateBinding?.bindModule(binding.llContainer, templateData, this@WelcomeRewardsFragment, mSharedViewModel)
                        }
                    }
                }
            }

            // Errors are ignored, so the reward module is simply not shown.
            override fun onDataError(aOnError: APIOnError) {

            }
        })
    }

    /**
     * Scrolls to the module with moduleId 3649. Each failed lookup logs a reason and scrolls back
     * to the top.
     */
    private fun scrollToFAQSection(binding: FragmentWelcomeRewardsBinding) {
        try {
            val modules = mPageModulesViewModel.mPageModules.value
            if (modules.isNullOrEmpty()) {
                handleScrollFailure(binding, "No modules found in PageModulesViewModel")
                return
            }

            // Find the module with moduleId 3649
            val targetModule = findTargetModule(modules, 3649)
            if (targetModule == null) {
                handleScrollFailure(binding, "Module with moduleId 3649 not found")
                return
            }

            // Find the view in the container
            val targetView = findTargetView(binding, targetModule.id)
            if (targetView == null) {
                handleScrollFailure(binding, "View for module ${targetModule.name} not found in container")
                return
            }

            // Scroll to the view
            performScrollToView(binding, targetView)

        } catch (e: Exception) {
            // Any exception during the lookup is logged and also ends in the scroll-to-top
            // fallback.
            TraceUtils.logException(e)
            handleScrollFailure(binding, "Exception occurred: ${e.message}")
        }

    }

    /**
     * Find the module with the specified moduleId
     */
    private fun findTargetModule(modules: List<Module>, targetModuleId: Int): Module? {
        // Returns the first module with the id, or null if none has it.
        return modules.find { module ->
            module.moduleId == targetModuleId
        }
    }

    /**
     * Find the view in the container based on the module ID
     */
    private fun findTargetView(binding: FragmentWelcomeRewardsBinding, targetViewId: Int?): View? {

        // With no unique id there is nothing to match, so the lookup fails.
        if (targetViewId == null) return null
        for (i in 0 until binding.llContainer.childCount) {
            val childView = binding.llContainer.getChildAt(i)

            // Check if this view's tag matches our target module ID
            val tag = childView.tag?.toString()?.toIntOrNull()
            if (tag == targetViewId) {
                return childView
            }
        }

        return null
    }

    /**
     * Perform the actual scroll to the target view
     */
    private fun performScrollToView(binding: FragmentWelcomeRewardsBinding, targetView: View) {
        // Use post to ensure the UI is fully laid out before scrolling
        binding.nsv.post {
            // Scroll position of the target view relative to the container
            val scrollPosition = targetView.top + binding.llContainer.top

            // Small viewport-based offset for better visual positioning
            val offset = mJavaUtils.getSizeByViewport(16, getMActivity())
            // Target position is the child's top plus the container's offset, minus a small
            // viewport margin. For example, 1200 + 300 - 40 gives 1460, and the result never goes
            // below 0.
            val finalScrollPosition = max(0, scrollPosition - offset)

            // Smooth scroll for larger distances
            if (abs(binding.nsv.scrollY - finalScrollPosition) > 50) {
                // A move of more than 50 px scrolls smoothly; a shorter move jumps instantly. From
                // scrollY 1440 to 1460 the move is 20 px, so it jumps.
                binding.nsv.smoothScrollTo(0, finalScrollPosition)
            } else {
                // If positions are close, then instant scroll
                binding.nsv.scrollTo(0, finalScrollPosition)
            }

        }
    }

    /**
     * Handle scroll failure with appropriate logging and fallback
     */
    private fun handleScrollFailure(binding: FragmentWelcomeRewardsBinding, errorMessage: String) {
        // Logs the reason under this fragment's tag before scrolling smoothly back to the top.
        TraceUtils.logE("WelcomeRewardsFragment", "Scroll failed: $errorMessage")
        // Fallback: scroll to top
        binding.nsv.smoothScrollTo(0, 0)
    }


}
