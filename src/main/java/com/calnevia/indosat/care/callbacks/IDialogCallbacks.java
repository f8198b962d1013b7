package com.calnevia.indosat.care.callbacks;

/**
 * Dialog outcomes; tag identifies the dialog, and o carries any accompanying value.
 */
public interface IDialogCallbacks {

    public void onCancel(int tag, Object o);

    public void onOK(int tag, Object o);
}
