/*
 * Bottom dialog asking for notification access, naming one of two client apps in its subtitle. The
 * caller must pass a context through setContet before the view is built, and may register one
 * listener that receives every button click.
 */
package com.selvifen.antispamlib.callmonitor.dialogs

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selvifen.antispamlib.R
import com.selvifen.antispamlib.callmonitor.storage.AppPreference
import com.selvifen.antispamlib.databinding.DialogCommonNotificationAccessBinding

class NotificationAccessCommonDialog: BaseBottomDialog() {

    private var mContext: Context? = null
    private var mClickListener: View.OnClickListener? = null
    private  var binding: DialogCommonNotificationAccessBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    fun setClickListener(clickListener: View.OnClickListener?){
        this.mClickListener = clickListener
    }

    fun setContet(context: Context?){
        this.mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = DialogCommonNotificationAccessBinding.inflate(inflater, container, false)
        dialogSettings()

        // mContext is force-unwrapped, so the view fails to build if setContet was not called
        // first.
        val selectedClientId = AppPreference.getInstance(mContext = mContext!!).getFromStore("clientId")

        // Only a stored value of "im3", in any letter case, picks the first name; any other value,
        // including none, picks the second.
        val clientName = if ("im3".equals(selectedClientId, true))
            binding!!.tvSubtitle.resources.getString(R.string.myIM3_sdk)
        else binding!!.tvSubtitle.resources.getString(R.string.bima_sdk)

        binding!!.tvSubtitle.text = binding!!.tvSubtitle.resources.getString(R.string.amtramyntwhuiun_sdk, clientName)

        // The listener gets the clicked view, so it can tell close, OK and cancel apart. OK
        // notifies before closing, while the other two close first.
        binding!!.closeButton.setOnClickListener {
            closeDialog()
            mClickListener?.onClick(it)
        }

        binding!!.btnOk.setOnClickListener {
            mClickListener?.onClick(it)
            closeDialog()
        }

        binding!!.btnCancel.setOnClickListener {
            closeDialog()
            mClickListener?.onClick(it)
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the dialog holds no views after they are destroyed.
        binding = null
    }
    companion object {
        fun newInstance(): NotificationAccessCommonDialog {
            return NotificationAccessCommonDialog()
        }
    }
}
