/*
 * Shows a RecyclerView of commercial packages as a loading shimmer, a list row or a grid card, all
 * chosen by one layout-type value. getItemViewType hands that value to onCreateViewHolder, which
 * inflates the matching binding and attaches the inherited click listener. onBindViewHolder
 * branches on the same value and lets the holder copy the package's title, image, ribbon, price
 * and any discount into its card control. With nav type "Favourite", binding also records selected
 * positions in selectedItems and swaps the card background and tick icon. Setters for click type
 * and long-click listener only affect holders created after they run.
 */
package com.selvifen.modules.buy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.dataclass.CommercialPackage
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.utils.AppUtils
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.TraceUtils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.RowImageCardGridBinding
import com.ixranix.bimatri.databinding.RowImageCardListBinding
import com.ixranix.bimatri.databinding.RowShimmerBuyContentBinding
import kotlin.math.roundToInt

class BuyImageCardListAdapter(aContext: Context) : BaseAdapter<CommercialPackage>() {
    private val mContext: Context = aContext
    private var mLongListener: View.OnLongClickListener? = null
    /**
     * Drives both the view type and the bind branch: -1 is the shimmer placeholder, 1 the list row
     * and 2 the grid card. Any other value inflates the grid layout, but onBindViewHolder binds
     * nothing for it.
     */
    private var mLayoutType: Int = 1
    var mNavType: String = ""
    /**
     * Adapter positions whose package had isSelected true at its last bind. The set changes only
     * when a row is bound in Favourite mode, so positions never scrolled into view are not
     * reflected here.
     */
    val selectedItems: MutableSet<Int> = mutableSetOf()
    private var mDefaultDrawable = R.drawable.bg_white_radius
    private var mSelectedDrawable = com.selvifen.controls.R.drawable.bg_selected_card_red
    /**
     * Read only when a holder is created: 0 attaches the long-click listener and any other value
     * leaves rows without one, so setClickType must run before rows are inflated.
     */
    var mType: Int = 0
    /**
     * Square image side for grid cards, sized from 158 viewport units; the next line sizes list
     * thumbnails from 90.
     */
    private val mImageWidthHeight = JavaUtils().getSizeByViewport(158, aContext)
    private val mImageListWidthHeight = JavaUtils().getSizeByViewport(90, aContext)
    private var mCategoryType: String = ""
    var mDefaultFooterBg: String = ""

    fun setDefaultFooterBg(aDefaultFooterBg: String) {
        this.mDefaultFooterBg = aDefaultFooterBg
    }

    fun setLayoutType(aLayoutType: Int) {
        mLayoutType = aLayoutType
    }

    /**
     * The current listener is passed to each row as it is inflated, so setting it later does not
     * reach rows that already exist.
     */
    fun setOnLongListener(aLongListener: View.OnLongClickListener) {
        mLongListener = aLongListener
    }

    fun setNavType(aLayoutType: String) {
        mNavType = aLayoutType
    }

    fun setCategoryType(type: String) {
        mCategoryType = type
    }

    /**
     * viewType is always mLayoutType (see getItemViewType): -1 gives a shimmer row, 1 a list row,
     * and everything else a grid card.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {
            -1 -> {
                val rowBinding = RowShimmerBuyContentBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ViewHolderShimmer(rowBinding)
            }

            1 -> {
                val rowBinding = RowImageCardListBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                // mClickListener is inherited from BaseAdapter and shared by every row; rows are
                // told apart by their tag or position.
                rowBinding.root.setOnClickListener(mClickListener)
                if (mType == 0) {
                    rowBinding.root.setOnLongClickListener(mLongListener)
                }
                rowBinding.clclPacks.setImageWidth(mImageListWidthHeight)
                rowBinding.clclPacks.setImageHeight(mImageListWidthHeight)
                ViewHolderList(rowBinding)
            }

            else -> {

                val rowBinding = RowImageCardGridBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                // A zero mWidth or mHeight keeps the size declared in the layout XML; in both
                // height branches the image gets the same square size.
                if (mWidth != 0)
                    rowBinding.mainConstraintGrid.layoutParams.width = mWidth
                if (mHeight != 0) {
                    rowBinding.mainConstraintGrid.layoutParams.height =
                        mHeight
                    rowBinding.cclPacks.setImageWidth(mImageWidthHeight)
                    rowBinding.cclPacks.setImageHeight(mImageWidthHeight)
                } else {
                    rowBinding.cclPacks.setImageWidth(mImageWidthHeight)
                    rowBinding.cclPacks.setImageHeight(mImageWidthHeight)
                }
                rowBinding.root.setOnClickListener(mClickListener)
                if (mType == 0) {
                    rowBinding.root.setOnLongClickListener(mLongListener)
                }
                ViewHolderGrid(rowBinding)
            }
        }
    }

    /**
     * The cast assumes the holder was created under the same mLayoutType, because view type and
     * bind branch read one field.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (mLayoutType) {
            -1 -> {
                (holder as ViewHolderShimmer).bind()
            }

            2 -> {
                (holder as ViewHolderGrid).bind(mItems[position])
            }

            1 -> {
                (holder as ViewHolderList).bind(mItems[position])
            }
        }
    }

    /**
     * Every position returns the same type, so the whole list switches between shimmer, list and
     * grid at once.
     */
    override fun getItemViewType(position: Int): Int {
        return try {
            mLayoutType
        } catch (e: Exception) {
            TraceUtils.logException(e)
            1
        }
    }

