package com.selvifen.dialogs.model

/**
 * Read from popup.json: the popup shown when the case is resolved.
 */
class E2ECaseResolved
