/*
 * Binds favourite entries into the same linear rect row template. Each FavouriteData item is
 * unwrapped to its commercialPackage, and that package then goes through the same binding steps as
 * in LinearRectAdapter. Rows are not resized here: each keeps the layout params it gets when
 * inflated. The footer text is set before the price, which is the reverse of the order in
 * LinearRectAdapter. The default pack and footer backgrounds are read at bind time.
 */
package com.selvifen.templates.linearrect

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.modules.favourite.model.FavouriteData
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.uitemplates.databinding.ItemRowLinearRectTemplateBinding
import com.selvifen.utils.AppUtils
import com.selvifen.utils.Utils
import kotlin.math.roundToInt

class LinearRectZQAdapter(
    val aContext: Context,
) :
    BaseAdapter<FavouriteData>() {
    /**
     * Empty until setDefaultPackBg is called, and applied to each bound row as its package
     * background.
     */
    private var mDefaultPackBg = ""
    /**
     * Passed to setBonusText together with the package footer text on every bind.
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
        // Every row shares the single click listener from the base adapter.
        binding.root.setOnClickListener(mClickListener)
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: ItemRowLinearRectTemplateBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {

            // Only the nested commercialPackage is used; nothing else on the favourite entry
            // reaches the row.
            val allPack = (mItems[position] as FavouriteData).commercialPackage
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
            // Example: originalTariff 300 and tariff 240 give (60 / 300) * 100 = 20, shown as
            // "20%", with 300 formatted as the discount price.
            if (allPack.originalTariff>allPack.tariff){
                val percentage =
                    (((allPack.originalTariff - allPack.tariff)/ allPack.originalTariff)*100).roundToInt()
                // The computed string is also written onto the package held inside the favourite
                // entry.
                allPack.discountPercentage = "${percentage}%"
                binding.cglLinearRect.setDiscountText("${percentage}%")
                binding.cglLinearRect.setDiscountPriceText(Utils().getAmountWithConversion(allPack.originalTariff.toString(),aContext))
            } else {
                // When the original tariff is equal to or lower than the tariff, both discount
                // views are hidden.
                binding.cglLinearRect.hideDiscountAndPriceText()
            }
            binding.cglLinearRect.setPackageBackground(mDefaultPackBg)
        }
    }

    /**
     * Safe to cast because onCreateViewHolder only ever creates this ViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(position)
    }
}
