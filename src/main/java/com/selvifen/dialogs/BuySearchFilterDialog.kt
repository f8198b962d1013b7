/*
 * A bottom-sheet dialog that lets the user either pick filter subcategories or type a search
 * keyword, then hands the outcome back through FilterDialogCallBack. The arguments bundle supplies
 * the category list, any earlier selections and display flags; onViewCreated reads them, wires the
 * buttons and builds the category list. Selection state lives in the isSelected flags on the
 * subcategories inside filterData, and selectedFilterItem is rebuilt from those flags whenever the
 * adapter reports a tap. Typing text clears every selection and swaps the filter panel for a
 * search button. Apply, Show products and Close each report selectedFilterItem with request code 1
 * before dismissing.
 */
package com.selvifen.dialogs

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.base.BaseActivity
import com.selvifen.controls.CustomEditText
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.modules.buy.adapter.BuyFilterCategoryAdapter
import com.selvifen.modules.buy.model.BuyFilterSubCategory
import com.selvifen.modules.buy.model.BuySearchFilterData
import com.selvifen.modules.buy.model.BuySelectedFilterItem
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FilterSearchContentDialogBinding

class BuySearchFilterDialog : BaseBottomDialog(), View.OnClickListener,
    BuyFilterCategoryAdapter.ActionCallBack {
    /**
     * Assigned only in setDataOnAdapter; resetFilter touches it, so it must not run before
     * onViewCreated has built the list.
     */
    lateinit var BuyFilterCategoryAdapter: BuyFilterCategoryAdapter
    private var filterDialogCallBack: FilterDialogCallBack? = null
    lateinit var mBinding: FilterSearchContentDialogBinding
    /**
     * True when the bundle brought at least one earlier selection.
     */
    var isPreviousSelectedDataAvailable = false
    /**
     * Taken once from the bundle's selection list at view creation and not updated after later
     * taps.
     */
    var selectItemCount = 0
    private var mCallbacks: IDialogCallbacks? = null
    var mObject: Any? = null
    private var filterData: ArrayList<BuySearchFilterData>? = null
    /**
     * Cleared and refilled in place by resetFilter and selectedSubCategoryItem; this same list
     * instance is what the callback receives.
     */
    private var selectedFilterItem: ArrayList<BuySelectedFilterItem>? = null
    private var fromSearch: Boolean? = false
    private var showOnlySort = false
    /**
     * Collects only the categories whose type is "sort" when showOnlySort is set, and then
     * replaces filterData.
     */
    private var sortFilterData: ArrayList<BuySearchFilterData> = arrayListOf()
    private var searchKeyword = ""

    fun setIDialogListener(aCallbacks: IDialogCallbacks?) {
        mCallbacks = aCallbacks
    }

    fun setObject(aObject: Any) {
        mObject = aObject
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        dialogSettings()
        mBinding = FilterSearchContentDialogBinding.inflate(inflater, container, false)
        // Apply starts disabled and is enabled only once a selection exists.
        mBinding.btnApply.isEnabled = false
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments.let {
            if (it != null) {
                filterData = ArrayList()
                // On API 33 and later the typed overload is used; older releases fall back to the
                // untyped call. Either yields null when the key is absent.
                filterData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelableArrayList(
                        "filterData", BuySearchFilterData::class.java
                    )
                } else {
                    it.getParcelableArrayList<BuySearchFilterData>("filterData")
                }
                selectedFilterItem = ArrayList()
                selectedFilterItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelableArrayList(
                        "selectedFilter", BuySelectedFilterItem::class.java,
                    )
                } else {
                    it.getParcelableArrayList("selectedFilter")
                }

                fromSearch = it.getBoolean("fromSearch", false)
                searchKeyword = it.getString("searchKeyword", "")
                showOnlySort = it.getBoolean("showOnlySort", false)
                logEvent("popupview")
            }
        }
        selectedFilterItem?.let {
            selectItemCount = it.size
        }
        // With no selection list in the bundle the count stays 0, so this is false.
        isPreviousSelectedDataAvailable = selectItemCount != 0
        mBinding.btnReset.setOnClickListener(this)
        mBinding.ivClose.setOnClickListener(this)
        mBinding.btnApply.setOnClickListener(this)
        mBinding.btnShowProducts.setOnClickListener(this)

        // The field starts in the grey colour; a prefilled keyword switches it to black and opens
        // straight into search mode.
        context?.apply {
            mBinding.searchFilter.setTextColor(
                ContextCompat.getColor(
                    this, R.color.black3
                )
            )
            if (searchKeyword.isNotBlank()) {
                mBinding.searchFilter.setTextColor(
                    ContextCompat.getColor(
                        this, R.color.black
                    )
                )
                mBinding.searchFilter.setText(searchKeyword)
                mBinding.cvFilterBtn.isVisible = true
                mBinding.btnShowProducts.isEnabled = true
                mBinding.btnShowProducts.text = context?.resources?.getString(R.string.search)
                handleBottomButton(
                    isSearchEnable = true
                )
            }

        }
        selectedFilterItem?.let {
            if (it.isNotEmpty()) {
                mBinding.btnReset.isEnabled = true
                mBinding.btnApply.isEnabled = true
            }
        }
        // The list is built before the text watcher is attached below, and the keyword was already
        // set above, so prefilling the field does not trigger the watcher's reset of selections.
        setDataOnAdapter()
        if (fromSearch == true) {
            mBinding.llEditText.visibility = View.GONE
        } else {
            mBinding.llEditText.visibility = View.VISIBLE
        }

        context?.let { ctx ->
            mBinding.searchFilter.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    logEvent(
                        aEventName = "click_input_filled",
                        aLabel = mBinding.searchFilter.hint.toString()
                    )
                }
            }
            // The watcher toggles between search mode and filter mode on every edit, depending on
            // whether the field is empty.
            mBinding.searchFilter.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int,
                ) {
                    // Do nothing
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    // Do nothing
                }

                override fun afterTextChanged(s: Editable) {
                    if (s.isNotEmpty()) {
                        mBinding.searchFilter.setTextColor(
                            ContextCompat.getColor(
                                ctx, R.color.black
                            )
                        )
                        mBinding.cvFilterBtn.isVisible = true
                        mBinding.btnShowProducts.text = context?.resources?.getString(R.string.search)
                        // Any non-empty text clears all filter selections through the reset
                        // button's handler, which also logs a button click event, so this happens
                        // on every keystroke.
                        mBinding.btnReset.performClick()
                        handleBottomButton(
                            isSearchEnable = true
                        )
                    } else {
                        // An emptied field hides the search button and brings back the filter
                        // panel.
                        mBinding.cvFilterBtn.isVisible = false
                        handleBottomButton(
                            isSearchEnable = false
                        )
                        mBinding.searchFilter.setTextColor(
                            ContextCompat.getColor(
                                ctx,
                                R.color.black3
                            )
                        )
                    }
                }
            })
        }
        setOnEditorActionListener(mBinding.searchFilter)
    }


    private fun setOnEditorActionListener(editText: CustomEditText) {
        // The listener returns true for every editor action, so the keyboard's default handling
        // never runs; only the search action with an enabled Show products button does anything.
        editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                when (editText.id) {
                    R.id.searchFilter ->
                        if (mBinding.btnShowProducts.isEnabled) {
                            mBinding.btnShowProducts.performClick()
                        }
                }
            }
            true
        }
    }

    private fun setDataOnAdapter() {
        mBinding.rvFilterList.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // The type match is case-sensitive: with categories of types "sort", "Sort" and "brand",
        // only the first survives.
        if (showOnlySort) {
            filterData?.forEach {
                if (it.filterCategory.type.equals("sort", false)) {
                    sortFilterData.add(it)
                }
            }
            filterData = sortFilterData
        }
        mBinding.rvFilterList.apply {
            // The adapter reports subcategory taps back to this dialog through
            // selectedSubCategoryItem.
            BuyFilterCategoryAdapter = com.selvifen.modules.buy.adapter.BuyFilterCategoryAdapter(
                this@BuySearchFilterDialog.requireContext()
            )
            BuyFilterCategoryAdapter.setActionCallBack(this@BuySearchFilterDialog)
            filterData?.let {
                BuyFilterCategoryAdapter.setItems(it)
            }
            BuyFilterCategoryAdapter.notifyDataSetChanged()
            adapter = BuyFilterCategoryAdapter
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnReset -> {
                logEvent(
                    aEventName = "click_btn",
                    aLabel = mBinding.btnReset.text.toString()
                )
                resetFilter()
            }

            R.id.ivClose -> {
                logEvent(
                    aEventName = "click_close", aNextState = "buy page", aLabel = "close"
                )
                // Clearing the text fires the watcher's empty branch, which hides the search
                // button before the reset.
                mBinding.searchFilter.setText("")
                resetFilter()
                // Close still reports request 1, with an empty keyword and the list just emptied
                // by resetFilter.
                selectedFilterItem?.let { filterDialogCallBack?.dialogCallBack(1, "", it) }
                closeDialog()
            }

            R.id.btnApply -> {
                logEvent(
                    aEventName = "click_btn_primary",
                    aNextState = "buy page",
                    aLabel = mBinding.btnApply.text.toString()
                )
                // A non-blank keyword discards the filter selections, so the caller then receives
                // an empty list; the keyword itself is passed as an empty string here.
                if (!mBinding.searchFilter.text?.trim().isNullOrEmpty()) {
                    resetFilter()
                }
                selectedFilterItem?.let { filterDialogCallBack?.dialogCallBack(1, "", it) }
                this.dismiss()
            }

            R.id.btnShowProducts -> {
                // Show products always drops the filter selections and passes the trimmed field
                // text as the keyword.
                resetFilter()
                selectedFilterItem?.let {
                    filterDialogCallBack?.dialogCallBack(
                        1,
                        mBinding.searchFilter.text?.trim().toString(),
                        it,
                    )
                }
                dismiss()

            }
        }
    }


    private fun resetFilter() {
        // Clears the isSelected flag on every subcategory of every category in place, so the
        // adapter redraws with nothing ticked.
        filterData?.let {
            (0..<it.size).forEach { item ->
                (0..<it[item].subcategory.size).forEach { subItem ->
                    it[item].subcategory[subItem].isSelected = false
                }
            }
        }
        selectedFilterItem?.clear()
        BuyFilterCategoryAdapter.notifyDataSetChanged()
        mBinding.btnApply.isEnabled = false
        mBinding.btnReset.isEnabled = false
    }

    /**
     * Rebuilds the selection list from scratch rather than from the tapped item, which is not
     * read. For example, if subcategory 2 of category 0 and subcategory 0 of category 3 are
     * flagged, two items are added with index pairs (0,2) and (3,0), in that order, and both
     * buttons are enabled.
     */
    override fun selectedSubCategoryItem(buyFilterSubCategory: BuyFilterSubCategory) {
        selectedFilterItem?.clear()
        mBinding.btnApply.isEnabled = false
        mBinding.btnReset.isEnabled = false
        filterData?.let {
            it.forEachIndexed { index, buyFilterCategoryItem ->
                buyFilterCategoryItem.subcategory.forEachIndexed { subCategoryIndex, _ ->
                    if (it[index].subcategory[subCategoryIndex].isSelected == true) {
                        selectedFilterItem?.add(
                            BuySelectedFilterItem(
                                selectedFilterType = 1,
                                filterCategory = it[index].subcategory[subCategoryIndex].name.toString(),
                                parentIndex = index,
                                childIndex = subCategoryIndex,
                                data = it[index].subcategory[subCategoryIndex],
                            )
                        )
                        // Enabling happens inside the loop, so the buttons stay disabled when no
                        // flag is set.
                        mBinding.btnApply.isEnabled = true
                        mBinding.btnReset.isEnabled = true

                    }
                }
            }
        }
    }

    fun setFilterDialogCallBack(filterDialogCallBack: FilterDialogCallBack?) {
        this.filterDialogCallBack = filterDialogCallBack
    }

    override fun onStart() {
        super.onStart()
        // The fragment's root sits inside the bottom-sheet container, and forcing STATE_EXPANDED
        // each time the dialog starts shows it at full height instead of peeking.
        val dialog = requireView().parent as View
        val bottomSheetBehavior: BottomSheetBehavior<View> =
            BottomSheetBehavior.from(dialog)
        val state: Int = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetBehavior.state = state
    }

    /**
     * Search mode and filter mode are mutually exclusive: the filter panel and the Show products
     * button are never visible together.
     */
    fun handleBottomButton(isSearchEnable: Boolean) {
        mBinding.clFilter.isVisible = !isSearchEnable
        mBinding.btnShowProducts.isVisible = isSearchEnable
    }

    /**
     * The host activity must be a BaseActivity, or the cast throws; every event is tagged with the
     * same page and funnel names.
     */
    private fun logEvent(
        aEventName: String, aNextState: String = "", aLabel: String = ""
    ) {
        (requireActivity() as BaseActivity).logDialogEvent(
            aEventObject = EventObject(
                pageName = "search & filter popup drawer",
                funnelName = "search_filter",
                eventName = aEventName,
                eventProperties = EventProperties(
                    aNextState = aNextState, aLabel = aLabel
                ),
            ),
            -1,
            null
        )
    }

    companion object {
        /**
         * The bundle becomes the fragment's arguments, which onViewCreated reads by key; a null
         * bundle leaves the list empty.
         */
        @JvmStatic
        fun newInstance(bundle: Bundle?) = BuySearchFilterDialog().apply {
            arguments = bundle
        }
    }

    interface FilterDialogCallBack {
        /**
         * Every call in this dialog passes request code 1; keyword is empty except from Show
         * products.
         */
        fun dialogCallBack(
            aRequest: Int, keyword: String, filters: ArrayList<BuySelectedFilterItem>
        )

        fun dialogReset()
    }
}
