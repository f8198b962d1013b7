/*
 * Fills a profile header (avatar image, initials placeholder, name and number) from profile data
 * held in an activity-scoped shared view model. setUserProfileImage picks the widgets out of
 * whichever supported view binding it gets and passes them to setUserProfilePlaceHolder. That
 * method either uses the parent profile data at once or observes the shared profile LiveData with
 * the activity as lifecycle owner. Each profile it gets goes to loadProfilePicture, which starts a
 * circular image load, swaps in initials when the image is missing or fails, and then writes the
 * name and number text.
 */
package com.selvifen.funtional

import android.graphics.Bitmap
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.base.BaseActivity
import com.selvifen.controls.CustomTextView
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.modules.profile.model.ProfileData
import com.selvifen.utils.AppUtils
import com.selvifen.utils.TraceUtils
import com.selvifen.viewmodels.SharedViewModel
import com.facebook.shimmer.ShimmerFrameLayout
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.AvatarLayoutBinding
import com.ixranix.bimatri.databinding.ControlAccountProfileBinding
import com.ixranix.bimatri.databinding.ControlProfileBinding
import com.ixranix.bimatri.databinding.CustomDenomRecipientBinding
import com.ixranix.bimatri.databinding.RowManageNumberBinding

class UserProfileImage(val mActivity: BaseActivity) {
    /**
     * Because the provider is built from the activity, every caller in the same activity gets the
     * same SharedViewModel instance, so profile data set elsewhere on that activity is read here.
     */
    private val mSharedViewModel: SharedViewModel =
        ViewModelProvider(mActivity)[SharedViewModel::class.java]

    /**
     * Dispatches on the binding's runtime type; null or any other type does nothing. Only the
     * first two bindings pass name and number views; the rest leave them null, so the text updates
     * at the end of loadProfilePicture have no effect for them.
     */
    fun setUserProfileImage(customViewBinding: Any?) {
        if (customViewBinding is CustomDenomRecipientBinding) {
            setUserProfilePlaceHolder(
                customViewBinding.ivProfilePic,
                customViewBinding.sflIcon,
                customViewBinding.tvNamePlaceHolder,
                customViewBinding.tvUserName,
                customViewBinding.tvUserNumber
            )
        } else if (customViewBinding is RowManageNumberBinding) {
            setUserProfilePlaceHolder(
                customViewBinding.ivUserPic,
                customViewBinding.sflIcon,
                customViewBinding.tvNamePlaceHolder,
                customViewBinding.tvUserName,
                customViewBinding.tvUserNumber
            )
        } else if (customViewBinding is AvatarLayoutBinding) {
            TraceUtils.logE("Profile Image---->", "AvatarLayoutBinding")
            setUserProfilePlaceHolder(
                customViewBinding.sivAvatar,
                customViewBinding.sflIcon,
                customViewBinding.tvNamePlaceHolder
            )
        } else if (customViewBinding is ControlAccountProfileBinding) {
            // This is the only branch that sets isFromCustomAccount, so only this binding can use
            // the parent profile data.
            setUserProfilePlaceHolder(
                customViewBinding.ivProfilePic,
                customViewBinding.sflIcon,
                customViewBinding.tvNamePlaceHolder,
                isFromCustomAccount = true
            )
        } else if (customViewBinding is ControlProfileBinding) {
            setUserProfilePlaceHolder(
                customViewBinding.ivProfilePic,
                customViewBinding.sflIcon,
                customViewBinding.tvNamePlaceHolder
            )
        }
    }

    private fun setUserProfilePlaceHolder(
        ivProfilePic: AppCompatImageView,
        sflIcon: ShimmerFrameLayout,
        tvNamePlaceHolder: CustomTextView,
        tvUserName: CustomTextView? = null,
        tvUserNumber: CustomTextView? = null,
        isFromCustomAccount: Boolean = false,
    ) {
        if (isFromCustomAccount) {
            // A parent msisdn that is blank after trimming, e.g. "  ", counts as absent and falls
            // through to observing the shared profile. Otherwise the parent data is drawn once,
            // with no observer.
            if (mSharedViewModel.mParentProfileData.msisdn.trim().isNotEmpty()) {
                loadProfilePicture(
                    mSharedViewModel.mParentProfileData,
                    ivProfilePic,
                    sflIcon,
                    tvNamePlaceHolder,
                    tvUserName,
                    tvUserNumber
                )
            } else {
                // LiveData sends the current value right away if one is set, and again on each
                // change while the activity is at least started; null profiles are skipped.
                mSharedViewModel.mProfileObject.observe(mActivity) { mProfileData ->
                    mProfileData?.let {
                        loadProfilePicture(
                            it, ivProfilePic, sflIcon, tvNamePlaceHolder, tvUserName, tvUserNumber
                        )
                    }
                }
            }
        } else {
            mSharedViewModel.mProfileObject.observe(mActivity) { mProfileData ->
                mProfileData?.let {
                    loadProfilePicture(
                        it, ivProfilePic, sflIcon, tvNamePlaceHolder, tvUserName, tvUserNumber
                    )
                }
            }
        }
    }

