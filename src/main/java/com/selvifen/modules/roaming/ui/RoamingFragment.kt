/*
 * Shows a list of roaming categories inside a parent BuyFragment and lets the user switch between
 * list and grid, sort, filter and open a category's detail screen. newInstance packs the
 * categories, a sort flag, a hyphen-separated roaming detail string and an optional MSISDN into
 * arguments, and onCreate reads them back. onViewCreated then numbers each category's
 * originalPosition, fills the adapter and loads the banner. The parent drives filtering through
 * filterByText, filterByOtherOptions and filterReset, which read the package list held in this
 * fragment's BuyViewModel; SO1/SO2 sort choices reorder the adapter directly, and filterReset
 * restores the numbered order. The roaming detail string supplies the banner image (part 0) and
 * the category and subcategory labels (parts 1 and 2) used in analytics and navigation.
 */
package com.selvifen.modules.roaming.ui

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import androidx.recyclerview.widget.RecyclerView
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.MainActivity
import com.selvifen.base.BaseFragment
import com.selvifen.dataclass.Category
import com.selvifen.dataclass.CommercialPackage
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.modules.buy.BuyFragment
import com.selvifen.modules.buy.model.BuySelectedFilterItem
import com.selvifen.modules.buy.viewmodel.BuyViewModel
import com.selvifen.utils.SpannableUtils
import com.selvifen.utils.TraceUtils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentPacksListBinding
import java.util.Locale

/**
 * Acts as its own click listener for the toggle icons, the sort label, the banner and every
 * adapter row, and receives filter calls from the parent through overridden callbacks.
 */
class RoamingFragment : BaseFragment(), IDialogCallbacks, View.OnClickListener {

    /**
     * Assigned in onCreateView; because the property is lateinit, reading it before then throws.
     */
    lateinit var mBinding: FragmentPacksListBinding
    /**
     * Scoped to this fragment, so its mPacks is separate from the view model handed in through
     * setViewModel; all three filter callbacks read packages from here.
     */
    private val mBuyViewModel by viewModels<BuyViewModel>()
    /**
     * Replaced in onCreate by the arguments list, which may be null; onViewCreated stamps each
     * entry's originalPosition so filterReset can undo sorting.
     */
    var mCategory: ArrayList<Category>? = arrayListOf()

    /**
     * Set only when categories are present and stays null for an empty list, so list/grid
     * switching, sorting and row clicks that go through it do nothing then.
     */
    var mAdapter: RoamingAdapter? = null

    private var showSort = false
    /**
     * Cached parent, set in onViewCreated when the fragment is nested in a BuyFragment; used by
     * the sort click.
     */
    private var mBuyFragment: BuyFragment? = null
    /**
     * Hyphen-separated string: part 0 is the banner image and parts 1 and 2 are the category and
     * subcategory labels, see getSelectedItemDetail and displayRoamingBanner.
     */
    private var mRoamingDetail: String = ""
    private var mSelectedMSISDN: String = ""
    private var mSelectedName: String = ""
    /**
     * Null until setViewModel is called; read only by handleFilter.
     */
    var mViewModel: BuyViewModel? = null

