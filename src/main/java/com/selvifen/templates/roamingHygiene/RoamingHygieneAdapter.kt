/*
 * A grid adapter for CommercialPackage packs that shows either shimmer placeholders or real pack
 * cards. mLayoutType is one switch for the whole adapter, and getItemViewType returns it for every
 * position, so all rows are shimmer or all are cards. onCreateViewHolder picks the binding from
 * that view type, while onBindViewHolder casts by the current flag, so the flag must match the
 * holders being bound. Card binding pushes ribbon, duration, benefits, footer, type, price and
 * discount into the cclPacks view. The default backgrounds set through the setters apply to every
 * card, and clicks go to mItemClickListener with the position and the package.
 */
package com.selvifen.templates.roamingHygiene

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.selvifen.dataclass.CommercialPackage
import com.selvifen.dataclass.PackageTypes
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.utils.AppUtils
import com.selvifen.utils.TraceUtils
import com.facebook.shimmer.ShimmerFrameLayout
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.RowBuyPacksGridBinding
import com.ixranix.bimatri.databinding.ShimmerGridV2Binding
import kotlin.math.roundToInt

class RoamingHygieneAdapter(aContext: Context) :  BaseAdapter<CommercialPackage>() {

    var mContext: Context = aContext
    var mItemClickListener: OnItemClickListener? = null

    /**
     * Passed unchanged to setPackageBackground for every card, so it should be set before binding.
     */
    var mDefaultPackBg: String = ""
    /**
     * Passed with each pack's footer description to setBonusFavText.
     */
    var mDefaultFooterBg: String = ""

    // -1 shows the shimmer placeholder, 1 the regular grid card
    var mLayoutType: Int = 1

    /**
     * Clicks are dropped while this listener is null.
     */
    fun setOnItemClickListener(aItemClickListener: OnItemClickListener) {
        mItemClickListener = aItemClickListener
    }

    fun setDefaultPackBg(aDefaultPackBg: String) {
        mDefaultPackBg = aDefaultPackBg
    }

    fun setDefaultFooterBg(aDefaultFooterBg: String) {
        mDefaultFooterBg = aDefaultFooterBg
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // viewType comes from getItemViewType, which is mLayoutType. A value of -1 inflates the
        // shimmer, and any other value inflates the pack card. Inflation uses mContext rather than
        // parent.context.
        return if (viewType == -1) {
            val binding =
                ShimmerGridV2Binding.inflate(LayoutInflater.from(mContext), parent, false)
            binding.root.layoutParams.width = mWidth
            binding.root.layoutParams.height = mHeight
            ViewHolderShimmer(binding)

        } else {
            val binding =
                RowBuyPacksGridBinding.inflate(LayoutInflater.from(mContext), parent, false)
            binding.root.layoutParams.width = mWidth

            binding.root.layoutParams.height = mHeight
            ViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The cast follows the current mLayoutType rather than the holder's own type, so a holder
        // created under the other mode fails this cast.
        if (mLayoutType == -1) {
            (holder as ViewHolderShimmer).bind()
        } else (holder as ViewHolder).bind(position)

    }

    /**
     * Every position reports the same type, so the grid never mixes shimmer and cards.
     */
    override fun getItemViewType(position: Int): Int {

        return try {
            mLayoutType
        } catch (e: Exception) {
            TraceUtils.logException(e)
            1
        }
    }

    fun setLayoutType(aLayoutType: Int) {
        mLayoutType = aLayoutType
    }

    inner class ViewHolder(val binding: RowBuyPacksGridBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {

            val cp = mItems[position] as CommercialPackage
            with(cp) {
                // When commercialAttribute is null, every attribute argument here is passed as
                // null and only packageRibbon carries a value.
                binding.cclPacks.setRibbon(
                    packageRibbon, commercialAttribute?.packageRibbon2,
                    commercialAttribute?.antiSpamType, commercialAttribute?.antiSpamColor
                )



                binding.cclPacks.showDurationNAutoRenew(
                    commercialAttribute?.durationMonth,
                    commercialAttribute?.autoRenew
                )

                binding.cclPacks.setShortBenefit(
                    commercialAttribute?.shortBenefit
                )


                binding.cclPacks.setBonusFavText(packageFooterDesc, mDefaultFooterBg)

                binding.cclPacks.setPackageType(
                    commercialAttribute?.familyName
                )

                binding.cclPacks.setInfoProductType(
                    commercialAttribute?.infoProductType
                )
                if (mContext != null) {

                    // FREE_URL packs show the "detail" label in place of a converted price.
                    if (packageType.equals(PackageTypes.FREE_URL.type)) {
                        binding.cclPacks.setPriceText(mContext.getString(R.string.detail))
                    } else {
                        binding.cclPacks.setPriceText(
                            AppUtils.getAmountWithConversion(tariff.toString(), mContext)
                        )
                    }
                    // The discount is hidden first so a recycled card does not keep an earlier
                    // pack's discount, and it is shown again only when originalTariff > tariff.
                    binding.cclPacks.hideDiscountAndPriceText()
                    if (originalTariff > tariff) {
                        // Example: originalTariff 50000 and tariff 40000 give (10000 / 50000) *
                        // 100 = 20, which is shown as "20%".
                        val percentage = (((originalTariff - tariff) / originalTariff) * 100)
                            .roundToInt()

                        // The label is also written back into the package item itself, so the item
                        // carries the computed percentage after binding.
                        discountPercentage = "$percentage%"
                        binding.cclPacks.setDiscountText("$percentage%")

                        // The original tariff is shown as the comparison price and goes through
                        // the same conversion as the main price.
                        binding.cclPacks.setDiscountPriceText(
                            AppUtils.getAmountWithConversion(
                                originalTariff.toString(), mContext
                            )
                        )
                    }
                }
                binding.cclPacks.setPackageBackground(mDefaultPackBg)

                // The handler is replaced on each bind. Inside with, this is the bound
                // CommercialPackage, so the listener gets the view, this bind's position and that
                // package.
                InstrumentationCallbacks.setOnClickListenerCalled(binding.root) { view ->
                    mItemClickListener?.onItemClick(view, position, this)
                }
            }
        }
    }

    inner class ViewHolderShimmer(val binding: ShimmerGridV2Binding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            val sFLGrid: ShimmerFrameLayout = binding.sFLGrid
        }
    }
}
