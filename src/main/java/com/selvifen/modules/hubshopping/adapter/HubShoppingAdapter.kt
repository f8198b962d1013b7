/*
 * RecyclerView adapter that shows shopping items as product cards, or as shimmer placeholders
 * while mLayoutType is -1. The layout type applies to the whole adapter: getItemViewType returns
 * it for every position, onCreateViewHolder inflates the shimmer row for -1 and the card row
 * otherwise, and onBindViewHolder casts the holder by the same value. Card binding fills the
 * image, logo, brand and title, plus a price block whose discount percentage is derived from price
 * and discountPrice. setLayoutType does not notify the adapter, so rows only change after the
 * caller refreshes the list.
 */
package com.selvifen.modules.hubshopping.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.modules.hubshopping.model.HubShoppingData
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.utils.AppUtils
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.TraceUtils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.RowHubShoppingBinding
import com.ixranix.bimatri.databinding.RowShimmerShoppingProductBinding
import kotlin.math.roundToInt

class HubShoppingAdapter(aContext: Context) : BaseAdapter<HubShoppingData> () {

    /**
     * Square card image size, computed once at construction by scaling 158 with
     * JavaUtils.getSizeByViewport for this context.
     */
    private val mImageWidthHeight: Int
    private val mContext: Context = aContext
    /**
     * 1 shows product cards and -1 shows shimmer placeholders. With any other value, rows are
     * created as cards but onBindViewHolder binds nothing.
     */
    private var mLayoutType = 1

    init {
        mImageWidthHeight = JavaUtils().getSizeByViewport(158, aContext)
    }

    fun setLayoutType(aLayoutType: Int) {
        mLayoutType = aLayoutType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // -1 is the shimmer view type, the value getItemViewType returns while mLayoutType is -1.
        if (viewType == -1) {
            val binding = RowShimmerShoppingProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ViewHolderShimmer(binding)
        }
        val binding = RowHubShoppingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // mWidth and mHeight are inherited from BaseAdapter; zero means the row keeps its layout's
        // own size.
        if (mWidth != 0) {
            binding.mainConstraintGrid.layoutParams.width = mWidth
        }
        // The image size is the same in both branches; only the row height differs.
        if (mHeight != 0) {
            binding.mainConstraintGrid.layoutParams.height = mHeight
            binding.sglProductCard.setImageWidth(mImageWidthHeight)
            binding.sglProductCard.setImageHeight(mImageWidthHeight)
        } else {
            binding.sglProductCard.setImageWidth(mImageWidthHeight)
            binding.sglProductCard.setImageHeight(mImageWidthHeight)
        }
        // Every card row shares one click listener; shimmer rows get none.
        binding.root.setOnClickListener(mClickListener)

        return ViewHolderGrid(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts assume each holder was created for the current mLayoutType. The type must
        // therefore not change between view creation and binding.
        when (mLayoutType) {
            -1 -> {
                val holderShimmer = holder as ViewHolderShimmer
                holderShimmer.bind()
            }
            1 -> {
                val holderGrid = holder as ViewHolderGrid
                holderGrid.bind(mItems[position])
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return try {
            mLayoutType
        } catch (e: Exception) {
            TraceUtils.logException(e)
            1
        }
    }

    inner class ViewHolderGrid(val binding: RowHubShoppingBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(aPack: HubShoppingData) {
            // A null or empty ribbon hides the ribbon. A null logo, brand or title is skipped. Only
            // the image has a default for null.
            binding.sglProductCard.setRibbon(aPack.ribbon)

            // An empty image string is treated the same as null.
            aPack.image?.let {
                if (it.isEmpty()) {
                    binding.sglProductCard.setDefaultProductImage(R.drawable.list_default_product_image)
                } else {
                    binding.sglProductCard.setImage(it)
                }
            } ?: run {
                binding.sglProductCard.setDefaultProductImage(R.drawable.list_default_product_image)
            }

            // An empty logo shows the store icon, while a null logo leaves the card's logo
            // unchanged.
            aPack.logo?.let {
                if (it.isEmpty()) {
                    binding.sglProductCard.setLogo(R.drawable.ic_store)
                } else {
                    binding.sglProductCard.setLogo(it)
                }
            }

            aPack.brand?.let {
                binding.sglProductCard.setTitle(it)
            }

            aPack.title?.let {
                binding.sglProductCard.setDescription(it)
            }

            // A discount is shown only when discountPrice is present, is not "0" or "0.0", and is
            // not the same string as price.
            if (!aPack.discountPrice.isNullOrEmpty()
                && !aPack.discountPrice.equals("0", true)
                && !aPack.discountPrice.equals("0.0", true)
                && aPack.discountPrice != aPack.price
            ) {
                binding.sglProductCard.setPriceText(
                    AppUtils
                        .getAmountWithConversion(
                            aPack.discountPrice ?: "",
                            this@HubShoppingAdapter.mContext
                        )
                )
                val discountPrice = aPack.discountPrice?.toFloat() ?: 0f
                val packPrice = aPack.price?.toFloat() ?: 0f
                // The discount text is reset first, so a recycled card does not keep an earlier
                // item's percentage, including when price is missing or zero.
                binding.sglProductCard.setDiscountText("0")
                // Without a positive price, neither a percentage nor the original price is set,
                // which avoids dividing by zero.
                if (packPrice > 0) {
                    // Example: price 200 and discountPrice 150 give ((200-150)/200)*100 = 25,
                    // shown as "25%". A result that rounds to 0 keeps the "0" text set above.
                    val discountPercentage = (((packPrice - discountPrice) / packPrice) * 100).roundToInt()
                    if (discountPercentage != 0) {
                        binding.sglProductCard.setDiscountText("${discountPercentage}%")
                    }
                    // The original price is formatted from the float's toString, for example
                    // "200.0", not from the raw price string.
                    binding.sglProductCard.setDiscountPriceText(
                        AppUtils.getAmountWithConversion(
                            packPrice.toString(),
                            this@HubShoppingAdapter.mContext
                        )
                    )
                }
            } else {
                // Without a discount only the price is shown, formatted from an empty string when
                // price is null.
                binding.sglProductCard.setPriceText(
                    AppUtils
                        .getAmountWithConversion(
                            aPack.price ?: "",
                            this@HubShoppingAdapter.mContext
                        )
                )
                binding.sglProductCard.setDiscountText("0")
            }
        }
    }

    inner class ViewHolderShimmer(val binding: RowShimmerShoppingProductBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            // Margins use the same viewport scaling: 16 below and 6 on each side. Reassigning
            // layoutParams makes the view apply them.
            val params = binding.shimmerCard.layoutParams as ViewGroup.MarginLayoutParams
            params.bottomMargin = JavaUtils().getSizeByViewport(16, mContext)
            params.marginStart = JavaUtils().getSizeByViewport(6, mContext)
            params.marginEnd = JavaUtils().getSizeByViewport(6, mContext)
            binding.shimmerCard.layoutParams = params

        }
    }
}
