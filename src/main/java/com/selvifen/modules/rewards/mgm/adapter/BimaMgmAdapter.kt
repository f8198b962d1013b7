/*
 * Shows each TextData item as a numbered invitation card in a RecyclerView: onCreateViewHolder
 * inflates a card binding and wires up the base adapter's click listener, and onBindViewHolder
 * passes the item at that position to the holder, which sets the title from desc and the position
 * number.
 */
package com.selvifen.modules.rewards.mgm.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.modules.rewards.mgm.model.TextData
import com.selvifen.uitemplates.BaseAdapter
import com.ixranix.bimatri.databinding.ItemBimaMgmInvitationCardBinding

class BimaMgmAdapter(aContext: Context) : BaseAdapter<TextData>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemBimaMgmInvitationCardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Every card root gets the same listener object held by the base adapter.
        binding.root.setOnClickListener(this@BimaMgmAdapter.mClickListener)
        return ViewHolder(binding)
    }

    /**
     * The cast holds because onCreateViewHolder only ever returns this ViewHolder type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(mItems[position])
    }

    inner class ViewHolder(val mBinding: ItemBimaMgmInvitationCardBinding) :  RecyclerView.ViewHolder(mBinding.root) {
        fun bind(infoData: TextData) {
            with(mBinding) {
                tvMgmCardTitle.text = infoData.desc
                // Cards are numbered starting from 1
                tvCount.text = (absoluteAdapterPosition + 1).toString()
            }
        }
    }
}
