/*
 * Shows a RecyclerView list of KiosPack cards, each with the pack's denomination, an optional
 * profit amount and a header whose background reflects whether the pack is available. Callers
 * configure the adapter through its setters, such as the default pack background, layout type and
 * item click listener, before items are bound, because each bind reads those fields at that
 * moment. onCreateViewHolder builds one card binding per holder, and onBindViewHolder passes the
 * item to ViewHolderGrid.bind. bind colours the header through handlePackageSelection and
 * setViewBackground, then routes taps on the inner constraint to mItemClickListener.
 */
package com.selvifen.modules.kios.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.controls.databinding.TemplateKiosPackCardBinding
import com.selvifen.modules.kios.model.KiosPack
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.utils.AppUtils
import com.selvifen.utils.TraceUtils
import com.ixranix.bimatri.R

class CreditListAdapter(val mContext: Context) :
    BaseAdapter<KiosPack>() {

    /**
     * Colour string for available pack headers, either one colour or a "start-end" pair, as parsed
     * by setViewBackground.
     */
    private var mDefaultPackBg: String = ""
    private var mDefaultFooterBg: String = ""
    private var mDurationNAutoBorder: Int = Color.WHITE
    var mItemClickListener: OnItemClickListener? = null
    private var mLayoutType = 1

    fun setDurationNAutoBorder(aDurationNAutoBorder: Int) {
        mDurationNAutoBorder = aDurationNAutoBorder
    }

    fun setDefaultPackBg(aDefaultPackBg: String) {
        mDefaultPackBg = aDefaultPackBg
    }

    fun setDefaultFooterBg(aDefaultFooterBg: String) {
        mDefaultFooterBg = aDefaultFooterBg
    }

    fun setOnItemClickListener(aItemClickListener: OnItemClickListener) {
        mItemClickListener = aItemClickListener
    }


    /**
     * Every position gets the same type, mLayoutType, and onCreateViewHolder ignores viewType, so
     * all rows use the same card layout and holder.
     */
    override fun getItemViewType(position: Int): Int {

        return try {
            mLayoutType
        } catch (exception: Exception) {
            TraceUtils.logException(exception)
            1
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        val binding = TemplateKiosPackCardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        binding.root.setOnClickListener(mClickListener)
        return ViewHolderGrid(binding)

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns ViewHolderGrid.
        val viewHolder = holder as ViewHolderGrid
        viewHolder.bind(mItems[position])
    }

    inner class ViewHolderGrid(val binding: TemplateKiosPackCardBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(aPack: KiosPack) {

            binding.apply {
                handlePackageSelection(
                    aPack.isAvailable,mainConstraint,
                    clHeader, constraint
                )
                tvPackage.text = mContext.getString(R.string.pulsa)
                tvProfit.text = mContext.getString(R.string.profit)

                // Formats denom as an amount, then removes every occurrence of the rp string
                // resource so only the number is left.
                tvPackagePrice.text = AppUtils.getAmountWithConversion(
                    aPack.denom, mContext
                ).replace(mContext.resources.getString(com.selvifen.utils.R.string.rp), "")

                // profitPercentage only decides whether the profit label and amount are visible;
                // the amount text itself comes from discountPercentage.
                val profitPercentage = AppUtils.getProfitPercentage(aPack.price.toDouble(),  aPack.salmoDiscountPercentage.toDouble())

                tvProfitPrice.text = AppUtils.getAmountWithConversion(
                    aPack.discountPercentage,mContext)

                // INVISIBLE rather than GONE keeps the space, so cards with and without profit
                // stay the same height.
                tvProfit.visibility = if(profitPercentage.equals("0.0", true)) View.INVISIBLE else View.VISIBLE
                tvProfitPrice.visibility = if(profitPercentage.equals("0.0", true)) View.INVISIBLE else View.VISIBLE

                constraint.setOnClickListener {
                    // absoluteAdapterPosition is read when the tap happens, not at bind time, so
                    // the position reported is current even after items move.
                    mItemClickListener?.onItemClick(
                        it,
                        absoluteAdapterPosition,
                        aPack
                    )
                }
                // Set after the listener because View.setOnClickListener makes the view clickable,
                // which would otherwise leave unavailable packs tappable.
                constraint.isClickable = aPack.isAvailable
            }
        }

    }

    /**
     * Available packs get mDefaultPackBg as the header background, and unavailable ones get the
     * gray colour string resource. Both cases use type 2, which rounds all four corners.
     */
    fun handlePackageSelection(
        isPackAvailable: Boolean,
        mainConstraint: ConstraintLayout,
        clHeader: ConstraintLayout,
        mProfitConstraint: ConstraintLayout
    ) {
        if (isPackAvailable) {
            mProfitConstraint.isClickable = true
            setViewBackground(mDefaultPackBg, clHeader, 2, GradientDrawable.Orientation.TOP_BOTTOM)
        } else {
            setViewBackground(mContext.resources.getString(R.string.package_postpaid_gray), clHeader, 2, GradientDrawable.Orientation.TOP_BOTTOM)
            mProfitConstraint.isClickable = false
        }
    }

    // Background is either a single color or a "start-end" gradient pair
    private fun setViewBackground(
        aPackageBackground: String?,
        aView: View,
        type: Int,
        orientation: GradientDrawable.Orientation
    ) {
        // A null background leaves the view's current background as it is.
        if (aPackageBackground != null) {
            try {
                var startColor = aPackageBackground
                var endColor = aPackageBackground
                // For "#FFFFFF-#000000", the split gives start #FFFFFF and end #000000. A single
                // colour fills both ends, so the gradient becomes a solid fill.
                if (aPackageBackground.contains("-")) {
                    val pack = aPackageBackground.split(Regex("-"))
                    startColor = pack[0]
                    endColor = pack[1]
                }
                val gradientColor = IntArray(2)
                gradientColor[0] = Color.parseColor(startColor)
                gradientColor[1] = Color.parseColor(endColor)
                val gradientDrawable = GradientDrawable(
                    orientation, gradientColor
                )
                // cornerRadii takes x/y pairs for top-left, top-right, bottom-right and
                // bottom-left, so type 1 rounds only the bottom-left corner.
                if (type == 1) {
                    gradientDrawable.cornerRadii = floatArrayOf(
                        0f,
                        0f,
                        0f,
                        0f,
                        0f,
                        0f,
                        mContext.resources.getDimension(com.selvifen.common.R.dimen._16dp),
                        mContext.resources.getDimension(com.selvifen.common.R.dimen._16dp)
                    )
                } else {
                    gradientDrawable.cornerRadii = floatArrayOf(
                        mContext.resources.getDimension(com.selvifen.common.R.dimen._16dp),
                        mContext.resources.getDimension(com.selvifen.common.R.dimen._16dp),
                        mContext.resources.getDimension(com.selvifen.common.R.dimen._16dp),
                        mContext.resources.getDimension(com.selvifen.common.R.dimen._16dp),
                        mContext.resources.getDimension(com.selvifen.common.R.dimen._16dp),
                        mContext.resources.getDimension(com.selvifen.common.R.dimen._16dp),
                        mContext.resources.getDimension(com.selvifen.common.R.dimen._16dp),
                        mContext.resources.getDimension(com.selvifen.common.R.dimen._16dp)
                    )
                }
                aView.background = gradientDrawable

            } catch (exception: Exception) {
                // A colour string that cannot be parsed, or a missing part after the dash, ends up
                // here. It is logged and the background is left unchanged.
                TraceUtils.logException(exception)
            }
        }
    }

    fun setLayoutType(aLayoutType: Int) {
        mLayoutType = aLayoutType
    }


}