    companion object {
        /**
         * The keys written here must match those read in onCreate; the MSISDN defaults to empty,
         * which later marks navigation as not coming from the send-package flow.
         */
        fun newInstance(
            aCategories: ArrayList<Category>?,
            showSort: Boolean,
            roamingDetail: String,
            aSelectedMSISDN: String = ""
        ): RoamingFragment {
            val fragment = RoamingFragment()
            val bundle = Bundle()
            bundle.putParcelableArrayList("categories", aCategories)
            bundle.putBoolean("showSort", showSort)
            bundle.putString("roamingDetail", roamingDetail)
            bundle.putString("selectedMSISDN", aSelectedMSISDN)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments every field keeps its default, including the empty category list.
        arguments?.let { args ->
            mCategory = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                args.getParcelableArrayList("categories", Category::class.java)
            else
                args.getParcelableArrayList("categories")
            showSort = args.getBoolean("showSort", false)
            mRoamingDetail = args.getString("roamingDetail", "")
            mSelectedMSISDN = args.getString("selectedMSISDN", "")
            // Falls back to empty when the key is absent, which is the case for bundles built by
            // newInstance.
            mSelectedName = args.getString("selectedName", "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentPacksListBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (parentFragment is BuyFragment) mBuyFragment = parentFragment as BuyFragment
        // Holds the enter transition until the list is about to draw its first frame, so the
        // animation doesn't run over an empty list.
        postponeEnterTransition()
        mBinding.rvPackList.rvCustomList?.doOnPreDraw { startPostponedEnterTransition() }
        if (showSort) mBinding.tvPackFilter.visibility = View.VISIBLE
        else mBinding.tvPackFilter.visibility = View.GONE

        mBinding.ivList.setOnClickListener(this)
        mBinding.ivGrid.setOnClickListener(this)
        mBinding.tvPackFilter.setOnClickListener(this)

        val mCustomListView = mBinding.rvPackList
        mCustomListView.recyclerLayoutType(RecyclerView.VERTICAL)
        mCustomListView.rvCustomList?.setHasFixedSize(false)

        // This local adapter shadows the field; it is always attached to the list below but copied
        // to the field only when there are categories.
        val mAdapter = RoamingAdapter(mContext)
        mAdapter.setLayoutType(1)
        mAdapter.setOnClickListener(this)
        // Numbering happens before any sort, so originalPosition records the order received in the
        // arguments; e.g. three categories get 0, 1 and 2.
        if (!mCategory.isNullOrEmpty()) {
            mCategory?.let { categories ->
                categories.forEachIndexed { position, category -> category.originalPosition = position }
                mAdapter.setItems(categories)
            }
            this@RoamingFragment.mAdapter = mAdapter
            mBinding.clFilter.visibility = View.VISIBLE
            mBinding.clMoreMessage.visibility = View.VISIBLE
            // Fills the [COUNT] placeholder with the adapter item count; e.g. 4 categories put 4
            // in place of the token.
            with(mBinding.tvPackages) {
                SpannableUtils().setBoldTextSpanStyle(
                    context,
                    mBinding.tvPackages,
                    resources.getString(R.string.packages_count_text)
                        .replace("[COUNT]", this@RoamingFragment.mAdapter?.items?.size.toString(), false),
                    "",
                    R.color.black
                )
            }
        } else {
            // Empty or null categories show the no-records message and image and hide both the
            // filter bar and the more-message bar.
            showEmptyData(mActivity.getString(com.selvifen.network.R.string.oswwptaas))
            mBinding.clMoreMessage.visibility = View.GONE
            mBinding.clFilter.visibility = View.GONE
        }
        mCustomListView.setAdapter(mAdapter)
        handleFilter()
        displayRoamingBanner()
    }

    private fun handleFilter() {
        val buyViewModel = mViewModel
        buyViewModel?.mFilter?.observe(viewLifecycleOwner) {
            isVisible
        }
    }

    /**
     * Dispatches on the view id; any view that matches no listed id is treated as a row of the
     * list.
     */
    override fun onClick(view: View) {
        view.let { iView ->
            val customListView = mBinding.rvPackList
            when (iView.id) {

                R.id.ivList -> {
                    // Each analytics event carries the category and subcategory labels parsed from
                    // the roaming detail string.
                    logEvent(1, "list view", null, "click_btn", "list", getSelectedItemDetail(1), getSelectedItemDetail(2))
                    // The adapter layout type and the recycler layout are switched together; the
                    // active icon gets the black tint and the other gets black3.
                    mAdapter?.setLayoutType(1)
                    customListView.recyclerLayoutType(RecyclerView.VERTICAL)
                    mBinding.ivGrid.imageTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.black3))
                    mBinding.ivList.imageTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.black))
                }

                R.id.ivGrid -> {
                    logEvent(1, "grid view", null, "click_btn", "grid view", getSelectedItemDetail(1), getSelectedItemDetail(2))
                    mAdapter?.setLayoutType(2)
                    customListView.recyclerLayoutType(3)
                    mBinding.ivGrid.imageTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.black))
                    mBinding.ivList.imageTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.black3))
                }

                R.id.tvPackFilter -> {
                    logEvent(1, "Sort", null, "click_btn", "", getSelectedItemDetail(1), getSelectedItemDetail(2))
                    mBuyFragment?.performSortClick(5)
                }

                // Banner clicks are caught here so they never reach the else branch, which treats
                // the view as a row of the list.
                R.id.sivBanner -> {
                }

                else -> {
                    mAdapter?.let { adapter ->
                        val rv = customListView.rvCustomList
                        if (rv != null) {
                            val childPosition = rv.getChildAdapterPosition(iView)
                            // A negative position means the view is no longer bound to an adapter
                            // row, so the click is dropped.
                            if (childPosition < 0) return
                            val product = adapter.items[childPosition] as Category
                            val baseFragment = parentFragment
                            // Lets the parent record its current tab before navigating away.
                            if (baseFragment is BaseFragment) baseFragment.setCurTabPositions()
                            val anim = NavOptions.Builder().setEnterAnim(R.anim.fade_slide_in).build()
                            val navController = mActivity.navController
                            // Without a nav controller the click does nothing, not even the
                            // analytics event.
                            if (navController != null) {
                                val action = R.id.navigate_packs_roaming_details
                                val bundle = Bundle()
                                // Positions in analytics are 1-based, so the first row logs 1.
                                logEvent(childPosition + 1, product.title, product, "click_product", "Product detail page", getSelectedItemDetail(1), getSelectedItemDetail(2))
                                bundle.putBoolean("isRoaming", true)
                                bundle.putParcelable("category", product)
                                // Any non-blank MSISDN marks the detail screen as opened from the
                                // send-package flow; whitespace alone counts as empty.
                                bundle.putBoolean("isFromSendPackage", mSelectedMSISDN.trim().isNotEmpty())
                                bundle.putString("selectedMSISDN", mSelectedMSISDN)
                                bundle.putString("selectedName", mSelectedName)
                                // Example: detail string banner-Europe-Weekly and title Zone A
                                // give Europe-Zone A Weekly.
                                bundle.putString("categoryNSubCategoryValue", getSelectedItemDetail(1) + "-" + product.title + " " + getSelectedItemDetail(2))
                                navController.navigate(action, bundle, anim)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only sets the list's no-record message and image; the caller handles the visibility of the
     * filter bars.
     */
    private fun showEmptyData(aStatusDesc: String) {
        val mCustomListView = mBinding.rvPackList
        mCustomListView.setNoRecordMessages(arrayOf(aStatusDesc))
        mCustomListView.setNoRecordImage(R.drawable.ic_no_data_found)
    }

    override fun onCancel(aRequestId: Int, aObject: Any?) {
    }

    override fun onOK(aRequestId: Int, aObject: Any?) {
    }

    /**
     * Matches a case-insensitive substring of the package name using Locale.ROOT, so results don't
     * depend on the device language. Packages with no name never match, and an empty query matches
     * every named package. Nothing is shown when the view model has no packs or the package list
     * is null.
     */
    override fun filterByText(aInput: String) {
        val mData = mBuyViewModel.mPacks.value
        mData?.let { packageData ->
            var mPackages: ArrayList<CommercialPackage>? = null
            packageData.commercialPackage?.let {
                mPackages = arrayListOf<CommercialPackage>()
                it.forEach { pckData ->
                    val isFiltered = pckData.packageName?.lowercase(Locale.ROOT)
                        ?.contains(aInput.lowercase(Locale.ROOT)) == true
                    if (isFiltered) mPackages?.add(pckData)
                }
            }
            mPackages?.let { showFilteredPackageData(it) }
        }
    }

    override fun filterByOtherOptions(aInput: Any?) {

        // Only the first element is read as the sort choice: SO1 sorts the adapter A to Z and SO2
        // Z to A, and any other id leaves the adapter order alone.
        if (aInput is ArrayList<*> && !aInput.isNullOrEmpty()) {
            val mFilter = aInput[0] as BuySelectedFilterItem
            mFilter.filterSubCategory?.let { item ->
                item.id?.let { sortType ->
                    when (sortType) {
                        "SO1" -> {
                            if (mAdapter != null) {
                                mAdapter?.sortItems("a-z")
                            }
                        }

                        "SO2" -> {
                            if (mAdapter != null) {
                                mAdapter?.sortItems("z-a")
                            }
                        }
                    }
                }
            }
        }

        // This second pass works on the view model's packages; the unchecked cast assumes every
        // element is a BuySelectedFilterItem.
        if (aInput != null) {
            val mList = aInput as ArrayList<BuySelectedFilterItem>
            if (isAdded()) {
                val mData = mBuyViewModel.mPacks.value
                mData?.let { packageData ->
                    packageData.commercialPackage?.takeIf { it.isNotEmpty() }?.let { list ->

                        var mParentID = ""
                        var mSortType = ""
                        var isNotSingleSelect = false
                        var isSingleSelect = false
                        var mPackagesList = list as ArrayList<CommercialPackage>
                        var filteredlist = ArrayList<CommercialPackage>()
                        // Copy of the unfiltered list, added whole when a benefit or validity
                        // filter has no name.
                        val fullList = ArrayList<CommercialPackage>(mPackagesList)


                        // An empty selection keeps the full list, which flows through unchanged to
                        // the duplicate-removal step.
                        if (mList.isEmpty()) { //clear case
                            filteredlist = mPackagesList
                        }

                        // Classifies the selection: single-selection items supply the sort field
                        // and direction, with the last one winning, and every other item is a
                        // filter.
                        for (mItem in mList) {
                            val subCategory = mItem.filterSubCategory
                            if (subCategory != null && subCategory.isSingleSelection == true) {
                                mParentID = subCategory.mappingField.orEmpty()
                                mSortType = subCategory.sortType.orEmpty()
                                isSingleSelect = true
                            } else {
                                isNotSingleSelect = true
                            }

                        }

                        // Each filter item appends its own matches to filteredlist, so filters
                        // combine as a union; a package matching two filters appears twice until
                        // duplicates are removed below.
                        if (isNotSingleSelect) {

                            for (mItem in mList) {
                                if (mItem.filterSubCategory?.mappingField?.uppercase(Locale.ROOT) == "TARIFF") {

                                    // A blank bound becomes 0, while a missing bound stays null;
                                    // toInt throws on a non-numeric bound.
                                    val minValue = if (mItem.filterSubCategory?.minValue?.isBlank() == true) {
                                        0
                                    } else {
                                        mItem.filterSubCategory?.minValue?.toInt()
                                    }

                                    val maxValue = if (mItem.filterSubCategory?.maxValue?.isBlank() == true) {
                                        0
                                    } else {
                                        mItem.filterSubCategory?.maxValue?.toInt()
                                    }

                                    // Worked cases: min 10 and max 50 keep tariffs from 10 to 50;
                                    // a blank max (0) keeps tariffs of at least min; a missing
                                    // bound borrows the other one, so only max 50 keeps exactly
                                    // 50.
                                    if (maxValue == null || maxValue != 0) {
                                        filteredlist.addAll(mPackagesList.filter { it.tariff.toInt() >= (minValue ?: maxValue ?: 0) && it.tariff.toInt() <= (maxValue ?: minValue ?: 0) })
                                    } else {
                                        filteredlist.addAll(mPackagesList.filter { it.tariff.toInt() >= (minValue ?: 0) })
                                    }

                                }
                                // Benefit and validity filters match when the package field
                                // contains the item's name, ignoring case; a filter with an empty
                                // name adds the whole list.
                                if (mItem.filterSubCategory?.mappingField?.uppercase(Locale.ROOT) == "BENEFIT_TYPE") {
                                    if ((mItem.filterSubCategory?.name ?: "").isNotEmpty()) {
                                        filteredlist.addAll(mPackagesList.filter { it.benefitType?.lowercase(Locale.ROOT)?.contains((mItem.filterSubCategory?.name ?: "").lowercase(Locale.ROOT)) == true })
                                    } else {
                                        filteredlist.addAll(fullList)
                                    }
                                }
                                if (mItem.filterSubCategory?.mappingField?.uppercase(Locale.ROOT) == "VALIDITY_TYPE") {
                                    if ((mItem.filterSubCategory?.name ?: "").isNotEmpty()) {
                                        filteredlist.addAll(mPackagesList.filter { it.commercialAttribute?.validityType?.lowercase(Locale.ROOT)?.contains((mItem.filterSubCategory?.name ?: "").lowercase(Locale.ROOT)) == true })
                                    } else {
                                        filteredlist.addAll(fullList)
                                    }
                                }
                            }

                        }

                        // A lone single-selection item sorts the full package list instead of the filtered one
                        if (!isSingleSelect || mList.size != 1) {
                            // Otherwise the union built above replaces the list; when every item
                            // is single-selection and there are two or more of them, that union is
                            // empty.
                            mPackagesList = filteredlist
                        }

                        //Sort the data
                        if (isSingleSelect && mParentID.isNotEmpty() && mSortType.isNotEmpty()) {
                            if (mParentID.equals("TARIFF", true) || mParentID.equals(
                                    "TOTAL_DATA_QUOTA",
                                    true
                                )
                            ) {
                                val lowToHigh = mSortType.equals("LOWEST", true)
                                val highToLow = mSortType.equals("HIGHEST", true)

                                if (lowToHigh) {
                                    if (mPackagesList.size > 1) {
                                        // Compares tariff when the field is TARIFF, otherwise the
                                        // total data quota parsed as a double, with null or blank
                                        // read as 0.0; e.g. quotas 5, blank and 2 sort to blank,
                                        // 2, 5. In the lone single-selection case this sorts the
                                        // view model's own list in place.
                                        mPackagesList.sortWith { o1, o2 ->
                                            val quota1 = o1.commercialAttribute?.totalDataQuota?.trim()
                                                .let { if (!it.isNullOrEmpty()) it.toDouble() else 0.0 }
                                            val value1 = if (mParentID.equals("TARIFF", true)) o1.tariff else quota1
                                            val quota2 = o2.commercialAttribute?.totalDataQuota?.trim()
                                                .let { if (!it.isNullOrEmpty()) it.toDouble() else 0.0 }
                                            compareValues(
                                                value1,
                                                if (mParentID.equals("TARIFF", true)) o2.tariff else quota2
                                            )
                                        }
                                    }
                                    TraceUtils.logE("lowToHigh", "-----")
                                } else if (highToLow) {
                                    if (mPackagesList.size > 1) {
                                        // Uses the same keys as the ascending branch with the
                                        // operands swapped, so the largest value comes first.
                                        mPackagesList.sortWith { o1, o2 ->
                                            val quota2 = o2.commercialAttribute?.totalDataQuota?.trim()
                                                .let { if (!it.isNullOrEmpty()) it.toDouble() else 0.0 }
                                            val value2 = if (mParentID.equals("TARIFF", true)) o2.tariff else quota2
                                            val quota1 = o1.commercialAttribute?.totalDataQuota?.trim()
                                                .let { if (!it.isNullOrEmpty()) it.toDouble() else 0.0 }
                                            compareValues(
                                                value2,
                                                if (mParentID.equals("TARIFF", true)) o1.tariff else quota1
                                            )
                                        }
                                    }
                                    TraceUtils.logE("lowToHigh", "")
                                }
                            }
                        }

                        val packages = mPackagesList
                        val resultList = ArrayList<CommercialPackage>()
                        // toSet drops equal packages and keeps the first-seen order, e.g. [A, B,
                        // A] becomes [A, B]; when at most one distinct package remains, only the
                        // first element is kept.
                        if (packages.toSet().toList().size > 1) {
                            resultList.addAll(packages.toSet().toList())
                        } else {
                            packages.forEachIndexed { index, commercialPackage ->
                                if (index == 0) {
                                    resultList.add(commercialPackage)
                                }
                            }
                        }

                        // Overrides for tiny lists: no packages gives an empty result, and exactly
                        // one package is passed through as is.
                        when (packages.size) {
                            0 -> {
                                resultList.clear()
                            }

                            1 -> {
                                resultList.clear()
                                resultList.addAll(packages)
                            }
                        }
                        showFilteredPackageData(resultList)
                    }
                }
            }
        }
    }

    private fun showFilteredPackageData(packagesList: ArrayList<CommercialPackage>) {
    }

    /**
     * Undoes sorting by ordering both the view model's packages and the categories by
     * originalPosition; entries without a position go to the end through Int.MAX_VALUE.
     */
    override fun filterReset() {
        var mPackages: ArrayList<CommercialPackage>? = null
        val mData = mBuyViewModel.mPacks.value
        mData?.let {
            // Because of the cast, the sort below reorders the list held by the view model in
            // place.
            it.commercialPackage?.let { pckList ->
                mPackages = pckList as ArrayList<CommercialPackage>
            }
        }

        mPackages?.let {
            mPackages?.let { packageList ->
                packageList.let {
                    // Restore the original order in place
                    if (packageList.size > 1) {
                        packageList.sortWith { packageList1, packageList2 ->
                            compareValues(
                                packageList1!!.originalPosition ?: Int.MAX_VALUE,
                                packageList2!!.originalPosition ?: Int.MAX_VALUE
                            )
                        }
                    }
                }
            }
            showFilteredPackageData(it)
        }

        val cateList = mCategory
        cateList?.let { categories ->
            if (categories.size > 1) {
                // The categories were numbered in onViewCreated, so this returns them to the order
                // received in the arguments after an SO1 or SO2 sort.
                categories.sortWith { Category1, Category2 ->
                    compareValues(
                        Category1!!.originalPosition ?: Int.MAX_VALUE,
                        Category2!!.originalPosition ?: Int.MAX_VALUE
                    )
                }
            }
            mAdapter?.setItems(categories)
            // Redraws every row in the restored order.
            mAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Builds an analytics event tagged with the current page state and sends it through the
     * activity, together with the clicked model if there is one. aOrder defaults to 1 and is
     * passed twice to EventProperties.
     */
    private fun logEvent(
        aPosition: Int,
        aLabel: String,
        aModel: Any?,
        aEventName: String,
        aNextState: String,
        aCategory: String,
        aSubCategory: String,
        aOrder: Int = 1
    ) {
        // The cast to MainActivity throws if the host activity is of another type.
        val mCurrentState = mActivity.getState((mActivity as MainActivity).currentPageName)
        val mProperties =
            EventProperties(null, aOrder, aOrder, aPosition, aNextState, null, null, aLabel)

        val mEvent =
            EventObject(
                page_state = mCurrentState,
                category_event = aCategory,
                sub_category_event = aSubCategory,
                eventname = aEventName,
                properties = mProperties,
            )
        mActivity.logEvent(mEvent, 2, aModel)
    }

    override fun onResume() {
        super.onResume()
        // Requests a new layout pass each time the fragment resumes.
        mBinding.root.requestLayout()
        // The parent's filter is enabled only while this fragment is resumed, and onPause disables
        // it again.
        if (parentFragment is BuyFragment) {
            val buyFragment = parentFragment as BuyFragment
            buyFragment.disableEnableFilter(true)
        }
    }

    override fun onPause() {
        super.onPause()
        TraceUtils.logE("onPause-------", "onPause--------")
        if (parentFragment is BuyFragment) {
            val buyFragment = parentFragment as BuyFragment
            buyFragment.disableEnableFilter(false)
        }
    }

    /**
     * Turns a pending subcategory id on the parent into a selected filter item. It then either
     * applies the selection through the parent's dialog callback or resets the filter when nothing
     * is selected.
     */
    private fun applyBuyFilter(isFromAPI: Int) {
        if (parentFragment is BuyFragment) {
            val mBuyFragment: BuyFragment = parentFragment as BuyFragment
            if (mBuyFragment.mSubCatFilterId.isNotEmpty()) {
                val mainCategoryList = mBuyFragment.getFilterData()
                mainCategoryList.forEachIndexed { mainCatPos, mainCategory ->
                    mainCategory.subcategory.forEachIndexed { subCatPos, subCategory ->
                        if (subCategory.mappingValue == mBuyFragment.mSubCatFilterId || subCategory.mappingField == mBuyFragment.mSubCatFilterId) {
                            mBuyFragment.selectedFilterItems.add(
                                BuySelectedFilterItem(
                                    1, subCategory.name.toString(),
                                    mainCatPos, subCatPos, subCategory
                                )
                            )
                            mBuyFragment.mSubCatFilterId = ""
                        }
                    }
                }
            }

            if (mBuyFragment.selectedFilterItems.size > 0) {
                mBuyFragment.dialogCallBack(
                    1,
                    "",
                    mBuyFragment.selectedFilterItems
                )
            } else {
                // A reset happens only when the parent has flagged one and the caller did not pass
                // 2.
                if (mBuyFragment.isFilterReset && isFromAPI != 2) {
                    mBuyFragment.resetFilter()
                }
            }
        }
    }

    /**
     * Needs at least three hyphen-separated parts and otherwise returns empty; e.g.
     * banner-Asia-Daily gives Asia for 1 and Daily for 2. A hyphen inside any part shifts the
     * parts after it. Callers pass only 1 or 2, and both are in range once there are three parts.
     */
    private fun getSelectedItemDetail(mPosition: Int = 1): String {
        val mDetail: String?
        val mStartCategoryData = mRoamingDetail.split("-")
        mDetail = if (mStartCategoryData.size >= 3) mStartCategoryData[mPosition] else ""
        return mDetail
    }

    /**
     * handleFilter reads this value during onViewCreated, so it takes effect there only if it is
     * set before the view is created.
     */
    fun setViewModel(viewModel: BuyViewModel) {
        mViewModel = viewModel
    }

    /**
     * The banner is shown only when the detail string has at least two parts and part 0 is
     * non-empty; the shimmer runs until Glide reports back.
     */
    private fun displayRoamingBanner() {
        val mStartedCategoryData = mRoamingDetail.split("-")
        val mImage = if (mStartedCategoryData.size > 1) mStartedCategoryData[0] else ""
        if (mImage.isNotEmpty()) {
            mBinding.sivBanner.visibility = View.VISIBLE
            mBinding.sflBanner.startShimmer()
            mBinding.sflBanner.visibility = View.VISIBLE
            AppImageUtils().loadImageResource(mContext, mBinding.sivBanner, mImage, object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                    e?.let { it1 -> TraceUtils.logException(it1) }
                    // On failure both the shimmer and the image are hidden, so no empty frame is
                    // left.
                    mBinding.sflBanner.visibility = View.GONE
                    mBinding.sflBanner.stopShimmer()
                    mBinding.sivBanner.visibility = View.GONE
                    // Returning false lets Glide continue with its normal handling of the result.
                    return false
                }

                override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    // On success only the shimmer is hidden, since the image was already made
                    // visible above.
                    mBinding.sflBanner.visibility = View.GONE
                    mBinding.sflBanner.stopShimmer()
                    return false
                }
            })
            InstrumentationCallbacks.setOnClickListenerCalled(mBinding.sivBanner, this)
        }
    }
}
