package com.selvifen.dynamicmodule.constants

/**
 *  DynamicModuleConstant object that associate with dynamic feature. Currently only contain DYNAMIC_FEATURE_REQUIRES_USER_CONFIRMATION static value
 */
object DynamicModuleConstant {
    /**
     * Kept as const val so the value is inlined at compile time wherever it is referenced.
     */
    const val DYNAMIC_FEATURE_REQUIRES_USER_CONFIRMATION = 888
}
