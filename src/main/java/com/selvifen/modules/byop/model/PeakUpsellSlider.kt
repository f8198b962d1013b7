/*
 * Pairs a quota with a validity, both held as plain strings.
 */
package com.selvifen.modules.byop.model

data class PeakUpsellSlider(val quota: String, val validity: String)
