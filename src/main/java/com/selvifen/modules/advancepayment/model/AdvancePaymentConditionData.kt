package com.selvifen.modules.advancepayment.model

/**
 * The advance-payment terms payload; it is only handed on, nothing reads its fields yet.
 */
class AdvancePaymentConditionData
