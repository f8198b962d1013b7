/*
 * Wraps a nullable VoucherValidateData payload as a CommonObject response subtype.
 */
package com.selvifen.modules.voucher.model

import com.selvifen.dataclass.CommonObject

data class VoucherValidateObject(//data object
    val data: VoucherValidateData?
) : CommonObject()
