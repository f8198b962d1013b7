/*
 * Renders RewardObject items as reward cards, each with a title, a description, an icon, a
 * background and a loading shimmer. Colours arrive as colour resource IDs that ContextCompat
 * resolves, and the value -1 on any of them means "keep what the layout already has". The icon may
 * be a drawable resource ID or a string image path, and the background may be a two-colour
 * gradient or a single solid colour. bind applies every field from one RewardObject, so the same
 * card can switch between a loading state and a loaded state when its item changes.
 */
package com.selvifen.templates.rewards

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.selvifen.common.R
import com.selvifen.dataclass.RewardObject
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.uitemplates.databinding.ControlRewardWidgetBinding
import com.selvifen.utils.TraceUtils

class AccountRewardsAdapter(mContext: Context) : BaseAdapter<RewardObject>() {
    var mContext: Context = mContext
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ControlRewardWidgetBinding.inflate(LayoutInflater.from(parent.context),
            parent, false)
        // The shared mClickListener from BaseAdapter is wired to the card root through the
        // instrumentation wrapper.
        InstrumentationCallbacks.setOnClickListenerCalled(binding.root, mClickListener)
        binding.root.layoutParams.height = mHeight
        binding.root.layoutParams.width = mWidth
        val viewHolder = ViewHolder(binding)
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder
        viewHolder.bind(mItems[position])
    }

    inner class ViewHolder(val mBinding: ControlRewardWidgetBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        fun bind(rewardObject: RewardObject) {
            mBinding.tvTittle.text = rewardObject.title
            // Any value other than -1 is looked up as a colour resource, not used as a raw ARGB
            // value.
            if (rewardObject.titleTextColor != -1) {
                mBinding.tvTittle.setTextColor(ContextCompat.getColor(mContext,
                    rewardObject.titleTextColor))
            }
            mBinding.tvDesc.text = rewardObject.description
            if (rewardObject.descTextColor != -1) {
                mBinding.tvDesc.setTextColor(ContextCompat.getColor(mContext,
                    rewardObject.descTextColor))
            }
            setImage(mBinding.ivImpoin, rewardObject.icon)
            setBackground(rewardObject.background, mBinding.clRewards)
            // The shimmer shows only while the item reports isLoading, and it is hidden otherwise.
            mBinding.sflRewards.visibility =
                if (rewardObject.isLoading) View.VISIBLE else View.GONE
        }
    }

    /**
     * The pair holds colour resource IDs, first then second. If the second is not -1, a
     * top-to-bottom gradient with 12dp corners is built. Otherwise a first that is not -1 becomes
     * a plain colour. For example, Pair(a, -1) gives a solid a, while null or both -1 leave the
     * background unchanged. Any exception, such as an unknown resource ID, is logged and the
     * background stays as it was.
     */
    private fun setBackground(aPackageBackground: Pair<Int, Int>?, aView: View) {
        try {
            if (aPackageBackground != null) {
                val mColor1 = aPackageBackground.first
                val mColor2 = aPackageBackground.second
                if (mColor2 != -1) {
                    val colors = intArrayOf(ContextCompat.getColor(mContext, mColor1),
                        ContextCompat.getColor(mContext, mColor2))
                    val gradientDrawable =
                        GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
                    // Only the gradient path gets rounded corners. setBackgroundColor on the solid
                    // path has no radius.
                    gradientDrawable.cornerRadius = mContext.resources
                        .getDimension(R.dimen._12dp)
                    aView.background = gradientDrawable
                } else if (mColor1 != -1) {
                    aView.setBackgroundColor(ContextCompat.getColor(mContext,
                        mColor1))
                }
            }
        } catch (ex: java.lang.Exception) {
            TraceUtils.logException(ex)
        }
    }

    /**
     * An Int is a drawable resource ID, and -1 clears the image through setImageResource(0). A
     * String is loaded through AppImageUtils with no listener. Any other value, including null,
     * leaves the image untouched.
     */
    private fun setImage(aImageView: AppCompatImageView, aImage: Any?) {
        if (aImage is Int) {
            val aResId = aImage
            if (aResId == -1) {
                aImageView.setImageResource(0)
                return
            } else if (aResId != -1) {
                aImageView.setImageResource(aResId)
            }
        } else if (aImage is String) {
            val mImageUtils = AppImageUtils()
            mImageUtils.loadImageResource(mContext, aImageView, aImage, null)
        }
    }

}
