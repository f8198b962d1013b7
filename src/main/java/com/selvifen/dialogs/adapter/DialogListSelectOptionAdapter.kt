/*
 * Lists DialogListItems as rows with a radio button, and only the row at mSelectedPosition is
 * checked. The row and its inner view share the click listener from BaseAdapter. The inner view's
 * tag holds the row position for that listener to read.
 */
package com.selvifen.dialogs.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.dialogs.model.DialogListItem
import com.selvifen.uitemplates.BaseAdapter
import com.ixranix.bimatri.databinding.RowDialogListSelectOptionBinding

@StabilityInferred(parameters = 0)
class DialogListSelectOptionAdapter() : BaseAdapter<DialogListItem>() {

    /**
     * A value of -1 means no row is checked.
     */
    private var mSelectedPosition = -1

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = RowDialogListSelectOptionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        binding.root.setOnClickListener(mClickListener)
        // Setting the listener on the inner view as well means taps on it are reported too, with
        // the position available from its tag.
        binding.view.setOnClickListener(mClickListener)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        (holder as ViewHolder).bind(mItems[position], position)
    }

    /**
     * Only stores the value: rows already on screen keep their old check state until they are
     * rebound, for example by a notify call.
     */
    fun setSelectedPosition(aSelectedPosition: Int) {
        this.mSelectedPosition = aSelectedPosition
    }


    inner class ViewHolder(private val mBinding: RowDialogListSelectOptionBinding) :
        RecyclerView.ViewHolder(mBinding.root) {

        fun bind(aListItem: DialogListItem, aPosition: Int) {
            mBinding.view.tag = aPosition
            mBinding.tvTitle.text = aListItem.aText
            // Both branches set isChecked, so a recycled holder never keeps the previous row's
            // check state.
            if (aPosition == mSelectedPosition) {
                mBinding.rbOption.isChecked = true
            } else {
                mBinding.rbOption.isChecked = false
            }
        }
    }

}
