package com.selvifen.modules.inbox.model

/**
 * Shipping part of a transaction. None of its fields are read by the app.
 */
class ShippingInformation
