/*
 * Builds the rows of a wallet list from VerticalPagerObject items, where each row shows either
 * shimmer placeholders while loading or a filled card with an optional action button. Every row
 * uses the same layout and the same view holder. Clicks on the row, on the button and on
 * flCustomBalance all go to the adapter's shared mClickListener. The position is stored in the
 * clickable views' tags so that the listener can find the item.
 */
package com.selvifen.templates.walletsnothers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.MainActivity
import com.selvifen.datamodels.VerticalPagerObject
import com.selvifen.uitemplates.BaseAdapter
import com.google.android.material.button.MaterialButton
import com.ixranix.bimatri.databinding.ControlWalletWidgetBinding

class WalletNOtherAdapter(var aContext: Context) :
    BaseAdapter<VerticalPagerObject>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ControlWalletWidgetBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // The listener is attached once when the holder is created, because the same views are
        // reused for other positions.
        binding.root.setOnClickListener(mClickListener)
        binding.btAction.setOnClickListener(mClickListener)

        return ViewHolder(binding)
    }

    /**
     * The item is cast to VerticalPagerObject, so mItems must hold only that type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(mItems[position] as VerticalPagerObject, position)
    }

    inner class ViewHolder(val mBinding: ControlWalletWidgetBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        fun bind(
            aItem: VerticalPagerObject,
            aPosition: Int
        ) {
            mBinding.apply {
                // There are two loading cases. If a title is already known, the title and icon
                // show and only shimmers 3 and 4 run. If there is no title, all four shimmers run.
                if (aItem.isLoading) {
                    sflView3.visibility = View.VISIBLE
                    sflView3.startShimmer()
                    sflView4.visibility = View.VISIBLE
                    sflView4.startShimmer()
                    if (aItem.title.isNotEmpty()) {
                        sflView1.visibility = View.GONE
                        sflView2.visibility = View.GONE
                        tvTittle.text = aItem.title
                        ivIcon.setImageResource(aItem.icon)
                        tvPrice.text = ""
                        tvDescription.text = ""
                        // INVISIBLE rather than GONE keeps the button's space, so the card does
                        // not change size when the data arrives.
                        btAction.visibility = View.INVISIBLE
                    } else {
                        sflView1.visibility = View.VISIBLE
                        sflView1.startShimmer()
                        sflView2.visibility = View.VISIBLE
                        sflView2.startShimmer()
                    }
                } else {
                    // All four shimmers are stopped before the data is shown, because a recycled
                    // holder may still be showing a loading state.
                    disableShimmer(this)
                    tvTittle.text = aItem.title
                    ivIcon.setImageResource(aItem.icon)
                    tvPrice.text = aItem.desc
                    tvDescription.text = aItem.msg
                    //buttons
                    btAction.visibility = View.GONE
                    flCustomBalance.setOnClickListener(null)
                    flCustomBalance.isClickable = false
                    aItem.buttonOne?.let {
                        btAction.tag = aPosition
                        btAction.visibility = View.VISIBLE
                        btAction.text = it.text
                        // An icon value of -1 means the button has no icon; any other value is
                        // used as a drawable resource id.
                        btAction.icon = if (it.icon == -1) null
                        else ContextCompat.getDrawable(
                            aContext,
                            it.icon
                        )
                        // Only "right", in any letter case, changes the gravity. Any other value
                        // leaves the gravity as it was.
                        it.iconPosition?.let { ip -> if (ip.equals("right", true)) btAction.iconGravity = MaterialButton.ICON_GRAVITY_TEXT_END }
                        btAction.setTextColor(
                            ContextCompat.getColor(
                                aContext,
                                it.textColor
                            )
                        )
                        // The tint is applied to the existing background drawable, so the button's
                        // own shape is kept.
                        btAction.background.setTint(
                            ContextCompat.getColor(
                                aContext,
                                it.bgColor
                            )
                        )
                        (btAction.context as MainActivity).showReloadRedDot(btAction,flCustomBalance)
                        // The context of btAction must be a MainActivity, otherwise the cast on
                        // the line above throws. The balance area is made clickable only when a
                        // button exists.
                        flCustomBalance.setOnClickListener(mClickListener)
                        flCustomBalance.tag = aPosition
                    }
                }
            }
        }

        private fun disableShimmer(mBinding: ControlWalletWidgetBinding) {
            mBinding.sflView1.stopShimmer()
            mBinding.sflView1.visibility = View.GONE
            mBinding.sflView2.stopShimmer()
            mBinding.sflView2.visibility = View.GONE
            mBinding.sflView3.stopShimmer()
            mBinding.sflView3.visibility = View.GONE
            mBinding.sflView4.stopShimmer()
            mBinding.sflView4.visibility = View.GONE
        }
    }
}
