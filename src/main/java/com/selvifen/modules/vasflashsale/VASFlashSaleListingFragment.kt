/*
 * Shows a flash-sale product screen with a banner, a countdown, category tabs and a grid of
 * product cards, all filled from observers on VASFlashSaleViewModel. onViewCreated shows
 * placeholder rows, requests the catalogue and then registers success and error observers. The
 * success path builds the tabs once, sets the title, banner and timer, and hands a list to the
 * adapter. The error path picks either an expiry dialog or an empty-state view from the error
 * code. Tab selection, the sort dialog and the empty-state retry button all lead back to
 * tabSelectionAPICall, and isSortBy, currentTabPos and mFlashContentCategory carry state between
 * those calls.
 */
package com.selvifen.modules.vasflashsale

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.callbacks.IDataHandler
import com.selvifen.common.DeeplinkHandler
import com.selvifen.controls.customrecycler.CustomRecyclerView
import com.selvifen.controls.model.TabObject
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.datamodels.CommonNoDataDisplayData
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.dialogs.model.CommonDialogDisplayData
import com.selvifen.dialogs.model.CommonDialogObject
import com.selvifen.dialogs.model.DialogListItem
import com.selvifen.dialogs.model.ListDialogObject
import com.selvifen.dialogs.model.NegativeButtonObject
import com.selvifen.dialogs.model.PositiveButtonObject
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.modules.vasflashsale.adapter.VASFlashSaleListingAdapter
import com.selvifen.modules.vasflashsale.model.FlashContentCategory
import com.selvifen.modules.vasflashsale.model.FlashContentItem
import com.selvifen.modules.vasflashsale.model.VASFlashSaleData
import com.selvifen.modules.vasflashsale.model.VASFlashSaleObject
import com.selvifen.modules.vasflashsale.viewmodel.VASFlashSaleViewModel
import com.selvifen.network.response.APIOnError
import com.selvifen.uitemplates.GridSpacingItemDecoration
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.utils.DialogUtils
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.SpannableUtils
import com.selvifen.utils.TraceUtils
import com.selvifen.viewmodels.SharedViewModel
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.tabs.TabLayout
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentVasFlashSaleListingBinding
import com.ixranix.dynamicstrings.AppStrings

import java.util.ArrayList
import java.util.concurrent.TimeUnit

/*
* Displays the flash sale product list
*/
class VASFlashSaleListingFragment: BaseFragment(), OnItemClickListener, View.OnClickListener, IDialogCallbacks, CustomRecyclerView.NoRecordActionCallBack {

    companion object {

        /**
         * Sort values passed through sortItems to getAllPackages; onOK chooses one from the list
         * item id.
         */
        const val DESCENDING = "desc"
        const val ASCENDING = "asc"

        @JvmStatic
        fun newInstance() = VASFlashSaleListingFragment()
    }

