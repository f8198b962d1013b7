/*
 * Binds paged Product vouchers into fixed-size cards showing name, point price, optional cost,
 * struck-through original points, a stock bar and an image with a shimmer placeholder. The Paging
 * library supplies rows through getItem. PassengerListDiffCallback matches rows by product name
 * and passes the changed Product as a payload, which the three-argument onBindViewHolder binds
 * directly. Sizes, colours and ImPoinUtils are built once from the constructor's context and
 * shared by every holder. When aTireLevel is non-empty and a product's tier list doesn't contain
 * it, the card is greyed, locked and given one tinted chip per listed tier.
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
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.extensions.invisible
import com.selvifen.extensions.visible
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.modules.rewards.impoin.model.Product
import com.selvifen.modules.rewards.utils.ImPoinUtils
import com.selvifen.utils.AppUtils
import com.selvifen.utils.JavaUtils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.ImpoinLockedRowTierlevelBinding
import com.ixranix.bimatri.databinding.ItemImpoinVouchersBinding
import java.util.ArrayList
import java.util.Locale

class IMPoinPaginationAdapter(
    var mContext: Context,
    val aTireLevel: String = ""
) :
    PagingDataAdapter<Product, IMPoinPaginationAdapter.PassengerViewHolder>(
        PassengerListDiffCallback()
    ) {
    /**
     * setItems stores the caller's list reference here. Paged rows are read through getItem, not
     * from this list.
     */
    var mItems: MutableList<Product> = ArrayList()
    /**
     * onCreateViewHolder reads this once per holder for the card root, while bind reads it on
     * every bind for cvVoucher. Set it before rows are created so roots get it too.
     */
    var mClickListener: View.OnClickListener? = null
    /**
     * These sizes are computed once at construction and applied as pixel layout params to every
     * created row.
     */
    private var mImageHeight = JavaUtils().getSizeByViewport(83, mContext)
    private var mImageWidth = JavaUtils().getSizeByViewport(156, mContext)
    private var mWidth = JavaUtils().getSizeByViewport(156, mContext)
    private var mHeight = JavaUtils().getSizeByViewport(232, mContext)
    private var mIMPoinUtils = ImPoinUtils(mContext)
    private var mBlack17 = ContextCompat.getColor(mContext, R.color.black17)
    private var mGray12 = ContextCompat.getColor(mContext, R.color.gray12)

    inner class PassengerViewHolder(val mBinding: ItemImpoinVouchersBinding) :
        RecyclerView.ViewHolder(mBinding.root) {

        fun bind(data: Product) {
            // This is kept so the locked branch below can raise the same title margin from 8dp to
            // 11dp.
            val mLayoutParams = mBinding.tvVoucherTitle.layoutParams as ViewGroup.MarginLayoutParams
            // Every visual property the locked branch changes is reset here first. Recycled
            // holders may still carry a previous row's lock, grey text or tier chips.
            mLayoutParams.setMargins(0, mContext.resources.getDimension(com.selvifen.common.R.dimen._8dp).toInt(), 0, 0)
            mBinding.tvVoucherClaim.setTextColor(mBlack17)
            mBinding.tvVoucherTitle.setTextColor(mBlack17)
            mBinding.tvVoucherAvailable.setTextColor(mBlack17)
            mBinding.tvProductCost.visibility = View.GONE
            mBinding.tvDiscount.visibility = View.GONE
            mBinding.flLock.visibility = View.GONE
            // Clearing the chip container stops tier chips from piling up when a holder is
            // rebound.
            mBinding.llLockTierLevelTwo.removeAllViews()
            mBinding.llLockTierLevelTwo.visibility = View.GONE
            // The Product is stored as the card's tag, so the shared click listener can tell which
            // voucher was tapped.
            mBinding.cvVoucher.tag = data
            mBinding.cvVoucher.setOnClickListener(mClickListener)
            mBinding.tvVoucherTitle.text = data.productname
            // An initial stock of 0 or -1 hides the availability info
            val isStockInfinite = (data.initialStock == 0 || data.initialStock == -1)
            if (isStockInfinite) {
                mBinding.tvVoucherAvailable.invisible()
                mBinding.progressVoucher.invisible()
            } else if (!isStockInfinite) {
                mBinding.tvVoucherAvailable.visible()
                mBinding.progressVoucher.visible()
            }
            // A null initialStock gives a max of 0. Example: initialStock 100 with stock -1 fills
            // the bar to 100/100, and stock 40 shows 40/100.
            mBinding.progressVoucher.max = data.initialStock ?: 0
            if (data.stock == -1)
                mBinding.progressVoucher.setProgressCompat(data.initialStock ?: 0, true)
            else
                mBinding.progressVoucher.setProgressCompat(data.stock ?: 0, true)
            // Colouring of the bar and availability text is left to ImPoinUtils, which also
            // receives the product and image view.
            mIMPoinUtils.setProgressColor(
                mContext, mBinding.progressVoucher, mBinding.tvVoucherAvailable, data, mBinding.ivAllVoucher
            )
            data.productCost?.let {
                // A blank cost is skipped. A cost such as "0" still sets the text, but the view
                // stays GONE from the reset above because only values above 0 are made visible.
                if (it.trim().length > 0) {
                    mBinding.tvProductCost.text = mContext.getString(
                        R.string.amount_balance, AppUtils.getAmountWithConversion(it, mContext)
                    )
                    if (it.toDouble() > 0) mBinding.tvProductCost.visible()
                }
            }
            data.originalProductPoints?.let {
                val aItemPoint: String = AppUtils.fetchDecimalFormatter(it)
                mBinding.tvDiscount.text =
                    aItemPoint + " " + mContext.resources.getString(R.string.poin)
                // The struck-through original price appears only when it is positive and above the
                // current price. A missing current price counts as 0. Example: original 500 and
                // current 300 shows "500 poin" struck through, while 300 and 300 keeps it hidden.
                if (it.toInt() > 0 && it.toInt() > (data.productpoints?.toInt() ?: 0))
                    mBinding.tvDiscount.visible()
                mBinding.tvDiscount.paintFlags =
                    mBinding.tvDiscount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
            // A null productpoints leaves only a space before the unit string.
            val aItemPoint: String = data.productpoints?.let { AppUtils.fetchDecimalFormatter(it) } ?: ""
            mBinding.tvVoucherClaim.text =
                aItemPoint + " " + mContext.resources.getString(R.string.poin)
            val appImageUtils = AppImageUtils()

            appImageUtils.loadImageResourceRounderBottomCorner(
                mContext, mBinding.ivAllVoucher, data.imagepath,
                object : RequestListener<Drawable> {
                    // On failure the shimmer stops but stays visible. Returning false lets Glide
                    // continue its default failure handling.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        mBinding.shimmerViewIcon.stopShimmer()
                        return false
                    }

                    // On success the shimmer is stopped and removed. Returning false lets Glide
                    // set the drawable on the target as usual.
                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        mBinding.shimmerViewIcon.stopShimmer()
                        mBinding.shimmerViewIcon.visibility = View.GONE
                        return false
                    }
                },
                0f, mContext.resources.getDimension(com.selvifen.common.R.dimen._16dp), 0f, 0f
            )
            data.tierLevel?.let { aTierLevels ->
                if (aTierLevels.lowercase().isEmpty() || data.expired) return@let
                if (aTireLevel.isNotEmpty()) {
                    // Lock the voucher when the user's tier is not among the allowed ones
                    if (!aTierLevels.lowercase().contains(aTireLevel.lowercase())) {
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
                        // When locked, the stock bar is hidden. The availability text is forced
                        // visible and shows the locked message in place of stock.
                        mBinding.progressVoucher.visibility = View.INVISIBLE
                        mBinding.tvVoucherAvailable.visibility = View.VISIBLE
                        mBinding.tvVoucherAvailable.text = mContext.resources.getString(R.string.naoyt)
                        mBinding.tvVoucherAvailable.setTextColor(mGray12)
                        // Each comma-separated entry becomes its own chip. The chip colour uses
                        // the trimmed, lowercased entry, while the label shows the entry as
                        // written, including any spaces.
                        val aSplitTierLevels = aTierLevels.split(",")
                        if (aSplitTierLevels.isNotEmpty()) {
                            for (aTierLevel in aSplitTierLevels) {
                                val aTierBackgroundColor =
                                    when (aTierLevel.trim().lowercase(Locale.ROOT)) {
                                        "platinum" -> R.color.platinum
                                        "gold" -> R.color.gold
                                        "silver" -> R.color.impoin_c2_silver
                                        "red" -> R.color.impoin_c2_red
                                        else -> R.color.impoin_c2_red
                                    }

                                // Chips are inflated without a parent, so they take the
                                // container's default layout params.
                                val aBinding =
                                    ImpoinLockedRowTierlevelBinding.inflate(
                                        LayoutInflater.from(
                                            mContext
                                        )
                                    )
                                aBinding.ivImage.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, aTierBackgroundColor)))
                                aBinding.tvTierName.text = aTierLevel
                                mBinding.llLockTierLevelTwo.visibility = View.VISIBLE
                                mBinding.llLockTierLevelTwo.addView(aBinding.root)
                            }
                        }
                    }
                }
            }

        }

    }

    /**
     * Null items, such as paging placeholders, are skipped, so the holder keeps whatever it showed
     * before.
     */
    override fun onBindViewHolder(holder: PassengerViewHolder, position: Int) {
        val item = getItem(position)
        item?.let {
            holder.bind(it)
        }
    }

    override fun onBindViewHolder(
        holder: PassengerViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payload, super routes to the two-argument overload above. Otherwise the first
        // payload is the new Product from getChangePayload and is bound directly.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            holder.bind(payloads[0] as Product)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PassengerViewHolder {
        val binding =
            ItemImpoinVouchersBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The root and its image card get the fixed sizes computed at construction. The lock
        // overlay height matches the image height so it covers the picture.
        binding.root.setOnClickListener(mClickListener)
        binding.root.layoutParams.width = mWidth
        binding.root.layoutParams.height = mHeight
        binding.cvAllVoucher.layoutParams.height = mImageHeight
        binding.cvAllVoucher.layoutParams.width = mImageWidth
        binding.llLock.layoutParams.height = mImageHeight
        return PassengerViewHolder(binding)
    }

    fun setItems(aItems: ArrayList<Product>) {
        mItems = aItems
    }

    fun getItems(): List<Product> {
        return mItems
    }

    fun setOnClickListener(aClickListener: View.OnClickListener) {
        mClickListener = aClickListener
    }

    /**
     * Rows are the same item when product names match ignoring case. Contents are compared with
     * Product equality.
     */
    class PassengerListDiffCallback : DiffUtil.ItemCallback<Product>() {
        override fun areItemsTheSame(oldItem: Product, newItem: Product): Boolean {
            return oldItem.productname.equals(newItem.productname, true)
        }

        override fun areContentsTheSame(oldItem: Product, newItem: Product): Boolean {
            return oldItem == newItem
        }

        override fun getChangePayload(oldItem: Product, newItem: Product): Any? {
            // A changed product is sent as its own payload. This lets onBindViewHolder rebind from
            // it without another getItem lookup.
            return if (oldItem != newItem) {
                newItem
            } else {
                super.getChangePayload(oldItem, newItem)
            }
        }
    }

}
