/*
 * Confirmation dialog for unblocking a phone number. newInstance stores the number, category type
 * and overlay flag in the arguments, and also records the instance in a static activeDialog so
 * that dismissActive can close it from elsewhere. setClickListener and setActivity must be called
 * before the view is created, because initViews reads both at that point. onDestroy clears the
 * static reference only if it still points at this instance.
 */
package com.selvifen.antispamlib.callmonitor.dialogs

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

import com.selvifen.antispamlib.callmonitor.utils.JavaUtils
import com.selvifen.antispamlib.databinding.DialogUnblockBinding

class UnblockDialog : BaseBottomDialog() {

    private var _binding: DialogUnblockBinding? = null
    private val binding get() = checkNotNull(_binding)
    private var msisdn: String? = null
    var mCatTye: Int? = 0
    private var mClickListener: View.OnClickListener? = null
    private var mActivity: AppCompatActivity? = null
    private var mContext:Context?=null
    private var mJavaUtils = JavaUtils()
    private var fromOverlay=false

    fun setClickListener(clickListener: View.OnClickListener?) {
        mClickListener = clickListener
    }

    fun setActivity(mActivity: AppCompatActivity) {
        this.mActivity = mActivity
    }

    companion object {
        /**
         * Only the most recently created dialog is tracked; each call to newInstance replaces the
         * reference.
         */
        var activeDialog: UnblockDialog? = null
        fun newInstance(msisdn: String?, catType: Int, fromOverlay:Boolean): UnblockDialog {
            val dialog = UnblockDialog()
            activeDialog = dialog
            val args = Bundle()
            args.putString("msisdn", msisdn)
            args.putInt("catType", catType)
            args.putBoolean("fromOverlay", fromOverlay)
            dialog.arguments = args
            return dialog
        }

        fun dismissActive() {
            // dismissAllowingStateLoss lets this run even after the host state has been saved, and
            // the reference is cleared whether or not a dialog was showing.
            activeDialog?.dismissAllowingStateLoss()
            activeDialog = null
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogUnblockBinding.inflate(inflater, container, false)

        if (arguments != null) {
            // Bundle.getString with a default returns "" for a missing or null value, so msisdn is
            // non-null whenever arguments exist.
            msisdn = requireArguments().getString("msisdn", "")
            mCatTye = requireArguments().getInt("catType", 0)
            fromOverlay = requireArguments().getBoolean("fromOverlay", false)
        }

        initViews()
        dialogSettings()
        return binding.root
    }

    fun setContet(context: Context?){
        mContext=context
    }

    private fun initViews() {
        binding.tvPhoneNumber.text = "[" + msisdn + "]"
        // Sizes come from getSizeByViewport using mActivity, which stays null unless setActivity
        // was called. The existing layout params are changed in place.
        var mImagePadding =mJavaUtils.getSizeByViewport(64, mActivity)
        var llPrams: ViewGroup.LayoutParams = binding.ivBlockIcon.layoutParams
        llPrams.width = mImagePadding
        llPrams.height = mImagePadding
        var mCrossBtnWidth=mJavaUtils.getSizeByViewport(32, mActivity)
        var llPrams_btn: ViewGroup.LayoutParams = binding.closeButton.layoutParams
        llPrams_btn.width = mCrossBtnWidth
        llPrams_btn.height = mCrossBtnWidth
        binding.closeButton.setOnClickListener {
            closeDialog()
            if (fromOverlay){
                mActivity?.finish()
            }
        }
        // The listener is captured when the view is built, so a later setClickListener call does
        // not reach this button.
        binding.btnConfirmUnblock.setOnClickListener(mClickListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The identity check stops an older dialog being destroyed from clearing a newer dialog's
        // reference.
        if (activeDialog === this) activeDialog = null
    }
}
