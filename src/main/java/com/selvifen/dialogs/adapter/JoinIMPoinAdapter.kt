/*
 * Shows a list of Hint rows in a RecyclerView. setItems stores the list, and getItemCount and
 * onBindViewHolder read from it by position. Each ViewHolder's bind writes the title and loads the
 * icon through AppImageUtils with the adapter's context.
 */
package com.selvifen.dialogs.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.dialogs.model.Hint
import com.selvifen.imagemodule.AppImageUtils
import com.ixranix.bimatri.databinding.ItemDialogJoinImpoinBinding

/**
 * The "how IM POIN works" rows of JoinIMPoinDialog: an icon and a title per row. Null entries are
 * shown as empty rows.
 */
class JoinIMPoinAdapter(private val mContext: Context) : RecyclerView.Adapter<JoinIMPoinAdapter.ViewHolder>() {

    private var mItems: List<Hint?> = ArrayList()

    fun setItems(aItems: List<Hint?>) {
        mItems = aItems
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemDialogJoinImpoinBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(mItems[position])
    }

    override fun getItemCount(): Int = mItems.size

    inner class ViewHolder(val mBinding: ItemDialogJoinImpoinBinding) : RecyclerView.ViewHolder(mBinding.root) {

        fun bind(aHint: Hint?) {
            // A null hint or a null title gives an empty title.
            mBinding.tvIMPoinInfoTitle.text = aHint?.title ?: ""
            // Holders are recycled, so the image is cleared first; otherwise a row with a null or
            // blank icon would keep the previous row's image.
            mBinding.ivIMPoinInfo.setImageDrawable(null)
            aHint?.icon?.let {
                if (it.isNotBlank()) AppImageUtils().loadImageResource(mContext, mBinding.ivIMPoinInfo, it, null)
            }
        }
    }
}
