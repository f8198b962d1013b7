/*
 * Shows the packages that PageModulesViewModel loads for the Module passed in the arguments, and
 * lets the user switch the list layout, search by text, and filter or sort with selections held by
 * the parent FeatureSpecialZQFragment. onCreate reads the module, and onViewCreated requests the
 * data and registers the LiveData observer. A non-empty response is stored in mCommercialPackage,
 * the master list that search, filterByOtherOptions and filterReset all read, so those methods do
 * nothing until a non-empty response has arrived. applyBuyFilter runs after every non-empty
 * response and on each onResume. It passes the parent's pending selections to the parent's
 * dialogCallBack.
 */
package com.selvifen.modules.zeroquota

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import com.selvifen.base.BaseFragment
import com.selvifen.dataclass.CommercialPackage
import com.selvifen.dataclass.Module
import com.selvifen.dataclass.PackagesObject
import com.selvifen.modules.buy.adapter.PackListAdapter
import com.selvifen.modules.buy.model.BuySelectedFilterItem
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.SpannableUtils
import com.selvifen.utils.TraceUtils
import com.selvifen.viewmodels.PageModulesViewModel
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentFeatureSpecialZQListBinding
import java.util.Locale

/*
Caution:
- Don't modify/change this flow, without understand clearly
* */
class FeatureSpecialZQListFragment : BaseFragment(), View.OnClickListener, OnItemClickListener {
    /**
     * Scoped to this fragment through viewModels(), so each instance of this fragment gets its own
     * request and its own mTemplateData.
     */
    private val mPageModulesViewModel: PageModulesViewModel by viewModels()

    /**
     * Null when the fragment was built without a "module" argument; in that case no API request is
     * made.
     */
    private var mModule: Module? = null

    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: FragmentFeatureSpecialZQListBinding

    /**
     * Master list from the last non-empty response; search and filters always start from it rather
     * than from what the adapter shows.
     */
    private var mCommercialPackage: ArrayList<CommercialPackage>? = null

    /**
     * Created in onViewCreated; onClick, the filters and the observer all need it assigned first.
     */
    private lateinit var mAdapter: PackListAdapter

    companion object {
        @JvmStatic
        fun newInstance(aModule: Module) = FeatureSpecialZQListFragment().apply {
            val args = Bundle()

            // The key "module" must match the key read in onCreate.
            args.putParcelable("module", aModule)

            arguments = args
        }
    }

