/*
 * A Gson type token that keeps the generic List<FeedbackNegativeOption> type available at runtime
 * for deserialization.
 */
package com.selvifen.antispamlib.callmonitor

import com.selvifen.antispamlib.callmonitor.model.FeedbackNegativeOption
import com.google.gson.reflect.TypeToken

internal class FeedbackOptionListType : TypeToken<List<FeedbackNegativeOption>>()
