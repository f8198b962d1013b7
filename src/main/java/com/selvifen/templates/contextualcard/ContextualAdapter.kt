/*
 * Binds a horizontal list of contextual cards. A single layoutType, shared by the whole adapter,
 * picks the row binding, and onBindViewHolder casts each item to the class that binding expects.
 * Every holder has the default view type, so layoutType must be set before holders are created.
 * Payment reminder cards run a one-second countdown Runnable, kept on their CardHolder and posted
 * to one main-thread Handler. Recycling and detaching cancel it, and re-attaching to the window
 * reposts the visible ones.
 */
package com.selvifen.templates.contextualcard

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import java.text.SimpleDateFormat
import java.util.Locale
import com.selvifen.dataclass.CommercialPackage
import com.selvifen.dataclass.NCItem
import com.selvifen.dataclass.Product
import com.selvifen.datamodels.PlatinumPackages
import com.selvifen.datamodels.SplPackageList
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.modules.emergencyservice.model.ServiceList
import com.selvifen.modules.reloadbalance.model.DenomsItem
import com.selvifen.modules.rewards.model.Campaign
import com.selvifen.modules.rewards.model.Info
import com.selvifen.templates.needatten.model.NeedAttenData
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.utils.AppUtils
import com.selvifen.utils.DateUtils
import com.selvifen.utils.TraceUtils
import com.ixranix.bimatri.databinding.ItemContextualFreeVouchersBinding
import com.ixranix.bimatri.databinding.ItemContextualLifestyleContentsBinding
import com.ixranix.bimatri.databinding.ItemPaymentReminderBinding
import com.ixranix.bimatri.databinding.ItemPlatinumRewardsListingBinding
import com.ixranix.bimatri.databinding.ItemRedeemVoucherTemplateBinding
import com.ixranix.bimatri.databinding.RowBuyPacksGridBinding
import com.ixranix.bimatri.databinding.RowBuyPacksGridPlatinumBinding
import com.ixranix.bimatri.databinding.RowEmergencyContextualListBinding
import com.ixranix.bimatri.databinding.RowRecommendedBinding

/**
 * The cards of the contextual template's horizontal list. [layoutType] names the cards of [items]:
 * 1 packs, 14 platinum family packs, 10 special packages, 2 emergency services, 6 payment reminders
 * (counting down to their expiry; an expired one leaves the list and the need-atten update is called), 7 IMPoin
 * rewards, 8 free vouchers ([info] names the link to all vouchers), 9 lifestyle contents, 12 reload
 * denominations, 13 platinum packages. A card's tap goes to the listener of [setOnClickListener];
 * a platinum package's button also to the item click listener. [mWidth] and [mHeight], when set,
 * size the cards.
 */
class ContextualAdapter(val aContext: Context) : RecyclerView.Adapter<ContextualAdapter.CardHolder>() {

    /**
     * Assigning a new list redraws everything. The star type lets one field hold any card class,
     * but every element must suit layoutType, because each bind branch casts with as and throws
     * ClassCastException otherwise.
     */
    var items: ArrayList<*> = ArrayList<Any>()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * Read only when holders are created, so holders made earlier keep their binding after a
     * change.
     */
    var layoutType: Int = 1
    var defaultPackBg: String = ""
    var defaultFooterBg: String = ""
    var durationAutoBg: Int = -1
    var mWidth: Int = 0
    var mHeight: Int = 0
    /**
     * Read only by free voucher cards, for their link text; until it is set, that text is empty.
     */
    var info: Info? = null

