/*
 * Binds DialogListItem rows through BaseAdapter, which supplies mItems and mClickListener.
 * onCreateViewHolder reads mClickListener once per row at creation, so rows created before the
 * listener is set keep the value read then. onBindViewHolder casts the holder back to this
 * ViewHolder, and bind fills the title, the description and the icon.
 */
package com.selvifen.dialogs.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.dialogs.model.DialogListItem
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.uitemplates.BaseAdapter
import com.ixranix.bimatri.databinding.RowMyim3DialogListBinding

/**
 * Rows of MyIm3ListDialog: an icon, a title and a description. The click listener set on the
 * adapter goes on every row.
 */
class MyIm3DialogListAdapter(private val mContext: Context) : BaseAdapter<DialogListItem>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RowMyim3DialogListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.root.setOnClickListener(mClickListener)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(mItems[position])
    }

    inner class ViewHolder(val mBinding: RowMyim3DialogListBinding) : RecyclerView.ViewHolder(mBinding.root) {

        fun bind(aListItem: DialogListItem) {
            mBinding.tvTitle.text = aListItem.aText
            // A null or blank description hides its line.
            if (aListItem.aDesc.isNullOrBlank()) {
                mBinding.tvDesc.visibility = View.GONE
            } else {
                mBinding.tvDesc.visibility = View.VISIBLE
                mBinding.tvDesc.text = aListItem.aDesc
            }
            // aImage can be an Int drawable id, where -1 means no image, or a String loaded
            // through AppImageUtils. Any other type clears the icon, so a recycled row never shows
            // an old one; for example, aImage = -1 leaves the icon empty.
            when (val image = aListItem.aImage) {
                is Int -> if (image != -1) mBinding.ivIcon.setImageResource(image) else mBinding.ivIcon.setImageDrawable(null)
                is String -> AppImageUtils().loadImageResource(mContext, mBinding.ivIcon, image, null)
                else -> mBinding.ivIcon.setImageDrawable(null)
            }
        }
    }
}
