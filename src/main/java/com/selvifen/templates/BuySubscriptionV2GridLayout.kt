/*
 * A LinearLayout subclass that inflates a subscription grid card into itself and offers setters
 * that fill in the card's title, prices, discount, bonus strip, ribbon, image and click action.
 * Every constructor calls init, which stores the context and creates the binding, and every setter
 * goes through that binding. String images load through AppImageUtils with a Glide listener that
 * hides the shimmer placeholder whether the load succeeds or fails. The bonus strip's background
 * is built from colour strings into a left-to-right gradient.
 */
package com.selvifen.templates

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.utils.TraceUtils
import com.ixranix.bimatri.databinding.BuySubscriptionGridV2LayoutBinding

@StabilityInferred(parameters = 0)
class BuySubscriptionV2GridLayout : LinearLayout {
    /**
     * Assigned only in init, so reading it before a constructor has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: BuySubscriptionGridV2LayoutBinding
    var mOnClickListener: OnClickListener? = null
    /**
     * The stored context resolves the strike-through price colour and is passed to the image
     * loader.
     */
    var mContext: Context? = null

    constructor(ctx: Context) : super(ctx) {
        init(ctx)
    }

    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs) {
        init(ctx)
    }

    constructor(ctx: Context, styleAttribute: Int) : super(ctx, null, styleAttribute) {
        init(ctx)
    }

    fun init(context: Context) {
        mContext = context
        val inflater = LayoutInflater.from(context)
        // Passing this with attachToParent true adds the inflated views as children of this layout
        // rather than returning a detached tree.
        binding = BuySubscriptionGridV2LayoutBinding.inflate(inflater, this, true)
    }

    fun setImageWidth(aWidth: Int) {
        binding.ivSubscription.layoutParams.width = aWidth
    }

    fun setImageHeight(aHeight: Int) {
        binding.ivSubscription.layoutParams.height = aHeight
    }

    /**
     * A null or empty text hides the bonus strip and sets the header's bottom margin to 0. Any
     * other text shows the strip and colours it from bonusBackgroundColor.
     */
    fun setBonusText(bonusText: String?,bonusBackgroundColor:String) {

        if (bonusText.isNullOrEmpty()) {
            binding.constraintLayout2.visibility = View.GONE
            val params = binding.clHeader.layoutParams as ViewGroup.MarginLayoutParams
            params.bottomMargin = 0
            // The params are assigned back so the view requests a new layout for the changed
            // margin.
            binding.clHeader.layoutParams = params

        } else {
            binding.constraintLayout2.visibility = View.VISIBLE
            binding.tvVoucher.text = bonusText
            setBonusBackground(bonusBackgroundColor,binding.constraintLayout2)
        }
    }

    /**
     * A null description leaves both the title text and its visibility as they were. An empty
     * string still makes the title visible.
     */
    fun setTitle(description: String?) {
        description?.let {
            binding.tvTitle.text=it
            binding.tvTitle.visibility = View.VISIBLE
        }
    }

    fun setPriceText(priceText: String?) {
        priceText?.let { binding.tvPrice.text = it }
    }

    fun setColor(i: Int) {binding.tvPrice.setTextColor(i)}

    fun setDiscountText(discountText: String) {
        binding.tvDiscount.text = discountText
        binding.tvDiscount.visibility = View.VISIBLE
    }

    fun setDiscountPriceText(discountPriceText: String?) {
        binding.tvDiscardPrice.text = discountPriceText
        binding.tvDiscardPrice.visibility = View.VISIBLE
        // OR-ing the flag keeps any existing paint flags, and calling this again leaves them the
        // same.
        binding.tvDiscardPrice.paintFlags = binding.tvDiscardPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        binding.tvDiscardPrice.setTextColor(mContext?.let {
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    it,
                    com.selvifen.controls.R.color.gray12
                )
            )
        })
    }

    fun setCardGridBackground(background: Int) {
        binding.clHeader.setBackgroundResource(background)
    }

    /**
     * A String is loaded as an image source and an Int as a drawable resource. Any other type, or
     * null, does nothing. The shimmer is stopped only by the String path's callbacks.
     */
    fun setImage(res: Any?) {
        when (res) {
            is String -> AppImageUtils().loadImageResource(
                mContext, binding.ivSubscription, res,
                object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?, model: Any,
                        target: Target<Drawable>, isFirstResource: Boolean,
                    ): Boolean {
                        binding.sfl1.apply {
                            stopShimmer()
                            visibility = View.GONE
                        }
                        // Returning false lets Glide go on with its default handling of the
                        // target.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?, model: Any, target: Target<Drawable>,
                        dataSource: DataSource, isFirstResource: Boolean,
                    ): Boolean {
                        binding.sfl1.apply {
                            stopShimmer()
                            visibility = View.GONE
                        }
                        return false
                    }
                }
            )

            is Int -> binding.ivSubscription.setImageResource(res)
        }
    }

    fun setActionClickListener(l: OnClickListener) {
        mOnClickListener = l
        // The listener is set on the binding's root, so a tap anywhere on the card triggers it.
        binding.root.setOnClickListener(l)
    }

    /**
     * A null value leaves the background unchanged. For example, "#FF0000-#0000FF" splits into two
     * gradient stops. "#FF0000" becomes two equal stops, which draw as a solid fill. An unparsable
     * colour makes Color.parseColor throw, and the exception is caught and logged without changing
     * the background.
     */
    private fun setBonusBackground(aPackageBackground: String?, aView: View) {
        if (aPackageBackground == null) {
            return
        }

            try {
                // A "-" separated value describes a gradient, a single value a solid colour
                val colorsList: IntArray
                if (aPackageBackground.contains("-")) {
                    val colors = aPackageBackground.split("-")
                    colorsList = colors.map { Color.parseColor(it) }.toIntArray()
                } else {
                    colorsList = intArrayOf(
                        Color.parseColor(aPackageBackground), Color.parseColor(aPackageBackground)
                    )
                }
                // cornerRadii takes four x/y pairs in the order top-left, top-right, bottom-right,
                // bottom-left, so only the last pair is non-zero.
                val drawable = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT, colorsList
                )
                // Only the bottom-left corner is rounded
                drawable.cornerRadii = floatArrayOf(
                    0f, 0f, 0f, 0f, 0f, 0f,
                    resources.getDimension(com.selvifen.common.R.dimen._16dp),
                    resources.getDimension(com.selvifen.common.R.dimen._16dp)
                )
                aView.background = drawable
            } catch (ex: Exception) {
                TraceUtils.logException(ex)
            }

    }

    /**
     * INVISIBLE keeps the ribbon's space in the layout, whereas the bonus strip uses GONE and
     * gives up its space.
     */
    fun setRibbon(aRibbon: String?) {

        if (aRibbon.isNullOrEmpty()) {
            binding.tvPackRibbon.visibility = View.INVISIBLE
        } else {
            binding.tvPackRibbon.text = aRibbon
            binding.tvPackRibbon.visibility = View.VISIBLE
        }

    }
}
