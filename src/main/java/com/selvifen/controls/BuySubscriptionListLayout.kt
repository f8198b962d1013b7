/*
 * A list row view that inflates its own binding into itself and offers setters that write a title,
 * a price, discount text and an image into the bound child views. Every constructor runs init
 * first, so the lateinit binding exists before any setter can touch it. Taps on the like icon
 * reach this view's onClick, which passes them to the single listener stored by
 * setActionClickListener. The discount setters only ever set VISIBLE, and nothing here hides those
 * views again.
 */
package com.selvifen.controls

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.utils.TraceUtils
import com.ixranix.bimatri.databinding.BuySubscriptionListLayoutBinding

class BuySubscriptionListLayout : LinearLayout, View.OnClickListener {

    lateinit var binding: BuySubscriptionListLayoutBinding
    private var mOnClickListener: OnClickListener? = null
    private var mContext: Context? = null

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
        // Passing true attaches the inflated views as children of this LinearLayout, so no
        // separate addView call is needed.
        binding = BuySubscriptionListLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        // This view is registered as the icon's listener so that onClick can forward the tap to
        // mOnClickListener.
        binding.ivLike.setOnClickListener(this)
    }

    fun setLikeIcon(alikeIcon: Int) {
        binding.ivLike.setImageResource(alikeIcon)
    }

    fun setCardBackground(background: Int) {
        binding.constraint.setBackgroundResource(background)
    }

    /**
     * A null argument leaves the previous title in place instead of clearing it.
     */
    fun setTitle(description: String?) {
        description?.let {
            binding.tvTitle.text = description
        }
    }

    fun setPriceText(priceText: String?) {
        priceText?.let {
            binding.tvPrice.text = it
        }
    }

    fun setDiscountText(discountText: String) {
        binding.tvDiscount.text = discountText
        binding.tvDiscount.visibility = VISIBLE

    }

    fun setDiscountPriceText(discountPriceText: String?) {
        binding.tvDiscardPrice.text = discountPriceText
        binding.tvDiscardPrice.visibility = VISIBLE
        // OR-ing keeps the existing paint flags and adds strike-through, so calling this again
        // changes nothing further.
        binding.tvDiscardPrice.paintFlags =
            binding.tvDiscardPrice.paintFlags or
                    Paint.STRIKE_THRU_TEXT_FLAG
    }

    fun setActionClickListener(l: OnClickListener) {
        mOnClickListener = l
    }

    /**
     * A String is treated as an image URL and loaded through AppImageUtils, and an Int is treated
     * as a drawable resource id; any other value, including null, leaves the icon unchanged.
     */
    fun setImage(res: Any?) {
        when (res) {
            is String -> {
                TraceUtils.logE("image url", res)
                AppImageUtils().loadImageResource(mContext, binding.ivIcon, res, null)
            }
            is Int -> {
                binding.ivIcon.setImageResource(res)
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivLike -> {
                // The outer listener receives the icon view rather than v; if no listener has been
                // set, the tap is ignored.
                mOnClickListener?.onClick(binding.ivLike)
            }
        }
    }
}