    /**
     * Nulled in onDestroyView; view access through this field uses safe calls, so work arriving
     * after the view is gone skips its view updates.
     */
    private var mBinding: FragmentVasFlashSaleListingBinding? = null
    private val mViewModel: VASFlashSaleViewModel by viewModels()
    private val mSharedViewModel : SharedViewModel by activityViewModels()
    private var mAdapter: VASFlashSaleListingAdapter ? = null
    /**
     * Request id of the sort list dialog, matched in onOK to tell its result apart from other
     * dialogs.
     */
    private val mSortByAscAndDec = 201
    /**
     * Page limit used only when the shared settings give no FLASH_SALE_LIMIT.
     */
    private val mLimit = "20"
    private var mState = "ImStore_flashsale"
    private var mCategory = "flashsale_content"
    /**
     * When a dialog is shown with this request id, it gets a close action, and both onOK and
     * onCancel leave the screen.
     */
    private val mFlashSaleEndDRID = 104
    /**
     * Set only from a non-empty category list; tab i is built from element i in getTabs, so tab
     * positions index straight into this list.
     */
    private var mFlashContentCategory : List<FlashContentCategory> ? = null
    /**
     * Category id used to preselect a tab: null without arguments, and "" when arguments lack
     * "catId", which then matches no tab.
     */
    private var mCatId : String ? = null
    /**
     * True after a sort request, so setDataOnUI keeps the server's order instead of re-sorting by
     * order; any tab selection clears it.
     */
    private var isSortBy = false
    private var mJavaUtils = JavaUtils()
    var currentTabPos = 0
    private var mCountDownTimer : CountDownTimer? = null
    /**
     * Starts as the white colour without alpha and is replaced by the colour sampled from the
     * banner centre.
     */
    private var mStatusBarColor: String = ""
    /**
     * Set to 90607 when that error shows the empty state; onRecordButtonClicked then leaves the
     * screen instead of retrying.
     */
    private var mContentFailedErrorCode = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing key falls back to "", so redirectToTabPosition finds no match and the
            // default tab stays selected.
            mCatId = it.getString("catId") ?: ""
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentVasFlashSaleListingBinding.inflate(layoutInflater)
        // Asks the host for no header, because this screen installs its own toolbar in
        // setUpToolbar.
        mListener?.onFragmentInteraction(
            HeaderTypes.NONE,
            R.drawable.ic_arrow_left,
            "-1",
            -1,
            "",true)
        // Paired with setTopPadding in onDestroyView, which restores the padding.
        mActivity.removeTopPadding()
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mStatusBarColor = getColorHex()
        showShimmerLoading()
        initListeners()
        initAdapter()
        showProductListShimmer()
        // mFlashSaleTabPosition is -1 unless onItemClick stored a category. The ViewModel outlives
        // the view, so when the view is recreated after visiting a product, no new request is made
        // and the screen relies on the data the ViewModel already holds.
        if (mViewModel.mFlashSaleTabPosition == -1){
            tabSelectionAPICall(mCatId)
        }

