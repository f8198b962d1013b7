package com.selvifen.modules.advancepayment.model

/**
 * The data part of the advance-payment terms response. Nothing reads its members yet.
 */
class AdvancePaymentConditionData
