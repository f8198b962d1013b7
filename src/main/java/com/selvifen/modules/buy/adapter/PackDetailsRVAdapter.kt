/*
 * Binds a pack card's quota rows using display settings (icon, colour resource, roaming flag) that
 * the caller sets on the adapter. These settings are read at bind time, so changing them affects
 * only rows bound afterwards. setMItems replaces the list without notifying RecyclerView, so the
 * caller must refresh the view itself.
 */
package com.selvifen.modules.buy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.selvifen.datamodels.Quota
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.utils.AppUtils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.RowPackageCardLayoutBinding

/**
 * The quota rows of a pack card (its call quotas on the active packs page): each quota's name with the
 * card's icon, what is left of it and its bar in the card's colour (grey on a roaming card).
 */
class PackDetailsRVAdapter(private val mContext: Context) : BaseAdapter<Quota>() {

    /**
     * 0 passed as the start drawable means the rows show no icon.
     */
    private var mIcon = 0
    private var mProgressColor = R.color.pigment_red
    private var mIsRoaming = false

    fun setIcon(aIcon: Int) {
        mIcon = aIcon
    }

    /** [aColor]: a colour resource. */
    fun setProgressColor(aColor: Int) {
        mProgressColor = aColor
    }

    fun setIsRoaming(aIsRoaming: Boolean) {
        mIsRoaming = aIsRoaming
    }

    /**
     * Does not notify the RecyclerView of the change.
     */
    fun setMItems(aItems: List<Quota>) {
        mItems = aItems
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(RowPackageCardLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(mItems[position])
    }

    inner class ViewHolder(private val binding: RowPackageCardLayoutBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(aQuota: Quota) {
            // The description is preferred; the name is used only when the description is empty.
            binding.tvQuotaName.text = aQuota.description.ifEmpty { aQuota.name }
            binding.tvQuotaName.setCompoundDrawablesWithIntrinsicBounds(mIcon, 0, 0, 0)
            binding.tvRemainingValue.text = AppUtils.convertBytesToReadableFormats(aQuota.remainingQuota, aQuota.quotaUnit)
            binding.tvInitialValue.text = "/" + AppUtils.convertBytesToReadableFormats(aQuota.initialQuota, aQuota.quotaUnit)
            binding.pbProgress.max = 100
            // The remaining share is a whole percentage, truncated by integer division: 250 of
            // 1000 gives 25. An initial quota of 0 or less gives 0 instead of dividing by zero.
            binding.pbProgress.progress =
                if (aQuota.initialQuota > 0) (aQuota.remainingQuota * 100 / aQuota.initialQuota).toInt() else 0
            // A roaming card always uses grey and ignores the colour set through setProgressColor.
            binding.pbProgress.setIndicatorColor(
                ContextCompat.getColor(mContext, if (mIsRoaming) R.color.gray_50 else mProgressColor)
            )
            // These rows never show the more-details link or its arrow.
            binding.tvMoreDetails.visibility = View.GONE
            binding.ivArrow.visibility = View.GONE
        }
    }
}
