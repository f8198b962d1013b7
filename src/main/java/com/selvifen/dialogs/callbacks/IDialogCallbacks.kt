package com.selvifen.dialogs.callbacks

/**
 * The dialog callbacks (onOK, onCancel) are the ones the legacy generation declares.
 */
typealias IDialogCallbacks = com.calnevia.indosat.care.callbacks.IDialogCallbacks
