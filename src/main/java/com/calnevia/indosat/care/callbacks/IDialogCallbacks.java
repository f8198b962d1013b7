package com.calnevia.indosat.care.callbacks;

import com.calnevia.indosat.care.models.DialogResponseEvent;

/**
 * Dialog outcomes; tag identifies the dialog, and o carries any accompanying value.
 */
public interface IDialogCallbacks {

    public void onCancel(int tag, Object o);

    public void onOK(int tag, Object o);

    /**
     * How a number dialog closed (action 0 solid button, 1 outline, 2 copy, 3 close) with its number
     * and data; callbacks that do not care leave it as it is.
     */
    default void onDialogDismiss(int tag, int action, String value, String data) {
    }

    /** An OK from a dialog that gives no tag. */
    default void onOK(Object o) {
        onOK(0, o);
    }

    /** A cancel from a dialog that gives no tag. */
    default void onCancel(Object o) {
        onCancel(0, o);
    }

    /** A dialog's positive answer: the OK of its tag. */
    default void onPositiveResponse(int tag, Object o) {
        onOK(tag, o);
    }

    /** An event a dialog sends when it is done (its request id as the event type). */
    default void onEventRecieved(DialogResponseEvent event) {
    }
}
