/*
 * Wraps the list of titled requirement groups found under the key data.
 */
package com.selvifen.datamodels

data class SystemRequirementData(val data: List<SystemRequirementListData>)
