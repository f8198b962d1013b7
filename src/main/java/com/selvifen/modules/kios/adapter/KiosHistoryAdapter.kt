/*
 * Binds kios transaction-history rows in a RecyclerView. Each row's label, icon, amount text and
 * description are chosen from two string codes: the item's transtype and the adapter-wide mStatus.
 * onCreateViewHolder inflates a row binding, and onBindViewHolder casts the holder and the item
 * and hands them to ViewHolder.bind. All formatting happens in bind, through DateUtils, AppUtils,
 * AppStrings and SpannableUtils. The click listener from setOnItemClickListener is read when a row
 * is tapped, not when it is bound, so it can be set before or after rows appear.
 */
package com.selvifen.modules.kios.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.modules.kios.model.TransactionHistory
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.utils.AppUtils
import com.selvifen.utils.DateUtils
import com.selvifen.utils.SpannableUtils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.RowKiosTransHistoryListBinding
import com.ixranix.dynamicstrings.AppStrings

/**
 * mStatus is the code of the current list view and is compared by exact string equality against
 * the same codes used for transtype.
 */
class KiosHistoryAdapter(aContext: Context, mStatus: String) :
    BaseAdapter<TransactionHistory?>() {
    var mItemClickListener: OnItemClickListener? = null
    /**
     * Public and mutable; a new value affects only rows bound afterwards, so rows already on
     * screen keep their old formatting until they are rebound.
     */
    var mStatus: String = mStatus
    private val mContext = aContext
    /**
     * The codes "0", "1" and "2" are matched exactly against transtype and mStatus, so a value
     * such as "01" or " 1" matches none of them.
     */
    private var mBalance = "0"
    private var mTransaction = "1"
    private var mEarnings = "2"
    /**
     * Inner so bind can read mStatus, the code fields, mContext and mItemClickListener from the
     * adapter.
     */
    inner class ViewHolder(val binding: RowKiosTransHistoryListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Every path sets tvDateTime and tvType. Only transtype "0", "1" or "2" also sets the
         * image, amount and description, so any other code leaves those three views as a recycled
         * holder last had them.
         */
        fun bind(transactionHistoryItem: TransactionHistory, position: Int) {
            with(binding) {
                // Re-parses transdate from DATE_FORMAT_7 into DATE_FORMAT_19 on every bind.
                tvDateTime.text = DateUtils().getParsedDate(
                    transactionHistoryItem.transdate,
                    DateUtils.DATE_FORMAT_7, DateUtils.DATE_FORMAT_19
                )
                // Default label; each of the three transtype branches overwrites it, so it stays
                // visible only for unrecognised codes.
                tvType.text = transactionHistoryItem.type

                // Transaction rows are shown as earnings in the earnings view ("2") and as a
                // purchase labelled by type in any other view.
                if (transactionHistoryItem.transtype == mTransaction) {
                    if (mStatus.equals(mEarnings)) {
                        tvType.text = mContext.resources.getString(R.string.earnings)
                        // Example: earningamount 500 shows as "+" followed by what
                        // getAmountWithConversion returns for "500". Kotlin's toString on a null
                        // field yields the text "null", which is then passed to the helper.
                        binding.tvAmount.text =
                            "+${
                                AppUtils.getAmountWithConversion(
                                    transactionHistoryItem.earningamount.toString(),
                                    mContext
                                )
                            }"
                        binding.ivImage.setImageResource(R.drawable.ic_kios_earning)
                        tvDescription.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.black60
                            )
                        )

                        // Fills the ftsoct template. [CREDIT] gets the converted amount (not
                        // earningamount) plus a trailing space, and [NUMBER] gets toomsisdn
                        // unchanged, without the zero prefix used in the non-earnings branches.
                        SpannableUtils()
                            .setOoredoHeavyBoldTextSpanStyle(
                                mContext,
                                binding.tvDescription,
                                tvDescription.resources.getString(R.string.ftsoct)
                                    .replace(
                                        "[CREDIT]",
                                        "${
                                            AppUtils.getAmountWithConversion(
                                                transactionHistoryItem.amount.toString(), mContext
                                            )
                                        } "
                                    )
                                    .replace(
                                        "[NUMBER]",
                                        transactionHistoryItem.toomsisdn.toString()
                                    ),
                                "", R.color.black60
                            )
                    } else {
                        binding.tvType.text = mContext.resources.getString(R.string.data_package)
                        // Matches type case-insensitively via lowercase(), and a null type falls
                        // to else. Each case both sets tvType and yields the same label as the
                        // amount prefix. Example: "Indosat Reload" with amount 10000 gives the
                        // balance label, a space, then the converted 10000.
                        val type = when (transactionHistoryItem.type?.lowercase()) {
                            "indosat reload" -> {
                                binding.tvType.text = mContext.getString(R.string.balance)
                                mContext.getString(R.string.balance)
                            }
                            "purchase data package" -> {
                                binding.tvType.text = mContext.getString(R.string._package)
                                mContext.getString(R.string._package)
                            }
                            else -> {
                                binding.tvType.text = mContext.resources.getString(R.string.data_package)
                                mContext.getString(R.string.data_package)
                            }
                        }
                        binding.tvAmount.text =
                            "${type} " +
                                    "${
                                        AppUtils.getAmountWithConversion(
                                            transactionHistoryItem.amount.toString(), mContext
                                        )
                                    }"
                        binding.ivImage.setImageResource(R.drawable.ic_kios_data)
                        // A second switch on the same lowercased type picks the description
                        // template; unknown types reuse the reload template yhstpubton.
                        val description =
                            when (transactionHistoryItem.type?.lowercase()) {
                                "indosat reload" -> mContext.resources.getString(R.string.yhstpubton)
                                "purchase data package" -> mContext.resources.getString(
                                    R.string.yhspptn
                                )
                                else -> mContext.resources.getString(R.string.yhstpubton)
                            }
                        tvDescription.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.black60
                            )
                        )
                        // [NUMBER] is filled with getMsisdnZeroAppended here, whereas both
                        // earnings branches insert toomsisdn raw.
                        SpannableUtils()
                            .setOoredoHeavyTextSpanStyle(
                                mContext,
                                binding.tvDescription,
                                description.replace(
                                    "[NUMBER]",
                                    AppUtils.getMsisdnZeroAppended(
                                        transactionHistoryItem.toomsisdn.toString()
                                    )
                                ), "", R.color.black60
                            )
                    }
                }
                else if (transactionHistoryItem.transtype == mEarnings) {
                    // Earnings rows are shown as balance in the transaction view ("1") and as
                    // earnings in any other view.
                    if (mStatus.equals(mTransaction)) {
                        binding.tvType.text =
                            mContext.resources.getString(R.string.balance)

                        // The prefix is looked up through AppStrings by the key "balance" together
                        // with R.string.balance. tvType above reads R.string.balance directly, so
                        // the two texts come from different lookups.
                        binding.tvAmount.text = "${
                            AppStrings.getInstance().getString(
                                mContext, "balance", R.string.balance
                            )
                        } " + "${
                            AppUtils.getAmountWithConversion(
                                transactionHistoryItem.amount.toString(), mContext
                            )
                        }"
                        binding.ivImage.setImageResource(R.drawable.ic_kios_transaction_balance)
                        tvDescription.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.black60
                            )
                        )
                        SpannableUtils()
                            .setOoredoHeavyTextSpanStyle(
                                mContext,
                                binding.tvDescription,
                                tvDescription.resources.getString(R.string.yhstpubton)
                                    .replace(
                                        "[NUMBER]",
                                        AppUtils.getMsisdnZeroAppended(
                                            transactionHistoryItem.toomsisdn.toString()
                                        )
                                    ), "", R.color.black60
                            )

                    } else {
                        binding.tvType.text =
                            mContext.resources.getString(R.string.earnings)
                        // Here the "+" amount uses amount, while [CREDIT] below uses earningamount
                        // followed by a space and the credit string. This is the reverse of the
                        // earnings case for transaction rows.
                        binding.tvAmount.text =
                            "+${
                                AppUtils.getAmountWithConversion(
                                    transactionHistoryItem.amount.toString(), mContext
                                )
                            }"
                        binding.ivImage.setImageResource(R.drawable.ic_kios_earning)
                        tvDescription.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.black60
                            )
                        )

                        SpannableUtils()
                            .setOoredoHeavyBoldTextSpanStyle(
                                mContext,
                                binding.tvDescription,
                                tvDescription.resources.getString(R.string.ftsoct)
                                    .replace(
                                        "[CREDIT]",
                                        "${
                                            AppUtils.getAmountWithConversion(
                                                transactionHistoryItem.earningamount.toString(),
                                                mContext
                                            )
                                        }" + " ${
                                            tvDescription.resources.getString(R.string.credit)
                                        }"
                                    )
                                    .replace(
                                        "[NUMBER]",
                                        transactionHistoryItem.toomsisdn.toString()
                                    ),

                                "", R.color.black60
                            )

                    }
                }
                //BALANCE
                else if (transactionHistoryItem.transtype == mBalance) {
                    // Balance rows look the same in every view, because mStatus is not consulted
                    // here.
                    binding.tvType.text =
                        mContext.resources.getString(R.string.balance2)
                    binding.ivImage.setImageResource(R.drawable.ic_kios_balance)
                    // The amount text is the "topup" AppStrings entry, a space, then the converted
                    // amount.
                    binding.tvAmount.text = "${
                        AppStrings.getInstance().getString(
                            mContext, "topup", R.string.topup
                        )
                    } " +
                            "${
                                AppUtils.getAmountWithConversion(
                                    transactionHistoryItem.amount.toString(), mContext
                                )
                            }"
                    tvDescription.setTextColor(ContextCompat.getColor(mContext, R.color.black60))
                    // No placeholders are replaced in tkmb, so the description carries no number
                    // or amount.
                    SpannableUtils()
                        .setOoredoHeavyTextSpanStyle(
                            mContext,
                            binding.tvDescription,
                            tvDescription.resources.getString(R.string.tkmb), "", R.color.black60
                        )

                }
                // mItemClickListener is read at tap time. position is the value passed to this
                // bind and is not re-read when the row is tapped.
                clKios.setOnClickListener {
                    mItemClickListener?.onItemClick(binding.root, position, transactionHistoryItem)
                }
            }
        }
    }

    /**
     * attachToParent is false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            RowKiosTransHistoryListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return ViewHolder(binding)
    }

    /**
     * The casts assume every holder came from onCreateViewHolder and every item in mItems is
     * non-null; a null entry fails the cast to TransactionHistory.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        with(holder as ViewHolder) {
            bind(mItems[position] as TransactionHistory, position)
        }
    }

    /**
     * Same effect as assigning the public mItemClickListener directly.
     */
    fun setOnItemClickListener(aItemClickListener: OnItemClickListener) {
        mItemClickListener = aItemClickListener
    }

}
