/*
 * Shows a centred popup with the title and description of a survey given through setObject, read
 * once in onViewCreated. As a BaseDialog it gets a transparent window and a consumed back key from
 * dialogSettings, called before the layout inflates.
 */
package com.selvifen.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selvifen.dialogs.model.CSATObject
import com.ixranix.bimatri.databinding.CsatLaterPopupBinding

/**
 * Small popup shown when the user puts a survey off ("maybe later"): the survey's title and
 * description with a close icon. The survey comes through setObject.
 */
class CsatBimaLaterPopup : BaseDialog() {

    private lateinit var mBinding: CsatLaterPopupBinding
    private var mCSATObject: CSATObject? = null

    fun setObject(aObject: CSATObject) {
        mCSATObject = aObject
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialogSettings()
        mBinding = CsatLaterPopupBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Closes without any callback. closeDialog dismisses only when the popup was opened
        // through BaseDialog.show.
        mBinding.ivPopupClose.setOnClickListener { closeDialog() }
        // If the survey, its voce or its info is null, the texts stay as inflated.
        mCSATObject?.voce?.info?.let { info ->
            mBinding.tvPopupTitle.text = info.title
            mBinding.tvPopupDesc.text = info.desc
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle?): CsatBimaLaterPopup {
            val fragment = CsatBimaLaterPopup()
            fragment.arguments = bundle
            return fragment
        }
    }
}
