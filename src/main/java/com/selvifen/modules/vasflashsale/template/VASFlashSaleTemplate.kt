/*
 * Renders a flash-sale module into a host LinearLayout. bindData reads the template payload,
 * inflates the binding, builds category tabs, fills a horizontal product list and starts an
 * end-time countdown. Choosing a tab, restoring a remembered tab or tapping retry goes through
 * commonFlashSaleTemplateAPICall, which shows placeholder items and requests that category's
 * packages through ApiService. onSuccess and onError then route the reply into the adapter, an
 * empty-state panel or a popup loaded from dynamic assets. mBinding, mAdapter,
 * mFlashContentCategory and currentTabPos are shared by all these callbacks, so bindData must run
 * before any of them.
 */
package com.selvifen.modules.vasflashsale.template

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.MainActivity
import com.selvifen.base.BaseActivity
import com.selvifen.common.DeeplinkHandler
import com.selvifen.common.R
import com.selvifen.controls.CustomHorizontalScrollView
import com.selvifen.controls.model.TabObject
import com.selvifen.dataclass.APIObject
import com.selvifen.dataclass.DeeplinkObject
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.dialogs.model.CommonDialogDisplayData
import com.selvifen.dialogs.model.CommonDialogObject
import com.selvifen.dialogs.model.NegativeButtonObject
import com.selvifen.dialogs.model.PositiveButtonObject
import com.selvifen.dynamicasset.DynamicAssetsManager
import com.selvifen.extensions.gone
import com.selvifen.extensions.visible
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.modules.vasflashsale.adapter.VASFlashSaleListingAdapter
import com.selvifen.modules.vasflashsale.model.FlashContentCategory
import com.selvifen.modules.vasflashsale.model.FlashContentItem
import com.selvifen.modules.vasflashsale.model.VASFlashSaleAPIFailed
import com.selvifen.modules.vasflashsale.model.VASFlashSaleContentFailed
import com.selvifen.modules.vasflashsale.model.VASFlashSaleData
import com.selvifen.modules.vasflashsale.model.VASFlashSaleExpire
import com.selvifen.modules.vasflashsale.model.VASFlashSaleObject
import com.selvifen.modules.vasflashsale.viewmodel.VASFlashSaleViewModel
import com.selvifen.network.ApiService
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.response.APIOnError
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.uitemplates.HorizontalSpaceItemDecoration
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.utils.DialogUtils
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.TraceUtils
import com.selvifen.utils.Utils
import com.google.android.material.tabs.TabLayout
import com.ixranix.bimatri.databinding.TemplateVasFlashSaleTemplateBinding
import com.ixranix.dynamicstrings.AppStrings
import java.util.concurrent.TimeUnit

/**
 * Acts as its own listener for tabs, clicks, adapter items and network replies, so every callback
 * reads and writes the same fields instead of captured state.
 */
