/*
 * Builds Glance app-widget content for a 4x1 quota widget and a large widget, choosing a layout
 * from an upper-cased user type string. Both entry points send guest and telco-agnostic users to
 * guest layouts, and prepaid and postpaid users to logged-in layouts fed by dashboard data and a
 * profile from widgetProfileDetail. The guest 4x1 layout takes its texts and deeplink from
 * optional dialog data. When those are missing it falls back to dynamic strings looked up by key,
 * with resource IDs as defaults. Any other user type renders nothing inside the outer container.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.ImageProvider
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxHeight
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import com.selvifen.dataclass.PackageData
import com.selvifen.datamodels.DashboardData
import com.selvifen.dialogs.model.CommonDialogDisplayData
import com.ixranix.bimatri.R
import com.ixranix.dynamicstrings.AppStrings

// Quota 4x1 widget content: guest and telco-agnostic users get the guest layout,
// prepaid and postpaid users get the logged-in quota layout.
@Composable
fun WidgetContentQuota4By1(
    dashboardData: DashboardData?,
    userType: String,
    context: Context,
    isLoading: Boolean,
    isRefreshing: Boolean = false,
    isError: Boolean,
    cachedLastUpdateDate: String? = null,
    guestData: CommonDialogDisplayData? = null,
    guestAgnosticUri: Uri? = null,
    widgetProfile: WidgetProfileData? = null
){
        // The row centers whichever branch is chosen. It is emitted even when userType matches no
        // branch, leaving it empty.
        Row(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalAlignment = Alignment.CenterVertically
        ){
        // Matching ignores case because uppercase() is applied, so "prepaid" and "Prepaid" both
        // reach the logged-in branch. There is no else branch, so unknown values draw nothing.
        when (userType.uppercase()){
            "TELCOAGNOSTIC",
            "GUEST" -> {
                WidgetGuestAgnosticContentQuota4By1(
                    context = context,
                    userType = userType,
                    guestData = guestData,
                    guestAgnosticUri = guestAgnosticUri,
                )
            }
            "PREPAID",
            "POSTPAID" -> {
                // The callee receives the result of widgetProfileDetail, built from the context,
                // user type and optional widgetProfile, not the raw widgetProfile argument.
                WidgetLoginUserContentQuota4By1(
                    data = dashboardData,
                    context = context,
                    isLoading = isLoading,
                    isRefreshing = isRefreshing,
                    isError = isError,
                    cachedLastUpdateDate = cachedLastUpdateDate,
                    widgetProfile = widgetProfileDetail(
                        context = context,
                        userType = userType,
                        widgetProfile = widgetProfile
                    )
                )
            }
        }
    }
}

/**
 * Lays out the guest or agnostic 4x1 card as a header row above a content row on a state-driven
 * background. Texts come from guestData when non-blank, otherwise from fallbacks chosen by
 * isAgnostic.
 */
