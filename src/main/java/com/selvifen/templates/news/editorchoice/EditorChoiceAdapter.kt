/*
 * Binds NCItem news entries to card rows. onCreateViewHolder inflates a card, sizes it and
 * attaches the shared click listener, and ViewHolder.bind fills the texts and starts the banner
 * image load. One DateUtils is created per adapter and reused for every date.
 */
package com.selvifen.templates.news.editorchoice

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.dataclass.NCItem
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.utils.DateUtils
import com.ixranix.bimatri.databinding.ItemEditorChoiceCardsBinding

/**
 * Editor's choice news cards: banner, title, source and publication date. The banner takes
 * mWidth and mHeight when they are set.
 */
class EditorChoiceAdapter(aContext: Context) : BaseAdapter<NCItem>() {
    private var mContext: Context = aContext
    private val dateUtils = DateUtils()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemEditorChoiceCardsBinding.inflate(LayoutInflater.from(mContext), parent, false)
        // Width applies to the whole card but height only to the banner image, so the text below
        // keeps its own height. Values of 0 or less leave the layout's size.
        if (mWidth > 0) {
            binding.root.layoutParams.width = mWidth
        }
        if (mHeight > 0) {
            binding.ivNewsEditor.layoutParams.height = mHeight
        }
        binding.root.setOnClickListener(mClickListener)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as EditorChoiceAdapter.ViewHolder).bind(mItems[position])
    }

    inner class ViewHolder(val mBinding: ItemEditorChoiceCardsBinding) : RecyclerView.ViewHolder(mBinding.root) {

        fun bind(aItem: NCItem) {
            // A null title or partner becomes empty text, so a recycled card never keeps the
            // previous item's text.
            mBinding.tvEditorNewsTitle.text = aItem.title ?: ""
            mBinding.tvNewSource.text = aItem.partner ?: ""
            mBinding.tvNewsDate.text = dateUtils.newsDate(aItem.pubDate)
            // The banner shimmer is stopped and hidden before the image load starts, on every
            // bind.
            mBinding.sflBanner.stopShimmer()
            mBinding.sflBanner.visibility = View.GONE
            AppImageUtils().loadImageResource(mContext, mBinding.ivNewsEditor, aItem.image, null)
        }
    }
}
