/*
 * setItems swaps in the given list and redraws every row, and each row shows only its item's
 * title. The click listener is attached once per holder in onCreateViewHolder, so it must be set
 * before the RecyclerView creates rows. getItems returns the same list object the adapter holds.
 */
package com.selvifen.modules.siminformation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixranix.bimatri.databinding.RowSimOptionsBinding
import com.selvifen.dataclass.Item

/**
 * Rows of option items (title per row); a tap on a row goes to the listener, which finds the item by the
 * row's adapter position.
 */
class SIMInformationAdapter(private val mContext: Context) :
    RecyclerView.Adapter<SIMInformationAdapter.ViewHolder>() {

    private var mItems: ArrayList<Item> = ArrayList()
    /**
     * When null, rows are created with no click listener.
     */
    private var mClickListener: View.OnClickListener? = null

    fun setOnClickListener(aClickListener: View.OnClickListener) {
        mClickListener = aClickListener
    }

    fun setItems(aItems: ArrayList<Item>) {
        // The list reference is stored, not copied, so later changes to aItems appear only after
        // another notify.
        mItems = aItems
        notifyDataSetChanged()
    }

    fun getItems(): ArrayList<Item> = mItems

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowSimOptionsBinding.inflate(LayoutInflater.from(mContext), parent, false)
        // The listener is attached at creation, not at binding, so a later setOnClickListener call
        // never reaches rows that already exist.
        binding.root.setOnClickListener(mClickListener)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.tvTitle.text = mItems[position].title
    }

    override fun getItemCount(): Int = mItems.size

    class ViewHolder(val binding: RowSimOptionsBinding) : RecyclerView.ViewHolder(binding.root)
}
