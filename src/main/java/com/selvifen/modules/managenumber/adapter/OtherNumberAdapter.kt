package com.selvifen.modules.managenumber.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.modules.managenumber.model.OtherNumberListItemData
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.utils.AppUtils
import com.ixranix.bimatri.databinding.RowOtherNumberBinding

/**
 * The other numbers of the manage-number screen (row_other_number): name, number and service type
 * of each, with switch (use the app as that number) and more (its menu: remove). The primary
 * line, listed with them by getNumberList, is shown above the list and left out here. A parent
 * that may manage numbers gets both buttons; a child session gets neither.
 */
class OtherNumberAdapter(
    private val mContext: Context,
    private val mManageNumber: Boolean,
    private val mIsChild: Boolean
) : RecyclerView.Adapter<OtherNumberAdapter.ViewHolder>() {

    private val mItems = ArrayList<OtherNumberListItemData>()
    private var mListener: OnItemClickListener? = null

    class ViewHolder(val binding: RowOtherNumberBinding) : RecyclerView.ViewHolder(binding.root)

    fun setOnItemClickListener(aListener: OnItemClickListener) {
        mListener = aListener
    }

    fun setItems(aItems: ArrayList<OtherNumberListItemData?>) {
        mItems.clear()
        aItems.forEach { if (it != null && !it.parent) mItems.add(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(RowOtherNumberBinding.inflate(LayoutInflater.from(mContext), parent, false))

    override fun getItemCount(): Int = mItems.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val lItem = mItems[position]
        holder.binding.tvName.text = lItem.name
        holder.binding.tvPrimaryNumber.text = AppUtils.getMsisdnZeroAppended(lItem.msisdn)
        holder.binding.tvServiceType.text = lItem.serviceType ?: lItem.userType
        val lActions = if (mManageNumber && !mIsChild) View.VISIBLE else View.GONE
        holder.binding.btnSwitch.visibility = lActions
        holder.binding.btnMore.visibility = lActions
        holder.binding.btnSwitch.setOnClickListener {
            mListener?.onItemClick(it, holder.bindingAdapterPosition, lItem, -1)
        }
        holder.binding.btnMore.setOnClickListener {
            mListener?.onItemClick(it, holder.bindingAdapterPosition, lItem, -1)
        }
    }
}