    fun setClickType(aType: Int) {
        mType = aType
    }

    inner class ViewHolderGrid(val binding: RowImageCardGridBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(aPack: CommercialPackage) {
            binding.apply {
                // Selection visuals apply only in Favourite mode, where the row tag holds its
                // position so click handlers can find the item.
                if (mNavType == "Favourite") {
                    mainConstraintGrid.tag = absoluteAdapterPosition
                    if (aPack.isSelected) {
                        selectedItems.add(absoluteAdapterPosition)
                        cclPacks.setCardGridBackground(mSelectedDrawable)
                        ivCurveTick.visibility = View.VISIBLE
                    } else if(!aPack.isSelected) {
                        if (selectedItems.contains(absoluteAdapterPosition)) {
                            selectedItems.remove(absoluteAdapterPosition)
                        }
                        cclPacks.setCardGridBackground(mDefaultDrawable)
                        ivCurveTick.visibility = View.GONE
                    }
                }
                cclPacks.setRibbon(aPack.packageRibbon)
                cclPacks.setImage(aPack.packageHighlightImage)

                cclPacks.setPriceText(
                    AppUtils.getAmountWithConversion(
                        aPack.tariff.toString(),
                        mContext
                    )
                )
                cclPacks.setTitle(aPack.packageName)
                cclPacks.setBonusText(aPack.packageFooterDesc, mDefaultFooterBg)
                // Worked case: originalTariff 200 and tariff 150 give (50 / 200) * 100 = 25, shown
                // as "25%" beside the struck original price. roundToInt implies the tariffs are
                // floating-point, so the division is not truncated.
                if (aPack.originalTariff > aPack.tariff) {
                    val discount =
                        ((aPack.originalTariff - aPack.tariff) / aPack.originalTariff) * 100
                    val roundToInt = discount.roundToInt()
                    // The grid holder writes the computed label back onto the package; the list
                    // holder does not.
                    aPack.discountPercentage = "$roundToInt%"
                    cclPacks.setDiscountText("$roundToInt%")

                    cclPacks.setDiscountPriceText(
                        AppUtils.getAmountWithConversion(
                            aPack.originalTariff.toString(),
                            mContext
                        )
                    )
                } else {
                    // Without a markdown, both the percentage badge and the original-price text
                    // are hidden.
                    cclPacks.binding.tvDiscount.visibility = View.GONE
                    cclPacks.binding.tvDiscardPrice.visibility = View.GONE
                }
            }
        }
    }

    inner class ViewHolderList(val binding: RowImageCardListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(aPack: CommercialPackage) {
            binding.apply {
                // Same selection bookkeeping as the grid holder, but applied through
                // setCardBackground on the list control.
                if (mNavType == "Favourite") {
                    mainConstraint.tag = absoluteAdapterPosition
                    if (aPack.isSelected) {
                        selectedItems.add(absoluteAdapterPosition)
                        clclPacks.setCardBackground(mSelectedDrawable)
                        ivCurveTick.visibility = View.VISIBLE
                    } else if(!aPack.isSelected) {
                        if (selectedItems.contains(absoluteAdapterPosition)) {
                            selectedItems.remove(absoluteAdapterPosition)
                        }
                        clclPacks.setCardBackground(mDefaultDrawable)
                        ivCurveTick.visibility = View.GONE
                    }
                }
                clclPacks.setRibbon( aPack.packageRibbon)
                clclPacks.setBonusText(aPack.packageFooterDesc, mDefaultFooterBg)
                clclPacks.setImage(aPack.packageHighlightImage)
                clclPacks.setPriceText(
                    AppUtils.getAmountWithConversion(
                        aPack.tariff.toString(), mContext
                    )
                )
                clclPacks.setTitle(aPack.packageName)

                // Same discount arithmetic as the grid card: originalTariff 80 and tariff 60 show
                // "25%".
                if (aPack.originalTariff > aPack.tariff) {
                    val discount =
                        ((aPack.originalTariff - aPack.tariff) / aPack.originalTariff) * 100
                    val roundToInt = discount.roundToInt()
                    clclPacks.setDiscountText("$roundToInt%")
                    clclPacks.setDiscountPriceText(
                        AppUtils.getAmountWithConversion(
                            aPack.originalTariff.toString(),
                            mContext
                        )
                    )
                } else {
                    clclPacks.binding.tvDiscount.visibility = View.GONE
                    clclPacks.binding.tvDiscardPrice.visibility = View.GONE
                }
            }
        }
    }

    inner class ViewHolderShimmer(val binding: RowShimmerBuyContentBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Shimmer rows carry no package data, so binding sets nothing.
         */
        fun bind() {

        }
    }
}
