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
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxHeight
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import com.selvifen.dialogs.model.CommonDialogDisplayData
import com.ixranix.bimatri.R
import com.ixranix.dynamicstrings.AppStrings

// Builds the large guest-agnostic widget content, choosing its texts, links and background
// for the given user type. Non-blank values from the dialog data take precedence over defaults.
@Composable
fun WidgetGuestAgnosticLargeContent(
    context: Context,
    userType: String,
    data: CommonDialogDisplayData? = null,
    uri: Uri? = null
) {
    val widgetQuotaState = getWidgetQuotaState(null, userType)

    // uppercase() ignores case, so "telcoAgnostic" or "TelcoAgnostic" also selects the
    // telco-agnostic texts and link. Every other user type gets the guest login variants.
    val isTelcoAgnostic = userType.uppercase() == "TELCOAGNOSTIC"

    val title = if (!data?.title.isNullOrBlank()) {
        data?.title
    } else {
        if (isTelcoAgnostic) {
            AppStrings.getInstance().getString(
                context,
                "buy_your_im3_number",
                R.string.banaislob
            )
        } else {
            AppStrings.getInstance().getString(
                context,
                "guest_login_title",
                R.string.pltmuin
            )
        }
    }!!

    val positiveButtonTitle = if (!data?.positiveButtonTitle.isNullOrBlank()) {
        data?.positiveButtonTitle
    } else {
        if (isTelcoAgnostic) {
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
    }!!

    val positiveUrl = if (!data?.positiveUrl.isNullOrBlank()) {
        data?.positiveUrl
    } else {
        if (isTelcoAgnostic) {
            "https://operator.example/id/personal/app/deeplink?action=page&pagename=buy&catid=396"
        } else {
            "LOGIN"
        }
    }!!

    val desc = if (!data?.desc.isNullOrBlank()) {
        data?.desc
    } else {
        // The default description is the same for both user types. Only a non-blank data.desc
        // changes it.
        AppStrings.getInstance().getString(
            context,
            "eaoaobfmu_large",
            R.string.eaoaobfmu
        )
    }!!

    // The header name ignores data entirely. The guest key falls back to the same app_name
    // resource.
    val headerAppName = if (isTelcoAgnostic) {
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

    Column(
        modifier = GlanceModifier
            .background(ImageProvider(widgetQuotaState.widgetCardBackgroundDrawable))
            .padding(context.widgetContentDimens().space8)
            .fillMaxHeight(),
        verticalAlignment = Alignment.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            modifier = GlanceModifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            headerContent(widgetQuotaState, context, headerAppName)
        }
        Spacer(
            modifier = GlanceModifier.height(
                context.widgetContentDimens().space6
            )
        )
        // Filling the remaining height centres the body vertically below the header and spacer.
        Column(
            modifier = GlanceModifier
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(horizontal = context.widgetContentDimens().space16),
            verticalAlignment = Alignment.CenterVertically,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            bodyContent(
                uri,
                widgetQuotaState,
                isTelcoAgnostic,
                context,
                title,
                desc,
                positiveUrl,
                positiveButtonTitle,
                data
            )
        }
    }
}