@Composable
fun WidgetGuestAgnosticContentQuota4By1(
    context: Context,
    userType: String,
    guestData: CommonDialogDisplayData? = null,
    guestAgnosticUri: Uri? = null,
) {
    // The state is derived with no dashboard data, only the user type. It supplies the card
    // background drawable and is shared by the header and the content.
    val widgetQuotaState = getWidgetQuotaState(null, userType)
    val isAgnostic = userType.uppercase() == "TELCOAGNOSTIC"
    // A null or blank title falls back. For example, a guestData title of "  " with userType
    // "guest" yields the "guest_login_title" string.
    val title = guestData?.title?.takeIf { it.isNotBlank() }
        ?: if (isAgnostic) {
            AppStrings.getInstance().getString(
                context,
                "buy_your_im3_number",
                R.string.byinetb
            )
        } else {
            AppStrings.getInstance().getString(
                context,
                "guest_login_title",
                R.string.pltmuin_4_1
            )
        }

    // The button label follows the same rule: a non-blank positiveButtonTitle wins, otherwise the
    // key depends on isAgnostic.
    val primaryText = guestData?.positiveButtonTitle?.takeIf { it.isNotBlank() }
        ?: if (isAgnostic) {
            AppStrings.getInstance().getString(
                context,
                "widget_buy_sim",
                R.string.buysim
            )
        } else {
            AppStrings.getInstance().getString(
                context,
                "guest_login_now",
                R.string.loginnow
            )
        }

    // The header name never reads guestData. Both branches default to R.string.app_name and differ
    // only in the dynamic string key.
    val headerAppName =
        if (isAgnostic) {
            AppStrings.getInstance().getString(
                context,
                "app_name",
                R.string.app_name
            )
        } else {
            AppStrings.getInstance().getString(
                context,
                "guest_app_name",
                R.string.app_name
            )
        }

    // A blank or missing positiveUrl falls back to a fixed URL for agnostic users and to the
    // literal "LOGIN" for guests.
    val primaryButtonDeeplink = guestData?.positiveUrl?.takeIf { it.isNotBlank() }
        ?: if (isAgnostic){
            "https://telco.example/id/personal/app/deeplink?action=page&pagename=buy&catid=396"
        } else {
            "LOGIN"
        }
    // This value is read once and passed to the content. The padding below calls
    // widgetContentDimens(context) again for each value.
    val space46 = widgetContentDimens(context).space46
    Column(
        modifier = GlanceModifier
            .background(
                imageProvider = ImageProvider(widgetQuotaState.widgetCardBackgroundDrawable)
            )
            .padding(
                horizontal = widgetContentDimens(context).space8,
                vertical = widgetContentDimens(context).space4)
        ,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = GlanceModifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The header builder returns something invoked with this row's scope, so its children
            // are emitted inside this Row.
            WidgetGuestQuota4By1HeaderRow(widgetQuotaState, context, headerAppName).invoke(this)
        }
        // fillMaxHeight lets the content row take the space left below the header.
        Row(
            modifier = GlanceModifier
                .fillMaxWidth()
                .fillMaxHeight(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The arguments are positional, so their order must match the callee's parameter
            // order.
            WidgetGuestAgnosticContentQuota4By1Content(
                guestAgnosticUri,
                widgetQuotaState,
                isAgnostic,
                space46,
                context,
                title,
                primaryButtonDeeplink,
                primaryText,
                guestData
            ).invoke(this)
        }
    }

}

// Large widget content: picks the guest/agnostic layout or the logged-in user
// layout based on the user type.
@Composable
fun WidgetContentLarge(
    data: DashboardData?,
    userType: String,
    context: Context,
    dashboardLoading: Boolean = false,
    dashboardRefreshing: Boolean = false,
    dashboardError: Boolean = false,
    hotPromoData: PackageData? = null,
    hotPromoLoading: Boolean = false,
    hotPromoRefreshing: Boolean = false,
    hotPromoError: Boolean = false,
    footerIconUri: Uri? = null,
    bannerImageUri: Uri? = null,
    bannerImageProvider: ImageProvider? = null,
    bannerTitle: String? = "",
    bannerUrl: String? = "",
    bannerId: String? = "",
    bannerLoading: Boolean = false,
    bannerError: Boolean = false,
    cachedLastUpdateDate: String? = null,
    guestData: CommonDialogDisplayData? = null,
    guestAgnosticUri: Uri? = null,
    widgetLargeData: CommonDialogDisplayData? = null,
    widgetProfile: WidgetProfileData? = null,
    isRowSize4: Pair<Int, Int>? = Pair(4, 4)
) {
    Column(verticalAlignment = Alignment.Vertical.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        // Dispatch is the same case-insensitive match with no else branch. An unmatched type
        // leaves the column empty.
        when(userType.uppercase()){
            "PREPAID", "POSTPAID" -> {
                // Null banner strings become "" through orEmpty. The last flag is true when
                // isRowSize4's second value is above 3: the default Pair(4, 4) gives true, and
                // Pair(4, 3) gives false. isRowSize4 must be non-null on this path.
                WidgetLoginUserLargeContent(
                    data,
                    context,
                    dashboardLoading,
                    dashboardRefreshing,
                    dashboardError,
                    hotPromoData,
                    hotPromoLoading,
                    hotPromoRefreshing,
                    hotPromoError,
                    footerIconUri,
                    bannerImageUri,
                    bannerImageProvider,
                    bannerTitle.orEmpty(),
                    bannerUrl.orEmpty(),
                    bannerId.orEmpty(),
                    bannerLoading,
                    bannerError,
                    cachedLastUpdateDate,
                    widgetLargeData,
                    widgetProfileDetail(context, userType, widgetProfile), isRowSize4!!.second > 3
                )
            }
            "TELCOAGNOSTIC", "GUEST" -> {
                // The guest and agnostic large layout receives only the context, user type,
                // guestData and URI. Dashboard, hot promo and banner inputs are not passed.
                WidgetGuestAgnosticLargeContent(context, userType, guestData, guestAgnosticUri)
            }
        }
    }
}
