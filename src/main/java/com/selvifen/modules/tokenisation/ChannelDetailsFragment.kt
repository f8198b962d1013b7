/*
 * Shows the details of one tokenised payment channel as a page built from server-defined modules.
 * onCreate reads the channel's title and id from the arguments and builds the screen state and
 * helpers. onViewCreated requests the page's modules. Each module is then bound into one
 * container, either straight away or after its data collection arrives through
 * PageModulesViewModel. Item clicks either start default-channel, top-up or disconnect actions
 * through GoPayTokenization or open a deeplink, and a SharedViewModel flag tells the page when to
 * refresh the default-channel row.
 */
package com.selvifen.modules.tokenisation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.selvifen.ModulesConstants
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.callbacks.IDataHandler
import com.selvifen.common.DeeplinkHandler
import com.selvifen.common.TemplateBinding
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.Item
import com.selvifen.dataclass.Module
import com.selvifen.datamodels.CommonNoDataDisplayData
import com.selvifen.funtional.GoPayTokenization
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.modules.tokenisation.viewmodel.TokenizationViewModel
import com.selvifen.network.response.APIOnError
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.uitemplates.callbacks.TemplateEvent
import com.selvifen.uitemplates.datamodels.TemplateData
import com.selvifen.utils.TraceUtils
import com.selvifen.viewmodels.PageModulesViewModel
import com.selvifen.viewmodels.SharedViewModel
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentChannelDetailsBinding
import org.json.JSONObject

/**
 * Acts as a BaseFragment that receives template events (logging) and item clicks from the module
 * views it binds.
 */
class ChannelDetailsFragment : BaseFragment(), TemplateEvent, OnItemClickListener {

    companion object {
        @JvmStatic
        fun newInstance() =
            ChannelDetailsFragment().apply {

            }
    }

    /**
     * Assigned in onCreateView, so it must not be read before the view exists.
     */
    private lateinit var mBinding: FragmentChannelDetailsBinding
    private var mTitle: String = ""
    private var mTemplateBinding: TemplateBinding? = null
    private var mGoPayTokenization: GoPayTokenization? = null
    /**
     * Screen name built from the title in onCreate, used both for analytics and for
     * TemplateBinding.
     */
    private var mState: String = ""
    private var isFromChannelListing: Boolean = false
    private var mNextStateForDefaultPage: String? = null
    /**
     * Holds the access control and position of the last default-channel click, so the status
     * observer knows which row to update and whether to show it as set or removed.
     */
    private var mGetDefaultChannelAccessControlAndPosition: Pair<Int, Int>? = null
    private var mChannelId: String = ""

    private val mSharedViewModel: SharedViewModel by activityViewModels()
    private val mPageModulesViewModel: PageModulesViewModel by viewModels()
    private val mTokenizationViewModel: TokenizationViewModel by viewModels()

    /**
     * Page identifier passed to callPageModule to fetch this screen's module list.
     */
    private val mChannelPageName: String = "myim3-gopay-dashboard"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing keys fall back to empty strings and false, so later string building never sees
        // null from here.
        arguments?.let {
            mTitle = it.getString("title", "")
            mChannelId = it.getString("channelId", "")
            mNextStateForDefaultPage = it.getString("next_state", "")
            isFromChannelListing = it.getBoolean("isFromChannelListing", false)
        }

        TraceUtils.logE("---> mTitle", mTitle)
        TraceUtils.logE("---> mChannelId", mChannelId)

