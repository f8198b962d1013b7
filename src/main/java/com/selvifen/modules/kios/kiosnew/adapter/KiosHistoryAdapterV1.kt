/*
 * Shows a list of kiosk transaction history rows, one for each KiosHistoryData item in the base
 * adapter's mItems. onCreateViewHolder inflates a row binding, and onBindViewHolder passes the
 * item at that position to the inner ViewHolder's bind. bind fills in the date, amount, type
 * label, description text, icon and divider for the row, and the row's text and colour depend on
 * the transaction type. The icon map and the icon size are fixed when the adapter is built. The
 * click listener is read only when a row is tapped, so it can be set after rows are bound.
 */
package com.selvifen.modules.kios.kiosnew.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.modules.kios.model.Icons
import com.selvifen.modules.kios.model.KiosHistoryData
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.utils.AppUtils
import com.selvifen.utils.DateUtils
import com.selvifen.utils.JavaUtils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.RowKiosTransHistoryListV1Binding
import com.ixranix.dynamicstrings.AppStrings
import java.util.Locale

/**
 * The context is used for dynamic strings, colours, amount conversion and icon sizing. aIcons may
 * be null, and then every known transaction type gets a null icon URL.
 */
class KiosHistoryAdapterV1(
    aContext: Context,
    aIcons: Icons?
) : BaseAdapter<KiosHistoryData>() {

    private val mContext: Context = aContext
    private val mIcon: Icons? = aIcons

    /**
     * The listener is a public var, so the setter below and direct assignment do the same thing.
     * While it is null, taps on a row do nothing.
     */
    var mItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(aItemClickListener: OnItemClickListener) {
        mItemClickListener = aItemClickListener
    }

    /**
     * The holder is inner so that bind can read the adapter's context, icons, icon size, items and
     * listener.
     */
    inner class ViewHolder(val binding: RowKiosTransHistoryListV1Binding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * position is used both for the click callback and to decide whether this is the last row.
         */
        fun bind(kiosHistory: KiosHistoryData, position: Int) {
            binding.run {

                val date = kiosHistory.transactionDate ?: ""
                val format = kiosHistory.format

                // If the item has a non-blank format, transactionDate is parsed with that format
                // and rewritten as DATE_FORMAT_42, and a null parse result shows as empty text.
                // With a null or blank format, the raw date string is shown unchanged.
                val formatDate: String =
                    when {
                        !format.isNullOrBlank() -> DateUtils().getParsedDate(
                            kiosHistory.transactionDate,
                            format,
                            DateUtils.DATE_FORMAT_42
                        )
                            ?: ""
                        else -> date
                    }

                // The value is trimmed, and each branch compares it upper-cased with Locale.ROOT.
                // Matching is therefore case-insensitive and does not depend on the device locale.
                // Unmatched types get empty labels and an empty icon URL.
                val transactionType: String = kiosHistory.transactionType?.trim() ?: ""
                // The converted amount is computed once. It is shown in tvAmount and also reused
                // by the TOPUP branch.
                val amount: String =
                    AppUtils.getAmountWithConversion(
                        "${kiosHistory.transactionAmount}",
                        mContext
                    )

                tvTransactionDate.text = formatDate
                // The default text and the black1 colour are set on every bind. TOPUP changes
                // both, and a recycled holder would otherwise keep the plus sign and the green
                // colour.
                tvAmount.run {
                    text = amount
                    setTextColor(ContextCompat.getColor(mContext, R.color.black1))
                }
                // All-caps is restored on every bind because ESIM turns it off on a reused holder.
                tvTransactionType.setAllCaps(true)
                //set texts based on the transaction type
                when {
                    //data package
                    transactionType.uppercase(Locale.ROOT) == "PAKETDATA" -> {
                        tvTransactionType.text =
                            AppStrings.getInstance().getString(mContext, "kios_history_list_data_package", R.string.data_package)
                        // For data packages the text reads "sales <package>", then a line break,
                        // then "to" and the destination number with a leading zero added. A null
                        // destination is passed as an empty string.
                        tvTransName.text =
                            "${
                                AppStrings.getInstance().getString(
                                    mContext,
                                    "kios_history_list_myim3_data_package_sales",
                                    R.string.sales
                                )
                            } " +
                                    "${kiosHistory.packageName}\n" +
                                    "${
                                        AppStrings.getInstance().getString(
                                            mContext,
                                            "kios_history_list_myim3_data_package_to",
                                            R.string.to
                                        )
                                    } " +
                                    AppUtils.getMsisdnZeroAppended(kiosHistory.destinationMsisdn ?: "")
                    }
                    //e-sim
                    transactionType.uppercase(Locale.ROOT) == "ESIM" -> {
                        tvTransactionType.setAllCaps(false)
                        tvTransactionType.text =
                            AppStrings.getInstance().getString(mContext, "kios_history_list_e_sim", R.string.kios_esim)
                        // E-SIM and SIM card rows put the destination number on the first line and
                        // the package name on the second. This is the reverse of the data package
                        // and balance rows.
                        tvTransName.text =
                            "${AppStrings.getInstance().getString(mContext, "kios_history_list_myim3_e_sim_sales", R.string.sales)} " +
                                    "${
                                        AppUtils.getMsisdnZeroAppended(
                                            kiosHistory.destinationMsisdn ?: ""
                                        )
                                    }\n" +
                                    kiosHistory.packageName
                    }
                    //simcard
                    transactionType.uppercase(Locale.ROOT) == "SIMCARD" -> {
                        tvTransactionType.text =
                            AppStrings.getInstance().getString(mContext, "kios_history_list_sim_card", R.string.sim_card)
                        tvTransName.text =
                             "${AppStrings.getInstance().getString(
                                 mContext,
                                 "kios_history_list_myim3_sim_card_sales",
                                 R.string.sales
                             )} " +
                                 "${
                                     AppUtils.getMsisdnZeroAppended(kiosHistory.destinationMsisdn ?: "")
                                 }\n" +
                                 kiosHistory.packageName
                    }
                    //balance
                    transactionType.uppercase(Locale.ROOT) == "PULSA" -> {
                        tvTransactionType.text =
                            AppStrings.getInstance().getString(mContext, "kios_history_list_balance", R.string.balance)
                        // A balance row uses the same layout as a data package row: the package
                        // name first, then "to" and the destination number.
                        tvTransName.text =
                            "${
                                AppStrings.getInstance().getString(
                                    mContext,
                                    "kios_history_list_myim3_balance_sales",
                                    R.string.sales
                                )
                            } " +
                                    "${kiosHistory.packageName}\n" +
                                    "${AppStrings.getInstance().getString(mContext, "kios_history_list_myim3_balance_to", R.string.to)} " +
                                "${
                                    AppUtils.getMsisdnZeroAppended(
                                        kiosHistory.destinationMsisdn ?: ""
                                    )
                                }"
                    }
                    //topup
                    transactionType.uppercase(Locale.ROOT) == "TOPUP" -> {
                        tvTransactionType.text =
                            AppStrings.getInstance().getString(mContext, "kios_history_list_myim3_topup", R.string.topup_1)
                        // A top-up row has no package or destination. It shows the balance label,
                        // and then the amount with the currency prefix removed by removeRp.
                        tvTransName.text =
                            "${AppStrings.getInstance().getString(mContext, "kios_history_list_myim3_balance", R.string.kmb)}\n" +
                                "${AppUtils.removeRp(amount)}"
                        tvAmount.run {
                            // Only top-ups change the amount text, putting the plus string before
                            // the converted amount and colouring it green11.
                            text = "${AppStrings.getInstance().getString(mContext, "kios_history_plus", R.string.kios_plus)}$amount"
                            setTextColor(ContextCompat.getColor(mContext, R.color.green11))
                        }
                    }
                    else -> {
                        // Unknown types clear both texts, so a recycled holder does not show the
                        // previous row's labels.
                        tvTransactionType.text = ""
                        tvTransName.text = ""
                    }
                }

                //actions
                clKios.setOnClickListener {
                    // The lambda captures this bind's position and item, and passes the row root
                    // as the clicked view. It is replaced each time the holder is bound again.
                    mItemClickListener?.onItemClick(root, position, kiosHistory)
                }

                //handle icon
                ivImage.run {
                    // The inflated layout params are set to the same square size on each bind. The
                    // size is mImageWH, computed once from a viewport value of 17.
                    layoutParams.width = mImageWH
                    layoutParams.height = mImageWH
                    // The trimmed type is passed in, so the icon is chosen by the same
                    // case-insensitive match as the labels.
                    AppImageUtils().loadImage(mContext, ivImage, getIcon(transactionType))
                }

                // The divider is hidden only on the row whose position equals the last index of
                // mItems at bind time. With one item, that row is the first and only row.
                if (position == mItems.size - 1)
                    view.visibility = View.GONE
                else
                    view.visibility = View.VISIBLE
            }
        }
    }

    //get icon
    private fun getIcon(transactionType: String): String? {
        // The types listed here match the bind branches. An unknown type gives an empty URL, while
        // a known type with a null icon map gives null.
        return when (transactionType.uppercase(Locale.ROOT)) {
            "PAKETDATA" -> mIcon?.paketData
            "ESIM" -> mIcon?.esim
            "SIMCARD" -> mIcon?.simCard
            "PULSA" -> mIcon?.pulsa
            "TOPUP" -> mIcon?.topUp
            else -> ""
        }
    }

    //handle icon size
    val mImageWH =
        JavaUtils().getSizeByViewport(17, mContext)

    /**
     * attachToRoot is false because RecyclerView adds the row view itself. Passing parent still
     * lets the root's layout params be created.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            RowKiosTransHistoryListV1Binding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates this adapter's ViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(mItems[position], position)
    }

}
