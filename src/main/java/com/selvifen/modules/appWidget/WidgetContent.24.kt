package com.selvifen.modules.appWidget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import com.selvifen.storage.AppPreference
import com.selvifen.utils.AppUtils
import com.selvifen.utils.DateUtils

// Builds the user detail and last-updated row of the widget.
@Composable
internal fun WidgetUserDetailNLastUpdate(
    context: Context,
    userType: String,
    isLoading: Boolean,
    isFromCache: Boolean = false,
    cachedLastUpdateDate: String? = null,
    widgetProfile: WidgetProfileData? = null
) {
    // Get current date
    val dateUtils = DateUtils()
    val currentDate = dateUtils.getCurrentDate(DateUtils.DATE_FORMAT_40) ?: ""
    
    // Use cached last update date if showing from cache, otherwise use current date
    val lastUpdateDate = if (isFromCache && cachedLastUpdateDate != null) {
        // The cached date is used only when both conditions hold. A fresh render, or a cache hit
        // without a date, shows the current date.
        cachedLastUpdateDate
    } else {
        currentDate
    }
    
    // Calculate quota state once at this level
    val quotaState = getWidgetQuotaState(null, userType)
    
    // Get user name and msisdn
    // Priority 1: WidgetProfileData
    // Priority 2: Fallback to widget_name/widget_msisdn from preferences
    val appPreference = AppPreference.getInstance(context)
    
    // Blank profile names fall through. Only the widget_name value is trimmed and checked. The
    // widget_user_name value is used as stored, so the result can still be empty.
    val userName: String = widgetProfile?.userName?.takeIf { it.isNotBlank() }
        ?: appPreference.getFromStore("widget_name", "").trim().takeIf { it.isNotBlank() }
        ?: appPreference.getFromStore("widget_user_name", "") // fallback for widget_user_name
    // Truncate userName if length exceeds 4 characters and append "..."
    val truncatedUserName = if (userName.length > 4) {
        // For example, "Budiman" (7 characters) becomes "Budi...", and a 4-character name is shown
        // unchanged.
        userName.take(4) + "..."
    } else {
        userName
    }
    
    // A blank profile msisdn falls back to the stored widget_msisdn. Both values are trimmed
    // before zero-appending.
    val msisdn: String? = widgetProfile?.msisdn?.takeIf { it.isNotBlank() }
        ?.let { AppUtils.getMsisdnZeroAppended(it.trim()) }
        ?: AppUtils.getMsisdnZeroAppended(appPreference.getFromStore("widget_msisdn", "").trim())

    Row(
        modifier = GlanceModifier.fillMaxWidth().padding(
            start = context.widgetContentDimens().space8,
            end = context.widgetContentDimens().space8,
            top = context.widgetContentDimens().space9,
            bottom = context.widgetContentDimens().space6
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // User details - always visible
        Column(
            modifier = GlanceModifier.defaultWeight(),
            horizontalAlignment = Alignment.Start
        ) {
            WidgetUserDetailNameContent(
                quotaState = quotaState,
                context = context,
                userName = truncatedUserName,
                msisdn = msisdn
            )
        }

        // Last updated - only show when not loading
        if (!isLoading) {
            // While loading, this column is omitted, so the weighted user-details column takes the
            // whole row width.
            Column(
                modifier = GlanceModifier.defaultWeight()
                    .padding(start = context.widgetContentDimens().space8),
                verticalAlignment = Alignment.CenterVertically,
                horizontalAlignment = Alignment.Start
            ) {
                WidgetLastUpdateContent(
                    context = context,

                    lastUpdateDate = "$lastUpdateDate",
                    quotaState = quotaState
                )
            }
        }
    }
}