    /**
     * Only reads arguments here; the network request waits for onViewCreated so that it can be
     * observed with viewLifecycleOwner.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // API 33 and later use the typed getParcelable overload; older releases fall back to
            // the untyped, deprecated one.
            mModule = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                it.getParcelable("module", Module::class.java)
            else it.getParcelable("module")
        }
    }

    /**
     * Inflates with the fragment's own layoutInflater and no parent, so the returned root is not
     * attached to container here.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        mBinding = FragmentFeatureSpecialZQListBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Null module fields are replaced before the call: position becomes 1, method and
        // datasource become empty strings, and sourceId becomes 0.
        mModule?.let {
            mPageModulesViewModel.getAPIData(
                mContext, it.position ?: 1, it.method ?: "", it.datasource ?: "", it.sourceId ?: 0
            )
        }
        // The observer is registered before mAdapter is assigned below. LiveData only delivers to
        // observers whose owner is at least STARTED, and viewLifecycleOwner is not yet started
        // during onViewCreated.
        successAPIResponse()

        mBinding.rvZqList.apply {
            // Layout type 1 pairs with adapter layout type 1 set below, and with tag 1 on
            // llViewType; onClick keeps these three values in step.
            recyclerLayoutType(1)
            this.rvCustomList?.setHasFixedSize(false)
            mAdapter = PackListAdapter(mContext)
            // customize adapter
            val defaultBg = mActivity.getDefaultPackNFooterBgColor()
            mAdapter.apply {
                setDefaultPackBg(defaultBg.first)
                setDefaultFooterBg(defaultBg.second)
                // Item width and height come from JavaUtils.getSizeByViewport for 152 and 224, so
                // the card size follows the device viewport.
                setMWidth(JavaUtils().getSizeByViewport(152, mContext))
                setMHeight(JavaUtils().getSizeByViewport(224, mContext))
                setLayoutType(1)
                // Item taps come back to this fragment's onClick through View.OnClickListener, not
                // through onItemClick.
                setOnClickListener(this@FeatureSpecialZQListFragment)
            }
            setAdapter(mAdapter)
        }
        mBinding.llViewType.setOnClickListener(this)
        // the tag holds the current layout type of the list
        mBinding.llViewType.tag = 1
    }

    /**
     * One handler serves both the layout toggle button and the package cards, told apart by view
     * id.
     */
    override fun onClick(view: View) {
        if (view.id == R.id.llViewType) {
            val recyclerview = mBinding.rvZqList
            // The cast assumes the tag is an Int, which onViewCreated sets. Tag 1 switches to
            // adapter type 2, recycler type 3 and the ic_grid icon; tag 2 switches back to 1, 1
            // and ic_list.
            when (view.tag as Int) {
                1 -> {
                    mAdapter.setLayoutType(2)
                    recyclerview.recyclerLayoutType(3, )
                    view.tag = 2
                    mBinding.ivLayoutType.setImageResource(R.drawable.ic_grid)
                }

                2 -> {
                    mAdapter.setLayoutType(1)
                    recyclerview.recyclerLayoutType(1, )
                    view.tag = 1
                    mBinding.ivLayoutType.setImageResource(R.drawable.ic_list)
                }
            }
        } else {
            // Any other view is taken to be a list item, so its adapter position is looked up in
            // the inner RecyclerView.
            val rvCustomList = mBinding.rvZqList.rvCustomList

            rvCustomList?.getChildAdapterPosition(view)?.let {
                // getChildAdapterPosition returns RecyclerView.NO_POSITION (-1) for a view that is
                // being removed or is not bound; such a click is ignored.
                if (it < 0) return
                // The nullable cast lets a null item pass through; it is bundled as is.
                val pack = mAdapter.items[it] as CommercialPackage?
                val navOptions =
                    NavOptions.Builder().setEnterAnim(R.anim.fade_slide_in).build()
                // Navigation only happens when the host activity exposes a navController;
                // otherwise the tap does nothing.
                mActivity.navController?.let {
                    it.navigate(
                        R.id.navigate_packs_v2_details, bundleOf("packDetails" to pack), navOptions
                    )
                }
            }
        }
    }

    /**
     * Fills the adapter from each template response delivered to this view's lifecycle.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun successAPIResponse() {
        // template data
        mPageModulesViewModel.mTemplateData.observe(viewLifecycleOwner) {
            if (it != null) {
                // Assumes the second element of the pair is a PackagesObject; any other type
                // throws ClassCastException inside the observer.
                val aResponse = it.second as PackagesObject
                val mData = aResponse.data
                val packages = mData.commercialPackage
                if (packages != null) {
                    // An empty list still reaches the adapter, so old rows are cleared, but
                    // mCommercialPackage keeps its previous value. The empty-state message comes
                    // from a string resource of the network module.
                    if (packages.isEmpty()) {
                        val statusDesc = mActivity.getString(com.selvifen.network.R.string.oswwptaas)
                        val packagesList = packages as ArrayList<CommercialPackage>

                        // This branch only runs when the list is empty, so this size check is
                        // never true here.
                        if (packagesList.size > 1) packagesList.sortBy { it.packageSeq }

                        mAdapter.setItems(packagesList)
                        showEmptyData(statusDesc)
                    } else {
                        // The master list now refers to the same list object handed to the
                        // adapter. Later in-place sorts of mCommercialPackage therefore reorder
                        // that object too.
                        mCommercialPackage = packages as ArrayList<CommercialPackage>

                        mAdapter.setItems(packages)
                        mAdapter.notifyDataSetChanged()

                        mBinding.clStatus.visibility = View.VISIBLE
                        // The count label replaces the "[COUNT]" token of packages_count_text with
                        // the list size; for example, 12 packages puts "12" in place of the token.
                        SpannableUtils().setBoldTextSpanStyle(
                            mBinding.tvPackages.context,
                            mBinding.tvPackages,
                            mBinding.tvPackages.resources.getString(R.string.packages_count_text)
                                .replace("[COUNT]", packages.size.toString()),
                            "",
                            R.color.black
                        )

                        // apply the selected buy filter
                        applyBuyFilter(2)
                    }
                } else {
                    // With no package list at all, the adapter is cleared and a message shown only
                    // if the response carries serviceDesc; if not, the screen is left unchanged.
                    mData.serviceDesc?.let { statusDesc ->
                        mAdapter.setItems(ArrayList())
                        showEmptyData(statusDesc)
                    }
                }
            }
        }
    }

    /**
     * show empty data
     */
    private fun showEmptyData(aStatusDesc: String) {
        // The message array and image are handed to the list view's own no-record state.
        mBinding.rvZqList.apply {
            // set message
            setNoRecordMessages(arrayOf(aStatusDesc))
            // set the image
            setNoRecordImage(R.drawable.ic_no_data_found)
        }
    }

