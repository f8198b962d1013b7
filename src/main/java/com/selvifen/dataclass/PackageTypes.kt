/*
 * Pairs each package kind with the string code it carries in data.
 */
package com.selvifen.dataclass

enum class PackageTypes(val type: String) {
    FREE_URL("7")
}
