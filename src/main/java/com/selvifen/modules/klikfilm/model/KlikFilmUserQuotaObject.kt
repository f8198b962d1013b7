/*
 * CommonObject response carrying nullable quota flags under data.
 */
package com.selvifen.modules.klikfilm.model

import com.selvifen.dataclass.CommonObject

data class KlikFilmUserQuotaObject(
    val data: KlikFilmUserQuotaData? = null
) : CommonObject()