    /**
     * Search using the input string
     *
     * @param inputString - search param
     */
    fun searchFilterData(inputString: String) {
        // A new Filter is built on every call; android.widget.Filter runs performFiltering on a
        // worker thread and publishResults on the UI thread.
        getFilter().filter(inputString)
    }

    /**
     * Filter based on the input string
     *
     * @return - filtered packages
     */
    private fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Reads mCommercialPackage from the worker thread. If it is null, values stays null,
             * publishResults skips the update, and the adapter keeps its current rows.
             */
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val filterResults = FilterResults()
                try {
                    mCommercialPackage?.let {
                        // An empty query returns the master list itself, restoring the full list.
                        if (charSequence.isEmpty()) {
                            filterResults.values = it
                            filterResults.count = it.size
                        } else {
                            // Matching is a case-insensitive substring test on tariffDisplay or
                            // packageName under Locale.ROOT. For example, "gb" matches a
                            // packageName of "Extra 5GB".
                            filterResults.values = it.filter { item ->
                                (item.tariffDisplay?.lowercase(Locale.ROOT)
                                    ?.contains(charSequence.toString().lowercase(Locale.ROOT)) == true) ||
                                        (item.packageName?.lowercase(Locale.ROOT)?.contains(
                                            (charSequence.toString().lowercase(Locale.ROOT))
                                        ) == true)
                            }
                        }
                    }
                } catch (ex: Exception) {
                    // Any exception is logged and the FilterResults built so far are still
                    // returned.
                    TraceUtils.logException(ex)
                }

