/*
 * Dialog callbacks for an error dialog in PacksDetailsV2Fragment: OK calls back() on the
 * fragment's mActivity only when isRedirectToHome is set.
 */
package com.selvifen.modules.buy

import com.selvifen.dialogs.callbacks.IDialogCallbacks

class CommonErrorDialogCallbacks(
    private val isRedirectToHome: Boolean,
    private val fragment: PacksDetailsV2Fragment,
) : IDialogCallbacks {

    override fun onOK(requestId: Int, data: Any?) {
        if (isRedirectToHome) {
            fragment.mActivity.back()
        }
    }

    /**
     * Cancelling does nothing, whatever isRedirectToHome holds.
     */
    override fun onCancel(requestId: Int, data: Any?) {

    }
}
