/*
 * Sends profile-update and email-verification requests through ProfileRepository and loads
 * localized dialog content for the profile screen, publishing each outcome on a LiveData that the
 * UI observes. Every repository call carries an integer request id and this view model as the
 * callback, and onSuccess and onError branch on that id to pick the result type and the target
 * LiveData. Dialog content is chosen by the activity's language id: the en variant for "en",
 * otherwise the id variant. Several LiveData are set and then immediately set to null, so active
 * observers get the value once and later observers do not get it again.
 */
package com.selvifen.modules.profile.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.selvifen.dialogs.model.ChangeEmailConfirmation
import com.selvifen.dialogs.model.CommonDialogDisplayData
import com.selvifen.dialogs.model.EmailConfirmationSuccess
import com.selvifen.dialogs.model.ProfilePicFail
import com.selvifen.dialogs.model.ProfileUpdateObject
import com.selvifen.modules.account.model.EmailVerificationFailedObject
import com.selvifen.modules.account.model.EmailVerificationLinkExpiredObject
import com.selvifen.modules.account.model.EmailVerificationSuccessDetailObject
import com.selvifen.modules.profile.model.UpdateProfileRequest
import com.selvifen.modules.profile.repositories.ProfileRepository
import com.selvifen.network.response.APIOnError
import com.selvifen.viewmodels.AndroidBaseViewModel
import com.google.gson.Gson
import com.google.gson.JsonObject

/**
 * ProfileViewModel for accessing the profile repository
 *
 * @constructor
 *
 * @param application
 */
class ProfileViewModel(application: Application) : AndroidBaseViewModel(application) {

    /**
     * Every call passes a request id and this view model; results come back through onSuccess or
     * onError with that same id, so the id constants below must stay distinct.
     */
    private var mRepository = ProfileRepository()

    /**
     * api error
     */
    val apiError = MutableLiveData<APIOnError>()
    /**
     * Gets 'P' when a non-empty offer message was published to profileMgmMessage, and 'S' for any
     * other successful update.
     */
    val profileUpdateLiveData = MutableLiveData<Char>()
    /**
     * Set before profileUpdateLiveData becomes 'P', so an observer reacting to 'P' can already
     * read the message.
     */
    val profileMgmMessage = MutableLiveData<String>()
    /**
     * Carries the id of the finished request (mRequestVerifyEmail or mRequestResendVerifyEmail)
     * and is reset to null right away, which lets one observer tell a first send from a resend.
     */
    val verifyEmail = MutableLiveData<Int?>()

    /**
     * change email object
     */
    val changeEmailObject = MutableLiveData<CommonDialogDisplayData>()

    /**
     * change email success object
     */
    val changeEmailSuccessObject = MutableLiveData<CommonDialogDisplayData?>()

    /**
     * change email success timer object
     */
    val changeEmailSuccessTimerObject = MutableLiveData<CommonDialogDisplayData?>()

    /**
     * m profile pic fail object
     */
    val mProfilePicFailObject = MutableLiveData<CommonDialogDisplayData?>()

    /**
     * email verification success object
     */
    val emailVerificationSuccessObject = MutableLiveData<CommonDialogDisplayData?>()

    /**
     * email verification link expired object
     */
    val emailVerificationLinkExpiredObject = MutableLiveData<CommonDialogDisplayData>()

    /**
     * email verification failed object
     */
    val emailVerificationFailedObject = MutableLiveData<CommonDialogDisplayData>()

    /**
     * update profile request data
     */
    val profileUpdateRequestData = UpdateProfileRequest()

    /**
     * getUpdateProfileRequestData
     * @return UpdateProfileRequest object
     */
    fun getUpdateProfileRequestData() = profileUpdateRequestData

    /**
     * m request update profile
     */
    val mRequestUpdateProfile: Int = 2

    /**
     * m request verify email
     */
    val mRequestVerifyEmail: Int = 3

    /**
     * m request resend verify email
     */
    val mRequestResendVerifyEmail: Int = 4