        // Banner height comes from a 204 viewport unit scaled by getSizeByViewport.
        mBinding?.ivListVas?.layoutParams?.height = mJavaUtils.getSizeByViewport(204, mContext)
        handleAPISuccess()
        handleAPIFailed()
        setUpToolbar()
        clickListener()
    }

    /**
     * All three views share one onClick branch that samples the banner colour; loadBannerImage
     * fires them with performClick.
     */
    private fun clickListener() {
        mBinding?.run {
            ivListVas.setOnClickListener(this@VASFlashSaleListingFragment)
            ctbl.setOnClickListener(this@VASFlashSaleListingFragment)
            toolbar.setOnClickListener(this@VASFlashSaleListingFragment)
        }
    }

    private fun initAdapter() {
        mBinding?.run {
            mAdapter = VASFlashSaleListingAdapter()
            // Layout type -1 is used while placeholder rows are shown, and 1 once real items or
            // the empty state are shown.
            mAdapter?.setLayoutType(-1)
            // Fold devices get 4 columns and others 2; the same count feeds the spacing
            // decoration, so the gaps match the grid.
            val cols = if(mActivity.isFoldDevice()) 4 else 2
            recyclerview.recyclerLayoutTypeGrid(3, cols)
            mAdapter?.setMWidth(mJavaUtils.getSizeByViewport(158, mContext))
            mAdapter?.setMHeight(mJavaUtils.getSizeByViewport(265, mContext))
            mAdapter?.setOnItemClickListener(this@VASFlashSaleListingFragment)
            recyclerview.rvCustomList?.adapter = mAdapter
            val mSpanCount = cols
            val mSpacing = resources.getDimensionPixelSize(com.selvifen.common.R.dimen._12dp)
            recyclerview.rvCustomList?.addItemDecoration(
                GridSpacingItemDecoration(
                    mSpanCount,
                    mSpacing,
                    false,
                    false
                ))
        }
    }

    /**
     * Compares ids as strings, ignoring case. Each match selects its tab, so with duplicate ids
     * the last match wins. This runs before initTabs attaches the tab listener, so this selection
     * sends no request and logs no click_tab.
     */
    private fun redirectToTabPosition(mCatId : String?){
        mCatId?.let{catId ->
            mFlashContentCategory?.let {
                for((index, item) in it.withIndex()){
                    if(item.catId.toString().equals(catId, true)){
                        mBinding?.tlVasListing?.getTabAt(index)?.select()
                    }
                }
            }
        }

    }

    private fun setUpToolbar() {
        mBinding?.run {
            mActivity.setSupportActionBar(toolbar)
            mActivity.supportActionBar?.setDisplayHomeAsUpEnabled(false)
            mActivity.supportActionBar?.setDisplayShowHomeEnabled(false)
            toolbar.navigationIcon?.setTint(ContextCompat.getColor(mActivity, R.color.white))
            toolbar.title = ""
            toolbar.setTitleTextColor(ContextCompat.getColor(mActivity, R.color.white))
        }
    }
    private fun showShimmerLoading() {
        mBinding?.shimmerViewVAS?.run {
            startShimmer()
        }
        mBinding?.shimmerViewVAS?.visibility = View.VISIBLE
    }
    /**
     * Also stops shimmerCount, which is started on each tab change, so one call ends every loading
     * effect.
     */
    private fun hideShimmerLoading() {
        mBinding?.shimmerViewVAS?.run {
            stopShimmer()
        }
        mBinding?.shimmerViewVAS?.visibility = View.GONE
        mBinding?.shimmerCount?.run {
            stopShimmer()
            visibility = View.GONE
        }
    }
    private fun initListeners() {
        mBinding?.tvActiveFilter?.setOnClickListener(this)
        mBinding?.ivBack?.setOnClickListener(this)
    }
    /**
     * Error routing: codes 90603, 90604 and 90605 open the expiry dialog. 90606 shows the empty
     * state with a second button. 90607 shows the content-failed empty state. Any other code, or
     * an error with no data, shows the generic empty state. The header shimmer is hidden in every
     * case.
     */
    private fun handleAPIFailed() {
        mViewModel.apiError.observe(viewLifecycleOwner) {
            it.data?.let { data ->
                when ((data as VASFlashSaleObject).code?.toInt()) {

                    90603,
                    90605,
                    90604 ->
                        flashSaleExpire()

                    90606 -> {
                        apiFailedCase(true)
                    }

                    90607 -> {
                        // This branch also records the code, so the primary button later goes back
                        // instead of retrying the request.
                        mViewModel.getVASFlashSaleContentFailed(object : IDataHandler {
                            override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                                aResults?.let {
                                    val commonNoData = aResults as CommonDialogDisplayData
                                    val noDataDisplayData = CommonNoDataDisplayData(
                                        commonNoData.icon,
                                        commonNoData.title,
                                        commonNoData.desc,
                                        commonNoData.positiveButtonTitle
                                    )

                                    mContentFailedErrorCode = 90607
                                    showEmptyData(noDataDisplayData, false)
                                }

                            }

                            override fun onDataError(aOnError: APIOnError) {
                            }
                        })
                    }
                    else -> {
                        apiFailedCase()
                    }
                }
            } ?: run {
                apiFailedCase()
            }
            hideShimmerLoading()
        }
    }

    /**
     * aShowButton2 becomes isInValid in showEmptyData, which adds the second button only when a
     * primary button text exists.
     */
    private fun apiFailedCase(aShowButton2 : Boolean = false){
        mViewModel.getVASFlashSaleAPIFailed(object :
            IDataHandler {
            override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                aResults?.let {
                    val commonNoData = aResults as CommonDialogDisplayData
                    val noDataDisplayData = CommonNoDataDisplayData(
                        commonNoData.icon,
                        commonNoData.title,
                        commonNoData.desc,
                        commonNoData.positiveButtonTitle
                    )

                    showEmptyData(noDataDisplayData, aShowButton2)
                }
            }
            override fun onDataError(aOnError: APIOnError) {
            }
        })
    }

    /**
     * Reached from the error observer and from the countdown's onFinish; the dialog's request id
     * decides whether closing it leaves the screen.
     */
    private fun flashSaleExpire(){
        mViewModel.getVASFlashSaleExpire(object : IDataHandler {
            override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                aResults?.let {
                    showFailAndError(aRequestId, aResults as CommonDialogDisplayData)
                }
            }
            override fun onDataError(aOnError: APIOnError) {
            }
        })
    }

    /**
     * Only a non-empty category list is stored and shows the tabs; an empty list hides
     * hslFreeVoucher; null categories change neither. Title, banner, timer and items update on
     * every response, including the ones after tab or sort requests.
     */
    private fun handleAPISuccess() {
        mViewModel.flashAllProductData.observe(viewLifecycleOwner) {vasData ->
            vasData?.let { data ->
                data.categories?.let{
                    if(it.isNotEmpty()){
                        mFlashContentCategory = it
                        mBinding?.tlVasListing?.visibility = View.VISIBLE
                        initTabs(it)
                    }else{
                        mBinding?.hslFreeVoucher?.visibility = View.GONE
                    }
                }
                updateUIWithFlashData(data)
            }
        }
    }

    /**
     * Both state and next state are mState. Only the end-of-sale id gets a close action, and the
     * negative button is added only when its title is non-empty.
     */
    private fun showFailAndError(aRequestId : Int, commonDialog: CommonDialogDisplayData?) {

        commonDialog?.run {
                val commonDialogObject = CommonDialogObject()
                commonDialogObject.aRequestId = aRequestId
                commonDialogObject.aImage = icon
                commonDialogObject.aTitle = title
                commonDialogObject.aMessage = desc
                commonDialogObject.aState = mState
                commonDialogObject.aNextState = mState

                if (aRequestId == mFlashSaleEndDRID)
                    commonDialogObject.aCloseAction = true

                val positiveButton = PositiveButtonObject()
                positiveButton.aText = positiveButtonTitle
                commonDialogObject.aPositiveButton = positiveButton

                if (!negativeButtonTitle.isNullOrEmpty()) {
                    val negativeButton = NegativeButtonObject()
                    negativeButton.aText = negativeButtonTitle
                    negativeButton.aTextColor = R.color.pigment_red
                    negativeButton.aBgColor = R.color.orange5
                    commonDialogObject.aNegativeButton = negativeButton
                }

                DialogUtils.showBottomMessageDialog(mActivity, commonDialogObject, this@VASFlashSaleListingFragment, null)
        }
    }

    /**
     * Clears the adapter list in place, which requires the adapter's items to be an ArrayList.
     * Tabs are hidden only when the categories are known and empty. The filter count becomes
     * INVISIBLE, so it keeps its space.
     */
    internal fun showEmptyData(displayData: CommonNoDataDisplayData, isInValid : Boolean ? = false) {

        mBinding?.recyclerview?.showNoRecordFound()

        if(mFlashContentCategory != null && mFlashContentCategory!!.isEmpty()){
            mBinding?.tlVasListing?.visibility = View.GONE
        }
        mBinding?.clFilterCount?.visibility = View.INVISIBLE
        mBinding?.sflBanner?.run {
            stopShimmer()
        }
        mAdapter?.setLayoutType(1)
        (mAdapter?.items as ArrayList<FlashContentItem>).clear()
        mAdapter?.notifyDataSetChanged()
        mBinding?.recyclerview?.run {
            setNoRecordMessages(arrayOf(displayData.title, displayData.desc))
            setNoDataImage(displayData.icon)
            // Without a button text, no button and no callback are set, so the empty state offers
            // no retry.
            if (!displayData.buttontext.isNullOrEmpty()){
                setNoRecordButton(displayData.buttontext)
                if(isInValid == true){
                    setNoRecordButton2(mContext.getString(R.string.got_it))
                }
                setNoRecordActionCallback(this@VASFlashSaleListingFragment)
            }
        }

    }

    /**
     * Blank or whitespace-only names and descriptions fall back to the AppStrings defaults; for
     * example, a name of "  " shows the vasFlashSaleTitle text.
     */
    private fun updateUIWithFlashData(flashData: VASFlashSaleData) {
        mBinding?.run {
            val voucherDefName = AppStrings.getInstance().getString(mActivity, "vasFlashSaleTitle", R.string.ifs)
            val voucherDefDescription = AppStrings.getInstance().getString(mActivity, "vasFlashSaleDescription", R.string.fs)
            val name = flashData.name?.takeIf{it.trim().isNotEmpty()} ?: voucherDefName
            val description = flashData.description?.takeIf { it.trim().isNotEmpty() } ?: voucherDefDescription
            toolbarTitle.text = name
            tvFlashTitle.text = description
            loadBannerImage(flashData.bgImage)
            // Cancelling first ensures that repeated responses never leave two timers updating
            // tvTimer.
            clearCountDown()
            startTimeCountdown(flashData.durationSeconds.toLong(), this)
            setDataOnUI(flashData)
        }
    }

    /**
     * The items are sorted ascending by order unless isSortBy is set; for example, orders 3, 1, 2
     * display as 1, 2, 3. With isSortBy, the list is cast to ArrayList and kept as the server sent
     * it.
     */
    private fun setDataOnUI(items : VASFlashSaleData) {
        items.items?.takeIf { it.isNotEmpty() }?.let {flashItem ->
            mAdapter?.let{adapter ->
                adapter.setLayoutType(1)
                items.stockRange?.let {range -> adapter.setStockRange(range) }
                val list = if(isSortBy) flashItem as ArrayList<FlashContentItem> else ArrayList(flashItem.sortedWith(compareBy<FlashContentItem> { it.order }))
                adapter.setItems(list)
                adapter.notifyDataSetChanged()
                updateVoucherCount(items)
                hideShimmerLoading()
                // Leaves the method, so the run below is reached only when the items are null or
                // empty, or when there is no adapter.
                return
            }
        } ?: run {
            fetchNShowEmptyData()
            hideShimmerLoading()
        }
    }

    private fun fetchNShowEmptyData(){
        mViewModel.showEmptyData(object : IDataHandler {
            override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                aResults?.let {
                    showEmptyData(aResults as CommonNoDataDisplayData)
                }
            }

            override fun onDataError(aOnError: APIOnError) {
            }
        })
    }

    /**
     * Fills the [COUNT] token with the item count; for example, 12 items put "12" where the token
     * stood.
     */
    private fun updateVoucherCount(items: VASFlashSaleData){
        mBinding?.clFilterCount?.visibility = View.VISIBLE
        val format = mContext.resources.getString(R.string.product_count)
        val formatCount =
            format.replace("[COUNT]", items.items?.size.toString(), false)
        SpannableUtils().setOoredoHeavyTextSpanStyle(
            mContext,
            mBinding?.tvVoucherCount,
            formatCount,
            "",
            R.color.black
        )
    }

    /**
     * Attached once, because initTabs returns before this call whenever tabs already exist.
     * Reselecting a tab does nothing.
     */
    private fun setupTabChangeListener() {

        mBinding?.tlVasListing?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                currentTabPos = tab.position
                isSortBy = false
                // The tab position is 0-based and logged as 1-based; the list lookup stays in
                // range because the tabs were built from this list.
                logEvent("click_tab", mFlashContentCategory?.get(tab.position)?.catName ?: "", "", 1, tab.position + 1 , aLabel = mFlashContentCategory?.get(tab.position)?.catName ?: "")
                mAdapter?.setLayoutType(-1)
                mBinding?.run {
                    shimmerCount.run {
                        mBinding?.clFilterCount?.visibility = View.INVISIBLE
                        startShimmer()
                        visibility = View.VISIBLE
                    }
                }
                showProductListShimmer()
                performNecessaryAction(tab)
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) { }
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    private fun initTabs(aCategories: List<FlashContentCategory>) {
        mBinding?.run {
            // Later responses reuse the tabs, so a tab or sort reload never rebuilds them or
            // resets the selection.
            if (tlVasListing.tabCount > 0) {
                return
            }
            tlVasListing.createTabs(getTabs(aCategories))
            // The stored value is a catId from onItemClick, not an index, so it goes into mCatId
            // and is matched by id. It is then reset to -1 so that the next fresh view fetches
            // again.
            if(mViewModel.mFlashSaleTabPosition != -1){
                mCatId = mViewModel.mFlashSaleTabPosition.toString()
                mViewModel.mFlashSaleTabPosition = -1
            }
            redirectToTabPosition(mCatId)
            // selectedTabPosition is -1 when no tab is selected; clamping keeps currentTabPos a
            // valid index for a non-empty list.
            currentTabPos = tlVasListing.selectedTabPosition.coerceAtLeast(0)
            setupTabChangeListener()
        }
    }

    private fun getTabs(categories: List<FlashContentCategory>): ArrayList<TabObject> {
        val tabs = ArrayList<TabObject>()
        categories.forEach {
            tabs.add(TabObject(it.catName, "", ""))
        }
        return tabs
    }

    /**
     * Uses the settings limit when it is non-empty, otherwise "20"; catId and sort default to "".
     */
    private fun tabSelectionAPICall(catID : String ? = "", sort : String ? = "" ){
        val limit : String = if(!mSharedViewModel.getAvailableSettingsObject()?.FLASH_SALE_LIMIT.isNullOrEmpty())
            mSharedViewModel.getAvailableSettingsObject()?.FLASH_SALE_LIMIT.toString()
        else mLimit
        mViewModel.getAllPackages (mContext, catID, sort, limit)
    }

    override fun onItemClick(view: View, position: Int, customObject: Any?, accessControl: Int) {

        // Guests get a popup and no navigation. Storing the item's catId lets the recreated view
        // reopen on the same tab.
        if(customObject is FlashContentItem){
            if(!mActivity.isMyIM3User()){
                mActivity.showGuestAgnosticPopUp()
                return
            }
            mViewModel.mFlashSaleTabPosition = customObject.catId ?: -1
            customObject.title = customObject.name
            // Item position and tab position are both logged 1-based.
            logEvent("click_product",mFlashContentCategory?.get(currentTabPos)?.catName ?: "" ,"" ,position + 1, (mBinding?.tlVasListing?.selectedTabPosition ?: 0) + 1 ,customObject.url, customObject.name, aAny = customObject)
            DeeplinkHandler.redirectToPage(mActivity, customObject)
        }
    }
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvActiveFilter -> {
                logEvent("click_btn",mFlashContentCategory?.get(currentTabPos)?.catName ?: "",aNextState = "popupview", aLabel = mBinding?.tvActiveFilter?.text.toString())
                showFilterDialogs()
            }

            R.id.ivBack -> {
                logEvent("click_back", mFlashContentCategory?.get(currentTabPos)?.catName ?: "", aLabel = "back")
                mActivity.back()
            }

            // Draws ivListVas to a bitmap, takes its centre colour and applies it as the
            // collapsing toolbar's scrim.
            R.id.toolbar, R.id.ctbl, R.id.ivListVas ->
            {
                mBinding?.let { binding ->
                    getBitmapFromViewUsingCanvas(binding.ivListVas)?.let {
                        mStatusBarColor = getStatusBarCommonColor(it)
                        updateStatusBarColor("imageLoaded")
                        // getStatusBarCommonColor returns the #AARRGGBB form, which parseColor
                        // accepts.
                        binding.ctbl.setContentScrimColor(Color.parseColor(mStatusBarColor))
                    }
                }
            }
        }
    }


    /**
     * aTimer is in seconds. Under one day, a ticking hh:mm:ss countdown is shown; for example,
     * 3725 s gives 3,725,000 ms, which shows "01:02:05". From one day up, static text is shown
     * instead; toDays truncates, so 90000 s is 1 day and uses the singular string, while 200000 s
     * is 2 days.
     */
    private fun startTimeCountdown(aTimer: Long, aBinding : FragmentVasFlashSaleListingBinding) {

        val totalTime = aTimer * 1000
        val days : Long = TimeUnit.MILLISECONDS.toDays(totalTime)
        aBinding.clFlashSale.visibility  = View.VISIBLE

        if (days < 1) {
            val timer = @SuppressLint("DefaultLocale")
            object : CountDownTimer(totalTime, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    try {
                        val hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
                        val minutes =
                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished - TimeUnit.HOURS.toMillis(
                                hours
                            ))
                        val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished - TimeUnit.HOURS.toMillis(
                            hours) - TimeUnit.MINUTES.toMillis(minutes))
                        val formattedTime = String.format("%02d:%02d:%02d", hours, minutes, seconds)
                        aBinding.tvTimer.text = formattedTime
                    } catch (e: Exception) {
                        TraceUtils.logException(e)
                    }
                }

                // At zero the timer hides the flash block and asks for the expiry dialog.
                override fun onFinish() {
                    try {
                        aBinding.tvTimer.text = "00:00:00"
                        aBinding.clFlashSale.visibility = View.GONE
                        flashSaleExpire()
                    } catch (e: Exception) {
                        TraceUtils.logException(e)
                    }
                }
            }
            // start() returns the same timer; it is kept so clearCountDown can cancel it.
            mCountDownTimer = timer.start()
        } else {
            val daysCount = AppStrings.getInstance().getString(mActivity, "voucherDaysLeft", R.string.days_flash_sale, days.toString())
            aBinding.tvTimer.text = if(days.toInt() == 1) AppStrings.getInstance().getString(mActivity, "voucherDayLeft", R.string.day_flash_sale, days.toString()) else daysCount
        }

    }

    /**
     * Offers two choices, ids 101 and 102, which onOK maps to sort orders; the subcategory is the
     * current tab's name.
     */
    private fun showFilterDialogs() {
        val sortByList = arrayListOf<DialogListItem>()
        sortByList.add(DialogListItem(101, -1, mContext.getString(R.string.lp)))
        sortByList.add(DialogListItem(102, -1, mContext.getString(R.string.hp)))
        val listDialogObject = ListDialogObject()
        listDialogObject.run {
            aRequestId = mSortByAscAndDec
            isCloseRequired = true
            aTitle = mContext.resources.getString(R.string.sort)
            aItems = sortByList
            aState = mState
            aNextState = mState
            aCategory = mCategory
            aSubCategory = mFlashContentCategory?.get(currentTabPos)?.catName ?: ""
        }
        DialogUtils.showListDialog(
            mActivity,
            listDialogObject,
            this@VASFlashSaleListingFragment,
            null
        )
    }

    override fun onOK(aRequestId: Int, aObject: Any?) {

        if (aRequestId == mSortByAscAndDec) {

            val mSortBy: String
            val dialogListItem = aObject as DialogListItem
            // The chosen text replaces the filter label even for ids outside 101 and 102, which
            // send no request.
            mBinding?.tvActiveFilter?.run {
                text = dialogListItem.aText
            }

            when (dialogListItem.aId) {

                101 -> {
                    mSortBy = DESCENDING
                    sortItems(mSortBy)
                }

                102 -> {
                    mSortBy = ASCENDING
                    sortItems(mSortBy)
                }
            }
        }

        // OK and cancel on the end-of-sale dialog both leave the screen.
        if (aRequestId == mFlashSaleEndDRID)
            mActivity.back()
    }

    override fun onCancel(aRequestId: Int, aObject: Any?) {
        if (aRequestId == mFlashSaleEndDRID)
            mActivity.back()
    }

    /**
     * Uses the selected tab's category id and sets isSortBy before the request, so the response
     * keeps its order.
     */
    private fun sortItems(mSort : String) {

        val catId = mBinding?.tlVasListing?.selectedTabPosition?.let { mFlashContentCategory?.get(it)?.catId?.toString() }
        mAdapter?.setLayoutType(-1)
        showProductListShimmer()
        isSortBy = true
        tabSelectionAPICall(catId, mSort)
    }

    private fun loadBannerImage(url : String ?){
        mBinding?.run {
            if(url != null){
                val banner = url?.replace(" ","%20")
            }
            // Both callbacks hide the banner shimmer and return false, so the image library still
            // applies the result to ivListVas.
            AppImageUtils().loadImageResource(mContext, ivListVas, url, object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Drawable>, aIsFirstResource: Boolean): Boolean {

                    e?.let { TraceUtils.logException(it) }
                    sflBanner.stopShimmer()
                    sflBanner.visibility = View.GONE
                    return false
                }

                override fun onResourceReady(resource: Drawable?, model: Any, target: Target<Drawable>, dataSource: DataSource, aIsFirstResource: Boolean): Boolean {
                    sflBanner.stopShimmer()
                    sflBanner.visibility = View.GONE

                    // Posted 10 ms later, so the drawable is on ivListVas before it is drawn into
                    // a bitmap for colour sampling.
                    Handler(Looper.getMainLooper()).postDelayed({
                        toolbar.performClick()
                        ctbl.performClick()
                        ivListVas.performClick()
                    }, 10)

                    return false
                }

            })
        }
    }

    /**
     * Resets the filter label, because a new tab loads unsorted; "0" is the category id when none
     * is known.
     */
    private fun performNecessaryAction(tab: TabLayout.Tab){
        mBinding?.tvActiveFilter?.run {
            text =  mContext.resources.getString(R.string.sort_by)
        }
        val catId = mFlashContentCategory?.get(tab.position)?.catId?.toString() ?: "0"
        tabSelectionAPICall(catId)
    }

    /**
     * Cancels the timer, whose callbacks hold the binding passed to startTimeCountdown.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
        mActivity.setTopPadding()
        clearCountDown()
    }

    override fun onResume() {
        super.onResume()
        logEvent("screenview",mCategory,"",1, 1)
        updateStatusBarColor("onResume")
    }

    /**
     * Every event uses mState as its state; 2 is passed through to the activity's logger
     * unchanged.
     */
    private fun logEvent(aEventName: String, aCategory: String, aSubCategory: String = "", aOrder: Int = 1, aTabOrder: Int = 1, aNextState:String = "",aLabel: String = "", aAny: Any? = null) {
        val event =
            EventObject(
                mState,
                aCategory,
                aSubCategory,
                aEventName,
                EventProperties(
                    aOrder = aOrder,
                    aTabOrder = aTabOrder,
                    aNextState = aNextState,
                    aLabel = aLabel
                )
            )
        mActivity.logEvent(event, 2, aAny)
    }

    private fun clearCountDown(){
        mCountDownTimer?.run {
            cancel()
        }
        mCountDownTimer = null
    }

    /**
     * After a 90607 error, the button leaves the screen; otherwise it restarts the shimmers and
     * reloads the current tab.
     */
    override fun onRecordButtonClicked(aLabel: String) {
        mAdapter?.setLayoutType(-1)
        logEvent("click_btn_primary",mFlashContentCategory?.get(currentTabPos)?.catName ?: "", aNextState = "", aLabel = aLabel)

        if(mContentFailedErrorCode == 90607){
            mActivity.back()
            return
        }

        mBinding?.shimmerViewVAS?.run {
            startShimmer()
        }

        mBinding?.shimmerViewVAS?.visibility = View.VISIBLE
        showProductListShimmer()
        val catId = mFlashContentCategory?.get(currentTabPos)?.catId?.toString() ?: "0"
        tabSelectionAPICall(catId)
    }

    /**
     * Fills the grid with aCount blank items, 6 by default, as placeholders, and hides any
     * no-record view they replace.
     */
    private fun showProductListShimmer(aCount :Int = 6){
        val data = ArrayList<FlashContentItem>()
        for (i in 0 until aCount) {
            data.add(FlashContentItem())
        }
        mBinding?.run {
            recyclerview?.hideNoRecordFound()
        }
        mAdapter?.setItems(data)
        mAdapter?.notifyDataSetChanged()

    }

    /**
     * The second empty-state button logs its label and leaves the screen.
     */
    override fun onRecordButtonClicked2(aLabel: String) {
        logEvent("click_btn",mFlashContentCategory?.get(currentTabPos)?.catName ?: "", aNextState = "", aLabel = aLabel)
        mActivity.back()
    }

    /**
     * Formats the centre pixel as #AARRGGBB; for example, opaque red 0xFFFF0000 gives "#FFFF0000".
     * It also stores the result in mStatusBarColor.
     */
    private  fun getStatusBarCommonColor(bitmap: Bitmap): String {
        val pixel = bitmap.getPixel((bitmap.width) / 2, (bitmap.height) / 2)
        val statusbarCommonColor = String.format("#%08X", pixel)

        if(statusbarCommonColor.trim().isNotEmpty()){
            mStatusBarColor = statusbarCommonColor
        }

        return mStatusBarColor
    }

    /**
     * Renders the view at its current size into an ARGB_8888 bitmap.
     */
    private fun getBitmapFromViewUsingCanvas(view: View): Bitmap? {
            val returnedBitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(returnedBitmap))
            return returnedBitmap
    }

    override fun onPause() {
        super.onPause()
        updateStatusBarColor("onPause")
    }

    private fun updateStatusBarColor(isFrom: String){
    }

    /**
     * Masks off alpha and keeps six hex digits; for example, 0xFFFFFFFF becomes "#FFFFFF".
     */
    private fun getColorHex(): String {
        val argb = ContextCompat.getColor(mContext, R.color.white)

        return String.format("#%06X", (0xFFFFFF and argb))
    }

    /**
     * Logs the same click_back event as the ivBack button.
     */
    override fun onStartIconClick() {
        super.onStartIconClick()
        logEvent("click_back", mFlashContentCategory?.get(currentTabPos)?.catName ?: "", aLabel = "back")
    }

}
