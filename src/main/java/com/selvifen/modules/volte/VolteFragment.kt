/*
 * Shows a VoLTE support screen: it takes VoLTE data from the fragment arguments or, without them,
 * fetches it through VolteViewModel, then asks PageModulesViewModel for a list of page modules and
 * renders them into llContainer through TemplateBinding. Control runs from onCreate (arguments
 * into the view model) to onViewCreated (observers, UI setup, then the data fetch) and on to
 * LiveData callbacks that build TemplateData and bind it. Bound templates call back into
 * onBinding, which reads the stored VoLTE data's eligibleHandset. Scroll position drives the
 * status bar and toolbar colors, and the pause and stop callbacks restore the activity's padding
 * and status bar.
 */
package com.selvifen.modules.volte

import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.callbacks.IDataHandler
import com.selvifen.common.DeeplinkHandler
import com.selvifen.common.TemplateBinding
import com.selvifen.dataclass.BannerInfo
import com.selvifen.dataclass.Category
import com.selvifen.dataclass.CommercialPackage
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dataclass.Item
import com.selvifen.dialogs.model.CommonDialogObject
import com.selvifen.dialogs.model.PositiveButtonObject
import com.selvifen.modules.siminformation.model.VoLTEData
import com.selvifen.modules.volte.viewmodel.VolteViewModel
import com.selvifen.network.response.APIOnError
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.uitemplates.callbacks.TemplateBindingLifeCycle
import com.selvifen.uitemplates.callbacks.TemplateEvent
import com.selvifen.uitemplates.datamodels.TemplateData
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.TraceUtils
import com.selvifen.viewmodels.PageModulesViewModel
import com.selvifen.viewmodels.SharedViewModel
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentVolteBinding
import com.ixranix.dynamicstrings.AppStrings
import org.json.JSONObject
import java.util.Locale

/**
 * Handles template events, item clicks and binding callbacks for the modules it binds, because it
 * passes itself to bindModule in both of those roles.
 */
