/*
 * Shows help rows for a generic item type T. bind picks the title and icon from a Category or a
 * BannerInfo and hands them to setRow, which sets the text, hides the placeholder and loads the
 * icon. T is not constrained, so one list may mix both classes.
 */
package com.selvifen.templates.help.directhelp

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.dataclass.BannerInfo
import com.selvifen.dataclass.Category
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.uitemplates.databinding.ItemDirectHelpTemplateBinding

/**
 * Help rows with an icon and a title, for help categories or banners.
 */
class DirectHelpAdapter<T>(aContext: Context) : BaseAdapter<T>() {
    private var mContext: Context = aContext

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemDirectHelpTemplateBinding.inflate(LayoutInflater.from(mContext), parent, false)
        binding.root.setOnClickListener(mClickListener)
        return ViewHolder(binding)
    }

    /**
     * The cast to this adapter's ViewHolder holds because onCreateViewHolder creates only that
     * class.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as DirectHelpAdapter<T>.ViewHolder).bind(mItems[position])
    }

    inner class ViewHolder(val mBinding: ItemDirectHelpTemplateBinding) : RecyclerView.ViewHolder(mBinding.root) {

        fun bind(aItem: T) {
            // Items of any other class match no branch and are not bound.
            when (aItem) {
                is Category -> setRow(aItem.title, aItem.icon)
                is BannerInfo -> setRow(aItem.title, aItem.src)
            }
        }

        private fun setRow(aTitle: String?, aIcon: String?) {
            // Titles may carry <br> line breaks from the server; they show as one line here.
            mBinding.tvDirectHelpTitle.text = aTitle?.replace("<br>", " ") ?: ""
            // The placeholder is hidden as soon as the load starts, since no callback is passed.
            mBinding.sflIcon.stopShimmer()
            mBinding.sflIcon.visibility = View.GONE
            AppImageUtils().loadImageResource(mContext, mBinding.ivDirectConnect, aIcon, null)
        }
    }
}
