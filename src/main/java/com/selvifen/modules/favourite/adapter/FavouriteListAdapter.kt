/*
 * Binds favourite packages to RecyclerView rows as either list cards or grid cards, chosen by
 * mLayoutType for the whole adapter rather than per item. The setters configure drawables, default
 * backgrounds, layout type and listeners, and should be called before rows are created, because
 * listeners are attached only in onCreateViewHolder. Each bind mirrors the package's isSelected
 * flag into selectedItems by adapter position and paints the card to match. It then fills the
 * price and discount text from the package's tariff fields.
 */
package com.selvifen.modules.favourite.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.selvifen.controls.CustomGridCardV2Layout
import com.selvifen.controls.CustomListV2CardLayout
import com.selvifen.dataclass.CommercialPackage
import com.selvifen.dataclass.PackageTypes
import com.selvifen.modules.favourite.model.FavouriteData
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.utils.AppUtils
import com.selvifen.utils.TraceUtils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.RowFavouriteDetailsListHorizantalBinding
import com.ixranix.bimatri.databinding.RowPacksListBinding

import kotlin.math.roundToInt

class FavouriteListAdapter(aContext: Context) : BaseAdapter<FavouriteData>() {
    private val mContext: Context
    /**
     * Updated only while rows are bound, so positions that have never been bound are not reflected
     * even if their package is selected.
     */
    val selectedItems = mutableSetOf<Int>()

    init {
        mContext = aContext
    }

    /**
     * The long-click listener is attached only while this is 0.
     */
    var mType = 0
    private var mLongListener: View.OnLongClickListener? = null
    private var mDefaultPackBg = ""
    private var mDefaultFooterBg = ""

    /**
     * Navigation Layout Type
     * Value 1: List View
     * Any other value: Grid View
     */
    private var mLayoutType = 1
    /**
     * Stays -1 until setPackageDrawable is called. Only list cards use it; grid cards use
     * mDefaultPackBg.
     */
    private var mPackageDrawable: Int = -1

    fun setPackageDrawable(aPackageDrawable: Int) {
        mPackageDrawable = aPackageDrawable
    }

    fun setDefaultPackBg(aDefaultPackBg: String) {
        mDefaultPackBg = aDefaultPackBg
    }

    fun setDefaultFooterBg(aDefaultFooterBg: String) {
        mDefaultFooterBg = aDefaultFooterBg
    }

    fun setOnLongListener(aLongListener: View.OnLongClickListener) {
        mLongListener = aLongListener
    }

    fun setLayoutType(aLayoutType: Int) {
        mLayoutType = aLayoutType
    }

    /**
     * Returns the same type for every position, so all rows share one layout. onBindViewHolder
     * casts holders using mLayoutType as well, so the two agree.
     */
    override fun getItemViewType(position: Int): Int {
        return try {
            mLayoutType
        } catch (e: Exception) {
            TraceUtils.logException(e)
            1
        }
    }

    /**
     * viewType 1 builds a list row and any other value builds a grid row. The click listener is
     * always attached, the long-click listener only in mode 0.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            // This field keeps only the most recently inflated row, while each ViewHolder holds
            // its own binding.
            binding = RowPacksListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            binding.root.setOnClickListener(mClickListener)
            if (mType == 0) {
                binding.root.setOnLongClickListener(mLongListener)
            }
            ViewHolder(binding)
        } else {
            bindingGrid =
                RowFavouriteDetailsListHorizantalBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            bindingGrid.root.setOnClickListener(mClickListener)
            if (mType == 0) {
                bindingGrid.root.setOnLongClickListener(mLongListener)
            }
            ViewHolderGrid(bindingGrid)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (mLayoutType == 1) {
            (holder as FavouriteListAdapter.ViewHolder).bind(mItems[position], position)
        } else {
            (holder as FavouriteListAdapter.ViewHolderGrid).bind(mItems[position], position)
        }
    }

    private lateinit var binding: RowPacksListBinding
    private lateinit var bindingGrid: RowFavouriteDetailsListHorizantalBinding

    inner class ViewHolder(val binding: RowPacksListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(interestData: FavouriteData, position: Int) {
            bindListCard(
                binding.clclPacks,
                interestData.commercialPackage
            )
            // The tag is rewritten on every bind because recycled views move between positions.
            binding.mainConstraint.tag = position

            // A selected package adds its position to selectedItems and an unselected one removes
            // it, so the set follows the data only once rows are rebound.
            if (interestData.commercialPackage.isSelected) {
                selectedItems.add(position)
                binding.clclPacks.setCardBackground(com.selvifen.controls.R.color.pigment_red)
                binding.ivCurveTick.visibility = View.VISIBLE
            } else if (!interestData.commercialPackage.isSelected) {
                if (selectedItems.contains(position)) {
                    selectedItems.remove(position)
                }
                binding.clclPacks.setCardBackground(com.selvifen.controls.R.color.gray17)
                binding.ivCurveTick.visibility = View.GONE
            }
        }
    }

    /**
     * Fills a list card in order: text, ribbon, duration and footer first, then the price, and a
     * discount only when the original tariff is higher.
     */
    private fun bindListCard(clclPacks: CustomListV2CardLayout, aPack: CommercialPackage) {
        clclPacks.setDescription(aPack.packageName)
        clclPacks.setInfoProductType(aPack.commercialAttribute?.infoProductType)
        clclPacks.setRibbon(
            aPack.packageRibbon,
            aPack.commercialAttribute?.packageRibbon2,
            aPack.commercialAttribute?.antiSpamType,
            aPack.commercialAttribute?.antiSpamColor
        )
        clclPacks.showDurationNAutoRenew(
            aPack.commercialAttribute?.durationMonth,
            aPack.commercialAttribute?.autoRenew
        )
        clclPacks.setBonusFavText(aPack.packageFooterDesc, mDefaultFooterBg)


        clclPacks.setPriceText(
            AppUtils.getAmountWithConversion(
                aPack.tariff.toString(), mContext
            )
        )

        // Hiding first stops a recycled card from keeping a discount shown for an earlier package.
        clclPacks.hideDiscountAndPriceText()
        if (aPack.originalTariff > aPack.tariff) {
            // Example: originalTariff 50000 and tariff 35000 give 15000 / 50000 * 100 = 30, shown
            // as "30%". The original tariff then goes to setDiscountPriceText.
            clclPacks.setDiscountText(((aPack.originalTariff - aPack.tariff) / aPack.originalTariff * 100).roundToInt()
                .toString() + "%")

            clclPacks.setDiscountPriceText(
                AppUtils.getAmountWithConversion(aPack.originalTariff.toString(), mContext)
            )

        }

        // List cards take the drawable id from setPackageDrawable, not the string background used
        // by grid cards.
        clclPacks.setPackageBackground(mPackageDrawable)



    }

