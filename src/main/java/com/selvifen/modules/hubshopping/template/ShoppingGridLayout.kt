/*
 * A LinearLayout for one product tile that inflates its own layout into itself when constructed,
 * then is filled in through setters called one by one. Both constructors call init, so binding and
 * mContext are set before any setter runs. String images and logos load through AppImageUtils with
 * Glide listeners that stop and hide the shimmer placeholder on success or failure, while Int
 * values are set at once as drawable resources. The discount setters treat the exact string "0" as
 * absent and hide the matching views.
 */
package com.selvifen.modules.hubshopping.template

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.utils.AppUtils
import com.ixranix.bimatri.databinding.ShoppingGridLayoutBinding

class ShoppingGridLayout : LinearLayout {
    /**
     * Assigned in init; reading it before init would throw UninitializedPropertyAccessException.
     */
    lateinit var binding: ShoppingGridLayoutBinding
    var mContext: Context? = null
    var mOnClickListener: OnClickListener? = null

    constructor(ctx: Context) : super(ctx) {
        init(ctx)
    }

    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs) {
        init(ctx)
    }

    fun init(context: Context) {
        mContext = context
        // Passing attachToRoot true adds the inflated layout as a child of this view, so the tile
        // needs no further addView.
        binding = ShoppingGridLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Changes the existing layout params in place, so the new size applies on the next layout
     * pass.
     */
    fun setImageWidth(aWidth: Int) {
        binding.ivProductImage.layoutParams.width = aWidth
    }

    fun setImageHeight(aHeight: Int) {
        binding.ivProductImage.layoutParams.height = aHeight
    }

    /**
     * A null value leaves the previous text in place, and the description and price setters work
     * the same way.
     */
    fun setTitle(title: String?) {
        title?.let { binding.tvTitle.text = title }
    }

    fun setDescription(description: String?) {
        description?.let { binding.tvDesc.text = description }
    }

    fun setPriceText(priceText: String?) {
        priceText?.let { binding.tvPrice.text = priceText }
    }

    /**
     * An exact "0" also hides tvDiscountPrice, but a later setDiscountPriceText with any other
     * value shows it again, so call order decides the result. Any other string, empty included, is
     * shown as given.
     */
    fun setDiscountText(discountText: String) {
        val discountView = binding.tvDiscount
        if (discountText == "0") {
            discountView.visibility = GONE
            binding.tvDiscountPrice.visibility = GONE
        } else {
            discountView.text = discountText
            discountView.visibility = VISIBLE
        }
    }

    fun setDiscountPriceText(discountPriceText: String?) {
        val discountPriceView = binding.tvDiscountPrice
        // Only an exact "0" hides the view; any other value is shown struck through in the gray12
        // color.
        if (discountPriceText == "0") {
            discountPriceView.visibility = GONE
        } else {
            discountPriceView.text = discountPriceText
            discountPriceView.visibility = VISIBLE
            discountPriceView.paintFlags = discountPriceView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            discountPriceView.setTextColor(
                mContext?.let {
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            it,
                            com.selvifen.controls.R.color.gray12
                        )
                    )
                }
            )
        }
    }

    fun setDefaultProductImage(res: Int) {
        // Zero and negative ids, -1 included, are ignored, so the current image stays.
        if (res != -1 && res > 0) {
            binding.ivProductImage.setImageResource(res)
            binding.ivProductImage.visibility = VISIBLE
        }
    }

    /**
     * A String starts the shimmer and a remote load, while an Int is set straight away without
     * touching the shimmer. Any other type, null included, is ignored.
     */
    fun setImage(res: Any?) {
        if (res is String) {
            binding.sfl1.startShimmer()
            binding.sfl1.visibility = VISIBLE
            AppImageUtils().loadImageResource(

                mContext, binding.ivProductImage, res,
                object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false lets Glide go on with its default handling of the result
                        // on the target.
                        binding.ivProductImage.visibility = VISIBLE
                        binding.sfl1.stopShimmer()
                        binding.sfl1.visibility = GONE
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any,
                        target: Target<Drawable>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.sfl1.stopShimmer()
                        binding.sfl1.visibility = GONE
                        binding.ivProductImage.visibility = VISIBLE
                        return false
                    }
                })
        } else if (res is Int) {
            binding.ivProductImage.setImageResource(res)
            binding.ivProductImage.visibility = VISIBLE
        }
    }

    /**
     * Unlike setImage, this never starts the sflIcon shimmer; it only stops and hides it once a
     * load ends or an Int is given. Other types leave the shimmer untouched.
     */
    fun setLogo(res: Any?) {
        if (res is String) {
            AppImageUtils().loadImageResource(

                mContext, binding.ivStoreImage, res,
                object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.sflIcon.stopShimmer()
                        binding.sflIcon.visibility = GONE
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any,
                        target: Target<Drawable>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.sflIcon.stopShimmer()
                        binding.sflIcon.visibility = GONE
                        return false
                    }
                })
        } else if (res is Int) {
            binding.ivStoreImage.setImageResource(res)
            binding.sflIcon.stopShimmer()
            binding.sflIcon.visibility = GONE
        }
    }

    /**
     * The listener is kept in mOnClickListener and set on the root, so a tap anywhere on the tile
     * triggers it.
     */
    fun setActionClickListener(l: OnClickListener) {
        mOnClickListener = l
        binding.root.setOnClickListener(l)
    }

    fun setRibbon(aRibbon: String?) {
        // A null or empty ribbon is made INVISIBLE rather than GONE, so the ribbon still takes up
        // its space.
        val null_es = aRibbon == null || aRibbon.isEmpty()
        if (null_es) binding.tvPackRibbon.visibility = INVISIBLE
        else if (!null_es) {
            binding.tvPackRibbon.text = AppUtils.capitalizeFirstCharacter(aRibbon)
            binding.tvPackRibbon.visibility = VISIBLE
        }
    }

}
