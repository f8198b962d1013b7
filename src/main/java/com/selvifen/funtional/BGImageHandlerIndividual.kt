/*
 * Picks and shows a page background on a LottieAnimationView, keyed by a BGConstants page tag and,
 * for most pages, by the activity's user type. "POSTPAID" selects one asset and every other value
 * selects the prepaid one. Most branches first size the view through JavaUtils.getSizeByViewport,
 * then call loadFile. loadFile tries a remote animation URL kept in AppPreference under a page key
 * and falls back to a bundled raw resource through loadInAppImageFile, where -1 means no fallback
 * and hides the view. showImage and hideImage fade that same view in and out over 300 ms and are
 * independent of loading.
 */
package com.selvifen.funtional

import android.util.Patterns
import android.view.View

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.selvifen.base.BaseActivity
import com.selvifen.common.constants.BGConstants
import com.selvifen.storage.AppPreference
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.TraceUtils
import com.ixranix.bimatri.R

import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * Holds only the activity, which supplies the user type, the preference store and the context for
 * every resource and URL load. No other state is kept, so each call to loadLottieAnimation decides
 * everything afresh.
 */
class BGImageHandlerIndividual(val mActivity: BaseActivity) {

    /**
     * Only the listed tags get a background; any other tag falls to the else branch. Remote keys
     * are passed as literal strings and must match the keys stored in AppPreference exactly, or
     * the remote lookup finds nothing.
     */
    fun loadLottieAnimation(aPageTag: BGConstants, aLottieAnimationView: LottieAnimationView) {

        // Cleared before every branch so a background left from an earlier call does not show
        // behind the new image or animation.
        aLottieAnimationView.background = null

        when (aPageTag) {

            BGConstants.OLD_BG_IMAGE -> {
                // Uppercasing makes the match case-insensitive, so "postpaid" and "Postpaid" both
                // pick the postpaid asset, while any other value, including an empty string, gets
                // the prepaid one. This branch loads bundled files only and does not resize the
                // view.
                when (mActivity.getUserType().uppercase()) {

                    "POSTPAID" -> {
                        loadInAppImageFile(R.raw.bg_postpaid_new, aLottieAnimationView)
                    }

                    else -> {
                        loadInAppImageFile(R.raw.bg_prepaid_new, aLottieAnimationView)
                    }
                }
            }

            BGConstants.HOME -> {
                val javaUtils = JavaUtils()
                // Width and height are written into the view's existing layout params, so the view
                // must already have them; most branches use 360 by 364 viewport units.
                aLottieAnimationView.layoutParams.width =
                    javaUtils.getSizeByViewport(360, mActivity)
                aLottieAnimationView.layoutParams.height =
                    javaUtils.getSizeByViewport(364, mActivity)
                when (mActivity.getUserType().uppercase()) {

                    "POSTPAID" -> {
                        loadFile(
                            R.raw.bg_postpaid_platinum_home,
                            "home_postpaid",
                            aLottieAnimationView
                        )
                    }

                    else -> {
                        loadFile(R.raw.bg_prepaid_new, "home_prepaid", aLottieAnimationView)
                    }
                }
            }

            BGConstants.LIFESTYLE -> {
                val javaUtils = JavaUtils()
                aLottieAnimationView.layoutParams.width =
                    javaUtils.getSizeByViewport(360, mActivity)
                aLottieAnimationView.layoutParams.height =
                    javaUtils.getSizeByViewport(364, mActivity)

                when (mActivity.getUserType().uppercase()) {

                    "POSTPAID" -> {
                        loadFile(
                            R.raw.bg_postpaid_new,
                            "lifestyle_postpaid",
                            aLottieAnimationView
                        )
                    }

                    else -> {
                        loadFile(
                            R.raw.bg_prepaid_new,
                            "lifestyle_prepaid",
                            aLottieAnimationView
                        )
                    }
                }
            }

            BGConstants.BUY -> {
                val javaUtils = JavaUtils()
                aLottieAnimationView.layoutParams.width =
                    javaUtils.getSizeByViewport(360, mActivity)
                aLottieAnimationView.layoutParams.height =
                    javaUtils.getSizeByViewport(364, mActivity)

                when (mActivity.getUserType().uppercase()) {

                    "POSTPAID" -> {
                        loadFile(
                            R.raw.bg_postpaid_new,
                            "buy_postpaid",
                            aLottieAnimationView
                        )
                    }

                    else -> {
                        loadFile(
                            R.raw.bg_prepaid_new,
                            "buy_prepaid",
                            aLottieAnimationView
                        )
                    }
                }
            }

            BGConstants.REWARDS -> {
                val javaUtils = JavaUtils()
                aLottieAnimationView.layoutParams.width =
                    javaUtils.getSizeByViewport(360, mActivity)
                aLottieAnimationView.layoutParams.height =
                    javaUtils.getSizeByViewport(364, mActivity)

                when (mActivity.getUserType().uppercase()) {

                    "POSTPAID" -> {
                        loadFile(
                            R.raw.bg_postpaid_new,
                            "rewards_postpaid",
                            aLottieAnimationView
                        )
                    }

                    else -> {
                        loadFile(
                            R.raw.bg_prepaid_new,
                            "rewards_prepaid",
                            aLottieAnimationView
                        )
                    }
                }
            }

            BGConstants.ACCOUNT -> {
                val javaUtils = JavaUtils()
                aLottieAnimationView.layoutParams.width =
                    javaUtils.getSizeByViewport(360, mActivity)
                aLottieAnimationView.layoutParams.height =
                    javaUtils.getSizeByViewport(364, mActivity)

                when (mActivity.getUserType().uppercase()) {

                    "POSTPAID" -> {
                        loadFile(
                            R.raw.bg_postpaid_new,
                            "account_postpaid",
                            aLottieAnimationView
                        )
                    }

                    else -> {
                        loadFile(
                            R.raw.bg_prepaid_new,
                            "accounts_prepaid",
                            aLottieAnimationView
                        )
                    }
                }
            }

            BGConstants.USER_ACTIVE_PACKS -> {
                val javaUtils = JavaUtils()
                aLottieAnimationView.layoutParams.width =
                    javaUtils.getSizeByViewport(360, mActivity)

                // Height depends on user type here: 360 units for postpaid, 246 otherwise, while
                // the width above is the same for both.
                when (mActivity.getUserType().uppercase()) {

                    "POSTPAID" -> {
                        aLottieAnimationView.layoutParams.height =
                            javaUtils.getSizeByViewport(360, mActivity)
                    }
                    else -> {
                        aLottieAnimationView.layoutParams.height =
                            javaUtils.getSizeByViewport(246, mActivity)
                    }
                }

                when (mActivity.getUserType().uppercase()) {

                    "POSTPAID" -> {
                        loadFile(
                            R.raw.platinum_referral_package_detail,
                            "package_detail_postpaid",
                            aLottieAnimationView
                        )
                    }

                    else -> {
                        // With -1 as the fallback, a prepaid user sees this background only when
                        // the stored URL loads; if that load fails or yields null,
                        // loadInAppImageFile hides the view.
                        loadFile(
                            -1,
                            "package_detail_prepaid",
                            aLottieAnimationView
                        )
                    }
                }
            }

            BGConstants.PACKAGE_USAGE_DETAILS -> {
                val javaUtils = JavaUtils()
                aLottieAnimationView.layoutParams.width =
                    javaUtils.getSizeByViewport(360, mActivity)
                aLottieAnimationView.layoutParams.height =
                    javaUtils.getSizeByViewport(192, mActivity)

                when (mActivity.getUserType().uppercase()) {

                    "POSTPAID" -> {
                        loadFile(
                            R.raw.package_usage_detail_postpaid,
                            "package_usage_detail_postpaid",
                            aLottieAnimationView
                        )
                    }

                    else -> {
                        // Same -1 fallback as the prepaid active packs branch: without a working
                        // stored URL the view ends up GONE.
                        loadFile(
                            -1,
                            "package_usage_detail_prepaid",
                            aLottieAnimationView
                        )
                    }
                }
            }

            // Ignores user type, so every user gets the platinum rewards animation, remote first
            // and bundled second.
            BGConstants.PLATINUM_ADV_REWARDS -> {
                val javaUtils = JavaUtils()
                aLottieAnimationView.layoutParams.width =
                    javaUtils.getSizeByViewport(360, mActivity)
                aLottieAnimationView.layoutParams.height =
                    javaUtils.getSizeByViewport(364, mActivity)

                loadFile(
                    R.raw.platinum_rewards_postpaid,
                    "platinum_rewards_postpaid",
                    aLottieAnimationView
                )
            }

            BGConstants.PACKAGE_ROAMING_DETAILS -> {
                val javaUtils = JavaUtils()
                aLottieAnimationView.layoutParams.width =
                    javaUtils.getSizeByViewport(360, mActivity)
                aLottieAnimationView.layoutParams.height =
                    javaUtils.getSizeByViewport(230, mActivity)

                // Loads the bundled prepaid asset directly, with no remote lookup, after sizing
                // the view to 360 by 230.
                loadInAppImageFile(
                    R.raw.bg_prepaid_new,
                    aLottieAnimationView
                )
            }

            BGConstants.MFS_BG -> {
                // Shows a static drawable instead of an animation and leaves the view size
                // unchanged.
                setStaticBGImage(aLottieAnimationView, R.drawable.ic_mfs_bg1)
            }

            BGConstants.KIOS_BG -> {
                // Like OLD_BG_IMAGE, this keeps the view's current size and skips the remote
                // lookup.
                loadInAppImageFile(R.raw.bg_prepaid_new, aLottieAnimationView)
            }

            BGConstants.PLATINUM_LANDING_BG -> {
                val javaUtils = JavaUtils()
                aLottieAnimationView.layoutParams.width =
                    javaUtils.getSizeByViewport(360, mActivity)
                aLottieAnimationView.layoutParams.height =
                    javaUtils.getSizeByViewport(360, mActivity)

                loadFile(
                    R.raw.platinum_referral_package_detail,
                    "platinum_referral_package_detail",
                    aLottieAnimationView
                )
            }

            BGConstants.PLATINUM_REFERRAL_TNC -> {
                val javaUtils = JavaUtils()
                aLottieAnimationView.layoutParams.width =
                    javaUtils.getSizeByViewport(360, mActivity)
                aLottieAnimationView.layoutParams.height =
                    javaUtils.getSizeByViewport(246, mActivity)

                loadFile(
                    R.raw.bg_platinum_package_detail,
                    "platinum_referral_tnc",
                    aLottieAnimationView
                )
            }

            BGConstants.ANTI_ONBOARDING -> {
                val javaUtils = JavaUtils()
                aLottieAnimationView.layoutParams.width =
                    javaUtils.getSizeByViewport(360, mActivity)
                aLottieAnimationView.layoutParams.height =
                    javaUtils.getSizeByViewport(364, mActivity)

                loadFile(
                    R.raw.bg_prepaid_new,
                    "anti_onboarding",
                    aLottieAnimationView
                )
            }

            else -> {
                // Unlisted tags clear any drawable and pause playback; visibility and size stay as
                // they were.
                resetImage(aLottieAnimationView)
            }
        }
    }

