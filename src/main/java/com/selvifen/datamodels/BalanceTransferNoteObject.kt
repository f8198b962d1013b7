package com.selvifen.datamodels

/**
 * Parse target of the balance transfer note in appconfig.json; the result is handed on untouched,
 * so no field is read yet.
 */
class BalanceTransferNoteObject
