/*
 * Replaces a button whose label reads "reload" with an inflated red-dot layout, as long as a
 * stored boolean flag is not set. Both methods run the same two checks and differ only in which
 * generated binding they inflate. They work on views passed in by the caller and keep no state
 * besides the activity.
 */
package com.selvifen.funtional

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.selvifen.base.BaseActivity
import com.selvifen.controls.CustomMaterialButton
import com.selvifen.storage.AppPreference
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.DynamicTopupReloadReddotBinding
import com.ixranix.bimatri.databinding.PostpaidDynamicTopupReloadReddotBinding

class ReloadRedDot(val mActivity: BaseActivity) {

    /**
     * The button text is trimmed and compared with R.string.reload ignoring case, so a label of "
     * Reload " matches "reload". Any other label leaves both views untouched.
     */
    fun showReloadRedTag(mCustomMaterialButton: CustomMaterialButton, frameLayout: FrameLayout) {
        if (mCustomMaterialButton.text.toString().trim().equals(
            mActivity.resources.getString(R.string.reload), ignoreCase = true)){
            // The flag is read with a default of false, so a missing key shows the red dot. Once
            // the flag is stored as true, the button stays as it is.
            if (!AppPreference.getInstance(mActivity).getBooleanFromStore(
                    "DYNAMIC_TOPUP_RED_INDICATOR", false)) {
                // The button is hidden, the frame is made visible, and the view is inflated
                // without a parent, then added next to any children the frame already has.
                mCustomMaterialButton.visibility = View.GONE
                val reloadReddotBinding = DynamicTopupReloadReddotBinding.inflate(
                    LayoutInflater.from(mActivity)
                )
                frameLayout.visibility = View.VISIBLE
                frameLayout.addView(reloadReddotBinding.root)
            }
        }

    }
    /**
     * Uses the same label check and flag key as showReloadRedTag, so changing either one affects
     * both methods.
     */
    fun showPostpaidReloadRedTag(
        mCustomMaterialButton: CustomMaterialButton,
        frameLayout: FrameLayout
    ) {
        if (mCustomMaterialButton.text.toString().trim().equals(
            mActivity.resources.getString(R.string.reload), ignoreCase = true)
        ) {
            if (!AppPreference.getInstance(mActivity).getBooleanFromStore(
                    "DYNAMIC_TOPUP_RED_INDICATOR",
                    false
                )
            ) {
                mCustomMaterialButton.visibility = View.GONE
                val reloadReddotBinding =
                    PostpaidDynamicTopupReloadReddotBinding.inflate(
                        LayoutInflater.from(mActivity)
                    )
                frameLayout.visibility = View.VISIBLE
                frameLayout.addView(reloadReddotBinding.root)
            }
        }
    }
}
