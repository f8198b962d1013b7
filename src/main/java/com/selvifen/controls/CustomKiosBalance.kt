package com.selvifen.controls

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.ixranix.bimatri.databinding.LayoutKiosBalanceBinding
import com.selvifen.modules.kios.model.KiosBalanceData
import com.selvifen.utils.AppUtils

/**
 * Kios balance card: a title, the balance and a top-up button. Without balance data it shows
 * its error row with the reload action.
 */
class CustomKiosBalance @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val mBinding = LayoutKiosBalanceBinding.inflate(LayoutInflater.from(context), this, true)
    private var mKiosBalance = ""
    private var mEventState = ""
    private var mEventCategory = ""

    /** The reload action of the error row and the top-up button report to [listener]. */
    fun setOnclickListener(listener: OnClickListener?) {
        mBinding.tvReload.setOnClickListener(listener)
        mBinding.tvTopup.setOnClickListener(listener)
    }

    fun showTopUpButton(show: Boolean) {
        mBinding.tvTopup.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setTitle(title: String) {
        mBinding.tvTitle.text = title
    }

    fun setPrice(price: String) {
        mBinding.tvCreditPrice.text = price
    }

    /** A null [data] (the balance request failed) shows the error row in place of the balance. */
    fun setKiosBalanceData(data: KiosBalanceData?) {
        val failed = data == null
        mBinding.clError.visibility = if (failed) View.VISIBLE else View.GONE
        mBinding.tvCreditPrice.visibility = if (failed) View.GONE else View.VISIBLE
        data?.let {
            mKiosBalance = it.amount ?: "0"
            setPrice(AppUtils.getAmountWithConversion(mKiosBalance, context))
        }
    }

    /** The balance last bound, as the server sent it. */
    fun getKiosBalance(): String = mKiosBalance

    /** The page state and category the card's clicks are logged under. */
    fun setEvenStateAndCategory(state: String, category: String) {
        mEventState = state
        mEventCategory = category
    }

    fun updateVerticalPadding(left: Int, top: Int, right: Int, bottom: Int) {
        mBinding.root.setPadding(left, top, right, bottom)
    }
}
