/*
 * Implements IDialogCallbacks with empty bodies, so OK and cancel on this dialog do nothing.
 */
package com.selvifen.funtional

import com.selvifen.dialogs.callbacks.IDialogCallbacks

private class AntiProtectionWhatsAppSuccessDialogCallbacks: IDialogCallbacks {
    override fun onCancel(aRequestId: Int, aObject: Any?) {
    }

    override fun onOK(aRequestId: Int, aObject: Any?) {
    }
}
