/*
 * Wraps a nullable list of NeedAttenData entries in a CommonObject subtype.
 */
package com.selvifen.templates.needatten.model

import com.selvifen.dataclass.CommonObject

data class NeedAttenObject(val data : List<NeedAttenData>?) : CommonObject()
