package com.calnevia.indosat.care.callbacks;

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
}
