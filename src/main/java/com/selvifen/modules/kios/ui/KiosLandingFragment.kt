/*
 * Builds the kios landing screen: it fetches a list of page modules and binds each one into the
 * vertical container `llContainer` through `TemplateBinding`. `onViewCreated` sets up the toolbar
 * and the binder, registers observers, and then `checkProfileData` makes sure profile loading has
 * been tried before `loadData` requests "kios-main-page.json". The module-list observer sends each
 * module to a `PageModulesViewModel` fetch based on its datatype, keyed by the module's list
 * index. The results come back on `mTemplateData` as (index, data) pairs, and the `Pair` overload
 * of `showTemplateData` uses that index to look up the module. A deep-link page name passed in the
 * arguments is applied once to the first matching module and then cleared; clicks from bound
 * templates come back through `onItemClick` and are routed by payload type.
 */
package com.selvifen.modules.kios.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import com.selvifen.ModulesConstants
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.callbacks.IDataHandler
import com.selvifen.common.DeeplinkHandler
import com.selvifen.common.TemplateBinding
import com.selvifen.common.constants.BGConstants
import com.selvifen.dataclass.BannerInfo
import com.selvifen.dataclass.BannersData
import com.selvifen.dataclass.DeeplinkObject
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dataclass.Module
import com.selvifen.datamodels.KeyValueData
import com.selvifen.modules.profile.model.ProfileObject
import com.selvifen.network.response.APIOnError
import com.selvifen.storage.AppPreference
import com.selvifen.templates.kios.utils.KiosUtils
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.uitemplates.callbacks.TemplateEvent
import com.selvifen.uitemplates.datamodels.TemplateData
import com.selvifen.utils.AppUtils
import com.selvifen.viewmodels.PageModulesViewModel
import com.selvifen.viewmodels.SharedViewModel
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentKiosLandingBinding

import org.json.JSONObject

class KiosLandingFragment : BaseFragment(), OnItemClickListener, TemplateEvent {

    /**
     * Assigned in `onCreateView`; `onResume` checks `isInitialized` before using it.
     */
    lateinit var mBinding: FragmentKiosLandingBinding

    /**
     * `viewModels()` scopes both view models to this fragment, so they are created with it and
     * cleared when it is destroyed.
     */
    private val mPageModulesViewModel by viewModels<PageModulesViewModel>()
    private val mSharedViewModel by viewModels<SharedViewModel>()

    /**
     * Created in `setupUI` and torn down in `onDestroyView`; every bind call goes through `?.`, so
     * nothing is bound while it is null.
     */
    var mTemplateBinding: TemplateBinding? = null
    /**
     * Read from the arguments in `onCreate`, and reset to "" by `showTemplateData` once a matching
     * module has taken it, so the custom UI update happens at most once per value.
     */
    var deepLinkPage = ""
    /**
     * The default "Kios" is passed to `mActivity.getState`, and the result is used as the screen
     * name for logging and for `TemplateBinding`.
     */
    var mState = "Kios"

    companion object {
        @JvmStatic
        fun newInstance() = KiosLandingFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing "deepLinkPage" key leaves the value as "", which `showTemplateData` treats as
        // no deep link.
        arguments?.let { bundle ->
            deepLinkPage = bundle.getString("deepLinkPage", "")
        }
        // Must run before `logScreenView` so the screen view is logged under the resolved state.
        mState = mActivity.getState(mState)
        mActivity.logScreenView(mState, 2)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with the fragment's own `layoutInflater` and without a parent, so the container
        // passed in is not used.
        mBinding = FragmentKiosLandingBinding.inflate(
            layoutInflater
        )
        // Tells the host to show no header for this screen.
        mListener?.onFragmentInteraction(HeaderTypes.NONE, -1, "-1", -1, "", true)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // `setupUI` must create `mTemplateBinding` before any observer fires, or the null-safe
        // bind calls would skip modules without any error.
        setupUI()
        initObservers()
        // Starts loading only after the observers are registered; the load is the profile check
        // followed by `loadData`.
        checkProfileData()
        // A one-shot flag: when it is set, the kios data is refreshed, and both the flag and the
        // cached balance are removed so the next visit does not refresh again.
        if (AppPreference.getInstance(mActivity)
                .getBooleanFromStore("REFRESH_KIOS_BALANCE", false)
        ) {
            mSharedViewModel.refreshKios(mActivity)
            AppPreference.getInstance(mActivity).removeFromStore("REFRESH_KIOS_BALANCE")
            AppPreference.getInstance(mActivity).removeFromStore("KIOS_CURRENT_BALANCE")
        }
    }

