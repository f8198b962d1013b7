/*
 * Turns commercial package items into rows of the linear rect template for a RecyclerView.
 * onCreateViewHolder inflates a row, attaches the click listener inherited from BaseAdapter and
 * can force a fixed row size. onBindViewHolder passes the position to ViewHolder.bind, which reads
 * that item and fills the row's cglLinearRect view: ribbon, type, benefit, duration, price,
 * discount, footer and background. The two default background strings are read on every bind, so
 * set them before rows are bound, or rebind rows after changing them.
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

class LinearRectAdapter<T>(
    val aContext: Context,
) :
    BaseAdapter<T>() {
    /**
     * Stays empty until setDefaultPackBg is called, and is passed unchanged to
     * setPackageBackground on every bind.
     */
    private var mDefaultPackBg = ""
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
        // Every row shares the same mClickListener instance.
        binding.root.setOnClickListener(mClickListener)
        // With a zero mWidth the row keeps the layout params that inflate took from the parent.
        // Otherwise mWidth and mHeight are both applied, so mHeight only takes effect alongside a
        // nonzero width.
        if (mWidth != 0) {
            binding.root.layoutParams.width = mWidth
            binding.root.layoutParams.height = mHeight
        }
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: ItemRowLinearRectTemplateBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {

            // The adapter is generic in T, but each item is cast to CommercialPackage here, so any
            // other item type fails with a ClassCastException.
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
            binding.cglLinearRect.setPriceText(
                AppUtils.getAmountWithConversion(
                    allPack.tariff.toString() ?: "",
                    aContext
                )
            )
            // The discount is shown only when the original tariff is above the current one.
            // Example: originalTariff 200 and tariff 150 give (50 / 200) * 100 = 25, shown as
            // "25%" with 200 as the discount price.
            if (allPack.originalTariff > allPack.tariff) {
                val percentage =
                    (((allPack.originalTariff - allPack.tariff) / allPack.originalTariff) * 100).roundToInt()
                // Besides being displayed, the percentage string is stored on the item itself.
                allPack.discountPercentage = "${percentage}%"
                binding.cglLinearRect.setDiscountText("${percentage}%")
                binding.cglLinearRect.setDiscountPriceText(
                    Utils().getAmountWithConversion(
                        allPack.originalTariff.toString(),
                        aContext
                    )
                )
            } else {
                // An equal or lower original tariff hides both discount views.
                binding.cglLinearRect.hideDiscountAndPriceText()
            }
            binding.cglLinearRect.setBonusText(allPack.packageFooterDesc, mDefaultFooterBg )

            binding.cglLinearRect.setPackageBackground(mDefaultPackBg)
        }
    }

    /**
     * The cast holds because onCreateViewHolder returns this ViewHolder for every viewType.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as LinearRectAdapter<T>.ViewHolder).bind(position)
    }
}