    /**
     * m get email change
     */
    private val mGetEmailChange: Int = 5

    /**
     * m get profile pic fail
     */
    private val mGetProfilePicFail: Int = 6

    /**
     * m get email success
     */
    private val mGetEmailSuccess: Int = 7

    /**
     * m get email success timer
     */
    private val mGetEmailSuccessTimer: Int = 8

    /**
     * m get email verification success
     */
    private val mGetEmailVerificationSuccess: Int = 9

    /**
     * m get email verification link expired
     */
    private val mGetEmailVerificationLinkExpired: Int = 10

    /**
     * m get email verification failed
     */
    private val mGetEmailVerificationFailed: Int = 11

    /**
     * updateProfile
     *
     * @param aContext
     * @param mEmailTag
     */
    fun updateProfile(aContext: Context, mEmailTag: String) {
        // Builds the full name from the two parts with one space between them, for example "Ana"
        // and "Lee" give "Ana Lee". It is stored on the shared request object before
        // serialization, so the request sent includes it.
        profileUpdateRequestData.name =
            profileUpdateRequestData.fname + " " + profileUpdateRequestData.lname
        // The request is serialized and parsed back into a JsonObject so that fields can be
        // dropped by their serialized key names before sending.
        val  gsonSnapshot = Gson().toJson(profileUpdateRequestData)
        val mJsonObject = Gson().fromJson(gsonSnapshot, JsonObject::class.java)
        // These keys are removed so they are never part of the update body. JsonObject.remove does
        // nothing harmful when a key is absent.
        mJsonObject.remove("socialType")
        mJsonObject.remove("image")
        mJsonObject.remove("mUserClass")
        // Email is left out only when the tag is exactly "NotChanged". Any other value, including
        // an empty string, keeps the email in the body.
        if (mEmailTag == "NotChanged") {
            mJsonObject.remove("email")
        }
        val mBody = mJsonObject.toString()
        // The result returns to onSuccess or onError under mRequestUpdateProfile.
        mRepository.updateProfile(mRequestUpdateProfile, aContext, mBody, this)
    }

    /**
     * requestVerifyEmail
     *
     * @param aContext
     * @param aEmail
     */
    fun requestVerifyEmail(
        aContext: Context,
        aEmail: String,
    ) {
        val mBody = JsonObject().apply { addProperty("email", aEmail) }.toString()
        mRepository.requestVerifyEmail(mRequestVerifyEmail, aContext, mBody, this)
    }

    /**
     * resendEmail
     *
     * @param aContext
     * @param aEmail
     */
    fun resendEmail(
        aContext: Context,
        aEmail: String,
    ) {
        val mBody = JsonObject().apply { addProperty("email", aEmail) }.toString()
        // Same repository call as requestVerifyEmail, but the different request id lets onSuccess
        // report a resend separately.
        mRepository.requestVerifyEmail(mRequestResendVerifyEmail, aContext, mBody, this)
    }

    /**
     * getEmailConfirmation
     *
     */
    fun getEmailConfirmation() {
        // Its result is handled in the mGetEmailChange branch of onSuccess and fills
        // changeEmailObject.
        mRepository.getEmailConfirmation(mGetEmailChange, this)
    }

    /**
     * getEmailSuccessfully
     *
     */
    fun getEmailSuccessfully() {
        // Both this call and getEmailSuccessfullyTimer return EmailConfirmationSuccess; only the
        // request id decides which LiveData is updated.
        mRepository.getEmailSuccessfully(mGetEmailSuccess, this)
    }

    /**
     * getEmailSuccessfullyTimer
     *
     */
    fun getEmailSuccessfullyTimer() {
        mRepository.getEmailSuccessfullyTimer(mGetEmailSuccessTimer, this)
    }

    /**
     * getProfilePicFail
     *
     */
    fun getProfilePicFail() {
        mRepository.getProfilePicFail(mGetProfilePicFail, this)
    }

