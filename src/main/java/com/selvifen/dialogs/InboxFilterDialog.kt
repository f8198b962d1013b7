/*
 * Shows a bottom-sheet dialog where the user picks inbox filters from category lists and a
 * start/end date, then reports the resulting selection to its owner. The category lists and any
 * earlier selection come in through the arguments bundle, and a FilterCategoryAdapter shows them.
 * Selection flags live on the FilterSubCategory objects inside filterData; selectedFilterItem is
 * rebuilt from those flags. Calendar dialogs fill the date fields through onOK. Reset, close and
 * apply each send selectedFilterItem through FilterDialogCallBack with request 1, so
 * setFilterDialogCallBack must be called before the user acts.
 */
package com.selvifen.dialogs

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selvifen.base.BaseActivity
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dialogs.adapter.FilterCategoryAdapter
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.modules.rewards.impoin.model.FilterData
import com.selvifen.modules.rewards.impoin.model.FilterSubCategory
import com.selvifen.modules.rewards.impoin.model.SelectedFilterItem
import com.selvifen.utils.DateUtils
import com.selvifen.utils.DialogUtils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FilterInboxDialogBinding

class InboxFilterDialog : BaseBottomDialog(), View.OnClickListener, FilterCategoryAdapter.ActionCallBack,
    IDialogCallbacks {

    private lateinit var filterCategoryAdapter: FilterCategoryAdapter
    private lateinit var mBinding: FilterInboxDialogBinding
    private var mCallbacks: IDialogCallbacks? = null
    private var mObject : Any? = null
    private var isPreviousSelectedDataAvailable:Boolean = false
    private var mState: String? = null
    private var filterData : ArrayList<FilterData> = ArrayList()
    private var selectedFilterItem : ArrayList<SelectedFilterItem> = ArrayList()
    /**
     * Copy of the selection as it stood when the dialog opened; close uses it to put that
     * selection back.
     */
    private var appliedFilterItem : ArrayList<SelectedFilterItem> = ArrayList()

    fun setIDialogListener(aCallbacks: IDialogCallbacks?) {
        mCallbacks = aCallbacks
    }

    fun setObject(aObject : Any){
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
        mBinding = FilterInboxDialogBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The bundle must carry both lists under these keys, since each result is cast to a
            // non-null ArrayList; API 33 and above use the typed getter, older versions the
            // untyped one.
            filterData = (arguments?.getParcelableArrayList("filterData", FilterData::class.java) as ArrayList<FilterData>?) as ArrayList<FilterData>
            selectedFilterItem = (arguments?.getParcelableArrayList("selectedFilter",SelectedFilterItem::class.java) as ArrayList<SelectedFilterItem>?) as ArrayList<SelectedFilterItem>
        }else{
            filterData = arguments?.getParcelableArrayList<FilterData>("filterData") as ArrayList<FilterData>
            selectedFilterItem = arguments?.getParcelableArrayList<SelectedFilterItem>("selectedFilter") as ArrayList<SelectedFilterItem>
        }
        // Read before the first logEvent so that every event carries this state, or an empty
        // string when the key is absent.
        mState = arguments?.getString("eventState")
        logEvent("popupview",aLabel = mBinding.tvFilter.text.toString())

        isPreviousSelectedDataAvailable = (selectedFilterItem.isNotEmpty())
        // A new list holding the same item objects, so clearing selectedFilterItem later does not
        // empty this snapshot.
        appliedFilterItem = ArrayList(selectedFilterItem)
        mBinding.btnInboxReset.setOnClickListener(this)
        mBinding.ivInboxClose.setOnClickListener(this)
        mBinding.btnInboxApply.setOnClickListener(this)
        setDataOnAdapter()
        mBinding.tvStartDate.setOnClickListener {
            logEvent("click_inputFilled",aLabel = "by Date")
            // The request id tells onOK which date field the picked value belongs to.
            DialogUtils.showCalendarDialog(context as BaseActivity, resources.getString(R.string.choose_date),
                mCalenderStartDialogRequestId,minimumDate, this, null) }

        mBinding.tvEndDate.setOnClickListener {
            logEvent("click_inputFilled",aLabel = "by Date")
            DialogUtils.showCalendarDialog(context as BaseActivity, resources.getString(R.string.choose_date),
                mCalenderEndDialogRequestId, minimumDate,this, null) }
    }

    /**
     * Attaches a new adapter over filterData with this dialog as its selection callback. When an
     * earlier selection exists, it enables both buttons and refills the date fields from any DATE
     * entry.
     */
    private fun setDataOnAdapter(){
        mBinding.rvFilterList.apply {
            filterCategoryAdapter = FilterCategoryAdapter(requireContext()).apply{
                setActionCallBack(this@InboxFilterDialog)
                setItems(filterData)
                notifyDataSetChanged()
                adapter = this
            }
        }

        if(selectedFilterItem.isNotEmpty()){
            mBinding.btnInboxReset.apply { isEnabled = true }
            mBinding.btnInboxApply.apply { isEnabled = true }
            for (item in selectedFilterItem){
               if(item.filterSubCategory?.id?.equals("DATE",true) == true){
                   // The stored date filter name has the form "<start> - <end>"
                   item.filterSubCategory?.name?.let { if ((it.trim()).isNotEmpty()){
                       // Splitting "<start> - <end>" on spaces gives start, "-" and end, so parts
                       // 0 and 2 are the two dates.
                       var txt = it.split(" ")
                       if(txt.size > 2){
                           mBinding.tvStartDate.setText(txt[0])
                           mBinding.tvEndDate.setText(txt[2])
                       }
                   } }
               }
            }
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnInboxReset ->{
                logEvent("click_btn",aLabel = mBinding.btnInboxReset.text.toString())
                // Clears fields, flags and list, then sends the now empty list while the dialog
                // stays open.
                resetFilter()
                filterDialogCallBack?.dialogCallBack(1,selectedFilterItem)
            }

            R.id.ivInboxClose ->{
                logEvent("click_close","notification landing page", "close")
                // Closing puts the selection back to the filters applied when the dialog opened,
                // so an unapplied choice is discarded, not kept, and those filters stay applied.
                resetFilter()
                // resetFilter has just cleared every flag in filterData, so the snapshot's
                // subcategories are flagged again before being re-added; if the list was already
                // empty, resetFilter returned early and the list still ends up equal to the
                // snapshot.
                appliedFilterItem.forEach { it.filterSubCategory?.isSelected = true }
                selectedFilterItem.addAll(appliedFilterItem)
                filterDialogCallBack?.dialogCallBack(1, selectedFilterItem)
                closeDialog()
            }

            R.id.btnInboxApply ->{
                logEvent("click_btn_primary","notification landing page",mBinding.btnInboxApply.text.toString())
                // With either date field empty, no date entry is added and the list is sent as it
                // is.
                if(mBinding.tvStartDate.text.isNotEmpty() && mBinding.tvEndDate.text.isNotEmpty()  ) {
                    val calculatedDays = DateUtils().getTwoDaysDifference((mBinding.tvStartDate.text.toString()),(mBinding.tvEndDate.text.toString()))
                    // A result of -1 means no day difference could be worked out, so the error
                    // view is shown instead and the dialog stays open. Only a difference of 0 or 1
                    // days stores a date filter. Any other value leaves the list as it was, yet the
                    // list is still sent and the dialog dismissed.
                    if(calculatedDays != -1){
                        when(calculatedDays){
                            0, 1 -> {
                                mBinding.errorView.visibility = View.GONE
                                // Drops any earlier date entry, matched without regard to case, so
                                // the list holds at most one.
                                selectedFilterItem.removeAll { it.filterSubCategory?.id?.equals("date",true) == true }
                                selectedDate = "${mBinding.tvStartDate.text} - ${mBinding.tvEndDate.text}"
                                // Date entries are built with 2 as the first value and positions
                                // 0, 0, whereas category picks use 1 and their real positions.
                                selectedFilterItem.add(SelectedFilterItem(2,selectedDate,0,0, FilterSubCategory("",true,true, selectedDate,null,null, "DATE")))
                            }
                        }
                    }else {
                        mBinding.errorView.show()
                        return
                    }
                }
                filterDialogCallBack?.dialogCallBack(1, selectedFilterItem)
                dismiss()
            }
        }
    }

    /**
     * The passed item is ignored; the list is rebuilt from every flagged subcategory, storing its
     * category index and its index within that category. For example, if item 2 of category 0 and
     * item 0 of category 1 are flagged, the list becomes the entries (0,2) and (1,0). Any date
     * entry is dropped, since date entries have no flag in filterData, but the date fields stay
     * filled and Apply can add it back.
     */
    override fun selectedSubCategoryItem(filterSubCategory: FilterSubCategory) {
        logEvent("click_tab",aLabel = "")
        selectedFilterItem.clear()
        mBinding.btnInboxReset.apply { isEnabled = true }
        mBinding.btnInboxApply.apply { isEnabled = true }

        for(subCategory in filterData.indices){
            for(itemPos in filterData[subCategory].subcategory.indices){
                if(filterData[subCategory].subcategory[itemPos].isSelected == true)
                    selectedFilterItem.add(SelectedFilterItem(
                        1,
                        filterData[subCategory].subcategory[itemPos].name.toString(),subCategory,itemPos,
                        filterData[subCategory].subcategory[itemPos]
                    ))
            }
        }
    }

    override fun selectedSubCategoryCustomDate(filterSubCategory: FilterSubCategory) {

    }

    /**
     * The fields are cleared and both buttons disabled every time. When the list is already empty,
     * the flags and the adapter are left untouched.
     */
    private fun resetFilter() {
        mBinding.btnInboxReset.apply { isEnabled = false  }
        mBinding.btnInboxApply.apply { isEnabled = false  }
        mBinding.tvStartDate.setText("")
        mBinding.tvEndDate.setText("")
        if(selectedFilterItem.size == 0) return

        for(subCategory in filterData.indices){
            for(itemPos in filterData[subCategory].subcategory.indices){
               filterData[subCategory].subcategory[itemPos].isSelected = false
           }
        }
        selectedFilterItem.clear()
        filterCategoryAdapter.notifyDataSetChanged()
    }

    /**
     * Receives every result list from onClick; it stays null until set, and then nothing is
     * reported.
     */
    private var filterDialogCallBack:FilterDialogCallBack? = null
    fun setFilterDialogCallBack(callBack: FilterDialogCallBack?){
        filterDialogCallBack = callBack
    }

    interface FilterDialogCallBack{
        fun dialogCallBack(aRequest:Int, filters : ArrayList<SelectedFilterItem>)
        fun dialogReset()
    }

    /////////////// Date Picker //////////////////
    private val mCalenderStartDialogRequestId = 1
    private val mCalenderEndDialogRequestId = 2
    private var selectedDate = ""
    /**
     * Passed unchanged to every calendar dialog, so setMinimumDate must be called before a date
     * field is tapped to take effect.
     */
    private var minimumDate = -1

    fun setMinimumDate(mMinimumDate: Int) {
        minimumDate = mMinimumDate
    }

    override fun onCancel(aRequestId: Int, value: Any?) {

    }

    /**
     * Null values are ignored; any other value is cast to String and written into the field that
     * the request id names.
     */
    override fun onOK(aRequestId: Int, value: Any?) {
        if (value != null) {
            if (aRequestId === mCalenderStartDialogRequestId) {
                val formattedDate = (value as String)
                mBinding.tvStartDate.setText(formattedDate)
                enableResetApplyButton()
            } else if (aRequestId === mCalenderEndDialogRequestId) {
                val formattedDate = (value as String)
                mBinding.tvEndDate.setText(formattedDate)
                enableResetApplyButton()
            }
        }
    }

    /**
     * One chosen date is enough to enable Reset, but Apply is enabled only once both fields hold
     * non-blank text; this method never disables Apply.
     */
    private fun enableResetApplyButton() {
        mBinding.btnInboxReset.apply { isEnabled = true  }
        if((mBinding.tvStartDate.text.toString()).trim().isNotEmpty() && (mBinding.tvEndDate.text.toString()).trim().isNotEmpty())
        mBinding.btnInboxApply.apply { isEnabled = true }
    }

    /**
     * Wraps the event with the state from the arguments and the "bottomDrawer" screen name, and
     * sends it through the hosting activity, which must be a BaseActivity.
     */
    private fun logEvent(aEventName: String, aNextState:String = "", aLabel:String = "", aSubCategory: String = "") {
        val dialogEvent = EventObject(
            mState ?: "",
            "bottomDrawer",
            aSubCategory,
            aEventName,
            EventProperties(nextState = aNextState, label = aLabel)
        )
        (requireActivity() as BaseActivity).logDialogEvent(dialogEvent, -1, null)
    }

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle?): InboxFilterDialog {
            val dialog = InboxFilterDialog()
            dialog.arguments = bundle
            return dialog
        }
    }
}
