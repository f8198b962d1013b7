/*
 * Shows KiosPack top-up denominations as rows. Each row has a gradient header holding the amount,
 * the pack name in the price slot, and an optional bonus line. bind fills a row from the pack and
 * the stored default background, and it sizes the name and gift areas according to whether the
 * pack has a positive bonus. setViewBackground turns a single color or a dash-separated color pair
 * into a rounded GradientDrawable. Clicks on a row's main area go to the listener set with
 * setOnItemClickListener, along with the pack and its position.
 */
package com.selvifen.modules.kios.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.common.R
import com.selvifen.modules.kios.model.KiosPack
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.utils.AppUtils
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.TraceUtils
import com.ixranix.bimatri.databinding.RowTopupListBinding

/***************************************************************************************************
 * TopUpListAdapter.kt - Displays the list of kios top-up denominations.*
 ***************************************************************************************************/

class TopUpListAdapter(val mContext: Context) : BaseAdapter<KiosPack>() {
    var mItemClickListener: OnItemClickListener? = null
    private var mDefaultPackBg = ""
    private var mDefaultFooterBg = ""
    private var mDurationNAutoBorder = -1

    fun setOnItemClickListener(aItemClickListener: OnItemClickListener?) {
        mItemClickListener = aItemClickListener
    }

    fun setDefaultPackBg(aDefaultPackBg: String) {
        mDefaultPackBg = aDefaultPackBg
    }

    fun setDefaultFooterBg(aDefaultFooterBg: String) {
        mDefaultFooterBg = aDefaultFooterBg
    }

    inner class ViewHolder(
        val mBinding: RowTopupListBinding
    ) : RecyclerView.ViewHolder(mBinding.root) {
        fun bind(aPack: KiosPack) {
            mBinding.apply {
                // Rebuilt on every bind from mDefaultPackBg, so a background set with
                // setDefaultPackBg applies to rows bound afterwards.
                setViewBackground(mDefaultPackBg, tvName, 2, GradientDrawable.Orientation.TOP_BOTTOM)
                // The text of the rp string resource is removed from the converted amount, so the
                // header keeps only the rest of the formatted amount.
                tvName.text = AppUtils.getAmountWithConversion(aPack.denom, mContext).replace(mContext.resources.getString(com.selvifen.utils.R.string.rp),"")
                tvPrice.text = aPack.name
                clPrice.layoutParams.height = JavaUtils().getSizeByViewport(40,mContext)

                // discountprice is read as a number. An empty, absent or non-numeric value counts
                // as no bonus.
                if ((aPack.discountprice?.toDoubleOrNull() ?: 0.0) > 0) {
                    tvBonus.text = aPack.discountprice
                    // With a bonus the name area shrinks to 56 viewport units and the gift strip
                    // collapses to zero. Without one the name grows to 88 units and the gift strip
                    // gets a fixed 8 pixels that is not scaled by viewport.
                    tvName.layoutParams.height = JavaUtils().getSizeByViewport(56,mContext)
                    llTopupGift.layoutParams.height =0
                } else {
                    tvName.layoutParams.height = JavaUtils().getSizeByViewport(88,mContext)
                    llTopupGift.layoutParams.height = 8
                }
                // The position is read when the row is clicked, so it follows later item moves.
                mainConstraint.setOnClickListener {
                    mItemClickListener?.onItemClick(it, absoluteAdapterPosition, aPack)
                }
            }
        }
    }

    /**
     * Builds a two-color gradient for aView from a color string. Example: "#FF0000-#0000FF" runs
     * from red at the start of the orientation to blue at its end, while a single "#FF0000" is
     * used for both ends and gives a flat fill. Only the first two dashed parts are used. A null
     * string leaves the view unchanged. A color that Color.parseColor rejects, or a missing second
     * color, throws; the exception is logged and the previous background stays.
     */
    private fun setViewBackground(
            aPackageBackground: String?,
            aView: View,
            type: Int,  //1 rounds only the bottom-left corner, otherwise all corners but bottom-right
            orientation: GradientDrawable.Orientation
    ) {
        aPackageBackground?.let {
            try {
                val colorArray: IntArray? = if (it.contains("-")) {
                    val tempPackageColor = it.split("-")
                    intArrayOf(Color.parseColor(tempPackageColor[0]), Color.parseColor(tempPackageColor[1]))
                } else intArrayOf(Color.parseColor(it), Color.parseColor(it))

                val gradientDrawable = GradientDrawable(orientation, colorArray)
                // cornerRadii holds x and y radii for top-left, top-right, bottom-right and
                // bottom-left in that order, each pair either 16dp or 0.
                if (type == 1)
                    gradientDrawable.cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, mContext.resources.getDimension(R.dimen._16dp), mContext.resources.getDimension(R.dimen._16dp))
                else
                    gradientDrawable.cornerRadii = floatArrayOf(mContext.resources.getDimension(R.dimen._16dp), mContext.resources.getDimension(R.dimen._16dp), mContext.resources.getDimension(R.dimen._16dp), mContext.resources.getDimension(R.dimen._16dp), 0f, 0f, mContext.resources.getDimension(R.dimen._16dp), mContext.resources.getDimension(R.dimen._16dp))
                aView.background = gradientDrawable

            } catch (e: Exception) {
                TraceUtils.logException(e)
            }
        }
    }


    /**
     * Every row uses the same binding, so viewType is not consulted.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RowTopupListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        binding.root.setOnClickListener(mClickListener)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(mItems[position])
    }
}
