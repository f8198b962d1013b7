/*
 * Binds a list of Product vouchers into RecyclerView cells, or into shimmer placeholders,
 * depending on one adapter-wide layout type. A caller sets the type through setLayoutType and the
 * user's tier data through setIMPoinData. getItemViewType returns that type for every position,
 * onCreateViewHolder inflates the matching binding and sizes it from mWidth, mHeight and the
 * viewport-scaled image size, and onBindViewHolder dispatches on mLayoutType again. Each voucher
 * bind first resets the margin and colors, then fills stock progress, cost, struck-through
 * original points and claim points, starts the image load, and finally applies or clears a tier
 * lock overlay.
 */
package com.selvifen.modules.rewards.impoin.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.extensions.gone
import com.selvifen.extensions.invisible
import com.selvifen.extensions.visible
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.modules.myim3.model.ImPointData
import com.selvifen.modules.rewards.impoin.model.Product
import com.selvifen.modules.rewards.utils.ImPoinUtils
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.utils.AppUtils
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.TraceUtils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.ImpoinLockedRowTierlevelBinding
import com.ixranix.bimatri.databinding.ItemImpoinVouchersBinding
import com.ixranix.bimatri.databinding.RowImpoinCardShimmerBinding
import com.ixranix.dynamicstrings.AppStrings
import java.util.Locale

class IMPoinAdapter(aContext: Context) : BaseAdapter<Product>() {

    //Attributes
    private var mImageWidth = 0
    private var mImageHeight = 0
    private var mContext: Context
    /**
     * The user's point data; while it is null or has an empty tierLevel, no voucher is shown
     * locked.
     */
    private var mIMPoinData: ImPointData? = null
    private var mIMPoinUtils: ImPoinUtils
    private var mBlack17: Int = 0
    private var mGray12: Int = 0
    /**
     * 1 selects voucher cells and 2 selects shimmer cells; it is public and is also set through
     * setLayoutType.
     */
    var mLayoutType = 1

    init {
        this.mContext = aContext
        // The image card size is computed once per adapter here and applied to cvAllVoucher and
        // llLock in onCreateViewHolder, not on each bind.
        this.mImageHeight = JavaUtils().getSizeByViewport(83, aContext)
        this.mImageWidth = JavaUtils().getSizeByViewport(156, aContext)
        this.mIMPoinUtils = ImPoinUtils(aContext)
        this.mBlack17 = ContextCompat.getColor(mContext, R.color.black17)
        this.mGray12 = ContextCompat.getColor(mContext, R.color.gray12)

    }

