/*
 * Pairs two BimaMGMData variants under keys en and id, each nullable.
 */
package com.selvifen.modules.rewards.mgm.model

data class MGMDetailObject(val en: BimaMGMData?, val id: BimaMGMData?)