        // For example, a title of "Wallet" gives "wallet account page".
        mState = "${mTitle.lowercase()} account page"
        // Runs after the arguments are read, because the screen-view parameters use mChannelId and
        // mState.
        logScreenView()
        mTemplateBinding = TemplateBinding(mContext, mState, this)
        mGoPayTokenization = GoPayTokenization(mActivity, mSharedViewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentChannelDetailsBinding.inflate(layoutInflater)
        mTemplateBinding?.setLanguage(mActivity.mLanguageId)
        // Sets the activity header to a back-arrow image with the channel title.
        mListener?.onFragmentInteraction(
            HeaderTypes.IMAGE_TEXT,
            R.drawable.ic_arrow_left,
            mTitle,
            -1,
            "",
            true
        )
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The request starts before the observers below are registered.
        callTokenizationPageModuleManageData()

        // Each emission pairs a module index with its loaded data, and only non-null pairs are
        // rendered.
        mPageModulesViewModel.mTemplateData.observe(viewLifecycleOwner) {
            if (it != null) {
                showTemplateData(it)
            }
        }

        // Refreshes the default-channel item once the set/remove request has completed
        mSharedViewModel.updatedDefaultChannelStatus.observe(viewLifecycleOwner) {
            // Reads the click saved by onItemClick: 0 marks the row as the default, 1 removes the
            // mark, and other values change nothing. The flag is then reset to false, but only
            // when a click was saved, so the same update is not applied again when LiveData
            // delivers its last value to a new observer.
            if (it == true) {
                mGetDefaultChannelAccessControlAndPosition?.let { data ->
                    val (accessControl, position) = data
                    when (accessControl) {
                        0 -> {
                            mTemplateBinding?.updateCustomUI("setDefaultChannel#$position")
                        }

                        1 -> {
                            mTemplateBinding?.updateCustomUI("removeDefaultChannel#$position")
                        }
                    }
                    mSharedViewModel.updatedDefaultChannelStatus.postValue(false)
                }
            }
        }

    }

    override fun logEvent(aEventObject: EventObject, aType: Int, aAny: Any?) {
        // With no payload, it attaches the channel's number and balance under keys prefixed by the
        // channel id. For example, id "abc" gives "abc_number" and "abc_balance", and each is an
        // empty string when no channel detail is loaded.
        if (aAny == null) {
            val params = JSONObject()
            params.put("${mChannelId}_number", mSharedViewModel.mChannelDetailObject?.msisdn ?: "")
            params.put(
                "${mChannelId}_balance",
                mSharedViewModel.mChannelDetailObject?.balance ?: ""
            )
            mActivity.logEvent(aEventObject, aType, params)
        } else {
            mActivity.logEvent(aEventObject, aType, aAny)
        }
    }


    override fun onItemClick(
        view: View,
        position: Int,
        customObject: Any?,
        accessControl: Int
    ) {
        // Only Item objects are handled, and any other click payload is ignored.
        if (customObject is Item) {
            if (customObject.url.equals("default_channel")) {
                // Saves the click before calling the API so the status observer can find the row
                // later. Nothing happens if the channel detail or the tokenization helper is
                // missing, and access-control values other than 0 or 1 save the click but send no
                // request.
                mSharedViewModel.mChannelDetailObject?.let { channelDetailObject ->
                    mGoPayTokenization?.let {
                        mGetDefaultChannelAccessControlAndPosition =
                            Pair(accessControl, position)
                        when (accessControl) {
                            0 -> {
                                it.callSetDefaultChannelAPI(
                                    channelDetailObject.channelId,
                                    false,
                                    false,
                                    true
                                )
                            }

                            1 -> {
                                it.requestRemoveDefaultChannel(channelDetailObject.channelId)
                            }
                        }
                    }
                }
            } else if (customObject.url.equals("topup_channel")) {
                // Opens the channel's top-up URL in an external browser only when the channel info
                // is present.
                mSharedViewModel.mChannelDetailObject?.info?.let {
                    mActivity.launchExternalBrowser(it.channelTopupUrl)
                }
            } else if (customObject.url.equals("disconnect_channel")) {
                mSharedViewModel.mChannelDetailObject?.let { channelDetailObject ->
                    mGoPayTokenization?.let {
                        // The next state falls back to an empty string, and the popup receives
                        // whether this channel is currently the default and whether the user came
                        // from the channel listing.
                        it.showDisconnectConfirmationPopUp(
                            channelDetailObject.isDefault,
                            channelDetailObject.channelId,
                            mNextStateForDefaultPage ?: "",
                            isFromChannelListing
                        )
                    }
                }
            } else {
                // Any other URL is handed to the deeplink handler as a normal navigation item.
                DeeplinkHandler.redirectToPage(mActivity, customObject)
            }
        }
    }

    private fun callTokenizationPageModuleManageData() {
        mTokenizationViewModel.callPageModule(mActivity, mChannelPageName, object : IDataHandler {
            override fun onDataSuccess(
                aRequestId: Int,
                aResults: Any?,
            ) {
                // A null result on success does nothing, so the shimmer stays visible.
                if (aResults != null) {
                    bindTokenizationChannelModule(aResults as List<Module>)
                }
            }

            override fun onDataError(aOnError: APIOnError) {
                // On failure the page switches to the no-data state.
                showNoData()
            }
        })
    }

