/*
 * Renders History items as RecyclerView rows: the item's desc goes in the title view and its title
 * in the date view. The description view is hidden on every bind, and item.type picks the icon.
 */
package com.selvifen.modules.activepacks.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView

import com.selvifen.modules.activepacks.model.History
import com.selvifen.uitemplates.BaseAdapter
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.RowUsageHistoryListBinding

class UsageHistoryListAdapter(val context: Context?) : BaseAdapter<History>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RowUsageHistoryListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(position)
    }

    inner class ViewHolder(val binding: RowUsageHistoryListBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            val item = mItems[position]

            with(binding) {
                tvTitle.text = item.desc
                tvDate.text = item.title
                tvDesc.isGone = true
                // The globe is set first as the default, so rows of an unlisted type, or recycled
                // views, don't keep the previous row's icon.
                ivIcon.setImageResource(R.drawable.ic_gray_globe)

                // Matching is exact and case-sensitive: "voice" and "call" share the outgoing-call
                // icon, and any other type keeps the default globe.
                when (item.type) {
                    "data" -> ivIcon.setImageResource(R.drawable.ic_gray_globe)
                    "sms" -> {
                        ivIcon.setImageResource(R.drawable.ic_comment_text)
                        tvDesc.isGone = true
                    }

                    "voice", "call" -> ivIcon.setImageResource(R.drawable.ic_call_outcoming)
                    else -> {}
                }
            }
        }
    }
}
