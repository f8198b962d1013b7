/*
 * Displays mission items as fixed-size cards in a RecyclerView, each showing the shared icon, the
 * item title and its total points, and reports card taps to the listener set through
 * setOnItemClickListener. onCreateViewHolder saves the parent's context, which bind then uses for
 * strings and colours, so binding depends on a view holder having been created first. setIcon only
 * stores the URL, so rows already bound keep their old icon until they are bound again.
 */
package com.selvifen.templates.lifestyle.mission

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.modules.lifestyle.missionandrank.model.MissionsItem
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.TraceUtils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.ItemMissionRankTemplateBinding

class MissionRank1044Adapter : BaseAdapter<MissionsItem>() {

    private var mItemClickListener: OnItemClickListener? = null
    private var context: Context? = null
    /**
     * One icon URL is shared by every row, and it stays empty until setIcon is called.
     */
    private var icon: String = ""
    fun setOnItemClickListener(aItemClickListener: OnItemClickListener){
        this.mItemClickListener = aItemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        val binding = ItemMissionRankTemplateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The card is 132 by 88 and the logo 24 by 24 viewport units, each scaled for the screen
        // through getSizeByViewport.
        binding.clRootView.layoutParams.width = JavaUtils().getSizeByViewport(132, parent.context)
        binding.clRootView.layoutParams.height = JavaUtils().getSizeByViewport(88, parent.context)
        binding.ivLogo.layoutParams.width = JavaUtils().getSizeByViewport(24, parent.context)
        binding.ivLogo.layoutParams.height = JavaUtils().getSizeByViewport(24, parent.context)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(position)
    }

    inner class ViewHolder(private val binding: ItemMissionRankTemplateBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            try {
                val item = mItems[position]
                // Every row loads the same icon whatever its item is.
                AppImageUtils().loadImageResourceWithRoundedCorners(context, binding.ivLogo, icon, null)
                binding.tvTitle.text = item.title
                binding.tvPointsX.text = context?.getString(R.string.xp_replace, item.totalPoints)
                binding.clRootView.setOnClickListener {
                    // The position passed is the one captured at bind time, and the item itself
                    // goes as the custom object.
                    mItemClickListener?.onItemClick(it, position, item)
                }
                binding.clRootView.setBackgroundResource(R.drawable.mfs_trans_gradient_back)
                binding.tvTitle.setTextColor(ContextCompat.getColor(context!!, R.color.white))
            } catch (e: Exception) {
                // A failure while binding, such as an out-of-range position or a null context, is
                // logged instead of crashing, and the row is left partly filled.
                TraceUtils.logException(e)
            }
        }
    }

    fun setIcon(challengesItem: String) {
        icon = challengesItem
    }
}
