/*
 * Fills the page from mAboutLiveData, keeps the register button behind the terms check box, and
 * reacts to the registration status. The button is disabled while a request runs. When an error
 * comes, it is enabled again based on the check box state. Only the status "S" leaves the page.
 */
package com.selvifen.modules.kios.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.common.DeeplinkHandler
import com.selvifen.modules.kios.viewmodel.KiosViewModel
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentAboutKiosBinding

/**
 * The Kios registration page (navigate_kios_about, page key KIOS_REGISTRATION): what Kios is
 * (getKiosAboutData), the terms to agree to, and the registration itself (registerForKios). A
 * registered line sets its PIN next (KIOSPIN); the landing page it came from is left, so the next
 * one reads the line's new reseller state.
 */
class KiosAboutFragment : BaseFragment() {

    private lateinit var mBinding: FragmentAboutKiosBinding
    private val mViewModel: KiosViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentAboutKiosBinding.inflate(inflater, container, false)
        mListener?.onFragmentInteraction(
            HeaderTypes.IMAGE_TEXT, R.drawable.ic_arrow_left, getString(R.string.kios_register_title), -1, "", true
        )
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The simulation button is never shown here. The notes line stays hidden until an error
        // fills it.
        mBinding.btnTransSimulation.visibility = View.GONE
        mBinding.ctNotes.visibility = View.GONE
        mBinding.btnPositive.isEnabled = false
        mBinding.cbTermsAndConditions.setOnCheckedChangeListener { _, checked ->
            mBinding.btnPositive.isEnabled = checked
        }
        mBinding.btnPositive.setOnClickListener {
            // The button is disabled first, so a second tap cannot send another registration while
            // this one runs.
            mBinding.btnPositive.isEnabled = false
            mViewModel.registerForKios(mContext)
        }
        mViewModel.mAboutLiveData.observe(viewLifecycleOwner) { about ->
            mBinding.tvTitle.text = about?.title
            mBinding.tvAboutText.text = about?.description
        }
        mViewModel.mRegistrationLiveData.observe(viewLifecycleOwner) { status ->
            if (status == "S") {
                // Pops back to navigate_kios_landing and removes it too (inclusive), which also
                // removes this page, before KIOSPIN opens.
                mActivity.navController?.popBackStack(R.id.navigate_kios_landing, true)
                DeeplinkHandler.redirectToPage(mActivity, "KIOSPIN", null)
            }
        }
        mViewModel.apiError.observe(viewLifecycleOwner) { error ->
            mBinding.ctNotes.setText(error.statusDesc)
            mBinding.ctNotes.visibility = View.VISIBLE
            // Enabled again only if the terms are still ticked, the same rule the check box
            // listener applies.
            mBinding.btnPositive.isEnabled = mBinding.cbTermsAndConditions.isChecked
        }
        // Only the about text is fetched when the page opens. Registration waits for the button.
        mViewModel.getKiosAboutData(mContext)
    }
}
