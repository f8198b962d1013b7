/*
 * Wraps one KlikFilmProfileData, which may be null, as a CommonObject subtype.
 */
package com.selvifen.uitemplates.datamodels

import com.selvifen.dataclass.CommonObject

data class KlikFilmProfileObject(val data: KlikFilmProfileData?) : CommonObject()
