/*
 * Integer codes for page modules, kept as compile-time constants. Most run from 45 to 58 with 48
 * unused, and the podcast module data code is 101.
 */
package com.selvifen.common.constants

object PageModuleConstant {
    const val SHORTS=46
    const val HOT_PROMO=45
    const val PACKAGE=47
    const val SIM_PURCHES=49
    const val LOGIN=50
    const val TREAT_SIM_PURCHES=51
    const val REDEEM_POINTS=52
    const val DIRECT_PURCHASE=53
    const val HELP=54
    const val OTHER_HELP=55
    const val DIRECT_HELP=56
    const val BEST_OFFER=57
    const val UPGREAD_PACKAGE=58
    const val PODCAST_MODULE_DATA=101

}
