/*
 * Inflates the IMPoin tab's layout through view binding and returns its root view; it adds no
 * behaviour of its own.
 */
package com.selvifen.modules.lifestyle.rewardsvouchers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selvifen.base.BaseFragment
import com.ixranix.bimatri.databinding.FragmentLsIMPoinBinding

/**
 * IMPoin tab of the lifestyle vouchers page (index 0 of LSVouchersFragment's pager).
 */
class LSIMPoinFragment : BaseFragment() {
    /**
     * Set only in onCreateView, so reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: FragmentLsIMPoinBinding

    companion object {
        @JvmStatic
        fun newInstance() = LSIMPoinFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentLsIMPoinBinding.inflate(inflater, container, false)
        return mBinding.root
    }
}
