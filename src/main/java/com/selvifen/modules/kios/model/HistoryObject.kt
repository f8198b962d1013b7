/*
 * Extends CommonObject with a transaction id from the transid JSON key and a required list of
 * HistoryListData groups.
 */
package com.selvifen.modules.kios.model

import com.selvifen.dataclass.CommonObject
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class HistoryObject(
    @SerializedName("transid")
    val transId: String = "",
    val data: ArrayList<HistoryListData>
) : CommonObject()
