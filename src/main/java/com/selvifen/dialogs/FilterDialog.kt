/*
 * Runs a voucher filter bottom sheet, set up in onViewCreated from category and preselection lists
 * passed as arguments. The selection lives in selectedFilterItem. It is rebuilt from the
 * isSelected flags on filterData each time the category adapter reports a pick, and resetFilter
 * clears it together with those flags. Typing any non-empty search text resets the selection and
 * switches the bottom bar to the search button. All results go to the listener from
 * setFilterDialogCallBack, which must be set before the sheet is used.
 */
package com.selvifen.dialogs

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvifen.dialogs.adapter.FilterCategoryAdapter
import com.selvifen.modules.rewards.impoin.model.FilterData
import com.selvifen.modules.rewards.impoin.model.FilterSubCategory
import com.selvifen.modules.rewards.impoin.model.SelectedFilterItem
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FilterImpoinRedeemPointsDialogBinding

/**
 * Filter sheet of the voucher lists: a search box and the filter categories of the "filterData"
 * argument, with the "selectedFilter" argument preselected. Apply reports the selection, the
 * search button the typed keyword (with no filters), reset clears the selection, and closing with
 * a selection reports an empty one. Results go to FilterDialogCallBack.dialogCallBack with request
 * 1.
 */
class FilterDialog : BaseBottomDialog(), View.OnClickListener, FilterCategoryAdapter.ActionCallBack {

    private lateinit var mBinding: FilterImpoinRedeemPointsDialogBinding
    private lateinit var filterCategoryAdapter: FilterCategoryAdapter
    private var filterData: ArrayList<FilterData> = ArrayList()
    /**
     * One list object serves the whole dialog. resetFilter and selectedSubCategoryItem clear and
     * refill it in place, and this same object is passed to dialogCallBack, so a caller that keeps
     * it sees later changes.
     */
    private var selectedFilterItem: ArrayList<SelectedFilterItem> = ArrayList()
    private var filterDialogCallBack: FilterDialogCallBack? = null
    private var mObject: Any? = null

    fun setObject(aObject: Any) {
        mObject = aObject
    }

    fun setFilterDialogCallBack(aFilterDialogCallBack: FilterDialogCallBack?) {
        filterDialogCallBack = aFilterDialogCallBack
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialogSettings()
        mBinding = FilterImpoinRedeemPointsDialogBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var searchKeyword = ""
        // Missing lists become empty ones and a missing keyword an empty string, so the rest of
        // the setup runs even without arguments.
        arguments?.let { bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                filterData = bundle.getParcelableArrayList("filterData", FilterData::class.java) ?: ArrayList()
                selectedFilterItem = bundle.getParcelableArrayList("selectedFilter", SelectedFilterItem::class.java) ?: ArrayList()
            } else {
                @Suppress("DEPRECATION")
                filterData = bundle.getParcelableArrayList("filterData") ?: ArrayList()
                @Suppress("DEPRECATION")
                selectedFilterItem = bundle.getParcelableArrayList("selectedFilter") ?: ArrayList()
            }
            searchKeyword = bundle.getString("searchKeyword", "") ?: ""
        }
        mBinding.btnReset.setOnClickListener(this)
        mBinding.ivClose.setOnClickListener(this)
        mBinding.btnApply.setOnClickListener(this)
        mBinding.btnShowProducts.setOnClickListener(this)

        // Reset and apply start enabled only when a preselection came in.
        val hasSelection = selectedFilterItem.isNotEmpty()
        mBinding.btnReset.isEnabled = hasSelection
        mBinding.btnApply.isEnabled = hasSelection
        // The keyword is filled in before the text watcher is attached, so prefilling does not
        // clear the preselection. handleBottomButton then sets the search mode explicitly.
        if (searchKeyword.isNotBlank()) mBinding.searchFilter.setText(searchKeyword)
        handleBottomButton(searchKeyword.isNotBlank())

