package com.selvifen.dialogs.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.dialogs.model.DialogListItem
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.uitemplates.BaseAdapter
import com.ixranix.bimatri.databinding.RowDialogListBinding

/**
 * Rows of ListDialog: an optional icon and a title. The click listener set on the adapter goes on
 * every row, and the dialog finds the item from the row's position.
 */
class DialogListAdapter(private val mContext: Context) : BaseAdapter<DialogListItem>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RowDialogListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.root.setOnClickListener(mClickListener)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(mItems[position], position)
    }

    inner class ViewHolder(val mBinding: RowDialogListBinding) : RecyclerView.ViewHolder(mBinding.root) {

        fun bind(aListItem: DialogListItem, position: Int) {
            mBinding.tvTitle.text = aListItem.aText
            // -1 means no icon. An Int is a drawable id and a String an image URL.
            when (val image = aListItem.aImage) {
                is Int -> if (image == -1) {
                    mBinding.ivIcon.visibility = View.GONE
                } else {
                    mBinding.ivIcon.visibility = View.VISIBLE
                    mBinding.ivIcon.setImageResource(image)
                }
                is String -> {
                    mBinding.ivIcon.visibility = View.VISIBLE
                    AppImageUtils().loadImageResource(mContext, mBinding.ivIcon, image, null)
                }
                else -> mBinding.ivIcon.visibility = View.GONE
            }
            // No divider under the last row.
            mBinding.divider.visibility = if (position == mItems.size - 1) View.GONE else View.VISIBLE
        }
    }
}
