package com.selvifen.modules.appWidget

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.ImageProvider
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxHeight
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import com.selvifen.datamodels.DashboardData
import com.selvifen.dialogs.model.CommonDialogDisplayData
import com.selvifen.modules.myim3.model.ImPointData

// Picks the Impoin widget content by user type: logged-in (prepaid/postpaid), agnostic or guest.
@Composable
fun WidgetContentImpoin(
    data: DashboardData?,
    dashboardLoading: Boolean,
    dashboardRefreshing: Boolean = false,
    dashboardError:Boolean,
    lmsPointData: ImPointData?,
    lmsPointLoading: Boolean,
    lmsPointRefreshing:Boolean = false,
    lmsPointError:Boolean,
    userType:String,
    context: Context,
    cachedLastUpdateDate: String? = null,
    guestData: CommonDialogDisplayData? = null,
    guestAgnosticUri: Uri? = null,
    impoinNonJoinedIconUri: Uri? = null,
    widgetProfile:WidgetProfileData? = null,
) {

    Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalAlignment = Alignment.Top
        ){
        // Matching is case-insensitive because of uppercase(). Any other value, including an empty
        // string, falls through to the guest layout.
        when (userType.uppercase()) {
            "PREPAID", "POSTPAID" -> {
                WidgetLoginUserImpoinContent(
                    data,
                    context,
                    dashboardLoading,
                    dashboardRefreshing,
                    dashboardError,
                    lmsPointData,
                    lmsPointLoading,
                    lmsPointRefreshing,
                    lmsPointError,
                    cachedLastUpdateDate,
                    impoinNonJoinedIconUri,
                    widgetProfileDetail(context,userType,widgetProfile),
                )
            }

            "TELCOAGNOSTIC" -> {
                WidgetAgnosticContentMedium(
                    data,
                    context = context,
                    guestData,
                    guestAgnosticUri
                )
            }

            else -> {
                WidgetGuestContentMedium(context = context, guestData, guestAgnosticUri)
            }
        }
    }
}
/**
 * Logged-in layout: a header with user details and last-update time above a row of quota and point
 * content.
 */
@Composable
fun WidgetLoginUserImpoinContent(
    data: DashboardData?,
    context: Context,
    dashboardLoading: Boolean,
    dashboardRefreshing: Boolean = false,
    dashboardError:Boolean,
    lmsPointData: ImPointData?,
    lmsPointLoading:Boolean,
    lmsPointRefreshing:Boolean = false,
    lmsPointError:Boolean,
    cachedLastUpdateDate:String? = null,
    impoinNonJoinedIconUri: Uri? = null,
    widgetProfile: WidgetProfileData,
    ){
    // Quota state is derived from dashboard data and the profile's user type. It supplies the
    // background drawables chosen below.
    val quotaState = getWidgetQuotaState(data, widgetProfile.userType)
    Column(
        modifier = GlanceModifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(
                if (widgetProfile.userType == "POSTPAID") {
                    ImageProvider(quotaState.widgetPostpaidMedium)
                } else {
                    ImageProvider(quotaState.widgetMainCardBackgroundDrawable)
                }
            )
            .padding(0.dp, 0.dp, 0.dp, context.widgetContentDimens().space8)
        ,

    ) {
         // The second flag uses && before ||, so it is true when a source failed but still has
         // earlier data to show. The loading flag is true only while both sources are loading.
         WidgetUserDetailNLastUpdate(
             context,
             widgetProfile.userType,
             dashboardLoading && lmsPointLoading,
             dashboardError && data != null || lmsPointError && lmsPointData != null,
             cachedLastUpdateDate ,widgetProfile)
        Row(
            modifier = GlanceModifier.fillMaxWidth(),
            horizontalAlignment = Alignment.Start,
        ) {
            WidgetLoginUserImpoinContentRow(
                data, context,
                widgetProfile,
                dashboardLoading,
                dashboardRefreshing,
                dashboardError,
                lmsPointData,
                lmsPointLoading,
                lmsPointRefreshing,
                lmsPointError,
                impoinNonJoinedIconUri,
            )
        }
    }
}
