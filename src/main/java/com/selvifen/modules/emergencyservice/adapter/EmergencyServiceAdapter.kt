/*
 * Binds ServiceList entries to RecyclerView rows, showing each one's price, fee, combined total
 * and period. Rows are built in onCreateViewHolder and filled by ViewHolder.bind. A row gets a
 * highlighted outline when its adapter position equals the shared selectedId. Taps on a row's grid
 * go to the listener from setOnItemClickListener, along with the row's position and item.
 */
package com.selvifen.modules.emergencyservice.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.modules.emergencyservice.model.ServiceList
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.utils.AppUtils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.RowEmergencyServiceLayoutBinding

class EmergencyServiceAdapter(aContext: Context) :
    BaseAdapter<ServiceList>() {

    /**
     * Stays null until setOnItemClickListener runs; until then the safe call in bind drops taps.
     */
    var mItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(aItemClickListener: OnItemClickListener) {
        mItemClickListener = aItemClickListener
    }

    private val mContext: Context = aContext
    /**
     * Both backgrounds load once per adapter and every row reuses them, so bind only swaps
     * references.
     */
    private var mDefaultDrawable = ContextCompat.getDrawable(aContext, R.drawable.bg_yellow_solid_fdf9_corner)
    private var mSelectedDrawable = ContextCompat.getDrawable(aContext, R.drawable.bg_yellow_solid_stroke)

    /**
     * The companion holds selectedId, so all instances of this adapter share one value.
     */
    companion object {
        // Adapter position of the highlighted item, -1 when none is selected
        var selectedId: Int = -1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowEmergencyServiceLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        binding.root.setOnClickListener(mClickListener)
        return ViewHolder(binding)
    }

    /**
     * The cast holds because onCreateViewHolder only builds this ViewHolder type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(mItems[position])
    }

    inner class ViewHolder(private val binding: RowEmergencyServiceLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(serviceList: ServiceList) {
            with(binding) {
                // SOS2 items put the amount in tvPrice; other types put the name there and fill
                // the other fields the same way.
                if (serviceList.productType == "SOS2") {
                    // Adds amount and fee as whole numbers: "500" and "50" give "550" before
                    // conversion. toInt throws NumberFormatException on non-integer text.
                    tvPayLaterValue.text = AppUtils.getAmountWithConversion(
                        (serviceList.sos.amount
                            .toInt() + serviceList.sos.fee.toInt()).toString(),
                        mContext
                    )
                    tvPackageOne.text =
                        serviceList.sos.period + "\n" + serviceList.sos.periodUnit
                    tvPrice.setText(AppUtils.getAmountWithConversion(serviceList.sos.amount, mContext))
                    tvServiceValue.setText(AppUtils.getAmountWithConversion(serviceList.sos.fee, mContext))

                    // Hides the period block when period is null, empty or blank.
                    binding.clPeriod.visibility =
                        if (serviceList.sos.period.isNullOrBlank()) View.GONE else View.VISIBLE
                } else {
                    tvPrice.text = serviceList.name
                    tvPackageOne.text =
                        serviceList.sos.period + "\n" + serviceList.sos.periodUnit
                    tvPayLaterValue.text = AppUtils.getAmountWithConversion(
                        (serviceList.sos.amount
                            .toInt() + serviceList.sos.fee.toInt()).toString(),
                        mContext
                    )
                    tvServiceValue.text =
                        AppUtils.getAmountWithConversion(serviceList.sos.fee, mContext)
                    binding.clPeriod.visibility =
                        if (serviceList.sos.period.isNullOrBlank()) View.GONE else View.VISIBLE
                }
                // The check runs at bind time, so a changed selectedId only shows after the row is
                // bound again.
                if (selectedId == this@ViewHolder.absoluteAdapterPosition) {
                    binding.clFirst.background = mSelectedDrawable
                } else {
                    binding.clFirst.background = mDefaultDrawable
                }

                // Set on each bind to capture the current item; the position is read when the tap
                // happens.
                mainConstraintGrid.setOnClickListener {
                    mItemClickListener?.onItemClick(it, absoluteAdapterPosition, serviceList)
                }
            }
        }
    }
}
