package com.selvifen.modules.appWidget

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.glance.ImageProvider
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import com.selvifen.dataclass.PackageData
import com.selvifen.datamodels.DashboardData
import com.selvifen.dialogs.model.CommonDialogDisplayData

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
        // The user type is upper-cased, so matching ignores case. Any value other than these four
        // matches no branch and leaves the column empty.
        when(userType.uppercase()){
            "PREPAID", "POSTPAID" -> {
                // isRowSize4 must not be null here, even though the parameter allows it. The last
                // flag is true only when its second value exceeds 3: the default Pair(4, 4) gives
                // true, while Pair(4, 3) gives false.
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
                    bannerTitle,
                    bannerUrl,
                    bannerId,
                    bannerLoading,
                    bannerError,
                    cachedLastUpdateDate,
                    widgetLargeData,
                    widgetProfileDetail(context, userType, widgetProfile), isRowSize4!!.second > 3
                )
            }
            "TELCOAGNOSTIC", "GUEST" -> {
                // The guest and agnostic layout uses only guestData and guestAgnosticUri. The
                // dashboard, promo, banner and profile parameters have no effect on this branch.
                WidgetGuestAgnosticLargeContent(context, userType, guestData, guestAgnosticUri)
            }
        }
    }
}
