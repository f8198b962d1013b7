/*
 * Shows a quick menu page built from page modules loaded by data source name, with a preview row
 * of pinned quick menus above the quick link lists, and lets the user fill at most two pin slots.
 * Observers registered in onViewCreated drive everything: page module metadata triggers banner or
 * API requests per module index, results come back as index-data pairs that are bound as templates
 * into llQuickContainer, and the activity-scoped SharedViewModel supplies the preview data, the
 * recent pinned list and the server's dynamic module response. A pin icon click with action status
 * "0" switches every list into pin mode; any other status turns the difference between the
 * server's pinned banners and recentPinnedQuickLinks into unpin and pin requests sent as one JSON
 * array. A successful pinning response reloads dynamic modules, and their arrival rebuilds the
 * pinned baseline and returns the lists to normal mode.
 */
package com.selvifen.modules.buy

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.iterator
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.common.DeeplinkHandler
import com.selvifen.common.TemplateBinding
import com.selvifen.controls.DCRecyclerView
import com.selvifen.dataclass.BannerInfo
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dialogs.ProgressDialog
import com.selvifen.dialogs.model.CommonDialogObject
import com.selvifen.dialogs.model.PositiveButtonObject
import com.selvifen.extensions.visible
import com.selvifen.modules.myim3.model.dynamicmodule.Modules
import com.selvifen.storage.AppPreference
import com.selvifen.templates.quicklink.PinIconData
import com.selvifen.uitemplates.datamodels.TemplateData
import com.selvifen.templates.quicklink.QuickLinkAdapterV1
import com.selvifen.templates.quicklink.QuickMenuPreviewAdapter
import com.selvifen.templates.quicklink.QuickMenuPreviewTemplate
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.uitemplates.callbacks.TemplateEvent
import com.selvifen.utils.DialogUtils
import com.selvifen.utils.TraceUtils
import com.selvifen.viewmodels.PageModulesViewModel
import com.selvifen.viewmodels.SharedViewModel
import com.google.gson.Gson
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentViewAllQuickLinkBinding
import java.util.ArrayList

/**
 * Serves as the OnItemClickListener and TemplateEvent for the templates it binds, so template
 * clicks arrive in onItemClick and template events in logEvent below.
 */
class ViewAllQuickLinkFragment : BaseFragment(), OnItemClickListener, TemplateEvent {

    private var _binding: FragmentViewAllQuickLinkBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; the !! assertion makes mBinding throw
     * outside that window.
     */
    private val mBinding get() = _binding!!
    /*PAGE MODULE TABLE VIEW MODEL OBJECT*/
    private val mPageModulesViewModel: PageModulesViewModel by viewModels()
    /**
     * Created in onCreate, so it outlives the view; it binds module templates into
     * llQuickContainer and is told when the view is destroyed.
     */
    private var mTemplateBinding: TemplateBinding? = null//UI TEMPLATES
    /**
     * Activity-scoped, so its pinned lists, dynamic module response and request ids are shared
     * with other screens of the activity and survive this fragment's view being rebuilt, unlike
     * the fragment-scoped page module model above.
     */
    private val mSharedViewModel: SharedViewModel by activityViewModels()
    /**
     * Shown while a pin request is in flight and dismissed by the dynamic module and error
     * observers; recreated in each onCreateView and set to null in onDestroyView.
     */
    var progressDialog: ProgressDialog? = null
    /**
     * Mirror of the banner ids other than -1 in recentPinnedQuickLinks, rebuilt by that list's
     * observer on every change and handed to the adapters as the current selection.
     */
    public var bannerIds = ArrayList<Int>()