    private fun loadProfilePicture(
        mProfileData: ProfileData,
        ivProfilePic: AppCompatImageView,
        sflIcon: ShimmerFrameLayout,
        tvNamePlaceHolder: CustomTextView,
        tvUserName: CustomTextView?,
        tvUserNumber: CustomTextView?,
    ) {
        // Copying the property into a local val lets the null check smart-cast it for the load
        // call.
        val imageLocation = mProfileData.imageLocation
        if (imageLocation != null) {
            // Both listener callbacks return false, which under Glide's RequestListener contract
            // lets Glide go on and apply the result or error handling to the target itself.
            AppImageUtils().loadCircleImage(
                mActivity,
                ivProfilePic,
                imageLocation,
                object : RequestListener<Bitmap> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap>?,
                        isFirstResource: Boolean,
                    ): Boolean {
                        // On failure the shimmer is stopped but, unlike the no-location path, its
                        // container stays visible. The image is hidden and the initials are shown
                        // instead.
                        with(sflIcon) {
                            stopShimmer()
                            ivProfilePic.visibility = View.INVISIBLE
                            with(tvNamePlaceHolder) {
                                this.visibility = View.VISIBLE
                                text = AppUtils.getPlaceHolderName(
                                    mProfileData.userName,
                                    mProfileData.firstName,
                                    mProfileData.lastName
                                )
                                // If the placeholder name comes out empty, the image view is shown
                                // again so the slot is not left blank.
                                if (text.isEmpty()) {
                                    ivProfilePic.visibility = View.VISIBLE
                                }
                            }
                        }

                        return false
                    }

                    override fun onResourceReady(
                        resource: Bitmap?,
                        model: Any?,
                        target: Target<Bitmap>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean,
                    ): Boolean {
                        // On success the shimmer and initials are hidden, and the bitmap is
                        // wrapped in a circular RoundedBitmapDrawable before it is set on the
                        // view.
                        with(sflIcon) {
                            stopShimmer()
                            visibility = View.GONE
                            ivProfilePic.visibility = View.VISIBLE
                            tvNamePlaceHolder.visibility = View.GONE
                            val circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(mActivity.resources, resource)
                            circularBitmapDrawable.isCircular = true
                            ivProfilePic.setImageDrawable(circularBitmapDrawable)
                        }
                        return false
                    }

                },
                R.drawable.ic_dummy_profile_image
            )
        } else {
            // With no image location, no load is started. The shimmer is stopped and hidden, and
            // initials stand in for the image, with the same empty-text fallback as the failure
            // path.
            with(sflIcon) {
                stopShimmer()
                this.visibility = View.GONE
                ivProfilePic.visibility = View.INVISIBLE
                tvNamePlaceHolder.visibility = View.VISIBLE
                tvNamePlaceHolder.text = AppUtils.getPlaceHolderName(
                    mProfileData.userName,
                    mProfileData.firstName,
                    mProfileData.lastName
                )
                if (tvNamePlaceHolder.text.isEmpty()) {
                    ivProfilePic.visibility = View.VISIBLE
                }
            }
        }
        // A non-empty userName wins. Otherwise firstName and lastName are joined with no
        // separator, e.g. "Ana" and "Ruiz" give "AnaRuiz", and if both are empty the name text
        // becomes "".
        if (!mProfileData.userName.isNullOrEmpty()) {
            mProfileData.userName?.let { setUserName(tvUserName, it) }
        } else {
            val str = StringBuilder()
            if (!mProfileData.firstName.isNullOrEmpty()) {
                str.append(mProfileData.firstName ?: "")
            }
            if (!mProfileData.lastName.isNullOrEmpty()) {
                str.append(mProfileData.lastName ?: "")
            }
            setUserName(tvUserName, str.toString())
        }

        // The safe call leaves bindings without a number view untouched.
        tvUserNumber?.text = AppUtils.getMsisdnZeroAppended(mProfileData.msisdn)
    }

    /**
     * A null view is ignored, which covers the bindings that pass no name view.
     */
    private fun setUserName(tvUserName: CustomTextView?, userName: String) {
        tvUserName?.text = userName
    }

}
