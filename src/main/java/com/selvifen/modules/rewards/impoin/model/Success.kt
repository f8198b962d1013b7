/*
 * Plain holder of five required text fields; unlike its neighbours it is not Parcelable.
 */
package com.selvifen.modules.rewards.impoin.model

data class Success(
    val button: String,
    val desc: String,
    val image: String,
    val info: String,
    val title: String,
)
