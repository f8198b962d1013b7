package com.selvifen.modules.promocontain

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selvifen.base.BaseFragment
import com.ixranix.bimatri.databinding.FragmentPromoContainBinding

/**
 * The promotions tab of the vouchers and promotions template. The arguments carry "mediatypeId",
 * "parentName" and "state".
 */
class PromoContainFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(aBundle: Bundle) =
            PromoContainFragment().apply {
                arguments = aBundle
            }
    }

    lateinit var mBinding: FragmentPromoContainBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        mBinding = FragmentPromoContainBinding.inflate(inflater, container, false)
        return mBinding.root
    }
}
