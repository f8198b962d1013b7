/*
 * Shows a list of description strings, each with either a numbered label or a dot image in front,
 * depending on isNumberBullets. The flag is read at bind time, so setIsNumberTypeBullet must be
 * called before the rows are bound, or followed by a refresh.
 */
package com.selvifen.dialogs.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.uitemplates.BaseAdapter
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.RowPromoLongDescBinding

@StabilityInferred(parameters = 0)
class DialogPromoLongDescAdapter(aContext: Context) : BaseAdapter<String>() {

    /**
     * The adapter defaults to dot bullets.
     */
    private var isNumberBullets = false;
    private var mContext: Context = aContext

    fun setIsNumberTypeBullet(flag: Boolean) {
        isNumberBullets = flag;
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = RowPromoLongDescBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        (holder as ViewHolder).bind(mItems[position], position)
    }

    inner class ViewHolder(private val mBinding: RowPromoLongDescBinding) :
        RecyclerView.ViewHolder(mBinding.root) {

        fun bind(text: String, position: Int) {

            // Each bind sets the visibility of both bullet views, so a recycled row never mixes
            // the two styles.
            if (isNumberBullets) {
                mBinding.tvBullet.visibility = View.VISIBLE;
                mBinding.ivDot.visibility = View.GONE;
                // Numbers start at 1 and follow the adapter position, so position 0 gets a label
                // built from "1" and position 4 one built from "5".
                mBinding.tvBullet.text =
                    mContext.getString(R.string.value_with_dot, (position + 1).toString())
            } else {
                // In non-numbered mode the number is hidden and the dot bullet is shown.
                mBinding.tvBullet.visibility = View.GONE;
                mBinding.ivDot.visibility = View.VISIBLE;
            }
            mBinding.tvDesc.text = text;
        }
    }
}
