/*
 * Binds each mission into a row that holds two layouts, showing one and hiding the other depending
 * on whether the mission has an event. Both layouts report taps through the single
 * OnItemClickListener, passing the view, the position and the mission. The handlers read the field
 * at tap time, so a listener set after binding still applies, and with none a tap does nothing.
 */
package com.selvifen.modules.lifestyle.missionandrank.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.controls.MnRCustomCheckin
import com.selvifen.modules.lifestyle.missionandrank.model.MissionsItem
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.MissionAndRankListItemActiveBinding

/**
 * The missions of a challenge: a mission with an event (a check-in) shows its days and the
 * check-in button (btnCheckin), any other its progress on a card (clType1ListItem) that opens it.
 */
class MissionChallengeAdapter : BaseAdapter<MissionsItem>() {

    private var mItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(aItemClickListener: OnItemClickListener) {
        mItemClickListener = aItemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(MissionAndRankListItemActiveBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(position)
    }

    inner class ViewHolder(private val binding: MissionAndRankListItemActiveBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            val item = mItems[position]
            val context = binding.root.context
            binding.tvText.text = item.title
            binding.tvPoints.text = context.getString(R.string.xp_replace, item.totalPoints)
            // Both layouts have their visibility set on every bind because rows are recycled: a
            // row that showed a check-in may next show a progress mission.
            val isCheckin = !item.event.isNullOrEmpty()
            binding.clType1ListItem.visibility = if (isCheckin) View.GONE else View.VISIBLE
            binding.clType2ListItem.root.visibility = if (isCheckin) View.VISIBLE else View.GONE
            if (isCheckin) {
                val card = binding.clType2ListItem.root
                // With no check-ins yet ("0"), the day strip and the "out of" text are hidden. For
                // example, achived "2" of max "7" shows seven days with two of them checked.
                val checked = item.achivedCount.toInt()
                val visibility = if (checked > 0) View.VISIBLE else View.GONE
                card.findViewById<View>(R.id.horizontalScrollView).visibility = visibility
                card.findViewById<MnRCustomCheckin>(R.id.mnrCustomCheckin).run {
                    setCheckinViews(item.maxCount.toInt())
                    setChecked(checked)
                }
                card.findViewById<TextView>(R.id.tvCompletedPoints).run {
                    this.visibility = visibility
                    text = context.getString(R.string.value_out_of, item.achivedCount, item.maxCount)
                }
                card.findViewById<View>(R.id.btnCheckin).setOnClickListener {
                    // The position here is the one captured when the row was bound.
                    mItemClickListener?.onItemClick(it, position, item)
                }
            } else {
                binding.tvOutOfValue.text = context.getString(R.string.value_out_of, item.achivedCount, item.maxCount)
                // max is set before progress, so 3 of 5 fills three fifths; a progress above max
                // is clamped by ProgressBar.
                binding.progressBar.max = item.maxCount.toInt()
                binding.progressBar.progress = item.achivedCount.toInt()
                binding.clType1ListItem.setOnClickListener {
                    mItemClickListener?.onItemClick(it, position, item)
                }
            }
        }
    }
}
