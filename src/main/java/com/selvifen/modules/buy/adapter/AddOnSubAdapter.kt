/*
 * Binds each add-on pack to a card that shows its name, price, an optional discount, its selection
 * state and its icon. bind chooses between a discounted layout and a plain price-only layout. The
 * discounted layout shows the percentage, the struck-through normal price and the price. bind also
 * styles the card border from isSelected and loads the icon through AppImageUtils, with a shimmer
 * placeholder until Glide reports success or failure. Card taps and "see detail" taps go to the
 * listener set with setOnItemClickListener; AddOnAdapter sets itself as that listener so it can
 * manage the selection.
 */
package com.selvifen.modules.buy.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.controls.R
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.modules.buy.model.AddOnPackObject
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.utils.AppUtils
import com.selvifen.utils.JavaUtils
import com.ixranix.bimatri.databinding.ItemAddOnDetailBinding
import kotlin.math.roundToInt

class AddOnSubAdapter(aContext: Context) : BaseAdapter<AddOnPackObject>() {
    /**
     * Receives card taps with accessControl 0 and "see detail" taps with 1; while it is null, taps
     * do nothing.
     */
    var mSubItemClickListener: OnItemClickListener? = null
    private val mContext: Context = aContext
    private var mJavaUtils = JavaUtils()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding = ItemAddOnDetailBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ViewHolder(binding)
    }

    fun setOnItemClickListener(aItemClickListener: OnItemClickListener) {
        mSubItemClickListener = aItemClickListener
    }

    inner class ViewHolder(val binding: ItemAddOnDetailBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(mAddOnData: AddOnPackObject, position: Int) {

            binding.tvAddOnTitle.text = mAddOnData.packageName ?:""
            // Prices are turned into Double strings, or "0" when the value is null; the strings
            // are parsed again below for the comparison.
            val mainPrice = mAddOnData.ottPrice?.toDouble()?.toString() ?: "0"
            val mainNormalPrice = mAddOnData.ottNormalPrice?.toDouble()?.toString() ?: "0"

            // Set below to true when there is no discount to show, meaning a price is missing or
            // the normal price is not above the current price.
            var noDiscountUI : Boolean?

            if(mainNormalPrice != "0" && mainPrice != "0" && mainNormalPrice.toDouble() > mainPrice.toDouble()) {
                val normalPrice = mainNormalPrice.toDouble()
                val discountPrice = mainPrice.toDouble()
                // The discount is the rounded percentage off the normal price. For example, normal
                // 200.0 and price 150.0 give (50 / 200) * 100 = 25, shown as "25%"; a result of
                // 33.33 rounds to 33.
                val discountPercentage = (((normalPrice - discountPrice) / normalPrice) * 100).roundToInt()
                noDiscountUI = false

                binding.tvDiscount.apply {
                    text = "$discountPercentage%"
                    visibility = View.VISIBLE
                }
                binding.tvDiscardPrice.apply {
                    text = "+${AppUtils.getAmountWithConversion(
                        normalPrice.toString(),
                        mContext)}"
                    visibility = View.VISIBLE
                    // Strikes through the normal price so it reads as the amount being replaced by
                    // the lower price.
                    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    setTextColor(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.gray12)))
                }
            } else {
                noDiscountUI = true
                binding.tvDiscount.visibility = View.GONE
                binding.tvDiscardPrice.visibility = View.GONE
                // The discounted price view is hidden as well, because the price-only view below
                // takes its place.
                binding.tvPrice.visibility = View.GONE
            }

            // Exactly one of tvPrice and tvPriceOnly ends up visible, each showing the converted
            // price with a leading "+".
            if(noDiscountUI) {
                binding.tvPriceOnly.apply {
                    text = "+${AppUtils.getAmountWithConversion(mainPrice, mContext)}"
                    visibility = View.VISIBLE
                }

            } else {
                binding.tvPrice.apply {
                    text = "+${AppUtils.getAmountWithConversion(mainPrice, mContext)}"
                    visibility = View.VISIBLE
                }
                binding.tvPriceOnly.visibility = View.GONE

            }

            // Selected packs get a tick and a 2dp red border, others a plain tick background and a
            // 1dp border. Both branches set all three, so a recycled card never keeps the earlier
            // state.
            if (mAddOnData.isSelected) {
                binding.ivSelect.setImageResource(com.ixranix.bimatri.R.drawable.ic_tick_mark)
                binding.mcvAddOn.strokeWidth= mContext.resources.getDimension(com.selvifen.common.R.dimen._2dp).toInt()
                binding.mcvAddOn.strokeColor = ContextCompat.getColor(mContext, com.ixranix.bimatri.R.color.red1)
            } else {
                binding.ivSelect.setImageResource(com.ixranix.bimatri.R.drawable.bg_tick_mark)
                binding.mcvAddOn.strokeWidth= mContext.resources.getDimension(com.selvifen.common.R.dimen._1dp).toInt()
                binding.mcvAddOn.strokeColor = ContextCompat.getColor(mContext, com.ixranix.bimatri.R.color.black5)
            }
            // The same size goes to the shimmer placeholder and to the icon, so the image replaces
            // the placeholder without a jump in layout.
            val imageIconSize = mJavaUtils.getSizeByViewport(38, mContext)
            binding.sfIcon.apply {
                layoutParams.width = imageIconSize
                layoutParams.height = imageIconSize
                visibility = View.VISIBLE
                startShimmer()
            }

            val iconUrl = mAddOnData.urlIcon
            // A null or blank URL skips loading, and the URL is trimmed before use.
            if (iconUrl != null && iconUrl.trim().length > 0) {
                binding.ivIcon.layoutParams.apply {
                    width = imageIconSize
                    height = imageIconSize
                }

                val topBottomCornerSize = mContext.resources.getDimension(com.selvifen.common.R.dimen._4dp)
                AppImageUtils().loadImageResourceRounderBottomCorner(mContext,
                    binding.ivIcon,
                    iconUrl.trim(),
                    object : RequestListener<Drawable> {
                        // On failure only the shimmer is stopped and hidden. Returning false lets
                        // Glide go on with its normal failure handling on the target.
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean,
                        ): Boolean {
                            binding.sfIcon.apply {
                                stopShimmer()
                                visibility = View.GONE
                            }
                            return false
                        }

                        // On success the shimmer gives way to the icon. Returning false lets Glide
                        // still set the drawable into ivIcon.
                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean,
                        ): Boolean {
                            binding.sfIcon.apply {
                                stopShimmer()
                                visibility = View.GONE
                            }
                            binding.ivIcon.visibility = View.VISIBLE
                            return false
                        }
                    },
                    topBottomCornerSize,
                    topBottomCornerSize,
                    topBottomCornerSize,
                    topBottomCornerSize)
            } else {
                // Clearing cancels any load an earlier bind started for this recycled view, so an
                // old icon cannot arrive later.
                Glide.with(mContext).clear(binding.ivIcon)
                binding.sfIcon.apply {
                    stopShimmer()
                    visibility = View.GONE
                }
            }

            // 0: the card was tapped, 1: "see detail" was tapped
            binding.mcvAddOn.setOnClickListener { v ->
                mSubItemClickListener?.onItemClick(v, position, mAddOnData, 0)
            }
            // Both listeners capture the position and pack from this bind, so a tap reports the
            // item this card was last bound to.
            binding.tvSeeDetail.setOnClickListener { v ->
                mSubItemClickListener?.onItemClick(v, position, mAddOnData, 1)
            }
        }
    }

    /**
     * Items come from the base adapter's mItems, which AddOnAdapter fills through setItems with
     * one category's packs.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = mItems[position]
        (holder as ViewHolder).bind(data, position)
    }
}
