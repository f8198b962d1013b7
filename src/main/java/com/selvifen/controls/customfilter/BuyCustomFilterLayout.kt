/*
 * Compound filter tab that inflates its own layout and switches between three looks: active, with
 * a count on a red bordered background and a white icon and label; reset, with a gray border; and
 * disabled, in lighter gray. Each state method sets count visibility, background, icon tint and
 * label color together, so the latest call wins and no method reads the current state. Every
 * constructor creates the binding in init, so the state methods work only after construction.
 */
package com.selvifen.controls.customfilter

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.selvifen.controls.R
import com.selvifen.controls.databinding.BuyCustomFilterTabBinding

class BuyCustomFilterLayout : LinearLayout {

    /**
     * Nullable, and the styling blocks below run only inside mContext?.let, so they are skipped
     * while it is null.
     */
    var mContext: Context? = null
    lateinit var binding: BuyCustomFilterTabBinding

    constructor(ctx: Context) : super(ctx) {
        init(ctx)
    }

    constructor(ctx: Context, styleAttribute: Int) : super(ctx, null, styleAttribute) {
        init(ctx)
    }

    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs) {
        init(ctx)
    }

    fun init(context: Context) {
        mContext = context
        binding = BuyCustomFilterTabBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * The count is shown as plain text, so 3 becomes "3"; there is no range check, and zero or
     * negative values are shown as given.
     */
    fun setCount(count: Int) {
        binding.tvFilterCount.visibility = VISIBLE
        binding.tvFilterCount.text = count.toString()
        mContext?.let {
            binding.rlFilter.background =
                ContextCompat.getDrawable(it, R.drawable.tab_filter_solid_red_border)
            binding.ivFilter.setTint(R.color.white)
            binding.tvFilter.setTextColor(ContextCompat.getColor(context, R.color.white))
        }
    }

    /**
     * Does nothing when isReset is false; when true, it hides the count and restores the gray
     * border, icon tint and label color.
     */
    fun resetFilter(isReset: Boolean) {
        if (isReset) {
            binding.tvFilterCount.visibility = GONE
            mContext?.let {
                binding.rlFilter.background =
                    ContextCompat.getDrawable(it, R.drawable.tab_filter_gray_border)
                binding.ivFilter.setTint(R.color.ff505050)
                binding.tvFilter.setTextColor(ContextCompat.getColor(context, R.color.ff505050))
            }
        }
    }

    /**
     * Builds a tint list from one resolved color, so every drawable state gets that same color.
     */
    fun AppCompatImageView.setTint(@ColorRes colorRes: Int) {
        ImageViewCompat.setImageTintList(
            this,
            ColorStateList.valueOf(ContextCompat.getColor(this.context, colorRes))
        )
    }

    /**
     * Hides the count and applies the disabled drawable and light gray colors; it changes only the
     * look and does not touch the view's enabled state.
     */
    fun disableFilter() {
        binding.tvFilterCount.visibility = GONE
        mContext?.let {
            binding.rlFilter.background =
                ContextCompat.getDrawable(it, R.drawable.tab_ebeaea_stroke_solid)
            binding.ivFilter.setTint(R.color.gray_B9B9B9)
            binding.tvFilter.setTextColor(ContextCompat.getColor(context, R.color.gray_B9B9B9))
        }
    }
}
