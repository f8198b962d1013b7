/*
 * Shows a bottom-sheet dialog of lifestyle categories. When the view is created it asks the
 * page-modules view model for two groups from the same source id: a "foryou" group and a group of
 * other categories. Results come back through one observed pair, and the pair's first element says
 * which request it answers. The "for you" list fills a fixed control, while each other category
 * with sub-items gets its own inflated block. A tile tap closes the dialog, logs a click with a
 * JSON payload and passes the item to the host's callbacks.
 */
package com.selvifen.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.selvifen.base.BaseActivity
import com.selvifen.controls.LifeStyleCategoriesControl
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dataclass.Item
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.viewmodels.PageModulesViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.DialogLifestyleCategoriesBinding
import com.ixranix.bimatri.databinding.TemplateLifestyleCategoriesBinding
import org.json.JSONObject

@StabilityInferred(parameters = 0)
class LifeStyleCategoriesDialog: BaseBottomDialog(),
    LifeStyleCategoriesControl.LifeStyleCategoryClick {

    lateinit var mBinding: DialogLifestyleCategoriesBinding
    private val mPageModulesViewModel: PageModulesViewModel by viewModels()
    /**
     * Set from the "state" argument, which defaults to "lifestyle" when the key is missing; it
     * stays empty when there is no arguments bundle. Every logged event carries it.
     */
    private var mState: String = ""
    private var mCategoriesSourceId = -1
    /**
     * These ids are sent with each request and come back as the first element of the result pair,
     * so they must stay distinct from each other.
     */
    private var mForYouGroupRId = 2798
    private var mOtherGroupsRId = 2799
    var mCallbacks: IDialogCallbacks? = null
    /**
     * Called with true after either group renders, so a host can be notified twice.
     */
    private var mCallback: CategoryLoaded? = null

    interface CategoryLoaded {
        fun isCategoryLoaded(isLoaded: Boolean = false)
    }

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle?): LifeStyleCategoriesDialog {
            return LifeStyleCategoriesDialog().apply {
                arguments = bundle
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The bottom-sheet behavior belongs to the container that holds the inflated root, so it
        // is looked up on the parent once the view is attached.
        val parentView = requireView().parent as View
        val bottomSheetBehavior: BottomSheetBehavior<*> = BottomSheetBehavior.from<View>(parentView)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialogSettings()
        dialog?.setCanceledOnTouchOutside(true)
        mBinding = DialogLifestyleCategoriesBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is registered before the requests go out and is bound to
        // viewLifecycleOwner, so it stops delivering once the view is destroyed.
        handleSuccessAPIResponse()
        // Arguments are read before logging and requesting, because both use mState and the source
        // id.
        arguments?.let {
            mState = it.getString("state", "lifestyle")
            mCategoriesSourceId = it.getInt("sourceId", -1)
        }
        logEvent("popupview")
        mPageModulesViewModel.getDataCollectionsGroup(
            mForYouGroupRId,
            mCategoriesSourceId,
            "datacollections.json",
            "foryou"
        )
        mPageModulesViewModel.getDataCollections(
            mOtherGroupsRId,
            mCategoriesSourceId,
            "datacollections.json"
        )
        onClickLineView()
    }

    private fun handleSuccessAPIResponse() {
        mPageModulesViewModel.mTemplateData?.observe(viewLifecycleOwner) { pair ->
            pair?.let {
                // The second element's type depends on the group: a list of items for "for you",
                // and a single Item whose items are the categories for the other group.
                if (it.first == mForYouGroupRId) showOnlyForYou(it.second as List<Item>)
                else if (it.first == mOtherGroupsRId) showOtherCategories(it.second as Item)
            }
        }
    }

    private fun showOnlyForYou(aCategories: List<Item>) {
        if(::mBinding.isInitialized) {
            with(mBinding.lccForYou) {
                setCategoryName(mBinding.tvLCHeaderForYou.text.toString())
                setTitle("")
                setItems(aCategories)
                hideHorizontalLine()
                setLifeStyleCategoryClick(this@LifeStyleCategoriesDialog)
            }
            mCallback?.isCategoryLoaded(true)
        }
    }

    private fun showOtherCategories(aMainCategory: Item) {
        if(::mBinding.isInitialized) {
            aMainCategory.items?.let { categories ->
                val lastShownIndex = categories.indexOfLast { !it.items.isNullOrEmpty() }
                categories.forEachIndexed { index, category ->
                    category.items?.let { innerCategories ->
                        if (innerCategories.isNotEmpty()) {
                            val templateLCBinding = TemplateLifestyleCategoriesBinding.inflate(
                                LayoutInflater.from(requireContext())
                            )
                            with(templateLCBinding.lccOther) {
                                setTitle(category.title ?: "")
                                setCategoryName(category.title ?: "")
                                // Tiles whose keys contain "ignore" are not shown
                                setItems(innerCategories.filter { !(it.tileKeys?.contains("ignore") ?: false) })
                                showHorizontalLine()
                                setLifeStyleCategoryClick(this@LifeStyleCategoriesDialog)
                                // The divider is shown first and then hidden on the last drawn
                                // block, so no line trails the list.
                                if (index == lastShownIndex) hideHorizontalLine()
                            }
                            // Blocks are appended and never cleared, so a repeated delivery adds a
                            // second set.
                            mBinding.llContainer.addView(templateLCBinding.root)
                        }
                    }
                }
            }
            mCallback?.isCategoryLoaded(true)
        }
    }

    private fun setTitle(aTitle: String) {}

    private fun logEvent(
        aEventName: String,
        aSubCategory: String = "",
        aNextState: String = "", aLabel: String = "", aOrder: Int = 1,
        aAny: kotlin.Any? = null
    ) {
        // All events share the category "bottomdrawer_categorymenu"; label, next state and slot
        // order go into the properties.
        val eventData = EventObject(
            mState,
            "bottomdrawer_categorymenu",
            aSubCategory,
            aEventName,
            EventProperties(label = aLabel, next_state = aNextState, slot_order = aOrder),
        )
        (requireActivity() as BaseActivity).logDialogEvent(
            eventData,
            1,
            aAny
        )
    }

    override fun onLifeStyleCategoryClick(aItem: Item, aPosition: Int, aCatName: String) {
        closeDialog()
        var nextState = aItem.url ?: ""
        var landingUrl = nextState
        // A url of "categories" logs next_state "Partner listing page" with an empty url_landing.
        // A url "x" logs "x" for both, and a null url leaves both empty.
        if (nextState == "categories") {
            nextState = "Partner listing page"
            landingUrl = ""
        }
        val anyObject = JSONObject()
        anyObject.put("url_landing", landingUrl)
        anyObject.put("banner_id", aItem.itemId ?: "")
        logEvent(
            "click_card",
            aCatName,
            nextState,
            aItem.title ?: "",
            aPosition + 1,
            anyObject
        )
        // The host gets the raw 0-based position.
        mCallbacks?.onOK(aPosition, aItem)
    }

    private fun onClickLineView() {
        // The backdrop handles dismissing and logging "click_close". The close icon reuses that
        // path through performClick, so both stay in one place.
        mBinding.view.setOnClickListener {
            dismiss()
            logEvent("click_close")
        }
        mBinding.ivClose.setOnClickListener {
            mBinding.view.performClick()
        }
    }

    fun setIDialogListener(aCallbacks: IDialogCallbacks?) {
        mCallbacks = aCallbacks
    }

    /**
     * Only one loaded listener is kept; a later call replaces the earlier one.
     */
    fun setCategoryListener(callback: CategoryLoaded) {
        mCallback = callback
    }
}