        mBinding.rvFilterList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        filterCategoryAdapter = FilterCategoryAdapter(requireContext())
        filterCategoryAdapter.setActionCallBack(this)
        filterCategoryAdapter.setItems(filterData)
        mBinding.rvFilterList.adapter = filterCategoryAdapter

        // Attached last, after the adapter exists, because afterTextChanged can call resetFilter,
        // which uses the lateinit adapter.
        mBinding.searchFilter.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Search and filters never apply together: typing clears the selection.
                if (s.isNotEmpty()) resetFilter()
                // Any non-empty text, even spaces, shows the search button. Emptying the box
                // brings the filter controls back.
                handleBottomButton(s.isNotEmpty())
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnReset -> resetFilter()
            // Closing with a selection clears it and reports an empty keyword with the now empty
            // list, so the caller drops its filters. Closing with no selection sends nothing.
            R.id.ivClose -> {
                if (selectedFilterItem.isNotEmpty()) {
                    resetFilter()
                    filterDialogCallBack?.dialogCallBack(1, "", selectedFilterItem)
                }
                closeDialog()
            }
            R.id.btnApply -> {
                filterDialogCallBack?.dialogCallBack(1, "", selectedFilterItem)
                closeDialog()
            }
            // Reports the trimmed search text, for example "  shoes " as "shoes". The selection
            // was just cleared, so the list sent with it is empty.
            R.id.btnShowProducts -> {
                resetFilter()
                filterDialogCallBack?.dialogCallBack(1, mBinding.searchFilter.text?.trim().toString(), selectedFilterItem)
                closeDialog()
            }
        }
    }

    /**
     * Clears every sub-category flag as well as the list. The adapter then rebinds with nothing
     * ticked, and both buttons are disabled.
     */
    private fun resetFilter() {
        for (category in filterData) {
            for (subCategory in category.subcategory) subCategory.isSelected = false
        }
        selectedFilterItem.clear()
        filterCategoryAdapter.notifyDataSetChanged()
        mBinding.btnApply.isEnabled = false
        mBinding.btnReset.isEnabled = false
    }

    /**
     * Rebuilds the selection from the isSelected flags of every category.
     */
    override fun selectedSubCategoryItem(filterSubCategory: FilterSubCategory) {
        // Example: category A has subs a0 and a1, category B has b0, and a1 and b0 are flagged.
        // This yields items at (0, 1) and (1, 0), each with type 1 and the sub-category's name. A
        // null flag counts as unselected, and the argument itself is not read.
        selectedFilterItem.clear()
        for (i in filterData.indices) {
            for (j in filterData[i].subcategory.indices) {
                val subCategory = filterData[i].subcategory[j]
                if (subCategory.isSelected == true) {
                    selectedFilterItem.add(SelectedFilterItem(1, subCategory.name.toString(), i, j, subCategory))
                }
            }
        }
        mBinding.btnApply.isEnabled = selectedFilterItem.isNotEmpty()
        mBinding.btnReset.isEnabled = selectedFilterItem.isNotEmpty()
    }

    override fun selectedSubCategoryCustomDate(filterSubCategory: FilterSubCategory) {}

    /**
     * True hides clFilter and shows cvFilterBtn; false does the opposite.
     */
    private fun handleBottomButton(isSearchEnable: Boolean) {
        mBinding.clFilter.visibility = if (isSearchEnable) View.GONE else View.VISIBLE
        mBinding.cvFilterBtn.visibility = if (isSearchEnable) View.VISIBLE else View.GONE
    }

    /**
     * Each call made from this dialog passes 1 as aRequest.
     */
    interface FilterDialogCallBack {
        fun dialogCallBack(aRequest: Int, keyword: String, filters: ArrayList<SelectedFilterItem>?)
        fun dialogReset()
    }

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle?): FilterDialog {
            val fragment = FilterDialog()
            fragment.arguments = bundle
            return fragment
        }
    }
}
