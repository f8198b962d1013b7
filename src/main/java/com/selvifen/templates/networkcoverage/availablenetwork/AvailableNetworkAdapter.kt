/*
 * Fills list rows with network entries, each showing an item's title and, when the item has an
 * icon, an image loaded through AppImageUtils. Each view holder inflates its own row binding, gets
 * the base adapter's click listener on its root, and is bound with the item read from the
 * inherited items list at that position.
 */
package com.selvifen.templates.networkcoverage.availablenetwork

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.selvifen.dataclass.Item
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.uitemplates.BaseAdapter
import com.ixranix.bimatri.databinding.RowAvailableNetworkBinding

class AvailableNetworkAdapter(private val mContext: Context) : BaseAdapter<Item>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RowAvailableNetworkBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        // The listener reference is read when the row is created, so reassigning mClickListener
        // later does not reach rows already inflated.
        binding.root.setOnClickListener(mClickListener)
        return NetworkViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as NetworkViewHolder).bind(items[position], position)
    }

    inner class NetworkViewHolder(private val binding: RowAvailableNetworkBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Item, position: Int) {
            binding.apply {
                tvNetworkType.text = item.title
                // A row whose item has no icon skips image loading and has its icon cleared.
                if (item.icon == null) ivNetworkIcon.setImageDrawable(null)
                item.icon?.let { icon ->
                    val appImageUtils = AppImageUtils()
                    appImageUtils.loadImageResource(mContext, ivNetworkIcon, icon, null)
                }

            }
        }
    }
}