    // Loads the animation from the URL stored under aFileName, falling back to the bundled raw resource
    private fun loadFile(
        aRawRes: Int,
        aFileName: String,
        aLottieAnimationView: LottieAnimationView
    ) {
        // A missing key gives an empty string, which is still passed to fromUrl, so the bundled
        // fallback then depends on that load failing or returning null. Both listeners end in
        // loadInAppImageFile with the same raw resource, so passing -1 makes any failure hide the
        // view.
        val file = AppPreference.getInstance(mActivity).getFromStore(aFileName) ?: ""
        LottieCompositionFactory.fromUrl(mActivity, file)
            .addListener { result ->
                run {
                    // On success the remote composition replaces whatever the view held and starts
                    // playing; the raw resource is not used.
                    if (result != null) {
                        aLottieAnimationView.apply {
                            this.setComposition(result)
                            playAnimation()
                            resumeAnimation()
                        }
                    } else {
                        loadInAppImageFile(aRawRes, aLottieAnimationView)
                    }
                }
            }
            .addFailureListener { t ->
                run {
                    // The fallback runs before the throwable is logged, so the view is already
                    // updated when logging happens.
                    loadInAppImageFile(aRawRes, aLottieAnimationView)
                    TraceUtils.logThrowable(t)
                }
            }
    }

