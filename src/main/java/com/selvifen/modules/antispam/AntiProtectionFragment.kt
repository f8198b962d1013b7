/*
 * Shows the anti-spam protection landing page by asking the activity-scoped PageModulesViewModel
 * for a module list and turning each module into a view inside llContainer. Modules are either
 * bound straight away through TemplateBinding or fetched first, in which case the data comes back
 * as a (position, data) pair on mTemplateData. The plan read from AntiProtection sets the toolbar
 * colours, title, header image and the custom UI value pushed on each resume, and AntiProtection
 * also opens the call logs, summary and settings screens. A scroll listener slides the header
 * image and swaps status bar and toolbar colours. Coach-mark, CSAT-banner and caller-id dialog
 * callbacks set fragment flags that later lifecycle calls read.
 */
package com.selvifen.modules.antispam

import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.IOHApplication
import com.selvifen.ModulesConstants
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.callbacks.IDataHandler
import com.selvifen.common.DeeplinkHandler
import com.selvifen.common.TemplateBinding
import com.selvifen.dataclass.BannerInfo
import com.selvifen.dataclass.CoachMarkObject
import com.selvifen.dataclass.CommercialPackage
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dataclass.Item
import com.selvifen.dataclass.Module
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.dialogs.model.CommonDialogDisplayData
import com.selvifen.funtional.AntiProtection
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.materialintro.dtc.Intro
import com.selvifen.materialintro.view.MaterialIntroView
import com.selvifen.network.response.APIOnError
import com.selvifen.storage.AppPreference
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.uitemplates.callbacks.TemplateEvent
import com.selvifen.uitemplates.datamodels.TemplateData
import com.selvifen.utils.DialogUtils
import com.selvifen.utils.DrawableUtils
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.TraceUtils
import com.selvifen.viewmodels.PageModulesViewModel
import com.selvifen.viewmodels.SharedViewModel
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.AntiProtectionCsatCardBinding
import com.ixranix.bimatri.databinding.FragmentAntiProtectionBinding
import com.ixranix.dynamicstrings.AppStrings
import java.util.Locale

/**
 * Acts as the listener for template events, item clicks, coach-mark steps and dialog results, so
 * each of those flows calls back into this class.
 */
