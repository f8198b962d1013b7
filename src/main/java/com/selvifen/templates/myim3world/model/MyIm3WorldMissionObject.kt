/*
 * Wraps mission data with a transid as a CommonObject.
 */
package com.selvifen.templates.myim3world.model

import com.selvifen.dataclass.CommonObject

data class MyIm3WorldMissionObject(
    val data: MyIm3WorldMissionData,
    val transid: String
) : CommonObject()
