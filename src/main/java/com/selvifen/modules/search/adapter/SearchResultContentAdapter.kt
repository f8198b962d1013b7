/*
 * Binds the ContentPack items held by BaseAdapter to rows of one layout and hands row taps to a
 * listener set from outside.
 */
package com.selvifen.modules.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.modules.search.model.ContentPack
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.ixranix.bimatri.databinding.RowSearchContentSuggestionBinding

/** The content a search found (articles, videos, ...): title, category and image; a row opens it. */
class SearchResultContentAdapter : BaseAdapter<ContentPack>() {

    /**
     * Null until set; taps before then do nothing.
     */
    private var mItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(aItemClickListener: OnItemClickListener) {
        mItemClickListener = aItemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ViewHolder(RowSearchContentSuggestionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val lContent = mItems[position]
        with((holder as ViewHolder).binding) {
            tvTitle.text = lContent.title
            tvCategory.text = lContent.category
            // No listener is passed for the image load.
            AppImageUtils().loadImageResource(root.context, sivImage, lContent.image, null)
            // The position is read at tap time, so it follows moves since binding; rebinding a
            // recycled row replaces its listener.
            root.setOnClickListener { mItemClickListener?.onItemClick(it, holder.bindingAdapterPosition, lContent) }
        }
    }

    class ViewHolder(val binding: RowSearchContentSuggestionBinding) : RecyclerView.ViewHolder(binding.root)
}