    inner class ViewHolderGrid(val binding: RowFavouriteDetailsListHorizantalBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(interestData: FavouriteData, position: Int) {
            bindGridCard(
                binding.constraintGrid,
                interestData.commercialPackage
            )
            binding.mainConstraintGrid.tag = position
                // Same selection rule as the list row, but painted through the grid card's own
                // background and tick methods.
                if (interestData.commercialPackage.isSelected) {
                    selectedItems.add(position)
                    binding.constraintGrid.setCardGridBackgroundFav()
                    binding.constraintGrid.setLongSelectionTick(true)
                } else if (!interestData.commercialPackage.isSelected) {
                    if (selectedItems.contains(position)) {
                        selectedItems.remove(position)
                    }
                    binding.constraintGrid.setCardGridBackgroundResetFav()
                    binding.constraintGrid.setLongSelectionTick(false)
                }
        }
    }

    private fun bindGridCard(cclPacks: CustomGridCardV2Layout, aPack: CommercialPackage) {
        cclPacks.setRibbon(
            aPack.packageRibbon,
            aPack.commercialAttribute?.packageRibbon2,
            aPack.commercialAttribute?.antiSpamType,
            aPack.commercialAttribute?.antiSpamColor
        )
        cclPacks.setPackageType(aPack.commercialAttribute?.familyName)
        cclPacks.showDurationNAutoRenew(
            aPack.commercialAttribute?.durationMonth,
            aPack.commercialAttribute?.autoRenew
        )

        cclPacks.setShortBenefit(aPack.commercialAttribute?.shortBenefit)
        cclPacks.setBonusFavText(aPack.packageFooterDesc, mDefaultFooterBg)

        // The comparison is case-sensitive (ignoreCase false). FREE_URL packages show the detail
        // label instead of a price.
        if (aPack.packageType.equals(PackageTypes.FREE_URL.type, false)) {
            cclPacks.setPriceText(mContext.getString(R.string.detail))
        } else {
            cclPacks.setPriceText(
                AppUtils.getAmountWithConversion(
                    aPack.tariff.toString(), mContext
                )
            )
        }
        cclPacks.hideDiscountAndPriceText()

        if (aPack.originalTariff > aPack.tariff) {
            val discount = (
                (aPack.originalTariff - aPack.tariff) / aPack.originalTariff * 100
            ).roundToInt()
            // Unlike the list card, binding here also writes the percentage back into the
            // package's discountPercentage, so the data object changes during binding.
            aPack.discountPercentage = "$discount%"
            cclPacks.setDiscountText("$discount%")
            cclPacks.setDiscountPriceText(
                AppUtils.getAmountWithConversion(
                    aPack.originalTariff.toString(),
                    mContext
                )
            )
        }
        // Grid cards use the string set through setDefaultPackBg.
        cclPacks.setPackageBackground(mDefaultPackBg)


    }

    /**
     * Set the Multi Select Long Click
     * This will set 1 and 0, where 1 is for Simple Click and 0 is for Long Click
     */
    fun setClickType(aType: Int) {
        // Affects only rows created afterwards, since the long-click listener is attached in
        // onCreateViewHolder.
        mType = aType
    }
}