    private fun bindTokenizationChannelModule(modules: List<Module>) {
        // Stores the module list first, because showTemplateData later looks up modules by index
        // in this list when their data collections arrive.
        mPageModulesViewModel.mPageModules.value = modules

        modules.forEachIndexed { index, module ->
            // Module 3520 is the channel detail card itself
            if (module.moduleId == ModulesConstants.TOKENIZATION_CHANNEL_DETAIL) {
                showTokenizationChannelDetail(module)
            } else {
                // The datatype check ignores letter case, and modules without a datatype, source
                // id or data source are skipped. The loop index is passed along so the loaded data
                // maps back to the right module.
                module.datatype?.lowercase()?.let { dType ->
                    if (dType == "datacollection") {
                        module.sourceId?.let { sourceId ->
                            module.datasource?.let { source ->
                                mPageModulesViewModel.getDataCollections(
                                    index,
                                    sourceId.toInt(),
                                    source
                                )
                            }
                        }

                    }
                }
            }
        }

        // Runs once all requests have been issued, before the data collections may have returned.
        hideShimmerLoading()
    }

    private fun showTemplateData(aPair: Pair<Int, Any?>) {
        (mPageModulesViewModel.mPageModules.value)?.let { modules ->
            val moduleProperties = modules[aPair.first]
            // A missing position defaults to 1 here, while the detail card defaults to 0.
            val templateData = TemplateData(positionId = moduleProperties.position?.toInt() ?: 1,
                moduleId = moduleProperties.moduleId,
                title = moduleProperties.name,
                data = aPair.second,
                metadata = moduleProperties.metadata,
                accessControl = moduleProperties.accessControl)

            mTemplateBinding?.bindModule(
                mBinding.llTokenizationChannelContainer, templateData, this, mSharedViewModel
            )
        }
    }

    private fun showTokenizationChannelDetail(aModule: Module) {
        // The detail card is bound without data and carries pin and page id, unlike the
        // data-collection modules.
        val templateData = TemplateData(positionId = aModule.position?.toInt() ?: 0,
            moduleId = aModule.moduleId,
            title = aModule.name,
            pin = aModule.pin,
            pageid = aModule.pageid,
            metadata = aModule.metadata,
            accessControl = aModule.accessControl)

        mTemplateBinding?.bindModule(
            mBinding.llTokenizationChannelContainer, templateData, this, mSharedViewModel
        )
    }

    private fun hideShimmerLoading() {
        mBinding.shimmerChannelDetail.apply {
            stopShimmer()
            visibility = View.GONE
        }
    }


    /**
     * Hides the shimmer and shows the no-data container before the message content has loaded.
     */
    private fun showNoData() {
        hideShimmerLoading()
        mBinding.llNoData.visibility = View.VISIBLE
        mTokenizationViewModel.showTokenizationChannelDetailPageNoData(object : IDataHandler {
            override fun onDataSuccess(
                aRequestId: Int,
                aResults: Any?,
            ) {
                if (aResults != null) {
                    // Title and description come from the view model, and the icon is loaded only
                    // when it is a String. An error from this request leaves the container without
                    // content.
                    val data = aResults as CommonNoDataDisplayData
                    mBinding.mainNoData.root.visibility = View.VISIBLE
                    mBinding.mainNoData.tvTitle.text = data.title
                    mBinding.mainNoData.tvMessage.text = data.desc
                    if (data.icon is String) {
                        AppImageUtils().loadImageResource(
                            mContext,
                            mBinding.mainNoData.ivNoRecord,
                            data.icon as String,
                            null
                        )
                    }
                }
            }

            override fun onDataError(aOnError: APIOnError) {

            }
        })
    }

    private fun logScreenView() {
        // Logged with type 2 and the same number and balance parameters that logEvent builds when
        // it has no payload.
        val eventObject = EventObject(screen = mState, other = "screenview")
        val screenParams = JSONObject()
        screenParams.put("${mChannelId}_number", mSharedViewModel.mChannelDetailObject?.msisdn ?: "")
        screenParams.put(
            "${mChannelId}_balance",
            mSharedViewModel.mChannelDetailObject?.balance ?: ""
        )
        mActivity.logEvent(
            eventObject, 2, screenParams
        )
    }

}
