package com.selvifen.dialogs.model

/**
 * Read from popup.json: the popup shown when the case has reached its most replies.
 */
class E2ECaseMaxReplyReach
