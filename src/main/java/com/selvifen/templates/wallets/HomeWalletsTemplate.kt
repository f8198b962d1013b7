package com.selvifen.templates.wallets

/**
 * Compile-time constant, so its value is inlined wherever it is referenced.
 */
const val KIOS = 3245
