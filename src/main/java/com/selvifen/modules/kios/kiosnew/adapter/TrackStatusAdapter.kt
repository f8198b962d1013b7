/*
 * Renders a list of TrackStatusData rows as a vertical status timeline, where each row shows a
 * title, an icon, a stage marker, an optional date and a connector line to the next row.
 * onCreateViewHolder inflates the row binding and keeps the parent's context, which bind then uses
 * for every color and drawable lookup. bind chooses pending or completed styling from isCompleted,
 * colors the connector red only when the next process has started, and hides the connector on the
 * last row.
 */
package com.selvifen.modules.kios.kiosnew.adapter

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.extensions.gone
import com.selvifen.extensions.visible
import com.selvifen.modules.trackorder.models.TrackStatusData
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.utils.TraceUtils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.ItemTrackOrderStatusBinding

class TrackStatusAdapter: BaseAdapter<TrackStatusData>() {

    /**
     * Set in onCreateViewHolder from the parent view; every color and drawable lookup in bind goes
     * through it and is skipped while it is null.
     */
    private var mContext: Context?= null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        mContext = parent.context
        val binding = ItemTrackOrderStatusBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Runs BaseAdapter's own binding first, then casts to this adapter's ViewHolder, which is
        // the only holder type onCreateViewHolder returns.
        super.onBindViewHolder(holder, position)
        (holder as ViewHolder).bind(position)
    }

    inner class ViewHolder(private val binding: ItemTrackOrderStatusBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            val item = mItems[position]

            binding.apply {
                tvStatusTitle.text = item.title
                // Applies a gray icon tint and title color as the default; the completed branch
                // below overrides both with darker colors.
                mContext?.let {
                    ivIcon.setImageDrawable(ContextCompat.getDrawable(it, item.icon))
                    ivIcon.setColorFilter(ContextCompat.getColor(it, R.color.gray16), PorterDuff.Mode.SRC_IN)
                    tvStatusTitle.setTextColor(ContextCompat.getColor(it, R.color.gray16))
                }
                // Pending rows clear and hide the date, so a recycled view keeps no earlier row's
                // date, and they show a neutral connector.
                if (!item.isCompleted) {
                    ivStage.setImageResource(R.drawable.ic_status_pending)
                    tvDateTime.text = ""
                    tvDateTime.gone()
                    nextLine.visible()
                    mContext?.let {
                        nextLine.setBackgroundColor(ContextCompat.getColor(it, R.color.blackE0E0E0))
                    }
                } else {
                    // Completed rows show dateDetails, darken the icon and title, and use the
                    // completed stage marker.
                    tvDateTime.text = item.dateDetails
                    tvDateTime.visible()
                    TraceUtils.logE("DateDetails1", item.toString())
                    mContext?.let {
                        ivIcon.setColorFilter(ContextCompat.getColor(it, R.color.black9), PorterDuff.Mode.SRC_IN)
                        tvStatusTitle.setTextColor(ContextCompat.getColor(it, R.color.black1))
                    }
                    ivStage.setImageResource(R.drawable.ic_status_completed)
                    nextLine.visible()
                    // The connector is red when the next stage has begun and neutral gray
                    // otherwise; for example, a completed first row whose next process has started
                    // gets a red line.
                    if (item.isNextProcessStarted) {
                        mContext?.let {
                            nextLine.setBackgroundColor(ContextCompat.getColor(it, R.color.red))
                        }
                    } else {
                        mContext?.let {
                            nextLine.setBackgroundColor(ContextCompat.getColor(it, R.color.blackE0E0E0))
                        }
                    }
                }

                // The last row has no next stage, so its connector is hidden; its date is also
                // hidden when dateDetails is empty.
                if (position == mItems.size - 1) {
                    nextLine.gone()
                    if (item.dateDetails.isEmpty()) {
                        tvDateTime.gone()
                    }
                }
            }

        }
    }
}
