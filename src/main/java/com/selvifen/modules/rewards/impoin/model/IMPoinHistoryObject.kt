/*
 * Nests the points history answer as data, then lmssubtransactions, then transaction, each level
 * nullable, so a missing key leaves null.
 */
package com.selvifen.modules.rewards.impoin.model

import com.selvifen.dataclass.CommonObject
import com.selvifen.modules.rewards.model.IMPoinTransaction

/** Answer of lmsactivities: the points history under data.lmssubtransactions.transaction. */
data class IMPoinHistoryObject(val data: IMPoinHistoryData? = null) : CommonObject()

data class IMPoinHistoryData(val lmssubtransactions: IMPoinTransactions? = null)

/**
 * A null list means the answer carried no transactions.
 */
data class IMPoinTransactions(val transaction: List<IMPoinTransaction>? = null)
