/*
 * Lays out CommercialPackage entries as fixed-size cards with a name, a converted price and an
 * optional top ribbon. Card width and height are computed once from the viewport through
 * JavaUtils, so isRecommendedAdapter must be called before rows are created for its taller height
 * to apply. One shared binding field is overwritten by every inflation and every bind.
 * setTopRibbon writes through that field, so it must run right after bind has pointed the field at
 * the current row.
 */
package com.selvifen.modules.advancepayment.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

import com.selvifen.dataclass.CommercialPackage
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.utils.AppUtils
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.Utils
import com.ixranix.bimatri.databinding.RowAmountListV1Binding

@StabilityInferred(parameters = 0)
class AdvancePaymentAdapterV1(aContext: Context) : BaseAdapter<CommercialPackage>() {

    var mItemClickListener: OnItemClickListener? = null
    var mContext = aContext
    /**
     * Points at the latest row inflated or bound, not at any particular item; reading it before
     * the first inflation throws, since it is lateinit.
     */
    lateinit var binding: RowAmountListV1Binding
    private val javaUtils = JavaUtils()
    /**
     * Computed at construction from 158 and 98 through getSizeByViewport. These sizes are applied
     * to every root inflated in onCreateViewHolder.
     */
    private var mCommonWidth = javaUtils.getSizeByViewport(158, mContext)
    private var mCommonHeight = javaUtils.getSizeByViewport(98, mContext)
    private var isRecommendedAdapter = false

    /**
     * Only the height is raised, to the size computed from 118. The width keeps its 158-based
     * value, and rows already inflated keep their old height.
     */
    fun isRecommendedAdapter(aRecommended: Boolean) {
        this.isRecommendedAdapter = aRecommended
        mCommonHeight = javaUtils.getSizeByViewport(118, mContext)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        binding = RowAmountListV1Binding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        val binding = binding
        // The root has layoutParams here because it was inflated against the parent, so width and
        // height can be set directly.
        binding.root.layoutParams.width = mCommonWidth
        binding.root.layoutParams.height = mCommonHeight
        this.binding.root.setOnClickListener(mClickListener)
        return ViewHolder(this.binding)
    }

    fun setOnItemClickListener(aItemClickListener: OnItemClickListener?) {
        mItemClickListener = aItemClickListener
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder
        viewHolder.bind(mItems[position])
    }

    inner class ViewHolder(val binding: RowAmountListV1Binding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(commercialPackageData: CommercialPackage) {
            // Points the shared field at this row, so the setTopRibbon calls below write to it and
            // not to whichever row was inflated last.
            this@AdvancePaymentAdapterV1.binding = binding
            binding.root.setOnClickListener {
                mItemClickListener?.onItemClick(
                    binding.root, absoluteAdapterPosition, commercialPackageData
                )
            }

            binding.tvProductName.text =
                commercialPackageData.packageName?.let { Utils().fetchDecimalFormatter(it) }
            setTopRibbon(commercialPackageData.packageRibbon)
            // In recommended lists the badge is applied after packageRibbon. A non-empty badge
            // replaces the ribbon text, while an empty one leaves the packageRibbon text in place.
            if (isRecommendedAdapter) {
                setTopRibbon(commercialPackageData.badge)
            }
            val amountWithConversion = AppUtils.getAmountWithConversion(
                commercialPackageData.tariff.toString(), mContext
            )
            binding.tvPrice.text = amountWithConversion
        }
    }

    /**
     * Null or empty text leaves the ribbon as it was. It writes through the adapter's binding
     * field, which holds the most recently inflated or bound row.
     */
    fun setTopRibbon(topText: String?) {
        if (!topText.isNullOrEmpty()) {
            binding.tvPackRibbon.apply {
                text = topText
                visibility = View.VISIBLE
            }
        }
    }
}
