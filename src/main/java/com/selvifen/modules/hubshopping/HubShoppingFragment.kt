/*
 * Shows a paged grid of shopping products split into category tabs, with sort and filter dialogs
 * on top. Categories are fetched first through the view model, and their success builds the tab
 * row. Selecting a tab sets selectedCategory and selectedCategoryUrl and reloads the list from
 * offset 0. Each page request sends mStart and a page size of 10, and the results pile up in the
 * view model's product list, which also rebuilds the screen when only the view is recreated.
 * Scrolling to the bottom fetches the next page while isLoading blocks overlapping requests, and a
 * second adapter shows placeholder tiles while requests are pending.
 */
package com.selvifen.modules.hubshopping

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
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
import com.selvifen.dialogs.ProductListFilterDialog
import com.selvifen.dialogs.adapter.FilterSelectedCategoryAdapter
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.dialogs.model.DialogListItem
import com.selvifen.dialogs.model.ListDialogObject
import com.selvifen.extensions.gone
import com.selvifen.extensions.visible
import com.selvifen.modules.hubshopping.adapter.HubShoppingAdapter
import com.selvifen.modules.hubshopping.model.HubShopCategory
import com.selvifen.modules.hubshopping.model.HubShoppingData
import com.selvifen.modules.hubshopping.model.ProductListFilters
import com.selvifen.modules.hubshopping.model.ProductListPagination
import com.selvifen.modules.hubshopping.model.ProductListRequest
import com.selvifen.modules.hubshopping.viewmodel.HubShoppingViewModel
import com.selvifen.modules.rewards.impoin.model.Filter
import com.selvifen.modules.rewards.impoin.model.FilterCategory
import com.selvifen.modules.rewards.impoin.model.FilterData
import com.selvifen.modules.rewards.impoin.model.FilterSubCategory
import com.selvifen.modules.rewards.impoin.model.SelectedFilterItem
import com.selvifen.network.response.APIOnError
import com.selvifen.uitemplates.callbacks.TemplateEvent
import com.selvifen.utils.DialogUtils
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.SpannableUtils
import com.selvifen.utils.TraceUtils
import com.google.android.material.tabs.TabLayout
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentHubShoppingBinding
import com.ixranix.dynamicstrings.AppStrings

/**
 * Implements all these callback interfaces so that one instance receives view clicks, list-dialog
 * OK and cancel, filter dialog results, removal of selected-filter chips, retry button clicks and
 * template events.
 */
