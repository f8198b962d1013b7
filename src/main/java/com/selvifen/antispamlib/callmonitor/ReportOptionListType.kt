/*
 * A Gson type token that keeps the generic List<ReportOption> type available at runtime for
 * deserialization.
 */
package com.selvifen.antispamlib.callmonitor

import com.selvifen.antispamlib.callmonitor.model.ReportOption
import com.google.gson.reflect.TypeToken

internal class ReportOptionListType : TypeToken<List<ReportOption>>()