    /**
     * View holder for an IM poin voucher cell
     */
    inner class ViewHolder(private val mBinding: ItemImpoinVouchersBinding) :
        RecyclerView.ViewHolder(mBinding.root) {

        /**
         * Used to bind data
         */
        fun bind(position: Int) {
            val product = mItems.get(position)
            // Holders are recycled, so the title margin and text colors are reset to their
            // unlocked values on every bind; the lock branch below may raise the margin to 11dp
            // and switch the colors to gray.
            val mLayoutParams = mBinding.tvVoucherTitle.layoutParams as ViewGroup.MarginLayoutParams
            mLayoutParams.setMargins(
                0,
                mContext.resources.getDimension(com.selvifen.common.R.dimen._8dp).toInt(),
                0,
                0
            )
            mBinding.tvVoucherClaim.setTextColor(mBlack17)
            mBinding.tvVoucherTitle.setTextColor(mBlack17)
            mBinding.tvVoucherAvailable.setTextColor(mBlack17)
            // The product is stored as the card's tag, so the shared click listener can read which
            // voucher was tapped.
            mBinding.cvVoucher.tag = product
            mBinding.cvVoucher.setOnClickListener(mClickListener)
            mBinding.tvVoucherTitle.text = product.productname
            var outOfStock = false
            // An initial stock of 0 or -1 counts as out of stock and hides the availability text
            // and the bar; a null initial stock does not.
            if (product.initialStock == 0 || product.initialStock == -1) {
                outOfStock = true
            }
            if (outOfStock) {
                mBinding.tvVoucherAvailable.invisible()
                mBinding.progressVoucher.invisible()
            } else {
                mBinding.tvVoucherAvailable.visible()
                mBinding.progressVoucher.visible()
            }
            // The bar spans 0..initialStock. A stock of -1 fills it to initialStock, so
            // initialStock 50 with stock -1 shows 50/50, while stock 20 shows 20/50. Null values
            // become 0.
            mBinding.progressVoucher.max = product.initialStock ?: 0
            if (product.stock == -1) {
                mBinding.progressVoucher.setProgressCompat(product.initialStock ?: 0, true)
            } else {
                mBinding.progressVoucher.setProgressCompat(product.stock ?: 0, true)
            }
            mIMPoinUtils.setProgressColor(
                mContext,
                mBinding.progressVoucher,
                mBinding.tvVoucherAvailable,
                product, mBinding.ivAllVoucher
            )

            // The cost is shown only when it is a non-blank string with a positive value. A blank
            // cost hides the view.
            if (!product.productCost.isNullOrEmpty() && !product.productCost?.trim().isNullOrEmpty()) {
                mBinding.tvProductCost.text = mContext.getString(
                    R.string.amount_balance,
                    AppUtils.getAmountWithConversion(product.productCost, mContext)
                )
                if (product.productCost?.toDouble()!! > 0) {
                    mBinding.tvProductCost.visible()
                } else {
                    mBinding.tvProductCost.gone()
                }
            } else {
                mBinding.tvProductCost.gone()
            }
            if (!product.originalProductPoints.isNullOrEmpty()
                && !product.originalProductPoints?.trim()
                    ?.isNullOrEmpty()!!
            ) {
                // The struck-through original points are shown only when they are positive and
                // above the current points, with null productpoints treated as 0. Original "500"
                // against productpoints "300" is shown; "300" against "300" is hidden.
                val originalProductPoints =
                    AppUtils.fetchDecimalFormatter(product.originalProductPoints)
                mBinding.tvDiscount.text =
                    "$originalProductPoints ${mContext.resources.getString(R.string.poin)}"
                if ((product.originalProductPoints?.toInt()!! > 0) && (product.originalProductPoints?.toInt()!! > (product.productpoints?.toInt()
                        ?: 0))
                ) {
                    mBinding.tvDiscount.visible()
                } else {
                    mBinding.tvDiscount.gone()
                }
                mBinding.tvDiscount.paintFlags =
                    mBinding.tvDiscount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
            // Null points leave an empty number in front of the unit text.
            val productPoints = if (product.productpoints != null) {
                AppUtils.fetchDecimalFormatter(product.productpoints)
            } else {
                ""
            }
            mBinding.tvVoucherClaim.text =
                "$productPoints ${
                    AppStrings.getInstance()
                        .getString(mContext, "poin1", R.string.poin1)
                }"
            // The shimmer over the image stops on both outcomes but is hidden only on success, so
            // a failed load leaves the stopped shimmer in place. Returning false from each
            // callback leaves Glide's default handling of the target unchanged.
            AppImageUtils().loadImageResourceRounderBottomCorner(
                mContext,
                mBinding.ivAllVoucher,
                product.imagepath,
                object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable?>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        mBinding.shimmerViewIcon.stopShimmer()
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable?>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        with(mBinding.shimmerViewIcon) {
                            stopShimmer()
                            visibility = View.GONE
                        }
                        return false
                    }
                },
                0f,
                mContext.resources.getDimension(com.selvifen.common.R.dimen._16dp),
                0f, 0f
            )

