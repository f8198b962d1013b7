/*
 * Wraps a TelcoData profile under the "data" key and extends CommonObject.
 */
package com.selvifen.modules.telco.model

import com.selvifen.dataclass.CommonObject

data class TelcoUser (
    val data: TelcoData
): CommonObject()
