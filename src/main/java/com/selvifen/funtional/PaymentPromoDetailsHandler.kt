package com.selvifen.funtional

/**
 * Name under which Payment asks for the promo details; the handler is [PromoDetailsHandler].
 */
internal typealias PaymentPromoDetailsHandler = PromoDetailsHandler
