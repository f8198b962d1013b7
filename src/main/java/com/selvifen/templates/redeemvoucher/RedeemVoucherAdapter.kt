/*
 * A RecyclerView adapter that shows vouchers as cards with a title, a formatted points label and
 * an image that loads in the background. onCreateViewHolder sizes each card from the mWidth and
 * mHeight held by BaseAdapter, and sets the image area to a height that is computed once per
 * adapter. bind fills the text from a Product and starts a shimmer placeholder. It then hands the
 * image to AppImageUtils with a Glide RequestListener, and the listener hides the shimmer on
 * success or only stops it on failure.
 */
package com.selvifen.templates.redeemvoucher

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.dataclass.Product
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.uitemplates.R
import com.selvifen.utils.AppUtils
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.TraceUtils
import com.ixranix.bimatri.databinding.ItemRedeemVoucherTemplateBinding

class RedeemVoucherAdapter<T>(aContext: Context) : BaseAdapter<T>() {
    var mContext = aContext
    /**
     * Computed once from the base size 83 through getSizeByViewport, so every card of this adapter
     * gets the same image-area height.
     */
    val mImageHeight =JavaUtils().getSizeByViewport(83, mContext)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemRedeemVoucherTemplateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.root.layoutParams.width = mWidth
        binding.root.layoutParams.height = mHeight
        // The click handler, mClickListener from BaseAdapter, is attached to the whole card
        // through the AppDynamics instrumentation wrapper.
        InstrumentationCallbacks.setOnClickListenerCalled(binding.root,mClickListener)
        val layoutParam=binding.constraintLayout4.layoutParams
        // This overrides whatever height the layout gives constraintLayout4.
        layoutParam.height=mImageHeight
        val viewHolder = ViewHolder(binding)
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as RedeemVoucherAdapter<T>.ViewHolder).bind(position)
    }

    inner class ViewHolder(val mBinding: ItemRedeemVoucherTemplateBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        fun bind(position: Int) {
            // Only Product items are bound, and any other item leaves the row's views as they
            // already are.
            if (mItems[position] is Product) {
                with(mItems[position] as Product) {
                    mBinding.tvRedeemVoucherTitle.text = productName
                    mBinding.tvRedeemVoucherPoints.text =
                        mContext.getString(R.string.replace_points,
                            AppUtils.fetchDecimalFormatter(productPoints))
                    // The shimmer is made visible again on every bind, because a recycled row may
                    // have had it hidden by an earlier successful load.
                    mBinding.shimmerView.visibility = View.VISIBLE
                    mBinding.shimmerView.startShimmer()
                    AppImageUtils().loadImageResource(mContext,
                        mBinding.ivReedmVoucher,
                        imagePath,
                        object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any,
                                target: Target<Drawable>,
                                isFirstResource: Boolean,
                            ): Boolean {
                                e?.let { TraceUtils.logException(it) }
                                // On failure the shimmer stops animating but stays visible as a
                                // static placeholder. Returning false lets Glide carry on with its
                                // own failure handling on the target.
                                mBinding.shimmerView.stopShimmer()
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable?,
                                model: Any,
                                target: Target<Drawable>,
                                dataSource: DataSource,
                                isFirstResource: Boolean,
                            ): Boolean {
                                // Returning false lets Glide put the drawable into ivReedmVoucher
                                // once the shimmer is gone.
                                mBinding.shimmerView.stopShimmer()
                                mBinding.shimmerView.visibility = View.GONE
                                return false
                            }

                        })

                }
            }
        }
    }
}
