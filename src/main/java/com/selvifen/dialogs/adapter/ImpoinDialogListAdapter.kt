/*
 * Shows DialogListItem entries as rows in a RecyclerView, each with a title, a description and an
 * optional icon. onCreateViewHolder inflates a row binding and sets the listener held in
 * mClickListener on the row root. onBindViewHolder casts the holder to the inner ViewHolder and
 * passes it the item at that position to bind.
 */
package com.selvifen.dialogs.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.dialogs.model.DialogListItem
import com.selvifen.uitemplates.BaseAdapter
import com.ixranix.bimatri.databinding.RowBenifitDialogListBinding

class ImpoinDialogListAdapter(aContext: Context) : BaseAdapter<DialogListItem>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(mItems[position] as DialogListItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: RowBenifitDialogListBinding = RowBenifitDialogListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        binding.root.setOnClickListener(mClickListener)
        return ViewHolder(binding)
    }

    inner class ViewHolder(val mBinding: RowBenifitDialogListBinding) :
        RecyclerView.ViewHolder(mBinding.root) {

        fun bind(aListItem: DialogListItem) {
            mBinding.tvTitle.text = aListItem.aText
            mBinding.tvDesc.text = aListItem.aDesc

            if (aListItem.aImage != -1) {

                when (aListItem.aImage) {
                    is Int -> {
                        mBinding.ivIcon.setImageResource(aListItem.aImage as Int)
                    }
                    is String -> {
                    }
                }

            } else {
                // An aImage of -1 means no icon, and clearing the drawable stops a recycled row
                // from showing the icon of an earlier item.
                mBinding.ivIcon.setImageDrawable(null)
            }
        }

    }
}
