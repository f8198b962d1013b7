/*
 * Shows one shopping hub product, received as a parcelable argument, and links its Shop now button
 * to the product's store page. The argument is read once in onCreate, the views are filled in
 * onViewCreated, and the binding is released in onDestroyView. mBinding may therefore only be used
 * between onCreateView and onDestroyView. The price area takes one of two layouts, chosen from the
 * parsed price and discount price.
 */
package com.selvifen.modules.hubshopping

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.facebook.shimmer.ShimmerFrameLayout
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.common.DeeplinkHandler
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.modules.hubshopping.model.HubShoppingData
import com.selvifen.utils.AppUtils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentProductDetailsBinding

/**
 * A shopping hub product (navigate_product_details, page key PRODUCT_DETAILS): the product that the
 * hub's list hands on ("productdetail") with its image, store logo, brand, title, price (the
 * discounted one with the original struck beside it and the saving in percent, as the list shows
 * them) and description; Shop now opens the product's page at its store.
 */
class ProductDetailsFragment : BaseFragment() {

    private var _binding: FragmentProductDetailsBinding? = null
    /**
     * Throws if used while _binding is null, that is, before onCreateView or after onDestroyView.
     */
    private val mBinding get() = _binding!!
    private var mProduct: HubShoppingData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // From Tiramisu on, the typed getParcelable is used; older versions use the untyped
            // one.
            mProduct = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getParcelable(
                "productdetail", HubShoppingData::class.java
            ) else it.getParcelable("productdetail")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentProductDetailsBinding.inflate(inflater, container, false)
        // The page has its own toolbar (ivBack, tvPageTitle).
        mListener?.onFragmentInteraction(HeaderTypes.NONE, -1, "", -1, "", true)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.ivBack.setOnClickListener { mActivity.back() }
        // Without a product, the views keep their layout contents and Shop now does nothing.
        mProduct?.let { bindProduct(it) }
        mBinding.btnShopNow.setOnClickListener {
            mProduct?.let { product -> DeeplinkHandler.redirectToPage(mActivity, product) }
        }
    }

    private fun bindProduct(aProduct: HubShoppingData) {
        mBinding.tvPageTitle.text = aProduct.brand ?: ""
        mBinding.tvTitle1.text = aProduct.title ?: ""
        mBinding.tvDescription1.text = aProduct.brand ?: ""
        mBinding.tvDescription2.text = aProduct.description ?: ""
        loadImage(mBinding.imageView1, mBinding.sflImage1, aProduct.image ?: "")
        loadImage(mBinding.ivStoreImage1, mBinding.sflIcon1, aProduct.logo ?: "")
        // A missing or non-numeric price parses as 0, and so does a missing or non-numeric
        // discount price.
        val price = aProduct.price?.toFloatOrNull() ?: 0f
        val discountPrice = aProduct.discountPrice?.toFloatOrNull() ?: 0f
        // The discounted layout needs a positive discount price whose text differs from the
        // price's text.
        if (discountPrice > 0 && aProduct.discountPrice != aProduct.price) {
            mBinding.tvPrice1.text = AppUtils.getAmountWithConversion(aProduct.discountPrice ?: "", mContext)
            // This guard keeps the percentage below from dividing by a zero price.
            if (price > 0) {
                // The original price is formatted from the Float's toString, for example 150000f
                // becomes "150000.0".
                mBinding.tvDiscountPrice1.text = AppUtils.getAmountWithConversion(price.toString(), mContext)
                // Example: price 200 and discount price 150 give (50 / 200) * 100 = 25, shown as
                // "25%"; toInt truncates, so 33.3 shows as "33%".
                mBinding.tvDiscount1.text = "${(((price - discountPrice) / price) * 100).toInt()}%"
            }
        } else {
            // Without a discount, only the price is shown, and both the struck price and the
            // percentage are hidden.
            mBinding.tvPrice1.text = AppUtils.getAmountWithConversion(aProduct.price ?: "", mContext)
            mBinding.tvDiscountPrice1.visibility = View.GONE
            mBinding.tvDiscount1.visibility = View.GONE
        }
    }

    private fun loadImage(aImageView: AppCompatImageView, aShimmer: ShimmerFrameLayout, aImageUrl: String) {
        // An empty URL hides the shimmer and leaves the image view as it is, without starting a
        // load.
        if (aImageUrl.isEmpty()) {
            aShimmer.visibility = View.GONE
            return
        }
        // The shimmer is stopped and hidden in the callback handed to the image loader.
        AppImageUtils().loadImageResource(mContext, aImageView, aImageUrl) {
            aShimmer.stopShimmer()
            aShimmer.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not kept alive, after which mBinding throws.
        _binding = null
    }
}
