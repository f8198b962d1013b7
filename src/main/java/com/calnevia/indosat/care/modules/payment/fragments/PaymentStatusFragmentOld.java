package com.calnevia.indosat.care.modules.payment.fragments;

/**
 * Payment status screen of the old payment flow and the contract renewal screens. It takes the same "paymentObj"
 * argument as PaymentStatusFragment and shows it the same way.
 */
public class PaymentStatusFragmentOld extends PaymentStatusFragment {
}