    private fun setupUI() {
        val toolbarRoot = mBinding.incToolbar.root
        // The top margin pushes the toolbar below the status bar, because `onResume` removes the
        // activity's top padding.
        toolbarRoot.layoutParams = (toolbarRoot.layoutParams as ViewGroup.MarginLayoutParams).apply {
            topMargin =
                mActivity.mStatusBarHeight
        }
        mBinding.incToolbar.toolbarTitle.text = mContext.getString(R.string.kios_my_im3)
        mBinding.incToolbar.ivBack.apply {
            setImageResource(R.drawable.ic_arrow_left)
            setOnClickListener {
                // Navigation happens first; the event is logged afterwards with the balance read
                // at click time.
                mActivity.back()
                // A missing kios object or amount falls back to "0"; the converted amount has its
                // Rp prefix removed by `AppUtils.removeRp` before it is logged as "Kios balance".
                val extraValues =
                    AppUtils.getAmountWithConversion(mSharedViewModel.kiosObject?.data?.amount
                        ?: "0", mActivity)
                logEvent(
                    "Homepage",
                    "Back",
                    JSONObject().put("Kios balance", AppUtils.removeRp(extraValues))
                )
            }
        }
        // Passes this fragment as the `TemplateEvent` receiver, so template events reach the
        // `logEvent` override below.
        mTemplateBinding = TemplateBinding(mContext, mState, this).apply {
            setLanguage(mActivity.mLanguageId)
            // Destructures the pair from the activity into the default pack background and the
            // default footer background.
            mActivity.getDefaultPackNFooterBgColor().let { (defaultPackBg, defaultFooterBg) ->
                setDefaultPackBg(defaultPackBg)
                setDefaultFooterBg(defaultFooterBg)
            }
        }
    }

