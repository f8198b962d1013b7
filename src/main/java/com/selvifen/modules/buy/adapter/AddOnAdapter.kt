/*
 * Shows one row per add-on category name and, inside each row, a nested AddOnSubAdapter list of
 * the add-on packs whose category matches that name. The category names come from the base
 * adapter's mItems. The full pack list is set with setAddOnItemList and filtered per row by
 * getSubCategoryList. Every nested adapter reports its clicks back to this adapter. This adapter
 * keeps one selection across all rows through each pack's isSelected flag and selectedAddOnData,
 * redraws every row, then forwards the click to the listener set from outside.
 */
package com.selvifen.modules.buy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.modules.buy.model.AddOnPackObject
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.utils.JavaUtils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.RowAddOnDetailItemBinding
import com.ixranix.dynamicstrings.AppStrings

class AddOnAdapter(aContext: Context) : BaseAdapter<String>(),
    OnItemClickListener {

    /**
     * Receives every click after this adapter has updated the selection; while it is null, clicks
     * only change the selection.
     */
    var mItemClickListener: OnItemClickListener? = null
    private val mContext: Context = aContext
    private var mJavaUtils = JavaUtils()
    /**
     * The pack chosen at present, compared with the tapped pack to decide whether a tap deselects.
     */
    private var selectedAddOnData: AddOnPackObject? = null
    /**
     * Shared by all rows: the isSelected flags on these objects are what the nested lists draw,
     * and the list passed to setAddOnItemList is held by reference, not copied.
     */
    private var addOnList = ArrayList<AddOnPackObject>()
    private var addOnCategoryList = ArrayList<String>()

    fun setOnItemClickListener(aItemClickListener: OnItemClickListener) {
        mItemClickListener = aItemClickListener
    }

    fun setAddOnItemList(addOnList: ArrayList<AddOnPackObject>) {
        this.addOnList = addOnList
    }

    fun setSelectedAddOnData(selectedAddOnData: AddOnPackObject?) {
        this.selectedAddOnData = selectedAddOnData
    }

    /**
     * Matches category ignoring case, so "Sports" and "sports" select the same packs, and packs
     * with a null category never match. With no argument it returns every pack. Either way the
     * result is a new ArrayList, so a caller changing it does not alter addOnList.
     */
    fun getSubCategoryList(category: String? = null): ArrayList<AddOnPackObject> {
        return if (category != null) {
            val subCategory = ArrayList(addOnList.filter {
                it.category?.equals(
                    category,
                    true
                ) == true
            })
            subCategory
        } else {
            ArrayList(addOnList)
        }
    }

    inner class ViewHolder(val binding: RowAddOnDetailItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(mAddOnCategory: String, position: Int) {
            binding.tvAddOnTitle.text = mAddOnCategory
            val padding = mJavaUtils.getSizeByViewport(16, mContext)
            // Rows whose title equals the localized "most popular" string, ignoring case, get
            // padding above and below, white text and a gradient background. Any other row gets
            // top padding only, black text and a white background. Both branches set all three, so
            // a recycled row never keeps the other style.
            if (mAddOnCategory.equals(
                    AppStrings.getInstance().getString(
                        mContext,
                        "add_on_most_popular",
                        R.string.mostpopular
                    ), true
                )
            ) {
                binding.mainConstraint.setPadding(0, padding, 0, padding)
                binding.tvAddOnTitle.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.white1
                    )
                )
                binding.mainConstraint.background = ContextCompat.getDrawable(
                    mContext,
                    R.drawable.bg_add_on_blue_red_gradient
                )
            } else {
                binding.mainConstraint.setPadding(0, padding, 0, 0)
                binding.tvAddOnTitle.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.black1
                    )
                )
                binding.mainConstraint.setBackgroundColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.white1
                    )
                )
            }
            // A new nested adapter is built on every bind, so the packs and their selection flags
            // are read afresh each time notifyDataSetChanged runs.
            val adapter = AddOnSubAdapter(binding.rvSubAddOnList.context)
            adapter.setItems(getSubCategoryList(mAddOnCategory))
            // Nested clicks come through onItemClick here, so the selection is updated before the
            // outer listener hears of the click.
            adapter.setOnItemClickListener(this@AddOnAdapter)
            binding.rvSubAddOnList.adapter = adapter
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowAddOnDetailItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ViewHolder(binding)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = mItems[position]
        (holder as ViewHolder).bind(data, position)
    }


    override fun onItemClick(view: View, position: Int, customObject: Any?, accessControl: Int) {
        // customObject must be an AddOnPackObject; any other value makes this cast throw.
        val addOnData = customObject as AddOnPackObject
        // accessControl 0 is a tap on the card and toggles the single selection
        if (accessControl == 0) {
            var currentSelectedPrice: Double
            // Tapping the pack that is already chosen deselects it and resets its
            // previousSelectedPrice to 0.0.
            if (selectedAddOnData == addOnData) {
                selectedAddOnData = null
                addOnData.isSelected = false
                addOnData.previousSelectedPrice = 0.0
            } else {
                currentSelectedPrice = 0.0
                // Otherwise every flagged pack is cleared and its price is carried over. For
                // example, if pack A at 5 is selected and B is tapped, A is cleared and B gets
                // previousSelectedPrice 5.0. If several packs were flagged, the last one's price
                // wins, and a null ottPrice gives 0.0.
                addOnList.forEach {
                    if (it.isSelected) {
                        currentSelectedPrice = it.ottPrice?.toDouble() ?: 0.0
                        it.isSelected = false
                        it.previousSelectedPrice = 0.0
                    }
                }
                selectedAddOnData = addOnData
                addOnData.isSelected = true
                addOnData.previousSelectedPrice = currentSelectedPrice
            }
            // Rebinds all category rows, which rebuild their nested lists so tick marks and
            // borders follow the new flags.
            notifyDataSetChanged()
        }
        // Forwarded for every accessControl value, so a "see detail" tap (1) reaches the listener
        // without touching the selection.
        mItemClickListener?.onItemClick(view, position, addOnData, accessControl)
    }

    private fun clearAllSelections() {
        addOnList.forEach {
            if (it.isSelected)
                it.isSelected = false
        }
    }

}
