/*
 * Shows a bottom-sheet dialog with a list of filter categories and a search field, and sends the
 * chosen subcategories or the typed keyword back through FilterDialogCallBack. onViewCreated reads
 * the arguments bundle, wires the buttons, and hands filterData to FilterCategoryAdapter. The
 * subcategories' isSelected flags hold the real selection. selectedSubCategoryItem rebuilds
 * selectedFilterItem from those flags after each adapter report, and resetFilter clears the flags
 * and the list together. Filters and search text are mutually exclusive: typing clears the
 * filters, and the search button always sends no filters. setActivity and setFilterDialogCallBack
 * must be called before the user acts, because every use of those references is null-safe and
 * silently skips when they are unset.
 */
package com.selvifen.dialogs

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvifen.base.BaseActivity
import com.selvifen.controls.CustomEditText
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dialogs.adapter.FilterCategoryAdapter
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.modules.rewards.impoin.model.FilterData
import com.selvifen.modules.rewards.impoin.model.FilterSubCategory
import com.selvifen.modules.rewards.impoin.model.SelectedFilterItem
import com.selvifen.utils.TraceUtils
import com.selvifen.utils.Utils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FilterImpoinRedeemPointsNewDialogBinding
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class FilterNewDialog : BaseBottomDialog(), View.OnClickListener, FilterCategoryAdapter.ActionCallBack,
    FilterCategoryAdapter.EventCallback {
    private lateinit var mBinding: FilterImpoinRedeemPointsNewDialogBinding
    private var mCallbacks: IDialogCallbacks? = null
    private var mObject: Any? = null
    private lateinit var filterCategoryAdapter: FilterCategoryAdapter
    /**
     * Holds the last subcategory the adapter reported through selectedSubCategoryItem.
     */
    private var mFilterSubCategory: FilterSubCategory? = null
    /**
     * Set once in onViewCreated to the number of items that were preselected in the arguments.
     */
    private var selectItemCount = 0
    /**
     * The category list from the arguments. Its subcategories' isSelected flags are the selection
     * state that resetFilter clears and selectedSubCategoryItem reads.
     */
    private var filterData: ArrayList<FilterData> = ArrayList()
    /**
     * A derived list with one entry per selected subcategory, carrying its category and
     * subcategory indices. The same list object is what the callback receives.
     */
    private var selectedFilterItem: ArrayList<SelectedFilterItem> = ArrayList()
    private var filterDialogCallBack: FilterDialogCallBack? = null
    /**
     * Read from the "mCategory" argument. When true, onStart skips the navigation-bar padding and
     * the window flags.
     */
    private var isCategory = false
    private var mActivity: BaseActivity? = null
    private var searchKeyword = ""
    private var mScreenName: String = ""
    private var fromSearch: Boolean? = false
    private var loyaltyTier: String? = null
    private var isPreviousSelectedDataAvailable: Boolean = false
    private var isSearchKeyword: Boolean = false
    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle?): FilterNewDialog {
            val dialog = FilterNewDialog()
            dialog.arguments = bundle
            return dialog
        }
    }

    fun setIDialogListener(aCallbacks: IDialogCallbacks?) {
        mCallbacks = aCallbacks
    }

    fun setObject(aObject: Any) {
        mObject = aObject
    }

    /**
     * Add padding to cl_bottom_buttons layout by the navigation bar height and expand the bottom sheet
     */
    override fun onStart() {
        super.onStart()
        if (!isCategory){
            var navigationBarHeight = getNavigationBarHeight()
            mBinding.clBottomButtons.setPadding(
                0, 0,
                0, navigationBarHeight
            )
            val window = this.dialog?.window
            if (window != null) {
                // FLAG_LAYOUT_NO_LIMITS lets the window draw behind the navigation bar, which is
                // why the bottom buttons get padding equal to its height. ADJUST_PAN makes the
                // keyboard pan the window instead of resizing it.
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
                window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            }
        }
        // The sheet's behavior is attached to the parent of the inflated view. Forcing
        // STATE_EXPANDED on every start shows the whole sheet instead of its peek height.
        val behavior = BottomSheetBehavior.from(requireView().parent as View)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * This function is used to get the height of the navigation bar
     * @return Int - height of navigation bar
     */

    private fun getNavigationBarHeight(): Int {
        val resources = this.resources
        // getIdentifier returns 0 when the system has no such dimen, so the height falls back to 0
        // and no padding is added.
        val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        val height: Int = if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else 0
        TraceUtils.logE("NavBarHeight", height.toString())
        return height
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run in onCreate, before the dialog is built, for the style to apply.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialogSettings()
        mBinding =
            FilterImpoinRedeemPointsNewDialogBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts empty so that a missing bundle leaves no selection behind.
        selectedFilterItem = ArrayList()
        val bundle = this.arguments
        if (bundle != null) {
            // Both branches require both lists in the bundle: neither the cast nor the !! supplies
            // an empty default.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                filterData =
                    bundle.getParcelableArrayList("filterData", FilterData::class.java) as ArrayList<FilterData>
                selectedFilterItem = bundle.getParcelableArrayList(
                    "selectedFilter",
                    SelectedFilterItem::class.java
                ) as ArrayList<SelectedFilterItem>

            } else {
                filterData = bundle.getParcelableArrayList<FilterData>("filterData")!!
                selectedFilterItem = bundle.getParcelableArrayList<SelectedFilterItem>("selectedFilter")!!
            }
            fromSearch = bundle.getBoolean("fromSearch", false)
            searchKeyword = bundle.getString("searchKeyword", "").toString()
            mScreenName = bundle.getString("screenName", "") ?: ""
            loyaltyTier = bundle.getString("loyaltyTier", null)
            isCategory =  bundle.getBoolean("mCategory", false)
        }
        // Previously applied filters arrive here, so this count is nonzero when the sheet is
        // reopened with active filters.
        selectItemCount = selectedFilterItem.size
        isPreviousSelectedDataAvailable = selectItemCount != 0
        mBinding.btnReset.setOnClickListener(this)
        mBinding.ivClose.setOnClickListener(this)
        mBinding.btnApply.setOnClickListener(this)
        mBinding.btnShowProducts.setOnClickListener(this)
        context?.let { ctx ->
            mBinding.searchFilter.setTextColor(ContextCompat.getColor(ctx, R.color.black3))

            // A keyword from an earlier search reopens the sheet in search mode. cvFilterBtn is
            // hidden first, but handleBottomButton(true) shows it again and hides the filter area,
            // so only the search button remains.
            if (searchKeyword.isNotBlank()) {
                mBinding.searchFilter.setTextColor(ContextCompat.getColor(ctx, R.color.black))
                mBinding.searchFilter.setText(searchKeyword)
                mBinding.cvFilterBtn.visibility = View.GONE
                mBinding.btnShowProducts.isEnabled = true
                mBinding.btnShowProducts.text = context?.resources?.getString(R.string.search)
                handleBottomButton(true)
            }
        }

        // Reset and Apply are enabled only when filters were passed in; otherwise they keep their
        // layout state.
        if (selectedFilterItem.isNotEmpty()) {
            mBinding.btnReset.isEnabled = true
            mBinding.btnApply.isEnabled = true
        }
        setDataOnAdapter()


        if (isSearchKeyword) {
            mBinding.llSelected.visibility = View.GONE
        } else {
            mBinding.llSelected.visibility = View.VISIBLE
        }

        // The watcher is added after the keyword was restored with setText, so restoring it does
        // not trigger the reset click and wipe the preselected filters.
        context?.let { ctx ->
            mBinding.searchFilter.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable) {

                    // Each non-empty edit clicks Reset, which clears all selected filters and also
                    // logs a click_reset event for every keystroke.
                    if (s.isNotEmpty()) {
                        mBinding.searchFilter.setTextColor(ContextCompat.getColor(ctx, R.color.black))
                        mBinding.cvFilterBtn.visibility = View.VISIBLE
                        mBinding.btnShowProducts.text = context?.resources?.getString(R.string.search)
                        mBinding.btnReset.performClick()
                        handleBottomButton(true)
                    } else {
                        mBinding.cvFilterBtn.visibility = View.GONE
                        handleBottomButton(false)
                        mBinding.searchFilter.setTextColor(ContextCompat.getColor(ctx, R.color.black3))
                    }
                }
            })
        }
        setOnEditorActionListener(mBinding.searchFilter)
        // Posting waits until the views are laid out so their heights are nonzero.
        // calculateRecyclerViewHeight posts once more, so the sizing runs a further frame later.
        mBinding.root.post {
            calculateRecyclerViewHeight()
        }
        var data = JSONObject()
        data.put("Level_active", loyaltyTier)
        logEvent("popupview",aAny = data)
    }

    private fun setOnEditorActionListener(editText: CustomEditText) {
        // Only the IME search action from searchFilter triggers the search button, and only while
        // it is enabled. Returning true consumes every editor action.
        editText.setOnEditorActionListener { view, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH && editText.id == R.id.searchFilter) {
                if (mBinding.btnShowProducts.isEnabled) {
                    mBinding.btnShowProducts.performClick()
                }
            }
            true
        }
    }

    private fun setDataOnAdapter() {
        mBinding.rvFilterList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // A new adapter is built each time. selectedSubCategoryItem reads the selection back from
        // filterData, not from the adapter.
        filterCategoryAdapter = FilterCategoryAdapter(requireContext())
        filterCategoryAdapter.setActionCallBack(this)
        filterCategoryAdapter.setEventCallback(this)
        filterCategoryAdapter.setItems(filterData)
        // Selected entries are shown in bold only when the screen name is "impoin".
        if (mScreenName == "impoin") filterCategoryAdapter.setSelectedItemFontFaceBold(true)
        filterCategoryAdapter.notifyDataSetChanged()
        mBinding.rvFilterList.adapter = filterCategoryAdapter

    }


    override fun onClick(v: View?) {
        when (v?.id) {

            R.id.btnReset -> {
                var data = JSONObject()
                data.put("Level_active", loyaltyTier)
                logEvent("click_reset",aLabel = mBinding.btnReset.text.toString(),aAny = data)
                resetFilter()
            }

            // When filters are active, closing clears them and reports the now-empty list with
            // request 1, so the caller drops its filters too. When none are selected, no callback
            // is made.
            R.id.ivClose -> {
                var data = JSONObject()
                data.put("Level_active", loyaltyTier)
                logEvent("click_close",aLabel = "close",aAny = data)
                mBinding.searchFilter.setText("")

                if (selectedFilterItem.size > 0) {
                    resetFilter()
                    filterDialogCallBack?.dialogCallBack(1, "", selectedFilterItem)
                }
                closeDialog()
            }

            // Only non-empty subcategory names are logged, and "filter_data" is added only when at
            // least one exists. If the search field has text, the filters are cleared first, so
            // the callback gets an empty list and an empty keyword.
            R.id.btnApply -> {
                    val data = JSONObject()
                    data.put("Level_active", loyaltyTier)

                    // Create a JSONArray to store the values
                    val jsonArray = JSONArray()

                    // Iterate through selectedFilterItem and add names to the JSONArray
                    for (item in selectedFilterItem) {
                        if (item.filterSubCategory != null) {
                            if (item.filterSubCategory!!.name?.isNotEmpty() == true) {
                                jsonArray.put(item.filterSubCategory!!.name)
                            }
                        }
                    }
                    if (jsonArray.length() > 0) data.put("filter_data", jsonArray)

                    logEvent("click_btn_primary", aLabel = mBinding.btnApply.text.toString(), aAny = data)

                if (mBinding.searchFilter.text?.trim()?.isNotEmpty() == true) {
                    resetFilter()
                }
                filterDialogCallBack?.dialogCallBack(1, "", selectedFilterItem)
                dismiss()
            }

            // Search always discards selected filters and sends the trimmed field text as the
            // keyword.
            R.id.btnShowProducts -> {
                resetFilter()
                filterDialogCallBack?.dialogCallBack(1, mBinding.searchFilter.text?.trim().toString(),selectedFilterItem)
                dismiss()
            }
        }
    }

    /**
     * filterCategoryAdapter must already be set by setDataOnAdapter, which runs in onViewCreated
     * before any click or text change can reach this.
     */
    private fun resetFilter() {
        for (i in filterData.indices) {
            for (j in filterData[i].subcategory.indices) {
                filterData[i].subcategory[j].isSelected = false
            }
        }
        selectedFilterItem.clear()
        filterCategoryAdapter.notifyDataSetChanged()
        mBinding.btnApply.isEnabled = false
        mBinding.btnReset.isEnabled = false
    }

    /**
     * Rebuilds the list from scratch in category-then-subcategory order. For example, if only
     * subcategory 2 of category 1 is flagged, the result is one item (1, its name, 1, 2, the
     * subcategory). Reset and Apply end up enabled only if at least one item is found.
     */
    override fun selectedSubCategoryItem(filterSubCategory: FilterSubCategory) {
        selectedFilterItem.clear()
        mFilterSubCategory = filterSubCategory
        mBinding.btnApply.isEnabled = false
        mBinding.btnReset.isEnabled = false
        for (i in filterData.indices) {
            for (j in filterData[i].subcategory.indices) {
                if (filterData[i].subcategory[j].isSelected == true) {
                    var mSelectedFilterItem =
                        SelectedFilterItem(1, filterData[i].subcategory[j].name.toString(), i, j, filterData[i].subcategory[j])
                    selectedFilterItem.add(mSelectedFilterItem)
                    mBinding.btnApply.isEnabled = true
                    mBinding.btnReset.isEnabled = true
                }
            }
        }
    }

    override fun selectedSubCategoryCustomDate(filterSubCategory: FilterSubCategory) {

    }

    fun setFilterDialogCallBack(filterDialogCallBack: FilterDialogCallBack?) {
        this.filterDialogCallBack = filterDialogCallBack
    }

    /**
     * Exactly one of the filter area and the search button is visible after this call.
     */
    fun handleBottomButton(isSearchEnable: Boolean) {
        mBinding.clFilter.visibility = if (isSearchEnable) View.GONE else View.VISIBLE
        mBinding.cvFilterBtn.visibility = if (isSearchEnable) View.VISIBLE else View.GONE
    }

    /**
     * Every call made from this class passes 1 as aRequest.
     */
    interface FilterDialogCallBack {
        fun dialogCallBack(aRequest: Int, keyword: String, filters: ArrayList<SelectedFilterItem>?)
        fun dialogReset()

    }

    /**
     * The state comes from the host activity for mScreenName. Without an activity set via
     * setActivity, nothing is logged. The category is always "Filter drawer".
     */
    private fun logEvent(aEventName: String, aNextState: String = "", aLabel: String = "", aAny: Any? = null) {
        val state = mActivity?.getState(mScreenName) ?: ""

        mActivity?.logEvent(
            EventObject(
                aState = state,
                aCategory = "Filter drawer",
                aAction = "",
                aEventName = aEventName,
                aEventProperties = EventProperties(
                    aNextState = aNextState,
                    aLabel = aLabel
                )
            ),
            2, aAny
        )
    }

    /**
     * For example, with a container of 2000px, top view 300px, buttons 200px and a 16dp margin of
     * 44px doubled to 88px, the available height is 1412 and the cap is 1200, so the list gets
     * 1200px.
     */
    private fun calculateRecyclerViewHeight() {
        try {
            mBinding.root.post { // Calculate the height dynamically
                val containerHeight =
                    (mBinding.root.parent as? View)?.height ?: mBinding.root.height
                val topViewHeight = mBinding.llTopView.height
                val buttonsHeight = mBinding.clBottomButtons.height
                val verticalMargin = resources.getDimensionPixelSize(com.selvifen.common.R.dimen._16dp) * 2

                // Calculate the available space for the RecyclerView
                val availableHeight =
                    containerHeight - (topViewHeight + buttonsHeight) - verticalMargin

                // Limit the height to 60% of the container height
                val maxHeight = (containerHeight * 0.6).toInt()

                // Apply the calculated height to the RecyclerView
                val recyclerViewLayoutParams = mBinding.rvFilterList.layoutParams
                recyclerViewLayoutParams.height = availableHeight.coerceAtMost(maxHeight)
                // Request layout update
                mBinding.rvFilterList.requestLayout()
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    fun setActivity(aActivity: BaseActivity) {
        mActivity = aActivity
    }

    /**
     * Logs only entries whose subcategory is still flagged selected. Their names are joined into
     * "Filter", which is left out when none remain.
     */
    override fun logEvent(aLabel: String, aPosition: Int) {
        val data = JSONObject()
        data.put("Level_active", loyaltyTier)

        val jsonArray = JSONArray()

        for (item in selectedFilterItem) {
            if (item.filterSubCategory != null) {
                if (item.filterSubCategory!!.isSelected == true) {
                    val name :String = item.filterSubCategory!!.name ?: ""
                    if (name.isNotBlank()) {
                        jsonArray.put(Utils().trimString(name))
                    }
                }
            }
        }
        if (jsonArray.length() > 0) data.put("Filter", jsonArrayToCommaSeparatedStringIdiomatic(jsonArray))
        logEvent("click_btn",aLabel = Utils().trimString(Utils().trimString(aLabel)),aAny = data)
    }

    @Throws(JSONException::class)
    fun JSONArray.toMutableList(): MutableList<Any>  {
        val mutableList = mutableListOf<Any>()
        for (n in 0 until length()) {
            mutableList += get(n)
        }
        return mutableList
    }
    @Throws(JSONException::class)
    fun jsonArrayToCommaSeparatedStringIdiomatic(jsonArray: JSONArray): String = jsonArray.toMutableList().map { obj -> obj.toString() }
        .joinToString(separator = ", ")
}