class VolteFragment : BaseFragment(), TemplateEvent, OnItemClickListener, TemplateBindingLifeCycle {
    /**
     * Created in onCreate, so it is null before that callback and set before onCreateView uses it.
     */
    var mTemplateBinding: TemplateBinding? = null//template binding
    private val mViewModel by viewModels<VolteViewModel>()
    private val mPageModulesViewModel by viewModels<PageModulesViewModel>()
    var mBinding: FragmentVolteBinding? = null
    /**
     * Screen state key. It starts as "Volte", is replaced in onCreateView with the result of
     * mActivity.getState, and is the state of every EventObject this fragment logs.
     */
    var mState = "Volte"
    /**
     * Activity-scoped, so the settings object read for the help URL is shared with the hosting
     * activity.
     */
    private val mSharedViewModel: SharedViewModel by activityViewModels()
    val mJavaUtils = JavaUtils()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val aVoLTEData: VoLTEData?
        mTemplateBinding = TemplateBinding(mContext, mActivity.getState(mState), this)
        // On API 33 and above the typed getParcelable overload is used; older releases use the
        // generic form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            aVoLTEData = arguments?.getParcelable("volteData", VoLTEData::class.java)
        } else {
            aVoLTEData = arguments?.getParcelable<VoLTEData>("volteData")
        }

        // Only non-null data is stored, so a missing argument leaves the view model without data
        // and onViewCreated then takes the network path.
        if (aVoLTEData != null) {
            mViewModel.setVoLTEData(aVoLTEData)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates with the fragment's own layoutInflater; the passed inflater and container are
        // not used.
        mBinding = FragmentVolteBinding.inflate(layoutInflater)
        mListener?.onFragmentInteraction(HeaderTypes.IMAGE_TEXT, R.drawable.ic_arrow_left, "-1", -1, "", true)
        mTemplateBinding?.setLanguage(mActivity.mLanguageId)
        mState = mActivity.getState(mState)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are bound to viewLifecycleOwner and attached before either fetch starts, so
        // they stop with the view and are already in place for the results.
        initObservers()
        logEvent("screenview", aLabel = "Volte Checking")
        setupUI()
        // With data already present, from arguments or a retained view model, the VoLTE API call
        // is skipped and page modules load directly.
        if (mViewModel.getVoLTEData() != null) {
            getPageData()
        } else {
            getVoLTEDetails()
        }
    }

    private fun setupUI() {
        mBinding?.run {
            val aTitle = AppStrings.getInstance().getString(mActivity, "myim3_volte_support", R.string.volte_support)
            val aTextColor = R.color.primary_text_color
            val aIconColor = R.color.black1
            incToolbar.run {
                toolbarTitle.text = aTitle
                // Tapping the title logs a back click and navigates back.
                toolbarTitle.setOnClickListener {
                    logEvent("click_back", aLabel = "back")
                    mActivity.back()
                }
                toolbarTitle.setTextColor(ContextCompat.getColor(mActivity, aTextColor))
                ivBack.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(mActivity, aIconColor))
                ivEnd.run {
                    visibility = View.VISIBLE
                    imageTintList = ColorStateList.valueOf(ContextCompat.getColor(mActivity, aIconColor))
                    setOnClickListener {
                        // Picks the Indonesian URL when the language id is "id" in any case,
                        // otherwise the English one; a missing settings object gives an empty URL
                        // to openInAppBrowser.
                        val lAboutVoLTEUrl = if (mActivity.mLanguageId.equals("id", true)) {
                            mSharedViewModel.getAvailableSettingsObject()?.ABOUT_VOLTE_ID ?: ""
                        } else {
                            mSharedViewModel.getAvailableSettingsObject()?.ABOUT_VOLTE_EN ?: ""
                        }
                        mActivity.openInAppBrowser(AppStrings.getInstance().getString(mActivity, "about_volte_title", R.string.about_volte), lAboutVoLTEUrl)
                        logEvent("click_help", aLabel = "help")
                    }
                }
            }

            // The status view takes the status bar height with a transparent background, so the
            // screen draws behind a see-through status bar.
            getStatusBarViewId()?.let {
                it.layoutParams.height = mActivity.mStatusBarHeight
                it.visibility = View.VISIBLE
                it.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.transparent))
            }
            mActivity.updateStatusBarIconColor(true)
            // The header image slides up at the scroll rate until fully hidden: with a 300 px
            // image, scrollY 120 gives translationY −120 and scrollY 500 stays at −300. At scrollY
            // 0 the status bar returns to type 2 with a transparent toolbar; other offsets within
            // the height switch to type 3 with a white toolbar only while getMUpdatedStatus is
            // false. Past the height no colors change.
            nsv.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
                val aHeight = ivAntiProtection.height
                if (scrollY <= aHeight) {
                    ivAntiProtection.translationY = -scrollY.toFloat()
                    if (scrollY == 0) {
                        mActivity.setMPagScrolledPosition(1)
                        mActivity.updateStatusBarBgColor(2, getStatusBarViewId())
                        updateToolbarBgNIconColor()
                    } else if (!mActivity.getMUpdatedStatus()) {
                        mActivity.setMPagScrolledPosition(2)
                        mActivity.updateStatusBarBgColor(3, getStatusBarViewId())
                        mActivity.updateStatusBarIconColor(true)
                        updateToolbarBgNIconColor(2)
                    }
                } else {
                    ivAntiProtection.translationY = -aHeight.toFloat()
                }
            })
            // Sizes come from getSizeByViewport with design units; the header image is square,
            // while the loader is 236 by 320 units.
            val aSize = mJavaUtils.getSizeByViewport(360, mActivity)
            ivAntiProtection.layoutParams.apply {
                width = aSize
                height = aSize
            }
            ivAntiProtection.setImageResource(R.drawable.ic_location_bg)
            // The loading animation keeps playing until hideLoaders hides it when the first
            // template data is shown.
            ivVolteLoading.run {
                layoutParams.apply {
                    width = mJavaUtils.getSizeByViewport(236, mActivity)
                    height = mJavaUtils.getSizeByViewport(320, mActivity)
                }
                setAnimation(R.raw.volte_check)
                playAnimation()
                resumeAnimation()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with setTopPadding in onPause, so the padding is removed only while this screen
        // is resumed.
        mActivity.removeTopPadding()
        mActivity.updateStatusBarToolBarColor()
    }

    override fun onPause() {
        super.onPause()
        // The padding is restored only when isActivityValid passes; the page-scrolled flag is set
        // either way.
        if (isActivityValid()) mActivity.setTopPadding()
        mActivity.setPageScrolled(true)
    }

    private fun getPageData() {
        // Clears earlier modules so a second call, after the VoLTE fetch, does not stack
        // duplicates.
        mBinding?.llContainer?.removeAllViews()
        // The JSON name picks the page definition to load; the result arrives through
        // mPageModulesReady.
        mPageModulesViewModel.getPageModules("myim3-antiprotectionv2-volteinfo.json")
    }

    private fun initObservers() {
        //Method acts as callback for page data
        mPageModulesViewModel.mPageModulesReady.observe(viewLifecycleOwner) {
            TraceUtils.logE("NetworkCoverage5GFragment------->", "getPageModules method mPageModulesReady observe: $it")
            // Only a true value renders modules; false or null does nothing.
            if (it == true) {
                logEvent("screenview")
                mPageModulesViewModel.mPageModules.value?.let { aModuleList ->
                    val aModuleListSize = aModuleList.size
                    // The index i goes with every request, so each later response can be matched
                    // back to aModuleList[i].
                    for (i in 0 until aModuleListSize) {
                        val aModuleProperties = aModuleList[i]
                        // Modules with a null datatype are skipped; types are matched after
                        // lowercasing with Locale.ROOT, and unknown types are ignored.
                        aModuleProperties.datatype?.let { aDataSourcePerModuleRef ->
                            when (aDataSourcePerModuleRef.lowercase(Locale.ROOT)) {
                                "text", "na" -> {//If object type text
                                    // Text modules need no extra data and are rendered at once
                                    // with the module itself as data.
                                    showTemplateData(Pair(i, aModuleProperties))
                                }

                                "banners", "banners.json" -> {//If object type banner
                                    // Both sourceId and datasource must be non-null or the request
                                    // is skipped; sourceId is parsed with toInt, so it must be a
                                    // decimal integer string.
                                    aModuleProperties.sourceId?.let { aSourceId ->
                                        aModuleProperties.datasource?.let { aType ->
                                            mPageModulesViewModel.getBanners(i, aSourceId.toInt(), aType)
                                        }
                                    }
                                }

                                "categories" -> {//If object type categories
                                    // Same rules as banners; the result comes back through
                                    // mCategoriesData.
                                    aModuleProperties.sourceId?.let { aSourceId ->
                                        aModuleProperties.datasource?.let { aType ->
                                            mPageModulesViewModel.getCategories(i, aSourceId.toInt(), aType)
                                        }
                                    }
                                }

                                "datacollection" -> {
                                    // Same sourceId and datasource rules as the other data types.
                                    aModuleProperties.sourceId?.let { aSourceId ->
                                        aModuleProperties.datasource?.let { aType ->
                                            mPageModulesViewModel.getDataCollections(i, aSourceId.toInt(), aType)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        //Method acts as callback for text data
        mPageModulesViewModel.mTemplateData.observe(viewLifecycleOwner) {
            // Each value is a Pair of module index and data, passed on to showTemplateData.
            it?.let { showTemplateData(it) }
        }

        // The list is treated as List<Category>, and its first element's pagePosition identifies
        // the module it belongs to.
        mPageModulesViewModel.mCategoriesData.observe(viewLifecycleOwner) { aCategoryList ->
            aCategoryList?.let { showCategories(it as List<Category>) }
        }


    }

    /**
     * aPair.first is an index into the current module list, and aPair.second becomes the template
     * data; positionId falls back to 1 when the module has no position.
     */
    private fun showTemplateData(aPair: Pair<Int, Any?>) {
        hideLoaders()
        mPageModulesViewModel.mPageModules.value?.let { aModuleList ->
            val aModuleProperties = aModuleList[aPair.first]
            val aTemplateData = TemplateData().apply {
                positionId = aModuleProperties.position?.toInt() ?: 1
                moduleId = aModuleProperties.moduleId
                title = aModuleProperties.name
                data = aPair.second
                pin = aModuleProperties.pin
                pageid = aModuleProperties.pageid
                metadata = aModuleProperties.metadata
                accessControl = aModuleProperties.accessControl
                moduleUniqueId = aModuleProperties.id
            }
            mBinding?.let {
                // bindModule adds the module to llContainer, with this fragment as both event
                // handler and binding lifecycle.
                mTemplateBinding?.bindModule(it.llContainer, aTemplateData, this, mSharedViewModel, this)
            }
        }
    }


    override fun logEvent(aEventObject: EventObject, aType: Int, aAny: Any?) {
        // Template events are logged through the activity unchanged.
        mActivity.logEvent(aEventObject, aType, aAny)
    }

    /**
     * BannerInfo and Item are passed to redirectToPage directly; a CommercialPackage is wrapped in
     * a Bundle under "packDetails" and opened as "PACKAGESDETAILS"; any other object, including
     * null, goes to the generic overload.
     */
    override fun onItemClick(view: View, position: Int, customObject: Any?, accessControl: Int) {
        if (customObject is BannerInfo) {
            DeeplinkHandler.redirectToPage(mActivity, customObject)
        } else if (customObject is Item) {
            DeeplinkHandler.redirectToPage(mActivity, customObject)
        } else if (customObject is CommercialPackage) {
            val bundle = Bundle().apply {
                putParcelable("packDetails", customObject)
            }
            DeeplinkHandler.redirectToPage(mActivity, "PACKAGESDETAILS", bundle)
        } else {
            DeeplinkHandler.redirectToPage(mActivity, customObject)
        }
    }

    private fun showCategories(aCategoryList: List<Category>) {
        mPageModulesViewModel.mPageModules.value?.let {
            // Needs a non-empty list: the first category's pagePosition indexes the module list
            // and is also the fallback positionId.
            val aModuleProperties = it[aCategoryList[0].pagePosition]
            val aTemplateData = TemplateData().apply {
                positionId = aModuleProperties.position?.toInt() ?: aCategoryList[0].pagePosition
                moduleId = aModuleProperties.moduleId
                title = aModuleProperties.name
                data = aCategoryList
                // Unlike showTemplateData, this sets sourceId and leaves pin, pageid and
                // moduleUniqueId unset.
                sourceId = aModuleProperties.sourceId
                metadata = aModuleProperties.metadata
                accessControl = aModuleProperties.accessControl
            }
            mBinding?.let {
                mTemplateBinding?.bindModule(it.llContainer, aTemplateData, this, mSharedViewModel, this)
            }
        }
    }

    /**
     * Called from showTemplateData only, so category results alone do not hide the loaders.
     */
    private fun hideLoaders() {
        mBinding?.run {
            ivVolteLoading.visibility = View.GONE
            llLoadingDetails.visibility = View.GONE
        }
    }

    /**
     * A non-null success result is stored and the page loads; a null result does nothing further.
     * On error the page still loads, but with no VoLTE data, so onBinding reports false.
     */
    private fun getVoLTEDetails() {
        //hit one api
        mViewModel.getVoLTEDetails(mContext, object : IDataHandler {
            override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                if (aResults != null) {
                    TraceUtils.logE("VolteFragment------->", "onDataSuccess")
                    mViewModel.setVoLTEData(aResults as VoLTEData)
                    getPageData()
                }
            }

            override fun onDataError(aOnError: APIOnError) {
                TraceUtils.logE("VolteFragment------->", "onDataError")
                getPageData()
            }
        })
    }

    private fun showErrorPopUp(aOnError: APIOnError) {
        val commonDialogObject = CommonDialogObject()
        commonDialogObject.aRequestId = -1
        commonDialogObject.aImage = R.drawable.ic_failed
        commonDialogObject.aMessage = aOnError.statusDesc
        val positiveButtonObject = PositiveButtonObject()
        positiveButtonObject.aText = AppStrings.getInstance().getString(mActivity, "network_coverage_turn_on_gps", R.string.turn_on_gps)
        commonDialogObject.aPositiveButton = positiveButtonObject
    }

    /**
     * Eligibility for each bound template: "N" in any case binds false, any other value binds
     * true, and no data binds false. For example "n" becomes "N" and gives false, while "Y" gives
     * true.
     */
    override fun onBinding(aBaseTemplate: BaseTemplate) {
        mViewModel.getVoLTEData()?.let {
            if (it.eligibleHandset.uppercase() == "N") {
                aBaseTemplate.onBindingData(false)
            } else {
                aBaseTemplate.onBindingData(true)
            }
        } ?: run { aBaseTemplate.onBindingData(false) }
    }

    private fun logEvent(aEventName: String, aNextState: String = "", aLabel: String = "", aCategory: String = "") {
        // Category defaults to empty; mState is read at call time, so events before onCreateView
        // carry the initial state.
        val aEventObject = EventObject(mState, aCategory, eventName = aEventName, eventData = EventProperties(nextState = aNextState, eventLabel = aLabel))
        // Event type 2 is passed together with the extras from getEventExtra.
        mActivity.logEvent(aEventObject, 2, getEventExtra())
    }

    /**
     * This method will get event data
     * @return JSONObject of event data
     */
    private fun getEventExtra(): JSONObject {
        // Always returns a new, empty object, so no extra properties go with these events.
        return JSONObject()
    }

    /**
     * Returns null once onDestroyView has cleared the binding.
     */
    private fun getStatusBarViewId() = mBinding?.viewStatus

    override fun onStop() {
        super.onStop()
        // Resets the status bar to type 2 when the screen stops, if the activity is still valid.
        if (isActivityValid()) mActivity.updateStatusBarBgColor(2, getStatusBarViewId())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The animation is cancelled before the binding is cleared, since afterwards the view can
        // no longer be reached.
        mBinding?.ivVolteLoading?.cancelAnimation()
        mBinding = null
    }

    /**
     * Type 2 gives a white toolbar background; 1 and any other value give transparent. Only the
     * background changes.
     */
    private fun updateToolbarBgNIconColor(mType: Int = 1) {
        var bgTint: Int = ContextCompat.getColor(mActivity, R.color.transparent)
        if (mType == 2) {
            bgTint = ContextCompat.getColor(mActivity, R.color.white1)
        }
        mBinding?.incToolbar?.run {
            toolbar?.let {
                it.setBackgroundColor(bgTint)
            }
        }
    }

}