    //These are used for tracking the original banner ids received from the API
    public var originalBannerIds = ArrayList<String>()
    /**
     * Baseline from the last dynamic module response: one entry per pinned banner module, padded
     * with blank entries up to two; its banner ids tell the adapters which items the server
     * already has pinned.
     */
    private var originalPinnedData = ArrayList<QuickLinkPinRequest>()
    /**
     * Passed as the pin flag of every TemplateData built in showTemplateData; nothing here changes
     * it.
     */
    private var pinShow = "0"
    /**
     * Read from the dataSource argument; it stays null when the fragment has no arguments, and
     * onViewCreated then requests no page modules.
     */
    private var mPageName: String? = null
    private var actionStatus:String? = ""
    /**
     * Default event name, replaced in onCreate by what mActivity.getState returns for it, and used
     * as the screenview event in logEvent.
     */
    var mState = "quick_menu"

    companion object {
        /**
         * Sets no arguments, so a fragment made here has no data source and loads no page modules
         * unless a dataSource argument is added by the caller.
         */
        @JvmStatic
        fun newInstance() = ViewAllQuickLinkFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            mPageName = it.getString("dataSource", "")
        }
        mState = mActivity.getState(mState)
        /*TEMPLATES INITIALIZATIONS*/
        mTemplateBinding = TemplateBinding(mContext,"Quick links",this)

