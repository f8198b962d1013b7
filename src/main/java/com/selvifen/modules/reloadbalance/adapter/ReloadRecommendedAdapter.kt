/*
 * Binds a list of DenomsItem entries into fixed-width grid cards. Each card shows the product id,
 * the formatted product name, the price with an optional discount, and up to two bonus labels
 * built from additionalInfo. The reloadBonus, dataBonus, pointBonus, pointBasic and pointCommon
 * properties live on the adapter, not on the holder, and are reset on each bind that has
 * additionalInfo. After a bind they hold the last bound item's values. The three setters should be
 * called before rows are bound, because bind reads mDurationNAutoBorder each time.
 */
package com.selvifen.modules.reloadbalance.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.selvifen.modules.reloadbalance.model.DenomsItem
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.utils.AppUtils
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.Utils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.RowRecommendedBinding

class ReloadRecommendedAdapter(aContext: Context) : BaseAdapter<DenomsItem>() {
    private val mContext: Context
    var reloadBonus = ""
    var dataBonus = ""
    var pointBonus = ""
    var pointBasic = ""
    var pointCommon = ""
    private var mDefaultPackBg = ""
    private var mDefaultFooterBg = ""
    /**
     * Border value handed to every showDurationNAutoRenew call. It stays -1 until
     * setDurationNAutoBorder is called.
     */
    private var mDurationNAutoBorder = -1

    init {
        this.mContext = aContext
    }

    fun setDurationNAutoBorder(aDurationNAutoBorder: Int) {
        this.mDurationNAutoBorder = aDurationNAutoBorder
    }

    fun setDefaultPackBg(aDefaultPackBg: String) {
        this.mDefaultPackBg = aDefaultPackBg
    }

    fun setDefaultFooterBg(aDefaultFooterBg: String) {
        this.mDefaultFooterBg = aDefaultFooterBg
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val binding = RowRecommendedBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
        // Registers the base class's mClickListener on the whole row through the instrumentation
        // wrapper, so every row shares one listener.
        InstrumentationCallbacks.setOnClickListenerCalled(binding.getRoot(), mClickListener)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(mItems.get(position) as DenomsItem)
    }


