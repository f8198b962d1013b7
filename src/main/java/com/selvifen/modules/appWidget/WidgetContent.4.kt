package com.selvifen.modules.appWidget

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.glance.ImageProvider
import androidx.glance.GlanceModifier
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxHeight
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import com.selvifen.datamodels.DashboardData
import com.selvifen.dialogs.model.CommonDialogDisplayData
import com.ixranix.bimatri.R
import com.ixranix.dynamicstrings.AppStrings

// Downloads the icon, stores it in the widget cache and returns the saved file path, or null on failure.
suspend fun loadNonJoinedIconToCache(
    context: Context,
    iconUrl: String,
    fileName: String = "widget_impoin_non_joined_icon.png",
): String? {
    return try {
        // A failed download returns null without writing any file.
        val bitmap = loadBitmapWithGlide(context, iconUrl) ?: return null
        val file = saveBitmap(context, bitmap, fileName)
        // Recycled only after saveBitmap returns, because the pixels must still be valid while the
        // file is written; the bitmap cannot be used after this line.
        bitmap.recycle()
        file.absolutePath
    } catch (e: Exception) {
        // Download or save exceptions are logged and turned into null, so callers never see them.
        logWidgetException(context, "WidgetContent", "WidgetContent", e)
        null
    }
}

@Composable
internal fun WidgetContentQuota2By2(
    context: Context,
    dashboardData: DashboardData?,
    userType: String,
    isLoading: Boolean,
    isRefreshing: Boolean = false,
    isError: Boolean,
    cachedLastUpdateDate: String? = null,
    guestData: CommonDialogDisplayData? = null,
    guestAgnosticUri: Uri? = null,
    widgetProfile: WidgetProfileData? = null,
) {

    Column(
        verticalAlignment = Alignment.Vertical.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {


        // Matching is case-insensitive because of uppercase(). Any other user type leaves the
        // Column empty, so the widget shows nothing rather than failing.
        when (userType.uppercase()) {
            "TELCOAGNOSTIC", "GUEST" -> {
                WidgetGuestAgnosticContentQuota2By2(
                    context = context,
                    userType = userType,
                    guestData = guestData,
                    guestAgnosticUri = guestAgnosticUri
                )
            }

            "POSTPAID", "PREPAID" -> {
                WidgetLoginUserContentQuota2By2(
                    dashboardData,
                    context,
                    isLoading = isLoading,
                    isRefreshing = isRefreshing,
                    isError = isError,
                    cachedLastUpdateDate = cachedLastUpdateDate,
                    profileData = widgetProfileDetail(
                        context = context,
                        userType = userType,
                        widgetProfile = widgetProfile,
                    )
                )
            }

            else -> {
            }
        }
    }
}

@Composable
fun WidgetGuestAgnosticContentQuota2By2(
    context: Context,
    userType: String,
    guestData: CommonDialogDisplayData? = null,
    guestAgnosticUri: Uri? = null,
) {
    // Guests have no dashboard data, so the quota state is built from userType alone.
    val widgetState = getWidgetQuotaState(
        dashboardData = null,
        userType = userType
    )
    // Only TELCOAGNOSTIC counts here, in any letter case; GUEST takes every else branch.
    val isGuestAgnosticPrepaid =
        userType.uppercase() == "TELCOAGNOSTIC"
    // A server title is used only when it is non-blank. Otherwise TELCOAGNOSTIC gets the
    // buy-number string and every other type gets the guest login string.
    val titleText =
        guestData?.title?.takeIf { it.isNotBlank() } ?: if (isGuestAgnosticPrepaid) {
            AppStrings.getInstance().getString(
                context, "buy_your_im3_number",
                R.string.byinetb
            )
        } else {
            AppStrings.getInstance().getString(
                context, "guest_login_title",
                R.string.pltmuin
            )
        }
    val buttonTitle =
        guestData?.positiveButtonTitle?.takeIf { it.isNotBlank() } ?: if (isGuestAgnosticPrepaid) {
            AppStrings.getInstance().getString(
                context, "widget_buy_sim",
                R.string.buysim
            )
        } else {
            AppStrings.getInstance().getString(
                context, "guest_login_now",
                R.string.loginnow
            )
        }
    // A blank positiveUrl counts as missing, just like null. The fallback is either the buy
    // deeplink or the literal "LOGIN", chosen by user type.
    val buttonUrl =
        guestData?.positiveUrl?.takeIf { it.isNotBlank() } ?: if (isGuestAgnosticPrepaid) {
            "https://operator.example/id/personal/app/deeplink?action=page&pagename=buy&catid=396"
        } else {
            "LOGIN"
        }
    // Both keys fall back to R.string.app_name, so the two branches differ only when AppStrings
    // returns a dynamic value.
    val appNameText = if (isGuestAgnosticPrepaid) {
        AppStrings.getInstance().getString(context, "app_name", R.string.app_name)
    } else {
        AppStrings.getInstance().getString(context, "guest_app_name", R.string.app_name)
    }

    Column(
        modifier = GlanceModifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(
                ImageProvider(widgetState.widgetCardBackgroundDrawable)
            )
            .padding(
                horizontal = widgetContentDimens(context).space8,
                vertical = widgetContentDimens(context).space8
            ),
        verticalAlignment = Alignment.Vertical.Top,
        horizontalAlignment = Alignment.Horizontal.Start
    ) {

        Row(
            modifier = GlanceModifier.fillMaxWidth(),
            horizontalAlignment = Alignment.Horizontal.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            guestAgnosticHeader(
                widgetState = widgetState,
                context = context,
                appNameText = appNameText
            )

        }

        Column(
            modifier = GlanceModifier.fillMaxWidth(),
            verticalAlignment = Alignment.Vertical.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            guestAgnosticBody(
                context = context,
                widgetState = widgetState,
                isGuestAgnosticPrepaid = isGuestAgnosticPrepaid,
                buttonUrl = buttonUrl,
                buttonTitle = buttonTitle,
                guestData = guestData,
                titleText = titleText,
            )
        }


    }
}