class AntiProtectionFragment : BaseFragment(), TemplateEvent, OnItemClickListener,
    MaterialIntroView.IntroCallback, IDialogCallbacks {
    /**
     * Set in onCreateView; every access goes through a null-safe call, so work that runs while no
     * view exists does nothing.
     */
    private var mBinding: FragmentAntiProtectionBinding? = null
    /**
     * Created in onCreate from the final mState, so each module it binds carries the plan-specific
     * state name.
     */
    private var mTemplateBinding: TemplateBinding? = null
    private val mPageModulesViewModel: PageModulesViewModel by activityViewModels()
    /**
     * Only a seed value: onCreate replaces it with whatever getState returns for this text plus
     * the plan type.
     */
    var mState: String = "anti spam protection"

    private var mAntiProtection: AntiProtection? = null
    private val mJavaUtils = JavaUtils()
    private val mSharedViewModel: SharedViewModel by activityViewModels()
    /**
     * Set when the coach-mark target sat low enough that the page was scrolled to centre it.
     * markShowIntroCompleted then scrolls back to the top and clears the flag.
     */
    private var mAdjustmentRequired = false
    /**
     * Set to true in onStop and read and cleared in the next onResume, which then recomputes the
     * custom UI value from the current permission pair.
     */
    private var isUserAcceptPermissionFromSetting = false
    /**
     * Request id given to the caller-id dialog; onOK and onCancel only act on callbacks that carry
     * this id.
     */
    private val mChangeCallerDRId = 300
    /**
     * Once the caller-id dialog is confirmed, every later onResume for a plus or downgrade plan
     * sends value "2". This continues until a cancel with the same id clears the flag.
     */
    private var isUpdateCallerIdOption = false
    /**
     * Zero until the posted toolbar measurement in setupUI runs; performScrollToView adds it to
     * the target offset.
     */
    private var adjustedTopSpace = 0

    /**
     * Runs before any view exists, so only the helper, the state name and the template binder are
     * set up here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mAntiProtection = AntiProtection(getMActivity())
        // Appends the plan type only when it is not blank. For example, a plan type "basic" passes
        // "anti spam protection basic" to getState, while an empty or blank plan type passes the
        // text unchanged.
        mState = getMActivity().getState(
            mState + if (mAntiProtection!!.getProtectionPlanType()
                    .trim().isNotEmpty()
            ) " ${mAntiProtection!!.getProtectionPlanType()}" else ""
        )
        mTemplateBinding = TemplateBinding(getMContext(), mState, this)
    }

    /** If fold device, constrain the content width to the viewport size. **/
    private fun constrainContentWidth() {
        try {
            mBinding?.apply {
                val sets = ConstraintSet()
                sets.clone(clMainAnti)
                sets.connect(
                    R.id.contentContainer,
                    ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START
                )
                sets.connect(
                    R.id.contentContainer,
                    ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END
                )
                sets.connect(
                    R.id.contentContainer,
                    ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP
                )
                sets.connect(
                    R.id.contentContainer,
                    ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM
                )
                sets.constrainWidth(R.id.contentContainer, ConstraintSet.MATCH_CONSTRAINT)
                sets.constrainMaxWidth(
                    R.id.contentContainer,
                    JavaUtils().getSizeByViewport(360, getMActivity())
                )
                sets.applyTo(clMainAnti)
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    /**
     * Besides inflating the binding, this sets the header and can jump straight into an
     * AntiProtection screen from the "mTabId" argument.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's own layoutInflater and no parent; the root is returned and
        // attached by the fragment manager.
        mBinding = FragmentAntiProtectionBinding.inflate(layoutInflater)

        val mListener = getMListener()
        if (mListener != null) {
            mListener.onFragmentInteraction(
                HeaderTypes.IMAGE_TEXT, R.drawable.ic_arrow_left,
                "-1", -1, "", true
            )
        }
        mTemplateBinding?.setLanguage(
            getMActivity().getMLanguageId()
        )

        arguments?.apply {
            // getInt returns 0 when the key is absent, so no tab id, or any value other than 1, 2
            // or 3, leaves the page without a redirect.
            when (getInt("mTabId")) {
                1 -> {
                    mAntiProtection?.apply {
                        redirectToCallLogs()
                    }
                }

                2 -> {
                    mAntiProtection?.apply {
                        redirectToSummary()
                    }
                }

                3 -> {
                    mAntiProtection?.apply {
                        redirectToSetting()
                    }
                }
            }
        }
        return mBinding?.root
    }

    /**
     * The order is required: loadData starts the fetch and the shimmer, initObservers attaches the
     * observers to the view lifecycle, and setupUI sizes the views and starts the header shimmer.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loadData()
        initObservers()
        setupUI()

        // The floating CSAT card appears only when a shared CSAT object exists, its csatType is 1
        // and AntiProtection reports a permission count of exactly 0.
        mSharedViewModel.getCSATObject()?.let { mCSATObject ->
            if (mCSATObject.voce.csatType == 1) {
                mAntiProtection?.apply {
                    if (getPermissionCount() == 0) {
                        showCSATBanner()
                    }
                }
            }
        }
    }

    /**
     * Builds the toolbar, header sizes and scroll behaviour. The plan decides title, colours and
     * whether the overflow icon shows; everything else is common to all plans.
     */
    private fun setupUI() {
        mBinding?.apply {
            // Fold devices also get the width cap from constrainContentWidth before the sizes
            // below are applied.
            if ((getMActivity().application as IOHApplication).isFoldDevice) {
                constrainContentWidth()
            }
            val contentWidth = mJavaUtils.getSizeByViewport(360, getMActivity())
            val imageWidth = mJavaUtils.getSizeByViewport(400, getMActivity())
            var strAntiSpamTitle =
                AppStrings.getInstance().getString(getMActivity(), "anti_spam_protection_title", R.string.asp)
            var toolbarTitleColor = R.color.primary_text_color
            var iconColor = R.color.black1

            val layoutParams = llProtection.layoutParams as ViewGroup.MarginLayoutParams
            val ivPadding = mJavaUtils.getSizeByViewport(10, getMActivity())
            val bottomMargin = mJavaUtils.getSizeByViewport(206, getMActivity())
            // Posted because the toolbar height is only known after layout. The result is
            // bottomMargin minus the toolbar height minus the 16 size. For example, sizes of 206
            // and 16 with a 56-pixel toolbar give 134, which becomes the top margin of
            // llProtection.
            incToolbar.root.post {
                adjustedTopSpace = bottomMargin - (incToolbar.root.height + mJavaUtils.getSizeByViewport(
                    16, getMActivity()
                ))
                layoutParams.setMargins(ivPadding, adjustedTopSpace, ivPadding, 0)
                llProtection.requestLayout()
            }

            // Defaults describe every plan except ANTI_PROTECTION_PLUS. Only plus gets white title
            // and icons, a visible overflow icon and the plus title.
            var ivActionVisibilty = View.GONE
            mAntiProtection?.apply {
                val antiProtectionPlan = getAntiProtectionPlan()
                if (antiProtectionPlan == "ANTI_PROTECTION_PLUS") {
                    toolbarTitleColor = R.color.white1
                    iconColor = R.color.white1
                    ivActionVisibilty = View.VISIBLE
                    strAntiSpamTitle = AppStrings.getInstance().getString(
                        getMActivity(),
                        "anti_spam_protection_plus_title",
                        R.string.aspp
                    )
                }

                // The extra screen-view payload is the protection param only for plus, compared
                // ignoring case. Otherwise it is null, and logEvent substitutes the protection
                // type object.
                logEvent(
                    aEventName = "screenview",
                    aAny = if (getAntiProtectionPlan().equals(
                            "ANTI_PROTECTION_PLUS",
                            true
                        )
                    ) getAntiProtectionParam() else null
                )
            }

            val itemToolbar = incToolbar
            itemToolbar.apply {
                toolbarTitle.text = strAntiSpamTitle
                toolbarTitle.setOnClickListener {
                    logEvent(aEventName = "click_back", aLabel = "back")
                    getMActivity().back()
                }
                toolbarTitle.setTextColor(ContextCompat.getColor(getMActivity(), toolbarTitleColor))
                ivBack.imageTintList = (ColorStateList.valueOf(
                    ContextCompat.getColor(
                        getMActivity(),
                        iconColor
                    )
                ))

                // The overflow icon is always tinted white; its visibility, not its colour,
                // depends on the plan.
                ivEnd.let {
                    it.setImageResource(R.drawable.ic_toolbar_more_v2)
                    it.imageTintList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                getMActivity(),
                                R.color.white1
                            )
                        )
                    it.visibility = ivActionVisibilty
                    it.setOnClickListener {
                        logEvent(aEventName = "click_ellipses", aLabel = "Protection plus")
                        showDefaultCallerIdDialog()
                    }
                }
            }

            // Makes the status-bar spacer as tall as the real status bar and transparent, so the
            // header image shows behind it.
            getStatusBarViewId()?.apply {
                this.layoutParams.height = getMActivity().getMStatusBarHeight()
                visibility = View.VISIBLE
                setBackgroundColor(ContextCompat.getColor(getMActivity(), R.color.transparent))
            }

            // The header shimmer keeps running until setAntiProtectionBGImage decides, in
            // onResume, whether the image loaded.
            sfAntiProtection.startShimmer()
            sfAntiProtection.visibility = View.VISIBLE
            val sfLayoutParams = sfAntiProtection.layoutParams
            sfLayoutParams.width = contentWidth
            sfLayoutParams.height = imageWidth

            // Moves the header image up one pixel per pixel scrolled until it has moved by its
            // full height, then holds it there. At scrollY 0 the page is marked position 1 with a
            // transparent toolbar. Any other scroll within the image height switches to position 2
            // with a white toolbar and dark status-bar icons, but only while getMUpdatedStatus is
            // false.
            nsv.setOnScrollChangeListener { _, _, scrollY, _, _ ->
                val ivHeight = ivAntiProtection.height
                if (scrollY <= ivHeight) {
                    ivAntiProtection.translationY = -scrollY.toFloat()
                    if (scrollY == 0) {
                        getMActivity().apply {
                            setMPagScrolledPosition(1)
                            updateStatusBarBgColor(1, getStatusBarViewId())
                            // Only the plus plan, whose header needs white text, asks for light
                            // status-bar icons when back at the top.
                            if (isAntiProtectionPlus()) getMActivity().updateStatusBarIconColor(
                                false
                            )
                            updateToolbarBgNIconColor(binding = mBinding!!)
                        }
                    } else if (!getMActivity().getMUpdatedStatus()) {
                        getMActivity().apply {
                            setMPagScrolledPosition(2)
                            updateStatusBarBgColor(3, getStatusBarViewId())
                            updateStatusBarIconColor(true)
                            updateToolbarBgNIconColor(2, binding = mBinding!!)
                        }
                    }
                } else {
                    ivAntiProtection.translationY = -ivHeight.toFloat()
                }
            }

            val ivLayoutParams = ivAntiProtection.layoutParams
            ivLayoutParams.width = contentWidth
            ivLayoutParams.height = imageWidth
        }
    }

    /**
     * Picks the header image URL list for the current plan, with any unknown or null plan using
     * the ANTI_PROTECTION setting. Each setting is split on "||".
     */
    private fun setAntiProtectionBGImage() {
        mBinding?.let { binding ->
            val antiProtectionPlan = mAntiProtection?.getAntiProtectionPlan()
            val mImageURL: List<String>? = when (antiProtectionPlan) {
                "ANTI_PROTECTION_BASIC" -> mSharedViewModel.getAvailableSettingsObject()?.ANTI_PROTECTION_BASIC?.split(
                    "||"
                )

                "ANTI_PROTECTION_PLUS" -> mSharedViewModel.getAvailableSettingsObject()?.ANTI_PROTECTION_PLUS?.split(
                    "||"
                )

                "ANTI_PROTECTION_DOWNGRADE" -> mSharedViewModel.getAvailableSettingsObject()?.ANTI_PROTECTION_PLUS_DOWNGRADE?.split(
                    "||"
                )

                else -> mSharedViewModel.getAvailableSettingsObject()?.ANTI_PROTECTION?.split(
                    "||"
                )
            }

            // Index 0 is used for language code "en", matched ignoring case. Any other language
            // uses index 1 when present and index 0 otherwise. For example, "a||b" gives "a" for
            // en and "b" for any other language, while a single "a" gives "a" for both. A missing
            // setting yields "".
            val antiProtectionImage = mImageURL?.let {
                if (it.isEmpty()) ""
                else getMActivity().getLangCode().equals("en", true).let {
                        if (it) mImageURL[0]
                        else {
                            if (mImageURL.size > 1) mImageURL[1]
                            else mImageURL[0]
                        }
                }
            } ?: ""

            // A blank URL skips loading and hides the shimmer at once. A failed load stops the
            // shimmer but keeps it visible in place of the image, and a successful load hides it.
            // Both listeners return false, so Glide still applies its normal result to the target.
            if (antiProtectionImage.trim().length > 0) {
                AppImageUtils().loadImageResource(
                    getMActivity(),
                    binding.ivAntiProtection,
                    antiProtectionImage,
                    object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?, model: Any?, target: Target<Drawable>?,
                            isFirstResource: Boolean,
                        ): Boolean {
                            hideAntiProtectionBGImage(View.VISIBLE)
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean,
                        ): Boolean {
                            hideAntiProtectionBGImage(View.GONE)
                            return false
                        }
                    })
            } else {
                hideAntiProtectionBGImage(View.GONE)
            }
        }

    }

    /**
     * Despite the name, the caller chooses the final visibility; the shimmer animation is always
     * stopped.
     */
    private fun hideAntiProtectionBGImage(aVisibility: Int) {
        mBinding?.sfAntiProtection?.apply {
            stopShimmer()
            visibility = aVisibility
        }
    }

    /**
     * Wraps the arguments into an EventObject and sends it as event type 2. When aAny is null, the
     * protection type object from AntiProtection is attached instead.
     */
    private fun logEvent(
        aState: String = mState,
        aCategory: String? = "",
        aEventName: String? = "",
        aNextState: String? = "",
        aLabel: String? = "",
        aPosition: Int = 1,
        aModuleId: Int = 1,
        aOrder: Int = 1,
        aAny: Any? = null
    ) {
        val eventObject = EventObject(
            aState, aCategory, eventName = aEventName,
            params = EventProperties(
                moduleId = aModuleId.toString(),
                sequence = aOrder,
                position = aPosition,
                nextState = aNextState,
                label = aLabel,
            )
        )
        getMActivity().logEvent(eventObject, 2, aAny ?: mAntiProtection?.getProtectionTypeObject())
    }

    /**
     * Each resume reloads the header image, resets the activity padding and toolbar colours for
     * the saved scroll position, and, for plus or downgrade plans, pushes a custom UI value.
     */
    override fun onResume() {
        super.onResume()
        setAntiProtectionBGImage()

        getMActivity().removeTopPadding()
        getMActivity().updateStatusBarToolBarColor()

        mBinding?.let { updateToolbarBgNIconColor(getMActivity().getMPagScrolledPosition(), it) }

        val antiProtectionPlan = mAntiProtection?.getAntiProtectionPlan()
        if (antiProtectionPlan.equals("ANTI_PROTECTION_PLUS", true) ||
            antiProtectionPlan.equals("ANTI_PROTECTION_DOWNGRADE", true)
        ) {
            // Value "2" wins whenever the caller-id option was confirmed. Otherwise, after an
            // onStop, the value is "3" if both permission flags are true and "4" if either is
            // false, or "3" when no permission pair is available. A first resume without either
            // flag sends "1".
            var value = "1"
            if (isUpdateCallerIdOption) {
                value = "2"
            } else if (isUserAcceptPermissionFromSetting) {
                isUserAcceptPermissionFromSetting = false
                value = mAntiProtection?.getAntiProtectionPermission()?.let {
                    "${if (it.first && it.second) ("3") else ("4")}"
                } ?: "3"
            }
            mTemplateBinding?.updateCustomUI(value)

            updateStatusBarIconWhitColor()
            // The status-bar fix and SDK initialisation also run only for plus and downgrade
            // plans.
            mAntiProtection?.antiProtectionSdkInitialize()
        }
    }

    /**
     * Mirrors onResume: the top padding removed there is restored when the activity is still
     * valid, and the page is flagged as scrolled.
     */
    override fun onPause() {
        super.onPause()
        if (isActivityValid()) {
            getMActivity().setTopPadding()
        }
        getMActivity().setPageScrolled(true)
    }

    /**
     * Resets the saved scroll position to the top state before fetching, so toolbar colours start
     * transparent.
     */
    private fun loadData() {
        getMActivity().setMPagScrolledPosition(1)
        showShimmerLoading()

        mPageModulesViewModel.getPageModules("anti-spam-protection.json")
    }

    /**
     * Both observers are tied to viewLifecycleOwner and stop when the view is destroyed.
     */
    private fun initObservers() {
        mPageModulesViewModel.mPageModules
            .observe(viewLifecycleOwner, object : Observer<List<Module>?> {
                // Every emission rebuilds the page: the container is cleared and each module is
                // either bound now or requested. The loop index is passed as the request position,
                // and showTemplateData later uses it to look the module up in this same list. A
                // null list just clears the page and hides the shimmer.
                override fun onChanged(aValue: List<Module>?) {
                    mBinding?.llContainer?.removeAllViews()
                    for ((modulePosition, module) in aValue.orEmpty().withIndex()) {
                        // The package module is bound directly with no data request, whatever its
                        // datatype.
                        if (module.moduleId == ModulesConstants.ANTI_PROTECTION_PACKAGE) {
                            showAntiProtectionPackage(module)
                        } else {
                            // The datatype is compared in lower case. API, data-collection and
                            // banner modules are requested only when their needed fields are all
                            // non-null. "text" modules pass the module itself as their data, and
                            // unknown datatypes add nothing.
                            when (module.datatype?.lowercase(Locale.ROOT)) {
                                "api", "dynamic" -> {
                                    val sourceId = module.sourceId
                                    val method = module.method
                                    val datasource = module.datasource
                                    if (sourceId != null && method != null && datasource != null) {
                                        mPageModulesViewModel.getAPIData(
                                            getMContext(),
                                            modulePosition,
                                            method,
                                            datasource,
                                            sourceId.toInt()
                                        )
                                    }
                                }

                                "text" -> showTemplateData(Pair(modulePosition, module))
                                "datacollection" -> {
                                    val sourceId = module.sourceId
                                    val datasource = module.datasource
                                    if (sourceId != null && datasource != null) {
                                        mPageModulesViewModel.getDataCollections(
                                            modulePosition,
                                            sourceId.toInt(),
                                            datasource
                                        )
                                    }
                                }

                                "banners", "banners.json" -> {
                                    val sourceId = module.sourceId
                                    val datasource = module.datasource
                                    if (sourceId != null && datasource != null) {
                                        mPageModulesViewModel.getBanners(
                                            modulePosition,
                                            sourceId.toInt(),
                                            datasource
                                        )
                                    }
                                }

                                else -> {}
                            }
                        }
                    }

                    // Hidden after the requests are sent, not after their data arrives, so modules
                    // fetched later appear without the loader.
                    hideShimmerLoading()
                }
            })

        // Each reply is a (list index, data) pair coming from the requests made in the module loop
        // above.
        mPageModulesViewModel.mTemplateData.observe(viewLifecycleOwner) {
            it?.let { pair -> showTemplateData(pair) }
        }
    }

    private fun showShimmerLoading() {
        mBinding?.apply {
            shimmerView.startShimmer()
            shimmerView.visibility = View.VISIBLE
        }
    }

    private fun hideShimmerLoading() {
        mBinding?.apply {
            shimmerView.stopShimmer()
            shimmerView.visibility = View.GONE
        }
    }

    /**
     * Finds the module by the pair's index in the current module list. That index must still match
     * the list the request was made from; a null list skips binding. The module's position falls
     * back to 1 when missing.
     */
    private fun showTemplateData(aPair: Pair<Int, Any?>) {
        mPageModulesViewModel.mPageModules.value?.let {
            TraceUtils.logE("AntiSpamFragment", "MODUEL- ID - PAIR" + aPair.first + " ----- " + aPair.second)
            it[aPair.first].run {
                val mTemplateData = TemplateData().apply {
                    this.positionId = this@run.position?.toInt() ?: 1
                    this.moduleUniqueId = this@run.id
                    moduleId = this@run.moduleId
                    title = this@run.name
                    data = aPair.second
                    pin = this@run.pin
                    pageid = this@run.pageid
                    metadata = this@run.metadata
                    accessControl = this@run.accessControl
                }

                mBinding?.let { binding ->
                    val moduleId = this@run.moduleId
                    // The plus module goes through showAntiProtectionPlus, which may choose not to
                    // bind it; every other module is bound into llContainer.
                    if (moduleId == ModulesConstants.ANTI_PROTECTION_PLUS) {
                        showAntiProtectionPlus(mTemplateData)
                    } else {
                        mTemplateBinding?.let {
                            it.bindModule(binding.llContainer, mTemplateData, this@AntiProtectionFragment, mSharedViewModel)
                        }
                    }
                }
            }
        }
    }

    /**
     * mType 1 gives a transparent toolbar and any other value a white one. Only for the plus plan
     * are the title and both icons retinted: black for mType 2 and white otherwise.
     */
    private fun updateToolbarBgNIconColor(
        mType: Int = 1, binding: FragmentAntiProtectionBinding,
    ) {
        if (isAntiProtectionPlus()) {
            val color = if (mType == 2) R.color.black1 else R.color.white1
            val mColor = ContextCompat.getColor(getMActivity(), color)
            val colorStateList = ColorStateList.valueOf(mColor)

            binding.apply {
                incToolbar.apply {
                    toolbarTitle.setTextColor(mColor)
                    ivBack.imageTintList = colorStateList
                    ivEnd.imageTintList = colorStateList
                }
            }
        }
        binding.incToolbar.toolbar.setBackgroundColor(
            if (mType == 1) ContextCompat.getColor(getMActivity(), R.color.transparent)
            else ContextCompat.getColor(getMActivity(), R.color.white1)
        )
    }

    override fun onItemClick(
        view: View,
        position: Int,
        customObject: Any?,
        accessControl: Int,
    ) {
        // Dispatches on the clicked object's runtime type. Coach marks start the intro, banners
        // may scroll to the package section, items open dialogs, SDK screens or deep links,
        // packages open the package details page, and a Boolean reloads the page.
        when (customObject) {
            is CoachMarkObject -> {
                showAntiProtectionCoachMark(view)
            }

            is BannerInfo -> {
                mBinding?.apply {
                    nsv.post {
                        // The post runs later, so it stops if the fragment is no longer added, is
                        // detached, or the scroll view has left the hierarchy.
                        if (!isAdded() || isDetached() || nsv.parent == null) {
                            return@post
                        }

                        // Only a banner whose url equals "PAGE_SCROLL", ignoring case, scrolls and
                        // logs. It passes 3589 as the module id to scroll to, and other banner
                        // urls do nothing here.
                        if (customObject.url.equals("PAGE_SCROLL", true)) {
                            scrollToAntiProtectionPackage(this, 3589)
                            var valueTitle = customObject.title
                            logEvent(
                                aCategory = customObject.description,
                                aEventName = "click_btn_primary",
                                aNextState = "show anti spam package",
                                aLabel = valueTitle,
                                aModuleId = customObject.bannerId
                            )
                        }
                    }

                }
            }

            is Item -> {
                // A null mappingKey, or any key not listed, falls through to the deep-link handler
                // with the whole item.
                customObject.mappingKey?.apply {
                    when (this.lowercase(Locale.ROOT)) {
                        "summary" -> {
                            DialogUtils.showAntiSpamFeatureListDialog(
                                1, getMActivity(), this, null
                            )
                        }

                        "summary_sdk" -> {
                            // Each SDK key logs the click and then opens the matching
                            // AntiProtection screen. The deep link is used only when the helper is
                            // null.
                            logSdkItemClickEvent(customObject)
                            mAntiProtection?.apply { redirectToSummary() }
                                ?: DeeplinkHandler.redirectToPage(getMActivity(), customObject)
                        }

                        "default_callerid" -> {
                            logEvent(aEventName = "click_btn_primary", aLabel = "anti spam customer plus")
                            showDefaultCallerIdDialog()
                        }

                        "callalert" -> {
                            DialogUtils.showAntiSpamFeatureListDialog(
                                1, getMActivity(), this, null
                            )
                        }

                        "callalert_basic" -> {
                            DialogUtils.showAntiSpamFeatureListDialog(
                                1, getMActivity(), this, null
                            )
                        }

                        "settings_sdk" -> {
                            logSdkItemClickEvent(customObject)
                            mAntiProtection?.apply { redirectToSetting() }
                                ?: DeeplinkHandler.redirectToPage(getMActivity(), customObject)
                        }

                        "calllogs_sdk" -> {
                            logSdkItemClickEvent(customObject)
                            mAntiProtection?.apply { redirectToCallLogs() }
                                ?: DeeplinkHandler.redirectToPage(getMActivity(), customObject)
                        }

                        else -> DeeplinkHandler.redirectToPage(getMActivity(), customObject)
                    }
                } ?: DeeplinkHandler.redirectToPage(getMActivity(), customObject)
            }

            is CommercialPackage -> {
                DeeplinkHandler.redirectToPage(getMActivity(), "PACKAGESDETAILS",
                    Bundle().apply { putParcelable("packDetails", customObject) })
            }

            is Boolean -> {
                // Setting the list to null first makes the observer clear the page and hide the
                // loader. loadData then shows the loader again and requests a fresh list.
                mBinding?.llContainer?.removeAllViews()
                mPageModulesViewModel.mPageModules.value = null
                loadData()
            }
        }
    }

    /**
     * Binds the package module with its source and method fields and a position defaulting to 0.
     * Fetching its data is left to the template binder.
     */
    private fun showAntiProtectionPackage(aModule: Module) {
        val mTemplateData = TemplateData().apply {
            positionId = aModule.position?.toInt() ?: 0
            moduleId = aModule.moduleId
            title = aModule.name
            pin = aModule.pin
            sourceId = aModule.sourceId
            method = aModule.method
            pageid = aModule.pageid
            metadata = aModule.metadata
            moduleUniqueId = aModule.id
            accessControl = aModule.accessControl
        }
        mBinding?.let { binding ->
            mTemplateBinding?.let {
                it.bindModule(binding.llContainer, mTemplateData, this, mSharedViewModel)
            }
        }
    }

    /**
     * Uses the "id" subtitle when the language code is "id" and the "en" subtitle otherwise.
     * Binding happens only in two cases: the subtitle is non-blank, equals "permission" ignoring
     * case and the permission count is above 1; or the subtitle is null and the count is 0 or 1.
     * For example, a "permission" subtitle with count 1 is not bound, and neither is a null
     * subtitle with count 2.
     */
    private fun showAntiProtectionPlus(aTemplateData: TemplateData) {
        aTemplateData.metadata?.let {
            val label = if (getMActivity().getLangCode()
                    .equals("id", true)
            ) {
                it.id?.subTitle
            } else it.en?.subTitle

            mAntiProtection?.let { antiProtection ->
                mBinding?.let { binding ->
                    label?.let { mlabel ->
                        if (mlabel.trim().isNotEmpty() && antiProtection.getPermissionCount() > 1) {
                            if (mlabel.equals("permission", true)) {
                                mTemplateBinding?.let {
                                    it.bindModule(
                                        binding.llContainer,
                                        aTemplateData,
                                        this,
                                        mSharedViewModel
                                    )
                                }
                            }
                        }
                    }

                    // A blank, non-null subtitle matches neither case, so the module is not shown.
                    if (label == null && antiProtection.getPermissionCount() <= 1) {
                        mTemplateBinding?.let {
                            it.bindModule(
                                binding.llContainer,
                                aTemplateData,
                                this,
                                mSharedViewModel
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * The flag is stored per user type and defaults to true, so each user type sees the intro
     * until markShowIntroCompleted stores false for it.
     */
    private fun canShowAntiProtectionIntro(): Boolean {
        return AppPreference.getInstance(getMActivity()).getBooleanFromStore(
            "showantispamintro${getMActivity().getMUserType()}",
            true
        )
    }

    /**
     * Blocks clicks while the intro runs. When the target's top is below half the display height,
     * the page is first scrolled to centre it. The intro itself is shown 50 ms later on the main
     * looper, so the scroll can be posted first.
     */
    private fun showAntiProtectionCoachMark(aView: View) {
        if (canShowAntiProtectionIntro()) {
            enableCoachMarkSwipe(false)
            if (aView.top > getMContext().getResources().displayMetrics.heightPixels / 2) {
                mAdjustmentRequired = true
                mBinding?.llProtection?.let {
                    it.post {
                        scrollViewToCenterOfScreen(mBinding?.nsv, aView)
                    }
                }
            }
            Handler(Looper.getMainLooper()).postDelayed({
                showIm3IntroForAntiSpam(aView)
            }, 50)
        }
    }

    /**
     * Adds the distance between the target's on-screen centre and the screen's middle to the
     * current scroll. For example, on a 2000-pixel screen, a 200-pixel view whose top is at 1500
     * has its centre at 1600, so scrollY grows by 600 and the centre lands at 1000.
     */
    private fun scrollViewToCenterOfScreen(scrollView: NestedScrollView?, targetView: View) {
        scrollView?.post {
            val screenHeight = Resources.getSystem().displayMetrics.heightPixels
            val location = IntArray(2)
            targetView.getLocationOnScreen(location)
            val targetViewCenter = location[1] + (targetView.height / 2)
            val targetScrollY = targetViewCenter - (screenHeight / 2)
            scrollView.scrollY += targetScrollY
        }
    }

    /**
     * Stops a second intro from being built while one is open; only markShowIntroCompleted resets
     * it.
     */
    private var introShown = false
    fun showIm3IntroForAntiSpam(view: View) {
        if (introShown) return
        val materialIntroView = MaterialIntroView.BuilderNew(getMActivity()).materialIntroView
        // Only PREPAID and POSTPAID users, matched ignoring case, get the plan-card highlight
        // added. Other user types still get the intro built and shown without that component.
        if (getMActivity().getMUserType().equals("PREPAID", true)
            || getMActivity().getMUserType().equals("POSTPAID", true)
        ) {
            val intro = Intro()
            val strTitle = AppStrings.getInstance().getString(getMActivity(), "anti_protection_coach_mark_title", R.string.sicouc)
            val strDescription = AppStrings.getInstance().getString(getMActivity(), "anti_protection_coach_mark_description", R.string.cychrbsasaacyps)
            intro.title = strTitle
            intro.description = strDescription
            intro.viewType = MaterialIntroView.ViewType.RECTANGLE_ROUNDED_WITH_MARGIN
            intro.setShowIntroAtTop(true)
            intro.showIntroAtTopMarginMedium = true
            // The highlighted view is looked up inside the clicked view by the template library's
            // llAntiProtectionPlan id.
            materialIntroView.addComponents(
                view.findViewById<View>(com.selvifen.uitemplates.R.id.llAntiProtectionPlan), intro
            )
        }
        materialIntroView.setCallback(this)
        materialIntroView.enableInfoDialog(true)
        materialIntroView.setLastViewVisible(true)
        materialIntroView.setCheckItOutText(
            AppStrings.getInstance().getString(getMActivity(), "anti_protection_coach_mark_got_it", R.string.got_it1)
        )
        materialIntroView.buildNew(materialIntroView)
        materialIntroView.show(getMActivity())
        introShown = true
        logEvent(aCategory = "coachmark", aEventName = "coachmark_screenview", aLabel = "coachmark")
    }

    /**
     * Finishing or skipping stores the "do not show" flag and unblocks clicks. It scrolls back to
     * the top when centring scrolled the page, and allows the intro to be built again.
     */
    private fun markShowIntroCompleted() {
        AppPreference.getInstance(getMActivity())
            .addBooleanToStore("showantispamintro${getMActivity().getMUserType()}", false)
        enableCoachMarkSwipe(true)
        if (mAdjustmentRequired) {
            mAdjustmentRequired = false
            mBinding?.nsv?.scrollY = 0
        }
        introShown = false
    }

    override fun onFinish() {
        markShowIntroCompleted()
    }

    override fun onSkip() {
        markShowIntroCompleted()
    }

    /**
     * Dismissal only unblocks clicks; it neither stores the preference nor resets introShown.
     */
    override fun onDismiss() {
        enableCoachMarkSwipe(true)
    }

    /**
     * Called by the intro view for its own steps, with the coach-mark category, step order and the
     * next-state name.
     */
    override fun logCoachMarkEvent(aEventName: String, aTitle: String, aOrder: Int) {
        val mEventObject = EventObject(
            mState,
            "coachmark",
            eventName = aEventName,
            params = EventProperties(
                sequence = aOrder,
                nextState = "antispam landing page",
                label = aTitle
            )
        )
        getMActivity().logEvent(mEventObject, 2, mAntiProtection?.getProtectionTypeObject())
    }

    private fun enableCoachMarkSwipe(aDoEnable: Boolean) {
        getMActivity().enableClicksForIntro(aDoEnable)
    }

    /**
     * Clears the frame and asks the shared view model for CSAT card data. On success, a card is
     * inflated with title, button, optional icon and rounded background, then added to the frame
     * and made visible. An error leaves the frame cleared.
     */
    private fun showCSATBanner() {
        mBinding?.let { binding ->
            binding.flAntiProtection.apply {
                removeAllViews()
            }

            val shapeAppearanceModel = ShapeAppearanceModel.builder().setTopLeftCorner(
                CornerFamily.ROUNDED, getMActivity().getResources().getDimension(
                    com.selvifen.common.R.dimen._16dp
                )
            ).setTopRightCorner(
                CornerFamily.ROUNDED, getMActivity().getResources().getDimension(
                    com.selvifen.common.R.dimen._16dp
                )
            ).build()

            val materialShapeDrawable = MaterialShapeDrawable(shapeAppearanceModel)
            materialShapeDrawable.fillColor = ColorStateList.valueOf(Color.TRANSPARENT)
            materialShapeDrawable.elevation = getMActivity().getResources().getDimension(
                com.selvifen.common.R.dimen._16dp
            )
            materialShapeDrawable.shadowCompatibilityMode =
                MaterialShapeDrawable.SHADOW_COMPAT_MODE_ALWAYS

            mSharedViewModel.getDataAntiProtectionCsat(object : IDataHandler {
                override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                    aResults?.let {
                        // The result is cast without a check, so this handler expects a
                        // CommonDialogDisplayData.
                        val mData = it as CommonDialogDisplayData
                        AntiProtectionCsatCardBinding.inflate(LayoutInflater.from(getMActivity())).apply csatBinding@{
                            tvTitle.text = mData.title

                            btFeedback.apply {
                                text = mData.positiveButtonTitle
                                setOnClickListener {
                                    // Tapping the button asks the activity to show the pending
                                    // CSAT flow with argument 1 and logs the tap with the button
                                    // title.
                                    getMActivity().checkNShowPendingCSAT(1)
                                    logEvent(aCategory = "Floating csat", aEventName = "Click_floating_btn", aLabel= mData.positiveButtonTitle)
                                }
                            }

                            // The icon shimmer is hidden before any load, so a blank icon leaves
                            // only the empty image slot. A successful load also makes ivIcon
                            // visible.
                            sfIcon.apply {
                                stopShimmer()
                                visibility = View.GONE
                            }

                            if (mData.icon.trim().isNotEmpty()) {
                                AppImageUtils().loadImageResource(
                                    getMActivity(),
                                    ivIcon,
                                    mData.icon,
                                    object : RequestListener<Drawable> {
                                        override fun onLoadFailed(
                                            e: GlideException?, model: Any?, target: Target<Drawable>?,
                                            isFirstResource: Boolean,
                                        ): Boolean {
                                            sfIcon.apply {
                                                stopShimmer()
                                                visibility = View.GONE
                                            }
                                            return false
                                        }

                                        override fun onResourceReady(
                                            resource: Drawable?,
                                            model: Any?,
                                            target: Target<Drawable>?,
                                            dataSource: DataSource?,
                                            isFirstResource: Boolean,
                                        ): Boolean {
                                            sfIcon.apply {
                                                stopShimmer()
                                                visibility = View.GONE
                                            }
                                            ivIcon.visibility = View.VISIBLE
                                            return false
                                        }
                                    })
                            }

                            DrawableUtils.getRoundedCornersLRDrawable(
                                getMActivity(),
                                getMActivity().getResources().getString(R.string.anti_protection_csat)
                            )?.let { drawable ->
                                root.background = drawable
                            }

                            binding.flAntiProtection.apply {
                                addView(this@csatBinding.root)
                                visibility = View.VISIBLE
                            }
                        }
                    }
                }

                override fun onDataError(aOnError: APIOnError) {}
            })
        }
    }

    /**
     * Opens the caller-id dialog with mChangeCallerDRId, so its OK or cancel reaches onOK or
     * onCancel below.
     */
    private fun showDefaultCallerIdDialog() {
        DialogUtils.showAntiProtectionCallerIdDialog(getMActivity(), mChangeCallerDRId, null, this)
    }

    /**
     * Finds the module with the given moduleId, then the container child tagged with that module's
     * id, and smooth-scrolls to it. An empty list, a missing module or view, or any exception
     * instead logs the reason and scrolls to the top.
     */
    private fun scrollToAntiProtectionPackage(binding: FragmentAntiProtectionBinding, targetModuleId: Int) {
        try {
            // The return calls inside this lambda leave the whole function, because let is inline.
            mPageModulesViewModel.mPageModules.value.let { modules ->
                if (modules.isNullOrEmpty()) {
                    handleScrollFailure(binding, "No modules found in PageModulesViewModel")
                    return
                }
                val targetModule = findTargetModule(modules, targetModuleId)
                if (targetModule == null) {
                    handleScrollFailure(binding, "Module with moduleId $targetModuleId not found")
                    return
                }
                val targetView = findTargetView(binding, targetModule.id)
                if (targetView == null) {
                    handleScrollFailure(binding, "View for module ${targetModule.name} not found in container")
                    return
                }
                performScrollToView(binding, targetView)
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
            handleScrollFailure(binding, "Exception occurred: ${e.message}")
        }
    }

    private fun findTargetModule(modules: List<Module>, targetModuleId: Int): Module? {
        return modules.find { it.moduleId == targetModuleId }
    }

    /**
     * Reads each child's tag as text and parses it as an integer. Children with no tag or a
     * non-numeric tag never match, and a null id returns null at once.
     */
    private fun findTargetView(binding: FragmentAntiProtectionBinding, targetViewId: Int?): View? {
        targetViewId?.let {
            for (i in 0 until binding.llContainer.childCount) {
                val childView = binding.llContainer.getChildAt(i)
                val childTag: Int? = childView.tag?.toString()?.toIntOrNull()
                if (childTag == it) return childView
            }
        }
        return null
    }

    /**
     * The offset is the child's top minus the container's top, plus adjustedTopSpace. For example,
     * 800 − 50 + 134 gives 884.
     */
    private fun performScrollToView(binding: FragmentAntiProtectionBinding, targetView: View) {
        val targetViewTop = targetView.top - binding.llContainer.top
        val scrollPosition = targetViewTop + adjustedTopSpace
        binding.nsv.smoothScrollTo(0, scrollPosition)

    }

    private fun handleScrollFailure(binding: FragmentAntiProtectionBinding, errorMessage: String) {
        TraceUtils.logE("AntiProtectionFragment", "Scroll failed: $errorMessage")
        binding.nsv.smoothScrollTo(0, 0)
    }

    /**
     * A null plan, or any value other than ANTI_PROTECTION_PLUS ignoring case, gives false.
     */
    private fun isAntiProtectionPlus(): Boolean = mAntiProtection?.getAntiProtectionPlan().equals("ANTI_PROTECTION_PLUS", true)

    /**
     * Marks the next onResume as a return from another screen, where the permission pair is read
     * again.
     */
    override fun onStop() {
        super.onStop()
        if (isActivityValid()) {
            getMActivity().updateStatusBarBgColor(2, getStatusBarViewId())
            isUserAcceptPermissionFromSetting = true
        }
    }

    /**
     * Removes the card, hides the frame and resets the shared CSAT object held by the view model.
     */
    fun hideCsatBanner() {
        mBinding?.let { binding ->
            binding.flAntiProtection.apply {
                removeAllViews()
                visibility = View.GONE
            }
            mSharedViewModel.resetCSATObject()
        }

    }

    /**
     * Items with a non-blank status log "click_btn" with that status as category; others log
     * "click_btn_primary". A null title becomes an empty label.
     */
    private fun logSdkItemClickEvent(aItem: Item) {
        val eventName = if (aItem.status.trim().isNotEmpty()) "click_btn" else "click_btn_primary"
        val label = aItem.title ?: ""
        logEvent(aCategory = aItem.status, aEventName = eventName, aLabel = label)
    }

    /**
     * Only for the plus plan at the very top of the page, the light status-bar icons are requested
     * again after 100 ms.
     */
    private fun updateStatusBarIconWhitColor() {
        mBinding?.let {
            if (isAntiProtectionPlus() && it.nsv.scrollY == 0) {
                Handler(Looper.getMainLooper()).postDelayed({
                    getMActivity().updateStatusBarIconColor(false)
                }, 100)
            }
        }
    }

    private fun getStatusBarViewId() = mBinding?.incToolbar?.viewStatus

    /**
     * Only a confirmation of the caller-id dialog turns the option on, and only a cancel of that
     * same dialog turns it off.
     */
    override fun onOK(aRequestId: Int, aObject: Any?) {
        if (aRequestId == mChangeCallerDRId) isUpdateCallerIdOption = true
    }

    override fun onCancel(aRequestId: Int, aObject: Any?) {
        if (aRequestId == mChangeCallerDRId) isUpdateCallerIdOption = false
    }

    override fun logEvent(aEventObject: EventObject, aType: Int, aAny: Any?) {
    }
}
