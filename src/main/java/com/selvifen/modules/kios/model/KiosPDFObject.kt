package com.selvifen.modules.kios.model

import com.selvifen.dataclass.CommonObject

/** Answer of kioshistoryPDF: the months a report can be downloaded for. */
data class KiosPDFObject(
    val data: KiosPDFData? = null
) : CommonObject()

data class KiosPDFData(
    val month: List<String>? = null
)
