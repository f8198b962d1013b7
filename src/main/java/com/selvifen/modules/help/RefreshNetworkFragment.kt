/*
 * Builds the refresh-network help page from the data its own view model exposes. Each time data
 * arrives, the observer sets the header title and rebuilds a vertical list of numbered step rows.
 * That list is created in code and appended to the binding's root, and the load is requested after
 * the observer is attached.
 */
package com.selvifen.modules.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.modules.help.viewmodel.RefreshNetworkViewModel
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentRefreshNetworkBinding
import com.ixranix.bimatri.databinding.ItemRefreshNetworkStepsBinding

/**
 * The refresh network page (navigate_refresh_network, page key REFRESHNETWORK): the steps of appconfig.json's
 * "refresh_network" in the app's language, numbered, one row (ItemRefreshNetworkSteps) each, under its title.
 */
class RefreshNetworkFragment : BaseFragment() {

    private var mBinding: FragmentRefreshNetworkBinding? = null
    private val mViewModel: RefreshNetworkViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentRefreshNetworkBinding.inflate(inflater, container, false)
        // The header starts with an empty title, and the observer replaces it once the data's
        // title is known.
        mListener?.onFragmentInteraction(HeaderTypes.IMAGE_TEXT, R.drawable.ic_arrow_left, "", -1, "", true)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // One container per view, shared by every later emission.
        val steps = LinearLayout(mContext).apply { orientation = LinearLayout.VERTICAL }
        mBinding?.root?.addView(steps)
        mViewModel.mRefreshNetwork.observe(viewLifecycleOwner) { aData ->
            aData ?: return@observe
            mListener?.onFragmentInteraction(HeaderTypes.IMAGE_TEXT, R.drawable.ic_arrow_left, aData.title ?: "", -1, "", true)
            // Cleared first so that a repeated emission replaces the rows instead of adding to
            // them.
            steps.removeAllViews()
            aData.steps?.forEachIndexed { index, step ->
                val row = ItemRefreshNetworkStepsBinding.inflate(layoutInflater, steps, false)
                // Numbering starts at one, so index 0 is shown as "1".
                row.tvNetworkRefCount.text = "${index + 1}"
                row.tvNetworkRefSteps.text = step
                steps.addView(row.root)
            }
        }
        // Starts the load; the observer above renders whatever it posts.
        mViewModel.getRefreshNetworkObject()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }
}
