/*
 * A LinearLayout that inflates its view binding into itself and offers setters for a title, price,
 * ribbon, bonus strip and image. Every constructor runs init, and init must finish before any
 * setter is called, because each setter reads the lateinit binding. The title and price setters
 * keep the old text on null. The ribbon and bonus setters hide their views on null or empty text.
 * A String image is loaded through AppImageUtils, and its listener stops and hides the shimmer
 * sfl1 when the load succeeds or fails.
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

import androidx.compose.runtime.internal.StabilityInferred

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.common.R
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.utils.TraceUtils
import com.ixranix.bimatri.databinding.BuyGamesEntrListV2LayoutBinding

@StabilityInferred(parameters = 0)
class BuyGamesEntertainmentListV2Layout : LinearLayout {
    /**
     * Set in init and passed to AppImageUtils when a URL image loads.
     */
    var mContext: Context? = null
    lateinit var binding: BuyGamesEntrListV2LayoutBinding
    var mOnClickListener: OnClickListener? = null

    constructor(ctx: Context) : super(ctx) {
        init(ctx)
    }

    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs) {
        init(ctx)
    }

    constructor(ctx: Context, styleAttribute: Int): super (ctx, null, styleAttribute) {
        init(ctx)
    }

    fun init(context: Context) {
        mContext = context
        val inflater = LayoutInflater.from(context)
        // Passing true attaches the inflated views as children of this layout.
        binding = BuyGamesEntrListV2LayoutBinding.inflate(inflater, this, true)
    }

    fun setTitle(description: String?) {
        // A null value keeps the current title, but an empty string clears it.
        if (description != null)
            binding.tvTitle.text = description
    }

    fun setPriceText(priceText: String?){
        if (priceText != null)
            binding.tvPrice.text = priceText
    }
    fun setColor(color: Int){
        // This takes a resolved colour int, not a resource id.
        binding.tvPrice.setTextColor(color)
    }
    fun setActionClickListener(listener: OnClickListener) {
        mOnClickListener = listener
    }

    fun setImage(res: Any?) {
        if (res is String) {
            val imageUrl = (res as String?)!!
            TraceUtils.logE("image url", imageUrl)
            val appImageUtils = AppImageUtils()
            // The shimmer keeps running until one of the two callbacks below fires.
            appImageUtils.loadImageResource(mContext, binding.ivEntertainment, imageUrl, object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                   binding.sfl1.let {
                       it.stopShimmer()
                       it.visibility = View.GONE
                   }
                    // Returning false lets Glide pass the failure on to the target's own handling.
                    return false
                }

                override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                   binding.sfl1.let {
                       it.stopShimmer()
                       it.visibility = View.GONE
                   }
                    // Returning false lets Glide set the drawable on the ImageView itself.
                    return false
                }
            })
        } else if (res is Int) {
            // On this path the drawable is set directly and sfl1 is left as it is.
            binding.ivEntertainment.setImageResource(res)
        }
    }
    fun setRibbon(aRibbon: String?){
        if(aRibbon.isNullOrEmpty()){
            binding.tvPackRibbon.visibility = GONE
        }else{
            binding.tvPackRibbon.text = aRibbon
            binding.tvPackRibbon.visibility = VISIBLE

        }

    }
    fun setBonusText(bonusText: String?, bonusBackgroundColor: String) {
        // The colour string is parsed only when there is bonus text to show.
        if (bonusText != null && bonusText.isNotEmpty()) {
            binding.constraintLayout2.visibility = View.VISIBLE
            binding.tvPackageData.text = bonusText
            setBonusBackground(bonusBackgroundColor, binding.constraintLayout2)
        } else {
            binding.constraintLayout2.visibility = View.GONE
        }
    }

    // A hyphen-separated colour list becomes a gradient; a single colour fills the whole background.
    private fun setBonusBackground(aPackageBackground: String, aView: View) {
        try {
            // "#FF0000-#0000FF" gives two stops, red to blue from left to right. A single
            // "#FF0000" is doubled into two equal stops, which gives a flat fill.
            var colors = if(aPackageBackground.contains("-")){
                aPackageBackground.split("-").toTypedArray().map { Color.parseColor(it) }.toIntArray()
            }else{
                val color = Color.parseColor(aPackageBackground)
                intArrayOf(color,color)
            }

            val drawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
            // The eight values are x/y pairs for the top-left, top-right, bottom-right and
            // bottom-left corners, so only the bottom-left corner gets a 16dp radius.
            drawable.cornerRadii = floatArrayOf(
                0f, 0f, 0f, 0f, 0f, 0f, resources.getDimension(
                    R.dimen._16dp), resources.getDimension(R.dimen._16dp)
            )
            aView.background = drawable
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }
    fun setImageWidth(aWidth:Int){
        // The same size goes to the image and the shimmer, so the placeholder covers exactly the
        // image's area.
        binding.ivEntertainment.layoutParams.width = aWidth
        binding.sfl1.layoutParams.width = aWidth
    }
    fun setImageHeight(aHeight:Int){
        binding.ivEntertainment.layoutParams.height = aHeight
        binding.sfl1.layoutParams.height = aHeight
    }
}
