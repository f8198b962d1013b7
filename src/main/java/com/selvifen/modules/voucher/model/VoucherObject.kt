/*
 * Wraps a nullable VoucherData payload as a CommonObject response subtype.
 */
package com.selvifen.modules.voucher.model

import com.selvifen.dataclass.CommonObject

data class VoucherObject(
    //data object
    val data: VoucherData?
) : CommonObject()
