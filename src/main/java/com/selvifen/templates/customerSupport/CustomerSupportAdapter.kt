/*
 * Binds customer support cards, each a text line and an image, for a RecyclerView. The owning
 * template sets mWidth, mHeight, the image height and the click listener before items are shown.
 * onCreateViewHolder applies these to each new row, so changing them later affects only rows
 * created afterwards. bind styles the banner title and starts an image load whose Glide callbacks
 * stop the shimmer placeholder.
 */
package com.selvifen.templates.customerSupport

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.dataclass.BannerInfo
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.uitemplates.R
import com.selvifen.utils.SpannableUtils
import com.selvifen.utils.TraceUtils
import com.ixranix.bimatri.databinding.ItemCustomerSupportBinding

class CustomerSupportAdapter(aContext: Context) : BaseAdapter<BannerInfo>() {

    private var mContext: Context = aContext
    /**
     * Until setImageHeight is called the image height stays -1, which is the value Android uses
     * for MATCH_PARENT in layout params.
     */
    private var mImageHeight: Int = -1

    fun setImageHeight(aImageHeight: Int) {
        mImageHeight = aImageHeight
    }

    /**
     * Creates the view holder with the help of view binding for each item view.
     *
     * @param parent The view group for the item.
     * @param viewType The view-type we are passing as an argument.
     * @return the ViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val binding = ItemCustomerSupportBinding.inflate(LayoutInflater.from(context), parent, false)
        // Every row shares the same listener; the click handler works out which item was tapped
        // from the clicked view.
        binding.root.setOnClickListener(mClickListener)
        binding.root.layoutParams.width = mWidth
        binding.root.layoutParams.height = mHeight

        binding.ivPersonalise.layoutParams.width = mWidth
        binding.ivPersonalise.layoutParams.height = mImageHeight
        return ViewHolder(binding)
    }

    /**
     * Binds the view holder according to the item position.
     *
     * @param holder The customized ViewHolder.
     * @param position The position of the item view.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(position)
    }

    inner class ViewHolder(val mBinding: ItemCustomerSupportBinding) : RecyclerView.ViewHolder(mBinding.root) {

        fun bind(position: Int) {
            mBinding.shimmerView.visibility = View.GONE
            // Each "<br>" in the title becomes a line break, so "Need<br>help" shows on two lines.
            val bannerInfo = mItems[position] as BannerInfo
            SpannableUtils().setOoredoHeavyTextSpanStyle(
                mContext, mBinding.tvText, bannerInfo.title.replace("<br>", "\n"), "",
                R.color.black_template
            )
            AppImageUtils().loadImageResource(
                mContext, mBinding.ivPersonalise, bannerInfo.src,
                object : RequestListener<Drawable> {
                    // Returning false lets Glide continue with its normal failure handling of the
                    // target; the shimmer is stopped but its visibility is not changed here.
                    override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        e?.let { TraceUtils.logException(it) }
                        mBinding.shimmerView.stopShimmer()
                        return false
                    }

                    // Returning false lets Glide set the drawable on the view itself, after the
                    // shimmer has been hidden.
                    override fun onResourceReady(resource: Drawable?, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        mBinding.shimmerView.stopShimmer()
                        mBinding.shimmerView.visibility = View.GONE
                        return false
                    }
                })
        }
    }
}
