/*
 * Response page with a nullable item list and a totalcount that defaults to zero.
 */
package com.selvifen.modules.hubshopping.model

import com.selvifen.dataclass.CommonObject
import com.google.gson.annotations.SerializedName

data class HubShoppingObject(
    @SerializedName("totalcount")
    var totalCount: Int = 0,
    var data: ArrayList<HubShoppingData>?=null
): CommonObject()
