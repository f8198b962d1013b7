/*
 * Shows a bottom sheet where the user picks filter subcategories and, unless opened from search,
 * types a keyword, then hands the result to FilterDialogCallBack. onViewCreated reads the category
 * list and any earlier selection from the arguments and gives the list to FilterCategoryAdapter.
 * The adapter reports taps through selectedSubCategoryItem, which rebuilds selectedFilterItem from
 * the isSelected flags in filterData. Apply and Show Products send that list to
 * filterDialogCallBack and dismiss; Reset clears the flags and the list.
 */
package com.selvifen.dialogs

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.controls.CustomEditText
import com.selvifen.dialogs.adapter.FilterCategoryAdapter
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.modules.rewards.impoin.model.FilterData
import com.selvifen.modules.rewards.impoin.model.FilterSubCategory
import com.selvifen.modules.rewards.impoin.model.SelectedFilterItem
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FilterSearchContentDialogBinding

class BuyFilterDialog : BaseBottomDialog(), View.OnClickListener,
    FilterCategoryAdapter.ActionCallBack {
    private var mCallbacks: IDialogCallbacks? = null
    var mObject: Any? = null
    var filterDialogCallBack: FilterDialogCallBack? = null
    /**
     * Recorded once when the view is created; on close it decides whether the user's changes are
     * wiped (no earlier selection) or left in place (earlier selection present).
     */
    private var isPreviousSelectedDataAvailable = false
    private var fromSearch: Boolean? = false
    private var filterData: ArrayList<FilterData> = arrayListOf()
    lateinit var mBinding: FilterSearchContentDialogBinding
    /**
     * Rebuilt from scratch on every subcategory selection and passed as-is to dialogCallBack, so
     * it always mirrors the isSelected flags at the last rebuild.
     */
    var selectedFilterItem: ArrayList<SelectedFilterItem> = arrayListOf()
    lateinit var filterCategoryAdapter: FilterCategoryAdapter

    fun setIDialogListener(aCallbacks: IDialogCallbacks?) {
        mCallbacks = aCallbacks
    }

    fun setObject(aObject: Any) {
        this.mObject = aObject
    }

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle?): BuyFilterDialog {
            val dialog = BuyFilterDialog()
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialogSettings()
        mBinding = FilterSearchContentDialogBinding.inflate(inflater, container, false)
        // Apply starts disabled and is enabled only when an earlier selection was passed in or the
        // user selects a subcategory; resetFilter disables it again.
        mBinding.btnApply.isEnabled = false
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The !! means both "filterData" and "selectedFilter" must be in the arguments, or
            // this throws NullPointerException; API 33+ uses the typed overload, older versions
            // the untyped one.
            filterData = arguments?.getParcelableArrayList("filterData", FilterData::class.java)!!
            selectedFilterItem =
                arguments?.getParcelableArrayList("selectedFilter", SelectedFilterItem::class.java)!!
        } else {
            filterData = arguments?.getParcelableArrayList("filterData")!!
            selectedFilterItem = arguments?.getParcelableArrayList("selectedFilter")!!
        }
        fromSearch = arguments?.getBoolean("fromSearch", false)

        // Taken before any user action, so it reflects only the selection passed in by the caller.
        isPreviousSelectedDataAvailable = selectedFilterItem?.isNotEmpty() == true

        mBinding.btnReset.setOnClickListener(this)
        mBinding.ivClose.setOnClickListener(this)
        mBinding.btnApply.setOnClickListener(this)
        mBinding.btnShowProducts.setOnClickListener(this)

        if (selectedFilterItem.isNotEmpty()) {
            mBinding.btnReset.isEnabled = true
            mBinding.btnApply.isEnabled = true
        }
        // Must run after filterData is read and before any Reset or close click, because
        // resetFilter uses the lateinit filterCategoryAdapter.
        setDataOnAdapter()

        // When opened from search the keyword field is hidden, so Show Products sends whatever
        // text the field still holds, normally empty.
        if (fromSearch == true) {
            mBinding.llEditText.visibility = View.GONE
        } else {
            mBinding.llEditText.visibility = View.VISIBLE
        }

        mBinding.searchFilter.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // The button label switches to the search text only for non-empty input; clearing the
            // field does not change it back.
            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty())
                    mBinding.btnShowProducts.text = context?.resources?.getString(R.string.search)
            }
        })

        setOnEditorActionListener(mBinding.searchFilter)
    }

    private fun setOnEditorActionListener(editText: CustomEditText) {
        // The keyboard's search action is routed to a Show Products click, but only while that
        // button is enabled; returning true consumes every editor action, search or not.
        editText.setOnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                when (editText.id) {
                    R.id.searchFilter -> {
                        if (mBinding.btnShowProducts.isEnabled)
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
        // A new adapter is built each time, with this dialog as its callback so taps reach
        // selectedSubCategoryItem.
        filterCategoryAdapter = FilterCategoryAdapter(requireContext())
        filterCategoryAdapter.actionCallBack = this
        filterCategoryAdapter.setItems(filterData)
        filterCategoryAdapter.notifyDataSetChanged()
        mBinding.rvFilterList.adapter = filterCategoryAdapter
    }

    override fun onClick(view: View?) {
        when (view?.id) {

            R.id.btnReset -> {
                resetFilter()
            }

            R.id.ivClose -> {
                // Closing without an earlier selection discards the user's picks; with one, the
                // flags are left as they are and no callback is sent.
                if (!isPreviousSelectedDataAvailable)
                    resetFilter()
                closeDialog()
            }

            R.id.btnApply -> {
                // Apply sends request code 1 with an empty keyword, while Show Products sends the
                // typed keyword with the same request code and list.
                filterDialogCallBack?.dialogCallBack(
                    1,
                    "",
                    selectedFilterItem
                )
                this@BuyFilterDialog.dismiss()
            }

            R.id.btnShowProducts -> {
                filterDialogCallBack?.dialogCallBack(
                    1,
                    mBinding.searchFilter.text.toString(),
                    selectedFilterItem
                )
                this@BuyFilterDialog.dismiss()
            }
        }
    }

    /**
     * Clears isSelected on every subcategory of every category, empties the selection list,
     * redraws the list and disables Apply; Reset itself stays enabled.
     */
    private fun resetFilter() {
        for (i in filterData.indices) {
            for (j in filterData[i].subcategory.indices) {
                filterData[i].subcategory[j]?.isSelected = false
            }
        }
        selectedFilterItem.clear()
        filterCategoryAdapter.notifyDataSetChanged()
        mBinding.btnApply.isEnabled = false
    }

    interface FilterDialogCallBack {

        fun dialogCallBack(
            aRequest: Int,
            keyword: String,
            filters: ArrayList<SelectedFilterItem>
        )

        fun dialogReset()
    }

    /**
     * Custom-date selections are accepted from the adapter but change nothing here.
     */
    override fun selectedSubCategoryCustomDate(filterSubCategory: FilterSubCategory) {
    }

    /**
     * The tapped subcategory is not used directly; every category is rescanned instead. Example:
     * if category 0 subcategory 2 and category 1 subcategory 0 are flagged, the list becomes two
     * items at positions (0,2) and (1,0), each with id 1.
     */
    override fun selectedSubCategoryItem(filterSubCategory: FilterSubCategory) {
        selectedFilterItem.clear()
        mBinding.btnApply.isEnabled = true
        mBinding.btnReset.isEnabled = true
        context?.let {
            mBinding.btnReset.setTextColor(ContextCompat.getColor(it, R.color.pigment_red))
        }

        filterData.forEachIndexed { index, data ->
            data.subcategory.forEachIndexed { subIndex, subCategory ->
                if (filterData[index].subcategory[subIndex].isSelected == true) {
                    selectedFilterItem.add(
                        SelectedFilterItem(
                            categoryPosition = index,
                            subCategoryPosition = subIndex,
                            id = 1,
                            name = filterData[index].subcategory[subIndex].name.toString(),
                            filterSubCategory = subCategory
                        )
                    )
                }
            }
        }
    }

    // Show the bottom sheet fully expanded
    override fun onStart() {
        super.onStart()
        // Assumes the view is attached and that its parent carries a BottomSheetBehavior;
        // BottomSheetBehavior.from throws otherwise.
        val parent = requireView().parent as View
        val behavior = BottomSheetBehavior.from(parent)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