    private fun initObservers() {
        // A null list is ignored, and the shimmer keeps showing until a non-null list arrives.
        mPageModulesViewModel.mPageModules.observeOnce(viewLifecycleOwner, Observer {
            if (it != null) {
                hideShimmerLoading()
                // `mIndex` is the module's position in this list; each fetch carries it, and the
                // `Pair` overload of `showTemplateData` later uses it to find the module again.
                it.forEachIndexed { mIndex, aModule ->
                    // These module ids are not rendered on this page
                    if (aModule.moduleId != 1005 &&
                        aModule.moduleId != 3012 &&
                        aModule.moduleId != 1004 &&
                        aModule.moduleId != 1111 &&
                        aModule.moduleId != 2798
                    ) {
                        // A null or unlisted datatype is skipped. "meta" and "text" modules are
                        // bound straight away without a fetch, and "submodules" modules are bound
                        // from the list embedded in the module.
                        when (aModule.datatype?.lowercase()) {
                            "api",
                            "dynamic",
                            "slots" -> {
                                // Modules without a `sourceId` are never fetched; `sourceId` is
                                // turned into an Int for every fetch.
                                if (aModule.sourceId != null) {
                                    var mURL = ""
                                    // The module's `method` is the request URL; if it is null,
                                    // this module requests nothing.
                                    aModule.method?.let {
                                        mURL = it
                                        // This module id skips the datasource check: it sends ""
                                        // when the datasource is missing and passes an extra final
                                        // argument of 1.
                                        if (aModule.moduleId == ModulesConstants.LS_LIVE_TV_SHORTS) {
                                            mPageModulesViewModel.getAPIData(
                                                mContext, mIndex, mURL,
                                                aModule.datasource ?: "", aModule.sourceId!!.toInt(), aModule.moduleId, 1
                                            )
                                        } else {
                                            aModule.datasource?.let {
                                                // Category 11 makes two requests: a slot request
                                                // here, then the normal `getAPIData` below. The slot
                                                // request uses the URL before any catid is appended.
                                                if (aModule.category != null && aModule.category!!.toInt() == 11) {
                                                    mPageModulesViewModel.getSlotAPIData(
                                                        mContext,
                                                        mURL,
                                                        it,
                                                        aModule.sourceId!!.toInt(),
                                                        mIndex
                                                    )
                                                }
                                                // The datatype check ignores case, and only the
                                                // listed module ids get the query added. For
                                                // example, method "offers/list" with catId 7 becomes
                                                // "offers/list?catid=7".
                                                if ("api".equals(
                                                        aModule.datatype,
                                                        true
                                                    ) && (aModule.moduleId == ModulesConstants.LS_BANNERS || aModule.moduleId == 3394 || aModule.moduleId == 3393 || aModule.moduleId == 3248)
                                                ) {
                                                    aModule.metadata?.en?.catId?.let { catId ->
                                                        mURL += "?catid=$catId"
                                                    }
                                                }
                                                mPageModulesViewModel.getAPIData(
                                                    mContext,
                                                    mIndex,
                                                    mURL,
                                                    it,
                                                    aModule.sourceId!!.toInt()
                                                )
                                            }
                                        }
                                    }
                                }
                            }

                            "banners",
                            "banners.json" -> {
                                // Banner modules need both a `sourceId` and a datasource;
                                // otherwise they are skipped.
                                if (aModule.sourceId != null) {
                                    aModule.datasource?.let {
                                        mPageModulesViewModel.getBanners(
                                            mIndex, aModule.sourceId!!.toInt(), it
                                        )
                                    }
                                }
                            }

                            "meta", "text" -> showTemplateData(
                                aModule
                            )

                            "category" -> {
                                // Category modules need both a `sourceId` and a datasource;
                                // otherwise they are skipped.
                                if (aModule.sourceId != null) {
                                    aModule.datasource?.let {
                                        mPageModulesViewModel.getDynamicCategories(
                                            mIndex, aModule.sourceId!!.toInt(), it
                                        )
                                    }
                                }
                            }
                            "submodules" -> showSubModules(aModule)
                            "datacollection" -> {
                                // Data-collection modules need both a `sourceId` and a datasource;
                                // otherwise they are skipped.
                                if (aModule.sourceId != null) {
                                    aModule.datasource?.let {
                                        mPageModulesViewModel.getDataCollections(
                                            mIndex, aModule.sourceId!!.toInt(), it
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        })

        // Each emission is an (index, data) pair from one of the fetches above; null emissions are
        // skipped.
        mPageModulesViewModel.mTemplateData.observe(viewLifecycleOwner) {
            it?.run {
                showTemplateData(this)
            }
        }
    }

    /**
     * A null `subModules` binds nothing. A missing position defaults to 0 here, but to 1 in the
     * other two bind paths.
     */
    private fun showSubModules(aModule: Module) {
        aModule.subModules?.let { subModules ->
            val data = TemplateData().apply {
                positionId = aModule.position ?: 0
                moduleId = aModule.moduleId
                title = aModule.name
                this.data = subModules
                metadata = aModule.metadata
                accessControl = aModule.accessControl
                method = aModule.method
            }
            mTemplateBinding?.bindModule(
                mBinding.llContainer,
                data,
                this@KiosLandingFragment,
                mSharedViewModel
            )
        }
    }

    /**
     * Binds only the module's metadata, with no fetched data, for datatypes that render from
     * metadata alone.
     */
    private fun showTemplateData(aModule: Module) {
        val data = TemplateData().apply {
            moduleId = aModule.moduleId
            positionId = aModule.position ?: 1
            metadata = aModule.metadata
            this.accessControl = aModule.accessControl
            this.method = aModule.method
            this.sourceId = aModule.sourceId
        }
        mTemplateBinding?.bindModule(
            mBinding.llContainer,
            data,
            this@KiosLandingFragment,
            mSharedViewModel
        )
    }

    /**
     * The shimmer shown here is hidden by the module-list observer once a non-null list arrives.
     */
    private fun loadData() {
        showShimmerLoading()
        mPageModulesViewModel.getPageModules("kios-main-page.json")
    }

    private fun showShimmerLoading() {
        mBinding.shimmerView.root.setVisibility(View.VISIBLE)
    }

    private fun hideShimmerLoading() {
        mBinding.shimmerView.root.setVisibility(View.GONE)
    }


    /**
     * The binder is torn down before `super`, while the view hierarchy it bound into still exists.
     */
    override fun onDestroyView() {
        mTemplateBinding?.onDestroyView()
        super.onDestroyView()
    }

    /**
     * Routes a click by the runtime type of its payload; a null payload does nothing.
     */
    override fun onItemClick(view: View, position: Int, customObject: Any?, accessControl: Int) {
        customObject?.run {
            when (this) {
                is Pair<*, *> -> {
                    // A `Pair` payload is cast as (`DeeplinkObject`, `BannersData`). The redirect
                    // happens only when the banner list is non-empty, and it passes that list
                    // under "bannerInfo".
                    val deeplinkObject = first as DeeplinkObject
                    val bannersData = second as BannersData
                    if (!bannersData.bannerInfo.isNullOrEmpty()) {
                        DeeplinkHandler.redirectToPage(
                            mActivity, deeplinkObject.url, Bundle().apply {
                                putParcelableArrayList(
                                    "bannerInfo",
                                    bannersData.bannerInfo as ArrayList<BannerInfo>
                                )
                            }
                        )
                    }
                }
                is DeeplinkObject -> mActivity.kiosClick(Pair(first = url, second = null))
                is BannerInfo -> mActivity.kiosClick(Pair(first = customObject, second = null))
                is KeyValueData -> {
                    // Values starting with "http" open in the in-app browser together with the
                    // key; all other values go to the deeplink handler with no bundle.
                    if (this.value.startsWith("http") || this.value.startsWith("http")) {
                        mActivity.openInAppBrowser(this.key, this.value)
                    } else {
                        DeeplinkHandler.redirectToPage(mActivity, this.value, null)
                    }
                }
                else -> mActivity.onItemClickForLifeStyle(position, customObject, accessControl)
            }
        }
    }

    /**
     * Template events are passed straight to the activity logger.
     */
    override fun logEvent(aEventObject: EventObject, aType: Int, aAny: Any?) {
        mActivity.logEvent(aEventObject, aType, aAny)
    }

    /**
     * `aPair.first` is the index of the module in the current list, as sent by the fetch;
     * `aPair.second` is the fetched payload bound as the template data.
     */
    private fun showTemplateData(aPair: Pair<Int, Any>) {
        (mPageModulesViewModel.mPageModules.value as List<Module>?)?.get(aPair.first)?.let { module ->
            val data = TemplateData().apply {
                positionId = module.position ?: 1
                moduleId = module.moduleId
                title = module.name
                this.data = aPair.second
                pin = module.pin
                pageid = module.pageid
                metadata = module.metadata
                accessControl = module.accessControl
                moduleUniqueId = module.id
            }
            mTemplateBinding?.bindModule(
                mBinding.llContainer,
                data,
                this@KiosLandingFragment,
                mSharedViewModel
            )
            // For example, "p2ptrackorder" matches the 1106 case without regard to case, calls
            // `updateCustomUI`, and is then cleared. A name that no bound module matches stays
            // set, and every later binding checks it again.
            if (deepLinkPage.trim().isNotEmpty()) {
                when (module.moduleId) {
                    ModulesConstants.TOP_BANNERS, ModulesConstants.TOP_BANNERS_STATIC -> {
                        if (deepLinkPage.equals("P2POFFERS", true)) {
                            mTemplateBinding?.updateCustomUI(deepLinkPage)
                            deepLinkPage = ""
                        }
                    }
                    1106 -> {
                        if (deepLinkPage.equals("P2PTRACKORDER", true)) {
                            mTemplateBinding?.updateCustomUI(deepLinkPage)
                            deepLinkPage = ""
                        }
                    }
                    ModulesConstants.KIOS_OPTIONS -> {
                        if (deepLinkPage.equals("P2PSELLSIMCARD", true) ||
                            deepLinkPage.equals("P2PSELLESIM", true)
                        ) {
                            mTemplateBinding?.updateCustomUI(deepLinkPage)
                            deepLinkPage = ""
                        }
                    }
                }
            }
        }
    }

    /**
     * Top padding is removed while this screen is visible and put back in `onPause`; the
     * background is drawn only once the binding exists.
     */
    override fun onResume() {
        super.onResume()
        mActivity.removeTopPadding()
        if (::mBinding.isInitialized) showBackgroundImage(BGConstants.KIOS_BG, mBinding.ivMainBlank)
    }

    override fun onPause() {
        super.onPause()
        mActivity.setTopPadding()
    }

    /**
     * If profile data is already present, loading starts at once. Otherwise the profile is
     * fetched, stored in `mProfileObject`, and then loading starts. An error also starts loading,
     * so the page is never held back by a failed profile call.
     */
    private fun checkProfileData() {
        mSharedViewModel.profileData?.run {
            loadData()
        } ?: mSharedViewModel.getProfileBalance(mActivity, object : IDataHandler {
            override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                (aResults as ProfileObject).run {
                    mSharedViewModel.mProfileObject.value = this.data
                    loadData()
                }
            }

            override fun onDataError(aOnError: APIOnError) {
                loadData()
            }
        })
    }

    private fun logEvent(
        nextState: String = "", label: String = "", jsonObject: Any? = null
    ) {
        // The first element of the kios status is cast to Boolean and picks the page name: "kios
        // dashboard" when true, "Join kios" otherwise.
        val isKios =
            KiosUtils(mActivity, mSharedViewModel).getKiosStatus().first as Boolean
        var pageName = "Join kios"
        if (isKios) {
            pageName = "kios dashboard"
        }
        // Sent as a "click_btn" event with type 2; `nextState` and `label` default to "", and the
        // extra JSON is passed through unchanged.
        mActivity.logEvent(
            EventObject(
                mState, pageName,
                eventName = "click_btn",
                properties = EventProperties(nextState = nextState, label = label)
            ), 2, jsonObject
        )
    }
}