    /**
     * Handed to each card when it is created, so later changes reach only cards created
     * afterwards.
     */
    private var mClickListener: View.OnClickListener? = null
    private var mItemClickListener: OnItemClickListener? = null
    /**
     * Called after a reminder's countdown reaches zero, whether or not the item was still in the
     * list.
     */
    private var mNeedAttenUpdate: (() -> Unit)? = null
    /**
     * One main-thread Handler serves all holders, so ticks can update views, and
     * removeCallbacksAndMessages(null) stops every countdown at once.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    fun setOnClickListener(aClickListener: View.OnClickListener) {
        mClickListener = aClickListener
    }

    fun setItemClickListener(aItemClickListener: OnItemClickListener) {
        mItemClickListener = aItemClickListener
    }

    fun setNeedAttenUpdate(aUpdate: () -> Unit) {
        mNeedAttenUpdate = aUpdate
    }

    class CardHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The tick currently scheduled for this holder, kept so a rebind or a recycle can cancel
         * it.
         */
        var countdown: Runnable? = null
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Chosen by layoutType rather than viewType. Any value not listed here, including 1 and
        // 10, gets the plain pack grid.
        val binding: ViewBinding = when (layoutType) {
            14 -> RowBuyPacksGridPlatinumBinding.inflate(inflater, parent, false)
            2 -> RowEmergencyContextualListBinding.inflate(inflater, parent, false)
            6 -> ItemPaymentReminderBinding.inflate(inflater, parent, false)
            7 -> ItemRedeemVoucherTemplateBinding.inflate(inflater, parent, false)
            8 -> ItemContextualFreeVouchersBinding.inflate(inflater, parent, false)
            9 -> ItemContextualLifestyleContentsBinding.inflate(inflater, parent, false)
            12 -> RowRecommendedBinding.inflate(inflater, parent, false)
            13 -> ItemPlatinumRewardsListingBinding.inflate(inflater, parent, false)
            else -> RowBuyPacksGridBinding.inflate(inflater, parent, false)
        }
        // Cards are resized only when both mWidth and mHeight are positive; otherwise the layout's
        // own size stays.
        if (mWidth > 0 && mHeight > 0) {
            binding.root.layoutParams.width = mWidth
            binding.root.layoutParams.height = mHeight
        }
        binding.root.setOnClickListener(mClickListener)
        return CardHolder(binding)
    }

    override fun onBindViewHolder(holder: CardHolder, position: Int) {
        // The branch is chosen by the holder's binding class, and the item is then cast to the
        // class that layout shows.
        val item = items[position]
        when (val binding = holder.binding) {
            is RowBuyPacksGridBinding -> when (item) {
                is CommercialPackage -> {
                    // A commercial package gets its benefit, its converted price and the default
                    // background. A special package gets only its title as the benefit, and any
                    // other class leaves the card as it was.
                    binding.cclPacks.setShortBenefit(item.commercialAttribute?.shortBenefit)
                    binding.cclPacks.setPriceText(AppUtils.getAmountWithConversion(item.tariff.toString(), aContext))
                    binding.cclPacks.setPackageBackground(defaultPackBg)
                }
                is SplPackageList -> binding.cclPacks.setShortBenefit(item.attributes?.title)
            }
            is RowBuyPacksGridPlatinumBinding -> (item as CommercialPackage).let {
                binding.cclPacks.setShortBenefit(it.commercialAttribute?.shortBenefit)
                binding.cclPacks.setPriceText(AppUtils.getAmountWithConversion(it.tariff.toString(), aContext))
            }
            is RowEmergencyContextualListBinding -> (item as ServiceList).let {
                binding.tvPackageOne.text = it.name
                binding.tvPrice.text = AppUtils.getAmountWithConversion(it.price, aContext)
            }
            is ItemPaymentReminderBinding -> (item as NeedAttenData).let {
                binding.tvTittle.text = it.title
                binding.tvPackage.text = it.productName
                binding.tvTotal.text = AppUtils.getAmountWithConversion(it.price, aContext)
                binding.tvPaymentMethod.text = it.paymentMethod
                AppImageUtils().loadImageResource(aContext, binding.ivLogo, it.productImage) {}
                // Started on every bind, replacing any countdown this holder was running for an
                // earlier item.
                startCountdown(holder, binding, it)
            }
            is ItemRedeemVoucherTemplateBinding -> (item as Product).let {
                binding.tvRedeemVoucherTitle.text = it.productName
                binding.tvPartnerName.text = it.partnerName
                binding.tvRedeemVoucherPoints.text = it.productPoints
                // The placeholder is hidden only when the image loader calls back.
                AppImageUtils().loadImageResource(aContext, binding.ivReedmVoucher, it.imagePath) {
                    binding.shimmerView.stopShimmer()
                    binding.shimmerView.visibility = View.GONE
                }
            }
            is ItemContextualFreeVouchersBinding -> (item as Campaign).let {
                binding.tvVoucherTitle.text = it.title
                binding.tvVoucherClaim.text = info?.voucher_link_title
                binding.tvVoucherAvailable.text = it.availableVouchers?.toString() ?: ""
            }
            is ItemContextualLifestyleContentsBinding -> (item as NCItem).let {
                binding.tvDesc.text = it.title ?: it.name
                AppImageUtils().loadImageResource(aContext, binding.ivImage, it.image) {
                    binding.shimmerViewIcon.stopShimmer()
                    binding.shimmerViewIcon.visibility = View.GONE
                }
            }
            is RowRecommendedBinding -> (item as DenomsItem).let {
                binding.constraintGrid.setShortBenefit(it.productName)
                binding.constraintGrid.setPriceText(AppUtils.getAmountWithConversion(it.normalPrice, aContext))
            }
            is ItemPlatinumRewardsListingBinding -> (item as PlatinumPackages).let {
                binding.tvPackageType.text = it.title
                binding.tvExpiryTime.text = it.description
                // Set on each bind; bindingAdapterPosition is read at tap time, so the position
                // stays current after removals.
                binding.buttonOverlay.setOnClickListener { view ->
                    mItemClickListener?.onItemClick(view, holder.bindingAdapterPosition, it)
                }
                AppImageUtils().loadImageResource(aContext, binding.icoViu, it.icon) {
                    binding.shimmerView.stopShimmer()
                    binding.shimmerView.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Counts the reminder's time down on its card, to its expiresOn (DateUtils.DATE_FORMAT_10); at zero
     * it leaves the list. A reminder whose expiry can't be read shows no countdown.
     */
    private fun startCountdown(holder: CardHolder, aBinding: ItemPaymentReminderBinding, aItem: NeedAttenData) {
        // A rebound holder may still have a tick pending for another item, so that tick is
        // cancelled first.
        holder.countdown?.let { mHandler.removeCallbacks(it) }
        // A parse failure is logged and, like a null result, ends the method with no tick
        // scheduled.
        val expiresAt = try {
            SimpleDateFormat(DateUtils.DATE_FORMAT_10, Locale.getDefault()).parse(aItem.expiresOn)?.time
        } catch (e: Exception) {
            TraceUtils.logException(e)
            null
        } ?: return
        val tick = object : Runnable {
            override fun run() {
                // The remaining time is recomputed from the clock on each tick and written back to
                // the item.
                val left = expiresAt - System.currentTimeMillis()
                aItem.timeInMiliSecond = left
                if (left <= 0L) {
                    // indexOf matches with equals. A missing item (index -1) is left alone, but
                    // the update callback still runs.
                    val index = items.indexOf(aItem)
                    if (index >= 0) {
                        items.removeAt(index)
                        notifyItemRemoved(index)
                    }
                    mNeedAttenUpdate?.invoke()
                    return
                }
                val seconds = left / 1000
                // For example, 3725000 ms left gives 3725 s and shows 01:02:05. Hours don't wrap
                // at 24, so 90000 s shows 25:00:00.
                aBinding.tvTimer.text = String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
                // Each tick reposts itself one second later until the time runs out or it is
                // removed from the Handler.
                mHandler.postDelayed(this, 1000)
            }
        }
        // Stored before posting, so that a recycle, a detach or the next bind can find and cancel
        // it.
        holder.countdown = tick
        mHandler.post(tick)
    }

    override fun onViewRecycled(holder: CardHolder) {
        // Stops a recycled holder's countdown and drops its reference, so the attach listener
        // won't repost it.
        holder.countdown?.let { mHandler.removeCallbacks(it) }
        holder.countdown = null
        super.onViewRecycled(holder)
    }

    /**
     * Watches the RecyclerView's window attachment. On attach, each visible holder's tick is
     * removed and posted again, so only one copy is pending; on detach, every pending tick is
     * dropped.
     */
    private val mCountdownAttach = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            val recyclerView = v as RecyclerView
            for (i in 0 until recyclerView.childCount) {
                (recyclerView.getChildViewHolder(recyclerView.getChildAt(i)) as? CardHolder)?.countdown?.let {
                    mHandler.removeCallbacks(it)
                    mHandler.post(it)
                }
            }
        }

        override fun onViewDetachedFromWindow(v: View) {
            // Holders keep their countdown references, which lets the attach callback restart them
            // later.
            mHandler.removeCallbacksAndMessages(null)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.addOnAttachStateChangeListener(mCountdownAttach)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        recyclerView.removeOnAttachStateChangeListener(mCountdownAttach)
        mHandler.removeCallbacksAndMessages(null)
        super.onDetachedFromRecyclerView(recyclerView)
    }
}
