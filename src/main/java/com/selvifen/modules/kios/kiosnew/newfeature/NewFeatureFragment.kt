/*
 * Shows a static screen with an image sized relative to the screen, and asks the host activity to
 * remove its top padding while resumed, restoring it on pause. The binding set in onCreateView is
 * the one onViewCreated resizes.
 */
package com.selvifen.modules.kios.kiosnew.newfeature

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.utils.JavaUtils
import com.ixranix.bimatri.databinding.FragmentNewFeatureBinding

@StabilityInferred(parameters = 0)
class NewFeatureFragment : BaseFragment() {

    @JvmField
    var binding: FragmentNewFeatureBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentNewFeatureBinding.inflate(layoutInflater)
        // Tells the attached listener, when one is set, to show no header.
        mListener?.onFragmentInteraction(HeaderTypes.NONE, -1, "-1", -1, "", true)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val utils = JavaUtils()

        // Passes height 176 and width 278 through getSizeByViewport with the context, so the image
        // scales with the screen instead of keeping its layout size.
        binding?.ivImage?.layoutParams?.height = utils.getSizeByViewport(176, mContext)
        binding?.ivImage?.layoutParams?.width = utils.getSizeByViewport(278, mContext)

    }

    override fun onResume() {
        super.onResume()
        mActivity.removeTopPadding()
    }

    override fun onPause() {
        super.onPause()
        mActivity.setTopPadding()
    }

}
