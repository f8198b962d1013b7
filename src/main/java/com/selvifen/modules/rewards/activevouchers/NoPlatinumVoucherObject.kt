/*
 * Wraps one nullable dialog display object as a data value.
 */
package com.selvifen.modules.rewards.activevouchers

import com.selvifen.dialogs.model.CommonDialogDisplayObject

/**
 * Generated equality compares only this possibly-null field.
 */
data class NoPlatinumVoucherObject(
    val noplatinumvoucher: CommonDialogDisplayObject?,
)
