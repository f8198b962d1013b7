package com.selvifen.modules.favourite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.controls.adapter.BaseViewPagerAdapterNew
import com.selvifen.modules.favourite.viewmodel.FavouriteViewModel
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentFavouriteBinding

/**
 * The favourite page (navigate_favourite, page key FAVOURITE): the packs the number marked as
 * favourite on their details page (getFavourite of [FavouriteViewModel]), on its list page
 * ([FavouriteListFragment], in the pager). The list is asked for each time the page shows, so a
 * pack taken off the favourites on its details page is gone when the user comes back.
 */
class FavouriteFragment : BaseFragment() {

    private lateinit var mBinding: FragmentFavouriteBinding
    private val mViewModel: FavouriteViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentFavouriteBinding.inflate(inflater, container, false)
        mListener?.onFragmentInteraction(
            HeaderTypes.IMAGE_TEXT, R.drawable.ic_arrow_left, getString(R.string.favourite), -1, "", true
        )
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.tlFavourite.visibility = View.GONE
        mBinding.viewpager.adapter = BaseViewPagerAdapterNew(childFragmentManager, viewLifecycleOwner.lifecycle).apply {
            setItems(arrayListOf(FavouriteListFragment()))
        }
    }

    override fun onResume() {
        super.onResume()
        mViewModel.getFavourite(mContext)
    }
}
