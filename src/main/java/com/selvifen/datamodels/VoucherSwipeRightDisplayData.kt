package com.selvifen.datamodels

/**
 * The swipe-right voucher content of one language. The app does not read its fields yet.
 */
class VoucherSwipeRightDisplayData
