/*
 * Binds a RecyclerView list of pack cards, one per ListDataClass item, from that item's
 * packListData. bind resets the recycled card, decides whether the pack is near its end date and
 * sorts its quotas by benefit type. Voice quotas go to a nested two-column grid. Data, SMS and
 * credit quotas each go through setPackDetails, which fills one summary row and its progress bar.
 * The isSubscriptionList flag changes the expiry styling, the labels and the add card, and bind
 * reads it as it runs. Clicks on the menu, add and info views go to onItemClickListener along with
 * the position and packListData.
 */
package com.selvifen.modules.activepacks.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selvifen.controls.CustomTextView
import com.selvifen.datamodels.Quota
import com.selvifen.modules.activepacks.model.ListDataClass
import com.selvifen.modules.buy.adapter.PackDetailsRVAdapter
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.utils.AppUtils
import com.selvifen.utils.DateUtils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.PackageCardDetailsLayoutBinding
import com.ixranix.bimatri.databinding.RowPackageCardLayoutBinding
import com.ixranix.dynamicstrings.AppStrings

import java.util.ArrayList

import kotlin.math.abs

/**
 * Uses the constructor context for inflation, strings, colors and drawables, and renders every
 * item with the same card layout.
 */
class UserActivePackV2Adapter(val context: Context) : BaseAdapter<ListDataClass>() {

    /**
     * Lambdas set in bind read this field when a click happens, so the listener can be set after
     * rows are bound; while it is null, those clicks do nothing.
     */
    var onItemClickListener: OnItemClickListener? = null
    /**
     * Set either directly or through isSubscriptionList(Boolean); rows already bound keep the look
     * they had until they are bound again.
     */
    var isSubscriptionList: Boolean = false

