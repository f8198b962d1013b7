/*
 * Turns a list of Item entries into mission cards. onCreateViewHolder inflates the card binding
 * and captures the parent's context, and ViewHolder.bind fills the icon, title and short
 * description from mItems. The card at selectedPosition gets a light gradient with dark title
 * text, and every other card gets a dark gradient with white text. The final position becomes a
 * show-all entry, and taps are forwarded to the listener given to setOnItemClickListener.
 */
package com.selvifen.templates.lifestyle.mission

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.selvifen.dataclass.Item
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.utils.JavaUtils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.ItemMissionRankTemplateBinding

class MissionRankAdapter : BaseAdapter<Item?>() {
    /**
     * Set in onCreateViewHolder and read with !! in bind, so binding depends on a holder having
     * been created first.
     */
    private var context: Context? = null
    private var mItemClickListener: OnItemClickListener? = null
    /**
     * Adapter position to highlight. The default of -1 matches no position, so nothing is
     * highlighted until a caller sets it, and changing it does not rebind rows by itself.
     */
    var selectedPosition = -1

    fun setOnItemClickListener(aItemClickListener: OnItemClickListener) {
        mItemClickListener = aItemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        val mData = ItemMissionRankTemplateBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
        return ViewHolder(mData)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(position)
    }

    inner class ViewHolder(val binding: ItemMissionRankTemplateBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            position: Int
        ) {
            // The item is non-null-asserted when the icon loads, so a null entry in mItems throws
            // instead of rendering an empty card.
            val mData = mItems[position]
            AppImageUtils().loadImageResourceWithRoundedCorners(
                context,
                binding.ivLogo,
                mData!!.icon,
                null
            )
            binding.tvTitle.text = mData.title
            binding.tvPointsX.text = mData.shortDescription
            // The lambda captures the position and item from this bind, so taps report those
            // values until the row is rebound. With no listener set, taps do nothing.
            binding.clRootView.setOnClickListener { aView: View ->
                if (mItemClickListener != null) {
                    mItemClickListener!!.onItemClick(aView, position, mData)
                }
            }
            if (selectedPosition == position) {
                binding.clRootView.setBackgroundResource(R.drawable.mfs_trans_gradient_white)
                binding.tvTitle.setTextColor(
                    ContextCompat.getColor(
                        context!!,
                        R.color.black1
                    )
                )
            } else {

                binding.clRootView.setBackgroundResource(R.drawable.mfs_trans_gradient_back)
                binding.tvTitle.setTextColor(
                    ContextCompat.getColor(
                        context!!,
                        R.color.white
                    )
                )
            }
            // The last item shows the "show all missions" entry instead of a mission card
            if (position == mItems.size - 1) {
                binding.showAllMission.root.visibility = View.VISIBLE
                binding.rlMissions.visibility = View.GONE
            } else {
                binding.showAllMission.root.visibility = View.GONE
                binding.rlMissions.visibility = View.VISIBLE
                // Sizes are scaled by getSizeByViewport from base values of 132 by 84 for the card
                // and 24 by 24 for the icon. They are set only on rows that are not last.
                binding.clRootView.layoutParams.width = JavaUtils()
                    .getSizeByViewport(132, context)
                binding.clRootView.layoutParams.height = JavaUtils()
                    .getSizeByViewport(84, context)
                binding.ivLogo.layoutParams.width = JavaUtils()
                    .getSizeByViewport(24, context)
                binding.ivLogo.layoutParams.height = JavaUtils()
                    .getSizeByViewport(24, context)
            }

        }
    }
}
