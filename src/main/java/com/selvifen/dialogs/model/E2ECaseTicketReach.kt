package com.selvifen.dialogs.model

/**
 * Read from popup.json: the popup shown when the day's tickets are used up.
 */
class E2ECaseTicketReach
