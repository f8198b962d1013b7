package com.selvifen.modules.advancepayment.model

/**
 * The subscriber-type payload of the advance-payment answer; it is only handed on, nothing reads
 * its fields yet.
 */
class AdvPackSubscriberData
