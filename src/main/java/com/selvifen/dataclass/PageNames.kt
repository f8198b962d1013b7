/*
 * Holds a page's footer, which is nullable, so it may be missing.
 */
package com.selvifen.dataclass

data class PageNames(
    val footer: Footer?
)