    /**
     * Public so callers can show a bundled asset directly. -1 is the only value checked: it clears
     * the view and sets it GONE, and within this class only showImage makes it visible again. Any
     * other value is treated as a raw resource id and played.
     */
    fun loadInAppImageFile(aRawRes: Int, aLottieAnimationView: LottieAnimationView) {
        if (aRawRes == -1) {
            resetImage(aLottieAnimationView)
            aLottieAnimationView.visibility = View.GONE
        } else {
            aLottieAnimationView.setAnimation(aRawRes)
            aLottieAnimationView.playAnimation()
            aLottieAnimationView.resumeAnimation()
        }
    }

    private fun isValidPngGifJpg(imageLink: String): Boolean {
        val imageLink = imageLink.trim()
        val mImageLCS = imageLink.substring(imageLink.length - 4, imageLink.length)
        return (mImageLCS.equals(".png", true) ||
                mImageLCS.equals(".jpg", true) ||
                mImageLCS.equals(".gif", true))
    }

    private fun isValidUrl(url: String): Boolean {
        val p: Pattern = Patterns.WEB_URL
        val m: Matcher = p.matcher(url)
        return m.matches()
    }

    private fun resetImage(aLottieAnimationView: LottieAnimationView) {
        // A resource id of 0 clears the drawable, and pausing stops a running animation from
        // drawing over the cleared view.
        aLottieAnimationView.setImageResource(0)
        aLottieAnimationView.pauseAnimation()
    }

