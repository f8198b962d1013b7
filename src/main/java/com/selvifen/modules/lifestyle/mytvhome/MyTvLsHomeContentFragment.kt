/*
 * Builds its whole view once in onCreateView from the arguments that newInstance put into the
 * bundle. The partner's name goes into the title, and each partner in the home data gets a card
 * with its name and icon. The shimmers are stopped and hidden at once, since nothing is loaded
 * later apart from the icons. Because the arguments live in the bundle, they come back when the
 * fragment is recreated.
 */
package com.selvifen.modules.lifestyle.mytvhome

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.modules.lifestyle.model.MyTvLsHomeData
import com.selvifen.modules.lifestyle.model.Partner
import com.ixranix.bimatri.databinding.FragmentMytvLsHomeContentBinding
import com.ixranix.bimatri.databinding.ItemMytvMovieCardsBinding

/**
 * One page of the myTV home pager. The page of one partner shows that partner's name; the "All"
 * page, which also gets the home data, shows a card for each partner. A page with nothing to show
 * shows the no-content block.
 */
class MyTvLsHomeContentFragment : Fragment() {

    private var mPartner: Partner? = null
    private var mHomeData: MyTvLsHomeData? = null
    private var mSourceId: Int = -1
    private var mAccessControl: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // From API 33 (TIRAMISU) the typed getParcelable is used; older versions use the
            // untyped call, with the type taken from the field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                mPartner = it.getParcelable("partner", Partner::class.java)
                mHomeData = it.getParcelable("homeData", MyTvLsHomeData::class.java)
            } else {
                mPartner = it.getParcelable("partner")
                mHomeData = it.getParcelable("homeData")
            }
            mSourceId = it.getInt("sourceId", -1)
            mAccessControl = it.getInt("accessControl", -1)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = FragmentMytvLsHomeContentBinding.inflate(inflater, container, false)
        binding.shimmerView.stopShimmer()
        binding.shimmerView.visibility = View.GONE
        binding.tvTitle.text = mPartner?.name ?: ""

        val partners = mHomeData?.getPartners()
        // Missing home data, a null list and an empty list all show the no-content block.
        if (partners.isNullOrEmpty()) {
            binding.llNoContent.visibility = View.VISIBLE
        } else {
            binding.llNoContent.visibility = View.GONE
            partners.forEach { partner ->
                val card = ItemMytvMovieCardsBinding.inflate(inflater, binding.llContainer, false)
                card.tvTitle.text = partner.name ?: ""
                card.shimmerViewIcon.stopShimmer()
                card.shimmerViewIcon.visibility = View.GONE
                card.shimmerViewPartner.visibility = View.GONE
                // No callback is passed, so the result of the icon load is not reported back.
                AppImageUtils().loadImageResource(requireContext(), card.ivIcon, partner.icon, null)
                binding.llContainer.addView(card.root)
            }
        }
        return binding.root
    }

    companion object {
        @JvmStatic
        fun newInstance(
            aPartner: Partner,
            aHomeData: MyTvLsHomeData?,
            aSourceId: Int?,
            aAccessControl: Int = -1
        ): MyTvLsHomeContentFragment {
            return MyTvLsHomeContentFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("partner", aPartner)
                    putParcelable("homeData", aHomeData)
                    // A null source id is stored as -1, the same default that onCreate reads back.
                    putInt("sourceId", aSourceId ?: -1)
                    putInt("accessControl", aAccessControl)
                }
            }
        }
    }
}
