/*
 * Binds each Product in the base adapter's mItems to a reward suggestion row and loads its image
 * from imagePath. A row's tap reads mItemClickListener at the moment of the tap, so a listener set
 * after the rows are bound still gets later taps.
 */
package com.selvifen.modules.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.dataclass.Product
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.ixranix.bimatri.databinding.RowSearchRewardSuggestionBinding

/** The rewards a search found: name, category and points; a row opens the reward's details. */
class SearchRewardsSuggestionAdapter : BaseAdapter<Product>() {

    /**
     * Stays null until setOnItemClickListener is called, and until then a tap on a row does
     * nothing.
     */
    private var mItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(aItemClickListener: OnItemClickListener) {
        mItemClickListener = aItemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ViewHolder(RowSearchRewardSuggestionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val lReward = mItems[position]
        // The cast holds because onCreateViewHolder only ever creates this adapter's ViewHolder.
        with((holder as ViewHolder).binding) {
            tvPackageName.text = lReward.productName
            tvCategory.text = lReward.category
            tvPoint.text = lReward.productPoints
            AppImageUtils().loadImageResource(root.context, sivImage, lReward.imagePath, null)
            // The position comes from bindingAdapterPosition when the tap happens, not from the
            // bind, and RecyclerView gives NO_POSITION (-1) while a row is not bound; the reward
            // is the one captured at bind.
            root.setOnClickListener { mItemClickListener?.onItemClick(it, holder.bindingAdapterPosition, lReward) }
        }
    }

    class ViewHolder(val binding: RowSearchRewardSuggestionBinding) : RecyclerView.ViewHolder(binding.root)
}
