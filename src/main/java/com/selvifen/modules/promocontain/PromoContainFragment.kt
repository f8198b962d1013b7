/*
 * onViewCreated hides the tab strip, shows a shimmer and registers both observers before it asks
 * for the banners. Either answer stops the shimmer. Banners become a fresh PromoContainAdapter,
 * and a card click comes back through onItemClick to DeeplinkHandler.
 */
package com.selvifen.modules.promocontain

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.selvifen.base.BaseFragment
import com.selvifen.common.DeeplinkHandler
import com.selvifen.controls.customrecycler.CustomRecyclerView
import com.selvifen.modules.promocontain.adapter.PromoContainAdapter
import com.selvifen.modules.promocontain.viewmodel.PromoViewModel
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.ixranix.bimatri.databinding.FragmentPromoContainBinding

/**
 * The promotions page (PROMOTIONCONTENT) and the promotions tab of the vouchers and promotions
 * template: the promotion banners of getAllBanners, each opening its link. The arguments carry
 * "mediatypeId", "parentName" and "state".
 */
class PromoContainFragment : BaseFragment(), OnItemClickListener {

    companion object {
        @JvmStatic
        fun newInstance(aBundle: Bundle) =
            PromoContainFragment().apply {
                // The bundle is used as given, and onViewCreated reads mediatypeId from it.
                arguments = aBundle
            }
    }

    lateinit var mBinding: FragmentPromoContainBinding
    private val mViewModel: PromoViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        mBinding = FragmentPromoContainBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.tabAllPromo.visibility = View.GONE
        mBinding.shimmerView.visibility = View.VISIBLE
        mBinding.shimmerView.startShimmer()
        mBinding.rvPromo.recyclerLayoutType(CustomRecyclerView.LAYOUT_VERTICAL)
        // Each emission builds a new adapter and replaces the old one, so cards are never appended
        // to an earlier list.
        mViewModel.allBanners.observe(viewLifecycleOwner) { banners ->
            mBinding.shimmerView.stopShimmer()
            mBinding.shimmerView.visibility = View.GONE
            val adapter = PromoContainAdapter(mContext)
            adapter.onItemClickListener = this
            // The bannerInfo lists of all data entries are joined in order, and a null list adds
            // nothing. Example: entries with 3 banners and null give 3 cards.
            adapter.setItems(ArrayList(banners.data.flatMap { it.bannerInfo ?: emptyList() }))
            mBinding.rvPromo.setAdapter(adapter)
        }
        // An error leaves any list already shown as it is and shows statusDesc as a toast.
        mViewModel.apiError.observe(viewLifecycleOwner) {
            mBinding.shimmerView.stopShimmer()
            mBinding.shimmerView.visibility = View.GONE
            mActivity.showToast(it.statusDesc)
        }
        // Without a mediatypeId argument the request goes out with "".
        mViewModel.getPromotionBanner(mContext, arguments?.getString("mediatypeId") ?: "")
    }

    override fun onItemClick(view: View, position: Int, customObject: Any?, accessControl: Int) {
        // customObject is the BannerInfo that PromoContainAdapter passes on a click.
        DeeplinkHandler.redirectToPage(mActivity, customObject)
    }
}