        // Language and the default pack and footer backgrounds come from the host activity, the
        // pair's first value being the pack colour and the second the footer colour.
        mTemplateBinding?.apply {
            setLanguage(mActivity.mLanguageId)
            mActivity.defaultPackNFooterBgColor.apply {
                setDefaultPackBg(first)
                setDefaultFooterBg(second)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with no parent, so the returned root is attached by the fragment manager rather
        // than here.
        _binding = FragmentViewAllQuickLinkBinding.inflate(layoutInflater)
        mListener?.onFragmentInteraction(HeaderTypes.IMAGE_TEXT,R.drawable.ic_arrow_left,
           mActivity.getString(R.string.quick_menu),-1,"",true)

        progressDialog = ProgressDialog(mContext)

        mSharedViewModel.setCurrentPage("QuickLinksFragment")
        logEvent()
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // All observers use viewLifecycleOwner, which exists only after onCreateView has returned
        // a view, so they are removed again together with the view.
        handleResponse()
        handleFailedResponse()
        // Without a data source name the method returns here; otherwise the file
        // "<dataSource>.json" is requested and its module list arrives through mPageModules.
        val dataSource = mPageName ?: return
        mPageModulesViewModel.getPageModules("$dataSource.json")
    }


    //This function is for handling the failed pinning responses
    private fun handleFailedResponse(){
        // This observer is registered with viewLifecycleOwner and shows the dialog only for the
        // add-pinning request id.
        mSharedViewModel.apiError.observe(viewLifecycleOwner) { error ->

            if (error.aRequestId == mSharedViewModel.getAddPiningRequestId()) {
                // The progress dialog opened by onItemClick is closed first, then a bottom dialog
                // with the server's status description and a single OK button is shown.
                progressDialog?.dismiss()
                val commonDialogObject = CommonDialogObject()
                commonDialogObject.apply {
                    aImage = R.drawable.ic_failed
                    aTitle = mActivity.getString(R.string.message)
                    aMessage = error.statusDesc
                    aPositiveButton = PositiveButtonObject().apply { aText = mActivity.getString(R.string.ok) }
                }
                DialogUtils.showBottomMessageDialog(mActivity, commonDialogObject, null, null)
            }

        }

    }

    /*RESPONSE AVAILABILITY CHECKED IN THIS METHOD*/
    private fun handleResponse() {
        // The view checks guard the first three observers because viewLifecycleOwner needs a view;
        // the error, template, module and recent pinned observers further down are registered
        // without this guard.
        if (view != null) {
            mSharedViewModel.mQuickLinksData.observe(viewLifecycleOwner) { templateData ->
                if (templateData != null) {
                    // A new preview template is built for every emission, and binding is posted to
                    // the main looper, so it runs after the current observer callback has
                    // returned.
                    val quickMenuPreviewTemplate =
                        QuickMenuPreviewTemplate(mContext, mSharedViewModel, this)

                    Handler(Looper.getMainLooper()).post {
                        quickMenuPreviewTemplate.bindData(
                            mBinding.llMyQuickLinks, templateData
                        )
                    }
                }
            }
        }

        if (view != null) {
            // Any non-null pinning response counts as success: the pin intro flag for this user
            // type is stored once, a success toast is shown, and dynamic modules are reloaded so
            // the baseline below is rebuilt from the server.
            mSharedViewModel.pinningResponse.observe(viewLifecycleOwner) { response ->
                if (response != null) {
                    if (!AppPreference.getInstance(mContext)
                            .getBooleanFromStore("showmyim3pinintro" + mActivity.mUserType, false)
                    ) AppPreference.getInstance(mContext)
                        .addBooleanToStore("showmyim3pinintro" + mActivity.mUserType, true)

                    mActivity.showCustomToastWithBottomMargin(mActivity.getString(R.string.msu), R.drawable.ic_check, com.selvifen.common.R.dimen._64dp, R.color.green1, R.color.green2)
                    getDynamicModules()
                }

            }
        }
    if (view != null){
        // Rebuilds originalPinnedData and originalBannerIds from scratch on every non-null
        // response and then calls updateChildView("0") to return all lists to normal mode with the
        // new baseline; the progress dialog is dismissed for every emission, null included.
        mSharedViewModel.dynamicModuleResponse.observe(viewLifecycleOwner) { response ->
            //Rebuild the original pinned data after getting the response
            if (response != null) {
                originalPinnedData = arrayListOf()
                originalBannerIds = arrayListOf()
                val data = response.data
                if (data != null && data.pinnedPages != null) {
                    //This logs step 2 after getting data from api
                    TraceUtils.logE("QuicklinksBack", "pinning module Response1 ${data.pinnedPages}")
                    data.pinnedPages?.let { pinnedPages ->
                        val pinnedModules = ArrayList<Modules>()
                        // Only modules with a non-empty banner are kept, each tagged with the page
                        // it came from so that page can be sent back later in unpin requests.
                        for (page in pinnedPages) {
                            for (module in page.module) {
                                //filters the banner based modules data
                                if ((module.banner != null) && (module.banner.orEmpty().isNotEmpty())) {
                                    module.page = page.page
                                    pinnedModules.add(module)
                                }
                            }
                        }

                        //Record the original pinned data from api
                        for (module in pinnedModules) {

                            // Each baseline entry carries the server's pin and a blank unpin side.
                            val request = QuickLinkPinRequest().apply {
                                pin = Pin().apply {
                                    this.page = module.page
                                    this.module = module.moduleid.toString()
                                    this.banner = module.banner
                                    this.group = module.group
                                }
                                unpin = Pin(
                                    page = "",
                                    module = "",
                                    banner = "",
                                    group = ""
                                )
                            }
                            originalPinnedData.add(request)
                            originalBannerIds.add(module.banner.toString())
                        }

                        // Padding keeps two baseline entries: with no banner modules two blank
                        // requests are added, with one banner module a single blank follows it.
                        // Example: only banner 12 pinned gives originalPinnedData [12, blank] and
                        // originalBannerIds [12]. Padding happens only when the response has
                        // pinned pages.
                        if (pinnedModules.isEmpty()) {//handle cases where module is empty

                            for (i in 0..1) {
                                val request = QuickLinkPinRequest().apply {
                                    pin = Pin(page = "", module = "", banner = "", group = "")
                                    unpin = Pin(page = "", module = "", banner = "", group = "")

                                }
                                //adding empty pin data to avoid null data
                                if (originalPinnedData.size < 2) {
                                    originalPinnedData.add(request)
                                    originalBannerIds = arrayListOf()
                                }
                            }
                        } else if (pinnedModules.size == 1) {
                            val request = QuickLinkPinRequest().apply {
                                pin = Pin(page = "", module = "", banner = "", group = "")
                                unpin = Pin(page = "", module = "", banner = "", group = "")

                            }
                            //adding empty pin data to avoid null data
                            if (originalPinnedData.size < 2) {
                                originalPinnedData.add(request)
                            }

                        }
                    }
                }
                //Call update child view method after getting dymamicModuleResponse
                updateChildView("0")
            }
            progressDialog?.dismiss()
        }
    }

        // Every API error is logged and closes the progress dialog; only errors for the
        // add-pinning or unpinning request ids show a bottom dialog, and a failure while building
        // or showing it is logged instead of thrown.
        mSharedViewModel.apiError.observe(viewLifecycleOwner) { error ->
            TraceUtils.logE("ApiError",error.toString())
            progressDialog?.dismiss()
            if (error.aRequestId==mSharedViewModel.getAddPiningRequestId()){
                try {
                    val commonDialogObject = CommonDialogObject()
                    commonDialogObject.apply {
                        aImage = R.drawable.ic_failed
                        aTitle = mActivity.getString(R.string.message)
                        aMessage = error.statusDesc
                        aPositiveButton = PositiveButtonObject().apply { aText = mActivity.getString(R.string.ok) }
                    }
                    DialogUtils.showBottomMessageDialog(mActivity, commonDialogObject, null, null)
                }catch (e:Exception){
                    TraceUtils.logException(e)
                }
            } else if (error.aRequestId==mSharedViewModel.getUnPiningRequestId()){
                try {
                    val commonDialogObject = CommonDialogObject()
                    commonDialogObject.apply {
                        aImage = R.drawable.ic_failed
                        aTitle = mActivity.getString(R.string.message)
                        aMessage = error.statusDesc
                        aPositiveButton = PositiveButtonObject().apply { aText = mActivity.getString(R.string.ok) }
                    }
                    DialogUtils.showBottomMessageDialog(mActivity, commonDialogObject, null, null)
                }catch (e:Exception){
                    TraceUtils.logException(e)
                }
            }
        }

        // Each result is an index-data pair whose index points back into mPageModules, as sent
        // with the requests below.
        mPageModulesViewModel.mTemplateData.observe(viewLifecycleOwner){
            it?.let {
                showTemplateData(it)
            }
        }

        // Each module's list index goes with its request so the returned data can be matched to
        // its module in showTemplateData. Banners need sourceId and datasource, API modules also
        // need a method; a missing field skips the module silently, as do datacollection, category
        // and unknown types. datatype is compared in lower case.
        mPageModulesViewModel.mPageModules.observeOnce(viewLifecycleOwner, { modules ->
            modules?.forEachIndexed { index, module ->
                when (module.datatype?.lowercase()) {
                    "banners" -> {
                        module.sourceId?.let { sourceId ->
                            module.datasource?.let { datasource ->
                                mPageModulesViewModel.getBanners(
                                    index,
                                    sourceId.toInt(),
                                    datasource
                                )
                            }
                        }
                    }

                    "api" -> {
                        module.sourceId?.let { sourceId ->
                            module.method?.let { method ->
                                module.datasource?.let { datasource ->
                                    mPageModulesViewModel.getAPIData(
                                        mContext,
                                        index,
                                        method,
                                        datasource,
                                        sourceId.toInt()
                                    )
                                }
                            }
                        }
                    }

                    "datacollection",
                    "category" -> {

                    }

                    else -> {

                    }
                }
            }
        })

        // bannerIds keeps only real ids, because -1 marks an empty slot in recentPinnedQuickLinks.
        // This observer is tied to the view lifecycle, like the others here.
        mSharedViewModel.recentPinnedQuickLinks.observe(viewLifecycleOwner) { bannerList ->
            bannerList?.let { it ->
                bannerIds.clear()
                it.forEach { it1 ->
                    //filtering banner ids other than -1
                    if (it1.bannerId != -1) {
                        bannerIds.add(it1.bannerId)
                    }
                }
            }
        }
    }

    private fun getDynamicModules() {
        // Asks the shared model for dynamic modules with argument "1"; the answer lands in the
        // dynamicModuleResponse observer.
        mSharedViewModel.dynamicModules(mContext, "1")
    }

    /**
     * Builds a TemplateData from the module at the pair's index plus the returned data and binds
     * it into llQuickContainer, where updateChildView and resetQuickLinks later look for
     * rvQuickLink lists. Nothing is bound while the module list is not loaded.
     */
    private fun showTemplateData(aPair: Pair<Int, Any>) {
        (mPageModulesViewModel.mPageModules.value)?.get(aPair.first)?.let { module ->
            val d = TemplateData()
            // Modules without a position are placed at 1.
            d.positionId = module.position ?: 1
            d.moduleId = module.moduleId
            d.moduleUniqueId = module.id
            d.title = module.name
            d.data = aPair.second
            d.pin = pinShow
            d.metadata = module.metadata
            d.accessControl = module.accessControl

            mTemplateBinding?.bindModule(mBinding.llQuickContainer, d, this,null)
        }
    }


    /**
     * PinIconData clicks drive the pin flow; every other click object is passed to the deeplink
     * handler.
     */
    override fun onItemClick(view: View, position: Int, customObject: Any?, accessControl:Int) {
        when (customObject) {
            is PinIconData -> {
                // Status "0" enters pin mode: all lists switch to pin status "1" and no request is
                // sent.
                if (customObject.actionStatus == "0") {
                    actionStatus = customObject.actionStatus!!
                    updateChildView("1")
                } else {
                    // Create an array list to hold all the API requests
                    actionStatus = customObject.actionStatus!!
                    // Any other status confirms the selection: the change set is sent only when it
                    // is non-empty, and the quick link lists are reset either way; the progress
                    // dialog then closes when the dynamic module or error observer fires.
                    val apiRequests = createApiRequest()
                    if (apiRequests.isNotEmpty()) {
                        progressDialog?.show()
                        val jsonString = Gson().toJson(apiRequests)
                        mSharedViewModel.replaceQuickLinkPinModule(jsonString.toString(),mContext)
                    }

                    // Reset the quick link pinning and update new data
                    resetQuickLinks()
                }
            }
            else -> DeeplinkHandler.redirectToPage(mActivity, customObject)
        }
    }

    //This method is responsible for updating the child view based on the pinStatus
    private fun updateChildView(pinStatus: String) {
        // Iterate through all child views and update their pin status

        mBinding.llQuickContainer.iterator().forEach { child ->
            (child.findViewById<RecyclerView>(com.selvifen.uitemplates.R.id.rvQuickLink).adapter as QuickLinkAdapterV1)
                .updatePinStatus(pinStatus, this::pinData, originalPinnedData.mapNotNullTo(ArrayList<Int>()) { it.pin?.banner?.toIntOrNull() })
        }

        // Quick link lists get pinData and preview lists get unPinMenuFromPreview as callbacks,
        // together with the baseline banner ids parsed as integers; blank padding entries fail the
        // parse and are dropped, so ["12", ""] becomes [12]. Each child is expected to hold the
        // named list with that adapter type, since the as casts throw otherwise.
        mBinding.llMyQuickLinks.iterator().forEach { child->
            (child.findViewById<DCRecyclerView>(com.selvifen.uitemplates.R.id.rvPin).adapter as QuickMenuPreviewAdapter)
                .updatePinStatus(pinStatus, this::unPinMenuFromPreview, originalPinnedData.mapNotNullTo(ArrayList<Int>()) { it.pin?.banner?.toIntOrNull() })
        }
    }

    //This function helps to pin the banner
    private fun pinData(
        bannerInfo: BannerInfo,
        groupId: String,
        onUpdate: (ArrayList<Int>) -> Unit
    ) {
        //This method check function for pinning the quick menu
        updateBannerIds(bannerInfo)
        // bannerIds is read after updateBannerIds has reassigned recentPinnedQuickLinks, whose
        // observer rebuilds it, so the adapter gets the selection after this tap; when the slot
        // limit blocks the tap it gets the unchanged ids.
        onUpdate(bannerIds)

    }

    //This method check function for unpinning the quick menu
    fun unPinMenuFromPreview(
        bannerInfo: BannerInfo,
        groupID: String,
        callback: (ArrayList<Int>) -> Unit):Unit{
        // The banner leaves recentPinnedQuickLinks first, so the callback receives bannerIds as
        // rebuilt by that list's observer.
        removeBannerId(bannerInfo)
        //send the updated banner ids to the adapter for the tracking
        callback(bannerIds)

        // The group check compares the two arguments, not the child, so it applies to every quick
        // link list or to none; in each matching list the item with this banner id gets
        // description "pinned" and mPinStatus becomes "1" before a full redraw.
        mBinding.llQuickContainer.iterator().forEach { child ->
            (child.findViewById<RecyclerView>(com.selvifen.uitemplates.R.id.rvQuickLink).adapter as QuickLinkAdapterV1).apply {
                   //Updating the quick link based on the status and from the local banner ids
                   if(bannerInfo.bannerGroupId == groupID){
                       setPinnedBannerIds(bannerIds)
                       //method to check for disable / enable pin status on the basis of user unPin interaction
                       items.forEach {item ->
                           if(item.bannerId == bannerInfo.bannerId){mPinStatus = "1"
                               item.description = "pinned"}
                       }
                       notifyDataSetChanged()

                   }

            }
        }
    }

    /*THIS METHOD MANAGES THE PINNING, UNPINNING OF QUICK LINKS BANNER IDS*/
    private fun updateBannerIds(bannerData: BannerInfo){
        //Retrieve the recentPinnedQuickLinks, module size and dynamic count
        val mQuicklinkData = mSharedViewModel.recentPinnedQuickLinks.value
        // Pinned modules without a banner share the two slots with banners: leftCount is the
        // number of real banner entries plus those module-only pins.
        val moduleCount = getModuleOnlyCount()
        val countLimit = 2
        val leftCount = (mQuicklinkData?.filter { it.bannerId != -1 }?.size ?: 0) + moduleCount
        // A tap is processed only while at least one slot is free. Example: one banner and no
        // module-only pins gives leftCount 1 and 2 - 1 = 1, so it proceeds; one banner plus one
        // module-only pin gives 2 and the toast branch instead.
        if (countLimit - leftCount > 0) {
            mQuicklinkData?.let { mQuicklinkDataList ->

                //Finding whether user is pinning/unpinning quick menu based on the bannerId
                val indexAt = mQuicklinkDataList.indexOfFirst { it.bannerId == bannerData.bannerId }
                //Incase of already having 2 quick menu and selecting a new quicklink menu we should not process it further
                if (bannerIds.size == countLimit && indexAt == -1) {
                    return
                }
                /*if the bannerdata bannerid is found we will unpin else pin the data  and appending the banner UI data
                 and update the values based on the index*/

                if (indexAt < 0) {
                    // A new banner is marked "unpin" and goes first when nothing is selected,
                    // otherwise last, then the first -1 placeholder is removed so the list keeps
                    // its length. Example: [12, -1] plus 34 becomes [12, -1, 34] and then [12,
                    // 34].
                    bannerData.description = "unpin"
                     if (bannerIds.isEmpty()) {
                          mQuicklinkDataList.add(0, bannerData)
                     } else {
                         mQuicklinkDataList.add(bannerData)
                     }
                    val mBannerDataAt = mQuicklinkDataList.firstOrNull { it.bannerId == -1 }
                    mBannerDataAt?.let {
                        mQuicklinkDataList.remove(it)
                    }
                } else {
                    // An already listed banner is removed outright, with no -1 placeholder put
                    // back in its place.
                    mQuicklinkDataList.removeAt(indexAt)
                }
            }
            // The same list, changed in place, is assigned back so observers run, including the
            // one that rebuilds bannerIds; with no list the value is set to null again.
            mSharedViewModel.recentPinnedQuickLinks.value = mQuicklinkData
        } else {
            // Shown when all slots are taken; the list and bannerIds stay as they were.
            mBinding.ctvToast.visible()
            mBinding.ctvToast.setText(mActivity.getString(R.string.ychmps))
            mBinding.ctvToast.show()
        }
    }

    //THIS METHOD RETURNS THE COUNT OF MODULES WHICH DO NOT HAVE BANNERS
    private fun getModuleOnlyCount(): Int {
        // Counts pinned modules whose banner is null across all pinned pages of the last dynamic
        // module response; the result is 0 when there is no response, data or pinned pages.
        var onlyModuleCount = 0
        mSharedViewModel.dynamicModuleResponse.value?.let { response ->
            response.data?.let { data ->
                data.pinnedPages?.let { pages ->
                    for (page in pages) {
                        for (module in page.module) {
                            //module data fetch based on the banner
                            if (module.banner == null) {
                                onlyModuleCount++
                            }
                        }
                    }

                }
            }
        }
        return onlyModuleCount
    }

    /**
     * Removes only the first entry with this banner id and leaves the list shorter, unlike
     * updateBannerIds, which keeps the length by dropping a placeholder; the value is reassigned
     * even when nothing matched, so observers rerun.
     */
    private fun removeBannerId(bannerData: BannerInfo) {
        //Retrieve the recentPinnedQuickLinks and find the first matching banner
        val mQuicklinkPinnedData = mSharedViewModel.recentPinnedQuickLinks.value
        mQuicklinkPinnedData?.let { mQuicklinkDataList ->
            val indexAt = mQuicklinkDataList.indexOfFirst { it.bannerId == bannerData.bannerId }
            if (indexAt > -1) {
                mQuicklinkDataList.removeAt(indexAt)
            }
        }
        mSharedViewModel.recentPinnedQuickLinks.value = mQuicklinkPinnedData
    }

    /**
     * Compares recentPinnedQuickLinks position by position with the server's banner modules from
     * dynamicModuleResponse and returns unpin requests first, then pin requests, each with a blank
     * opposite side.
     */
    private fun createApiRequest(): ArrayList<QuickLinkPinRequest> {
        //list for storing banner ids other that -1 banner ids
        var originalPinned= ArrayList<Modules>()
        // Create an array list to hold all the API requests
        val apiRequests = ArrayList<QuickLinkPinRequest>()

        mSharedViewModel.dynamicModuleResponse.value?.let { response ->
            response.data?.let { data ->
                data.pinnedPages?.let { pages ->
                    for (page in pages) {
                        for (module in page.module) {
                            //filters the non module-only data
                            if (module.banner.orEmpty().isNotEmpty()) {
                                module.page = page.page
                                originalPinned.add(module)
                            }
                        }
                    }

                }
            }
        }
        //Add unpin data based on the mRecentPinnedQuickLink object and only if pinning or unpinning
        mSharedViewModel.recentPinnedQuickLinks.value?.forEachIndexed { index, data ->
            val request = QuickLinkPinRequest().apply {
                pin = Pin()

                // The server banner at the same index is unpinned when the recent entry there
                // differs; a matching entry, or an index past the end of the server list, yields a
                // blank Pin that the check below drops. Only positions present in the recent list
                // are compared.
                val pinItemData = if(originalPinned.size > index) {
                    val originalItem = originalPinned[index]
                    if (!originalItem.banner.equals(data.bannerId.toString())) {
                        //pin item data is the original item data from quicklink response + index based data
                        Pin(originalItem.banner, originalItem.group, originalItem.moduleid.toString(), originalItem.page, originalItem.id)

                    } else {
                        Pin()
                    }
                }else{
                    Pin()
                }

                unpin = pinItemData
            }
            //Used unpin.banner for no data condition cases
            if (request.unpin?.banner?.isEmpty() != true) {
                // isEmpty() != true also lets a null banner through; a blank Pin() has an empty
                // banner and is skipped.
                apiRequests.add(request)
            }

        }

        // A real recent banner is pinned unless the server already has that same banner at the
        // same index, so moving a banner to another position yields both an unpin and a pin.
        // Example: server [12, 34] and recent [12, 56] give unpin 34, then pin 56.
        mSharedViewModel.recentPinnedQuickLinks.value?.forEachIndexed { index, data ->
            val request = QuickLinkPinRequest().apply {
                val originalIndex = originalPinned.indexOfFirst { it.banner == data.bannerId.toString() }
                val pinItemData = if(data.bannerId != -1 && originalIndex != index){
                    // Arguments are positional in Pin's order: banner, group, module, page, pmid.
                    Pin( data.bannerId.toString(), data.bannerGroupId, data.module, data.page, data.modulePmId)
                }else{
                    Pin()
                }
                pin = pinItemData
                //unpin data is the blank data required for the API
                unpin = Pin()
            }
            //Used pin.banner for no data condition cases
            if (request.pin?.banner?.isEmpty() != true) {
                // The banner here comes from bannerId.toString(), so each request built in the
                // first branch is kept.
                apiRequests.add(request)
            }
        }
        return apiRequests
    }

    /**
     * Returns every quick link list to normal mode by setting mPinStatus to "0", clearing each
     * item's description and redrawing; the preview lists are not touched here.
     */
    private fun resetQuickLinks() {
        // Reset the pin status back to "0" and unselect the pinned quick links
        mBinding.llQuickContainer.iterator().forEach { child ->
            (child.findViewById<RecyclerView>(com.selvifen.uitemplates.R.id.rvQuickLink).adapter as QuickLinkAdapterV1).apply {
                   mPinStatus = "0"
                    items.forEach { item ->
                        item.description = ""
                    }
                    notifyDataSetChanged()
            }

        }


    }
    override fun onPause() {
        super.onPause()
        // Stores the from_quicklink_pin flag as true in preferences each time the fragment pauses.
        AppPreference.getInstance(mActivity).addBooleanToStore("from_quicklink_pin", true)
    }

    /**
     * Logs a screenview event named by mState, always with type 2.
     */
    private fun logEvent() {
        val eventObject = EventObject(
            event = mState,
            eventlabel = "Quick Link",
            eventcategory = "screenview",
            custom_properties = EventProperties("")
        )
        mActivity.logEvent(eventObject, 2, null)
    }

    /**
     * Events raised by templates are forwarded with type 2 and no custom data, whatever aType and
     * aCustomData were passed.
     */
    override fun logEvent(aEventObject: EventObject, aType: Int, aCustomData: Any?) {
        mActivity.logEvent(aEventObject, 2, null)
    }
      /**
       * One element of the JSON array sent through replaceQuickLinkPinModule; Gson writes the
       * property names as keys and, with its default settings, leaves out null fields such as an
       * unset pmid.
       */
      data class QuickLinkPinRequest(
        var pin: Pin? = null,
        var unpin: Pin? = null
    )

    /**
     * Fields default to empty strings, which the request filters in createApiRequest treat as no
     * data; pmid defaults to null.
     */
    data class Pin(
        var banner: String? = "",
        var group: String? = "",
        var module: String? = "",
        var page: String? = "",
        var pmid: String? = null
    )

    /**
     * The binding, dialog and id lists are dropped with the view, so a new view starts without a
     * baseline until the next dynamic module response rebuilds it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        mTemplateBinding?.onDestroyView()
        progressDialog = null
        originalPinnedData.clear()
        originalBannerIds.clear()
        bannerIds.clear()
    }

}