                return filterResults
            }

            /**
             * Runs on the UI thread and touches the adapter and the count label only when values
             * can be cast to ArrayList.
             */
            override fun publishResults(
                charSequence: CharSequence, filterResults: FilterResults
            ) {
                (filterResults.values as? ArrayList<CommercialPackage>)?.let {
                    mAdapter.setItems(it)
                    mAdapter.notifyDataSetChanged()

                    SpannableUtils().setBoldTextSpanStyle(
                        mBinding.tvPackages.context,
                        mBinding.tvPackages,
                        mBinding.tvPackages.resources.getString(R.string.packages_count_text)
                            .replace("[COUNT]", it.size.toString()),
                        "",
                        R.color.black
                    )
                }
            }
        }
    }

    /**
     * Reapplies the parent's filter state each time the tab becomes visible again, using mode 1,
     * which allows a reset.
     */
    override fun onResume() {
        super.onResume()

        applyBuyFilter(1)
    }

    /**
     * apply the buy filter selected in the parent fragment.
     *  @param isFromAPI - 2 when called after the API response; the filter is then not reset
     */
    private fun applyBuyFilter(isFromAPI: Int) {
        // Works only when the parent is a FeatureSpecialZQFragment; under any other parent this
        // method does nothing.
        parentFragment?.let {
            (it as? FeatureSpecialZQFragment)?.let { buyFragment ->
                if (buyFragment.mSubCatFilterId.isNotEmpty()) {
                    // Scans every filter group and its sub-categories for the pending
                    // mSubCatFilterId. A match on mappingValue or mappingField adds a selected
                    // item that records the group index and sub-category index. For example, a
                    // match in group 0, sub-category 2 stores 0 and 2.
                    buyFragment.filterData.forEachIndexed { index, aBuySearchFilterData ->
                        aBuySearchFilterData.subcategory.forEachIndexed { innerIndex, filterSubCategory ->
                            if ((filterSubCategory.mappingValue == buyFragment.mSubCatFilterId) || (filterSubCategory.mappingField == buyFragment.mSubCatFilterId)) {
                                buyFragment.selectedFilterItems.add(
                                    BuySelectedFilterItem(
                                        1,
                                        filterSubCategory.name.toString(),
                                        index,
                                        innerIndex,
                                        filterSubCategory
                                    )
                                )
                                // Clearing the pending id makes the selection a one-off: later
                                // resumes add no new item for the same id.
                                buyFragment.mSubCatFilterId =
                                    ""
                            }
                        }
                    }
                }

                // Any selection, including ones made earlier in the parent, is sent to the
                // parent's dialogCallBack with type 1.
                if (buyFragment.selectedFilterItems.size > 0) {
                    buyFragment.dialogCallBack(
                        1,
                        "",
                        buyFragment.selectedFilterItems
                    )
                } else if (buyFragment.isFilterReseted() && isFromAPI != 2) {
                    buyFragment.resetFilter()
                }
            }
        }
    }

    /*Filters the packages with the selected filter items*/
    override fun filterByOtherOptions(aInput: Any?) {
        // A null input is ignored. A non-null input must be an ArrayList of BuySelectedFilterItem,
        // or the cast throws.
        if (aInput != null) {
            val mSelectedFilterItemsList: ArrayList<BuySelectedFilterItem> =
                aInput as ArrayList<BuySelectedFilterItem>

            // Filtering needs a loaded, non-empty master list; otherwise the adapter keeps what it
            // shows.
            mCommercialPackage?.let { aPackages ->
                if (aPackages.isNotEmpty()) {
                    var mFilteredFinalResult = ArrayList<CommercialPackage>()
                    var isSingleSelect = false
                    var mSortType = ""
                    var mMappingField = ""

                    val mFilteredPackSortingResult =
                        ArrayList<CommercialPackage>()

                    val mTotalDataQuotaResult = ArrayList<CommercialPackage>()

                    // No selections means the full master list is used, still subject to the
                    // de-duplication step below.
                    if (mSelectedFilterItemsList.size == 0) {
                        mFilteredFinalResult = aPackages
                    } else {
                        var mDataQuotaAdded = false
                        // Single-selection items only set the sort field and sort direction, and
                        // the last one in the list wins. Any other item marks that range and type
                        // filtering must run.
                        mSelectedFilterItemsList.forEach {
                            if (it.filterSubCategory?.isSingleSelection == true) {
                                mMappingField = it.filterSubCategory?.mappingField ?: ""
                                mSortType = it.filterSubCategory?.sortType ?: ""
                                isSingleSelect = true
                            } else {
                                mDataQuotaAdded = true
                            }
                        }

                        if (mDataQuotaAdded) {
                            // This loop visits every selected item, including single-selection
                            // ones. It dispatches on the upper-cased mappingField, and each match
                            // adds its packages to one union list.
                            for (i in mSelectedFilterItemsList) {
                                when (i.filterSubCategory?.mappingField?.uppercase()) {
                                    "TARIFF" -> {
                                        // A blank bound counts as 0. Other values go through
                                        // toInt, which throws NumberFormatException for
                                        // non-integer text; nothing here catches it.
                                        val mMin: Int? =
                                            if (i.filterSubCategory?.minValue?.isBlank() == true) 0
                                            else i.filterSubCategory?.minValue?.toInt()
                                        val mMax: Int? =
                                            if (i.filterSubCategory?.maxValue?.isBlank() == true) 0
                                            else i.filterSubCategory?.maxValue?.toInt()
                                        // A max of 0 means "no upper bound". For example, min "50"
                                        // with max "" keeps tariffs of 50 and above, and min "50"
                                        // with max "100" keeps 50 through 100. Tariffs are
                                        // truncated by toInt, so 99.9 counts as 99.
                                        if (mMax == 0) {
                                            mFilteredFinalResult.addAll(aPackages.filter {
                                                it.tariff.toInt() >= (mMin ?: 0)
                                            })
                                        } else {
                                            mFilteredFinalResult.addAll(aPackages.filter {
                                                it.tariff.toInt() >= (mMin ?: mMax ?: 0) && it.tariff.toInt() <= (mMax ?: mMin ?: 0)
                                            })
                                        }

                                        TraceUtils.logE(
                                            "mFilteredFinalResult",
                                            "------" + mFilteredFinalResult.size + "====" + mFilteredFinalResult
                                        )
                                    }

                                    "BENEFIT_TYPE" -> {
                                        val mName: String = i.filterSubCategory?.name ?: ""
                                        if (mName.isNotEmpty()) {
                                            // Keeps packages whose benefitType contains the
                                            // sub-category name, case-insensitively. A package
                                            // that matches several selected items is added several
                                            // times.
                                            mFilteredFinalResult.addAll(aPackages.filter { commercialPackage ->
                                                commercialPackage.benefitType?.lowercase(Locale.ROOT)
                                                    ?.contains(mName.lowercase(Locale.ROOT)) == true
                                            })
                                        } else {
                                            mFilteredFinalResult.addAll(mFilteredPackSortingResult)
                                        }
                                        TraceUtils.logE(
                                            "mFilteredFinalResult",
                                            "-----Benefit----" + mFilteredFinalResult.size + "====" + mFilteredFinalResult
                                        )
                                    }

                                    "VALIDITY_TYPE" -> {
                                        val mName: String = i.filterSubCategory?.name ?: ""

                                        if (mName.isNotEmpty()) {
                                            // Same substring rule, applied to
                                            // commercialAttribute.validityType.
                                            mFilteredFinalResult.addAll(aPackages.filter { commercialPackage ->
                                                commercialPackage.commercialAttribute?.validityType?.lowercase(
                                                    Locale.ROOT
                                                )
                                                    ?.contains(mName.lowercase(Locale.ROOT)) == true
                                            })
                                        } else {
                                            mFilteredFinalResult.addAll(mFilteredPackSortingResult)
                                        }
                                        TraceUtils.logE(
                                            "mFilteredFinalResult",
                                            "-----Benefit----" + mFilteredFinalResult.size + "====" + mFilteredFinalResult
                                        )
                                    }
                                }
                            }
                        }
                    }


                    // When the only selection is a sort option, the whole master list becomes the
                    // result, so the sort below reorders mCommercialPackage in place.
                    if (isSingleSelect) {
                        if (mSelectedFilterItemsList.size == 1) {
                            mFilteredFinalResult = aPackages
                        }
                    }

                    TraceUtils.logE(
                        "mFilteredFinalResult",
                        "---BEFORE---" + mFilteredFinalResult.size + "====TOTAL_QUOTA_FINAL_RESULT--SIZE---------" + mTotalDataQuotaResult.size
                    )

                    if (isSingleSelect) {
                        // Sorting needs both a mapping field and a sort type, and only TARIFF or
                        // TOTAL_DATA_QUOTA, matched case-insensitively, are sortable.
                        if (mMappingField.isNotEmpty() && mSortType.isNotEmpty()) {
                            if (mMappingField.equals(
                                    "TARIFF", true
                                ) || mMappingField.equals("TOTAL_DATA_QUOTA", true)
                            ) {
                                if (mSortType.equals(
                                        "LOWEST", true
                                    )
                                ) {
                                    // The tariff is used as is. Total data quota is trimmed and
                                    // parsed as a Double, and text that cannot be parsed sorts as
                                    // 0.0. For example, " 1.5 " sorts as 1.5.
                                    val selector: (CommercialPackage) -> Double =
                                        if (mMappingField.equals(
                                                "TARIFF", true
                                            )
                                        ) { item -> item.tariff }
                                        else {
                                            { item ->
                                                item.commercialAttribute?.totalDataQuota?.trim()
                                                    ?.toDoubleOrNull() ?: 0.0
                                            }
                                        }

                                    // sortBy is stable, so packages with equal keys keep their
                                    // earlier order. LOWEST sorts ascending.
                                    if (mFilteredFinalResult.size > 1) mFilteredFinalResult.sortBy(
                                        selector
                                    )
                                    TraceUtils.logE("lowToHigh", "-----")
                                } else if (mSortType.equals(
                                        "HIGHEST", true
                                    )
                                ) {
                                    val selector: (CommercialPackage) -> Double =
                                        if (mMappingField.equals(
                                                "TARIFF", true
                                            )
                                        ) { item -> item.tariff }
                                        else {
                                            { item ->
                                                item.commercialAttribute?.totalDataQuota?.trim()
                                                    ?.toDoubleOrNull() ?: 0.0
                                            }
                                        }
                                    // HIGHEST sorts descending by the same selector.
                                    if (mFilteredFinalResult.size > 1) mFilteredFinalResult.sortByDescending(
                                        selector
                                    )
                                    TraceUtils.logE("lowToHigh", "")
                                }
                            }
                        }
                    }

                    // removing duplicate packages
                    val mDistinct = ArrayList<CommercialPackage>()
                    // toSet keeps first-seen order and relies on CommercialPackage equality. For
                    // example, [A, B, A] becomes [A, B].
                    if (mFilteredFinalResult.toSet().toList().size > 1) {
                        mDistinct.addAll(mFilteredFinalResult.toSet().toList())
                    } else {
                        // When at most one distinct package remains, only the first element is
                        // kept. For example, [A, A] becomes [A].
                        mFilteredFinalResult.forEachIndexed { index, commercialPackage ->
                            if (index == 0)
                                mDistinct.add(commercialPackage)
                        }
                    }

                    // Zero matches pass an empty list, so the no-record state is shown. One match
                    // passes the result list, and larger results pass the de-duplicated list.
                    val model = when (mFilteredFinalResult.size) {
                        0 -> mFilteredPackSortingResult
                        1 -> {
                            mFilteredFinalResult
                        }

                        else -> {
                            mDistinct
                        }
                    }

                    showFilteredPackageData(model)
                }
            }
        }
    }

    /**
     * show filtered packages
     *
     * @param packagesList - selected packages
     */
    private fun showFilteredPackageData(packagesList: ArrayList<CommercialPackage>?) {
        // A null list leaves the adapter and labels untouched.
        packagesList?.let {
            mAdapter.setItems(it)
            mAdapter.notifyDataSetChanged()

            // Uses the activity for text styling and resources, unlike the observer, which uses
            // the label's own context.
            SpannableUtils().setBoldTextSpanStyle(
                mActivity, mBinding.tvPackages, mActivity.resources.getString(
                    R.string.packages_count_text
                ).replace("[COUNT]", it.size.toString()), "", R.color.black
            )

            mBinding.clStatus.visibility = View.VISIBLE
            // An empty result shows the no-record message built from two string resources and the
            // no-data image. It also hides the status bar with INVISIBLE, which keeps its layout
            // space.
            if (packagesList.size < 1) {
                mBinding.rvZqList.apply {
                    // set message
                    setNoRecordMessages(
                        arrayOf(
                            mActivity.getString(R.string.cfwylf), mActivity.getString(R.string.mtudk)
                        )
                    )
                    // set the image
                    setNoRecordImage(R.drawable.ic_no_data_found)
                }

                mBinding.clStatus.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Restores the master list ordered by packageSeq. The sort is in place, so it also undoes any
     * earlier in-place sort of mCommercialPackage.
     */
    override fun filterReset() {
        mCommercialPackage?.let { aCommercialPackage ->
            if (aCommercialPackage.size > 1) aCommercialPackage.sortBy { it.packageSeq }
            showFilteredPackageData(aCommercialPackage)
        }
    }

    /**
     * Item taps are handled in onClick through the adapter's View.OnClickListener, so this
     * callback is left empty.
     */
    override fun onItemClick(
        view: View, position: Int, customObject: Any?, accessControl: Int
    ) {
    }
}
