/*
 * Wraps a ShortsList with a highlight URL and an access-control number, defaulting to empty and
 * zero.
 */
package com.selvifen.dataclass

class VideoShort(val data: ShortsList, var highlightUrl: String = "", var accessControl: Int = 0) :
    CommonObject()
