/*
 * Response wrapper whose data is a plain list of strings.
 */
package com.selvifen.modules.interest.model

import com.selvifen.dataclass.CommonObject

data class UserInterestsObject(val data : ArrayList<String>) : CommonObject()
