/*
 * Wraps the renewal text payload under the JSON key data, extending CommonObject.
 */
package com.selvifen.modules.contractrenewal.model

import com.selvifen.dataclass.CommonObject

data class ContractRenewalJsonObject(
    val data: ContractRenewalJsonData,
) : CommonObject() {
}
