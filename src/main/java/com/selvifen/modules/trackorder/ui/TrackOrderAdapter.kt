/*
 * Binds a list of TrackOrder items to RowTrackOrderBinding rows in a RecyclerView, on top of
 * BaseAdapter, which supplies mItems and mClickListener. Each created row's root view gets
 * mClickListener. bind then fills the SIM type title, phone number, purchase date and status
 * label. The numeric status picks the status text color and a tinted copy of the bg_solid_yellow
 * background. RECEIVED, ONDELIVERY and DELIVERED are the only status values handled.
 */
package com.selvifen.modules.trackorder.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.selvifen.dataclass.TrackOrder
import com.selvifen.extensions.visible
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.utils.DateUtils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.RowTrackOrderBinding

@StabilityInferred(parameters = 0)
class TrackOrderAdapter(val aContext: Context) : BaseAdapter<TrackOrder>() {

    var mItemClickListener: OnItemClickListener? = null
    val mContext: Context
    /**
     * These are the status codes compared with TrackOrder.status in bind: 1, 2 and 3. Any other
     * value matches no branch.
     */
    val RECEIVED = 1
    val ONDELIVERY = 2
    val DELIVERED = 3

    fun setOnItemClickListener(aItemClickListener: OnItemClickListener) {
        mItemClickListener = aItemClickListener
    }

    /**
     * mContext is assigned once from the constructor context and is used for every string, color
     * and drawable lookup in bind.
     */
    init {
        mContext = aContext
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding = RowTrackOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The listener is attached once per created view, not on each bind, so recycled rows keep
        // it without registering it again.
        binding.root.setOnClickListener(mClickListener)
        return ViewHolder(binding)
    }

    /**
     * Both casts depend on this adapter. Every holder comes from onCreateViewHolder, and each
     * mItems entry is cast to TrackOrder, so an entry of another type throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(mItems[position] as TrackOrder)
    }

    inner class ViewHolder(val binding: RowTrackOrderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(trackOrder: TrackOrder) {
            binding.apply {

                // orderType is compared in lowercase, so "SIM" and "eSIM" both match. A null or
                // other type clears the title.
                if(trackOrder.orderType?.lowercase()=="sim"){
                   tvSimCardTitle.text = mContext.getString(R.string.sim_card)
                }else if(trackOrder.orderType?.lowercase()=="esim"){
                    tvSimCardTitle.text = mContext.getString(R.string.eSIM)
                }else{
                    tvSimCardTitle.text = ""
                }


                // The status label is only filled and shown when statusDesc has text. Otherwise
                // it is cleared and hidden.
                if (trackOrder.statusDesc.isNullOrEmpty().not()) {
                    tvOrderStatus.text = trackOrder.statusDesc
                    tvOrderStatus.visible()
                } else {
                    tvOrderStatus.text = ""
                    tvOrderStatus.visibility = View.GONE
                }

                tvPhoneNumber.text = trackOrder.msisdn

                // orderDate is parsed from DATE_FORMAT_10 into DATE_FORMAT_6 on every bind, with a
                // new DateUtils each time.
                tvPurchaseDate.text =
                    DateUtils().getParsedDate(
                        trackOrder.orderDate,
                        DateUtils.DATE_FORMAT_10,
                        DateUtils.DATE_FORMAT_6
                    )

                // This when has no else branch. A status other than 1, 2 or 3 leaves the text
                // color and background as this view already had them. The colors are applied even
                // when the label was hidden above.
                when (trackOrder.status) {

                    RECEIVED -> {
                        tvOrderStatus.setTextColor(
                            ContextCompat.getColor(
                                mContext, R.color.black1
                            )
                        )
                        // mutate gives this view its own drawable state, so setTint here does not
                        // change the shared bg_solid_yellow used by other rows. For example, a
                        // RECEIVED row gets black1 text on a grey25 tint, while a DELIVERED row
                        // keeps green text on green1.
                        val drawable =
                            ContextCompat.getDrawable(mContext, R.drawable.bg_solid_yellow)?.mutate()
                        drawable?.setTint(ContextCompat.getColor(mContext, R.color.grey25))

                        tvOrderStatus.background = drawable
                    }

                    ONDELIVERY -> {
                        tvOrderStatus.setTextColor(
                            ContextCompat.getColor(
                                mContext, R.color.yellow1
                            )
                        )
                        val drawable =
                            ContextCompat.getDrawable(mContext, R.drawable.bg_solid_yellow)?.mutate()
                        drawable?.setTint(ContextCompat.getColor(mContext, R.color.yellow2))

                        tvOrderStatus.background = drawable
                    }

                    DELIVERED -> {
                        tvOrderStatus.setTextColor(
                            ContextCompat.getColor(
                                mContext, R.color.green
                            )
                        )
                        val drawable =
                            ContextCompat.getDrawable(mContext, R.drawable.bg_solid_yellow)?.mutate()
                        drawable?.setTint(ContextCompat.getColor(mContext, R.color.green1))
                        tvOrderStatus.background = drawable
                    }
                }
            }
        }
    }
}
