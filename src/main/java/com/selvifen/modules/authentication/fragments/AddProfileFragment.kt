package com.selvifen.modules.authentication.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.modules.authentication.viewmodel.LoginViewModel
import com.selvifen.modules.profile.viewmodel.ProfileViewModel
import com.selvifen.utils.AppUtils
import com.selvifen.viewmodels.SharedViewModel
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentAddProfileBinding
import com.ixranix.bimatri.databinding.ProfilePersonalEditInfoBinding

/**
 * Add profile (navigate_add_profile), shown to a new user after sign-in (LoginActivity viewType 1
 * or the OTP screen). Its page (profile_personal_edit_info) takes the name, e-mail, gender and birth
 * date, and an inviter's referral code where the profile says showreferral; save checks a typed code
 * with LoginViewModel.getReferralCode, sends them (the code as referralcode) with
 * ProfileViewModel.updateProfile and moves on to the interests screen, greeting the user by name. The toolbar's end text (maybe later), handled by LoginActivity, and
 * back skip to the interests screen without saving.
 */
class AddProfileFragment : BaseFragment() {

    private lateinit var mBinding: FragmentAddProfileBinding

    private val mViewModel: ProfileViewModel by viewModels()

    private val mLoginViewModel: LoginViewModel by viewModels()

    private val mSharedViewModel: SharedViewModel by activityViewModels()

    private var mPage: ProfilePersonalEditInfoBinding? = null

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
        // One page, so no tabs.
        mBinding.tlAddProfile.visibility = View.GONE
        mBinding.vpAddProfile.adapter = PageAdapter()

        mBinding.root.findViewById<View>(R.id.btnSave).setOnClickListener { save() }

        mViewModel.profileUpdateLiveData.observe(viewLifecycleOwner) {
            mBinding.pbProfile.visibility = View.GONE
            openInterests(mViewModel.profileUpdateRequestData.fname)
        }
        mViewModel.apiError.observe(viewLifecycleOwner) { aOnError ->
            aOnError?.let {
                mBinding.pbProfile.visibility = View.GONE
                showError(it.statusDesc)
            }
        }
        // the referral code is taken where the profile offers it; an accepted code goes with the profile
        mSharedViewModel.mProfileObject.observe(viewLifecycleOwner) { showReferral() }
        mSharedViewModel.getProfile(mActivity)
        mLoginViewModel.mReferralCodeData.observe(viewLifecycleOwner) { aCode ->
            aCode?.let { updateProfile() }
        }
        mLoginViewModel.apiError.observe(viewLifecycleOwner) { aOnError ->
            aOnError?.let {
                mBinding.pbProfile.visibility = View.GONE
                showError(it.statusDesc)
            }
        }
    }

    private fun showReferral() {
        mPage?.clReferral?.visibility =
            if (mSharedViewModel.getProfileData()?.showReferral == true) View.VISIBLE else View.GONE
    }

    private fun save() {
        val lPage = mPage ?: return
        val lFirstName = lPage.etFirstName.text?.toString()?.trim().orEmpty()
        val lEmail = lPage.etEmailId.text?.toString()?.trim().orEmpty()
        if (lFirstName.isEmpty()) {
            lPage.etFirstName.error = lPage.tvFirstNameText.text
            return
        }
        if (lEmail.isNotEmpty() && !AppUtils.isValidEmail(lEmail)) {
            showError(getString(R.string.invalidemailformat))
            return
        }
        lPage.errorView.visibility = View.GONE
        mViewModel.profileUpdateRequestData.apply {
            fname = lFirstName
            lname = lPage.etLastName.text?.toString()?.trim().orEmpty()
            email = lEmail
            gender = when {
                lPage.rbMale.isChecked -> "male"
                lPage.rbFemale.isChecked -> "female"
                else -> ""
            }
            dob = lPage.tvDateOfBirth.text?.toString().orEmpty()
            referralcode = if (lPage.clReferral.visibility == View.VISIBLE) lPage.etReferral.text?.toString()?.trim().orEmpty() else ""
        }
        mBinding.pbProfile.visibility = View.VISIBLE
        if (mViewModel.profileUpdateRequestData.referralcode.isEmpty()) updateProfile()
        else mLoginViewModel.getReferralCode(mActivity, mViewModel.profileUpdateRequestData.referralcode)
    }

    private fun updateProfile() {
        mViewModel.updateProfile(mActivity, if (mViewModel.profileUpdateRequestData.email.isEmpty()) "NotChanged" else "Changed")
    }

    private fun showError(aMessage: String) {
        mPage?.errorView?.apply {
            text = aMessage
            visibility = View.VISIBLE
        }
    }

    private fun openInterests(aName: String) {
        val args = Bundle()
        args.putString("name", getString(R.string.replace_hello, aName))
        args.putString("navFrom", "profile")
        mActivity.navController?.navigate(R.id.navigate_interest, args)
    }

    /**
     * Back leaves add profile the way the toolbar's end text does: on to the interests screen.
     */
    override fun back(): Boolean {
        openInterests("")
        return false
    }

    /** The page of the profile form. */
    private inner class PageAdapter : RecyclerView.Adapter<PageAdapter.PageHolder>() {

        inner class PageHolder(val binding: ProfilePersonalEditInfoBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
            val lBinding = ProfilePersonalEditInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            lBinding.root.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            return PageHolder(lBinding)
        }

        override fun getItemCount(): Int = 1

        override fun onBindViewHolder(holder: PageHolder, position: Int) {
            mPage = holder.binding
            showReferral()
        }
    }
}