            // A voucher is locked when it is not expired, both tiers are non-empty, and the
            // product's lowercased tier list does not contain the user's tier as a substring. For
            // example, product "Gold,Platinum" is unlocked for user "gold" and locked for user
            // "Silver". A null mIMPoinData never locks a voucher.
            if (product.tierLevel?.lowercase(Locale.ROOT)?.isNotEmpty() == true && !product.expired &&
                mIMPoinData?.tierLevel?.isNotEmpty() == true &&
                product.tierLevel?.lowercase(Locale.ROOT)
                    ?.contains(mIMPoinData?.tierLevel.toString().lowercase(Locale.ROOT)) == false
            ) {
                mLayoutParams.setMargins(
                    0,
                    mContext.resources.getDimension(com.selvifen.common.R.dimen._11dp).toInt(),
                    0,
                    0
                )
                mBinding.tvVoucherTitle.setTextColor(mGray12)
                mBinding.tvVoucherClaim.setTextColor(mGray12)
                mBinding.tvVoucherAvailable.setTextColor(mGray12)
                mBinding.flLock.visibility = View.VISIBLE
                // The lock state swaps the bar for the availability text, which shows a fixed
                // string; this overrides the out-of-stock hiding above.
                mBinding.progressVoucher.visibility = View.INVISIBLE
                mBinding.tvVoucherAvailable.visibility = View.VISIBLE
                mBinding.tvVoucherAvailable.text =
                    mContext.resources.getString(R.string.naoyt)
                mBinding.tvVoucherAvailable.setTextColor(mGray12)
                // Each comma-separated tier gets its own tinted row in llLockTierLevelTwo.
                val tierLevelData = product.tierLevel?.split(",")
                // Drop tier rows left over from an earlier bind of this holder
                mBinding.llLockTierLevelTwo.removeAllViews()
                //Add the imageView & textView dynamically
                when {
                    tierLevelData?.isNotEmpty() == true -> {
                        tierLevelData!!.forEach {
                            var imageTint = 0
                            // Matching uses the trimmed, lowercase name, and unknown names fall
                            // back to the red tint. The row label shows the untrimmed piece as
                            // given, so "Gold, Platinum" labels the second row " Platinum".
                            when (it.trim().lowercase(Locale.ROOT)) {
                                "silver" -> imageTint =
                                    R.color.impoin_c2_silver

                                "red" -> imageTint =
                                    R.color.impoin_c2_red

                                "gold" -> imageTint =
                                    R.color.gold

                                "platinum" -> imageTint =
                                    R.color.platinum

                                else -> imageTint =
                                    R.color.impoin_c2_red
                            }
                            // The row is inflated without a parent, so addView gives it the
                            // container's default layout params.
                            val layoutParams = ImpoinLockedRowTierlevelBinding.inflate(
                                LayoutInflater.from(mContext)
                            )
                            layoutParams.ivImage.imageTintList =
                                ColorStateList.valueOf(
                                    ContextCompat.getColor(
                                        mContext,
                                        imageTint
                                    )
                                )
                            layoutParams.tvTierName.text = it
                            mBinding.llLockTierLevelTwo.visibility = View.VISIBLE
                            mBinding.llLockTierLevelTwo.addView(layoutParams.root)
                        }
                    }
                }
            } else {
                // Unlocked rows clear the tier views and hide the lock overlay, which undoes any
                // lock left from an earlier bind of a recycled holder.
                mBinding.flLock.visibility = View.GONE
                mBinding.llLockTierLevelTwo.removeAllViews()
                mBinding.llLockTierLevelTwo.visibility = View.GONE
            }

        }
    }

    /**
     * View holder for the IM poin shimmer placeholder cell
     */
    inner class ViewHolderShimmer(val binding: RowImpoinCardShimmerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            val impoinHsv = binding.impoinHsv
        }
    }

    /**
     * Only later binds read this value; it does not notify the adapter, so rows already on screen
     * keep their lock state until they are rebound.
     */
    fun setIMPoinData(data: ImPointData) {
        this.mIMPoinData = data
    }

    /**
     * The type changes for all positions at once; existing holders keep the binding they were
     * created with.
     */
    fun setLayoutType(aLayoutType: Int) {
        mLayoutType = aLayoutType
    }

    /**
     * Used to get the view type
     */
    override fun getItemViewType(position: Int): Int {
        // Every position gets the same type, so the list shows either all voucher cells or all
        // shimmer cells.
        return try {
            mLayoutType
        } catch (e: Exception) {
            TraceUtils.logException(e)
            1
        }
    }

    /**
     * Used to create the view holder on basis of the view type
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any type other than 1 produces a shimmer holder, sized to the same mWidth and mHeight as
        // a voucher cell.
        return if (viewType == 1) {
            val binding = ItemImpoinVouchersBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            binding.root.setOnClickListener(mClickListener)
            binding.root.layoutParams.width = mWidth
            binding.root.layoutParams.height = mHeight
            binding.cvAllVoucher.layoutParams.height = mImageHeight
            binding.cvAllVoucher.layoutParams.width = mImageWidth
            binding.llLock.layoutParams.height = mImageHeight
            ViewHolder(binding)
        } else {
            val viewBinding = RowImpoinCardShimmerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            viewBinding.root.layoutParams.width = mWidth
            viewBinding.root.layoutParams.height = mHeight
            ViewHolderShimmer(viewBinding)
        }
    }

    /**
     * Used to bind the view holder on basis of the view type
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatch reads mLayoutType rather than the holder's own view type; a value other than 1
        // or 2 binds nothing.
        if (mLayoutType == 1) {
            (holder as ViewHolder).bind(position)
        } else if (mLayoutType == 2) {
            (holder as ViewHolderShimmer).bind()
        }
    }
}
