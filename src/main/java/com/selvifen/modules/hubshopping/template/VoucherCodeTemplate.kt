/*
 * Builds a voucher-code row inside a container and lets the user copy the code they typed to the
 * clipboard. bindData reads templateData from the base class, inflates the binding, wires the copy
 * button and then places the root view with positionTheView at the data's positionId. A click
 * copies the field's text, clears focus and reports the click to mItemClickListener with position
 * 1, a VoucherCode holding that text and the data's access control.
 */
package com.selvifen.modules.hubshopping.template

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.selvifen.modules.hubshopping.model.VoucherCode
import com.selvifen.uitemplates.BaseTemplate
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.TemplateVoucherCodeBinding

class VoucherCodeTemplate(val aContext: Context) : BaseTemplate() {

    fun bindData(llContainer: LinearLayout) {
        val mTemplateData = templateData
        // With no template data or no payload, nothing is inflated or added to llContainer.
        if (mTemplateData == null || mTemplateData.data == null) {
            return
        }
        val mBinding = TemplateVoucherCodeBinding.inflate(LayoutInflater.from(aContext))
        // The text is read when the button is clicked, not when the row is bound, so the code
        // copied is whatever the user has typed by then.
        mBinding.btnCopyCode.setOnClickListener {
            val clipboard: ClipboardManager =
                aContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip: ClipData = ClipData.newPlainText(
                aContext.resources.getString(R.string.voucher_code),
                mBinding.etVoucherCode.text.toString()
            )
            clipboard.setPrimaryClip(clip)
            VoucherCode(mBinding.etVoucherCode.text.toString())
            mBinding.etVoucherCode.clearFocus()
            mItemClickListener?.onItemClick(
                it,
                1,
                VoucherCode(mBinding.etVoucherCode.text.toString()),
                mTemplateData.accessControl
            )
        }
        positionTheView(
            llContainer, mTemplateData.positionId, mBinding.root
        )
    }
}
