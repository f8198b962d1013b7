/*
 * Two observers on the activity's profile LiveData and on the update answer drive the screen, and
 * they switch on mSaved. Before a save, each profile value fills the form. After the update call
 * answers, the profile is fetched again, and its next value posts the message and pops the screen
 * instead. Observers are registered before getProfile, so the answer is never missed. mEmail keeps
 * the loaded e-mail for the changed-or-not flag that save sends.
 */
package com.selvifen.modules.profile.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.modules.profile.model.ProfileData
import com.selvifen.modules.profile.viewmodel.ProfileViewModel
import com.selvifen.utils.AppUtils
import com.selvifen.utils.Utils
import com.selvifen.viewmodels.SharedViewModel
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.ProfilePersonalEditInfoBinding

/**
 * Edit profile (navigate_edit_profile, page key EDITPROFILE; the view profile's edit button): the
 * profile's name, e-mail, gender and birth date, saved with ProfileViewModel.updateProfile. A
 * changed e-mail goes out with the request (and is unverified until its link is followed); an
 * unchanged one is left out. Once saved, the profile is read again and the screen closes back to
 * view profile, which shows the update message.
 */
class EditProfileFragment : BaseFragment() {

    private lateinit var mBinding: ProfilePersonalEditInfoBinding

    private val mViewModel: ProfileViewModel by viewModels()
    private val mSharedViewModel: SharedViewModel by activityViewModels()

    /**
     * The e-mail as last loaded, with null kept as empty. save compares the typed e-mail with it.
     */
    private var mEmail = ""
    /**
     * Stays false until profileUpdateLiveData emits. From then on, a profile value closes the
     * screen instead of refilling the form.
     */
    private var mSaved = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val lRoot = inflater.inflate(R.layout.fragment_edit_profile, container, false)
        // The binding covers only the view with id profile inside fragment_edit_profile, which is
        // why btnSave is looked up on the root below.
        mBinding = ProfilePersonalEditInfoBinding.bind(lRoot.findViewById(R.id.profile))
        mListener?.onFragmentInteraction(
            HeaderTypes.IMAGE_TEXT,
            R.drawable.ic_arrow_left,
            getString(R.string.editprofile),
            -1,
            "",
            true
        )
        lRoot.findViewById<View>(R.id.btnSave).setOnClickListener { save() }
        return lRoot
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // LiveData hands an active observer its current value, so a profile the activity already
        // holds fills the form before getProfile answers. Null values are skipped.
        mSharedViewModel.mProfileObject.observe(viewLifecycleOwner) { aProfile ->
            aProfile ?: return@observe
            if (mSaved) {
                mSharedViewModel.mProfileUpdate.value = getString(R.string.pisu)
                mActivity.navController?.popBackStack()
            } else {
                showProfile(aProfile)
            }
        }
        mViewModel.profileUpdateLiveData.observe(viewLifecycleOwner) {
            // The profile as the backend now holds it, then back to view profile.
            mSaved = true
            mSharedViewModel.refreshProfile(mContext)
        }
        // A null error is ignored. The shown error is hidden again at the start of the next save.
        mViewModel.apiError.observe(viewLifecycleOwner) { aOnError ->
            aOnError?.let {
                mBinding.errorView.text = it.statusDesc
                mBinding.errorView.visibility = View.VISIBLE
            }
        }
        mSharedViewModel.getProfile(mContext)
    }

    private fun showProfile(aProfile: ProfileData) {
        mEmail = aProfile.email.orEmpty()
        mBinding.etFirstName.setText(aProfile.firstName.orEmpty())
        mBinding.etLastName.setText(aProfile.lastName.orEmpty())
        mBinding.etEmailId.setText(mEmail)
        mBinding.etMobileNumber.setText(Utils.getMsisdnWithZeroPrefix(aProfile.msisdn))
        // A gender other than "male" or "female" leaves both buttons unchecked, and save then
        // sends "".
        mBinding.rbMale.isChecked = aProfile.gender == "male"
        mBinding.rbFemale.isChecked = aProfile.gender == "female"
        mBinding.tvDateOfBirth.text = aProfile.dob.orEmpty()
    }

    private fun save() {
        // Null text becomes "" and spaces are trimmed, so a name of only spaces counts as empty.
        val lFirstName = mBinding.etFirstName.text?.toString()?.trim().orEmpty()
        val lEmail = mBinding.etEmailId.text?.toString()?.trim().orEmpty()
        mBinding.errorView.visibility = View.GONE
        // The first name is required. Its error text is the label of the field, tvFirstNameText.
        if (lFirstName.isEmpty()) {
            mBinding.etFirstName.error = mBinding.tvFirstNameText.text
            return
        }
        // The e-mail is optional: an empty one passes, but a non-empty one that fails isValidEmail
        // shows tvError and sends nothing.
        if (lEmail.isNotEmpty() && !AppUtils.isValidEmail(lEmail)) {
            mBinding.tvError.visibility = View.VISIBLE
            return
        }
        mBinding.tvError.visibility = View.GONE
        // The fields go on the viewmodel's own request object, which updateProfile then sends.
        mViewModel.profileUpdateRequestData.apply {
            fname = lFirstName
            lname = mBinding.etLastName.text?.toString()?.trim().orEmpty()
            email = lEmail
            gender = when {
                mBinding.rbMale.isChecked -> "male"
                mBinding.rbFemale.isChecked -> "female"
                else -> ""
            }
            dob = mBinding.tvDateOfBirth.text?.toString().orEmpty()
        }
        mViewModel.updateProfile(mContext, if (lEmail == mEmail) "NotChanged" else "Changed")
    }
}
