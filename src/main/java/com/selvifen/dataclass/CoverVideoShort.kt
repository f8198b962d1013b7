/*
 * Extends CommonObject with a nullable ArrayList of ShortData entries.
 */
package com.selvifen.dataclass

import java.util.ArrayList

class CoverVideoShort(val data: ArrayList<ShortData>?) : CommonObject()
