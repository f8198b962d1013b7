/*
 * Bottom dialog that asks the user to confirm blocking a number, which it shows in brackets.
 * newInstance packs the number, category and overlay flag into arguments, and onCreateView reads
 * them back before wiring the views. The activity, context and click listener are read while the
 * view is built, so their setters must be called before the dialog is shown. In overlay mode the
 * dialog blocks the number itself, shows a toast and finishes the activity. Otherwise confirm is
 * handed to the caller's listener. The companion keeps the latest created dialog so it can be
 * dismissed from outside.
 */
package com.selvifen.antispamlib.callmonitor.dialogs

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.selvifen.antispamlib.R
import com.selvifen.antispamlib.callmonitor.utils.CallBlocker
import com.selvifen.antispamlib.callmonitor.utils.JavaUtils
import com.selvifen.antispamlib.databinding.DialogBlockBinding

class BlockDialog : BaseBottomDialog() {

    private var _binding: DialogBlockBinding? = null
    private var msisdn: String? = null
    private var mCatTye: Int? = 0
    private var mClickListener: View.OnClickListener? = null
    private val mJavaUtils = JavaUtils()
    private var mActivity: AppCompatActivity? = null
    private var mContext: Context? = null
    /**
     * Switches both the confirm and close buttons between self-handling and delegating to the
     * host.
     */
    private var fromOverlay = false

    /**
     * Valid only after onCreateView has inflated the layout; reading it earlier throws.
     */
    private val binding get() = _binding!!

    fun setClickListener(mClickListener: View.OnClickListener?) {
        this.mClickListener = mClickListener
    }

    fun setActivity(activity: AppCompatActivity) {
        this.mActivity = activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogBlockBinding.inflate(inflater, container, false)

        if (arguments != null) {
            msisdn = requireArguments().getString("msisdn", "")
            mCatTye = requireArguments().getInt("catType", 0)
            fromOverlay = requireArguments().getBoolean("fromOverlay", false)
        }
        initViews()

        dialogSettings()
        return binding.root
    }

    fun setContet(mContext: Context?) {
        this.mContext = mContext
    }

    private fun initViews() {
        binding.tvPhoneNumber.text = "["+msisdn+"]"

        // mActivity is read here, so setActivity has to come before onCreateView for sizing to use
        // it.
        mJavaUtils.getSizeByViewport(64, mActivity).let {
            binding.ivBlockIcon.layoutParams.apply {
                width = it
                height = it
            }
        }

        mJavaUtils.getSizeByViewport(32, mActivity).let {
            binding.closeButton.layoutParams.apply {
                width = it
                height = it
            }
        }

        binding.closeButton.setOnClickListener {
            closeDialog()
            // From the overlay the dialog is the whole screen, so closing it also finishes the
            // host activity.
            if (fromOverlay){
                mActivity?.finish()
            }
        }
        if (fromOverlay){
            // Blocks using the argument values, tagged with the source "overlay".
            binding.btnConfirmBlock.setOnClickListener {
                msisdn?.let { msisdn ->
                    mCatTye?.let { catType ->
                        CallBlocker.blockNumber(msisdn,catType.toInt(),"overlay")
                    }
                }
                // Feedback depends on setContet having been called; without a context the number
                // is still blocked, but no toast appears and nothing closes automatically.
                mContext?.run {
                    binding.ctvmsg.visibility = View.VISIBLE
                    binding.ctvmsg.enableAutoHide()

                    binding.ctvmsg.setToastMessage(getString(R.string.numberblocked_sdk))
                    binding.ctvmsg.setIconRes(R.drawable.ic_tick)
                    binding.ctvmsg.setBGResource(R.drawable.bg_custom_toast_sdk)
                    binding.ctvmsg.setTextColors(ContextCompat.getColor(this,R.color.green1c))

                    // The 1000 ms delay leaves the toast visible before the dialog closes and the
                    // activity finishes.
                    Handler(Looper.getMainLooper()).postDelayed({
                        closeDialog()
                        mActivity?.finish()
                    },1000)

                    binding.ctvmsg.autoHide()
                }
            }
        }else{
            // The listener is captured now, so one set after the view is built is not used.
            binding.btnConfirmBlock.setOnClickListener(mClickListener)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the reference only if no newer dialog has replaced it, so a later dialog stays
        // reachable.
        if (activeDialog == this) activeDialog = null
    }

    companion object {
        /**
         * Set by every newInstance call, so it refers to the most recently created dialog.
         */
        private var activeDialog: BlockDialog? = null

        fun newInstance(msisdn: String?, catType: Int, fromOverlay: Boolean): BlockDialog {
            val dialog = BlockDialog()
            activeDialog = dialog
            val args = Bundle()
            args.putString("msisdn", msisdn)
            args.putInt("catType", catType)
            args.putBoolean("fromOverlay",fromOverlay)
            dialog.arguments = args
            return dialog
        }

        fun dismissActive() {
            // Allows dismissal even after the host has saved its state, where a plain dismiss
            // would throw.
            activeDialog?.dismissAllowingStateLoss()
            activeDialog = null
        }
    }

}
