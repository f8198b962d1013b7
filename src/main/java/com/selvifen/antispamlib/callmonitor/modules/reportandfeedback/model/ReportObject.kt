/*
 * Response model for report posts, holding one optional message that defaults to null.
 */
package com.selvifen.antispamlib.callmonitor.modules.reportandfeedback.model

data class ReportObject(val message: String? = null)