    /**
     * These codes are passed as packType to setPackDetails, where they choose how the amounts are
     * formatted.
     */
    val quotaPack = 1
    val smsPack = 2
    val creditPack = 3

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // There is only one view type, so viewType is ignored and every holder is this adapter's
        // ViewHolder.
        val view = PackageCardDetailsLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(view)
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates ViewHolder instances.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(position)
    }

    fun setItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    fun isSubscriptionList(isSubscription: Boolean) {
        this.isSubscriptionList = isSubscription
    }

    /**
     * Fills one summary row inside a card from a list of quotas of one kind. mBinding is the whole
     * card and is used only for its shared expandable panel. packType picks the number format, and
     * showMoreDetails together with isSubscriptionList decides whether the row's toggle is shown.
     */
    fun setPackDetails(
        mBinding: PackageCardDetailsLayoutBinding,
        list: ArrayList<Quota>,
        progressColor: Int,
        rowItemBinding: RowPackageCardLayoutBinding,
        mIcon: Int,
        quotaName: String,
        quotaResourceName: Int,
        showMoreDetails: Boolean,
        packType: Int
    ) {
        rowItemBinding.tvQuotaName.text = AppStrings.getInstance()
            .getString(context, quotaName, quotaResourceName)
        rowItemBinding.tvQuotaName.setCompoundDrawablesWithIntrinsicBounds(
            mIcon,
            0,
            0,
            0,
        )
        var initialAmount = 0.toLong()
        var remainingAmount = 0.toLong()
        var unit = ""
        // Only quotas with show equal to "on" and addToTotal set are added to the totals, but unit
        // is taken from the last quota in the list whatever its flags. An empty list leaves both
        // totals at 0 and unit at "".
        list.forEach { quota ->
            if (quota.show == "on" && quota.addToTotal) {
                remainingAmount += quota.remainingQuota
                initialAmount += quota.initialQuota
            }
            unit = quota.quotaUnit
        }

        // If packType matches none of the three codes, the row's value texts keep whatever they
        // last showed.
        if(packType==quotaPack) {
            rowItemBinding.tvInitialValue.text =
                context.resources?.getString(
                    R.string.quota_value,
                    AppUtils.convertBytesToReadableFormat(initialAmount, unit)
                )
            rowItemBinding.tvRemainingValue.text =
                AppUtils.convertBytesToReadableFormat(remainingAmount, unit)
        }

        else if(packType==smsPack){
            // Both values use the two_replacements string, with "/" as the first argument for the
            // initial amount and an empty string for the remaining amount.
            rowItemBinding.tvInitialValue.text = context.getString(R.string.two_replacements,"/",initialAmount.toString())
            rowItemBinding.tvRemainingValue.text = context.getString(R.string.two_replacements,"",remainingAmount.toString())
        }

        else if(packType==creditPack){
            // Credit amounts are passed to AppUtils.fetchFormatter as strings before they go into
            // the same two_replacements pattern.
            rowItemBinding.tvInitialValue.text = context.getString(R.string.two_replacements,"/",AppUtils.fetchFormatter(initialAmount.toString()))
            rowItemBinding.tvRemainingValue.text = context.getString(R.string.two_replacements,"",AppUtils.fetchFormatter(remainingAmount.toString()))
        }

        // The bar's max is the initial total and its progress the remaining amount, so it shows
        // what is left, both divided alike only when too large for the bar.
        val divisor = maxOf(initialAmount, remainingAmount) / Int.MAX_VALUE + 1
        // For example, an initial total of 5,000,000,000 and a remaining 3,000,000,000 give a
        // divisor of 5,000,000,000 / 2,147,483,647 + 1 = 3, so max is 1,666,666,666 and progress
        // is 1,000,000,000. Any values up to Int.MAX_VALUE give a divisor of 1.
        rowItemBinding.pbProgress.max = (initialAmount / divisor).toInt()
        rowItemBinding.pbProgress.progress = (remainingAmount / divisor).toInt()
        // progressColor is a color resource id, so it is resolved to a color value here.
        rowItemBinding.pbProgress.setIndicatorColor(
            ContextCompat.getColor(context, progressColor)
        )
        // This only makes the bar visible when the total is positive. A zero total hides it.
        if (initialAmount > 0) {
            rowItemBinding.pbProgress.visibility = View.VISIBLE
        } else {
            rowItemBinding.pbProgress.visibility = View.GONE
        }

        //show details only for Quota pack
        if (showMoreDetails && !isSubscriptionList && list.size > 0) {
            rowItemBinding.tvMoreDetails.visibility = View.VISIBLE
            rowItemBinding.ivArrow.visibility = View.VISIBLE
        } else {
            rowItemBinding.tvMoreDetails.visibility = View.GONE
            rowItemBinding.ivArrow.visibility = View.GONE
        }
        // The text and icon are reset on every call because a recycled row may still show the
        // expanded state of an earlier card.
        rowItemBinding.tvMoreDetails.text = context.getString(R.string.more_details)
        rowItemBinding.ivArrow.setImageResource(R.drawable.ic_arrow_forward)
        // Opens or closes the card's llMoreDetails panel, which bind fills with the data rows, and
        // switches this row's label and arrow to match.
        rowItemBinding.tvMoreDetails.setOnClickListener {
            if (mBinding.llMoreDetails.visibility == View.VISIBLE) {
                mBinding.llMoreDetails.visibility = View.GONE
                rowItemBinding.tvMoreDetails.text = context.getString(R.string.more_details)
                rowItemBinding.ivArrow.setImageResource(R.drawable.ic_arrow_forward)
            } else {
                mBinding.llMoreDetails.visibility = View.VISIBLE
                rowItemBinding.tvMoreDetails.text = context.getString(R.string.closing_details)
                rowItemBinding.ivArrow.setImageResource(R.drawable.ic_arrow_downward)
            }
        }


    }


    inner class ViewHolder(val binding: PackageCardDetailsLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * position is captured by the click lambdas when the row is bound, so each click reports
         * the position at that time.
         */
        fun bind(position: Int) {
            val packListData = (mItems.get(position) as ListDataClass).packListData
            // Each listener passes its own view, so the receiver can tell the menu, add and info
            // actions apart.
            binding.ivMenu.setOnClickListener {
                onItemClickListener?.onItemClick(binding.ivMenu, position, packListData)
            }
            binding.llAddMore.setOnClickListener {
                onItemClickListener?.onItemClick(binding.llAddMore, position, packListData)
            }

            binding.ivFupInfo.setOnClickListener {
                onItemClickListener?.onItemClick(binding.ivFupInfo, position, packListData)
            }

            // A recycled card keeps its old state, so visibility and the panel are reset first;
            // removeAllViews stops detail rows from one bind piling up on the next.
            binding.llAddMore.visibility = View.GONE
            binding.llPackCard.visibility = View.VISIBLE
            binding.llMoreDetails.removeAllViews()
            binding.llMoreDetails.visibility = View.GONE
            binding.tvMoreDetails.text = context.getString(R.string.more_details)
            // The card-level toggle uses gray arrows, while the row toggles in setPackDetails use
            // ic_arrow_forward and ic_arrow_downward.
            binding.ivArrow.setImageResource(R.drawable.ic_gray_arrow_forward)
            binding.tvMoreDetails.setOnClickListener {
                if (binding.llMoreDetails.visibility == View.VISIBLE) {
                    binding.llMoreDetails.visibility = View.GONE
                    binding.tvMoreDetails.text = context.getString(R.string.more_details)
                    binding.ivArrow.setImageResource(R.drawable.ic_gray_arrow_forward)
                } else {
                    binding.llMoreDetails.visibility = View.VISIBLE
                    binding.tvMoreDetails.text = context.getString(R.string.closing_details)
                    binding.ivArrow.setImageResource(R.drawable.ic_gray_arrow_downward)
                }
            }

            binding.tvPackNameText.text = packListData.serviceDescription
            binding.tvEndsOnText.text = packListData.expMsg
            // An empty expMsg falls back to the raw endDate text.
            if (packListData.expMsg.isEmpty()) {
                binding.tvEndsOnText.text = packListData.endDate
            }

            val quotaDataList = ArrayList<Quota>()
            val callDataList = ArrayList<Quota>()
            val smsList = ArrayList<Quota>()
            val rupiahlist = ArrayList<Quota>()

            // Set only when the end date parses, so it stays 0 if parsing fails or returns null.
            var daysLeftText = 0;
            val color: Int
            val progressColor: Int
            // True only when endDate is non-empty, formatDate returns a non-null value and the
            // absolute day difference is at most 7; any exception gives false. Because abs is
            // applied, a difference of -3 counts as 3 and is true, while 10 is false.
            val showAsExpiredPack= try {
                if (packListData.endDate.isNullOrEmpty())
                    false else
                        DateUtils()
                            .formatDate(
                                packListData.endDate,
                                DateUtils.DATE_FORMAT_29,
                                DateUtils.DATE_FORMAT_24
                            )
                            ?.let {
                                daysLeftText = (DateUtils().checkDaysDifference(it, "00:00")).let { abs(it) }
                                daysLeftText <= 7
                            } == true
            } catch (e: Exception) {
                false
            }

            //Show Expire Pack Card, when expiring within 7 days and not for subscription list.
            if (showAsExpiredPack && !isSubscriptionList) {
                // An expiring card hides the card-level more-details toggle and arrow.
                binding.tvMoreDetails.visibility = View.GONE
                binding.ivArrow.visibility = View.GONE
                binding.mainPackLayout.background = context.resources?.let {
                    ResourcesCompat.getDrawable(
                        it, R.drawable.red_linear_gradient, null)
                }
                binding.llPackCard.background = context.resources?.let {
                    ResourcesCompat.getDrawable(
                        it, R.drawable.bg_solid_white_16_radius, null
                    )
                }
                binding.tvDaysLeft.text = AppStrings.getInstance()
                    .getString(context, "days_left", R.string.days_left, daysLeftText.toString())
                binding.tvDaysLeft.visibility = View.VISIBLE
                if (isSubscriptionList) {
                    binding.tvExpiringMsg.text = ""
                    binding.clExpiringMsg.visibility = View.GONE
                } else {
                    // Inside run, the bare name context would resolve to the TextView's own
                    // context, so the adapter's context is named explicitly.
                    binding.tvExpiringMsg.run {
                        // A difference of 0 uses the "today" message; otherwise the day count is
                        // passed in as a string argument.
                        if(daysLeftText==0){
                            text = AppStrings.getInstance()
                                .getString(this@UserActivePackV2Adapter.context, "oh_no_package_is_expiring_today", R.string.oh_no_package_is_expiring_today)
                        }else{
                            text = AppStrings.getInstance()
                                .getString(this@UserActivePackV2Adapter.context, "oh_no_package_is_expiring_in_days", R.string.oh_no_package_is_expiring_in_days, daysLeftText.toString())
                        }
                    }

                    binding.clExpiringMsg.visibility = View.VISIBLE
                }
                // color is used for the data and SMS rows and the call grid, and progressColor for
                // the credit row: red and orange when expiring, both green otherwise.
                color = R.color.pigment_red
                progressColor = R.color.orange4
            } else {
                binding.mainPackLayout.background = context.resources?.let {
                    ResourcesCompat.getDrawable(
                        it, com.calnevia.indosat.care.R.drawable.bg_white_corner, null
                    )
                }
                binding.llPackCard.background = context.resources?.let {
                    ResourcesCompat.getDrawable(
                        it, R.drawable.white_linear_gradient, null)
                }
                binding.tvDaysLeft.visibility = View.GONE
                binding.clExpiringMsg.visibility = View.GONE
                progressColor = R.color.green
                color = R.color.green
            }
            // Hidden by default; each quota with isfup sets it up again, so if several quotas have
            // isfup, the last one's values remain.
            binding.rlFup.visibility = View.GONE
            var benefitType=""
            packListData.quotas.forEachIndexed { index, quota ->
                benefitType=quota.benefitType
                // RUPIAH and CREDIT both go to the credit list, and other benefit types are placed
                // in no list, though they are still checked for isfup.
                when (benefitType) {
                    "DATA" -> quotaDataList.add(quota)
                    "VOICE" -> callDataList.add(quota)
                    "SMS" -> smsList.add(quota)
                    "RUPIAH" -> rupiahlist.add(quota)
                    "CREDIT" -> rupiahlist.add(quota)
                }

                if (quota.isfup) {
                    binding.rlFup.visibility = View.VISIBLE
                    binding.fupSeekBar.isEnabled = false
                    binding.fupSeekBar.apply {
                        // The used amount is initial minus remaining; for example, initial 10 and
                        // remaining 4 with unit "GB" shows "6GB".
                        progressText = (quota.initialQuota - quota.remainingQuota).toString() + quota.quotaUnit
                        // The same scaling as the summary bar: both numbers are divided by one
                        // factor only when the larger one exceeds Int.MAX_VALUE.
                        val divisor = maxOf(quota.initialQuota, quota.initialQuota - quota.remainingQuota) / Int.MAX_VALUE + 1
                        max = (quota.initialQuota / divisor).toInt()
                        progress = ((quota.initialQuota - quota.remainingQuota) / divisor).toInt()
                    }
                    binding.tvMinValue.text = AppUtils.convertBytesToReadableFormats(
                        0, quota.quotaUnit
                    )
                    binding.tvMaxValue.text = AppUtils.convertBytesToReadableFormats(
                        quota.initialQuota, quota.quotaUnit
                    )
                }
            }

            // Each data quota adds one detail row: its description, remaining/initial amounts and
            // the day count to its expiry date.
            quotaDataList.forEach {
                val key = it.description
                val value = AppUtils.convertBytesToReadableFormats(
                    it.remainingQuota,
                    it.quotaUnit
                ) + "/" + AppUtils.convertBytesToReadableFormats(it.initialQuota, it.quotaUnit)
                val daysRemaining =
                    DateUtils().getDaysDifference(it.expiryDate.toString(), DateUtils.DATE_FORMAT_1)
                val expireDays = daysRemaining.toString() + " " + AppStrings.getInstance()
                    .getString(context, "days", R.string.days)
                // The row is inflated without a parent and attached by the addView call below.
                val rowView =
                    LayoutInflater.from(context).inflate(R.layout.row_pack_more_details, null, false)
                val tvKey = rowView.findViewById<CustomTextView>(R.id.tvKey)
                val tvDataValue = rowView.findViewById<CustomTextView>(R.id.tvDataUsed)
                val tvExpireDays = rowView.findViewById<CustomTextView>(R.id.tvValidForDays)
                tvKey.text = key
                tvDataValue.text = value
                tvExpireDays.text = expireDays
                binding.llMoreDetails.addView(rowView)
            }

            val call_item_count = callDataList.size
            val mLayoutManager =
                GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
            mLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // The grid has two columns, and with an odd count the last item spans both:
                    // with 3 voice quotas, positions 0 and 1 take one column each and position 2
                    // takes two.
                    if (call_item_count % 2 != 0) {
                        if (position == call_item_count - 1) {
                            return 2
                        }
                    }

                    return 1
                }
            }
            binding.rvCall.layoutManager = mLayoutManager
            // A new nested adapter is created on each bind, and its items are set before
            // notifyDataSetChanged.
            binding.rvCall.adapter = PackDetailsRVAdapter(context).apply {
                setIcon(R.drawable.ic_call_outcoming)
                setProgressColor(color)
                mItems = callDataList
                notifyDataSetChanged()
            }
            if (quotaDataList.size > 0) {
                binding.llPackQuota.root.visibility = View.VISIBLE
                // Only the data row can show its more-details toggle, and only when the pack is
                // not near its end date.
                setPackDetails(
                    binding,
                    quotaDataList,
                    color,
                    binding.llPackQuota,
                    R.drawable.ic_gray_globe,
                    "quota",
                    R.string.quota,
                    !showAsExpiredPack,
                    quotaPack
                )

            } else {
                binding.llPackQuota.root.visibility = View.GONE
            }

            if (smsList.size > 0) {
                binding.llSms.root.visibility = View.VISIBLE
                // SMS and credit rows pass false for showMoreDetails, so their toggles stay
                // hidden.
                setPackDetails(
                    binding,
                    smsList,
                    color,
                    binding.llSms,
                    R.drawable.ic_comment_text,
                    "sms",
                    R.string.sms,
                    false,
                    smsPack
                )
            } else {
                binding.llSms.root.visibility = View.GONE
            }

            if (rupiahlist.size > 0) {
                binding.llCredit.root.visibility = View.VISIBLE
                // The credit row gets progressColor, so its bar turns orange on an expiring card.
                setPackDetails(
                    binding,
                    rupiahlist,
                    progressColor,
                    binding.llCredit,
                    R.drawable.ic_credit_plus,
                    "credit",
                    R.string.credit,
                    false,
                    creditPack

                )
            } else {
                binding.llCredit.root.visibility = View.GONE
            }



            // An item with isAddFlag shows the add card in place of the pack card; the pack card
            // views were filled above but stay hidden.
            if ((mItems.get(position) as ListDataClass).isAddFlag) {
                binding.llAddMore.visibility = View.VISIBLE
                binding.llPackCard.visibility = View.GONE
                binding.clExpiringMsg.visibility = View.GONE
                binding.mainPackLayout.background = context.resources?.let {
                    ResourcesCompat.getDrawable(
                        it, com.calnevia.indosat.care.R.drawable.bg_white_corner, null
                    )
                }
                // When this add card is the only item, its title and description act as the
                // empty-list message for the current mode.
                if (mItems.size == 1) {
                    if (isSubscriptionList) {
                        binding.tvTitle.text = AppStrings.getInstance()
                            .getString(
                                context,
                                "you_dont_have_active_subs",
                                R.string.you_dont_have_active_subs
                            )
                        binding.tvDesc.text = AppStrings.getInstance()
                            .getString(
                                context,
                                "click_plus_icon_text",
                                R.string.click_plus_icon_text
                            )
                        binding.tvDesc.visibility = View.VISIBLE
                    } else {
                        binding.tvTitle.text = AppStrings.getInstance()
                            .getString(
                                context,
                                "add_more_package_or_subscription",
                                R.string.add_more_package_or_subscription
                            )
                        binding.tvDesc.visibility = View.GONE
                    }
                } else {
                    // When there are other items, only the plus icon depends on the mode, and the
                    // description is hidden.
                    if (isSubscriptionList) {
                        binding.ivAddSubscription.setImageResource(R.drawable.ic_light_gray_bg_black_plus)
                    } else {
                        binding.ivAddSubscription.setImageResource(R.drawable.ic_red_bg_white_plus)
                    }
                    binding.tvTitle.text = AppStrings.getInstance()
                        .getString(
                            context,
                            "add_more_package_or_subscription",
                            R.string.add_more_package_or_subscription
                        )
                    binding.tvDesc.visibility = View.GONE
                }
            }


            // The card's type label follows the subscription mode.
            if (!isSubscriptionList) {
                binding.tvPackageText.text =
                    AppStrings.getInstance().getString(context, "_package", R.string._package)
            } else if (isSubscriptionList) {
                binding.tvPackageText.text =
                    AppStrings.getInstance().getString(context, "subscription", R.string.subscription)
            }


        }
    }

}
