/*
 * A LinearLayout that inflates a top-up denomination card from a view-binding template and lets
 * callers fill in its name, price, bonus strip and header background, and switch it between a
 * selected and an unselected look. Both constructors run init, which stores the context and the
 * binding that every setter then writes through. Background setters read a color string: one color
 * is repeated as both stops of a flat gradient, while a hyphen-separated list becomes a multi-stop
 * gradient. The two border methods set the same stroke and tick views, so whichever ran last
 * decides the look.
 */
package com.selvifen.controls

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.controls.databinding.TemplateCustomTopupDenomLayoutBinding
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.utils.TraceUtils

class CustomTopupDenomLayout : LinearLayout {

    var binding: TemplateCustomTopupDenomLayoutBinding? = null
    var mContext: Context? = null

    constructor(ctx: Context) : super(ctx) {
        init(ctx, null)
    }

    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs) {
        init(ctx, attrs)
    }

    fun init(context: Context, attrs: AttributeSet?) {
        mContext = context
        // Passing true as attachToParent adds the template's root as a child of this layout, so
        // the card's views live inside this LinearLayout.
        binding = TemplateCustomTopupDenomLayoutBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    /**
     * Function used to set the Bonus Text and Icon.
     *
     * @param bonusText             -> Text used to show Voucher
     * @param aFooterIcon           -> Footer icon image, passing null or empty will set default.
     * @param bonusBackgroundColor  -> Colour code to set the Bonus background color
     */

    fun setBonusText(
        bonusText: String?,
        aFooterIcon: String? = "",
        bonusBackgroundColor: String
    ) {
        // A null or empty bonus hides the bonus strip and zeroes the header's bottom margin.
        if (bonusText.isNullOrEmpty()) {
            binding?.constraintLayout2?.visibility = View.GONE
            val params =
                binding?.clHeader?.layoutParams as MarginLayoutParams
            params.bottomMargin = 0
            // The params are assigned back to the header so the changed margin is applied to its
            // layout.
            binding?.clHeader?.layoutParams = params
        } else {
            binding?.let { aBinding ->
                aBinding.constraintLayout2.visibility = View.VISIBLE
                aBinding.tvVoucher.text = bonusText
                // Color strings that fail to parse are caught and logged inside
                // setBonusBackground, so the text and icon below are still set.
                setBonusBackground(bonusBackgroundColor, aBinding.constraintLayout2)
                // A non-empty icon URL is loaded through AppImageUtils with a listener. A null or
                // empty one shows the bundled gift drawable at once.
                mContext?.let { aContext ->
                    if (!aFooterIcon.isNullOrEmpty()) {
                        val aImageUtils = AppImageUtils()
                        aFooterIcon.let { aFooterIconURL ->
                            aImageUtils.loadImageResource(
                                aContext,
                                aBinding.ivGift,
                                aFooterIconURL,
                                object : RequestListener<Drawable> {
                                    override fun onLoadFailed(
                                        e: GlideException?,
                                        model: Any?,
                                        target: Target<Drawable>?,
                                        isFirstResource: Boolean
                                    ): Boolean {
                                        aBinding.ivGift.setImageResource(R.drawable.gift)
                                        // Returning true stops Glide's usual failure handling so
                                        // the default gift stays shown.
                                        return true
                                    }

                                    override fun onResourceReady(
                                        resource: Drawable?,
                                        model: Any?,
                                        target: Target<Drawable>?,
                                        dataSource: DataSource?,
                                        isFirstResource: Boolean
                                    ): Boolean {
                                        // Returning false lets the image loader put the loaded
                                        // drawable into the ImageView as usual.
                                        return false
                                    }
                                }
                            )
                        }
                    } else {
                        aBinding.ivGift.setImageResource(R.drawable.gift)
                    }

                }
            }
        }
    }

    /**
     * Function used to set the price text.
     *
     * @param priceText -> Text used to show price
     */

    fun setPriceText(priceText: String?) {
        // A null price leaves the current text unchanged, while an empty string clears it.
        priceText?.let { binding?.tvPrice?.text = priceText }
    }

    /**
     * Function used to set the top-up name text.
     *
     * @param topUpNameText -> Text used to show the package details
     */

    fun setTopUpNameText(topUpNameText: String?) {
        // Same rule as setPriceText: null keeps the shown name.
        topUpNameText?.let { binding?.tvName?.text = topUpNameText }
    }

    /**
     * Function used to set the header background.
     *
     * @param aPackageBackground -> String which needs to be put inside the header background.
     */
    fun setPackageBackground(aPackageBackground: String?) {
        binding?.clHeader?.let { aView -> setViewBackground(aPackageBackground, aView) }
    }

    private fun setViewBackground(aPackageBackground: String?, aView: View) {
        // A null or empty string leaves the header's current background untouched.
        if (!aPackageBackground.isNullOrEmpty()) {
            val backgroundToSet: IntArray =
                if (aPackageBackground.contains("-")) {
                    // For example, "#FF0000-#0000FF" splits into two parsed colors and gives a
                    // gradient from red at the top-left to blue at the bottom-right. Three parts
                    // give three stops.
                    val splitData = aPackageBackground.split("-")
                    splitData.map { Color.parseColor(it) }
                        .toIntArray()
                } else {
                    val backgroundColor: Int = Color.parseColor(aPackageBackground)
                    // A lone color is doubled so the gradient has two stops of the same value,
                    // which draws a flat fill.
                    intArrayOf(backgroundColor, backgroundColor)
                }

            val drawable =
                GradientDrawable(GradientDrawable.Orientation.TL_BR, backgroundToSet)

            // cornerRadii takes x/y pairs in the order top-left, top-right, bottom-right,
            // bottom-left. Here every corner is rounded by 16dp except the bottom-right.
            drawable.cornerRadii =
                floatArrayOf(
                    resources.getDimension(com.selvifen.common.R.dimen._16dp),
                    resources.getDimension(com.selvifen.common.R.dimen._16dp),
                    resources.getDimension(com.selvifen.common.R.dimen._16dp),
                    resources.getDimension(com.selvifen.common.R.dimen._16dp),
                    0f,
                    0f,
                    resources.getDimension(com.selvifen.common.R.dimen._16dp),
                    resources.getDimension(com.selvifen.common.R.dimen._16dp)
                )
            aView.background = drawable
        }
    }

    private fun setBonusBackground(aPackageBackground: String?, aView: View) {
        try {
            // Unlike setViewBackground, an empty string is not filtered here. parseColor then
            // throws, the catch logs it, and the old background stays.
            if (aPackageBackground != null) {
                val backgroundToSet: IntArray =
                    if (aPackageBackground.contains("-")) {
                        val splitData = aPackageBackground.split("-")
                        splitData.map { Color.parseColor(it) }
                            .toIntArray()
                    } else {
                        val backgroundColor: Int = Color.parseColor(aPackageBackground)
                        intArrayOf(backgroundColor, backgroundColor)
                    }

                val drawable =
                    GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, backgroundToSet)
                // Only the last pair, the bottom-left corner, is rounded, so the strip keeps
                // square corners elsewhere.
                drawable.cornerRadii =
                    floatArrayOf(
                        0f,
                        0f,
                        0f,
                        0f,
                        0f,
                        0f,
                        resources.getDimension(com.selvifen.common.R.dimen._16dp),
                        resources.getDimension(com.selvifen.common.R.dimen._16dp)
                    )
                aView.background = drawable
            }
        } catch (aException: Exception) {
            // Any parse failure ends here, so a bad color string never escapes setBonusText.
            TraceUtils.logException(aException)
        }
    }

    fun setSelectedItemBorder() {
        mContext?.let {
            // The selected state uses tick_color for the stroke together with a 2dp width.
            binding?.mainConstraint?.setStrokeColor(ContextCompat.getColor(it, R.color.tick_color))
            // getDimension returns pixels as a float, and toInt truncates them for strokeWidth.
            binding?.mainConstraint?.strokeWidth = (it.resources.getDimension(com.selvifen.common.R.dimen._2dp)).toInt()
            binding?.ivTick?.visibility = View.VISIBLE
        }
    }

    fun setUnSelectedItemBorder(){
        mContext?.let {
            binding?.mainConstraint?.setStrokeColor(ContextCompat.getColor(it, R.color.gray17))
            binding?.mainConstraint?.strokeWidth = (it.resources.getDimension(com.selvifen.common.R.dimen._1dp)).toInt()
            // INVISIBLE hides the tick but keeps its space, so the card's layout does not shift
            // when the selection changes.
            binding?.ivTick?.visibility = View.INVISIBLE
        }
    }

}