    inner class ViewHolder(val binding: RowRecommendedBinding) :
            RecyclerView.ViewHolder(
                    binding.getRoot()
            ) {
        fun bind(denomsItem: DenomsItem) {
            // Card width is derived from a 164-unit viewport size rather than taken from the
            // layout.
            binding.constraintGrid.getLayoutParams().width = JavaUtils().getSizeByViewport(164, mContext)
            binding.constraintGrid.setTopTextDesc(denomsItem.esbProductId)
            binding.constraintGrid.setShortBenefit(Utils().fetchDecimalFormatter(denomsItem.productName))
            // A discount applies only when discountPrice is non-empty and not exactly "0". A value
            // such as "0.0" still takes this branch.
            if (denomsItem.discountPrice.isEmpty() == false && denomsItem.discountPrice != "0") {

                var roundDouble: Double = AppUtils
                        .roundDouble(
                                AppUtils.getDisCountPercentage(
                                        denomsItem.normalPrice.toDouble(), denomsItem.discountPrice.toDouble()
                                ), 1
                        )
                binding.constraintGrid.setDiscountEnable(denomsItem.discountPrice, roundDouble)

                // discountPrice is treated as the amount taken off. For normalPrice "50000" and
                // discountPrice "5000", d is 45000.0, which is shown as the price, and 50000 goes
                // to the discount price text.
                var d = denomsItem.normalPrice.toDouble() - denomsItem.discountPrice.toDouble()
                binding.constraintGrid.setPriceText(AppUtils.getAmountWithConversion(d.toString(), mContext))
                binding.constraintGrid.setDiscountPriceText(AppUtils.getAmountWithConversion(denomsItem.normalPrice, mContext))

            } else {
                binding.constraintGrid.setPriceText(AppUtils.getAmountWithConversion(denomsItem.normalPrice, mContext))
            }

            // Without additionalInfo, the cashback view is hidden and the bonus properties keep
            // their previous values.
            if (denomsItem.additionalInfo != null) {
                val additionalInfo = denomsItem.additionalInfo
                // Clears the previous item's bonus values so they do not carry into this row.
                reloadBonus = ""
                dataBonus = ""
                pointBonus = ""
                pointBasic = ""
                pointCommon = ""
                // An empty offerDesc clears the bonus text. Any other value is shown with the
                // fixed colour string.
                if (additionalInfo.offerDesc != null && additionalInfo.offerDesc.isEmpty()) {
                    binding.constraintGrid.setBonusText("", "")
                } else {
                    binding.constraintGrid.setBonusText(additionalInfo.offerDesc, "#ED1C24-#FFD500")
                }

                // A bonus counts only when it is non-null, non-empty, and not "0" or "Rp0" in any
                // letter case. For example, "rp0" is also ignored.
                if (additionalInfo.reloadBonus != null
                        && additionalInfo.reloadBonus.isNotEmpty()
                        && !additionalInfo.reloadBonus.equals("0", ignoreCase = true)
                        && !additionalInfo.reloadBonus.equals("Rp0", ignoreCase = true)) {
                    reloadBonus = additionalInfo.reloadBonus
                }

                if (additionalInfo.dataBonus != null
                        && additionalInfo.dataBonus.isNotEmpty()
                        && !additionalInfo.dataBonus.equals("0", ignoreCase = true)
                        && !additionalInfo.dataBonus.equals("Rp0", ignoreCase = true)) {
                    dataBonus = additionalInfo.dataBonus
                }

                if (additionalInfo.pointBonus != null
                        && additionalInfo.pointBonus.isNotEmpty()
                        && !additionalInfo.pointBonus.equals("0", ignoreCase = true)
                        && !additionalInfo.pointBonus.equals("Rp0", ignoreCase = true)) {
                    pointBonus = additionalInfo.pointBonus
                }
                if (additionalInfo.pointBasic != null
                        && additionalInfo.pointBasic.isNotEmpty()
                        && !additionalInfo.pointBasic.equals("0", ignoreCase = true)
                        && !additionalInfo.pointBasic.equals("Rp0", ignoreCase = true)) {
                    pointBasic = additionalInfo.pointBasic
                }

                // pointCommon takes whichever point values are present. When neither is present,
                // it stays empty.
                if (pointBonus.isNotEmpty() && pointBasic.isNotEmpty()) {
                    // Numeric point values are summed, so basic "100" and bonus "50" give "150".
                    // If either value is not a whole number, the strings are joined, so "100" and
                    // "50 pts" give "10050 pts".
                    val basicValue = pointBasic.toLongOrNull()
                    val bonusValue = pointBonus.toLongOrNull()
                    pointCommon = if (basicValue != null && bonusValue != null) (basicValue + bonusValue).toString() else pointBasic + pointBonus
                } else if (pointBonus.isNotEmpty()) {
                    pointCommon = pointBonus
                } else if (pointBasic.isNotEmpty()) {
                    pointCommon = pointBasic
                }
                // Show one or two bonus labels depending on which bonuses are present
                if (reloadBonus.isNotEmpty() && dataBonus.isEmpty() && pointCommon.isEmpty()) {
                    // The first three branches each cover one bonus present on its own, shown as a
                    // single label with an empty second slot.
                    binding.constraintGrid.showDurationNAutoRenew(reloadBonus + mContext.getResources().getString(R.string.bonus), "",
                            mDurationNAutoBorder)
                } else if (dataBonus.isNotEmpty() && reloadBonus.isEmpty() && pointCommon.isEmpty()) {
                    binding.constraintGrid.showDurationNAutoRenew(dataBonus + mContext.getResources().getString(R.string.bonus), "",
                            mDurationNAutoBorder)
                } else if (pointCommon.isNotEmpty() && reloadBonus.isEmpty() && dataBonus.isEmpty()) {
                    binding.constraintGrid.showDurationNAutoRenew(pointCommon + mContext.getResources().getString(R.string.impoinnew), "",
                            mDurationNAutoBorder)
                } else {
                    // Points are shown together with one bonus. Points go in the first slot, and
                    // reload is preferred over data, so when all three are present the data bonus
                    // is not shown.
                    if ((reloadBonus.isNotEmpty() || dataBonus.isNotEmpty()) && pointCommon.isNotEmpty()) {
                        if (reloadBonus.isNotEmpty()) {
                            binding.constraintGrid.showDurationNAutoRenew(pointCommon + mContext.getResources().getString(R.string.impoinnew),
                                    reloadBonus + mContext.getResources().getString(R.string.bonus), mDurationNAutoBorder)
                        } else {
                            binding.constraintGrid.showDurationNAutoRenew(pointCommon + mContext.getResources().getString(R.string.impoinnew),
                                    dataBonus + mContext.getResources().getString(R.string.bonus), mDurationNAutoBorder)
                        }
                    } else if (reloadBonus.isNotEmpty() && dataBonus.isNotEmpty()) {
                        // Reload and data without points fill both slots. When no bonus is
                        // present, no label call is made at all.
                        binding.constraintGrid.showDurationNAutoRenew(reloadBonus + mContext.getResources().getString(R.string.bonus),
                                dataBonus + mContext.getResources().getString(R.string.bonus), mDurationNAutoBorder)
                    }
                }
            } else {
                binding.constraintGrid.hideCashBackView()
            }
        }
    }
}
