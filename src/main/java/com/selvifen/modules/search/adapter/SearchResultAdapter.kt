/*
 * Binds a list of CommercialPackage items into RecyclerView rows inflated from
 * RowSearchLayoutBinding. Each row shows an image, tariff, localized short description, name,
 * duration, renewal type, footer text and discount. onCreateViewHolder stores the parent's context
 * in mContext, and bind casts it to MainActivity for the quota and language checks, so the list
 * must be shown inside that activity. Row clicks go to the listener given to
 * setOnItemClickListener, if one is set.
 */
package com.selvifen.modules.search.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.MainActivity
import com.selvifen.dataclass.CommercialAttribute
import com.selvifen.dataclass.CommercialPackage
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.utils.AppUtils
import com.selvifen.utils.JavaUtils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.RowSearchLayoutBinding
import kotlin.math.roundToInt

class SearchResultAdapter : BaseAdapter<CommercialPackage>() {
    /**
     * Replaced on every onCreateViewHolder call. While it is null, bind skips the image and tariff
     * block.
     */
    private var mContext: Context? = null
    private var mItemClickListener: OnItemClickListener? = null
    fun setOnItemClickListener(aItemClickListener: OnItemClickListener) {
        mItemClickListener = aItemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        mContext = parent.context
        val viewHolder = RowSearchLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(viewHolder)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(position)
    }

    inner class ViewHolder(val binding: RowSearchLayoutBinding) :
            RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            val cp = mItems[position]

            val context = mContext
            if (context != null) {
                // Under low quota the image is hidden and data1's margins are zeroed so the text
                // takes the image's place. Otherwise the image is loaded from
                // packageHighlightImage.
                if (!(mContext as MainActivity).isLowQuota()) {
                    val appImageUtils = AppImageUtils()
                    appImageUtils.loadImageResource(mContext, binding.sivImage, cp.packageHighlightImage, null)
                } else {
                    binding.sivImage.visibility = View.GONE
                    val params: ViewGroup.MarginLayoutParams = binding.data1.layoutParams as ViewGroup.MarginLayoutParams
                    params.setMargins(0, 0, 0, 0)
                    binding.data1.layoutParams = params
                }
                binding.apply {
                    tvTariffValue.text = AppUtils.getAmountWithConversion(cp.tariff.toString(), context)
                }
            }

            // Stays empty unless the activity's lowercased language id is "en" or "id". Any other
            // language leaves the description blank.
            var recommendationShortDesc = ""

            cp.commercialAttribute?.let { commercialAttribute: CommercialAttribute ->
                when ((mContext as MainActivity).mLanguageId.lowercase()) {
                    "en" -> {
                        recommendationShortDesc = commercialAttribute.recommendationShortDescEn ?: ""
                    }
                    "id" -> {
                        recommendationShortDesc = commercialAttribute.recommendationShortDescId ?: ""
                    }
                }
            }

            binding.data1.text = recommendationShortDesc

            // A blank description collapses data1 to zero height instead of hiding it, so the view
            // keeps its place in the layout.
            binding.data1.layoutParams.height = when (recommendationShortDesc.trim().isEmpty()) {
                true -> 0
                false -> ViewGroup.LayoutParams.WRAP_CONTENT
            }

            binding.apply {
                data2.text = cp.packageName

                val autoRenew = cp.commercialAttribute?.autoRenew
                binding.tvDuration.text = cp.commercialAttribute?.durationMonth ?: ""
                data3LL.visibility = View.VISIBLE
                // Matching ignores case: "1" or "1.0" shows the auto-renew label, and "0" or "0.0"
                // shows the one-time label. Any other value, including null, hides the label. If
                // durationMonth is also empty, the whole data3LL group is hidden.
                when {
                    "1.0".equals(autoRenew, true) || "1".equals(autoRenew, true) -> {
                        tvAutoRenew.text = (mContext?.getString(R.string.autorenew) ?: "")
                        tvAutoRenew.visibility = View.VISIBLE

                    }

                    "0.0".equals(autoRenew, true) || "0".equals(autoRenew, true) -> {
                        tvAutoRenew.text = (mContext?.getString(R.string.onetime) ?: "")
                        tvAutoRenew.visibility = View.VISIBLE
                    }

                    else -> {
                        tvAutoRenew.visibility = View.GONE

                        if (TextUtils.isEmpty(cp.commercialAttribute?.durationMonth))
                            data3LL.visibility = View.GONE
                    }
                }

                when {
                    // With no duration text, the dot drawn before the renewal label is removed
                    // along with its padding. Otherwise the grey dot is drawn with padding scaled
                    // from 5 by getSizeByViewport.
                    tvDuration.text.trim().isEmpty() -> {
                        tvAutoRenew.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                        tvAutoRenew.compoundDrawablePadding = 0
                        tvDuration.visibility = View.GONE
                    }
                    else -> {
                        // When it is not blank
                        tvAutoRenew.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_dot_grey, 0, 0, 0
                        )
                        mContext?.let {
                            tvAutoRenew.compoundDrawablePadding =
                                JavaUtils().getSizeByViewport(5, it)
                        }
                        tvDuration.visibility = View.VISIBLE
                    }
                }

                if (!TextUtils.isEmpty(cp.packageFooterDesc)) {
                    data4.text = cp.packageFooterDesc
                    data4.visibility = View.VISIBLE
                } else data4.visibility = View.GONE

                // Example: originalTariff 50000 and tariff 40000 give (10000 / 50000) * 100 = 20,
                // shown as "20%". The result is also written back into cp.discountPercentage. When
                // the original price is equal or lower, both discount views are hidden.
                if (cp.originalTariff > cp.tariff) {
                    cp.discountPercentage =
                        "${(((cp.originalTariff - cp.tariff) / cp.originalTariff) * 100).roundToInt()}" + "%"
                    tvDiscountPercentage.text = cp.discountPercentage
                    tvDiscountValue.text = mContext?.let { AppUtils.getAmountWithConversion(cp.originalTariff.toString(), mContext = it) }
                    tvDiscountPercentage.visibility = View.VISIBLE
                    tvDiscountValue.visibility = View.VISIBLE
                } else {
                    tvDiscountPercentage.visibility = View.GONE
                    tvDiscountValue.visibility = View.GONE
                }

                // The listener is read at click time, so one set after binding still gets clicks.
                // The position passed is the one captured when the row was bound.
                clView.setOnClickListener {
                    if (mItemClickListener != null) mItemClickListener!!.onItemClick(it, position, cp)
                }

                // The divider is hidden only on the last row, so no line appears under the final
                // package.
                if (items.size - 1 == position) dividerPackage.visibility = View.GONE
                else dividerPackage.visibility = View.VISIBLE
            }
        }
    }
}
