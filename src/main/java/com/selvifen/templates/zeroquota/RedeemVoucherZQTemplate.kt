/*
 * Builds a horizontal list of reward vouchers from IMPoinRewardObject data held by the base
 * template, with an optional title, see-all link and pin section. Tapping a voucher copies the
 * item into the rewards module's Product, puts it in a Bundle and asks DeeplinkHandler to open the
 * reward details page. Tapping see-all logs an event and passes a DeeplinkObject to the item click
 * listener. The context must be a BaseActivity, since bindData casts it to one. Nothing is added
 * when the data, its inner data or the product list is missing or empty.
 */
package com.selvifen.templates.zeroquota

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.selvifen.base.BaseActivity
import com.selvifen.common.DeeplinkHandler
import com.selvifen.common.R
import com.selvifen.dataclass.DeeplinkObject
import com.selvifen.dataclass.IMPoinRewardObject
import com.selvifen.dataclass.MetaAttributes
import com.selvifen.dataclass.Product
import com.selvifen.extensions.visible
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.uitemplates.HorizontalSpaceItemDecoration
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.TraceUtils
import com.selvifen.viewmodels.SharedViewModel
import com.google.gson.Gson
import com.ixranix.bimatri.databinding.RedeemVoucherZqTemplateBinding

class RedeemVoucherZQTemplate(

    val aContext: Context,
    val mSharedViewModel: SharedViewModel?,

    ) : BaseTemplate() {

    fun bindData(llContainer: LinearLayout) {
        val templateData = getTemplateData()
        // The data is logged as JSON before the null check, so a missing template is still traced.
        TraceUtils.logE("ImPoin best offers", Gson().toJson(templateData))
        if (templateData == null || templateData.data == null)
            return

        val redeemVoucherResultObj: IMPoinRewardObject =
            templateData.data as IMPoinRewardObject

        if (redeemVoucherResultObj.getData() == null) {
            return
        }
        redeemVoucherResultObj.getData()?.let { redeemVoucherResultObj ->

            redeemVoucherResultObj.getProducts()?.let {

                // return@let leaves only the products block, so no view is inflated or positioned
                // and the container keeps whatever it already held.
                if (it.product.isNullOrEmpty()) {
                    return@let
                }


                val binding =
                    RedeemVoucherZqTemplateBinding.inflate(LayoutInflater.from(aContext))

                // The cast throws for any context that is not a BaseActivity.
                val context = aContext as BaseActivity

                //show pin section for logged in user
                if (context.isUserLogin()) {
                    // The pin section appears only when the user is logged in and the pin value
                    // equals "1".
                    if (templateData.pin.equals("1"))
                        binding.pinLL.visible()
                }

                // The title is set only when getMetaObject resolves the metadata, and see-all is
                // shown only when that object has a non-empty more-title.
                templateData.metadata?.let { metaAttributes ->
                    getMetaObject(metaAttributes)?.let { metaObject ->
                        binding.tvRedeemVoucherTitle.text = metaObject.title
                        if (!metaObject.getMoreTitle().isNullOrEmpty()) {
                            setSeeAll(binding, metaObject)
                        }
                    }

                }

                binding.rvRedeemVoucher.apply {
                    val adapterRedeem =
                        RedeemVoucherZQAdapter(
                            aContext
                        )

                    // Card width and height are computed from 156 and 132 by getSizeByViewport
                    // against the activity.
                    adapterRedeem.mWidth =
                        JavaUtils().getSizeByViewport(156, aContext as Activity)
                    adapterRedeem.mHeight =
                        JavaUtils().getSizeByViewport(132, aContext as Activity)
                    // The unchecked cast requires the product list to be an ArrayList at runtime.
                    adapterRedeem.setItems(it.product as ArrayList<Product?>)

                    binding.rvRedeemVoucher.addItemDecoration(
                        HorizontalSpaceItemDecoration(
                            (aContext as BaseActivity).resources.getDimensionPixelSize(R.dimen._8dp)
                        ),
                    )

                    adapterRedeem.setOnClickListener {
                        // The clicked card's adapter position is used as the index into the
                        // adapter's items.
                        val mPosition =
                            binding.rvRedeemVoucher.getChildAdapterPosition(it)
                        val data =
                            adapterRedeem.getItems()[mPosition] as Product
                        // The arguments are positional, so their order must match that
                        // constructor's parameters; -1 and "" fill the two slots between
                        // termsAndConditions and stock.
                        val product =
                            com.selvifen.modules.rewards.impoin.model.Product(
                                data.category,
                                data.imagePath,
                                data.location,
                                data.order,
                                data.partnerName,
                                data.productCategory,
                                data.productDescriptionEn,
                                data.productDescriptionId,
                                data.productId,
                                data.productName,
                                data.productPoints,
                                data.productType,
                                data.productValidity,
                                data.termsAndConditions,
                                -1,
                                "",
                                data.stock,
                                data.initialStock,
                                data.tierLevel,
                                data.redeemLimit,
                                data.productCost,
                                data.originalProductPoints,
                                data.productStartDate,
                                data.expired
                            )
                        // The Product goes under the key "reward_details", which the details page
                        // has to read back.
                        val bundle = Bundle()
                        bundle.putParcelable(
                            "reward_details",
                            product
                        )
                        DeeplinkHandler.redirectToPage(
                            aContext as BaseActivity,
                            "REWARD DETAILS",
                            bundle
                        )
                    }
                    // The adapter is attached only after its items, sizes and click listener are
                    // set.
                    adapter = adapterRedeem
                }

                // Unlike some templates, the container is not cleared here, so the view is placed
                // next to any existing children.
                positionTheView(llContainer, templateData.positionId, binding.root)
            }
        }

    }

    /**
     * The link does nothing when getMoreURL is null; otherwise it logs the URL and title, then
     * forwards the URL and web title.
     */
    private fun setSeeAll(
        binding: RedeemVoucherZqTemplateBinding,
        metaAttributes: MetaAttributes
    ) {
        binding.tvSeeAll.apply {
            visibility = View.VISIBLE
            text = metaAttributes.getMoreTitle()
            setOnClickListener {
                metaAttributes.getMoreURL()?.let { urlShowAll ->
                    logEvent(
                        "click_showalltitle",
                        "IMPoin Best Offer",
                        2,
                        1,
                        "$urlShowAll",
                        metaAttributes.getMoreTitle() ?: "",
                        null
                    )

                    // Here it is the tapped see-all view, since the inner let names its value
                    // urlShowAll.
                    mItemClickListener?.onItemClick(
                        it,
                        0,
                        DeeplinkObject(
                            urlShowAll,
                            metaAttributes.getWebTitle()
                        )
                    )
                }
            }
        }
    }


}
