/*
 * Holds a list of shorts with paging, position and tag settings; only the shorts list must be
 * given.
 */
package com.selvifen.modules.shorts.model

import com.selvifen.dataclass.ShortData

class HashTagItemObject(
    val shorts: ArrayList<ShortData>,
    var isFromHashTag: Boolean = true,
    var position: Int = 0,
    var currentPage: Int = 0,
    var totalPage: Int = 0,
    var hashTag: String = "",
    var tag: String = "hashtag",
    var accessControl: Int = 0
)
