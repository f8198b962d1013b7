/*
 * Renders a titled offer list into a container from one of two template payloads: reward products
 * or banner entries. Both branches inflate the same layout, take the header title and optional
 * see-all label from parsed metadata, fill a RedeemOfferAdapter, and hand the root view to
 * positionTheView with the template's position id. A product tap rebuilds the item as a reward
 * model, opens the reward details page with it in a bundle and logs a click event, while a banner
 * tap is passed to mItemClickListener. Any other payload, or an empty list, adds nothing.
 */
package com.selvifen.templates.bestofferredeem

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.selvifen.base.BaseActivity
import com.selvifen.common.DeeplinkHandler
import com.selvifen.dataclass.BannerInfo
import com.selvifen.dataclass.BannersData
import com.selvifen.dataclass.IMPoinRewardObject
import com.selvifen.dataclass.MetaAttributes
import com.selvifen.dataclass.Product
import com.selvifen.modules.rewards.impoin.model.Product as RewardProduct
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.uitemplates.databinding.TemplateRedeemOfferBinding

class RedeemOfferTemplate(aContext: Context) : BaseTemplate() {

    /**
     * Used for inflation and, on product taps, cast to BaseActivity, so reward product templates
     * need an activity context of that type.
     */
    private val mContext = aContext
    fun bindData(llContainer: LinearLayout) {
        val templateData = getTemplateData()
        if (templateData?.data != null) {
            val mContext = this.mContext
            if (templateData.data is IMPoinRewardObject) {

                // Products sit two levels deep, and any null along the chain yields null and skips
                // the view.
                val product = (templateData.data as IMPoinRewardObject).data?.products
                if (product?.product?.isNotEmpty() == true) {

                    val binding = TemplateRedeemOfferBinding.inflate(
                        LayoutInflater.from(mContext)
                    )
                    // Without metadata, or when it does not parse, the header keeps the layout's
                    // defaults and no see-all label is set.
                    val metaAttibutes = templateData.metadata?.let {
                        getMetaObject(it)
                    }
                    if (metaAttibutes != null) {
                        binding.tvRedeemHeadTitle.text = metaAttibutes.title
                        setSeeAll(binding, metaAttibutes)
                    }

                    val adapter = RedeemOfferAdapter(mContext)
                    // The cast requires the runtime list to be an ArrayList.
                    adapter.setItems(product.product as ArrayList<Product>)
                    adapter.setOnClickListener {
                        // The adapter position of the tapped child picks the item and, plus one,
                        // gives the 1-based slot logged below: a tap on the third card yields 2
                        // and logs 3.
                        val viewPosition =
                            binding.rvRedeemOffer.getChildAdapterPosition(it)
                        val reward = adapter.items[viewPosition] as Product
                        // Fields are copied one by one into the rewards module's Product, and the
                        // trailing -1 and empty string fill its remaining parameters.
                        val data = RewardProduct(
                            reward.category,
                            reward.imagePath,
                            reward.location,
                            reward.order,
                            reward.partnerName,
                            reward.productCategory,
                            reward.productDescriptionEn,
                            reward.productDescriptionId,
                            reward.productId,
                            reward.productName,
                            reward.productPoints,
                            reward.productType,
                            reward.productValidity,
                            reward.termsAndConditions, -1, ""
                        )
                        val bundle = Bundle()
                        bundle.putParcelable("reward_details", data)
                        DeeplinkHandler.redirectToPage(
                            mContext as BaseActivity,
                            "REWARD DETAILS",
                            bundle)
                        //log event banner product click
                        logEvent(
                            "click_banner",
                            reward.category,
                            2,
                            viewPosition + 1,
                            "voucher detail page",
                            reward.productName,
                            reward)
                    }

                    binding.rvRedeemOffer.adapter = adapter
                    // The view is placed only after the adapter is attached, so it goes into the
                    // container already populated.
                    positionTheView(llContainer, templateData.positionId, binding.root)
                }
            } else if (templateData.data is BannersData) {
                val bannerInfo = (templateData.data as BannersData).bannerInfo
                if (bannerInfo?.isNotEmpty() == true) {
                    val binding = TemplateRedeemOfferBinding.inflate(LayoutInflater.from(mContext)
                    )
                    val metaAttributes = templateData.metadata?.let {
                            getMetaObject(it)
                        }

                    if (metaAttributes != null) {
                        binding.tvRedeemHeadTitle.text =  metaAttributes.title
                        setSeeAll(binding, metaAttributes)
                    }

                    val adapter = RedeemOfferAdapter(mContext)
                    adapter.setItems(bannerInfo as ArrayList<BannerInfo>)
                    adapter.setOnClickListener {
                        val viewPosition =
                            binding.rvRedeemOffer.getChildAdapterPosition(it)
                        // The safe call means banner taps do nothing until a listener is set, and
                        // the raw item is passed without casting.
                        mItemClickListener?.onItemClick(
                            it,
                            viewPosition,
                            adapter.items[viewPosition]
                        )
                    }

                    binding.rvRedeemOffer.adapter = adapter

                    positionTheView(llContainer, templateData.positionId, binding.root)
                }
            }
        }
    }

    /**
     * Shows the see-all label only when moreTitle has text; otherwise its visibility stays as the
     * layout defines it.
     */
    fun setSeeAll(binding: TemplateRedeemOfferBinding, attributes: MetaAttributes) {
        if(attributes.moreTitle.isNullOrEmpty().not()) {
            binding.tvSeeAll.apply {
                visibility = View.VISIBLE
                text = attributes.moreTitle
                setOnClickListener {
                }
            }
        }
    }
}
