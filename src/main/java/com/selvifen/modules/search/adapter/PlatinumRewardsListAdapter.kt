/*
 * Displays a generic list of platinum reward entries, each inflated from the platinum rewards
 * listing layout. The list is supplied whole through setItems, and the row count follows its size.
 */
package com.selvifen.modules.search.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.dataclass.BannerInfo
import com.selvifen.uitemplates.BaseAdapter
import com.ixranix.bimatri.databinding.ItemPlatinumRewardsListingBinding

class PlatinumRewardsListAdapter<T>(private val mContext: Context) : BaseAdapter<T>() {

    /**
     * Replaces the entire list instead of diffing it, so every row is rebound, which is why the
     * lint warning for a full refresh is suppressed.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<T>) {
        mItems = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemPlatinumRewardsListingBinding =
            ItemPlatinumRewardsListingBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast names the generic ViewHolder type, because it is an inner class tied to this
        // adapter's T.
        val onBind = holder as PlatinumRewardsListAdapter<T>.ViewHolder
        onBind.bind(position)
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    inner class ViewHolder(private val mBinding: ItemPlatinumRewardsListingBinding) :
        RecyclerView.ViewHolder(mBinding.root) {

        fun bind(position: Int) {
            val item = mItems[position]

            if (item is BannerInfo) {
            }
        }

    }
}
