/*
 * Carries a list of CoverData as a CommonObject subtype; the list starts empty by default.
 */
package com.selvifen.dataclass

import java.util.ArrayList

class VideoShortCoverObject(
    val data: ArrayList<CoverData> = ArrayList(),
) : CommonObject()
