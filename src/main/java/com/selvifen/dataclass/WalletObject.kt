/*
 * Mutable model for one wallet entry, defaulting to empty strings and -1 for both Int image
 * fields.
 */
package com.selvifen.dataclass

data class WalletObject(
    var tittle: String = "",
    var tittleImage: Int = -1,
    var price: String = "",
    var description: String = "",
    var buttonText: String = "",
    var buttonImage: Int = -1,
    var url: String = ""
)
