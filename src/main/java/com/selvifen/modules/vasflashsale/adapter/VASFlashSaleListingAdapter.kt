/*
 * Shows flash-sale items as offer cards or, when the layout type is -1, shows shimmer placeholders
 * for the whole list. The setters store the layout type, orientation, stock thresholds and click
 * listener. Each of these is read later, during view creation or binding. getItemViewType reports
 * the stored type for every position. onCreateViewHolder picks the layout from that type, and
 * onBindViewHolder casts the holder by the same value. Each card's price, discount, stock bar and
 * expired state come from its FlashContentItem at bind time.
 */
package com.selvifen.modules.vasflashsale.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.selvifen.modules.vasflashsale.model.FlashContentItem
import com.selvifen.modules.vasflashsale.model.StockRange
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.utils.AppUtils
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.TraceUtils
import com.facebook.shimmer.ShimmerFrameLayout
import com.ixranix.bimatri.databinding.ItemVasLimitedOfferBinding
import com.ixranix.bimatri.databinding.RowShimmerVasListingHorizontalBinding
import kotlin.math.roundToInt

class VASFlashSaleListingAdapter : BaseAdapter<FlashContentItem>() {

    private var mContext: Context? = null
    private var mItemClickListener: OnItemClickListener? = null

    private var mOrientation: Boolean = false
    /**
     * Passed as-is to each card's progress colouring; it is null until setStockRange is called.
     */
    private var mStockRange: StockRange? = null
    /**
     * A value of 1 shows offer cards and -1 shows shimmer placeholders. It applies to every row at
     * once because getItemViewType returns it for all positions.
     */
    private var mLayoutType: Int = 1

    fun setStockRange(
        aStockRange: StockRange,
    ) {
        mStockRange = aStockRange
    }

    fun setOnItemClickListener(
        aItemClickListener: OnItemClickListener,
    ) {
        mItemClickListener = aItemClickListener
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // Kept for binding, which formats prices and sizes images with this context. RecyclerView
        // creates a holder before binding it, so the context is set by then.
        mContext = parent.context
        // -1 is the shimmer placeholder layout
        if (viewType == -1) {
            val binding = RowShimmerVasListingHorizontalBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
            binding.root.layoutParams.width = mWidth
            binding.root.layoutParams.height = mHeight
            return ViewHolderShimmer(binding)
        }
        val binding = ItemVasLimitedOfferBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        // The width is fixed only in horizontal mode; the height is fixed in both modes.
        if (mOrientation) {
            binding.root.layoutParams.width = mWidth
        }
        binding.root.layoutParams.height = mHeight
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Uses the same mLayoutType that getItemViewType reported, so the cast matches the holder
        // created for that view type.
        if (mLayoutType == -1) {
            (holder as ViewHolderShimmer).bind()
        } else {
            (holder as ViewHolder).bind(position)
        }
    }

    inner class ViewHolder(
        private val binding: ItemVasLimitedOfferBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            val item = mItems[position]
            binding.cvl.setPackName(item.name)
            binding.cvl.setImageHeight(JavaUtils().getSizeByViewport(158, mContext))
            binding.cvl.setImage(item.image)
            binding.cvl.setRibbon(item.ribbon)

            binding.cvl.setPriceText(mContext?.let { AppUtils.getAmountWithConversion(item.price.toString(), it) })
            // Hides the discount and original price first, so a recycled card doesn't keep a
            // previous item's discount. They are shown again only when this item is discounted.
            binding.cvl.hideDiscountAndPriceText()

            if (item.originalPrice > item.price) {
                // Example: originalPrice 200.0 and price 150.0 give 50 / 200 * 100 = 25.0, shown
                // as "25%". The text is also written back onto the item.
                val discount: Double = (item.originalPrice - item.price) / item.originalPrice * 100
                item.discountPercentage = "${discount.roundToInt()}%"
                binding.cvl.setDiscountText("${discount.roundToInt()}%")

                binding.cvl.setDiscountPriceText(mContext?.let { AppUtils.getAmountWithConversion(item.originalPrice.toString(), it) })
            }
            // A missing or unparsable count becomes 0.
            binding.cvl.setProgressMaxAndMinValues(item.initial?.toIntOrNull() ?: 0, item.remaining?.toIntOrNull() ?: 0)
            binding.cvl.setProgressColor(item,mStockRange)
            // Zero, negative, missing or unparsable remaining stock marks the card as expired.
            if ((item.remaining?.toIntOrNull() ?: 0) <= 0) {
                binding.cvl.setExpiredView(true)
            } else {
                binding.cvl.setExpiredView(false)
            }

            binding.root.setOnClickListener {
                // Reports the position captured when this holder was bound, together with the
                // item.
                mItemClickListener?.onItemClick(it, position, item)
            }
        }
    }

    inner class ViewHolderShimmer(val binding: RowShimmerVasListingHorizontalBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            val vasHsv: ShimmerFrameLayout = binding.vasHsv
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

    fun setLayoutType(aLayoutType: Int) {
        mLayoutType = aLayoutType
    }

    fun setOrientation(isHorizontal: Boolean) {
        mOrientation = isHorizontal
    }

    private fun inflateView(
        parent: ViewGroup,
        layoutInflater: (LayoutInflater, ViewGroup, Boolean) -> ViewBinding,
        mWidth: Int,
        mHeight: Int,
    ): ViewBinding {
        val binding = layoutInflater(LayoutInflater.from(parent.context), parent, false)
        binding.root.layoutParams.width = mWidth
        binding.root.layoutParams.height = mHeight
        return binding
    }

}
