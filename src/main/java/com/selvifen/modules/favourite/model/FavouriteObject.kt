/*
 * Top-level reply for the favourites request: a transaction id plus the list of favourite entries.
 */
package com.selvifen.modules.favourite.model

import com.selvifen.dataclass.CommonObject
import com.google.gson.annotations.SerializedName

data class FavouriteObject(
  @field:SerializedName("transid") val transId: String,
  val data: ArrayList<FavouriteData>
) : CommonObject()
