/*
 * Holds one titled group of requirements, each entry kept as a Metadata item.
 */
package com.selvifen.datamodels

data class SystemRequirementListData(val metadata: List<Metadata>, val title: String)
