package com.selvifen.modules.authentication.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentAddProfileBinding

/**
 * Add profile (navigate_add_profile), shown to a new user after sign-in (LoginActivity viewType 1
 * or the OTP screen). The toolbar's end text, handled by LoginActivity, moves on to the interests
 * screen; back does the same.
 */
class AddProfileFragment : BaseFragment() {

    private lateinit var mBinding: FragmentAddProfileBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentAddProfileBinding.inflate(inflater, container, false)
        mListener?.onFragmentInteraction(
            HeaderTypes.MIDDLE_TEXT_END_TEXT,
            -1,
            getString(R.string.add_Profile),
            -1,
            getString(R.string.maybelater),
            true
        )
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.tvWelcomeText.text = getString(R.string.replace_hello, "")
        mBinding.pbProfile.visibility = View.GONE
        // The profile pages of the tabs are not part of this screen yet.
        mBinding.tlAddProfile.visibility = View.GONE
        mBinding.vpAddProfile.visibility = View.GONE
    }

    /**
     * Back leaves add profile the way the toolbar's end text does: on to the interests screen.
     */
    override fun back(): Boolean {
        val args = Bundle()
        args.putString("name", getString(R.string.replace_hello, ""))
        args.putString("navFrom", "profile")
        mActivity.navController?.navigate(R.id.navigate_interest, args)
        return false
    }
}
