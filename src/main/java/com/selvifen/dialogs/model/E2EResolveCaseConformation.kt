package com.selvifen.dialogs.model

/**
 * Read from popup.json: the popup shown when asks to confirm resolving the case.
 */
class E2EResolveCaseConformation
