/*
 * Holds mutable consent and whitelist flags plus read-only strings, all defaulting to false or
 * empty; partner defaults to "KlikFilm".
 */
package com.selvifen.uitemplates.datamodels

data class KlikFilmProfileData(
    var consent: Boolean = false,
    var whitelist: Boolean = false,
    val url: String = "",
    val banner: String = "",
    val state: String = "",
    val partner: String = "KlikFilm",
)
