/*
 * Groups the eligible, ineligible and notice sections; each is null when absent.
 */
package com.selvifen.modules.emergencyservice.model

data class ECLoan(
    val eligible: Eligible?,
    val ineligible: Ineligible?,
    val notice: Notice?
)
