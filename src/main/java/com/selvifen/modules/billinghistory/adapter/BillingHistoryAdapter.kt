/*
 * Renders a list of `InvoicesList` items as billing-history rows. Each row shows a localized bill
 * name, a converted amount, a date, an optional credit label and a paid or overdue status chip.
 * `onCreateViewHolder` inflates a `RowBillingHistoryBinding`, and `onBindViewHolder` passes the
 * item at the bound position to `ViewHolder.bind`, which sets the row's views. While binding,
 * `bind` also writes the computed bill name back into the item's `label`. Taps on the row's
 * `constraint` view go to the listener set through `setOnItemClickListener`, if one is set.
 */
package com.selvifen.modules.billinghistory.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.extensions.gone
import com.selvifen.extensions.visible
import com.selvifen.modules.billinghistory.model.InvoicesList
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.utils.AppUtils
import com.selvifen.utils.DateUtils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.RowBillingHistoryBinding
import com.ixranix.dynamicstrings.AppStrings

class BillingHistoryAdapter(private val mContext: Context) :
    BaseAdapter<InvoicesList>() {

    /**
     * Stays null until `setOnItemClickListener` is called, and the `?.` call in `bind` ignores
     * taps while it is null.
     */
    var mItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(aItemClickListener: OnItemClickListener) {
        mItemClickListener = aItemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowBillingHistoryBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder
        // Indexes the base adapter's item list by the position being bound. The position is also
        // captured for the click callback.
        viewHolder.bind(mItems[position], position)
    }

    /**
     * Switches between the overdue layout, which shows only `tvOverDueBillName`, and the normal
     * layout, which shows the date and bill name. Both branches set all three views, so a recycled
     * row never keeps the other layout.
     */
    private fun showHideBillNameDate(binding: RowBillingHistoryBinding, showOverDueBillName : Boolean){
        if (showOverDueBillName){
            binding.tvDate.visibility = View.GONE
            binding.tvBillName.visibility = View.GONE
            binding.tvOverDueBillName.visibility = View.VISIBLE
        }
        else{
            binding.tvDate.visibility = View.VISIBLE
            binding.tvBillName.visibility = View.VISIBLE
            binding.tvOverDueBillName.visibility = View.GONE
        }
    }

    inner class ViewHolder(val binding: RowBillingHistoryBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Captures the price text's original colour list once, when the holder is created.
         * Non-credit rows restore this colour after a credit row has turned the price green.
         */
        private val priceColors = binding.tvPrice.textColors
        fun bind(invoiceItem: InvoicesList, position: Int) {
            binding.apply {

                // Formats the localized "bill_payment" string with the invoice date, reparsed from
                // `DATE_FORMAT_6` into `DATE_FORMAT_27` for the current language.
                val billName = AppStrings.getInstance().getString(
                    this@BillingHistoryAdapter.mContext,
                    "bill_payment",
                    R.string.bill_payment,
                    DateUtils().getParsedDateBasesOnLanguage(invoiceItem.invoiceDate, DateUtils.DATE_FORMAT_6, DateUtils.DATE_FORMAT_27).toString()
                )


                tvBillName.text = billName

                tvOverDueBillName.text = billName
                // Stores the displayed name on the model item, so the item passed to the click
                // listener carries the same label the row shows.
                invoiceItem.label = billName

                tvPrice.text = AppUtils.getAmountWithConversion(invoiceItem.amount,mContext)

                // Invoice date is the default. The paid branch for status "0" replaces it with
                // `billDate` unless the row is a credit.
                tvDate.text = invoiceItem.invoiceDate

                if (invoiceItem.isCredit){
                    tvCreditLabel.text = mContext.resources.getString(com.ixranix.bimatri.R.string.credit)
                    tvCreditLabel.visible()
                    tvPrice.setTextColor(ContextCompat.getColor(mContext,R.color.green))
                } else {
                    // A recycled row may still show an earlier credit row's label and colour
                    tvCreditLabel.gone()
                    tvPrice.setTextColor(priceColors)
                }

                // Resets the row to the normal layout before the status switch, because only
                // status "2" selects the overdue layout. A recycled overdue row would otherwise
                // keep its date hidden.
                showHideBillNameDate(binding,false)

                when (invoiceItem.status) {
                    "0" -> {
                        // A paid non-credit row shows `billDate`, while a paid credit row falls
                        // back to `invoiceDate` below.
                        tvDate.text = invoiceItem.billDate

                        if (invoiceItem.isCredit) {
                            tvDate.text = invoiceItem.invoiceDate
                        }

                        tvStatus.text = AppStrings.getInstance().getString(mContext, "paid", R.string.paid)
                        tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.green))
                        // Tints the chip's existing background drawable in place with `SRC_ATOP`,
                        // so the drawable's shape stays and only its colour changes.
                        tvStatus.background.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                            ContextCompat.getColor(mContext, R.color.light_green),
                            BlendModeCompat.SRC_ATOP
                        )
                    }
                    "2" -> {
                        // An overdue row hides the date and plain bill name and shows the name in
                        // `tvOverDueBillName` instead.
                        showHideBillNameDate(binding,true)

                        tvStatus.text = AppStrings.getInstance().getString(mContext, "overdue", R.string.overdue)
                        tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.red))
                        tvStatus.background.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                            ContextCompat.getColor(mContext, R.color.red10),
                            BlendModeCompat.SRC_ATOP
                        )
                    }
                    else -> {
                        // Any status other than "0" or "2" gets the same paid styling but keeps
                        // the invoice date set above.
                        tvStatus.text = AppStrings.getInstance().getString(mContext, "paid", R.string.paid)
                        tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.green))
                        tvStatus.background.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                            ContextCompat.getColor(mContext, R.color.light_green),
                            BlendModeCompat.SRC_ATOP
                        )
                    }
                }

                // The listener is replaced on every bind, so it captures this bind's position and
                // item rather than those of a recycled row.
                constraint.setOnClickListener {
                    // Reports the row's root view, not the tapped `constraint` view, along with
                    // the bind-time position.
                    mItemClickListener?.onItemClick(binding.root, position, invoiceItem)
                }
            }
        }
    }
}