class VASFlashSaleTemplate(aContext: Context) : BaseTemplate(), TabLayout.OnTabSelectedListener,
    View.OnClickListener, OnItemClickListener, IResponseHandler {

    /**
     * mContext and aContext both hold the constructor context; onItemClick casts aContext to
     * BaseActivity, while other paths use mContext or mActivity.
     */
    private var mContext:Context = aContext
    var aContext:Context = aContext
    /**
     * Cast at construction, so the template can only be built with a MainActivity context; any
     * other Context throws ClassCastException at once.
     */
    private val mActivity = aContext as MainActivity
    /**
     * Set only when the sale ends within a day; clearCountDown cancels it and resets it to null.
     */
    private var mCountDownTimer: CountDownTimer? = null
    private var mAdapter: VASFlashSaleListingAdapter? = null
    private var mLinearLayout: LinearLayout? = null
    private var mDeviceWidth = 0
    private var mDeviceHeight = 0
    private var mBinding: TemplateVasFlashSaleTemplateBinding? = null
    private var mFlashContentCategory: List<FlashContentCategory>? = null
    /**
     * Default event category, replaced in bindData by a non-empty eventCategories value from the
     * metadata.
     */
    private var mEventCategories: String = "flashsale_imstore"
    /**
     * tabLeft and tabRight hold the pixel edges of the last selected tab view and decide how far
     * the tab strip scrolls.
     */
    private var tabLeft = 0
    private var tabRight = 0
    /**
     * Index into mFlashContentCategory for the active tab; it picks the category id for requests
     * and the names sent with events.
     */
    private var currentTabPos: Int = 0
    /**
     * Scoped to the activity, so mFlashSaleTabPosition outlives this template and lets a rebuilt
     * template reselect the tab the user had before opening a product.
     */
    private val mViewModel = ViewModelProvider(mActivity)[VASFlashSaleViewModel::class.java]
    private var mJavaUtils: JavaUtils = JavaUtils()
    /**
     * Request ids: 101 tags the package request checked in onSuccess; 102, 103 and 104 tag popups
     * so commonDialogOperation can tell which dialog was closed.
     */
    private val mGetAllProductAPI: Int = 101
    private val mFailedErrorPopup: Int = 102
    private val mFailContentPopup: Int = 103
    private val mFailAPIDRID: Int = 104
    /**
     * One height shared by product cards, the show-all card and the empty-state panel so they line
     * up in the same row.
     */
    private val commonHeight = mJavaUtils.getSizeByViewport(265, mContext)

    /**
     * Entry point: stores the container, caches the screen size, then builds the view only when
     * the template data holds a VASFlashSaleObject with non-null inner data.
     */
    fun bindData(llContainer: LinearLayout) {
        mLinearLayout = llContainer
        val argFlashSale = getTemplateData()
        with(Utils()) {
            mDeviceWidth = getScreenWidth(mActivity)
            mDeviceHeight = getScreenHeight(mActivity)
        }
        argFlashSale?.let {
            if (it.data != null) {
                // Returns from bindData before anything is inflated when the payload has no inner
                // data.
                val mFlashContentData = (argFlashSale.data as VASFlashSaleObject).data ?: return
                // Categories are sorted by position so tab index N matches
                // mFlashContentCategory[N]; an empty list stops binding only when items are also
                // missing, and a null list does not stop it.
                mFlashContentData.categories?.let { categories ->
                    if (categories.isNotEmpty())
                        mFlashContentCategory = categories.sortedBy { cat ->
                            cat.position
                        }
                    else if (mFlashContentData.items.isNullOrEmpty()) return
                }
                // Inflated without a parent; positionTheView later inserts the root into
                // llContainer.
                mBinding = TemplateVasFlashSaleTemplateBinding.inflate(LayoutInflater.from(mContext))
                mBinding?.let { aBinding ->
                    aBinding.ivVAS.layoutParams?.apply {
                        height = mJavaUtils.getSizeByViewport(493, mContext)
                    }
                    it.metadata?.let { metaData ->
                        getMetaObject(metaData)?.let { metaObject ->
                            metaObject.eventCategories?.let {
                                if (it.isNotEmpty()) mEventCategories = it
                            }
                            metaObject.title?.let {
                                aBinding.tvVasTitle.text = it
                            } ?: run { aBinding.tvVasTitle.visibility = View.GONE }
                            metaObject.categoryImage?.let {
                                loadBannerImage(it)
                            }
                            // The show-all card is set up only when showAllCardText is present.
                            handleShowAllCard(metaObject.showAllCardText, commonHeight, aBinding)
                        }
                    }
                    aBinding.ivVAS.setOnClickListener(this)
                    // bindTabs may reselect a remembered tab, which changes currentTabPos before
                    // the check below.
                    bindTabs()
                    setUpAdapter(aBinding, mFlashContentData, commonHeight)
                    // A restored non-first tab needs its own category's packages, because the
                    // items already bound came with the payload; tab 0 keeps them without a
                    // request.
                    if (currentTabPos != 0) commonFlashSaleTemplateAPICall()
                    // durationSeconds is in seconds; startTimeCountdown multiplies by 1000.
                    startTimeCountdown(mFlashContentData.durationSeconds.toLong(), aBinding, llContainer)
                    aBinding.root.tag = it.moduleUniqueId
                    positionTheView(llContainer, it.positionId, aBinding.root)
                }
            }
        }
    }

    /**
     * Adds spacing and a horizontal layout manager to the inner list, creates the adapter and
     * fills it with the payload items.
     */
    private fun setUpAdapter(
        aBinding: TemplateVasFlashSaleTemplateBinding,
        aFlashContentData: VASFlashSaleData,
        commonHeight: Int
    ) {
        val itemMargin = mContext.resources.getDimensionPixelSize(R.dimen._12dp)
        aBinding.rvVASItems.rvCustomList?.addItemDecoration(HorizontalSpaceItemDecoration(itemMargin))
        aBinding.rvVASItems.rvCustomList?.layoutManager =
            LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        // Layout type -1 is set before data arrives; setDataOnAdapter switches to 1 once real
        // items are in, and commonFlashSaleTemplateAPICall sets -1 again while loading.
        val adapter = VASFlashSaleListingAdapter().apply {
            setLayoutType(-1)
            setOrientation(true)
            mWidth = mJavaUtils.getSizeByViewport(158, mContext)
            mHeight = commonHeight
            onItemClickListener = this@VASFlashSaleTemplate
            // mAdapter must be assigned here, before setDataOnAdapter below, which leaves the list
            // unchanged while mAdapter is null.
            mAdapter = this
            aFlashContentData.stockRange?.let {
                setStockRange(it)
            }
        }
        setDataOnAdapter(aFlashContentData.items)
        // The adapter is attached to rvVASItems only after it is filled, while the decoration and
        // layout manager go on its rvCustomList.
        aBinding.rvVASItems.adapter = adapter
    }

    /**
     * Scrolls the outer tab strip so the chosen tab stays in view, logs the tap and reloads the
     * list for that category.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.view?.let { view ->
            tabLeft = view.left
            tabRight = view.right
        }
        //right Scroll
        if (tab!!.position > currentTabPos) {
            if (tabRight > mDeviceWidth) {
                mBinding!!.hslScroll.smoothScrollBy((tabRight - tabLeft) + 50, 0)
            } else if (tabRight == mDeviceWidth || Math.abs(mDeviceWidth - tabRight) <= 60) {
                mBinding!!.hslScroll.smoothScrollBy((tabRight - tabLeft) + 50, 0)
            }
        } else {
            //Left Scroll
            mBinding!!.hslScroll.smoothScrollBy(-((tabRight - tabLeft) - 50), 0)
        }
        currentTabPos = tab.position
        // Tab order is logged 1-based; the category name falls back to an empty string when the
        // category list is null.
        logEventData(
            "click_tab",
            mEventCategories,
            mFlashContentCategory?.get(tab.position)?.catName ?: "",
            1,
            tab.position + 1,
            "",
            mFlashContentCategory?.get(tab.position)?.catName ?: "",
            null
        )

        commonFlashSaleTemplateAPICall()

    }

    /**
     * Shared reload path for tab changes, restored tabs and retry: shows the list, scrolls it to
     * the start, fills placeholders, requests the current tab's category and hides the show-all
     * card until results arrive.
     */
    private fun commonFlashSaleTemplateAPICall() {
        visibleRecyclerview()
        mBinding?.rvVASItems?.rvCustomList?.let {
            mBinding?.csv?.let { csv ->
                it.smoothScrollToStart(csv)
            }
        }
        mAdapter?.setLayoutType(-1)
        showProductListShimmer()
        getFlashSalePackages(mFlashContentCategory?.get(currentTabPos)?.catId.toString())
        // Called with no argument, so the card turns INVISIBLE until onSuccess receives items.
        showNHideShowAllCard()
    }

    /**
     * Sorts items by order into a new list and shows them; a null or empty list, or a null
     * adapter, falls through to the no-data panel without a retry button.
     */
    private fun setDataOnAdapter(mFlashContentListItems: List<FlashContentItem>?) {
        if (!mFlashContentListItems.isNullOrEmpty()) {
            visibleRecyclerview()
            mAdapter?.let { adapter ->
                adapter.setLayoutType(1)
                // Kept as an ArrayList because showFailedAPI casts items back to ArrayList to
                // clear it.
                adapter.items = ArrayList(mFlashContentListItems.sortedBy { item ->
                    item.order
                })
                adapter.notifyDataSetChanged()
                // Returning here skips the no-data message below.
                return
            }
        }
        showFailedAPI(
            AppStrings.getInstance().getString(
                mActivity, "flash_sales_no_data_found", com.ixranix.bimatri.R.string.vasFlashNDF
            )
        )
    }

    /**
     * Opposite of hideRecyclerView: hides the empty-state panel and shows the list and show-all
     * card.
     */
    private fun visibleRecyclerview(){
        mBinding?.let {
            it.noDataVas.root.gone()
            it.rvVASItems.visible()
            it.mcvSeeAll.visible()
        }
    }
    /**
     * Routes clicks from the show-all card and the banner; each logs an event and then opens the
     * listing page.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            com.ixranix.bimatri.R.id.mcvSeeAll -> {
                logEventData(
                    "click_showallcard",
                    mEventCategories,
                    mFlashContentCategory?.get(currentTabPos)?.catName ?: "",
                    1,
                    currentTabPos + 1,
                    "ImStore_flashsale",
                    mBinding?.customTextView?.text.toString(),
                    null
                )
                DeeplinkHandler.redirectToPage(mActivity, "FLASHSALE_LISTINGPAGE",
                    Bundle().apply{
                        // The listing page gets the current tab's category id.
                        putString("catId",mFlashContentCategory?.get(currentTabPos)?.catId.toString())
                    }
                )
            }
            com.ixranix.bimatri.R.id.ivVAS -> {
                logEvent(
                    "click_banner", mEventCategories,
                    mFlashContentCategory?.get(currentTabPos)?.catName ?: "", 2, 1,
                    "ImStore_flashsale", "banner", null
                )
                // The banner opens the listing page with no category.
                DeeplinkHandler.redirectToPage(mActivity, DeeplinkObject("FLASHSALE_LISTINGPAGE"))
            }
            else -> {}
        }
    }

    /**
     * Handles only FlashContentItem taps; when isMyIM3User is false, showGuestAgnosticPopUp is
     * shown instead of navigating.
     */
    override fun onItemClick(view: View, position: Int, customObject: Any?, accessControl: Int) {
        if (customObject is FlashContentItem) {
            if (!(aContext as BaseActivity).isMyIM3User()) {
                mActivity.showGuestAgnosticPopUp()
                return
            }
            // Saves the selected tab in the activity-scoped view model so bindTabs can restore it
            // when the template is rebuilt; -1 means nothing to restore.
            mViewModel.mFlashSaleTabPosition = mBinding?.tlVAS?.selectedTabPosition ?: -1
            // Copies name into title before the item is passed to the deeplink handler.
            customObject.title = customObject.name
            // position + 1 and currentTabPos + 1 make the logged item and tab order 1-based.
            logEventData(
                "click_product",
                mEventCategories,
                mFlashContentCategory?.get(currentTabPos)?.catName ?: "",
                position + 1,
                currentTabPos+1,
                customObject.url,
                customObject.name,
                customObject
            )
            DeeplinkHandler.redirectToPage(mActivity, customObject)
        }

    }


    /**
     * Keeps the category order, so tab index N still matches category N; the third TabObject field
     * is always empty.
     */
    private fun getTabs(itemList: List<FlashContentCategory>): java.util.ArrayList<TabObject> {
        val mTabItems: java.util.ArrayList<TabObject> = ArrayList()
        for (flashSale2 in itemList) {
            mTabItems.add(TabObject(flashSale2.catName, flashSale2.icon, ""))
        }
        return mTabItems
    }

    /**
     * Shows a live hh:mm:ss timer when less than a full day remains, otherwise a fixed days-left
     * label; e.g. 86399 s starts ticking from 23:59:59, while 90000 s is 1 day and uses the
     * singular string.
     */
    private fun startTimeCountdown(
        aTimer: Long,
        aBinding: TemplateVasFlashSaleTemplateBinding,
        llContainer: LinearLayout
    ) {
        val millTimer: Long = aTimer * 1000
        aBinding.llCounter.visibility = View.VISIBLE
        val timerDurationInDays: Long = TimeUnit.MILLISECONDS.toDays(millTimer)
        if (timerDurationInDays < 1) {
            // Ticks each second; kept in mCountDownTimer so clearCountDown and onDestroyView can
            // cancel it.
            mCountDownTimer = object : CountDownTimer(millTimer, 1000) {

                override fun onTick(millisUntilFinished: Long) {
                    try {
                        val hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
                        // Each unit subtracts the larger ones first; e.g. 3,725,000 ms gives 1 h,
                        // then 125,000 ms gives 2 min, then 5,000 ms gives 5 s, shown as 01:02:05.
                        val minutes = TimeUnit.MILLISECONDS.toMinutes(
                            millisUntilFinished - TimeUnit
                                .HOURS.toMillis(hours)
                        )
                        val seconds = TimeUnit.MILLISECONDS.toSeconds(
                            millisUntilFinished - TimeUnit.HOURS.toMillis(
                                hours
                            ) - TimeUnit
                                .MINUTES.toMillis(minutes)
                        )
                        aBinding.tvEndTextValue.text = String.format("%02d:%02d:%02d",
                            hours, minutes, seconds)
                    } catch (e: Exception) {
                        TraceUtils.logException(e)
                    }
                }

                // When time runs out, the module removes its own root from the container.
                override fun onFinish() {
                    try {
                        aBinding.tvEndTextValue.text = "00:00:00"
                        clearCountDown()
                        llContainer.removeView(aBinding.root)
                    } catch (e: Exception) {
                        TraceUtils.logException(e)
                    }
                }

            }.start()
        } else {
            // toDays truncates, so 2.9 days shows 2; the plural string is built first and swapped
            // for the singular one when the count is exactly 1. This label is set once and not
            // refreshed.
            aBinding.tvEndTextValue.text =
                AppStrings.getInstance().getString(mActivity, "voucherDaysLeft",
                    com.ixranix.bimatri.R.string.days_flash_sale, timerDurationInDays.toString()
                ).let {
                    if (timerDurationInDays.toInt() == 1) AppStrings.getInstance().getString(mActivity, "voucherDayLeft",
                        com.ixranix.bimatri.R.string.day_flash_sale, timerDurationInDays.toString()) else it
                }

        }

    }

    /**
     * Spaces in the URL become %20 before loading; a shimmer covers the banner until Glide reports
     * success or failure.
     */
    private fun loadBannerImage(url: String?) {
        mBinding?.let {
            val encodedUrl = url?.replace(Regex(" "), "%20")
            it.sflBanner.startShimmer()
            it.sflBanner.visible()
            AppImageUtils().loadImageResource(mContext,
                it.ivVAS,
                encodedUrl,
                object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any,
                        target: Target<Drawable?>,
                        isFirstResource: Boolean
                    ): Boolean {
                        e?.let {
                            TraceUtils.logException(it)
                        }
                        // Here it is the binding captured by the outer let, not the exception from
                        // the inner let.
                        it.sflBanner.stopShimmer()
                        it.sflBanner.visibility = View.GONE
                        // Returning false lets Glide go on with its normal failure handling on the
                        // target.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any,
                        target: Target<Drawable?>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        it.sflBanner.stopShimmer()
                        it.sflBanner.visibility = View.GONE
                        return false
                    }
                })
        }

    }

    /**
     * Drops view references and cancels the countdown so no tick or finish touches a discarded
     * view; callbacks that go through mBinding?.let do nothing after this.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
        mLinearLayout = null
        clearCountDown()
    }

    /**
     * The body asks for five items of the category in ascending order, tagged mGetAllProductAPI;
     * the reply comes back to onSuccess or onError in this class.
     */
    private fun getFlashSalePackages(catid: String) {
        val product = "{\"catid\":\"$catid\",\"sort\":\"asc\",\"limit\":\"5\"}"
        ApiService(mContext, this).apply {
            // The placeholder items from showProductListShimmer act as the loading state for this
            // request.
            disableProgress()
            initRequest(mGetAllProductAPI, "vasDetail", product, VASFlashSaleObject::class.java, "")
        }
    }

    /**
     * Only the package request is handled: non-empty categories replace the stored list and
     * bindTabs runs (it stops early when tabs exist), then items go to the adapter and the
     * show-all card appears only when items are present.
     */
    override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {

        if (aRequestId == mGetAllProductAPI){
            val moduleData = aResults as? VASFlashSaleObject
            moduleData?.apply {
                moduleData.data?.let { vasFlashSaleData ->
                    vasFlashSaleData.categories?.let {
                        if (it.isNotEmpty()) mFlashContentCategory = it.sortedBy { cat -> cat.position }
                        bindTabs()
                    }
                    setDataOnAdapter(vasFlashSaleData.items)
                    if (!vasFlashSaleData.items.isNullOrEmpty()){
                        showNHideShowAllCard(true)
                    }
                }
            }
        }
    }

    override fun onCSATSurvey(aSurvey: String) {
    }

    /**
     * Without an error code, the status description is shown with a retry button; the listed codes
     * open a popup from dynamic assets instead.
     */
    override fun onError(aOnError: APIOnError) {
        val errorData = (aOnError.data as VASFlashSaleObject?)?.code
        if(errorData==null) {
            showFailedAPI(aOnError.statusDesc,true)
        } else {
            // Known error codes open a popup configured in the dynamic assets
            when (errorData.toInt()) {
                // These three codes use the expiry popup, 90607 the content-failure popup, and any
                // other code the retry panel.
                90603, 90605, 90604 -> getFlashSaleAllPopup(Constants.EXPIRE)
                90607 -> getFlashSaleAllPopup(Constants.CONTENT_FAIL)
                else -> showFailedAPI(aOnError.statusDesc,true)
            }
        }
    }

    /**
     * Empties the adapter, swaps the list for the no-data panel sized like one row, and shows the
     * message; with isFailed a reload button appears labelled buttonText or the try-again string,
     * and only that try-again label keeps the button icon.
     */
    private fun showFailedAPI(argString: String?, isFailed: Boolean = false,buttonText:String? = null) {
        mAdapter?.setLayoutType(1)
        (mAdapter?.items as java.util.ArrayList<FlashContentItem>).clear()
        mAdapter?.notifyDataSetChanged()
        hideRecyclerView()
        mBinding?.let {
            it.noDataVas.let { noDate ->
                noDate.root.layoutParams.width = mJavaUtils.getSizeByViewport(328, mContext)
                noDate.root.layoutParams.height = commonHeight
                noDate.tvVasError.text = argString
                if(isFailed){
                    noDate.btnVasReload.visibility = View.VISIBLE
                    noDate.btnVasReload.text = buttonText ?: mContext.resources.getString(com.ixranix.bimatri.R.string.tryagain)
                    if(noDate.btnVasReload.text != mContext.resources.getString(
                            com.ixranix.bimatri.R.string.tryagain)){
                        noDate.btnVasReload.icon = null
                    }
                    // A try-again label logs the tap and re-requests the current category; any
                    // other label removes the whole module from its container.
                    noDate.btnVasReload.setOnClickListener {
                        val text = noDate.btnVasReload.text
                        if(text == mContext.resources.getString(com.ixranix.bimatri.R.string.tryagain)) {
                            logEvent("click_btn", mEventCategories, 2, 1, "Retry",
                                mContext.resources.getString(com.ixranix.bimatri.R.string.tryagain), null)
                            commonFlashSaleTemplateAPICall()
                        } else if(text == noDate.btnVasReload.text){
                            mLinearLayout?.removeView(mBinding?.root)
                        }
                    }
                } else {
                    mBinding?.noDataVas?.btnVasReload?.gone()
                }

            }
        }
    }

    override fun onSessionExpired(aOnError: APIOnError) {
    }

    /**
     * Hides the list and show-all card and shows the empty-state panel.
     */
    private fun hideRecyclerView() {
        mBinding?.mcvSeeAll?.gone()
        mBinding?.rvVASItems?.gone()
        mBinding?.noDataVas?.root?.visible()
    }

    /**
     * Loads popup.json parsed into the class from getDataSourceClass; the parsed type decides the
     * dialog's request id, and the text is the en entry when mLanguageId is "en", otherwise the id
     * entry.
     */
    private fun getFlashSaleAllPopup(classType: String) {
        DynamicAssetsManager.getInstance().getAssetPage(mFailedErrorPopup, "popup.json", object : IResponseHandler{

            override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
                var data: CommonDialogDisplayData? = null
                // API-failed dialogs are tagged mFailAPIDRID, which commonDialogOperation leaves
                // without any panel change.
                if(aResults is VASFlashSaleAPIFailed) {
                    if((mContext as MainActivity).mLanguageId == "en"){
                        data = aResults.vasFlashSaleAPIFailed?.en
                    } else {
                        data = aResults.vasFlashSaleAPIFailed?.id
                    }
                    data?.let {
                        showFailAndError(mFailAPIDRID,it)
                    }
                } else if( aResults is VASFlashSaleExpire) {
                    if((mContext as MainActivity).mLanguageId == "en"){
                        data = aResults.vasFlashSaleExpire?.en
                    } else {
                        data = aResults.vasFlashSaleExpire?.id
                    }
                    data?.let {
                        showFailAndError(mFailedErrorPopup,it)
                    }
                } else if(aResults is VASFlashSaleContentFailed){
                    if((mContext as MainActivity).mLanguageId == "en"){
                        data = aResults.vasFlashSaleContentFailed?.en
                    } else {
                        data = aResults.vasFlashSaleContentFailed?.id
                    }
                    data?.let {
                        showFailAndError(mFailContentPopup,it)
                    }
                }
            }
            // Asset loading errors are ignored, so the view stays as it was.
            override fun onError(aOnError: APIOnError) {
            }

            override fun onCSATSurvey(aSurvey: String) {
            }

            override fun onSessionExpired(aOnError: APIOnError) {
            }

        }, getDataSourceClass(classType))
    }

    /**
     * Maps a Constants key to the model class the asset JSON is parsed into; other keys give
     * APIObject, which matches none of the branches in getFlashSaleAllPopup.
     */
    private fun getDataSourceClass(classValue: String): Class<*> {
        return when(classValue) {
            Constants.EXPIRE -> VASFlashSaleExpire::class.java
            Constants.FAIL -> VASFlashSaleAPIFailed::class.java
            Constants.CONTENT_FAIL -> VASFlashSaleContentFailed::class.java
            else -> APIObject::class.java
        }
    }

    /**
     * Builds a bottom dialog from the asset data; the negative button is added only when it has a
     * title.
     */
    private fun showFailAndError(mRequest: Int, commonDialog: CommonDialogDisplayData?){
        commonDialog?.let {
            val dialogObject = CommonDialogObject().apply {
                aRequestId = mRequest
                aImage = commonDialog.icon
                aTitle = commonDialog.title
                aMessage = commonDialog.desc
                aState = "lifestyle_flashsale"
                aPositiveButton = PositiveButtonObject().apply {
                    aText = commonDialog.positiveButtonTitle
                }
                if (!commonDialog.negativeButtonTitle.isNullOrEmpty()){
                    aNegativeButton = NegativeButtonObject().apply {
                        aText = commonDialog.negativeButtonTitle
                        aTextColor = com.ixranix.bimatri.R.color.pigment_red
                        aBgColor = com.ixranix.bimatri.R.color.orange5
                    }
                }
                aCloseAction = true
                // Comes after the literal assignment above, so the current page's state is the one
                // the dialog keeps.
                aState = mActivity.getState(mActivity.getCurrentPageName())
            }
            // OK and cancel both call commonDialogOperation with the same request id, so the panel
            // changes whichever button closes the dialog.
            DialogUtils.showBottomMessageDialog(mActivity, dialogObject,
                object : IDialogCallbacks {
                    override fun onOK(aRequestId: Int, data: Any?) {
                       commonDialogOperation(data,aRequestId)
                    }

                    override fun onCancel(aRequestId: Int, data: Any?) {
                        commonDialogOperation(data,aRequestId)
                    }

                }, commonDialog
            )
        }
    }

    /**
     * Casts the callback data back to CommonDialogDisplayData; the expiry popup shows its title
     * with a button labelled positiveButtonTitle, which removes the module when tapped, while the
     * content popup uses the try-again label.
     */
    private fun commonDialogOperation(result: Any?, aRequestId: Int){
        val data: CommonDialogDisplayData = result as CommonDialogDisplayData
        if (aRequestId == mFailedErrorPopup) {
            showFailedAPI(data.title,true,data.positiveButtonTitle)
        } else if(aRequestId == mFailContentPopup) {
            showFailedAPI(data.title,true)
        }
    }

    /**
     * Does nothing when aText is null, leaving the card as laid out; otherwise sizes it to the row
     * height and wires its click here.
     */
    private fun handleShowAllCard(
        aText: String?,
        aCardHeight: Int,
        aBinding: TemplateVasFlashSaleTemplateBinding,
    ) {
        aText?.let {
            aBinding.customTextView.text = it
            aBinding.mcvSeeAll.run {
                visibility = View.VISIBLE
                layoutParams.width = mJavaUtils.getSizeByViewport(120, mContext)
                layoutParams.height = aCardHeight
                setOnClickListener(this@VASFlashSaleTemplate)
            }
        }
    }

    /**
     * Builds tabs once, since an existing tab count returns early; without categories the strip is
     * INVISIBLE but keeps its space.
     */
    private fun bindTabs() {
        mBinding?.let {
            val categories = mFlashContentCategory
            if (!categories.isNullOrEmpty()) {
                if (it.tlVAS.tabCount > 0)
                    return
                it.tlVAS.let { tabLayout ->
                    tabLayout.setAlphaType(1)
                    tabLayout.createTabs(getTabs(categories))
                    // The remembered tab is selected before the listener is attached, so
                    // onTabSelected does not fire; bindData's currentTabPos check issues the
                    // request instead.
                    if (mViewModel.mFlashSaleTabPosition != -1) {
                        tabLayout.getTabAt(mViewModel.mFlashSaleTabPosition)?.let { tab ->
                            tab.select()
                            currentTabPos = tab.position
                        }
                        // Reset after use so only the next rebuild restores a position.
                        mViewModel.mFlashSaleTabPosition = -1
                    }
                    tabLayout.addOnTabSelectedListener(this)
                }
            } else
                it.tlVAS.visibility = View.INVISIBLE
        }
    }

    /**
     * Keys passed from onError through getFlashSaleAllPopup to getDataSourceClass.
     */
    internal object Constants {
        const val EXPIRE = "imstorexpire"
        const val FAIL = "imstorefailapi"
        const val CONTENT_FAIL = "imstorfailcontent"
    }

    /**
     * Called from onFinish and onDestroyView; safe to repeat because the field is null after the
     * first call.
     */
    internal fun clearCountDown() {
        mCountDownTimer?.cancel()
        mCountDownTimer = null
    }

    /**
     * Fills the adapter with blank items as loading placeholders, four by default, while the
     * caller has layout type -1 set.
     */
    private fun showProductListShimmer(count: Int = 4) {
        val dummyItems = ArrayList<FlashContentItem>().apply {
            repeat(count) { add(FlashContentItem()) }
        }
        mAdapter?.apply {
            items = dummyItems
            notifyDataSetChanged()
        }
    }

    /**
     * Scrolls the list to its first item, then after 300 ms returns the outer horizontal scroll
     * view to x = 0.
     */
    private fun RecyclerView.smoothScrollToStart(
        horizontalScrollView: CustomHorizontalScrollView
    ) {
        smoothScrollToPosition(0)
        postDelayed({
            horizontalScrollView.smoothScrollTo(0,0)
        }, 300)
    }

    /**
     * Builds event data from the template data, overrides category, subcategory and tab order, and
     * sends it with type 2; nothing is logged when template data is missing.
     */
    private fun logEventData(aEvent:String, aCategory: String , aSubCategory: String, aOrder: Int, aTabOrder: Int,
                             aNextState:String,aLabel:String, aAny:Any?) {
        getTemplateData()?.let {

            val logEventData = getEventData(it, aEvent, aOrder, aNextState, aLabel).apply {
                category = aCategory
                subCategory=aSubCategory
                properties?.tabOrder=aTabOrder
            }
            mLogEventListener?.logEvent(logEventData, 2, aAny)
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the card's space in the row; the card shows only when
     * called with true.
     */
    private fun showNHideShowAllCard(showCardView: Boolean = false){
        mBinding?.let {
            if(showCardView){
                it.mcvSeeAll.visibility = View.VISIBLE
            } else {
                it.mcvSeeAll.visibility = View.INVISIBLE
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    /**
     * Reselecting the current tab does nothing, so it does not reload the list.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
    }
}
