/*
 * Pairs a range string with a value string; neither may be null.
 */
package com.selvifen.modules.rewards.model

data class Progress(
 val range:String,
 val value:String
)