    private fun setStaticBGImage(
        aLottieAnimationView: LottieAnimationView,
        aStaticBGImage: Int
    ) {
        // The drawable is set first, then playback is paused and cancelled so a running animation
        // does not replace the static image.
        aLottieAnimationView.setImageResource(aStaticBGImage)
        aLottieAnimationView.pauseAnimation()
        aLottieAnimationView.cancelAnimation()
    }

    /**
     * Restarts the fade from zero opacity on every call, even if the view was already visible,
     * reaching full opacity after 300 ms.
     */
    fun showImage(aLottieAnimationView: LottieAnimationView) {
        aLottieAnimationView.apply {
            // Going GONE, then alpha 0, then VISIBLE makes the view reappear fully transparent, so
            // the fade starts from nothing rather than from its old alpha.
            visibility = View.GONE
            alpha = 0f
            visibility = View.VISIBLE
            animate().alpha(1f).setDuration(300L).start()
        }
    }

    fun hideImage(aLottieAnimationView: LottieAnimationView) {
        aLottieAnimationView.apply {
            // Only a VISIBLE view is faded; INVISIBLE or GONE views are left untouched. GONE and
            // cancelAnimation run in the end action, so the animation keeps playing during the 300
            // ms fade.
            if (visibility == View.VISIBLE) {
                animate().alpha(0f).setDuration(300L).withEndAction {
                    visibility = View.GONE
                    cancelAnimation()
                }.start()
            }
        }
    }
}