    /**
     * getEmailVerificationSuccessDetails
     *
     */
    fun getEmailVerificationSuccessDetails() {
        mRepository.getEmailVerificationSuccessDetails(mGetEmailVerificationSuccess, this)
    }

    /**
     * getEmailVerificationLinkExpired
     *
     */
    fun getEmailVerificationLinkExpired() {
        mRepository.getEmailVerificationLinkExpired(mGetEmailVerificationLinkExpired, this)
    }

    /**
     * Its result is handled in the last branch of onSuccess and fills
     * emailVerificationFailedObject.
     */
    fun getEmailVerificationFailed() {
        mRepository.getEmailVerificationFailed(mGetEmailVerificationFailed, this)
    }

    /**
     * onSuccess
     *
     * @param aRequestId
     * @param aResults
     * @param isCachedData
     */
    override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
        // Each branch casts aResults to the type its repository call returns. A result under the
        // wrong id would throw ClassCastException.
        if (aRequestId == mRequestUpdateProfile) {
            val list: ProfileUpdateObject = aResults as ProfileUpdateObject
            list.profileData?.let {
                // Gives 'P' only when mgmState is true and mgmOffer is non-empty. For example,
                // mgmState true with mgmOffer "" gives 'S'.
                if (it.mgmState) {
                    if (it.mgmOffer.isNotEmpty()) {
                        profileMgmMessage.value = it.mgmOffer
                        profileUpdateLiveData.value = 'P'
                    } else {
                        profileUpdateLiveData.value = 'S'
                    }
                } else {
                    profileUpdateLiveData.value = 'S'
                }
            }
            // A null profileData also gives 'S', so each successful update sets
            // profileUpdateLiveData exactly once.
            if (list.profileData == null) {
                profileUpdateLiveData.value = 'S'
            }
        } else if (aRequestId == mRequestVerifyEmail) {
            // Set and then cleared, so active observers react once and later observers do not see
            // the old id.
            verifyEmail.value = mRequestVerifyEmail
            verifyEmail.value = null
        } else if (aRequestId == mRequestResendVerifyEmail) {
            verifyEmail.value = mRequestResendVerifyEmail
            verifyEmail.value = null
        } else if (aRequestId == mGetEmailChange) {
            val list: ChangeEmailConfirmation = aResults as ChangeEmailConfirmation
            // When there is no activity the language id is null, which is not "en", so the id
            // variant is used.
            val mLanguageId = mApplication.activity?.mLanguageId
            var changeEmailPojo: CommonDialogDisplayData? = null
            val changeEmailConfirmation = list.changeEmailConfirmation
            // Without this check, a null confirmation block would leave changeEmailPojo null and
            // nothing would be published.
            if (changeEmailConfirmation != null) {
                changeEmailPojo = if (mLanguageId == "en") {
                    changeEmailConfirmation.en
                } else {
                    changeEmailConfirmation.id
                }
            }
            // A null result leaves the previous value in place. changeEmailObject is never
            // cleared, so any new observer receives the last dialog data again.
            if (changeEmailPojo != null) {
                changeEmailObject.value = changeEmailPojo
            }
        } else if (aRequestId == mGetProfilePicFail) {
            val list: ProfilePicFail = aResults as ProfilePicFail
            val mLanguageId = mApplication.activity?.mLanguageId
            var changeEmailPojo: CommonDialogDisplayData? = null
            val changeEmailConfirmation = list.profilePicFail
            // From here on the branches use a safe call instead of an explicit null check; either
            // way a missing block leaves changeEmailPojo null.
            changeEmailPojo = if (mLanguageId == "en") {
                changeEmailConfirmation?.en
            } else {
                changeEmailConfirmation?.id
            }
            if (changeEmailPojo != null) {
                // Set and then cleared, so the failure dialog data reaches only the observers
                // active at this moment.
                mProfilePicFailObject.value = changeEmailPojo
                mProfilePicFailObject.value = null
            }
        } else if (aRequestId == mGetEmailSuccess) {
            val list: EmailConfirmationSuccess = aResults as EmailConfirmationSuccess
            val mLanguageId = mApplication.activity?.mLanguageId
            var changeEmailPojo: CommonDialogDisplayData? = null
            val changeEmailConfirmation = list.emailVerifySuccess
            changeEmailPojo = if (mLanguageId == "en") {
                changeEmailConfirmation?.en
            } else {
                changeEmailConfirmation?.id
            }
            if (changeEmailPojo != null) {
                changeEmailSuccessObject.value = changeEmailPojo
                changeEmailSuccessObject.value = null
            }
        } else if (aRequestId == mGetEmailSuccessTimer) {
            // Same result type and content as the mGetEmailSuccess branch, but published on the
            // timer LiveData.
            val list: EmailConfirmationSuccess = aResults as EmailConfirmationSuccess
            val mLanguageId = mApplication.activity?.mLanguageId
            var changeEmailPojo: CommonDialogDisplayData? = null
            val changeEmailConfirmation = list.emailVerifySuccess
            changeEmailPojo = if (mLanguageId == "en") {
                changeEmailConfirmation?.en
            } else {
                changeEmailConfirmation?.id
            }
            if (changeEmailPojo != null) {
                changeEmailSuccessTimerObject.value = changeEmailPojo
                changeEmailSuccessTimerObject.value = null
            }
        } else if (aRequestId == mGetEmailVerificationSuccess) {
            val list: EmailVerificationSuccessDetailObject =
                aResults as EmailVerificationSuccessDetailObject
            val mLanguageId = mApplication.activity?.mLanguageId
            var changeEmailPojo: CommonDialogDisplayData? = null
            val changeEmailConfirmation = list.emailVerificationSuccess
            changeEmailPojo = if (mLanguageId == "en") {
                changeEmailConfirmation?.en
            } else {
                changeEmailConfirmation?.id
            }
            if (changeEmailPojo != null) {
                emailVerificationSuccessObject.value = changeEmailPojo
                emailVerificationSuccessObject.value = null
            }
        } else if (aRequestId == mGetEmailVerificationLinkExpired) {
            val list: EmailVerificationLinkExpiredObject =
                aResults as EmailVerificationLinkExpiredObject
            val mLanguageId = mApplication.activity?.mLanguageId
            var changeEmailPojo: CommonDialogDisplayData? = null
            val changeEmailConfirmation = list.emailVerificationLinkExpired
            changeEmailPojo = if (mLanguageId == "en") {
                changeEmailConfirmation?.en
            } else {
                changeEmailConfirmation?.id
            }
            if (changeEmailPojo != null) {
                // Unlike the success branches, this LiveData is not reset, so observing it again
                // redelivers the last value.
                emailVerificationLinkExpiredObject.value = changeEmailPojo
            }
        } else if (aRequestId == mGetEmailVerificationFailed) {
            val list: EmailVerificationFailedObject = aResults as EmailVerificationFailedObject
            val mLanguageId = mApplication.activity?.mLanguageId
            var changeEmailPojo: CommonDialogDisplayData? = null
            // This reads emailVerificationLinkFailed, not emailVerificationLinkExpired, and
            // publishes it on emailVerificationFailedObject. It is not cleared afterwards.
            val changeEmailConfirmation = list.emailVerificationLinkFailed
            changeEmailPojo = if (mLanguageId == "en") {
                changeEmailConfirmation?.en
            } else {
                changeEmailConfirmation?.id
            }
            if (changeEmailPojo != null) {
                emailVerificationFailedObject.value = changeEmailPojo
            }
        }
    }

    /**
     * onError
     *
     * @param aOnError
     */
    override fun onError(aOnError: APIOnError) {
        // Update-profile errors are set and cleared at once, so only active observers see them.
        // All other errors stay in apiError and are redelivered to new observers.
        if (aOnError.aRequestId == mRequestUpdateProfile) {
            apiError.value = aOnError
            apiError.value = null
        } else {
            apiError.value = aOnError
        }
    }
}
