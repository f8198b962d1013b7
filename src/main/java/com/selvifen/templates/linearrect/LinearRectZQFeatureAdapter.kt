/*
 * Binds CommercialPackage items directly into the linear rect row template, without the
 * FavouriteData wrapper used by LinearRectZQAdapter. Each bind reads the item at the position and
 * fills cglLinearRect in the same order as LinearRectZQAdapter: ribbon, type, benefit, duration,
 * footer, price, discount, background. Rows keep their inflated size, and all rows share the base
 * adapter's click listener. Set the two default background strings before rows are bound, because
 * they are read on every bind.
 */
package com.selvifen.templates.linearrect

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.dataclass.CommercialPackage
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.uitemplates.databinding.ItemRowLinearRectTemplateBinding
import com.selvifen.utils.AppUtils
import com.selvifen.utils.Utils
import kotlin.math.roundToInt

class LinearRectZQFeatureAdapter(
    val aContext: Context,
) :
    BaseAdapter<CommercialPackage>() {
    /**
     * Empty until setDefaultPackBg is called; applied through setPackageBackground as the last
     * bind step.
     */
    private var mDefaultPackBg = ""
    /**
     * Given to setBonusText alongside the footer description of each package.
     */
    private var mDefaultFooterBg = ""

    fun setDefaultPackBg(aDefaultPackBg: String) {
        mDefaultPackBg = aDefaultPackBg
    }

    fun setDefaultFooterBg(aDefaultFooterBg: String) {
        mDefaultFooterBg = aDefaultFooterBg
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding =
            ItemRowLinearRectTemplateBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        binding.root.setOnClickListener(mClickListener)
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: ItemRowLinearRectTemplateBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {

            // Items are taken as packages directly, with no unwrapping step.
            val allPack = mItems[position] as CommercialPackage
            binding.cglLinearRect.setRibbon(
                allPack.packageRibbon,
                allPack.commercialAttribute?.packageRibbon2, allPack.commercialAttribute?.antiSpamType,
                allPack.commercialAttribute?.antiSpamColor
            )
            binding.cglLinearRect.setPackageType(allPack.commercialAttribute?.familyName)
            binding.cglLinearRect.setShortBenefit(allPack.commercialAttribute?.shortBenefit)
            binding.cglLinearRect.showDurationNAutoRenew(
                allPack.commercialAttribute?.durationMonth,
                allPack.commercialAttribute?.autoRenew
            )
            binding.cglLinearRect.setBonusText(allPack.packageFooterDesc, mDefaultFooterBg )
            binding.cglLinearRect.setPriceText(
                AppUtils.getAmountWithConversion(
                    allPack.tariff.toString() ?: "",
                    aContext
                )
            )
            // Rounds to the nearest whole percent. Example: originalTariff 99.0 and tariff 66.0
            // give (33 / 99) * 100 ≈ 33.33, shown as "33%".
            if (allPack.originalTariff>allPack.tariff){
                val percentage =
                    (((allPack.originalTariff - allPack.tariff)/ allPack.originalTariff)*100).roundToInt()
                // The item keeps this string after binding, in addition to it being displayed.
                allPack.discountPercentage = "${percentage}%"
                binding.cglLinearRect.setDiscountText("${percentage}%")
                binding.cglLinearRect.setDiscountPriceText(Utils().getAmountWithConversion(allPack.originalTariff.toString(),aContext))
            } else {
                // With no reduction, the discount label and the original price are both hidden.
                binding.cglLinearRect.hideDiscountAndPriceText()
            }
            binding.cglLinearRect.setPackageBackground(mDefaultPackBg)


        }
    }

    /**
     * The cast matches the only ViewHolder type created in onCreateViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(position)
    }
}
