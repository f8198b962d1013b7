package com.selvifen.antispamlib.callmonitor.utils

/*Slot Intents*/
const val VIVO_INTENT_EXTRA_SLOT_ID = "vivo.intent.extra.SLOT_ID"
/**
 * These are intent extra keys holding a SIM slot id, specific to particular vendors.
 */
const val OPPO_INTENT_EXTRA_SLOT_ID = "oppo.intent.extra.SLOT_ID"