class HubShoppingFragment: BaseFragment(), View.OnClickListener,
    IDialogCallbacks, ProductListFilterDialog.FilterDialogCallBack,
    FilterSelectedCategoryAdapter.ActionCallBack, CustomRecyclerView.NoRecordActionCallBack, TemplateEvent {
    private val mViewModel: HubShoppingViewModel by viewModels()
    private var mPageTitleName: String = ""
    /**
     * Defaults to "0" unless an "index" argument is given. It is passed to getCategories and built
     * into the see-all URL in onCreate.
     */
    private var mIndex: String? = "0"
    /**
     * Name of the subcategory tab to open first. setUpCategoryTab clears it once matched, so it
     * applies to the first tab build only.
     */
    private var mSubCategory: String = ""
    /**
     * Value sent as the sort field of each product request, either ascText or descText, or empty
     * for no sort. mSortByValue holds the label shown on tvListFilter, and both are saved across
     * recreation.
     */
    private var mSortBy: String = ""
    private var mSortByValue: String = ""
    /**
     * Total product count reported by the view model after each page. The scroll listener stops
     * requesting pages once the adapter holds this many items.
     */
    private var totalRecords: Int = 0
    private var mPartnerCode: String? = null
    private var mBinding: FragmentHubShoppingBinding? = null
    private var hubShoppingAdapter: HubShoppingAdapter? = null
    private var shimmerListAdapter: HubShoppingAdapter? = null
    /**
     * Offset of the next page request. After each page it equals the number of products cached in
     * the view model, and refreshList, resetFilter and tab changes set it back to 0.
     */
    private var mStart: Int = 0
    private val itemsPerPage: Int = 10
    /**
     * Adapter position of the last clicked product. It is restored from the bundle and scrolled to
     * when the view is rebuilt from cached data.
     */
    private var selectedProductPosition: Int = 0

    /**
     * Tab labels in tab order. Index 0 is the localized "all" string, and index i > 0 is
     * categoryList[i - 1], so tab positions map back to categories by subtracting one.
     */
    var typesOfKey = arrayListOf<String>()
    /**
     * Built by getFilter from filters. The isSelected flags of its subcategories mirror the
     * current selection, and an empty list means the filter options have not been fetched yet.
     */
    private var filterData = arrayListOf<FilterData>()
    private var filters = arrayListOf<Filter>()
    private var mSelectedFilterItem: ArrayList<SelectedFilterItem> = arrayListOf()
    /**
     * True from loadMoreItems until that page arrives. The product handler uses it to choose
     * between appending the page and replacing the list.
     */
    private var isLoading = false
    /**
     * Set in onPause and cleared in onResume and after a rebuild. While true, a tab selection does
     * not fetch a page and only moves mStart to the cached count, so tabs reselected while the
     * view is rebuilt do not reload the list.
     */
    private var isPageReloaded = false
    private var ascText = "ASC"
    private var descText = "DESC"
    /**
     * State name attached to every event sent through the private logEvent.
     */
    private val mState = "shopping_category_page"
    private var selectedCategory = ""
    private var selectedCategoryUrl = ""
    /**
     * URL used for the "all" tab, position 0.
     */
    private var mMoreUrlFromTemplateSeeAll = ""
    private var mCategoryListUrl = ""

    // Dialog
    private val mProductListSortDRId = 1

    /**
     * Reads the arguments in an order where later keys override earlier ones. "title" replaces
     * "pageTitleName", and a non-empty dynamic string for "txtId" replaces both.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mPageTitleName = it.getString("pageTitleName", "")
            mMoreUrlFromTemplateSeeAll = it.getString("moreUrl", "")
            mCategoryListUrl = it.getString("categoryListUrl", "")

            if (null != it.getString("title"))
                mPageTitleName = it.getString("title") as String

            if (null != it.getString("txtId")) {
                val mText: String = AppStrings.getInstance().getString(it.getString("txtId") as String)
                if (mText.isNotEmpty())
                    mPageTitleName = mText
            }

            mPartnerCode = it.getString("pCode")

            if (null != it.getString("index"))
                mIndex = it.getString("index")

            // The "index" argument has already been applied at this point, so catId "12", pCode
            // "P" and index "3" give "/shopping/12?pcode=P&index=3". This replaces any "moreUrl"
            // argument.
            if (null != it.getString("catId") && null != mPartnerCode) {
                val catId = it.getString("catId")
                mMoreUrlFromTemplateSeeAll = "/shopping/" + catId + "?pcode=" + mPartnerCode + "&index=" + mIndex
            }

            // Only a non-empty subCatId is kept, so a blank value cannot match a category name in
            // setUpCategoryTab.
            if (null != it.getString("subCatId")
                && it.getString("subCatId")!!.isNotEmpty()
            )
                mSubCategory = it.getString("subCatId") as String
        }
    }

    /**
     * Saves the filter, tab, sort and paging state. The product and category lists are not saved
     * here; they live in the view model.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.apply {
            putParcelableArrayList(FILTER_DATA, filterData)
            putParcelableArrayList(FILTERS, filters)
            putParcelableArrayList(SELECTED_FILTER_ITEM, mSelectedFilterItem)
            putStringArrayList(TYPES_OF_KEY, typesOfKey)
            putString(SELECTED_CATEGORY, selectedCategory)
            putString(SELECTED_CATEGORY_URL, selectedCategoryUrl)
            putString(BUNDLE_KEY_MORE_URL_FROM_SEE_ALL, mMoreUrlFromTemplateSeeAll)
            putString(BUNDLE_KEY_PAGE_TITLE, mPageTitleName)
            putString(BUNDLE_KEY_SORT_BY, mSortBy)
            putString(BUNDLE_KEY_SORT_BY_VALUE, mSortByValue)
            putInt(BUNDLE_KEY_START, mStart)
            putInt(BUNDLE_KEY_SELECTED_PRODUCT_POSITION, selectedProductPosition)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Restores what onSaveInstanceState wrote. Missing lists fall back to empty ones and
        // missing ints to 0.
        savedInstanceState?.apply {
            // On API 33 and above, the typed getParcelableArrayList overload is used; older
            // releases fall back to the untyped one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                filterData = getParcelableArrayList(FILTER_DATA, FilterData::class.java)
                    ?: arrayListOf()
                filters = getParcelableArrayList(FILTERS, Filter::class.java) ?: arrayListOf()
                mSelectedFilterItem =
                    getParcelableArrayList(SELECTED_FILTER_ITEM, SelectedFilterItem::class.java)
                        ?: arrayListOf()
            } else {
                filterData = getParcelableArrayList(FILTER_DATA) ?: arrayListOf()
                filters = getParcelableArrayList(FILTERS) ?: arrayListOf()
                mSelectedFilterItem = getParcelableArrayList(SELECTED_FILTER_ITEM) ?: arrayListOf()
            }

            typesOfKey = getStringArrayList(TYPES_OF_KEY) ?: arrayListOf()
            selectedCategory = getString(SELECTED_CATEGORY, "")
            selectedCategoryUrl = getString(SELECTED_CATEGORY_URL, "")
            mMoreUrlFromTemplateSeeAll = getString(BUNDLE_KEY_MORE_URL_FROM_SEE_ALL, "")
            mPageTitleName = getString(BUNDLE_KEY_PAGE_TITLE, "")
            mSortBy = getString(BUNDLE_KEY_SORT_BY, "")
            mSortByValue = getString(BUNDLE_KEY_SORT_BY_VALUE, "")
            mStart = getInt(BUNDLE_KEY_START)
            selectedProductPosition = getInt(BUNDLE_KEY_SELECTED_PRODUCT_POSITION)
        }
        // Inflates with the fragment's own layoutInflater and no parent container.
        mBinding = FragmentHubShoppingBinding.inflate(layoutInflater)
        return mBinding?.root
    }

    /**
     * Detaches both adapters from their recycler views before dropping the binding. After this,
     * every call made through mBinding?. in late callbacks does nothing.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mBinding?.crvProductList?.rvCustomList?.adapter = null
        mBinding?.crvShimmerList?.rvCustomList?.adapter = null
        mBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sets the host header to a back-arrow icon with the page title.
        mListener?.onFragmentInteraction(
            HeaderTypes.IMAGE_TEXT,
            R.drawable.ic_arrow_left,
            mPageTitleName,
            -1,
            "",
            true
        )

        mBinding?.rlFilter?.setOnClickListener(this)
        mBinding?.tvListFilter?.setOnClickListener(this)

        mBinding?.rlFilter?.setFilterModule(1)
        mBinding?.rlFilter?.showFilterText(false)

        setAdapter()
        scrollListener()
        // An empty category cache means a first load: show placeholders, point the "all" tab at
        // the see-all URL and fetch categories. Otherwise the view model outlived the view, and
        // the screen is rebuilt from its cached lists without a category request.
        if (mViewModel.getAvailableCategoryList().isEmpty()) {
            showCategoryShimmer()
            showProductListShimmer(4)
            selectedCategoryUrl = mMoreUrlFromTemplateSeeAll
            mViewModel.getCategories(mContext, getCategoriesDataHandler(), mPartnerCode, mIndex, mCategoryListUrl)
        } else {
            hideCategoryShimmer()
            hideProductListShimmer()
            setUpCategoryTab(mViewModel.getAvailableCategoryList())
            if (mSelectedFilterItem.size > 0) {
                showFilterCount(mSelectedFilterItem.size)
            }
            // Restores the cached products first so that scrolling to the last clicked position
            // has items to land on.
            setUpProductListonReloadPage(mViewModel.getAvailableProductList())
            mBinding?.crvProductList?.rvCustomList?.scrollToPosition(selectedProductPosition)
            if (mSortByValue.isNotEmpty()) {
                mBinding?.tvListFilter?.text = mSortByValue
            }

            // Clears the flag set by onPause once the tab rebuild is done, so later tab taps fetch
            // again.
            isPageReloaded = false
        }
    }

    /**
     * Shows the cached product list and its total count. With an empty cache, the list and filter
     * row keep their current visibility.
     */
    private fun setUpProductListonReloadPage(fetchedProductList: ArrayList<HubShoppingData>) {
        totalRecords = mViewModel.getTotalProductCount()
        setTotalProductCount(totalRecords)
        if (fetchedProductList.isNotEmpty()) {
            mBinding?.crvProductList?.visible()
            mBinding?.clFilter?.visible()
            hubShoppingAdapter?.setItems(fetchedProductList)
            hubShoppingAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Replaces the [COUNT] placeholder in the string resource with the number, so 25 appears in
     * place of [COUNT], and hands the text to SpannableUtils for styling in black.
     */
    private fun setTotalProductCount(totalCount: Int) {
        SpannableUtils().setBoldTextSpanStyle(
            context,
            mBinding?.tvFoundPackageCount,
            mContext.resources.getString(R.string.product_count_text).replace("[COUNT]", totalCount.toString()),
            "",
            R.color.black
        )
    }

    /**
     * On success, caches the categories and resets the labels to just "all". This makes
     * setUpCategoryTab take its append branch, after which the first page is requested.
     */
    private fun getCategoriesDataHandler(): IDataHandler {
        return object : IDataHandler {
            override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                val categoryList = aResults as ArrayList<HubShopCategory>
                mViewModel.setCategoryList(categoryList)
                typesOfKey.clear()
                typesOfKey.add(mContext.getString(R.string.all))
                hideCategoryShimmer()
                setUpCategoryTab(categoryList)
                showProductListShimmer(4)
                callProductListApi()
            }

            /**
             * Shows the API message with a retry button. Its click goes to onRecordButtonClicked,
             * which requests the categories again.
             */
            override fun onDataError(aOnError: APIOnError) {
                hideCategoryShimmer()
                showApiFailedState(aOnError)
            }

        }
    }

    /**
     * With more than one label already present (restored from the bundle or kept from an earlier
     * build), the tabs are rebuilt and the tab labelled selectedCategory is selected, falling back
     * to 0.
     */
    private fun setUpCategoryTab(categoryList: ArrayList<HubShopCategory>){
        if(typesOfKey.size > 1){
            var tindex = 0
            typesOfKey.forEachIndexed { index, item ->
                if(item == selectedCategory){
                    tindex = index
                }
            }
            mBinding?.tlCategoryTabLayout?.createTabs(getTabs(typesOfKey))
            handleTabChange(categoryList)
            moveToSpecificTab(tindex)
        } else {
            // Otherwise, category names are appended after "all", and null names are skipped. The
            // tab matching mSubCategory is offset by one for "all", so categories [A, B, C] with
            // mSubCategory "B" open tab 2.
            var tindex = 0
            categoryList.forEachIndexed { index, item ->
                item.name?.let{
                    if(item.name == mSubCategory){
                        mSubCategory = ""
                        tindex = index+1
                    }
                    typesOfKey.add(it)
                }
            }
            mBinding?.tlCategoryTabLayout?.createTabs(getTabs(typesOfKey))
            handleTabChange(categoryList)
            moveToSpecificTab(tindex)
        }
        // The filter button is shown only once tabs exist.
        mBinding?.rlFilter?.visible()
    }

    /**
     * Registers the tab listener, which drives category changes. The categoryList captured here
     * resolves tab positions to category name and URL.
     */
    private fun handleTabChange(categoryList: ArrayList<HubShopCategory>) {
        mBinding?.tlCategoryTabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Each selection starts paging over, scrolls to the top and hides the filter row
                // until results arrive.
                mStart = 0
                mBinding?.nestedScrollView?.smoothScrollTo(0, 0)
                mBinding?.clFilter?.gone()
                tab.apply {
                    // Switching to a different category (compared ignoring case) clears every
                    // filter choice and its isSelected flag. Reselecting the current label, as
                    // happens during restore or from updateFiltersData, keeps them.
                    if (!selectedCategory.equals(typesOfKey[position], true)) {
                        resetFilter()
                        for (i in filterData.indices) {
                            filterData[i].run {
                                for (j in subcategory.indices) {
                                    subcategory[j].isSelected = false
                                }
                            }
                        }
                    }
                    if (position == 0) {
                        selectedCategory = typesOfKey[position]
                        selectedCategoryUrl = mMoreUrlFromTemplateSeeAll
                    } else {
                        selectedCategory = categoryList[position-1].name.toString()
                        selectedCategoryUrl = categoryList[position-1].url.toString()
                    }
                    isLoading = false
                    // The list stays hidden until the product handler makes it visible again.
                    mBinding?.crvProductList?.gone()
                    // During a rebuild (isPageReloaded true) no request is made, and mStart
                    // continues after the cached items so the next scroll page follows them.
                    if(isPageReloaded == false) {
                        refreshList()
                    } else {
                        mStart = mViewModel.getAvailableProductList().size
                    }
                    logEvent("click_tabOutline", selectedCategory, "shopping", aLabel = selectedCategory)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    /**
     * Selects the tab, then scrolls the tab row so that tab is centred: scrollX = left - (rowWidth
     * - tabWidth) / 2. For example, left 600, row 1080 and tab 200 give 600 - 440 = 160.
     */
    private fun moveToSpecificTab(indexToMove: Int) {
        mBinding?.tlCategoryTabLayout?.getTabAt(indexToMove)?.select()
        val targetTab = mBinding?.tlCategoryTabLayout?.getTabAt(indexToMove)?.view
        targetTab?.let {
            val targetX = it.left
            val tabLayoutWidth = mBinding?.tlCategoryTabLayout?.width ?: 0
            val tabWidth = it.width
            val scrollX = targetX - (tabLayoutWidth - tabWidth) / 2
            mBinding?.tlCategoryTabLayout?.smoothScrollTo(scrollX, 0)
        }
    }

    /**
     * Handles one page of products for both first loads and appended pages.
     */
    private fun getProductListDataHandler(): IDataHandler {
        return object : IDataHandler {
            override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                aResults?.let {
                    val list = it as ArrayList<HubShoppingData>
                    hideProductListShimmer()
                    mBinding?.crvProductList?.visible()
                    mBinding?.clFilter?.visible()
                    // keep the loaded products in the view model
                    mViewModel.getAvailableProductList().addAll(list)
                    hubShoppingAdapter?.apply {
                        // When not paging (first page, refresh or tab change), the adapter items
                        // are replaced. When paging, the page is appended and only the new range
                        // is notified, so 10 shown items plus 10 new ones insert at positions 10
                        // to 19; isLoading is then cleared to allow the next page.
                        if (!isLoading) {
                            setItems(list)
                            notifyDataSetChanged()
                        } else {
                            val insertStart = itemCount
                            val newList = getItems() + list
                            setItems(newList as ArrayList<HubShoppingData>)
                            notifyItemRangeInserted(insertStart, list.size)
                            isLoading = false
                        }
                    }

                    // The next offset is the cached count, for example 20 after two pages of 10.
                    mStart = mViewModel.getAvailableProductList().size
                    // An empty page shows the search-empty message when filters are applied and
                    // the general empty message otherwise.
                    if (list.isEmpty()) {
                        if (mSelectedFilterItem.isNotEmpty()) showSearchEmptyState()
                        else showListEmptyState()
                    }

                    totalRecords = mViewModel.getTotalProductCount()
                    setTotalProductCount(totalRecords)
                }
            }

            /**
             * A failed page shows the general empty state instead of the error text.
             */
            override fun onDataError(aOnError: APIOnError) {
                mBinding?.crvProductList?.visible()
                hideProductListShimmer()
                showListEmptyState()
            }
        }
    }

    /**
     * Hides the filter row, then fills the empty state with content the view model returns. Errors
     * leave the list as it is.
     */
    private fun showListEmptyState() {
        mBinding?.clFilter?.gone()
        mViewModel.getEmptyData(object : IDataHandler {
            override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                aResults?.let {
                    showEmptyData(it as CommonNoDataDisplayData)
                }
            }

            override fun onDataError(aOnError: APIOnError) {

            }
        })
    }
    /**
     * Unlike showListEmptyState, this keeps the filter row visible so the filters can still be
     * changed.
     */
    private fun showSearchEmptyState() {
        mViewModel.showSearchNoData(object : IDataHandler {
            override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                aResults?.let {
                    showEmptyData(it as CommonNoDataDisplayData)
                }
            }
            override fun onDataError(aOnError: APIOnError) {

            }
        })
    }

    /**
     * Fires on reaching the bottom: bottomDetector is the content height minus the viewport
     * height, so 3000 and 1800 give 1200. It acts only on a downward scroll at or past that point.
     */
    private fun scrollListener() {
        mBinding?.nestedScrollView?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, oldScrollY ->
            // Get the total height of the content inside the NestedScrollView
            v.getChildAt(v.childCount - 1)?.let { child ->
                val bottomDetector: Int = child.measuredHeight - v.measuredHeight

                // Check if the scroll reached the bottom
                if (scrollY >= bottomDetector && scrollY > oldScrollY) {
                    // Loads a page only when none is in flight and fewer items are shown than
                    // totalRecords, so scrolling stops fetching once all items are loaded.
                    if (!isLoading) {
                        val productCount = hubShoppingAdapter?.itemCount ?: 0
                        if(productCount < totalRecords) {
                            loadMoreItems()
                        }
                    }
                }
            }
        })
    }

    /**
     * isLoading is set before the request so that its success appends instead of replacing. Two
     * placeholder tiles show while it loads.
     */
    private fun loadMoreItems() {
        isLoading = true
        showProductListShimmer(2)
        callProductListApi()
    }

    override fun onStartIconClick() {
        super.onStartIconClick()
        logEvent("click_back", selectedCategory, "shopping", aLabel = "back button")
    }

    /**
     * Sets up two adapters with the same grid and tile size: the product list with layout type 1
     * and a click handler, and the placeholder list with layout type -1. The grid uses 4 columns
     * on a foldable device and 2 otherwise. Any exception is logged, not thrown.
     */
    private fun setAdapter() {
        try {
            mBinding?.crvProductList?.let { crvProductList ->
                hubShoppingAdapter = HubShoppingAdapter(mContext).apply {
                    crvProductList.recyclerLayoutTypeGrid(
                        3,
                        if (mActivity.isFoldDevice) 4 else 2
                    )
                    setMWidth(JavaUtils().getSizeByViewport(158, mContext))
                    setMHeight(JavaUtils().getSizeByViewport(270, mContext))
                    // Resolves the clicked tile's adapter position and ignores a negative one. It
                    // stores the position for restore, logs the click and opens the product
                    // details page with the item under "productdetail".
                    setOnClickListener {
                        val position =
                            mBinding?.crvProductList?.rvCustomList?.getChildAdapterPosition(it)
                        if (position != null && position < 0) return@setOnClickListener
                        selectedProductPosition = position ?: 0
                        position?.let {
                            val item = getItems()[it]
                            logEvent("click_product", selectedCategory, "shopping", aNextState = "Product_popup_drawer", aLabel = item.title.toString(), aAny = item)
                            val bundle =
                                Bundle().apply {
                                    putParcelable("productdetail", item)
                                }
                            DeeplinkHandler.redirectToPage(
                                mActivity,
                                "PRODUCT_DETAILS",
                                bundle
                            )
                        }
                    }
                    setLayoutType(1)
                    crvProductList.setAdapter(this)
                }
            }
            mBinding?.crvShimmerList?.let { crvShimmerList ->
                shimmerListAdapter = HubShoppingAdapter(mContext).apply {
                    crvShimmerList.recyclerLayoutTypeGrid(
                        3,
                        if (mActivity.isFoldDevice) 4 else 2
                    )
                    setMWidth(JavaUtils().getSizeByViewport(158, mContext))
                    setMHeight(JavaUtils().getSizeByViewport(270, mContext))
                    setLayoutType(-1)
                    crvShimmerList.setAdapter(this)
                }
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    /**
     * Shows the API status message, a no-data image and a retry button wired to this fragment.
     */
    private fun showApiFailedState(apiError: APIOnError) {
        mBinding?.crvProductList?.visible()
        hideProductListShimmer()
        mBinding?.crvProductList?.let {
            it.setNoRecordMessages(arrayOf(apiError.statusDesc))
            it.setNoDataImage(R.drawable.ic_no_data_found)
            it.setNoRecordButton(mContext.resources.getString(R.string.retry))
            it.setNoRecordActionCallback(this)
        }
    }

    /**
     * Builds one list row per sort option, keeping its id and localized text. The dialog's request
     * id routes the choice to onOK, and the state turns spaces in the page title into underscores,
     * so "Top Deals" gives "shopping_Top_Deals".
     */
    private fun showProductListSortPopup(sortFilterData: Filter) {
        val listItems = arrayListOf<DialogListItem>()
        val mDataList = sortFilterData.options
        for (item in mDataList) {
            listItems.add(DialogListItem().apply {
                aId = item.id
                aText = mActivity.getDelimeterStringBasedOnLanguage(mContext, item.`val`)
            })
        }
        val dialogObject = ListDialogObject().apply {
            aRequestId = mProductListSortDRId
            aTitle = mActivity.getDelimeterStringBasedOnLanguage(mContext, sortFilterData.title).toString()
            aItems = listItems
            aState = "shopping_" + mPageTitleName.replace(" ", "_")
            aNextState = "shopping_" + mPageTitleName.replace(" ", "_")
            aSubCategory = "shopping"
        }
        DialogUtils.showListDialog(mActivity, dialogObject, this@HubShoppingFragment, null)
    }

    /**
     * Shows the title and description as two messages, plus the icon.
     */
    private fun showEmptyData(aStatusDesc: CommonNoDataDisplayData) {
        mBinding?.crvProductList?.let {
            it.setNoRecordMessages(arrayOf(aStatusDesc.title, aStatusDesc.desc))
            it.setNoDataImage(aStatusDesc.icon)
        }
    }

    /**
     * Makes one tab per label in the same order, so tab position equals typesOfKey index.
     */
    private fun getTabs(typesOfKey: ArrayList<String>): java.util.ArrayList<TabObject> {
        val tabs = java.util.ArrayList<TabObject>()
        for (item in typesOfKey) {
            val tabObject = TabObject(item)
            tabs.add(tabObject)
        }
        return tabs
    }

    /**
     * Rebuilds filterData from the fetched filters, one entry per filter at the same index, so
     * categoryPosition can index filters in updateFiltersData. Sort options keep their option id.
     * Category entries are built from the cached categories and carry the category URL as their
     * id. Any other filter type gets an empty option list.
     */
    private fun getFilter(filters: ArrayList<Filter>) {
        filterData.clear()
        filters.forEachIndexed { index, filter ->
            val options = filter.options
            val filterIcon = filter.icon
            val sortSubCategory = ArrayList<FilterSubCategory>()
            when (filter.type) {
                "sort" ->{
                    for (j in options) {
                        sortSubCategory.add(
                            FilterSubCategory(
                                filterIcon,
                                false,
                                true,
                                mActivity.getDelimeterStringBasedOnLanguage(mContext, j.`val`),
                                null,
                                null,
                                j.id
                            )
                        )
                    }
                }
                "category" -> {
                    mViewModel.getAvailableCategoryList().forEachIndexed { index, item ->
                        sortSubCategory.add(
                            FilterSubCategory(
                                filterIcon,
                                false,
                                true,
                                item.name,
                                null,
                                null,
                                item.url
                            )
                        )
                    }
                }
            }
            val filterCategory = FilterCategory(
                filter.icon,
                mActivity.getDelimeterStringBasedOnLanguage(mContext, filter.title),
                index,
                filter.type,
                index
            )
            filterData.add(FilterData(sortSubCategory, filterCategory))
        }
    }

    override fun onClick(view: View?) {
        when(view?.id) {
            R.id.rlFilter -> {
                logEvent("click_btn", if(selectedCategory.isNotEmpty()) selectedCategory else mPageTitleName, "shopping", aNextState = "filter popup drawer", aLabel = "filter")
                // Filter options are fetched on first use only. The dialog opens once they have
                // arrived.
                if (filterData.isEmpty()) {
                    // On success, keeps filters (which updateFiltersData indexes into), builds
                    // filterData and opens the dialog. Errors are ignored, so the tap does
                    // nothing.
                    mViewModel.fetchProductListFilterData(
                        object : IDataHandler {
                            override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                                aResults?.let {
                                    filters = (aResults as ProductListFilters).filters?.productFilter as ArrayList<Filter>
                                    getFilter(filters)
                                    showFilterDialog()
                                }
                            }

                            override fun onDataError(aOnError: APIOnError) {
                            }
                        }
                    )
                } else {
                    // show the filter dialog after a short delay
                    Handler(Looper.getMainLooper()).postDelayed( {
                        showFilterDialog()
                    }, 200)
                }
            }

            R.id.tvListFilter -> {
                logEvent("click_btn", selectedCategory, "shopping", aNextState = "sort popup drawer", aLabel = "sort")
                // Sort options are requested from the view model on each tap, then shown as a list
                // dialog.
                mViewModel.getProductListSortDialog(object : IDataHandler {
                    override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                        aResults?.let {
                            showProductListSortPopup(it as Filter)
                        }
                    }

                    override fun onDataError(aOnError: APIOnError) {}
                })
            }
        }
    }

    /**
     * Returns without showing anything when the fragment has no context. Otherwise it passes the
     * current options and selection along with a state name derived from the page title.
     */
    private fun showFilterDialog() {
        val ctx = context ?: return
        DialogUtils.showProductListFilterDialog(mActivity,
            filterData,
            mSelectedFilterItem,
            this,
            "shopping_" + mPageTitleName.replace(" ", "_"),
            AppStrings().getString(ctx, "snf", R.string.snf),
            "hubshopping"
        )
    }

    /**
     * Clears the filter selection, cached products, filter badge and sort label, and sets mSortBy
     * and mStart back to their defaults. Callers request a new page afterwards.
     */
    private fun resetFilter() {
        mSelectedFilterItem.clear()
        mViewModel.getAvailableProductList().clear()
        mBinding?.rlFilter?.resetFilter(true)
        mBinding?.tvListFilter?.text = mContext.resources.getString(R.string.sort_by)
        mSortBy = ""
        mStart = 0
    }

    /**
     * The dialog's list replaces the selection. An empty list means all filters were removed, so
     * everything resets and the first page is reloaded. A null list keeps the previous selection.
     */
    override fun dialogCallBack(aRequest: Int, aSelectedData: ArrayList<SelectedFilterItem>?) {
        aSelectedData?.let { mSelectedFilterItem = it }
        if (aSelectedData != null && aSelectedData.isEmpty()) {
            resetFilter()
            showProductListShimmer(4)
            callProductListApi()
            return
        }
        mBinding?.clFilter?.visible()
        // Clears every isSelected flag, then marks each option whose id equals, as a string, the
        // id of a selected item. This keeps filterData in step with the selection for the next
        // dialog.
        for (i in filterData.indices) {
            val subCat = filterData[i]
            for (j in subCat.subcategory.indices) {
                val filter = subCat.subcategory[j]
                filter.isSelected = false
            }
        }
        aSelectedData?.let {
            if (aSelectedData.isNotEmpty()) {
                for (i in it) {
                    for (j in filterData.indices) {
                        val subCat = filterData[j]
                        for (k in subCat.subcategory.indices) {
                            val filter = subCat.subcategory[k]
                            if ((i.filterSubCategory?.id.toString() == filter.id.toString())) {
                                filter.isSelected = true
                            }
                        }
                    }
                }
            }
        }
        // updateFiltersData decides whether and how to reload. The placeholders are shown here
        // either way.
        updateFiltersData()
        showFilterCount(mSelectedFilterItem.size)
        showProductListShimmer(4)
    }

    /**
     * Updates the count badge on the filter button.
     */
    private fun showFilterCount(filterAppliedCount: Int) {
        mBinding?.rlFilter?.setCount(filterAppliedCount)
    }

    /**
     * Builds the page request from mStart, itemsPerPage and mSortBy. On the "all" tab (compared
     * ignoring case), the category name is sent empty and selectedCategoryUrl selects the source.
     */
    private fun callProductListApi() {
        val request = ProductListRequest(
            ProductListPagination(mStart, itemsPerPage),
            mSortBy,
            if (selectedCategory.equals(mContext.resources.getString(R.string.all), true)) "" else selectedCategory
        )
        mViewModel.getProductList( mContext, selectedCategoryUrl, request, getProductListDataHandler())
    }

    override fun dialogCustomDateCallBack(resetCustomDate: Boolean) {
    }

    override fun dialogReset() {

    }

    /**
     * Applies the selected filters. Each item's categoryPosition indexes filters to find whether
     * it is a sort or a category choice.
     */
    private fun updateFiltersData() {
        // Handle the selected filters
        if (mSelectedFilterItem.isEmpty()) {
            // No filters selected
            return
        }
        // The sort label is reset first, so it shows a chosen sort only if a sort item is in the
        // selection.
        mBinding?.tvListFilter?.text =
            AppStrings.getInstance().getString(mActivity, "sort_by", R.string.sort_by)


        var sortAction = false
        var categoryAction = false
        var selectedTabPosition = 0

        mSelectedFilterItem.forEach { selectedItem ->
            val selectedFilterType = selectedItem.categoryPosition?.let { filters.get(it) }

            // Handle sorting
            if (selectedFilterType?.type == "sort") {
                when (selectedItem.filterSubCategory?.id) {
                    "HS1" -> mSortBy = ascText // Ascending
                    "HS2" -> mSortBy = descText // Descending
                }
                selectedItem.filterSubCategory?.name?.let {
                    mSortByValue = it
                    mBinding?.tvListFilter?.text = it
                }
                sortAction = true
            }

            // Handle category selection
            else if (selectedFilterType?.type == "category") {
                // getFilter stored the category URL as the option id, which is why the id becomes
                // selectedCategoryUrl. A name that matches no tab leaves categoryAction false.
                selectedItem.filterSubCategory?.apply {
                    selectedCategory = name.toString()
                    selectedCategoryUrl = id.toString()
                }
                 typesOfKey.forEachIndexed { index, item ->
                    if(item == selectedCategory){
                        selectedTabPosition = index
                        categoryAction = true
                    }
                }
            }
        }

        // When a category matched a tab, either the list reloads (if that tab is already current)
        // or the tab is selected. Because selectedCategory already equals that tab's label, the
        // listener keeps the filters. A sort choice alone just reloads.
        if(sortAction && categoryAction){
            if(mBinding?.tlCategoryTabLayout?.selectedTabPosition == selectedTabPosition) {
                refreshList()
            } else {
                mBinding?.tlCategoryTabLayout?.getTabAt(selectedTabPosition)?.select()
            }
        }
        else if(categoryAction){
            if(mBinding?.tlCategoryTabLayout?.selectedTabPosition == selectedTabPosition) {
                refreshList()
            } else {
                mBinding?.tlCategoryTabLayout?.getTabAt(selectedTabPosition)?.select()
            }
        }
        else if (sortAction) {
            refreshList()
        }
    }

    /**
     * Removes the chip and reruns dialogCallBack on the same list, so removing the last chip takes
     * its full reset path.
     */
    override fun onRemoveCategoryItem(selectedFilterItem: SelectedFilterItem) {
        mSelectedFilterItem.remove(selectedFilterItem)
        dialogCallBack(1, mSelectedFilterItem)
    }

    /**
     * Scrolls the tab row back to its start, clears the reload flag and logs a screen view.
     */
    override fun onResume() {
        super.onResume()
        mBinding?.tlCategoryTabLayout?.smoothScrollTo(0, 0)
        isPageReloaded = false
        logEvent("screenview", mPageTitleName, "shopping")
    }

    /**
     * Marks the page so that tab selections during a later view rebuild skip fetching.
     */
    override fun onPause() {
        super.onPause()
        isPageReloaded = true
    }

    override fun onCancel(aRequestId: Int, aObject: Any?) {
    }

    /**
     * Handles the sort dialog result: shows the chosen text, maps its id to ascText or descText
     * and reloads from the first page. Other ids leave mSortBy unchanged.
     */
    override fun onOK(aRequestId: Int, aObject: Any?) {
        when (aRequestId) {
            mProductListSortDRId -> {
                // Set the text of tvListFilter to the selected sortItem's text
                val sortItem = aObject as DialogListItem
                sortItem.aText?.let {
                    mSortByValue = it
                    mBinding?.tvListFilter?.text = it
                }
                // Assign sort values based on sortItem id
                when (sortItem.aId) {
                    "HS1" -> mSortBy = ascText // Ascending
                    "HS2" -> mSortBy = descText // Descending
                }
                // Call refreshList method
                refreshList()
            }
        }
    }

    /**
     * Starts the list over at offset 0 by clearing both the cached and shown products, scrolling
     * to the top and requesting the first page behind four placeholder tiles.
     */
    private fun refreshList() {
        mStart = 0
        mBinding?.crvProductList?.gone()
        mViewModel.getAvailableProductList().clear()
        (hubShoppingAdapter?.getItems() as ArrayList<HubShoppingData>).clear()
        hubShoppingAdapter?.notifyDataSetChanged()
        mBinding?.nestedScrollView?.smoothScrollTo(0, 0)
        showProductListShimmer(4)
        callProductListApi()
    }

    /**
     * Forwards event logging to the host activity.
     */
    override fun logEvent(aEventObject: EventObject, aType: Int, aAny: Any?) {
        mActivity.logEvent(aEventObject, aType, aAny)
    }

    /**
     * Fills the placeholder adapter with the given number of empty HubShoppingData items and shows
     * that list.
     */
    private fun showProductListShimmer(shimmerItemCount: Int) {
        val shimmerList = arrayListOf<HubShoppingData>()
        for (i in 0 until shimmerItemCount) {
            val shimmerData = HubShoppingData()
            shimmerList.add(shimmerData)
        }
        shimmerListAdapter?.setItems(shimmerList)
        shimmerListAdapter?.notifyDataSetChanged()
        mBinding?.crvShimmerList?.visible()
    }

    private fun hideProductListShimmer() {
        mBinding?.crvShimmerList?.gone()
        (shimmerListAdapter?.getItems() as ArrayList<HubShoppingData>).clear()
        shimmerListAdapter?.notifyDataSetChanged()
    }

    /**
     * The category placeholder is a separate view from the product placeholders.
     */
    private fun hideCategoryShimmer() {
        mBinding?.sflCategoryTabs?.gone()
    }

    private fun showCategoryShimmer() {
        mBinding?.sflCategoryTabs?.visible()
    }

    /**
     * Retry restarts from the category request, which then requests the first product page.
     */
    override fun onRecordButtonClicked(aLabel: String) {
        mViewModel.getCategories(mContext, getCategoriesDataHandler(), mPartnerCode, mIndex, mCategoryListUrl)
    }

    override fun onRecordButtonClicked2(aLabel: String) {
    }

    /**
     * Wraps the arguments in an EventObject under mState, passes them to the override above with
     * type 3, and forwards aAny unchanged.
     */
    private fun logEvent(aEventName: String, aCategory: String, aSubCategory: String = "", aOrder: Int = 1, aTabOrder: Int = 1, aNextState: String = "", aLabel: String = "", aAny: Any? = null) {
        logEvent(EventObject(mState, aCategory, aSubCategory, aEventName, EventProperties(aOrder = aOrder, aTabOrder = aTabOrder, aNextState = aNextState, aLabel = aLabel)), 3, aAny)
    }

    /**
     * Bundle keys shared by onSaveInstanceState and onCreateView; a key must be the same in both
     * for its value to be restored.
     */
    companion object {
        private const val FILTER_DATA = "filterData"
        private const val FILTERS = "filters"
        private const val SELECTED_FILTER_ITEM = "mSelectedFilterItem"
        private const val TYPES_OF_KEY = "typesOfKey"
        private const val SELECTED_CATEGORY = "selectedCategory"
        private const val SELECTED_CATEGORY_URL = "selectedCategoryUrl"
        private const val BUNDLE_KEY_MORE_URL_FROM_SEE_ALL = "moreUrlFromTemplateSeeAll"
        private const val BUNDLE_KEY_PAGE_TITLE = "mPageTitleName"
        private const val BUNDLE_KEY_SORT_BY = "mSortBy"
        private const val BUNDLE_KEY_SORT_BY_VALUE = "mSortByValue"
        private const val BUNDLE_KEY_START = "mStart"
        private const val BUNDLE_KEY_SELECTED_PRODUCT_POSITION = "selectedProductPosition"
    }
}
