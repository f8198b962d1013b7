/*
 * Shows a bottom-sheet filter dialog, lets the user pick filter options, and hands the chosen
 * options back to the host through FilterDialogCallBack. onViewCreated reads the filter categories
 * and any earlier selection from the arguments bundle and gives them to a FilterCategoryAdapter.
 * Each adapter callback rebuilds selectedFilterItem from the isSelected flags in filterData. Reset
 * clears those flags and the list, close reports the emptied list only after a reset, and Apply
 * logs the chosen sort, date and status before passing the list on with request code 1. Every
 * analytics event goes through logEvent, whose screen names depend on filterPageName.
 */
package com.selvifen.dialogs

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.base.BaseActivity
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dialogs.adapter.FilterCategoryAdapter
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.modules.rewards.impoin.model.FilterData
import com.selvifen.modules.rewards.impoin.model.FilterSubCategory
import com.selvifen.modules.rewards.impoin.model.SelectedFilterItem
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FilterProductListDialogBinding
import com.ixranix.dynamicstrings.AppStrings
import org.json.JSONObject

/**
 * Acts as its own click listener and as the adapter's action and event callback, so selections and
 * analytics from list rows come back into this class.
 */
class ProductListFilterDialog : BaseBottomDialog(), View.OnClickListener,
    FilterCategoryAdapter.ActionCallBack,
    FilterCategoryAdapter.EventCallback {

    /**
     * Comes from the "stateNextState" argument. It is the default aNextState for logEvent and the
     * screen name in logEvent's default branch.
     */
    private var mStateNextState = ""
    private var mBinding: FilterProductListDialogBinding? = null
    /**
     * Category list shown by the adapter; resetFilter and selectedSubCategoryItem read and change
     * the isSelected flags of its subcategory items.
     */
    private var filterData: ArrayList<FilterData> = ArrayList()
    /**
     * Current selection, rebuilt from the flags in filterData on every option tap and emptied by
     * reset; Apply and close pass this same list to the host.
     */
    private var selectedFilterItem: ArrayList<SelectedFilterItem> = ArrayList()
    private var isPreviousSelectedDataAvailable = false
    private var selectItemCount: Int = 0
    private var filterCategoryAdapter: FilterCategoryAdapter? = null
    /**
     * Set by Reset and cleared by any later option tap. Close sends the emptied list to the host
     * only while this is true.
     */
    private var isFilterReset = false
    private var mCallbacks: IDialogCallbacks? = null
    private var popupTitle: String = ""
    private var filterDialogCallBack: FilterDialogCallBack? = null
    private var filterPageName = ""

    fun setIDialogListener(aCallbacks: IDialogCallbacks?) {
        mCallbacks = aCallbacks
    }

    /**
     * Host-side contract; the dialog calls it only if one was set through setFilterDialogCallBack.
     */
    interface FilterDialogCallBack {
        /**
         * Called with request code 1 from Apply, and from close after a reset.
         */
        fun dialogCallBack(
            aRequest: Int,
            filters: ArrayList<SelectedFilterItem>?
        )

        /**
         * Receives true when Reset is pressed and false when the custom-date option is chosen.
         */
        fun dialogCustomDateCallBack(resetCustomDate: Boolean = false)

        fun dialogReset()
    }

    override fun onStart() {
        super.onStart()
        // The dialog's root view sits inside the bottom-sheet container, so the behavior is taken
        // from its parent to open the sheet fully instead of half-expanded.
        val view = requireView().parent as View
        val bottomSheetBehavior = BottomSheetBehavior.from(view)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialogSettings()
        mBinding = FilterProductListDialogBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing or null value becomes an empty string.
        mStateNextState = arguments?.getString("stateNextState") ?: ""
        selectedFilterItem = ArrayList()
        // The fallback applies only when the key is missing or null; an empty title is replaced
        // with the same string further down.
        popupTitle = arguments?.getString("popupTitle", AppStrings().getString(requireContext(),
            "snf",
            R.string.snf)) ?: ""
        filterPageName = arguments?.getString("filterPageName","")?:""
        // API 33 and later use the typed lookup and older versions the untyped one. Both
        // force-unwrap, so null arguments or a missing "filterData" or "selectedFilter" key throws
        // here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            filterData = arguments?.getParcelableArrayList(
                "filterData", FilterData::class.java
            )!!

            selectedFilterItem = arguments?.getParcelableArrayList(
                "selectedFilter", SelectedFilterItem::class.java
            )!!
        } else {
            filterData =
                arguments?.getParcelableArrayList<FilterData>("filterData")!!

            selectedFilterItem =
                arguments?.getParcelableArrayList<SelectedFilterItem>("selectedFilter")!!
        }

        // The view event is logged with an empty next state rather than mStateNextState.
        logEvent("popupview", aNextState = "")
        if (popupTitle.isNotEmpty()) {
            mBinding?.tvFilter?.text = popupTitle
        } else {
            mBinding?.tvFilter?.text =
                AppStrings().getString(requireContext(), "snf", R.string.snf)
        }
        selectItemCount = selectedFilterItem.size

        // Matches regardless of case and changes only the reset button label.
        if (filterPageName.equals("KIOS_HISTORY",true)||filterPageName.equals("TRACK_ORDER",true)){
            mBinding?.btnReset?.text=context?.getString(R.string.reset_filter)
        }

        isPreviousSelectedDataAvailable = selectItemCount != 0
        mBinding?.btnReset?.setOnClickListener(this)
        mBinding?.ivClose?.setOnClickListener(this)
        mBinding?.btnApply?.setOnClickListener(this)

        // Both buttons start enabled only if the arguments brought an earlier selection.
        mBinding?.btnReset?.isEnabled = selectedFilterItem.isNotEmpty()
        mBinding?.btnApply?.isEnabled = selectedFilterItem.isNotEmpty()
        setDataOnAdapter()
        // The list must be laid out before its height is known, so the check runs 200 ms later.
        // isAdded stops requireActivity from throwing if the dialog was dismissed first. Example:
        // a 900 px list at density 3.0 is 300 dp, which is more than 250, so its height is set to
        // the _250dp dimension.
        if (filterPageName == "hubshopping") {
            // Caps the filter list height once it has been laid out
            Handler(Looper.getMainLooper()).postDelayed({
                if (!isAdded) return@postDelayed
                val mHeight= pxToDp(mBinding?.rvFilterList?.height ?: 0)
                if (mHeight > 250f) {
                    val layoutParams = mBinding?.rvFilterList?.layoutParams
                    layoutParams?.height = (requireActivity() as BaseActivity).resources.getDimension(com.selvifen.common.R.dimen._250dp).toInt()
                    mBinding?.rvFilterList?.layoutParams = layoutParams
                }
            }, 200)
        }
    }

    /**
     * Convert pixel in to density pixel
     * @param px Integer
     * @return Float
     */
    private fun pxToDp(px: Int): Float {
        val displayMetrics: DisplayMetrics = resources.displayMetrics
        // Divides by the screen density; for example, 600 px at density 2.0 gives 300 dp.
        return px / displayMetrics.density
    }
    /**
     * Sets a vertical layout manager and connects the adapter to the callbacks, the category data,
     * bold selected text and the page name used to pick analytics names.
     */
    private fun setDataOnAdapter() {
        mBinding?.rvFilterList?.layoutManager = LinearLayoutManager(
            context, RecyclerView.VERTICAL, false
        )

        mBinding?.rvFilterList?.let { rvFilterList ->
            filterCategoryAdapter = FilterCategoryAdapter(requireContext()).apply {
                setActionCallBack(this@ProductListFilterDialog)
                setEventCallback(this@ProductListFilterDialog)
                setItems(filterData)
                setSelectedItemFontFaceBold(true)
                setFilterAppliedPageName(filterPageName)
                notifyItemRangeChanged(0, filterData.size - 1)
            }
            rvFilterList.adapter = filterCategoryAdapter
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnReset -> {
                // The host is told to clear its custom date before the local reset runs.
                filterDialogCallBack?.dialogCustomDateCallBack(true)
                logEvent("click_btn", mBinding?.btnReset?.text.toString(), aNextState = "")
                isFilterReset = true
                resetFilter()

            }
            R.id.ivClose -> {
                logEvent("click_close", "Close")
                // Without a reset the host is not called, and taps made since opening are dropped.
                if (isFilterReset) {
                    filterDialogCallBack?.dialogCallBack(1, selectedFilterItem)
                }
                closeDialog()
            }
            R.id.btnApply -> {
                // If several items share a type, the last one in the list sets that value. Types
                // are lowercased, so "Sort" matches. Example: items of type sort "Newest" and
                // status "Done" give {"Sort_by":"Newest","Status":"Done"}. Blank names are left
                // out.
                val mJsonSelected = JSONObject()
                var sortBy = ""
                var dates = ""
                var status = ""
                if (selectedFilterItem.isNotEmpty()) {
                    for (item in selectedFilterItem) {
                        val selected = item.filterSubCategory
                        if (selected != null) {
                            when (item.type.lowercase()) {
                                "sort" -> {
                                    sortBy = selected.name?: ""
                                }

                                "date" -> {
                                    dates = selected.name ?: ""
                                }

                                "status" -> {
                                    status = selected.name ?: ""
                                }
                            }
                        }
                    }
                }
                if (sortBy.trim().isNotEmpty()) {
                    mJsonSelected.put("Sort_by", sortBy)
                }
                if (dates.trim().isNotEmpty()) {
                    mJsonSelected.put("Dates", dates)
                }
                if (status.trim().isNotEmpty()) {
                    mJsonSelected.put("Status", status)
                }
                logEvent("click_btn_primary",
                    mBinding?.btnApply?.text.toString(),
                    aNextState =  mStateNextState,
                    any = mJsonSelected)
                // Passes the list itself, not a copy, then dismisses.
                filterDialogCallBack?.dialogCallBack(1, selectedFilterItem)
                dismiss()
            }
        }
    }


    /**
     * Clears every subcategory flag and the selection list, redraws every category row, and
     * disables both buttons until a new option is chosen.
     */
    private fun resetFilter() {

        for (filterFeatureIndex in filterData.indices) {
            for (filterSubCategoryIndex in filterData[filterFeatureIndex].subcategory.indices) {
                filterData[filterFeatureIndex].subcategory[filterSubCategoryIndex].isSelected =
                    false
            }
        }

        selectedFilterItem.clear()
        filterCategoryAdapter?.notifyItemRangeChanged(0, filterData.size)
        mBinding?.btnApply?.isEnabled = false
        mBinding?.btnReset?.isEnabled = false
    }

    /**
     * Ignores its argument and rebuilds the whole selection by scanning every category's flags, so
     * the list always matches the adapter's state. A button stays enabled only if at least one
     * flag is set. Each entry stores 1, the name as text (the string "null" when the name is
     * null), both indices, the subcategory and the category type.
     */
    override fun selectedSubCategoryItem(filterSubCategory: FilterSubCategory) {
        isFilterReset = false

        selectedFilterItem.clear()
        mBinding?.btnApply?.isEnabled = false
        mBinding?.btnReset?.isEnabled = false
        for (filterFeatureIndex in filterData.indices) {
            for (filterSubCategoryIndex in filterData[filterFeatureIndex].subcategory.indices) {
                if (filterData[filterFeatureIndex].subcategory[filterSubCategoryIndex].isSelected == true) {

                    val filterSubs : FilterSubCategory =filterData[filterFeatureIndex].subcategory[filterSubCategoryIndex]
                    val filterName = filterData[filterFeatureIndex].filterCategory.type ?: ""
                    selectedFilterItem.add(
                        SelectedFilterItem(
                            1,
                            "${filterSubs.name}",
                            filterFeatureIndex,
                            filterSubCategoryIndex,
                            filterSubs,
                            filterName
                        )
                    )
                    mBinding?.btnApply?.isEnabled = true
                    mBinding?.btnReset?.isEnabled = true
                }
            }
        }
    }

    /**
     * Closes this dialog and then asks the host to open its custom-date flow, passing false so the
     * host keeps the custom date.
     */
    override fun selectedSubCategoryCustomDate(filterSubCategory: FilterSubCategory) {
        closeDialog()
        filterDialogCallBack?.dialogCustomDateCallBack(false)
    }

    /**
     * Must be set before any tap for the host to get results; with null every callback is skipped.
     */
    fun setFilterDialogCallBack(filterDialogCallBack: FilterDialogCallBack?) {
        this.filterDialogCallBack = filterDialogCallBack
    }


    /**
     * Picks the event source from an exact, case-sensitive match on filterPageName, unlike the
     * label check in onViewCreated. TRACK_ORDER and KIOS_HISTORY use fixed page names and the
     * value 2. Any other page uses mStateNextState as the screen name, a shopping category and -1.
     */
    private fun logEvent(
        aEventName: String,
        aLabel: String = "",
        aPosition: Int = 1,
        aNextState: String = mStateNextState,
        any: Any? = null
    ) {
        if (filterPageName == "TRACK_ORDER") {
            (requireActivity() as BaseActivity).logDialogEvent(
                EventObject(
                    "Kios Track order page",
                    "filter",
                    null,
                    aEventName,
                    EventProperties(
                        null,
                        0,
                        0,
                        aPosition,
                        aNextState,
                        null,
                        null,
                        aLabel
                    ),
                    null,
                    null,
                    null
                ),
                2,
                any
            )
        } else if (filterPageName == "KIOS_HISTORY") {
            (requireActivity() as BaseActivity).logDialogEvent(
                EventObject(
                    "Kios History page",
                    "filter",
                    null,
                    aEventName,
                    EventProperties(
                        null,
                        0,
                        0,
                        aPosition,
                        aNextState,
                        null,
                        null,
                        aLabel
                    ),
                    null,
                    null,
                    null
                ),
                2,
                any
            )
        } else {
            (requireActivity() as BaseActivity).logDialogEvent(
                EventObject(
                    mStateNextState,
                    "shopping_search_filter",
                    "shopping",
                    aEventName,
                    EventProperties(
                        null,
                        0,
                        0,
                        aPosition,
                        aNextState,
                        null,
                        null,
                        aLabel
                    ),
                    null,
                    null,
                    null
                ),
                -1, any
            )
        }
    }

    /**
     * Adapter row events become "click_btn" on TRACK_ORDER and "click_option" elsewhere, always
     * with an empty next state and no extra data.
     */
    override fun logEvent(aLabel: String, aPosition: Int) {
        logEvent(
            if (filterPageName == "TRACK_ORDER") "click_btn" else "click_option",
            aLabel,
            aPosition,
            "",null
        )
    }

    /**
     * The bundle becomes the arguments and must hold "filterData" and "selectedFilter", because
     * onViewCreated force-unwraps both.
     */
    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle?) =
            ProductListFilterDialog().apply {
                arguments = bundle
            }
    }
}
