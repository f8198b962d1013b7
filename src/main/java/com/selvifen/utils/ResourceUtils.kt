/*
 * Maps rank, tier and user-type strings to pairs of colour values for callers to apply. Each
 * lookup ignores case and falls back to a fixed default pair for unrecognised input, so none of
 * them fails on an unexpected value.
 */
package com.selvifen.utils

import com.ixranix.bimatri.R

object ResourceUtils {

    /**
     * Returns a colour resource id plus -1 as the second value for every rank. Unknown ranks such
     * as "4" get the same pair as "1".
     */
    fun getMissionsColors(aRank: String):Pair<Int,Int>{
        return when (aRank.lowercase()) {
            "1" -> Pair(R.color.newbie_43CDDB, -1)
            "2" -> Pair(R.color.expert_1969A4, -1)
            "3" -> Pair(R.color.champion_C95262, -1)
            else -> Pair(R.color.newbie_43CDDB, -1)
        }
    }

    /**
     * Null-safe: a null or unknown tier such as "Bronze" falls back to the red pair. "GOLD"
     * matches "gold" after lowercasing.
     */
    fun getImPoinTierBgColor(aTierLevel: String?):Pair<Int,Int>{
         return when (aTierLevel?.lowercase()) {
            "silver" -> Pair(R.color.impoin_c1_silver, R.color.impoin_c2_silver)
            "red" -> Pair(R.color.impoin_c1_red, R.color.impoin_c2_red)
            "gold" -> Pair(R.color.impoin_c1_gold, R.color.impoin_c2_gold)
            "platinum" -> Pair(R.color.impoin_c1_platinum, R.color.impoin_c2_platinum)
            else -> Pair(R.color.impoin_c1_red, R.color.impoin_c2_red)
        }
    }

    /**
     * Returns strings of hex colours joined by dashes rather than resource ids. Only the first
     * value differs between PREPAID and POSTPAID; the second is the same for all inputs, and any
     * other type gets the prepaid pair.
     */
    fun getDefaultPackNFooterBgColor(aUserType:String):Pair<String,String>{
        return when (aUserType.uppercase()) {
            "PREPAID" -> Pair("#FFF9EB-#FFF0F1", "#ED1C24-#FFA800-#FFD500")
            "POSTPAID" -> Pair("#FFD500", "#ED1C24-#FFA800-#FFD500")
            else -> Pair("#FFF9EB-#FFF0F1", "#ED1C24-#FFA800-#FFD500")
        }
    }
}
